package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The content of one element row of the page element editor (ItemRow): the element [item] of page
 * [id] (of its sub-page [pageIndex] for an EBook or Wizard page) as a row card; a tap opens the
 * row's edit dialog, setting [action] to "edit" as StateAction 11 does. The row is marked while
 * its dialog or editor is open. [rows] is the state of the list the row is one of
 * (PathSelectionLambda's), which the row leaves as it is.
 */
@Suppress("UNUSED_PARAMETER")
class ItemRowContent(
    private val item: ElementItem,
    private val id: Int,
    private val action: MutableState<String>,
    private val pageIndex: Int,
    rows: MutableState<*>
) : (Composer, Int) -> Unit {
    private val open = StateAction(action, 11)

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        app.editor.EditorCalls.elementRow(item, action.value.isNotEmpty(), { open.invoke() }, composer, 0)
    }
}
