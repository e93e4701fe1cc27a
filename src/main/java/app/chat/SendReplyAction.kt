/*
 * Handles the send button of a secret chat. It either switches replyState to "mic", or builds a
 * message from typed text, attached media and an optional quoted line. It then encrypts that
 * message with the friend's aes value, writes a plain copy through AppComponents, and launches
 * SendSecretCoroutine on ChatScopes.AppScope with all the shared state holders.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.ui2.AppComponents
import app.ui2.AppState
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.launch

final class SendReplyAction(
    val isInputEmpty: Boolean,
    val friend: Friend,
    val previousMessageRef: ObjectRef<Any?>,
    val inputState: MutableState<String>,
    val mediaState: MutableState<String>,
    val pvKey: String,
    val channelUsername: String,
    val replyState: MutableState<String>,
    val largeMessageState: MutableState<String>,
    val messageState: MutableState<*>
) : Function0<Unit> {
    /**
     * When isInputEmpty is false and the input is empty, the only effect is setting replyState to
     * "mic"; nothing is sent.
     */
    override fun invoke() {
        if (!isInputEmpty) {
            if (inputState.value.length <= 0) {
                replyState.value = "mic"
                return
            }
        }
        // Sends only when the media is non-blank or the input is non-empty; otherwise invoke does
        // nothing.
        if (!mediaState.value.isBlank() || inputState.value.length > 0) {
            var msg = mediaState.value
            if (inputState.value.length > 0) {
                // The text goes before the media, for example input "hi" with media "m" gives
                // "![_] hi\nm".
                msg = "![_] " + inputState.value + "\n" + msg
            }
            if (AppState.getCountryCode().length > 0) {
                // Quote the first line of the replied message that is not itself a quote
                val text = ChatHelper.formatText(AppState.getCountryCode(), 0, 4)
                var text2 = ""
                val t = text.split("\n").iterator()
                while (t.hasNext()) {
                    val preposition2 = t.next()
                    if (!preposition2.startsWith("> ")) {
                        text2 = text2 + preposition2 + "\n"
                    }
                }
                // If the format with arguments 0 and 4 is empty, the code falls back to arguments
                // 0 and 6. Only the first remaining line is quoted. For example, "> old\nnew"
                // leaves text2 as "new\n", which prepends "> new\n" to the message.
                val quoted = if (ChatHelper.formatText(AppState.getCountryCode(), 0, 4).length == 0) ChatHelper.formatText(AppState.getCountryCode(), 0, 6) else text2
                var str = quoted.split("\n").get(0).replace("> ", "")
                msg = "> " + str + "\n" + msg
            }
            // When getDisplayName is non-empty, the message built above is replaced by the
            // reply.bak contents, the media.bak contents and the current media. Both backup files
            // are then emptied.
            if (AppState.getDisplayName().length > 0) {
                val str2 = AppComponents.readText("reply.bak")
                val str3 = AppComponents.readText("media.bak")
                val str4 = mediaState.value
                msg = "$str2\n$str3\n$str4".trim().toString()
                AppComponents.writeText("reply.bak", "")
                AppComponents.writeText("media.bak", "")
            }
            // The header from ChatHelper.buildHeader precedes the trimmed message, and this single
            // ciphertext is the one passed to the coroutine.
            val encryptAes = SecretChatUtils.encryptAes(ChatHelper.buildHeader() + "\n" + msg.trim().toString(), friend.aes)
            if (AppState.getDisplayName().length > 0) {
                AppComponents.writeText(AppState.getDisplayName(), ChatHelper.buildHeader() + "\n" + msg.trim().toString())
                previousMessageRef.element = previousMessageRef.element
            } else {
                // Without a display name, the ciphertext itself is the name under which the plain
                // copy is written.
                AppComponents.writeText(encryptAes, ChatHelper.buildHeader() + "\n" + msg.trim().toString())
            }
            // launch returns at once, so sending happens asynchronously after invoke has finished.
            ChatScopes.AppScope.launch { SendSecretCoroutine(encryptAes, pvKey, channelUsername, inputState, replyState, mediaState, friend, previousMessageRef, largeMessageState, messageState) }
        }
    }
}
