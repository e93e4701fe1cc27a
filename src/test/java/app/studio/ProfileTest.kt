package app.studio

import app.ui2.PrefsStore
import app.ui2.Pref
import app.ui2.json
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The user name's claim (issue 13, F2: ProfileActions kinds 4 and 6, ActionHandler2 kind 8) beyond AccountTest's paths. */
class ProfileTest : StudioHarness() {
    private val keyA = "https://links.example/k/QUFBQQ"

    /** Starts with the saved prefs [prefs] and the menu's account group open. */
    private fun startWith(vararg prefs: Pair<String, String>) {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "prefs.json")
        file.writeText(json.encodeToString(Pref.serializer(), Pref(linkedMapOf("welcome" to "1", "locale" to "en", *prefs))))
        start()
        tap("Menu")
        tap("My account")
    }

    /** Opens the account entry [entry] (scrolled into view first), types [text] and confirms. */
    private fun submit(entry: String, text: String) {
        waitFor { entry in host.texts() }
        fun subtree(n: SemanticsNode): List<String> = host.textsOf(n) + n.children.flatMap(::subtree)
        repeat(10) {
            if (host.findText(entry) != null) return@repeat
            val list = host.nodes().last { SemanticsActions.ScrollBy in it.config && entry in subtree(it) }
            list.config[SemanticsActions.ScrollBy].action?.invoke(0f, host.height * 0.25f)
            host.advance(2)
        }
        tap(entry)
        host.typeText(text)
        tapLast(entry)
    }

    private fun toast(): String = ShadowToast.getTextOfLatestToast()?.toString().orEmpty()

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
}
