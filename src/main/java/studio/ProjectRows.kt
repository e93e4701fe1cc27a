package studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.studio.StudioProjectItem
import app.ui2.resolveText
import app.ui2.title
import kotlin.jvm.internal.Ref

// What the rows of a project list (app.ui2.ItemListContent2 mode 2) call.

/** Asks whether to delete the project [id]: "@delete" runs [onDelete], then [onDismiss]; "@cancel" only [onDismiss]. */
@Composable
fun DeleteButton(onDismiss: () -> Unit, id: String, onDelete: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(id) },
        text = { Text(resolveText("@delete_confirm")) },
        confirmButton = { TextButton({ onDelete(); onDismiss() }) { Text(resolveText("@delete")) } },
        dismissButton = { TextButton(onDismiss) { Text(resolveText("@cancel")) } },
    )
}

/** Deletes row [index] from the list [list] holds. [kind] is the list's (0, the project list). */
class DeleteItemAction(@JvmField val index: Int, @JvmField val list: Ref.ObjectRef<*>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        val items = list.element as MutableList<*>
        if (index in items.indices) items.removeAt(index)
    }
}

/**
 * A project's row (the card's content): its title and id; a tap runs [onClick] with the project,
 * the delete button sets [dialog] to "delete" (DeleteButton asks). [kind] is the list's layout.
 */
@Suppress("UNUSED_PARAMETER")
fun ClickableNamedCallback(
    index: Int,
    kind: Int,
    dialog: MutableState<String>,
    item: StudioProjectItem,
    onClick: Function1<*, *>,
): @Composable ColumnScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val open = onClick as (Any?) -> Any?
    Row(Modifier.fillMaxWidth().clickable { open(item) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
            Text(item.ui.info.title)
            Text(item.id)
        }
        IconButton({ dialog.value = "delete" }) { Icon(Icons.Default.Delete, contentDescription = resolveText("@delete")) }
    }
}
