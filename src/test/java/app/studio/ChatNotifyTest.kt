package app.studio

import android.app.NotificationManager
import app.chat.Friend
import app.chat.MediaState
import app.chat.SecretChatUtils
import app.ui2.AppState
import app.ui2.Pref
import app.ui2.PrefsStore
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.util.Base64

/** The chat's notifications (issue 14, H7) and a group chat's refresh, as another user's app reaches this one through the server. */
class ChatNotifyTest : StudioHarness() {
    /** A user's key pair in the chat's link form: public, private. */
    private fun keyPair(): Pair<String, String> {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        return SecretChatUtils.buildSecretLink(Base64.getEncoder().encodeToString(pair.public.encoded), "k") to
            SecretChatUtils.buildSecretLink(Base64.getEncoder().encodeToString(pair.private.encoded), "k")
    }

    private val alice = keyPair()
    private val bob = keyPair()

    /** Starts as Alice (a new process: nobody notified yet) with the friends [friends] kept, and opens the chat list from the menu. */
    private fun openChats(vararg friends: Friend) {
        MediaState.mediaType.value = ""
        AppState.notifiedFriends.clear()
        val saved = json.encodeToString(ListSerializer(Friend.serializer()), friends.toList())
        File(RuntimeEnvironment.getApplication().filesDir, "prefs.json").writeText(json.encodeToString(Pref.serializer(),
            Pref(linkedMapOf("welcome" to "1", "locale" to "en", "email" to "alice@mail.example", "public" to alice.first, "private" to alice.second, "nickname" to "Alice", "friends" to saved))))
        start()
        openChatList()
    }

    /** Opens the chat list from the menu ("Online support"), which refreshes it from the server. */
    private fun openChatList() {
        tap("Menu")
        // A tap while the studio still settles is lost: then once more.
        if (!host.advanceUntil(3_000) { "Online support" in host.texts() }) tap("Menu")
        scrollDown()
        tap("Online support")
        // A tap while the scrolled menu still moves only stops it: then once more.
        if (!host.advanceUntil(3_000) { "Support" in host.texts() }) tap("Online support")
        waitFor { "Support" in host.texts() }
    }

    /** Posts [params] to the chat server's [route] as another user's app does. */
    private fun post(route: String, params: Map<String, String>) {
        val connection = URL("${server.url}/api/v1/$route").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
        }
        assertEquals(200, connection.responseCode)
    }

    /** Bob's card as his app sends it to Alice (sealed for her key): a new friend for her chat list. */
    private fun bobIntroducesHimself() {
        val card = json.encodeToString(Friend.serializer(), Friend(name = "Bob", key = bob.first, last = ":new"))
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(card, alice.first)))
    }

    private fun notifications() = shadowOf(controller.get().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aPostedCardNotifiesOnceNotAgainOnTheNextRefresh() {
        // H7: Bob's card reaches Alice's chat list: one notification "New friend"; the list
        // refreshed again (his chat opened and closed) notifies him no more.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        bobIntroducesHimself()
        openChats()
        waitFor(20_000) { "Bob" in host.texts() }
        waitFor { notifications().isNotEmpty() }
        val shown = notifications().single()
        assertEquals("New friend", shown.extras.getString("android.title"))
        assertEquals("Bob added you as a friend", shown.extras.getString("android.text"))

        // His chat opened and closed: the chat list shows again and is refreshed once more.
        tap("Bob")
        waitFor { "Message" in host.texts() }
        tapLast("Back") // the chat's own (the first is the app bar's)
        waitFor { "Bob" in host.texts() && "Message" !in host.texts() }
        host.advanceUntil(3_000) { false }
        assertEquals(1, notifications().size)
    }

    @Test
    fun withoutTheNotificationPermissionNothingIsNotified() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.POST_NOTIFICATIONS")
        bobIntroducesHimself()
        openChats()
        host.advanceUntil(3_000) { false }
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aGroupChatLoadsTheMessagesOfOtherMembersAsTheyArrive() {
        // A joined group of another admin: the messages of its members (sealed with the group's
        // key) load when it opens (through SecretRefreshCoroutine), and one posted later comes with
        // the next refresh (every 5 seconds).
        val key = SecretChatUtils.buildSecretLink("a group of another admin", "g")
        val link = "https://links.example/a/NUF6TXJ4VzVBNkdqazFETzZPSWhMdz09"
        fun postToGroup(text: String) = post("chat-send", mapOf("sender" to bob.first, "giver" to key,
            "secret" to SecretChatUtils.encryptAes("!SGH::${bob.first}::bob::Bob::\n$text", link)))
        postToGroup("Hello team")
        openChats(Friend(name = "News", key = key, description = "", channel = "Secret-Group-Server", link = link))
        PrefsStore.setPref("$key:join", "1")
        tap("News")
        waitFor(20_000) { "Hello team" in host.texts() }
        assertTrue("Bob" in host.texts())
        postToGroup("Meeting at ten")
        waitFor(20_000) { "Meeting at ten" in host.texts() }
        assertTrue("Hello team" in host.texts())
        @Suppress("DEPRECATION") controller.get().onBackPressed() // the group closed: its refresh stops
        host.advanceUntil(1_000) { "Message" !in host.texts() }
    }
}
