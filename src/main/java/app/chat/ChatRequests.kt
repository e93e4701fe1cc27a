package app.chat

import app.ui2.AppComponents
import app.ui2.AppScope
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.postWithDefaultToken
import app.ui2.ProfileActions
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale

/**
 * The chat's account and contact requests as ChatHelper's statics run them (SecretChatUtils calls
 * ChatHelper.introduce, uploadUsername, uploadNickname, uploadPublicKey, sendGroupAction): each
 * is launched on the app's scope and posted to the chat's server in turn (one at a time, in the
 * order asked, so that a key's move goes before the name's claim).
 */
object ChatRequests {
    private val turn = Mutex()

    private fun inTurn(after: Long = 0, block: suspend () -> Unit) {
        AppScope.appScope.launch {
            if (after > 0) kotlinx.coroutines.delay(after)
            turn.withLock { block() }
        }
    }

    /**
     * Sends the user's own card [self] (name, public key, profile, user name, marked ":new") to the
     * public key [key], sealed for it, so that the other side's chat list adds this user
     * (ConfigurationBlock kind 7 reads it as a new friend).
     */
    @JvmStatic
    fun introduce(self: Friend, key: String) = inTurn {
        val card = AppUtils.json.encodeToString(Friend.serializer(), self)
        val secret = SecretChatUtils.rsaEncryptChunks(card, key)
        // Kept under its sealed form as a sent message is, so that the user's own chat knows it for a card.
        AppComponents.save(secret, card)
        postWithDefaultToken("https://api.example/api/v1/chat-send", mapOf("sender" to AppComponents.load("public"), "giver" to key, "secret" to secret))
    }

    /**
     * Claims the user name [username] for the user's public key: ProfileActions kind 4 asks the
     * server who holds it (user-get); a name that is free (the state still holds it) or already
     * held by the user's own key is filed for that key (kind 6, user-set; app.ui.ActionHandler2
     * kind 8 keeps it), a name another key holds is refused ("@tau"). Asked in turn, after a key's
     * move ([uploadPublicKey]).
     */
    @JvmStatic
    fun uploadUsername(username: String) = claim(username, true)

    /** [uploadUsername]; after a reset (an old key kept) a name still held by another key is asked once more, as the key's move may still be on its way. */
    private fun claim(username: String, retry: Boolean): Unit = inTurn(if (retry) 0 else 500) {
        coroutineScope {
            val holder = mutableStateOf<Any?>(username)
            ProfileActions(holder, 4).invoke(this)
            if (holder.value == username || holder.value == AppComponents.load("public")) {
                ProfileActions(mutableStateOf<Any?>(username), 6).invoke(this)
            } else if (retry && AppComponents.load("public.bak").isNotEmpty()) {
                claim(username, false)
            } else {
                ChatHelper.toast("@tau")
            }
        }
    }

    /** Logs the change of the user's nickname (from the saved one to [nickname]): ProfileActions kind 5. */
    @JvmStatic
    fun uploadNickname(nickname: String) {
        // at once (it doesn't suspend), before NicknameField saves the new name
        AppScope.appScope.launch(start = CoroutineStart.UNDISPATCHED) { ProfileActions(mutableStateOf<Any?>(nickname), 5).invoke(this) }
    }

    /**
     * Tells the server the user's new public key: the user name it holds for the old key
     * ("public.bak") moves to the new one (user-update); without a name or an old key nothing is sent.
     */
    @JvmStatic
    fun uploadPublicKey() {
        val username = AppComponents.load("username")
        val old = AppComponents.load("public.bak")
        if (username.isEmpty() || old.isEmpty()) return
        inTurn {
            postWithDefaultToken(
                "https://api.example/api/v1/user-update",
                mapOf("user" to SecretChatUtils.deriveSecretHash(username.lowercase(Locale.ROOT)), "key" to old, "new" to AppComponents.load("public")),
            )
        }
    }

    /** Whether the chat list holds an entry with the key [key] (kept or saved). */
    @JvmStatic
    fun friendExists(key: String): Boolean = AppState.friends.any { it.key == key } || ChatHelper.isFriend(key)

    /** Before a chat opens from the list: no pinned message, reply or media draft of the last chat stays. */
    @JvmStatic
    fun prepareChat() {
        AppState.pinnedMessage.value = ""
        AppComponents.save("reply.bak", "")
        AppComponents.save("media.bak", "")
    }

    // The start-up tasks (app/actions/ActionTask kinds 12, 14 to 17) call this.

    /** Refreshes the chat list from the server (ChatHelper.refreshChats) and waits for it. */
    suspend fun refreshChats() {
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { ChatHelper.refreshChats(it) }
    }
}
