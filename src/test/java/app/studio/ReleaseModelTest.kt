package app.studio

import app.ui2.AppPage
import app.ui2.AppUtils
import app.ui2.PrefsStore
import ftp.UploadServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files

/**
 * The release upload (a release file stored on the upload host over FTP, then listed) and the activity
 * log (the release recorded on the server; the log screen behind the licence check that refuses).
 */
class ReleaseModelTest : StudioHarness() {
    private var uploads: UploadServer? = null

    @After
    fun closeUploads() {
        uploads?.close()
        System.clearProperty("app.upload")
    }

    /** The local upload host, taking files up to [quota] bytes, where the app's setting points. */
    private fun uploadHost(quota: Long = 20L * 1024 * 1024): UploadServer = UploadServer(Files.createTempDirectory("uploads").toFile(), quota).also {
        uploads = it
        server.uploads = it.filesDir
        System.setProperty("app.upload", it.address)
    }

    /**
     * Adds a release (the project file only) of the project Shop from its release screen, signed in
     * with the key [key] (null: the keys that the app made for a new user at its start).
     */
    private fun addRelease(key: String? = "release-test-key") {
        openShop(AppPage(name = "Home", type = "Main"))
        key?.let { PrefsStore.setPref("public", it) }
        scrollDown()
        tapRow("Project releases")
        tap("Add")
        waitFor { "Add a release" in host.texts() }
        tapLast("Add")
    }

    private fun releases() = server.items.values.filter { it["type"] == "Release" }

    @Test
    fun anAddedReleaseIsUploadedThenListed() {
        val host = uploadHost()
        addRelease()
        val served = File(host.home, "public_html/app/Shop-0.1-0.applin")
        waitFor(30_000) { "0.1 (0)" in this.host.texts() }
        assertTrue(served.isFile)
        val local = File(RuntimeEnvironment.getApplication().filesDir, served.name)
        assertEquals(local.readText(), served.readText())
        assertEquals(1, releases().size)
        // The listed release's file is fetched back from the host, as on another phone.
        val kept = local.readText()
        local.delete()
        tap("0.1 (0)")
        waitFor { "Get the project file" in this.host.texts() }
        waitFor { local.isFile }
        assertEquals(kept, local.readText())
    }

    @Test
    fun theReleaseIsRecordedInTheLogWhoseScreenStaysClosed() {
        uploadHost()
        addRelease()
        waitFor(30_000) { server.items.values.any { it["type"] == "Log" } }
        val log = server.items.values.first { it["type"] == "Log" }
        assertEquals("ui.applin", log["app"])
        assertTrue(AppUtils.decryptAes(log["secret"]!!), "New (app) Release." in AppUtils.decryptAes(log["secret"]!!))
        // The licence check refuses, so the menu offers no admin panel and its logs.
        controller.pause().stop().destroy()
        start(shows = "Projects")
        openMenu()
        waitFor { "Tickets" in host.texts() }
        assertTrue(server.calls.toString(), "/api/v1/license-check -> 403" in server.calls)
        assertFalse("Admin panel" in host.texts() || "Logs" in host.texts())
    }

    @Test
    fun aReleaseTheUploadHostRefusesIsNotListed() {
        val host = uploadHost(quota = 10)
        addRelease()
        waitFor(30_000) { "The upload failed: the upload host refused the file." in this.host.texts() }
        assertFalse(File(host.home, "public_html/app/Shop-0.1-0.applin").exists())
        assertTrue(releases().isEmpty())
        assertFalse("0.1 (0)" in this.host.texts())
    }

    /** A new user, whose keys no one has reset, adds a release: it goes out under the key pair made at the first start. */
    @Test
    fun aNewUsersReleaseGoesOutUnderTheKeysMadeAtTheStart() {
        uploadHost()
        addRelease(key = null)
        waitFor(30_000) { releases().isNotEmpty() }
        assertTrue(PrefsStore.getPref("private").isNotEmpty())
        assertEquals(PrefsStore.getPref("public"), releases().single()["key"])
    }
}
