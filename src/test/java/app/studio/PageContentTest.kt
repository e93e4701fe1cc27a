package app.studio

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.PrefsStore
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

/** A page's content through the real MainActivity: the Markdown page, the generated page, the Android build options. */
class PageContentTest : StudioHarness() {
    @After
    fun forgetPlan() {
        AppState.loggedIn.value = false
    }

    private fun savedPages() =
        json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), PrefsStore.getPref("projects")).single().ui.pages

    @Test
    fun markdownPageIsEditedRenderedAndSeenAfterARestart() {
        openShop(AppPage(name = "Home", type = "Main"), AppPage(name = "Doc", type = "MarkDown"))
        tap("All pages")
        tap("Page 1 (Doc)")
        waitFor { "Generate the page" in host.texts() }
        host.typeText("Hello **bold** and *it*")
        // Rendered: the bold and italic markers are gone; the text is saved as typed.
        waitFor { "Hello bold and it" in host.texts() }
        waitFor { savedPages()[1].markDownText == "Hello **bold** and *it*" }
        controller.pause().stop().destroy()

        start(shows = "Projects")
        tap("Projects")
        tap("Shop")
        tap("All pages")
        tap("Page 1 (Doc)")
        waitFor { "Hello bold and it" in host.texts() }
    }

    @Test
    fun promptBecomesThePageAndAnEmptyPromptOrAnAnswerThatIsNoPageSavesNothing() {
        openShop(AppPage(name = "Home", type = "Main"))
        tap("All pages")
        tap("Page 0 (Home) - Main page")
        // The generation is a part of the premium plan: without one, its button asks for it.
        tap("Generate the page")
        waitFor { "This part needs premium." in host.texts() }
        tapLast("Close")
        AppState.loggedIn.value = true
        // An empty prompt asks for one and calls nothing.
        tap("Generate the page")
        tapLast("Generate")
        waitFor { "Write a prompt first." in host.texts() }
        assertTrue(server.prompts.isEmpty())
        tapLast("Close")

        // The prompt's words become the page's elements, saved.
        host.typeText("Fresh bread every morning", "Prompt")
        tapLast("Generate")
        waitFor { "morning" in host.texts() && "Write a prompt first." !in host.texts() }
        waitFor { savedPages()[0].elements.size == 4 }
        assertEquals(listOf("Fresh bread every morning"), server.prompts)

        // A question is answered with a sentence, which is no page: the user is told, nothing is saved.
        tap("Generate the page")
        host.typeText("Is it fresh?", "Prompt")
        tapLast("Generate")
        waitFor { "The answer is not a page's element list" in host.texts() }
        assertEquals(2, server.prompts.size)
        assertEquals(4, savedPages()[0].elements.size)
    }

    /** Whether the radio button or box beside [label] is on. */
    private fun isOn(label: String): Boolean {
        val row = host.nodes().last { host.textsOf(it) == listOf(label) }.parent!!
        return row.children.any {
            it.config.getOrNull(SemanticsProperties.Selected) == true || it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On
        }
    }

    /** The project's release dialog (for a signed-in user) opens the build options. */
    private fun openBuildOptions() {
        scrollDown()
        tapRow("Project releases")
        tapLast("Add")
        tap("Build options")
        waitFor { "Without in-app payment" in host.texts() }
    }

    @Test
    fun buildOptionsAreSavedAndSeenAfterARestart() {
        openShop(AppPage(name = "Home", type = "Main"))
        PrefsStore.setPref("public", "user-key") // signed in: the user's keys are kept
        openBuildOptions()
        tap("Myket")
        tap("Android permissions")
        tap("Asked at start") // the Internet permission, asked for at the app's start
        tap("Android architecture")
        tap("x86")
        tap("SDK")
        tap("Online web SDK (a lighter APK)")
        waitFor { PrefsStore.getPref("build:app.shop:sdk") == "onWebSdk" }
        assertEquals("0", PrefsStore.getPref("build:app.shop:abi:x86"))
        assertEquals("2", PrefsStore.getPref("build:app.shop:perm:INTERNET"))
        assertTrue(PrefsStore.getPref("projects"), "\"AppMarket\":\"Myket\"" in PrefsStore.getPref("projects"))
        controller.pause().stop().destroy()

        start(shows = "Projects")
        tap("Projects")
        tap("Shop")
        openBuildOptions()
        assertTrue(isOn("Myket") && !isOn("Without in-app payment"))
        tap("Android permissions")
        waitFor { "Asked at start" in host.texts() }
        assertTrue(isOn("Asked at start") && isOn("Declared"))
        tap("Android architecture")
        waitFor { "x86" in host.texts() }
        assertTrue(!isOn("x86") && isOn("x86_64"))
        tap("SDK")
        waitFor { "Offline SDK inside the APK" in host.texts() }
        assertTrue(isOn("Online web SDK (a lighter APK)"))
    }
}
