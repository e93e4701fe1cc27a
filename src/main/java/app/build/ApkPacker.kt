package app.build

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui2.AppState
import app.resources.AndroidJarRegistry
import com.reandroid.apk.ApkModule
import com.reandroid.apk.FrameworkApk
import java.io.File

/** Repacks an app's APK as the project's own app (the release build of app/studio/SdkInstaller). */
object ApkPacker {
    /**
     * Reads the APK [input] as an ApkModule (its binary manifest and resource table), takes out
     * each entry of [strip] (a file or a folder: "frameworks", "lib/x86", ...), renames the app
     * from [pack] (the package id the APK had) to the open project's app id, in the manifest and in
     * the resource table, gives the application the project's app name as its label, and writes
     * it to [output] (the same path may be given for both). [channel] and [permissions] (pairs of
     * an Android permission and its level, AppBuildOptions) are what the project's config, packed
     * in as an asset, already carries; [keepPackage] true leaves the package id as it is. An APK
     * without a manifest that reads as binary XML is refused with an IOException.
     */
    @JvmStatic
    fun repack(
        input: String,
        output: String,
        strip: List<String>,
        channel: String,
        permissions: SnapshotStateList<Any?>,
        keepPackage: Boolean,
        pack: String,
    ) {
        val module = ApkModule.loadApkFile(File(input))
        val bytes = try {
            strip.forEach { prefix -> module.zipEntryMap.removeIf { it.alias == prefix || it.alias.startsWith("$prefix/") } }
            val manifest = try {
                module.androidManifest
            } catch (e: Exception) {
                throw java.io.IOException("The APK's manifest can't be read: ${e.message ?: e}", e)
            } ?: throw java.io.IOException("The APK has no manifest")
            if (manifest.packageName.isNullOrEmpty()) throw java.io.IOException("The APK's manifest has no package id")
            // The Android framework the app was built against comes from the framework registry, so
            // the resource table links its android references to it when it is loaded below.
            val level = manifest.compileSdkVersion ?: manifest.targetSdkVersion ?: manifest.platformBuildVersionCode
            if (level != null) framework(level)?.let { module.addExternalFramework(it) }
            val settings = AppState.getConfig().appSettings
            val appId = settings.appId
            if (!keepPackage && appId.isNotEmpty() && appId != pack) module.setPackageName(appId)
            if (settings.appName.isNotEmpty()) manifest.setApplicationLabel(settings.appName)
            module.writeApkBytes()
        } finally {
            module.close()
        }
        File(output).writeBytes(bytes)
    }

    /** The framework of API [level] from AndroidJarRegistry, or of the nearest level it holds (the higher on a tie). */
    private fun framework(level: Int): FrameworkApk? {
        val levels = AndroidJarRegistry.instance.getVersionPaths().keys.filterIsInstance<Int>()
        val nearest = levels.minWithOrNull(compareBy<Int> { kotlin.math.abs(it - level) }.thenByDescending { it }) ?: return null
        return AndroidJarRegistry.instance.loadApi(nearest)
    }
}
