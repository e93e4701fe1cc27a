package app.studio

import androidx.compose.runtime.MutableState

/**
 * An entry of the page menu (app/ui2/EditToolbar kind 1): puts the entry's mode into the menu's
 * [state], which the dialog that draws the menu (StudioUi.PageOptionsDialog) carries out on its
 * page: 4 "edit", 5 "json", 6 "main", 7 "dup", 8 "hide", 9 "show", 10 "del".
 */
class PageMenuAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            4 -> "edit"
            5 -> "json"
            6 -> "main"
            7 -> "dup"
            8 -> "hide"
            9 -> "show"
            else -> "del"
        }
    }

    companion object {
        /** The page-menu kind (StudioUi.pageMenuAction) of a [mode] this action set. */
        @JvmStatic
        fun kindOf(mode: Any?): Int = when (mode) {
            "edit" -> 4
            "json" -> 5
            "main" -> 6
            "dup" -> 7
            "hide" -> 8
            "show" -> 9
            "del" -> 10
            else -> -1
        }
    }
}
