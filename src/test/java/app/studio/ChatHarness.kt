package app.studio

import app.chat.Friend
import app.chat.MediaState
import app.chat.SecretChatUtils
import app.ui2.AppState
import app.ui2.Pref
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.util.Base64

/** Two chat users, Alice (this app) and Bob (another user's app, through the server), for the chat's test classes. */
abstract class ChatHarness : StudioHarness() {
    /** A user's key pair in the chat's link form: public, private. */
    protected fun keyPair(): Pair<String, String> {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        return SecretChatUtils.buildSecretLink(Base64.getEncoder().encodeToString(pair.public.encoded), "k") to
            SecretChatUtils.buildSecretLink(Base64.getEncoder().encodeToString(pair.private.encoded), "k")
    }

    protected val alice = keyPair()
    protected val bob = keyPair()

    /** Starts as Alice (a new process: nobody notified yet) with the friends [friends] kept, and opens the chat list from the menu. */
    protected fun openChats(vararg friends: Friend) {
        MediaState.mediaType.value = ""
        AppState.notifiedFriends.clear()
        val saved = json.encodeToString(ListSerializer(Friend.serializer()), friends.toList())
        File(RuntimeEnvironment.getApplication().filesDir, "prefs.json").writeText(json.encodeToString(Pref.serializer(),
            Pref(linkedMapOf("welcome" to "1", "locale" to "en", "email" to "alice@mail.example", "public" to alice.first, "private" to alice.second, "nickname" to "Alice", "friends" to saved))))
        start()
        openChatList()
    }

    /** Opens the chat list from the menu ("Online support"), which refreshes it from the server. */
    protected fun openChatList() {
        openMenu()
        scrollDown()
        tap("Online support")
        // A tap while the scrolled menu still moves only stops it: then once more.
        if (!host.advanceUntil(3_000) { "Support" in host.texts() }) tap("Online support")
        waitFor { "Support" in host.texts() }
    }

    /** [text] as Bob's app writes a message: under its header line (ChatHelper.buildHeader: his key, user name and name). */
    protected fun byBob(text: String) = "!SGH::${bob.first}::@bobby::Bob::::\n$text"

    /** Posts [params] to the chat server's [route] as another user's app does. */
    protected fun post(route: String, params: Map<String, String>) {
        val connection = URL("${server.url}/api/v1/$route").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
        }
        assertEquals(200, connection.responseCode)
    }
}
