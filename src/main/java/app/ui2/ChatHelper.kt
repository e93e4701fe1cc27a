package app.ui2

import androidx.compose.runtime.MutableState
import app.chat.ChatRequests
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The chat coroutine that StateUpdater4's kinds 17, 20, 26 and 27 launch on the chat scope with
 * [code] 2, 1, 3 and 4, on the chat's [state]: it refreshes the chats from the server, as the chat
 * start-up task does (ActionTask 12).
 */
class ChatHelper(@JvmField val state: MutableState<Any?>, completion: Continuation<*>?, @JvmField val code: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChatRequests.refreshChats()
    }
}
