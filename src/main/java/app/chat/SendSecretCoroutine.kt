/*
 * Chooses between two POST requests by checking whether AppState returns a non-empty display name.
 * Each request carries a payload map and a response handler built from the caller's state holders,
 * friend and pager reference.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui2.AppState
import app.ui2.StringResources
import handlers.SendSecretHandler
import kotlin.jvm.internal.Ref
import app.ui.ScreenActionHandler

// Edits the existing secret when one is set, otherwise sends a new one.
suspend fun SendSecretCoroutine(
    text: String,
    senderId: String,
    targetId: String,
    sent: MutableState<String>,
    secretId: MutableState<String>,
    error: MutableState<String>,
    friend: Friend,
    pagerStateRef: Ref.ObjectRef<Any?>,
    initialTabIndex: MutableState<*>,
    canonical: MutableState<*>
) {
    if (AppState.getDisplayName().length > 0) {
        // In the edit path, the display name identifies which secret to change, and text is its
        // new value.
        val payload = mapOf("secret" to AppState.getDisplayName(), "new" to text)
        // ScreenActionHandler receives the state holders in a different order than
        // SendSecretHandler does below, and it does not receive text.
        val callback = ScreenActionHandler(sent, secretId, error, targetId, friend, pagerStateRef, initialTabIndex, canonical, 1)
        StringResources.postWithDefaultToken("https://chat.example/api/v1/chat-edit", payload, callback)
    } else {
        // For a new secret, senderId is sent as sender and targetId as giver.
        val payload = mapOf("sender" to senderId, "giver" to targetId, "secret" to text)
        val callback = SendSecretHandler(text, targetId, pagerStateRef, sent, secretId, error, friend, initialTabIndex, canonical, 1)
        StringResources.postWithDefaultToken("https://chat.example/api/v1/chat-send", payload, callback)
    }
}
