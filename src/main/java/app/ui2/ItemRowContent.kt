package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The content of one element row of the page element editor (ItemRow): the element [item] of page
 * [id] (of its sub-page [pageIndex] for an EBook or Wizard page) as a row card; a tap marks the
 * row in [selected] (by the element's position) and opens the row's edit dialog, setting [action]
 * to "edit" as StateAction 11 does. The row stays marked while its dialog or editor is open.
 */
class ItemRowContent(
    private val item: ElementItem,
    private val id: Int,
    private val action: MutableState<String>,
    private val pageIndex: Int,
    private val selected: MutableState<String>
) : (Composer, Int) -> Unit {
    private val open = StateAction(action, 11)

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val key = "$id/$pageIndex/${System.identityHashCode(item)}"
        app.editor.EditorCalls.elementRow(item, selected.value == key && action.value.isNotEmpty(), {
            selected.value = key
            open.invoke()
        }, composer, 0)
    }
}
