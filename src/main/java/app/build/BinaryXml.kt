package app.build

import com.reandroid.arsc.chunk.xml.AndroidManifestBlock

/**
 * An Android binary XML manifest (the compiled AndroidManifest.xml of an APK), read through
 * ARSCLib's AndroidManifestBlock: [packageName] reads and sets the `package` attribute of
 * `<manifest>`, [label] the application's label, and [bytes] writes the document out again.
 */
class BinaryXml(data: ByteArray) {
    val manifest: AndroidManifestBlock = AndroidManifestBlock.load(data.inputStream())

    /** The package id of a manifest: the `package` attribute of `<manifest>`. */
    var packageName: String
        get() = manifest.packageName.orEmpty()
        set(value) { manifest.packageName = value }

    /** The application's label where it is a string (null where it is a resource reference). */
    val label: String? get() = manifest.applicationLabelString

    /** The document as binary XML again. */
    fun bytes(): ByteArray {
        manifest.refresh()
        return manifest.bytes
    }
}
