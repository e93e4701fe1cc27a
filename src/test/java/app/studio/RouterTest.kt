package app.studio

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.Command
import app.ui2.ElementItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.ui2.AppSettings
import app.ui2.ItemRelease
import app.ui2.UiState
import app.ui2.json
import ftp.UploadServer
import java.io.File
import java.nio.file.Files

/** The generated app's pages as the studio's play button runs them: element commands. */
class RouterTest : StudioHarness() {

    private fun button(text: String, name: String, vararg args: String) =
        ElementItem(type = "Button", text = text, onClick = mutableListOf(Command(name, args.toList())))

    /** The activity the last command started, as Robolectric records it (null when none). */
    private fun started(): Intent? = shadowOf(controller.get()).nextStartedActivity

    /** A button's "open" command shows the project's page of a type, drawn as its type is (a splash page: its text). */
    @Test
    fun commandOpensAPageOfAType() {
        openShop(
            AppPage(name = "Home", type = "Main", elements = listOf(button("Start", "open", "Splash"))),
            AppPage(name = "Intro", type = "Splash", splashText = "Welcome to Shop"),
        )
        tapPlay()
        tap("Start")
        waitFor { "Welcome to Shop" in host.texts() }
        assertEquals(1, AppState.getPageCount())
        assertEquals("Compose", AppState.title.value)
    }

    /** Buttons open a link, dial, copy, share and open another page of the project. */
    @Test
    fun elementCommandsStartTheirIntents() {
        openShop(
            AppPage(name = "Home", type = "Main", elements = listOf(
                button("Visit", "link", "https://shop.example/about"),
                button("Call us", "dial", "021555"),
                button("Copy code", "copy", "SAVE10"),
                button("Tell a friend", "share", "Shop is great"),
                button("See deals", "page", "Deals"),
            )),
            AppPage(name = "Deals", type = "Main", elements = listOf(ElementItem(type = "Text", text = "Half price today"))),
        )
        tapPlay()
        tap("Visit")
        waitFor { true }
        val view = started()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://shop.example/about", view.dataString)
        tap("Call us")
        waitFor { true }
        val dial = started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:021555", dial.dataString)
        tap("Copy code")
        waitFor { true }
        val clipboard = controller.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SAVE10", clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap("Tell a friend")
        waitFor { true }
        val share = started()!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        @Suppress("DEPRECATION")
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("Shop is great", sent.getStringExtra(Intent.EXTRA_TEXT))
        tap("See deals")
        waitFor { "Half price today" in host.texts() }
        assertEquals(1, AppState.getPageCount())
    }

    /** A command whose target is missing (no link, no photo given, an unknown command, a page the project lacks) starts nothing and the page stays. */
    @Test
    fun commandWithMissingTargetDoesNothing() {
        openShop(AppPage(name = "Home", type = "Main", elements = listOf(
            button("Visit", "link"),
            button("Photo", "photo"),
            button("Fly", "teleport", "moon"),
            button("Go nowhere", "page", "Moon"),
        )))
        tapPlay()
        val shown = AppState.getPageCount()
        for (label in listOf("Visit", "Photo", "Fly", "Go nowhere")) {
            tap(label)
            waitFor { label in host.texts() }
            assertNull(started())
        }
        assertEquals("Compose", AppState.title.value)
        assertEquals(shown, AppState.getPageCount())
    }

    /**
     * Opens the app link "/a/41" of the release 1.0 (3) that the server keeps as item 41, whose
     * project file the download host serves when [project] is given; runs [check] with the app started.
     */
    private fun openAppLink(project: UiState?, check: () -> Unit) {
        val uploads = UploadServer(Files.createTempDirectory("uploads").toFile())
        try {
            server.uploads = uploads.filesDir
            val release = json.encodeToString(ItemRelease.serializer(), ItemRelease(appName = "Shop", appVersion = "1.0", appVersionCode = 3))
            server.items[41] = mapOf("app" to "app.shop", "type" to "Release", "key" to "router-test-key", "secret" to release)
            if (project != null) File(uploads.home, "public_html/app/Shop-1.0-3.applin").apply { parentFile.mkdirs() }
                .writeText(json.encodeToString(UiState.serializer(), project))
            check()
        } finally {
            uploads.close()
        }
    }

    /** An app's link downloads its project file and runs it as the built app does: its page, whose button dials. */
    @Test
    fun projectOpenedByItsLinkRunsItsPages() {
        val shop = UiState(AppSettings(appId = "app.shop", appName = "Shop"), pages = listOf(
            AppPage(name = "Home", type = "Main", titleText = "Shop on the go", elements = listOf(button("Call us", "dial", "021555"))),
        ))
        openAppLink(shop) {
            start(link = "https://applin.example/a/41", shows = "Shop on the go")
            assertEquals("Compose", AppState.title.value)
            assertEquals(File(RuntimeEnvironment.getApplication().filesDir, "Shop-1.0-3.applin").readText(), json.encodeToString(UiState.serializer(), shop))
            tap("Call us")
            waitFor { true }
            assertEquals("tel:021555", started()!!.dataString)
        }
    }

    /** An app whose project file fails to download is not run: the studio stays. */
    @Test
    fun appWhoseFileFailsToDownloadIsNotRun() {
        openAppLink(null) {
            start(link = "https://applin.example/a/41")
            waitFor { "/app/Shop-1.0-3.applin -> 404" in server.calls }
            host.advance(300)
            assertNotEquals("Compose", AppState.title.value)
            assertNull(started())
        }
    }
}
