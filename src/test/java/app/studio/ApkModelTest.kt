package app.studio

import app.ui2.AppPage
import app.ui2.PrefsStore
import archive.Archive
import com.android.apksig.ApkVerifier
import com.reandroid.apk.ApkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import ui.applin.core.useResourceApkAsSource
import java.io.File

/**
 * The release build through the binary XML / resource table model (ARSCLib): it rewrites the
 * app's own APK as an ApkModule, so the signed APK's manifest, read back through ARSCLib,
 * carries the project's package id and app name; an APK whose manifest isn't
 * binary XML is refused on the build page.
 */
class ApkModelTest : StudioHarness() {
    private val apkFile get() = File(RuntimeEnvironment.getApplication().filesDir, "app.shop-0.1-0.apk")

    /** The app's own APK is the aapt resource APK, its manifest replaced by [manifest] where given. */
    private fun buildFrom(manifest: ByteArray? = null) {
        val apk = File(RuntimeEnvironment.getApplication().cacheDir, "own.apk")
        useResourceApkAsSource().copyTo(apk, overwrite = true)
        if (manifest != null) Archive.read(apk).apply { put("AndroidManifest.xml", manifest) }.write(apk)
        useResourceApkAsSource(apk)
        openShop(AppPage(name = "Home", type = "Main"))
        PrefsStore.setPref("public", "release-test-key")
        scrollDown()
        tapRow("Project releases")
        tap("Add")
        waitFor { "Add a release" in host.texts() }
        tap("An Android APK file")
        tapLast("Add")
        waitFor { "Signing the APK" in host.texts() }
    }

    @Test
    fun builtApkReadsBackWithProjectPackageAndName() {
        buildFrom()
        waitFor(60_000) { "Get the APK file" in host.texts() }
        assertTrue(ApkVerifier.Builder(apkFile).build().verify().isVerified)
        val module = ApkModule.loadApkFile(apkFile)
        try {
            assertEquals("app.shop", module.androidManifest.packageName)
            assertEquals("Shop", module.androidManifest.applicationLabelString)
        } finally {
            module.close()
        }
    }

    @Test
    fun apkWithUnreadableManifestIsRefused() {
        buildFrom(manifest = "not a binary manifest".toByteArray())
        waitFor(60_000) { host.texts().any { it.startsWith("The APK's manifest can't be read") } }
        assertFalse("Get the APK file" in host.texts())
        assertFalse(apkFile.exists())
    }
}
