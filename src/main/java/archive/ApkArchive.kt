package archive

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.RandomAccessFile
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

// The APK (zip) model the release build works through (app/studio/SdkInstaller): an APK file
// opened, read into its entries, changed (entries added, stripped, the manifest rewritten) and
// written out again.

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

/** An APK file on disk, opened for reading. */
class ArchiveFile(val file: File) : Closeable {
    override fun close() {}
}

/**
 * Reads an [ArchiveFile]: its entries ([read]) and the APK signing block that stands before its
 * central directory ([signingBlock], null for an unsigned APK). [mode] 1 reads the signing block too.
 */
class ArchiveReader(val source: ArchiveFile, val mode: Int) : Closeable {
    @JvmField
    val signingBlock: ByteArray? = if (mode == 1) readSigningBlock(source.file) else null

    fun read(): Archive = Archive.read(source.file)

    override fun close() = source.close()

    private companion object {
        const val MAGIC = "APK Sig Block 42"

        fun readSigningBlock(file: File): ByteArray? = RandomAccessFile(file, "r").use { raf ->
            // The end of central directory record (no comment is assumed longer than 64 KiB).
            val length = raf.length()
            val tailSize = minOf(length, 65557L).toInt()
            val tail = ByteArray(tailSize)
            raf.seek(length - tailSize)
            raf.readFully(tail)
            var eocd = -1
            for (i in tailSize - 22 downTo 0) {
                if (tail[i] == 0x50.toByte() && tail[i + 1] == 0x4b.toByte() && tail[i + 2] == 5.toByte() && tail[i + 3] == 6.toByte()) { eocd = i; break }
            }
            if (eocd < 0) return@use null
            val cdOffset = le32(tail, eocd + 16)
            if (cdOffset < 32) return@use null
            val footer = ByteArray(24)
            raf.seek(cdOffset - 24)
            raf.readFully(footer)
            if (String(footer, 8, 16, Charsets.US_ASCII) != MAGIC) return@use null
            val size = le64(footer, 0)
            val start = cdOffset - size - 8
            if (start < 0) return@use null
            val block = ByteArray((size + 8).toInt())
            raf.seek(start)
            raf.readFully(block)
            block
        }

        fun le32(b: ByteArray, at: Int): Long = (0..3).fold(0L) { acc, i -> acc or ((b[at + i].toLong() and 0xff) shl (8 * i)) }
        fun le64(b: ByteArray, at: Int): Long = (0..7).fold(0L) { acc, i -> acc or ((b[at + i].toLong() and 0xff) shl (8 * i)) }
    }
}

/**
 * A module of an app ([name] "base") over its [archive]: it keeps the signing block the APK had
 * ([signingBlock]) and the reader it came from ([closeable]), and writes the APK anew ([writeApk]).
 * The old signing block is not written back: the entries it signed are written anew, so the APK
 * is signed again at the end of the build.
 */
class ApkModule(val name: String, val archive: Archive) {
    @JvmField
    var signingBlock: ByteArray? = null

    @JvmField
    var closeable: Closeable? = null

    fun writeApk(file: File) {
        closeable?.close()
        archive.write(file)
    }
}
