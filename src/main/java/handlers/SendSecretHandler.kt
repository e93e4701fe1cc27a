package handlers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.Friend
import app.ui2.AppState
import app.ui2.saveBackup
import kotlin.jvm.internal.Ref

/**
 * The answer to a composer's chat-send (SendSecretCoroutine, kind 1; e1.x1_2 of ChatSubmitCoroutine,
 * kind 2), written from its calls and from the edit's answer beside it (app.ui.ScreenActionHandler):
 * the server's answer is the new message's id. Then the composer empties (the media [status], the
 * mode [second], the typed [input], the replied message and the drafts' backups) and the sealed
 * [text] joins the chat's messages ([pending]'s list, their sealed texts) as the user's own.
 */
class SendSecretHandler(
    val text: String,
    val giver: String,
    val pending: Ref.ObjectRef<*>,
    val status: MutableState<String>,
    val second: MutableState<String>,
    val input: MutableState<String>,
    val friend: Friend,
    val extra: Any?,
    val target: MutableState<*>?,
    val kind: Int,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(answer: String) {
        answer.trim().toIntOrNull() ?: return
        status.value = ""
        second.value = ""
        input.value = ""
        AppState.countryCode.value = ""
        saveBackup("reply.bak", "")
        saveBackup("media.bak", "")
        val messages = pending.element as SnapshotStateList<Any>
        if (text !in messages) messages.add(0, text)
    }
}
