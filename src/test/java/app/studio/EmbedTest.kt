package app.studio

import app.root.bundleKey
import app.ui2.AppPage
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.ElementItem
import app.ui2.PrefsStore
import app.ui2.UiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ui.applin.core.ApkRunner
import ui.applin.core.useResourceApkAsSource
import java.io.File

/**
 * A start of the app that the release build wrote for the project Shop. [EmbedRunner]
 * builds it once through the studio ([EmbedBuild]) and runs these tests from that APK, as a phone
 * runs the installed app: its package id (app.shop) and its assets (the config and its key).
 */
@RunWith(EmbedRunner::class)
class EmbedTest : StudioHarness() {
    private val apk get() = File(System.getProperty("app.embed.apk")!!)

    /** The studio's own state back for the test classes that follow in this process: no key, its package. */
    @After
    fun studioAgain() {
        bundleKey = ""
        AppState.setPackageName("ui.applin")
    }

    @Test
    fun embeddedStartShowsTheProjectsMainPage() {
        useResourceApkAsSource(apk)
        // A new process: no key yet (it comes from the APK) and the first page selected.
        bundleKey = ""
        AppState.setPageCount(0)
        start(shows = "Welcome to the Shop app")
        assertEquals("app.shop", RuntimeEnvironment.getApplication().packageName)
        assertEquals("Compose", AppState.title.value)
        assertFalse("About the shop" in host.texts()) // the main page, not the first
    }

    @Test
    fun configThatTheKeyCannotDecryptFallsBackToTheDefault() {
        useResourceApkAsSource(apk)
        // Not the build's key: the config can't be decrypted (a key of 9 bytes, which the cipher
        // refuses every time; a wrong 16-byte one fails the padding check all but once in 256).
        bundleKey = java.util.Base64.getEncoder().encodeToString("wrong key".toByteArray())
        start(shows = "Offline SDK inside the APK")
        assertEquals(1, AppState.getConfig().pages.size)
    }
}

/** Starts the tests of a class from the APK that [EmbedBuild] builds once (the system property app.embed.apk). */
class EmbedRunner(klass: Class<*>) : ApkRunner(klass) {
    override fun apk(): File {
        if (System.getProperty("app.embed.apk") == null) {
            val result = JUnitCore().run(EmbedBuild::class.java)
            check(result.wasSuccessful()) { result.failures.joinToString("\n") { it.trace } }
        }
        return File(System.getProperty("app.embed.apk")!!)
    }
}

/**
 * The release build of the project Shop (its main page the second of two) from the release
 * screen's dialog, as ReleaseBuildTest runs it; the APK written is kept as app.embed.apk.
 */
class EmbedBuild : StudioHarness() {
    @Test
    fun build() {
        useResourceApkAsSource()
        val pages = listOf(
            AppPage(name = "About", type = "Main", elements = listOf(ElementItem(type = "P", text = "About the shop"))),
            AppPage(name = "Home", type = "Main", elements = listOf(ElementItem(type = "P", text = "Welcome to the Shop app"))),
        )
        openShop(UiState(AppSettings(appId = "app.shop", appName = "Shop", mainPage = 1), pages = pages))
        PrefsStore.setPref("public", "embed-test-key")
        scrollDown()
        tapRow("Project releases")
        tap("Add")
        tap("An Android APK file")
        tapLast("Add")
        waitFor(60_000) { "Get the APK file" in host.texts() }
        val apk = File.createTempFile("embed-", ".apk").apply { deleteOnExit() }
        File(RuntimeEnvironment.getApplication().filesDir, "app.shop-0.1-0.apk").copyTo(apk, overwrite = true)
        System.setProperty("app.embed.apk", apk.path)
    }
}
