package app.build

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui2.AppState
import archive.Archive
import java.io.File

/** Repacks an app's APK as the project's own app (the release build of app/studio/SdkInstaller). */
object ApkPacker {
    /**
     * Reads the APK [input], takes out each entry of [strip] (a file or a folder: "frameworks",
     * "lib/x86", ...), renames the app from [pack] (the package id the APK had) to the open
     * project's app id, in the binary manifest and in the resource table, and writes it to
     * [output] (the same path may be given for both). [channel] and [permissions] (pairs of an
     * Android permission and its level, AppBuildOptions) are what the project's config, packed in
     * as an asset, already carries; [keepPackage] true leaves the package id as it is.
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
        val archive = Archive.read(File(input))
        strip.forEach { archive.strip(it) }
        val appId = AppState.getConfig().appSettings.appId
        if (!keepPackage && appId.isNotEmpty() && appId != pack) {
            archive["AndroidManifest.xml"]?.let { entry ->
                val manifest = BinaryXml(entry.data)
                manifest.packageName = appId
                entry.data = manifest.bytes()
            }
            archive["resources.arsc"]?.let { it.data = ResourceTable.renamePackage(it.data, appId) }
        }
        archive.write(File(output))
    }
}
