package app.reply

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.ChatScopes
import app.chat.Friend
import app.chat.SecretChatUtils
import app.chat.SecretRefreshCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// What the composer's answer handler (app.ui.ScreenActionHandler, kinds 1 and 2) names
// after a chat-edit, written from its calls: the chat whose message was edited is loaded again
// (a group's with chat-group, as SecretRefreshCoroutine loads it; a friend's with chat-secret).

/** The chat the composer writes in (a friend or a group). */
typealias ReplySession = Friend

/** The app's background scope, which outlives the chat screen. */
object Background {
    val scope: CoroutineScope get() = ChatScopes.AppScope
}

/** Loads the group [session]'s messages again (chat-group for [url], its key) into [firstTarget], [secondTarget] the loading flag. */
@Suppress("UNCHECKED_CAST")
fun SubmitJob(url: String, session: ReplySession, pending: Ref.ObjectRef<*>, firstTarget: MutableState<*>, secondTarget: MutableState<*>): suspend CoroutineScope.() -> Unit = {
    SecretRefreshCoroutine(url, session, pending as Ref.ObjectRef<SnapshotStateList<Any>>, firstTarget as MutableState<String>, secondTarget as MutableState<Boolean>)
}

/** Loads the chat between [url] (the user's key) and [extra] (the friend's) again (chat-secret) into [target]. */
@Suppress("UNCHECKED_CAST")
fun SubmitTextJob(url: String, extra: String, session: ReplySession, pending: Ref.ObjectRef<*>, target: MutableState<*>): suspend CoroutineScope.() -> Unit = {
    SecretChatUtils.sendChatSecretRequest(url, extra, session, pending as Ref.ObjectRef<SnapshotStateList<Any>>, target as MutableState<String>)
}
