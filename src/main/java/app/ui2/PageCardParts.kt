package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The parts of the page card (app/studio/ReleaseCardContent) that live in this package.

/**
 * The page card's content while it is edited: the editor of page [index] (app.editor.pageEditorBody:
 * its elements, or its Markdown text). [columnCount], [cellSize] and [items] (the pages the card
 * reads) are the card's, which the editor reads from the open project itself.
 */
@Suppress("UNUSED_PARAMETER")
class EditorContent(columnCount: Int, cellSize: Int, private val index: Int, items: MutableState<*>) : Function2<Composer, Int, Unit> {
    private val body: @Composable () -> Unit = { app.editor.pageEditorBody(index) }

    override fun invoke(composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(composer, changed and 1)
    }
}

/** The page card's dialogue and floating panel, with the caller's composer. */
object CommonUi {
    private val inputDialogBody: @Composable (String, String, String, () -> Unit, () -> Unit, ComposableLambda) -> Unit =
        { title, text, confirm, onDismiss, onConfirm, content ->
            AlertDialog(
                onDismissRequest = onDismiss,
                title = { Text(title) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(text)
                        content.invoke(currentComposer, 0)
                    }
                },
                confirmButton = { TextButton(onConfirm) { Text(confirm) } },
                dismissButton = { TextButton(onDismiss) { Text(resolveText("@cancel")) } },
            )
        }

    /**
     * A dialogue headed [title] over [text] and [content] (a field), whose [confirm] button runs
     * [onConfirm] and whose "@cancel" (or a tap beside it) runs [onDismiss]. The card leaves the
     * fourth, fifth and eighth arguments at their defaults ([defaults]).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun InputDialog(
        title: String, text: String, confirm: String, p4: String?, p5: String?, onDismiss: Function0<*>, onConfirm: Function0<*>,
        p8: Boolean, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        (inputDialogBody as Any as ComposableLambda).invoke(title, text, confirm, { onDismiss(); Unit }, { onConfirm(); Unit }, content, composer, changed and 1)
    }

    private val floatingPanelBody: @Composable (ComposableLambda) -> Unit = { content ->
        Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp), contentAlignment = Alignment.TopEnd) {
            content.invoke(currentComposer, 0)
        }
    }

    /**
     * [content] (the card's actions) floating over the card at its top end. The card leaves the first
     * two arguments at their defaults ([defaults]).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun FloatingPanel(p1: Int, p2: Int, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        (floatingPanelBody as Any as ComposableLambda).invoke(content, composer, changed and 1)
    }
}
