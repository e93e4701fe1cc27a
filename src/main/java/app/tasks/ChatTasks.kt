package app.tasks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.ChatHelper
import app.chat.Friend
import app.chat.FriendSyncAction
import app.chat.SecretChatUtils
import app.chat.isGroupChat
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

// The steps of a message's delete (app.coroutines.SyncTask kinds 3 and 4, which a message's item,
// app.chat.ChatItemLambda, launches), written from their calls there.

/** The chat a message is deleted from: a friend or a group of the chat list. */
typealias Registry = Friend

/** The delete's requests. */
object TaskManager {
    /** Asks the chat server to delete the sealed message [secret] (ChatHelper.deleteChat, chat-delete); its answer runs [then]. */
    @JvmStatic
    suspend fun prepare(secret: String, then: () -> Unit) {
        suspendCoroutineUninterceptedOrReturn<Any?> { ChatHelper.deleteChat(secret, then, it) }
    }

    /** Saves the chat list (ChatHelper.saveFriends), as a chat's last message changed. */
    @JvmStatic
    fun refresh() = ChatHelper.saveFriends()
}

/** The chat's messages after a delete, and the forms of a message its last message is compared with. */
object Operations {
    /**
     * Loads the new messages of the group [chat] (chat-group, from its last id, under its key [key])
     * and syncs them into [messages] (app.chat.FriendSyncAction kind 1: its commands applied to
     * [locked] and [banned]); a friend's chat loads again by itself.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun remove(key: String, chat: Friend, messages: Ref.ObjectRef<*>, locked: MutableState<Any?>, banned: MutableState<Any?>) {
        if (!isGroupChat(chat)) return
        val answer = mutableStateOf("")
        SecretChatUtils.sendChatGroupRequest(key, chat, messages as Ref.ObjectRef<SnapshotStateList<Any>>, answer, mutableStateOf(true))
        if (answer.value.isNotEmpty()) {
            FriendSyncAction(messages as Ref.ObjectRef<SnapshotStateList<String>>, chat, key, locked as MutableState<Boolean>, banned as MutableState<Boolean>, 1).invoke(answer.value)
        }
    }

    /** Loads the messages between the keys [sender] and [giver] again (chat-secret) into [answer]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun removeFrom(sender: String, giver: String, chat: Friend, messages: Ref.ObjectRef<*>, answer: MutableState<Any?>) {
        SecretChatUtils.sendChatSecretRequest(sender, giver, chat, messages as Ref.ObjectRef<SnapshotStateList<Any>>, answer as MutableState<String>)
    }

    /** The opened text of a group's sealed message [secret] with its AES key [aes], "" when it doesn't open. */
    @JvmStatic
    fun resolvePath(secret: String, aes: String): String = app.chat.formatText(secret, aes)

    /** The opened text of a friend's sealed message [secret] with the user's private key, "" when it doesn't open. */
    @JvmStatic
    fun defaultPath(secret: String): String = runCatching { SecretChatUtils.decryptWithStoredKey(secret) }.getOrDefault("")
}
