package app.studio

import app.chat.Friend
import app.chat.MediaState
import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.PrefsStore
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The generated app's chat page through ContentRouter, as the studio's play button runs it. */
class RouterChatTest : StudioHarness() {

    @Test
    fun aChatPageAsksForTheLoginThenShowsTheChats() {
        MediaState.mediaType.value = "" // a new process: the chat list, no chat open
        AppState.friends.clear()
        mail.MailServer().use { mails ->
            System.setProperty("app.mail", mails.address)
            try {
                openShop(AppPage(name = "Talk", type = "Chat"))
                // Kept before the play button: the friend the chat list shows.
                PrefsStore.setPref("friends", json.encodeToString(ListSerializer(Friend.serializer()), listOf(Friend(name = "Bob", key = "https://links.example/k/Qk9C"))))
                tapPlay()
                // Not logged in: the chat page asks for the login first.
                waitFor { "Log in to your account with your e-mail address." in host.texts() }
                host.typeText("sara@mail.example", "E-mail")
                tap("Next")
                assertTrue(mails.waitFor(1))
                host.typeText(mail.MailServer.code(mails.received.single())!!, "Code")
                tap("Log in")
                waitFor { "You are logged in." in host.texts() }
                tapLast("Close")
                // Logged in: the page shows the chat list; a tap on a friend opens the chat with them.
                tap("Bob")
                waitFor { "Message" in host.texts() }
                assertEquals("chat", MediaState.mediaType.value)
                assertEquals("Compose", AppState.title.value)
            } finally {
                System.clearProperty("app.mail")
            }
        }
    }
}
