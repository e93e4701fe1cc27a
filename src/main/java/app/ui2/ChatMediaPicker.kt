package app.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.ChatComponents
import app.chat.SecretChatUtils
import app.chat.pickedMedia

// What the chat's composer (app/chat/ChatInputBar.kt) imports from app.ui2.

/** The plain text of [html] (tags dropped, entities read), as the composer's strips show a message. */
fun htmlToPlainText(html: String): String =
    if ('<' !in html && '&' !in html) html else android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY).toString().trim()

/**
 * The chat's media picker, a sheet over the composer: a photo, a video, a file or a piece of music
 * from the phone (PickMediaAction's picker for each kind; the result comes back through the
 * activity's result, UploadHandler kind 1 refusing a file over its kind's limit). The picked file's
 * address goes to [onMediaSelected] (kept in app.chat's pickedMedia with its name and size for the
 * upload when it is sent); [onDismiss] closes the sheet.
 */
@Composable
fun MediaPicker(onDismiss: () -> Unit, onMediaSelected: (String) -> Unit) {
    val context = LocalContext.current
    val fileState = remember { mutableStateOf<FileData?>(null) }
    val enabled = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf("") }
    val tooLarge = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        UploadHandler(context, fileState, enabled, error, tooLarge, 1) as (Uri?) -> Unit
    )
    LaunchedEffect(fileState.value) {
        val file = fileState.value ?: return@LaunchedEffect
        pickedMedia[file.uri] = file
        onMediaSelected(file.uri)
    }
    SecretChatUtils.FramedContent(onDismiss) {
        AppComponents.MenuItem("bi bi-image", resolveText("@photo")) { PickMediaAction(launcher, 0).invoke() }
        AppComponents.MenuItem("bi bi-camera-video", resolveText("@clip")) { PickMediaAction(launcher, 1).invoke() }
        AppComponents.MenuItem("bi bi-file-earmark", resolveText("@file")) { PickMediaAction(launcher, 2).invoke() }
        AppComponents.MenuItem("bi bi-music-note", resolveText("@music")) { PickMediaAction(launcher, 3).invoke() }
        if (tooLarge.value) {
            Text(resolveText("@file_too_large") + " (" + resolveText("@" + error.value) + ")", Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
        }
        ChatComponents.BottomSpacer()
    }
}
