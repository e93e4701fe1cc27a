package app.build

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * An Android binary XML document (the compiled AndroidManifest.xml of an APK): its string pool is
 * read into [strings], the other chunks are kept as they are, and [bytes] writes it out again.
 * [packageName] reads and sets the `package` attribute of the `<manifest>` element.
 */
class BinaryXml(data: ByteArray) {
    /** The strings of the pool, by index; a string added goes to the end, so no index moves. */
    val strings = ArrayList<String>()
    private var utf8 = false
    private var poolFlags = 0
    private var styleOffsets = IntArray(0)
    private var styleData = ByteArray(0)
    /** The chunks after the string pool (resource map, namespaces, elements), as raw bytes. */
    private val chunks = ArrayList<ByteArray>()

    init {
        val buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        require(buf.getShort(0).toInt() == XML) { "not a binary XML document" }
        var pos = buf.getShort(2).toInt() and 0xffff
        while (pos + 8 <= data.size) {
            val type = buf.getShort(pos).toInt() and 0xffff
            val size = buf.getInt(pos + 4)
            if (type == STRING_POOL && strings.isEmpty()) readPool(buf, pos) else chunks.add(data.copyOfRange(pos, pos + size))
            pos += size
        }
    }

    private fun readPool(buf: ByteBuffer, at: Int) {
        val count = buf.getInt(at + 8)
        val styleCount = buf.getInt(at + 12)
        poolFlags = buf.getInt(at + 16)
        utf8 = poolFlags and UTF8_FLAG != 0
        val stringsStart = at + buf.getInt(at + 20)
        val stylesStart = buf.getInt(at + 24)
        val headerSize = buf.getShort(at + 2).toInt() and 0xffff
        for (i in 0 until count) {
            var p = stringsStart + buf.getInt(at + headerSize + i * 4)
            if (utf8) {
                p += if (buf.get(p).toInt() and 0x80 != 0) 2 else 1
                var len = buf.get(p).toInt() and 0xff
                if (len and 0x80 != 0) { len = ((len and 0x7f) shl 8) or (buf.get(p + 1).toInt() and 0xff); p += 2 } else p += 1
                strings.add(String(buf.array(), p, len, Charsets.UTF_8))
            } else {
                var len = buf.getShort(p).toInt() and 0xffff
                if (len and 0x8000 != 0) { len = ((len and 0x7fff) shl 16) or (buf.getShort(p + 2).toInt() and 0xffff); p += 4 } else p += 2
                strings.add(String(buf.array(), p, len * 2, Charsets.UTF_16LE))
            }
        }
        styleOffsets = IntArray(styleCount) { buf.getInt(at + headerSize + count * 4 + it * 4) }
        if (styleCount > 0) styleData = buf.array().copyOfRange(at + stylesStart, at + buf.getInt(at + 4))
    }

    /** The index of [value] in the pool, added at its end when it isn't there. */
    fun stringIndex(value: String): Int {
        val found = strings.indexOf(value)
        if (found >= 0) return found
        strings.add(value)
        return strings.size - 1
    }

    /** The start tags in document order, each as its chunk's bytes (changed in place by [setAttribute]). */
    private fun startTags(): List<ByteBuffer> = chunks
        .map { ByteBuffer.wrap(it).order(ByteOrder.LITTLE_ENDIAN) }
        .filter { (it.getShort(0).toInt() and 0xffff) == START_ELEMENT }

    private fun attributeOffset(tag: ByteBuffer, name: String): Int {
        val start = 16 + (tag.getShort(16 + 8).toInt() and 0xffff)
        val attrSize = tag.getShort(16 + 10).toInt() and 0xffff
        val count = tag.getShort(16 + 12).toInt() and 0xffff
        for (i in 0 until count) {
            val at = start + i * attrSize
            val nameIndex = tag.getInt(at + 4)
            if (nameIndex in strings.indices && strings[nameIndex] == name) return at
        }
        return -1
    }

    private fun elementName(tag: ByteBuffer): String = strings.getOrElse(tag.getInt(16 + 4)) { "" }

    /** The string value of the attribute [name] of the first element named [element]; null without one. */
    fun attribute(element: String, name: String): String? {
        val tag = startTags().firstOrNull { elementName(it) == element } ?: return null
        val at = attributeOffset(tag, name)
        if (at < 0) return null
        val raw = tag.getInt(at + 8)
        return if (raw >= 0) strings[raw] else null
    }

