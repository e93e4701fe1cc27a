package app.studio

import app.chat.SecretChatUtils
import app.ui2.AppState
import app.ui2.Pref
import app.ui2.PrefsStore
import app.ui2.json
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The account's login and PIN lock, through the real MainActivity. */
class LoginPinTest : StudioHarness() {
    private val keyA = "https://links.example/k/QUFBQQ"
    private val shop = "[{\"id\":\"Shop\",\"ui\":{\"AppSettings\":{\"AppID\":\"app.shop\",\"AppName\":\"Shop\"}}}]"

    /** Starts with the saved prefs [prefs] and waits for [shows]. */
    private fun startWith(vararg prefs: Pair<String, String>, shows: String) {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "prefs.json")
        file.writeText(json.encodeToString(Pref.serializer(), Pref(linkedMapOf("welcome" to "1", "locale" to "en", *prefs))))
        AppState.offlineMode.value = false // a fresh process has not been unlocked
        AppState.description.value = ""
        start(shows = shows)
    }

    /** Stops the app and starts it again as a new process would (not unlocked, no last screen), waiting for [shows]. */
    private fun restart(shows: String) {
        controller.pause().stop().destroy()
        AppState.title.value = ""
        AppState.offlineMode.value = false
        start(shows = shows)
    }

    /** Taps the menu entry [entry], scrolled into view first (in short steps) where it lies below the screen. */
    private fun entry(entry: String) {
        waitFor { entry in host.texts() }
        fun subtree(n: SemanticsNode): List<String> = host.textsOf(n) + n.children.flatMap(::subtree)
        repeat(10) {
            if (host.findText(entry) != null) return@repeat
            val list = host.nodes().last { SemanticsActions.ScrollBy in it.config && entry in subtree(it) }
            list.config[SemanticsActions.ScrollBy].action?.invoke(0f, host.height * 0.25f)
            host.advance(2)
        }
        tap(entry)
    }

    /** Types [pin] at the lock and taps Unlock. */
    private fun unlockWith(pin: String) {
        host.typeText(pin, "PIN")
        tap("Unlock")
    }

    /** Opens the chat from the menu ("Online support"), which asks for the login first. */
    private fun openChat() {
        openMenu()
        scrollDown()
        tap("Online support")
    }

    @Test
    fun theLoginMailsACodeAndOnlyThatCodeLogsIn() {
        mail.MailServer().use { mails ->
            System.setProperty("app.mail", mails.address)
            try {
                // The chat asks for the login; an address that isn't one is refused and mails nothing.
                startWith("public" to keyA, shows = "No projects yet")
                openChat()
                waitFor { "Log in to your account with your e-mail address." in host.texts() }
                host.typeText("sara-at-mail", "E-mail")
                tap("Next")
                waitFor { "This e-mail address is not valid." in host.texts() }
                tapLast("Close")
                assertEquals(0, mails.received.size)

                // The code is mailed over SMTP (the app's own mail classes) to the address typed.
                host.typeText("Sara@Mail.example", "E-mail")
                tap("Next")
                assertTrue(mails.waitFor(1))
                val message = mails.received.single()
                assertEquals("Sara@Mail.example", message.allRecipients.single().toString())
                assertEquals("Demoapp Verification Code", message.subject)
                val code = mail.MailServer.code(message)!!
                waitFor { "Type the code we mailed to you." in host.texts() }

                // Another code is refused and logs nobody in; the mailed one logs in, keeping the address lower-cased.
                host.typeText(if (code == "123456") "654321" else "123456", "Code")
                tap("Log in")
                waitFor { "This code is not right." in host.texts() }
                tapLast("Close")
                assertEquals("", PrefsStore.getPref("email"))
                host.typeText(code) // the code field, whose "Code" shows only while it is empty
                tap("Log in")
                waitFor { "You are logged in." in host.texts() }
                tapLast("Close")
                assertEquals("sara@mail.example", PrefsStore.getPref("email"))
                waitFor { "Log in" !in host.texts() && "Online support" in host.texts() }

                // A second start: still logged in, the chat opens without the login.
                restart(shows = "No projects yet")
                openChat()
                waitFor { "Online support" in host.texts() }
                assert("Log in to your account with your e-mail address." !in host.texts())
            } finally {
                System.clearProperty("app.mail")
            }
        }
    }

    @Test
    fun aPinSetInTheMenuLocksTheNextStartAndOnlyThatPinUnlocks() {
        // The PIN is set on the menu's PIN page and kept as a SHA-512 digest.
        startWith("public" to keyA, "projects" to shop, shows = "Projects")
        openMenu()
        tap("My account")
        entry("Set a PIN")
        host.typeText("1234", "PIN")
        host.typeText("9999", "Panic PIN (wipes the data)")
        entry("Save")
        waitFor { "The PIN is saved." in host.texts() }
        assertEquals(SecretChatUtils.sha512Hex("1234"), PrefsStore.getPref("pin"))
        assertEquals(SecretChatUtils.sha512Hex("9999"), PrefsStore.getPref("destroyPin"))

        // The next start is locked; a wrong PIN is refused and the lock stays.
        restart(shows = "Enter your PIN")
        unlockWith("1111")
        waitFor { "This PIN is not right." in host.texts() }
        assert("Projects" !in host.texts())
        unlockWith("1234")
        waitFor { "Projects" in host.texts() }

        // Locked again at a second start, and the data is still there behind it.
        restart(shows = "Enter your PIN")
        unlockWith("1234")
        waitFor { "Projects" in host.texts() }
        assertEquals(shop, PrefsStore.getPref("projects"))
    }

    @Test
    fun thePanicPinWipesTheDataAndMakesNewKeys() {
        // The panic PIN at the lock empties the prefs (projects, PINs) and makes a new key pair.
        startWith(
            "public" to keyA, "projects" to shop,
            "pin" to SecretChatUtils.sha512Hex("1234"), "destroyPin" to SecretChatUtils.sha512Hex("9999"),
            shows = "Enter your PIN",
        )
        unlockWith("9999")
        waitFor { "Enter your PIN" !in host.texts() && PrefsStore.getPref("pin").isEmpty() }
        assertEquals("", PrefsStore.getPref("projects"))
        assertEquals("", PrefsStore.getPref("pin"))
        assertNotEquals("", PrefsStore.getPref("private"))
        assertNotEquals(keyA, PrefsStore.getPref("public"))

        // A second start: no lock any more, and the data stays wiped (the welcome page shows again).
        val key = PrefsStore.getPref("public")
        restart(shows = "Start")
        assertEquals(key, PrefsStore.getPref("public"))
    }
}
