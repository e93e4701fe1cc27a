/*
 * Draws one row of a lazy list for one of three layouts, chosen by mode. Mode 0 shows a plain name
 * card, mode 1 shows a filtered command entry, and any other mode shows a studio project card with
 * a delete dialog. In every layout the row reads the shared query state and hands selection and
 * onClick to the row's click handlers. Because selection and onClick are stored as Any, each
 * branch casts them to the type its constructor supplied.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import studio.ClickableNamedCallback
import studio.DeleteButton
import studio.DeleteItemAction
import app.studio.StudioProjectItem

/**
 * Called with the item scope, the row index, the Composer and the change flags, matching the shape
 * of a list items content lambda.
 */
class ItemListContent2 : Function4<Any?, Int, Composer, Int, Unit> {
    /**
     * 0 is the name card, 1 is the command entry, and any other value is the project card.
     */
    private val mode: Int
    private val items: List<Any?>
    private val query: MutableState<String>
    private val selection: Any
    private val onClick: Any

    /**
     * Always sets mode 2. selection is a Ref, the type only the project-card branch casts it to.
     */
    constructor(items: List<Any?>, selection: Ref.ObjectRef<*>, query: MutableState<String>, onClick: Function1<*, *>) {
        this.mode = 2
        this.items = items
        this.selection = selection
        this.query = query
        this.onClick = onClick
    }

    /**
     * Here selection and onClick are MutableState values, as modes 0 and 1 require. Passing mode 2
     * or higher with these would fail the Ref and Function1 casts in the project branch.
     */
    constructor(items: List<Any?>, query: MutableState<String>, selection: MutableState<*>, onClick: MutableState<*>, mode: Int) {
        this.mode = mode
        this.items = items
        this.query = query
        this.selection = selection
        this.onClick = onClick
    }

    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        runtime.ComposeRuntime.draw(composer) { row(index) }
    }

    /** The row at [index] in the layout of [mode]. */
    @androidx.compose.runtime.Composable
    private fun row(index: Int) {
        if (mode == 0) {
            val name = items[index] as String

            // remember keeps the dialog flag across recompositions of this row.
            val showDialog = remember { mutableStateOf(false) }
            val baseModifier = Modifier.padding(8.dp).fillMaxWidth()
            val clickableModifier = baseModifier.clickable(onClick = SingleCallback(name, showDialog, query, selection as MutableState<*>))
            val backgroundColor = Color.Transparent
            val cardModifier = clickableModifier.background(backgroundColor, RectangleShape)

            Card(
                modifier = cardModifier,
                shape = CircleShape,
                colors = CardDefaults.cardColors(containerColor = backgroundColor),
                content = UnitContent(name, onClick as MutableState<*>, 0)
            )
            return
        }

        // Filtering is done while drawing: a row that does not match emits nothing. A name matches
        // if it contains the query itself or if its translated label, in the current language or
        // in English, does. The label key is "@cmd_" plus the name in lower case, with dashes
        // changed to underscores; for example "Open-File" gives "@cmd_open_file".
        if (mode == 1) {
            val name = items[index] as String

            val filter = query.value
            if (filter.isEmpty() ||
                translate("@cmd_" + name.replace("-", "_").lowercase()).contains(filter) ||
                name.contains(filter) ||
                translateIn("@cmd_" + name.replace("-", "_").lowercase(), "en").contains(filter)) {
                CommandItem("", "@cmd_" + name.replace("-", "_").lowercase(),
                    onClick = ClickableCallback(name, selection as MutableState<*>, onClick as MutableState<*>)
                )
            }
            return
        } else {
            // items must hold StudioProjectItem values here. The dialog state is a string, where
            // "delete" shows the delete confirmation.
            val item = items[index] as StudioProjectItem

            val showDialog = remember { mutableStateOf("") }
            if (showDialog.value == "delete") {
                // The first lambda closes the dialog by resetting the state to an empty string.
                // DeleteItemAction gets the row index and the selection Ref.
                DeleteButton(
                    { showDialog.value = "" },
                    item.id,
                    DeleteItemAction(index, selection as Ref.ObjectRef<*>, 0)
                )
            }
            val condition = query.value
            // The dialog is placed before this check, so it still shows when the query hides the
            // card.
            if (condition.isEmpty() || item.ui.info.title.contains(condition)) {
                val cardModifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)

                Card(
                    modifier = cardModifier,
                    shape = RoundedCornerShape(16),
                    colors = colors,
                    content = ClickableNamedCallback(index, 2, showDialog, item, onClick as Function1<*, *>)
                )
            }
            return
        }
    }
}