    /** Sets the attribute [name] of the first element named [element] to the string [value]. */
    fun setAttribute(element: String, name: String, value: String) {
        val tag = startTags().firstOrNull { elementName(it) == element } ?: error("no <$element> element")
        val at = attributeOffset(tag, name)
        require(at >= 0) { "<$element> has no $name attribute" }
        val index = stringIndex(value)
        tag.putInt(at + 8, index)
        tag.put(at + 15, TYPE_STRING.toByte())
        tag.putInt(at + 16, index)
    }

    /** The package id of a manifest: the `package` attribute of `<manifest>`. */
    var packageName: String
        get() = attribute("manifest", "package").orEmpty()
        set(value) = setAttribute("manifest", "package", value)

    /** The document as binary XML again, its string pool rebuilt with the strings added. */
    fun bytes(): ByteArray {
        val pool = poolBytes()
        val body = ByteArrayOutputStream()
        body.write(pool)
        chunks.forEach { body.write(it) }
        val out = ByteBuffer.allocate(8 + body.size()).order(ByteOrder.LITTLE_ENDIAN)
        out.putShort(XML.toShort()).putShort(8).putInt(8 + body.size()).put(body.toByteArray())
        return out.array()
    }

    private fun poolBytes(): ByteArray {
        val data = ByteArrayOutputStream()
        val offsets = IntArray(strings.size)
        strings.forEachIndexed { i, s ->
            offsets[i] = data.size()
            if (utf8) {
                val b = s.toByteArray(Charsets.UTF_8)
                writeLength8(data, s.length)
                writeLength8(data, b.size)
                data.write(b)
                data.write(0)
            } else {
                val b = s.toByteArray(Charsets.UTF_16LE)
                val len = s.length
                if (len > 0x7fff) { data.write(le16(((len shr 16) or 0x8000))); data.write(le16(len and 0xffff)) } else data.write(le16(len))
                data.write(b)
                data.write(le16(0))
            }
        }
        while (data.size() % 4 != 0) data.write(0)
        val headerSize = 28
        val stringsStart = headerSize + 4 * strings.size + 4 * styleOffsets.size
        val stylesStart = if (styleOffsets.isEmpty()) 0 else stringsStart + data.size()
        val size = stringsStart + data.size() + styleData.size
        val out = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
        out.putShort(STRING_POOL.toShort()).putShort(headerSize.toShort()).putInt(size)
        out.putInt(strings.size).putInt(styleOffsets.size).putInt(poolFlags and SORTED_FLAG.inv()).putInt(stringsStart).putInt(stylesStart)
        offsets.forEach { out.putInt(it) }
        styleOffsets.forEach { out.putInt(it) }
        out.put(data.toByteArray()).put(styleData)
        return out.array()
    }

    private fun writeLength8(out: ByteArrayOutputStream, len: Int) {
        if (len > 0x7f) { out.write(((len shr 8) and 0x7f) or 0x80); out.write(len and 0xff) } else out.write(len)
    }

    private fun le16(v: Int) = byteArrayOf((v and 0xff).toByte(), ((v shr 8) and 0xff).toByte())

    private companion object {
        const val XML = 0x0003
        const val STRING_POOL = 0x0001
        const val START_ELEMENT = 0x0102
        const val UTF8_FLAG = 1 shl 8
        const val SORTED_FLAG = 1
        const val TYPE_STRING = 0x03
    }
}

/**
 * The resource table (resources.arsc) of an APK: [renamePackage] writes a new name into its
 * package chunks (the name field of 128 UTF-16 units of each RES_TABLE_PACKAGE chunk).
 */
object ResourceTable {
    fun renamePackage(data: ByteArray, name: String): ByteArray {
        val buf = ByteBuffer.wrap(data.copyOf()).order(ByteOrder.LITTLE_ENDIAN)
        var pos = buf.getShort(2).toInt() and 0xffff
        while (pos + 8 <= data.size) {
            val type = buf.getShort(pos).toInt() and 0xffff
            val size = buf.getInt(pos + 4)
            if (type == 0x0200) {
                for (i in 0 until 128) buf.putShort(pos + 12 + i * 2, if (i < name.length) name[i].code.toShort() else 0)
            }
            if (size <= 0) break
            pos += size
        }
        return buf.array()
    }
}
