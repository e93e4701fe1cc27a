package app.studio

import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.ElementItem
import app.ui2.PrefsStore
import ftp.UploadServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.file.Files

/** Faults that the start command's runs of the generated app showed. */
class StartRunsTest : StudioHarness() {
    private var uploads: UploadServer? = null

    @After
    fun closeUploads() {
        uploads?.close()
        System.clearProperty("app.upload")
    }

    /**
     * A release added from the studio is uploaded under the app's name ("Shop-0.1-0.applin"),
     * and its link "/a/<id>" downloads that file and runs the project.
     */
    @Test
    fun anAddedReleaseRunsFromItsAppLink() {
        uploads = UploadServer(Files.createTempDirectory("uploads").toFile()).also {
            server.uploads = it.filesDir
            System.setProperty("app.upload", it.address)
        }
        openShop(AppPage(name = "Home", type = "Main", elements = listOf(ElementItem(type = "Text", text = "Shop on the go"))))
        PrefsStore.setPref("public", "start-runs-key")
        scrollDown()
        tapRow("Project releases")
        tap("Add")
        waitFor { "Add a release" in host.texts() }
        tapLast("Add")
        waitFor(30_000) { server.items.values.any { it["type"] == "Release" } }
        val id = server.items.entries.single { it.value["type"] == "Release" }.key
        controller.pause().stop().destroy()
        start(link = "https://applin.example/a/$id", shows = "Shop on the go")
        assertEquals("Compose", AppState.title.value)
    }
}
