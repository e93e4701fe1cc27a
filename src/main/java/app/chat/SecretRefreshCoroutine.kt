/*
 * Suspending wrapper that passes all of its arguments unchanged to
 * SecretChatUtils.sendChatGroupRequest and adds nothing of its own.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

suspend fun SecretRefreshCoroutine(
    username: String,
    target: Friend,
    pagerStateRef: Ref.ObjectRef<SnapshotStateList<Any>>,
    textState: MutableState<String>,
    messagesState: MutableState<Boolean>
) {
    SecretChatUtils.sendChatGroupRequest(username, target, pagerStateRef, textState, messagesState)
}
