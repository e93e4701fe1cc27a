/*
 * Handles a send request by building the outgoing text from the header and body states, an
 * optional quoted line and stored backups. It then encrypts that text in chunks with the session
 * key, saves the plain text locally and launches the submit coroutine. When the microphone is off
 * and the header is empty, it only sets the status to mic.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui2.AppComponents
import app.ui2.AppState
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.ObjectRef

internal class SaveReplyAction(
    val micEnabled: Boolean,
    val sessionKey: String,
    val resultRef: ObjectRef<SnapshotStateList<String>>,
    val headerState: MutableState<String>,
    val bodyState: MutableState<String>,
    val tag: String,
    val statusState: MutableState<String>,
    val replyContext: Friend,
    val errorState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        if (!micEnabled && headerState.value.length <= 0) {
            statusState.value = "mic"
            return
        }
        // Nothing is sent when the body is blank and the header is empty.
        if (!bodyState.value.isBlank() || headerState.value.length > 0) {
            var compareChunks = bodyState.value
            if (headerState.value.length > 0) {
                // A header H and a body B become "![_] H", a newline, and then B.
                compareChunks = "![_] " + headerState.value + "\n" + compareChunks
            }
            // Prefix the message with the first unquoted line of the referenced message
            if (AppState.getCountryCode().length > 0) {
                var result = ""
                val quoted = EmbeddedMessageUtils.extract(AppState.getCountryCode(), 0, 4)
                val replyLines = quoted.split("\n")
                // Keeps each line that does not start with "> ", followed by a newline, so a quote
                // of "> a\nb" leaves "b\n" and only its first line, b, is prefixed.
                for (line in replyLines) {
                    if (!line.startsWith("> ", false)) {
                        result = "$result$line\n"
                    }
                }
                val source = EmbeddedMessageUtils.extract(AppState.getCountryCode(), 0, 4)
                if (source.length == 0) {
                    result = EmbeddedMessageUtils.extract(AppState.getCountryCode(), 0, 6)
                }
                val linesList = result.split("\n")
                var cleanedCompact = linesList[0]
                cleanedCompact = cleanedCompact.replace("> ", "")
                compareChunks = "> $cleanedCompact\n$compareChunks"
            }
            if (AppState.getDisplayName().length > 0) {
                // When a display name is set, the text built above is replaced by the two stored
                // backups and the body, and both backups are then emptied.
                compareChunks = AppComponents.loadString("reply.bak") + "\n" + AppComponents.loadString("media.bak") + "\n" + bodyState.value
                compareChunks = compareChunks.trim()
                AppComponents.saveString("reply.bak", "")
                AppComponents.saveString("media.bak", "")
            } else {
                compareChunks = compareChunks.trim()
            }
            val chunks = SecretChatUtils.rsaEncryptChunks(compareChunks, sessionKey)
            if (AppState.getDisplayName().length > 0) {
                AppComponents.saveString(AppState.getDisplayName(), compareChunks.trim())
                resultRef.element = resultRef.element
            } else {
                // Without a display name, the encrypted chunk string is used as the storage key.
                AppComponents.saveString(chunks, compareChunks.trim())
            }
            ChatScopes.AppScope.launch { chatSubmitCoroutine(chunks, tag, sessionKey, headerState, statusState, bodyState, resultRef, replyContext, errorState) }
        }
    }
}
