package app.studio

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui2.resolveText

// The app update's dialog as the chat's composer (app/chat/ChatInputBar.kt) calls it.

/** The app update being fetched: its [title], [message] and progress [detail]; "OK" runs [onConfirm], a dismissal [onDismiss]. */
@Composable
fun UpdateDialog(title: String, message: String, detail: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(if (detail == message) message else message + "\n" + detail) },
        confirmButton = { TextButton(onConfirm) { Text(resolveText("@close")) } },
    )
}
