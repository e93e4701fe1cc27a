/*
 * With textField 0 the argument is cast to f0.j_2 and given the message count, an ItemKeyLambda
 * and a ChatItemLambda, all built over the same list. Any other value takes the argument as a
 * String and launches CommandSyncLambda on ChatScopes.AppScope. Both paths share the message
 * holder, friend, community and both flags.
 */
package app.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.lists.ItemKeyLambda
import app.ui2.CommandSyncLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// Two callbacks share this class; textField picks which one runs.
class FriendSyncAction(
    val messagesDelegate: Ref.ObjectRef<SnapshotStateList<String>>,
    val friend: Friend,
    val community: String,
    val newMessageCount: e1.c1_2<Boolean>,
    val online: e1.c1_2<Boolean>,
    val textField: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (textField) {
            0 -> {
                val scope = obj as f0.j_2
                // Reading the holder once keeps the count, keys and items on one list.
                val list: List<String> = messagesDelegate.element
                val size = list.size
                val itemKey = ItemKeyLambda(list, 15)
                val chatItemLambda = ChatItemLambda(list, friend, community, messagesDelegate, newMessageCount, online)
                scope.o(size, itemKey, m1.c_2(802480018, chatItemLambda, true))
            }
            else -> launchSync(obj as String)
        }
    }

    fun launchSync(str: String) {
        ChatScopes.AppScope.launch(
            block = CommandSyncLambda(str, messagesDelegate, friend, community, newMessageCount, online, null)
        )
    }
}
