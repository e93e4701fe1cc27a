package app.actions

import app.chat.SecretChatUtils
import app.chat.Friend
import app.chat.groupKey
import app.ui2.AppComponents
import app.ui2.postWithDefaultToken
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The chat's background tasks, launched in a coroutine scope; [kind] selects the task.
 * 13 (ChatHelper.postMessage): posts the command [second] ("mute", "ban", "delete", "unpin" ...)
 * with its value [third] to the chat of the group or friend [first], as a message from this
 * device's public key stamped with the time [fourth] it was asked, sealed for the group or friend.
 */
class AppTaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val task: suspend () -> Unit = { run() }
        return task.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun run() {
        when (kind) {
            13 -> {
                val friend = first as Friend
                val action = second as String?
                val value = third as String
                val time = fourth as LocalDateTime
                // A command line as the group's readers take it (app/ui2/CommandSyncLambda: the first
                // line "/<action> <value>", read by its first two words).
                val line = "/" + action + " " + value + " " + time
                // Sealed as the chat seals its messages: for a friend's public key, else with the
                // group's AES key (its own, else its link); with neither, nothing is sent (the server
                // never gets it open).
                val key = groupKey(friend)
                val secret = when {
                    friend.key.startsWith("https://links.example/k/") -> SecretChatUtils.rsaEncryptChunks(line, friend.key)
                    key.isNotEmpty() -> SecretChatUtils.encryptAes(line, key)
                    else -> return
                }
                postWithDefaultToken(
                    "https://api.example/api/v1/chat-send",
                    mapOf("sender" to AppComponents.readString("public"), "giver" to friend.key, "secret" to secret),
                )
            }
        }
    }
}
