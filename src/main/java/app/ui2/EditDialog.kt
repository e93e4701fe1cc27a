package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * The edit dialog of an element row (ItemRow's "edit"): [content] (the row's toolbar,
 * PageEditorPanel, drawn in the dialog's column, whose buttons pick the row's next action) in a card over the page, with a close
 * button; a tap outside or back closes it through [onClose] as well.
 */
@Composable
fun EditDialog(onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Dialog(onDismissRequest = onClose) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(bottom = 8.dp)) {
                content()
                TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End).padding(horizontal = 16.dp)) {
                    Text(resolveText("@close"))
                }
            }
        }
    }
}

/** [EditDialog] with the composer passed by hand and the content as a remembered composable lambda, as ItemRow calls it. */
fun EditDialog(onClose: () -> Unit, content: ComposableLambda, composer: Composer, changed: Int) =
    app.editor.EditorCalls.editDialog(onClose, content, composer, changed)
