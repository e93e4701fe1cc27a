package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

/**
 * This only forwards its arguments. All refresh work and state updates happen in
 * SecretChatUtils.sendChatGroupRequest.
 */
suspend fun SecretRefreshCoroutine(
    username: String,
    target: Friend,
    pagerStateRef: Ref.ObjectRef<SnapshotStateList<String>>,
    textState: MutableState<Any?>,
    messagesState: MutableState<Any?>
) {
    SecretChatUtils.sendChatGroupRequest(username, target, pagerStateRef, textState, messagesState)
}
