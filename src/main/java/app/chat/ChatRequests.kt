package app.chat

import app.studio.ActionComposables
import app.ui2.AppComponents
import app.ui2.AppScope
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.postWithDefaultToken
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
        postWithDefaultToken(
            "https://api.example/api/v1/chat-send",
            mapOf("sender" to AppComponents.load("public"), "giver" to key, "secret" to SecretChatUtils.rsaEncryptChunks(card, key)),
        )
    }

    /**
     * Claims the user name [username] for the user's public key: the server files it under its
     * hash (lower-cased); "set" means it is this user's now, and it is kept lower-cased; any other
     * answer means another key holds it ("@tau").
     */
    @JvmStatic
    fun uploadUsername(username: String) = claim(username, true)

    /**
     * [uploadUsername]'s request; a name found taken right after a key change ("public.bak") is
     * asked once more in turn, as the move of the name to the new key (uploadPublicKey) may be
     * answered after it.
     */
    private fun claim(username: String, retry: Boolean): Unit = inTurn(if (retry) 0 else 500) {
        val name = username.lowercase(Locale.ROOT)
        postWithDefaultToken(
            "https://api.example/api/v1/user-set",
            mapOf("user" to SecretChatUtils.deriveSecretHash(name), "key" to AppComponents.load("public")),
        ) { answer ->
            if (answer.trim() == "set") {
                AppComponents.save("username", name)
                ChatHelper.toast("@tus")
            } else if (retry && AppComponents.load("public.bak").isNotEmpty()) {
                claim(username, false)
            } else {
                ChatHelper.toast("@tau")
            }
        }
    }

    /** Logs the change of the user's nickname (from the saved one to [nickname]) to the studio's activity. */
    @JvmStatic
    fun uploadNickname(nickname: String) {
        val old = AppComponents.load("nickname")
        if (old != nickname) ActionComposables.logEvent("bi bi-input-cursor", "NickName changed from ($old) to ($nickname).")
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
}
