package app.studio

import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.ItemRelease
import app.ui2.PrefsStore
import app.ui2.UiState
import ftp.UploadServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.nio.file.Files

/** The release screen's list of the user's releases, a release card's menu and its file's download. */
class ReleaseTest : StudioHarness() {
    private val uploads = UploadServer(Files.createTempDirectory("uploads").toFile())

    @After
    fun closeUploads() = uploads.close()

    /** Publishes the release [version] ([code]) of app.shop for the user's key, as the release dialog sends it. */
    private fun publish(version: String, code: Int) {
        val secret = AppUtils.json.encodeToString(ItemRelease.serializer(), ItemRelease(appName = "Shop", appVersion = version, appVersionCode = code))
        val form = mapOf("app" to "app.shop", "type" to "Release", "key" to "release-test-key", "secret" to secret)
            .entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val connection = URI("${server.url}/api/v1/item-new").toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    /** Opens the signed-in project Shop's release screen, which lists releases 0.1 (1) and 0.2 (2). */
    private fun openReleases() {
        server.uploads = uploads.filesDir
        publish("0.1", 1)
        publish("0.2", 2)
        openShop(AppPage(name = "Home", type = "Main"))
        PrefsStore.setPref("public", "release-test-key")
        scrollDown()
        tapRow("Project releases")
        waitFor { "0.1 (1)" in host.texts() && "0.2 (2)" in host.texts() }
    }

    /** The release file of [version] ([code]) as the card looks for it in the app's files directory. */
    private fun releaseFile(version: String, code: Int) =
        File(RuntimeEnvironment.getApplication().filesDir, "${AppState.buildUiState().app.name}-$version-$code.applin")

    @Test
    fun releasesListedAndOneDownloadedFromItsMenu() {
        openReleases()
        val file = releaseFile("0.2", 2)
        val served = File(uploads.home, "public_html/app/${file.name}").apply { parentFile.mkdirs() }
        served.writeText(AppUtils.json.encodeToString(UiState.serializer(), AppState.buildUiState()))
        tap("0.2 (2)")
        waitFor { "Get the project file" in host.texts() }
        waitFor { file.isFile }
        assertEquals(served.readText(), file.readText())
        // Merged into the open project once the question is confirmed.
        tap("Merge into the current project")
        tapLast("Merge")
        waitFor { "This version was merged." in host.texts() }
    }

    @Test
    fun aReleaseTheServerLacksIsNotDownloaded() {
        openReleases()
        val file = releaseFile("0.1", 1)
        tap("0.1 (1)")
        waitFor { "Get the project file" in host.texts() }
        waitFor { "/app/${file.name} -> 404" in server.calls }
        assertFalse(file.exists())
        assertTrue("0.2 (2)" in host.texts())
    }
}
