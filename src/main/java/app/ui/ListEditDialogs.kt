package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.Command
import app.ui2.CommandListEditor
import app.ui2.WebRoute
import app.ui2.resolveText

/*
 * The edit dialogs of the studio's list editors (app/ui2/ListItemComposable2), written from their
 * calls there. Save closes the dialog first ([onDismiss]) and then hands the result to onSave, so a
 * caller whose onSave opens its next step (the strings editor's "save") keeps it.
 */

/**
 * The dialog of a command's inner commands (the block of an "if", "while", ...): [inner] as a list
 * of command chips with an add button; save hands the edited list to [onSave]. [title] heads the
 * dialog, an `@key` or a text; empty gives the commands heading.
 */
@Composable
fun EditCommand(onDismiss: () -> Unit, onSave: (List<Command>) -> Unit, inner: List<Command>, title: String) {
    val commands = remember { mutableStateOf<Any?>(inner.toMutableList()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(resolveText(title.ifEmpty { "@commands" })) },
        text = { CommandListEditor(commands) },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onSave((commands.value as List<*>).filterIsInstance<Command>())
            }) { Text(resolveText("@save")) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(resolveText("@cancel")) } }
    )
}

/**
 * The dialog that adds a web route ([route] null) or edits [route]: its link and the commands that
 * run for it; save hands both to [onSave].
 */
@Composable
fun EditRoute(route: WebRoute?, onDismiss: () -> Unit, onSave: (String, List<Any?>) -> Unit) {
    var link by remember { mutableStateOf(route?.link.orEmpty()) }
    val routes = remember { mutableStateOf<Any?>(route?.routes.orEmpty().toMutableList()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(resolveText(if (route == null) "@add" else "@edit")) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(link, { link = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text(resolveText("@link")) })
                CommandListEditor(routes)
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onSave(link.trim(), (routes.value as List<*>).toList())
                },
                enabled = link.isNotBlank()
            ) { Text(resolveText("@save")) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(resolveText("@cancel")) } }
    )
}

/** The dialog of one entry of the strings table: [key] as its heading and [value] to edit; save hands both to [onSave]. */
@Composable
fun EditString(key: String, value: String, onDismiss: () -> Unit, onSave: (String, String) -> Unit) {
    var text by remember { mutableStateOf(value) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(key) },
        text = { OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), minLines = 2, label = { Text(resolveText("@value")) }) },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onSave(key, text)
            }) { Text(resolveText("@save")) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(resolveText("@cancel")) } }
    )
}
