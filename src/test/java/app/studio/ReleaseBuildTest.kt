package app.studio

import android.os.Environment
import app.build.BinaryXml
import app.root.bundleKey
import app.ui2.AppPage
import app.ui2.PrefsStore
import archive.Archive
import com.android.apksig.ApkVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import ui.applin.core.useResourceApkAsSource
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The release build of a project's Android app file, from the release screen's dialog. The
 * app's own APK is the resource APK aapt makes (binary manifest), with native code for the four
 * architectures added, as PackageManager reports it.
 */
class ReleaseBuildTest : StudioHarness() {
    private val abis = listOf("armeabi-v7a", "arm64-v8a", "x86_64", "x86")

    /** The app's own APK: the aapt resource APK with a native library for each architecture. */
    private fun ownApk(): File {
        val apk = File(RuntimeEnvironment.getApplication().cacheDir, "own.apk")
        useResourceApkAsSource().copyTo(apk, overwrite = true)
        val archive = Archive.read(apk)
        abis.forEach { archive.put("lib/$it/libapp.so", "native $it".toByteArray()) }
        archive.write(apk)
        return useResourceApkAsSource(apk)
    }

    /** Opens the project Shop (app.shop, one page) signed in, and its release screen's dialog. */
    private fun openReleaseDialog() {
        ownApk()
        openShop(AppPage(name = "Home", type = "Main"))
        PrefsStore.setPref("public", "release-test-key")
        scrollDown()
        tapRow("Project releases")
        tap("Add")
        waitFor { "Add a release" in host.texts() }
    }

    /** Asks for an APK release and waits for its four stages; returns the APK written. */
    private fun buildApk(): File {
        tap("An Android APK file")
        tapLast("Add")
        waitFor { "Signing the APK" in host.texts() }
        waitFor(60_000) { "Get the APK file" in host.texts() }
        val apk = File(RuntimeEnvironment.getApplication().filesDir, "app.shop-0.1-0.apk")
        assertTrue(apk.isFile)
        val result = ApkVerifier.Builder(apk).build().verify()
        assertTrue(result.errors.toString(), result.isVerified)
        return apk
    }

    @Test
    fun apkBuiltSignedWithPackageIdAndConfig() {
        openReleaseDialog()
        val archive = Archive.read(buildApk())
        assertEquals("app.shop", BinaryXml(archive["AndroidManifest.xml"]!!.data).packageName)
        // The config asset, in the layout the built app reads on start: name, IV, AES data.
        val bundle = archive["assets/ApplinUI"]!!.data
        assertEquals("Applin", String(bundle, 1, bundle[0].toInt()))
        val ivStart = bundle[0] + 2 + bundle[bundle[0] + 1]
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(java.util.Base64.getDecoder().decode(bundleKey), "AES"), IvParameterSpec(bundle.copyOfRange(ivStart, ivStart + 16)))
        val config = String(cipher.doFinal(bundle.copyOfRange(ivStart + 16, bundle.size)))
        assertTrue(config, "\"AppID\":\"app.shop\"" in config && "Home" in config)
        // Every architecture is ticked by default, so their native code stays.
        abis.forEach { assertTrue(it, archive["lib/$it/libapp.so"] != null) }
        // The APK is saved to Downloads.
        tap("Get the APK file")
        waitFor { "File saved" in host.texts() }
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app.shop-0.1-0.apk").isFile)
    }

    @Test
    fun everyArchitectureExcludedStripsTheirNativeCode() {
        openReleaseDialog()
        tap("Build options")
        tap("Android architecture")
        abis.forEach { tap(it) }
        tap("Close")
        waitFor { "Add a release" in host.texts() }
        val archive = Archive.read(buildApk())
        assertFalse(archive.entries.keys.toString(), archive.entries.keys.any { it.startsWith("lib/") })
        assertEquals("app.shop", BinaryXml(archive["AndroidManifest.xml"]!!.data).packageName)
    }
}
