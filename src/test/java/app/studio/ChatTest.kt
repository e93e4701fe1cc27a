package app.studio

import android.app.NotificationManager
import app.chat.ChatCrypto
import app.chat.Friend
import app.chat.MediaState
import app.ui2.AppState
import app.ui2.Pref
import app.ui2.PrefsStore
import app.ui2.json
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.util.Base64

/** The chat through the real MainActivity's menu ("Online support") and the server stand-in as the chat server. */
class ChatTest : StudioHarness() {
    /** A user's key pair in the chat's link form: public, private. */
    private fun keyPair(): Pair<String, String> {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        return ChatCrypto.link(Base64.getEncoder().encodeToString(pair.public.encoded), "k") to
            ChatCrypto.link(Base64.getEncoder().encodeToString(pair.private.encoded), "k")
    }

    private val me = keyPair()
    private val saved = Friend(name = "Omid", key = "https://links.example/k/T21pZA", last = "see you")

    /** Starts as the user [me] with the friend [saved] kept, and opens the chat list from the menu. */
    private fun openChats(beforeOpening: () -> Unit = {}) {
        MediaState.mediaType.value = "" // a new process: the chat list, no chat open, nobody notified yet
        AppState.notifiedFriends.clear()
        val friends = json.encodeToString(ListSerializer(Friend.serializer()), listOf(saved))
        File(RuntimeEnvironment.getApplication().filesDir, "prefs.json").writeText(json.encodeToString(Pref.serializer(),
            Pref(linkedMapOf("welcome" to "1", "locale" to "en", "public" to me.first, "private" to me.second, "friends" to friends,
                "email" to "me@mail.example")))) // logged in: the chat asks for the login first
        start()
        openMenu()
        scrollDown()
        beforeOpening()
        tap("Online support")
    }

    /** Posts [params] to the chat server's [route] as another user's app does. */
    private fun post(base: String, route: String, params: Map<String, String>) {
        val connection = URL("$base/api/v1/$route").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
        }
        assertEquals(200, connection.responseCode)
    }

    private fun savedFriends() = json.decodeFromString(ListSerializer(Friend.serializer()), PrefsStore.getPref("friends")).map { it.name }

    @Test
    fun friendsAreListedFromTheServersChatList() {
        // Another user (Sara) introduces herself, sealed for this user's public key; the server
        // keeps it for that key, and the chat list, refreshed when it opens, lists her beside the
        // saved friend with their avatars, notifies her and saves her; a tap opens her chat.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val sara = keyPair()
        val intro = json.encodeToString(Friend.serializer(), Friend(name = "Sara", key = sara.first, last = ":new"))
        post(server.url, "chat-send", mapOf("sender" to sara.first, "giver" to me.first, "secret" to ChatCrypto.seal(intro, me.first)))
        assertTrue("the server keeps the entry sealed", "Sara" !in server.chats[me.first]!!.single())

        openChats()
        waitFor { "Sara" in host.texts() && "Omid" in host.texts() }
        assertEquals(listOf("Omid", "Sara"), savedFriends())
        val notifications = shadowOf(controller.get().getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("New friend", notifications.single().extras.getString("android.title"))
        // The avatars, the menu's (the user's key) and the list's, keep the colour each was given.
        assertTrue(listOf(me.first, saved.key, sara.first).all { PrefsStore.getPref("profile:$it").toIntOrNull() != null })

        tap("Sara")
        waitFor { "bi bi-arrow-left" in host.texts() && "Message" in host.texts() }
    }

    @Test
    fun aChatListAnswerThatIsNotJsonLeavesTheSavedFriends() {
        // The chat server answers with a page that is no JSON list: the saved friends stay as they were.
        val broken = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        broken.createContext("/") { exchange ->
            val body = "<html>busy</html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        broken.start()
        try {
            openChats { System.setProperty("app.server", "http://127.0.0.1:${broken.address.port}") }
            waitFor { "Omid" in host.texts() }
            host.advance(60)
            assertTrue("Omid" in host.texts())
            assertEquals(listOf("Omid"), savedFriends())
        } finally {
            broken.stop(0)
        }
    }
}
