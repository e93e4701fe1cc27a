package archive

import java.io.Closeable
import java.io.File
import com.reandroid.archive.ZipEntryMap
import com.reandroid.archive.block.ApkSignatureBlock
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

// The archive names of the release build (app/studio/SdkInstaller: n8/h8/f8): ArchiveReader and
// ApkModule open an APK through ARSCLib (ArchiveFile, ZipEntryMap, ApkSignatureBlock, ApkModule).
// Archive/ArchiveEntry read a whole zip into memory by entry name (the build itself no longer uses
// them; the release tests read the built APK with them).

/** One entry of an APK: its [name], its [data] and whether it is kept uncompressed ([stored]). */
class ArchiveEntry(val name: String, var data: ByteArray, val stored: Boolean)

/** The entries of an APK by name, in the order they stand in it. */
class Archive(val entries: LinkedHashMap<String, ArchiveEntry> = LinkedHashMap()) {
    operator fun get(name: String): ArchiveEntry? = entries[name]

    /** Adds [data] as the entry [name] (compressed), or replaces the entry's data where it is there. */
    fun put(name: String, data: ByteArray) {
        val old = entries[name]
        if (old != null) old.data = data else entries[name] = ArchiveEntry(name, data, false)
    }

    /** Takes out every entry that is [prefix] itself or lies below the folder [prefix]; returns how many. */
    fun strip(prefix: String): Int {
        val names = entries.keys.filter { it == prefix || it.startsWith("$prefix/") }
        names.forEach { entries.remove(it) }
        return names.size
    }

    /** Writes the entries as a zip to [file], each with the compression it had. */
    fun write(file: File) {
        val tmp = File(file.path + ".tmp")
        ZipOutputStream(tmp.outputStream().buffered()).use { zip ->
            for (entry in entries.values) {
                val zipEntry = ZipEntry(entry.name)
                if (entry.stored) {
                    zipEntry.method = ZipEntry.STORED
                    zipEntry.size = entry.data.size.toLong()
                    zipEntry.compressedSize = entry.data.size.toLong()
                    zipEntry.crc = CRC32().apply { update(entry.data) }.value
                }
                zip.putNextEntry(zipEntry)
                zip.write(entry.data)
                zip.closeEntry()
            }
        }
        if (file.exists()) file.delete()
        tmp.renameTo(file)
    }

    companion object {
        /** The entries of the zip [file]. */
        fun read(file: File): Archive {
            val archive = Archive()
            ZipFile(file).use { zip ->
                for (entry in zip.entries()) {
                    if (entry.isDirectory) continue
                    val data = zip.getInputStream(entry).use { it.readBytes() }
                    archive.entries[entry.name] = ArchiveEntry(entry.name, data, entry.method == ZipEntry.STORED)
                }
            }
            return archive
        }
    }
}

/**
 * Reads an APK opened as ARSCLib's ArchiveFile ([source]): its entries as a ZipEntryMap ([read])
 * and the APK signing block that stands before its central directory ([signingBlock], null for an
 * unsigned APK). [mode] 1 reads the signing block too.
 */
class ArchiveReader(val source: com.reandroid.archive.ArchiveFile, val mode: Int) : Closeable {
    @JvmField
    val signingBlock: ApkSignatureBlock? = if (mode == 1) source.apkSignatureBlock else null

    fun read(): ZipEntryMap = source.createZipEntryMap()

    override fun close() = source.close()
}

/**
 * A module of an app ([name] "base") over the entries of an APK: ARSCLib's ApkModule, with the
 * signing block the APK had ([signingBlock], written back with it) and the reader it came from
 * ([closeable], closed once the APK is written). [writeApk] may write over the file it was read
 * from: the APK is made in memory first.
 */
class ApkModule(name: String, entries: ZipEntryMap) : com.reandroid.apk.ApkModule(name, entries) {
    @set:JvmName("signingBlockTo")
    @get:JvmName("signingBlockOf")
    var signingBlock: ApkSignatureBlock?
        get() = apkSignatureBlock
        set(value) { apkSignatureBlock = value }

    @set:JvmName("closeableTo")
    @get:JvmName("closeableOf")
    var closeable: Closeable? = null
        set(value) { field = value; setCloseable(value) }

    override fun writeApk(file: File) {
        val bytes = writeApkBytes()
        close()
        file.writeBytes(bytes)
    }
}
