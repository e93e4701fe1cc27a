package app.studio

import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.PrefsStore
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

/**
 * The prompt dialog of the page card (`ReleaseCardContent`)
 * generates the page at its index with the AI endpoint (SaveIfNotEmpty), for a
 * user with a premium plan; a Markdown page gets the answer as its text.
 */
class ReleaseScreenTest : StudioHarness() {
    @After
    fun forgetPlan() {
        AppState.loggedIn.value = false
    }

    private fun savedPages() =
        json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), PrefsStore.getPref("projects")).single().ui.pages

    @Test
    fun aMarkdownPagesTextIsWrittenByTheAiFromThePrompt() {
        openShop(AppPage(name = "Home", type = "Main"), AppPage(name = "Doc", type = "MarkDown"))
        tap("All pages")
        tap("Page 1 (Doc)")
        AppState.loggedIn.value = true
        tap("Generate the page")
        host.typeText("What is **fresh** bread?", "Prompt")
        tapLast("Generate")
        // The answer becomes the page's Markdown text, rendered and saved.
        waitFor { "I can only guess: What is fresh bread?" in host.texts() }
        waitFor { savedPages()[1].markDownText == "I can only guess: What is **fresh** bread?" }
        assertEquals(listOf("What is **fresh** bread?"), server.prompts)
        assertTrue(savedPages()[1].elements.isEmpty())
    }
}
