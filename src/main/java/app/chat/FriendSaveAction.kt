/*
 * Records an incoming group message for a friend. It marks the chat ":newG", fills the shared
 * message list from history stored under "secret:" plus the friend key if nothing is loaded yet,
 * and puts the new message first. It then swaps the friend's entry in AppState.ripple for a copy
 * with newCount 0 and saves the message pair and the whole history. ChatStore.refresh runs both
 * after the list changes and after saving.
 */
package app.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class FriendSaveAction(
    val friend: Friend,
    val aesDecrypt: String,
    val aesDecrypt1: String,
    val messagesDelegate: Ref.ObjectRef<SnapshotStateList<String>>
) : (String) -> Unit {

    override fun invoke(str: String) {
        friend.last = ":newG"
        var strA2 = AppComponents.loadString("secret:" + friend.key)
        // An empty load means no stored history, so "[]" keeps the decode valid.
        if (strA2.length == 0) {
            strA2 = "[]"
        }
        val stored = AppUtils.json.decodeFromString(ListSerializer(String.serializer()), strA2)
        // Fill the list from the stored history only when nothing is loaded yet
        if (messagesDelegate.element.isEmpty()) {
            for (message in stored) {
                messagesDelegate.element.add(message)
            }
        }
        val mutableList = messagesDelegate.element
        // Reversing, appending and reversing back puts the new message first: [b, a] becomes [a,
        // b], then [a, b, c], then [c, b, a].
        mutableList.reverse()
        mutableList.add(aesDecrypt)
        Collections.reverse(mutableList)
        messagesDelegate.element = mutableList
        val updated = friend.copy()
        updated.last = ":newG"
        updated.newCount = 0
        // Removal matches on data-class equality over all fields, and the copy is added only if no
        // remaining entry has its key, so this call adds no second entry for a listed key.
        AppState.ripple.remove(friend)
        var sameKey = 0
        for (item in AppState.ripple) {
            if ((item as Friend).key == updated.key) {
                sameKey++
            }
        }
        if (sameKey == 0) {
            AppState.ripple.add(updated)
        }
        ChatStore.refresh()
        AppComponents.saveString(aesDecrypt, aesDecrypt1)
        friend.newCount = 0
        val historyKey = "secret:" + friend.key
        AppComponents.saveString(
            historyKey,
            AppUtils.json.encodeToString(ListSerializer(String.serializer()), messagesDelegate.element.toList())
        )
        ChatStore.refresh()
    }
}
