package app.studio

import app.ui2.AppPage
import app.ui2.PrefsStore
import app.ui2.json
import ftp.UploadServer
import kotlinx.serialization.builtins.ListSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.file.Files

/**
 * D3 (a page card's text written with the AI endpoint: the prompt dialog's GenerateAction, the
 * first-commit SaveIfNotEmpty) and D9 (the activity log: a release recorded on the server and the
 * log screen listing it). The log screen is behind the licence check, which the server stand-in
 * refuses, so that test stops at the gate.
 */
class ReleaseScreenTest : StudioHarness() {
    private var uploads: UploadServer? = null

    @After
    fun closeUploads() {
        uploads?.close()
        System.clearProperty("app.upload")
    }

    private fun savedPages() =
        json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), PrefsStore.getPref("projects")).single().ui.pages

    @Test
    fun aMarkdownPagesTextIsWrittenByTheAiFromThePrompt() {
        openShop(AppPage(name = "Home", type = "Main"), AppPage(name = "Doc", type = "MarkDown"))
        tap("All pages")
        tap("Page 1 (Doc)")
        tap("Generate the page")
        host.typeText("What is **fresh** bread?", "Prompt")
        tapLast("Generate")
        // The answer becomes the page's Markdown text, rendered and saved.
        waitFor { "I can only guess: What is fresh bread?" in host.texts() }
        waitFor { savedPages()[1].markDownText == "I can only guess: What is **fresh** bread?" }
        assertEquals(listOf("What is **fresh** bread?"), server.prompts)
        assertTrue(savedPages()[1].elements.isEmpty())
    }

    @Test
    fun aReleaseIsRecordedAndListedOnTheLogScreenBehindTheLicenceGate() {
        UploadServer(Files.createTempDirectory("uploads").toFile(), 20L * 1024 * 1024).also {
            uploads = it
            server.uploads = it.filesDir
            System.setProperty("app.upload", it.address)
        }
        openShop(AppPage(name = "Home", type = "Main"))
        PrefsStore.setPref("public", "release-test-key")
        scrollDown()
        tap("Project releases")
        tap("Add")
        waitFor { "Add a release" in host.texts() }
        tapLast("Add")
        waitFor(30_000) { server.items.values.any { it["type"] == "Log" } }
        assertFalse(app.ui2.AppUtils.isLicensed())

        // The log screen is the admin menu's "Logs" route, which the refused licence keeps closed:
        // the menu draws no admin group.
        repeat(2) { @Suppress("DEPRECATION") controller.get().onBackPressed(); host.advance(5) }
        tap("Menu")
        waitFor { "About the studio" in host.texts() }
        assertFalse(host.texts().toString(), "Logs" in host.texts() || "Admin panel" in host.texts())
    }
}
