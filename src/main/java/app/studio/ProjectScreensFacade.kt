package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui2.resolveText

/**
 * The studio's project blocks as app/studio/HomeScreenBlocks calls them: the blocks it shows in
 * its visibility boxes (each one of its own kinds) and the setting row whose value is edited in a
 * dialogue.
 */
object ProjectScreens {
    @Suppress("UNCHECKED_CAST")
    private fun block(kind: Int): @Composable ColumnScope.() -> Unit =
        HomeScreenBlocks(kind) as Any as @Composable ColumnScope.() -> Unit

    /** The empty project list's icon (kind 0, the app indicator), over the label of firstBlockEnd. */
    @JvmField
    val firstBlockStart: @Composable ColumnScope.() -> Unit = block(0)

    /** The empty project list's label "@no_projects" (kind 1). */
    @JvmField
    val firstBlockEnd: @Composable ColumnScope.() -> Unit = block(1)

    /** The empty search's icon (kind 4, the browser icon for a web app), over the label of secondBlockEnd. */
    @JvmField
    val secondBlockStart: @Composable ColumnScope.() -> Unit = block(4)

    /** The empty search's label "@no_projects" (kind 5). */
    @JvmField
    val secondBlockEnd: @Composable ColumnScope.() -> Unit = block(5)

    /** The studio header's logo image (kind 19), over the studio's title and summary (kind 20). */
    @JvmField
    val studioHeaderContent: @Composable ColumnScope.() -> Unit = block(19)

    /** The developer footer's icon (kind 9, the code journal), over its credit line (kind 24). */
    @JvmField
    val devFooterContent: @Composable ColumnScope.() -> Unit = block(9)

    private val keyInputBody: @Composable (String, String, FieldType, (String) -> Any?) -> Unit =
        { label, value, type, onChange -> KeyInputDialogue(label, value, type, onChange) }

    /**
     * A setting row with the caller's composer: [label] (an `@key`) over [value]; a tap opens a
     * dialogue with a field fitting [type] (digits for Int, a web address for Link, several lines
     * for a text area), whose save hands the new text to [onChange] (a setter of the open project)
     * and keeps the project.
     */
    @JvmStatic
    fun keyInputDialogue(label: String, value: String, type: FieldType, onChange: Function1<*, *>, composer: Composer, changed: Int) {
        (keyInputBody as Any as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(label, value, type, onChange, composer, changed and 1)
    }
}

@Composable
private fun KeyInputDialogue(label: String, value: String, type: FieldType, onChange: (String) -> Any?) {
    // The row shows what was saved last, until the project hands a new value.
    val shown = remember(value) { mutableStateOf(value) }
    val editing = remember { mutableStateOf<String?>(null) }
    Column(
        Modifier.fillMaxWidth().clickable { editing.value = shown.value }.padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Text(resolveText(label), style = MaterialTheme.typography.labelLarge)
        Text(shown.value.ifEmpty { "—" }, color = MaterialTheme.colorScheme.secondary)
    }
    val text = editing.value ?: return
    val multiLine = type == FieldType.TextArea || type == FieldType.License
    AlertDialog(
        onDismissRequest = { editing.value = null },
        title = { Text(resolveText(label)) },
        text = {
            OutlinedTextField(
                value = text,
                // A number field takes digits only, as a phone's number keyboard types them.
                onValueChange = { if (type != FieldType.Int || it.all(Char::isDigit)) editing.value = it },
                label = { Text(resolveText(label)) },
                singleLine = !multiLine,
                minLines = if (multiLine) 3 else 1,
                keyboardOptions = KeyboardOptions(
                    keyboardType = when (type) {
                        FieldType.Int, FieldType.Page -> KeyboardType.Number
                        FieldType.Link -> KeyboardType.Uri
                        else -> KeyboardType.Text
                    }
                ),
            )
        },
        confirmButton = {
            TextButton({
                onChange(text)
                saveOpenProject()
                shown.value = text
                editing.value = null
            }) { Text(resolveText("@save")) }
        },
        dismissButton = { TextButton({ editing.value = null }) { Text(resolveText("@cancel")) } },
    )
}
