package app.studio

import android.app.NotificationManager
import app.chat.Friend
import app.chat.SecretChatUtils
import app.ui2.PrefsStore
import app.ui2.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat's notifications and a group chat's refresh, as another user's app reaches this one through the server. */
class ChatNotifyTest : ChatHarness() {
    /** Bob's card as his app sends it to Alice (sealed for her key): a new friend for her chat list. */
    private fun bobIntroducesHimself() {
        val card = json.encodeToString(Friend.serializer(), Friend(name = "Bob", key = bob.first, last = ":new"))
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(card, alice.first)))
    }

    private fun notifications() = shadowOf(controller.get().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aPostedCardNotifiesOnceNotAgainOnTheNextRefresh() {
        // Bob's card reaches Alice's chat list: one notification "New friend"; the list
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
        tap("bi bi-arrow-left") // the chat bar's back
        waitFor { "Bob" in host.texts() && "Message" !in host.texts() }
        host.advanceUntil(3_000) { false }
        assertEquals(1, notifications().size)
    }

    @Test
    fun withoutTheNotificationPermissionNothingIsNotifiedButTheFriendIsListed() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.POST_NOTIFICATIONS")
        bobIntroducesHimself()
        openChats()
        waitFor(20_000) { "Bob" in host.texts() }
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
        // Both rows in one frame: the frame in which the list grows can hold only the row it recomposed (the
        // earlier row's new place comes into the screen's tree a frame later), and a refresh that lost it never shows both.
        waitFor(20_000) { "Meeting at ten" in host.texts() && "Hello team" in host.texts() }
        // Back returns to the list (the group closed: its refresh stops; it once only emptied the group's list,
        // whose next refresh kept it as the group's history), and the group opens again with its messages.
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        waitFor { "Message" !in host.texts() && "News" in host.texts() }
        tap("News")
        waitFor(20_000) { "Meeting at ten" in host.texts() && "Hello team" in host.texts() }
    }
}
