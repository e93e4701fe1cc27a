package app.studio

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
import org.robolectric.shadows.ShadowToast
import app.chat.Keys
import android.content.ClipboardManager
import java.io.File

/** The account through the real MainActivity's menu ("My account") and the server stand-in's users. */
class AccountTest : StudioHarness() {
    private val keyA = "https://links.example/k/QUFBQQ"
    private val keyB = "https://links.example/k/QkJCQg"

    /** Starts with the saved prefs [prefs] (the user's keys ...), a private key kept beside the public one unless [prefs] give it. */
    private fun startWith(vararg prefs: Pair<String, String>) {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "prefs.json")
        file.writeText(json.encodeToString(Pref.serializer(), Pref(linkedMapOf("welcome" to "1", "locale" to "en", "private" to "kept-private-key", *prefs))))
        start()
        openMenu()
        tap("My account")
    }

    /** Stops the app and starts it again on the prefs it left, with the menu's account group open. */
    private fun restart() {
        controller.pause().stop().destroy()
        AppState.title.value = "" // a new process: the studio shows after the splash again
        start()
        openMenu()
        tap("My account")
    }

    /** Taps the entry [entry], scrolled into view first (in short steps) where it lies below the screen. */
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

    /** The text of the last toast shown, "" when none. */
    private fun toast(): String = ShadowToast.getTextOfLatestToast()?.toString().orEmpty()

    /** Opens the account entry [entry], types [text] into its field and confirms (the dialog's button bears the entry's name). */
    private fun submit(entry: String, text: String) {
        entry(entry)
        host.typeText(text)
        tapLast(entry)
    }

    @Test
    fun userNameAndNicknameAreSetAndSeenAfterASecondStart() {
        // The user name is filed on the server under its hash with the user's key, and kept lower-cased.
        startWith("public" to keyA)
        submit("Set username", "@Alice_1")
        waitFor { PrefsStore.getPref("username") == "@alice_1" }
        assertEquals(keyA, server.users.values.single())
        waitFor { toast() == "The username is set." }
        tap("Cancel") // the username's form stays open after the name is set
        submit("Set your name", "Alice")
        waitFor { PrefsStore.getPref("nickname") == "Alice" }

        restart()
        waitFor { "Alice" in host.texts() }
        entry("Set username")
        waitFor { "@alice_1" in host.texts() }
    }

    @Test
    fun aUserNameTheServerFilesForTheUsersOwnKeyIsClaimedAgain() {
        // The server already holds the name for this user's key (kept prefs lost, the keys restored):
        // user-get answers the user's own key, so the name is not taken but set again and kept.
        startWith("public" to keyA)
        submit("Set username", "@dave_1")
        waitFor { PrefsStore.getPref("username") == "@dave_1" }
        tap("Cancel")
        PrefsStore.setPref("username", "")
        ShadowToast.reset()

        submit("Set username", "@Dave_1")
        waitFor { PrefsStore.getPref("username") == "@dave_1" }
        waitFor { toast() == "The username is set." }
        assertEquals(keyA, server.users.values.single())
    }

    @Test
    fun aUserNameTakenByAnotherKeyOrNotValidIsRefused() {
        startWith("public" to keyB)
        submit("Set username", "@bob_22")
        waitFor { PrefsStore.getPref("username") == "@bob_22" }
        tap("Cancel")

        // A second user (another key) asks for the same name, in other letter case.
        PrefsStore.setPref("public", keyA)
        PrefsStore.setPref("username", "")
        submit("Set username", "@Bob_22")
        waitFor { toast() == "This username is taken." }
        host.typeText("@ab")
        tapLast("Set username")
        waitFor { toast() == "This username is not valid." }
        assertEquals("", PrefsStore.getPref("username"))
        assertEquals(keyB, server.users.values.single())
    }

    @Test
    fun keysAreResetAndTheServerNameFollowsTheNewKey() {
        // The keys are backed up (a JSON on the clipboard), reset (the old public key is kept as
        // "public.bak" and the name the server holds moves to the new key) and restored from the backup.
        startWith("public" to keyA, "private" to keyB)
        submit("Set username", "@carol")
        waitFor { server.users.values.singleOrNull() == keyA }
        tap("Cancel")
        entry("Reset keys")
        tap("Back up the keys")
        waitFor { toast() == "The keys backup is copied." }
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        val backup = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertEquals(Keys(keyA, keyB), json.decodeFromString(Keys.serializer(), backup))

        tapLast("Reset keys")
        waitFor { PrefsStore.getPref("public").let { it.isNotEmpty() && it != keyA } }
        val newKey = PrefsStore.getPref("public")
        assertEquals(keyA, PrefsStore.getPref("public.bak"))
        assertNotEquals(keyB, PrefsStore.getPref("private"))
        waitFor { server.users.values.single() == newKey }
        assertEquals("@carol", PrefsStore.getPref("username"))

        restart()
        entry("My key")
        waitFor { newKey in host.texts() }

        // Restored from the backup: the first keys are the user's again.
        tap("Back")
        entry("Reset keys")
        tap("Restore the keys")
        host.typeText(backup)
        tapLast("Restore")
        waitFor { PrefsStore.getPref("public") == keyA }
        assertEquals(keyB, PrefsStore.getPref("private"))
    }

    @Test
    fun aBackupThatDoesNotParseLeavesTheKeys() {
        startWith("public" to keyA, "private" to keyB)
        entry("Reset keys")
        tap("Restore the keys")
        host.typeText("{not a backup")
        tapLast("Restore")
        host.advance(10)
        assertEquals(keyA, PrefsStore.getPref("public"))
        assertEquals(keyB, PrefsStore.getPref("private"))
    }

    @Test
    fun pinAndPanicPinAreKeptAsDigestsAndMustDiffer() {
        // The PIN and the panic PIN are kept as SHA-512 digests, never as typed.
        startWith("public" to keyA)
        entry("Set a PIN")
        host.typeText("1234", "PIN")
        host.typeText("1234", "Panic PIN (wipes the data)")
        entry("Save")
        waitFor { "The PIN and the panic PIN must differ." in host.texts() }
        tapLast("Close") // the app's notice over the page
        assertEquals("", PrefsStore.getPref("pin"))
        host.typeText("9999", "Panic PIN (wipes the data)")
        entry("Save")
        waitFor { "The PIN is saved." in host.texts() }
        tapLast("Close")
        val pin = PrefsStore.getPref("pin")
        assertEquals(128, pin.length)
        assertNotEquals(pin, PrefsStore.getPref("destroyPin"))

        restart()
        assertEquals(pin, PrefsStore.getPref("pin"))
    }
}
