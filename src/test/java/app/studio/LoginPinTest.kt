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
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The account's login (F1) and PIN lock (F4) of issue 13, through the real MainActivity. */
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

    @Test
    fun aPinSetInTheMenuLocksTheNextStartAndOnlyThatPinUnlocks() {
        // F4: the PIN is set on the menu's PIN page and kept as a SHA-512 digest.
        startWith("public" to keyA, "projects" to shop, shows = "Projects")
        tap("Menu")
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
        // F4: the panic PIN at the lock empties the prefs (projects, PINs) and makes a new key pair.
        startWith(
            "public" to keyA, "projects" to shop,
            "pin" to SecretChatUtils.sha512Hex("1234"), "destroyPin" to SecretChatUtils.sha512Hex("9999"),
            shows = "Enter your PIN",
        )
        unlockWith("9999")
        waitFor { "No projects yet" in host.texts() }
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
