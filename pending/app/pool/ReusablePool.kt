/*
 * Backs several unrelated helpers with one class: the constructor fixes [type] and what [data] and
 * [index] mean, and each method casts [data] to the shape its role needs, so calling a method
 * meant for another role fails at that cast. As an object pool, [data] is an array and [index] the
 * number of pooled items; as a timed heap, [data] is a 1-based HeapNode array and [index] the last
 * filled slot; as a double stack, [index] is the top position; as a char buffer or header-line
 * builder, [index] is the length or current column; as a codec source, [data] lazily caches codec
 * infos.
 */
package app.pool

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import app.bits.CodecFlags
import app.buffer.ByteHolder
import app.chars.CharArrayPool
import app.chars.PoolLimits
import app.codec.CodecInfoSource
import app.extractor.ByteSource
import app.scheduling.HeapNode
import app.zip.CodecState
import java.util.ArrayList
import java.util.EmptyStackException

/**
 * Multi-purpose helper; [type] selects the role of an instance and how
 * [data] and [index] are used.
 */
class ReusablePool : CodecInfoSource {

    /**
     * Fixed per instance; only toString switches on it, and the other methods rely on the caller
     * having built the matching kind.
     */
    val type: Int

    /**
     * Role-dependent storage; starts null unless a constructor sets it, and the codec-source
     * methods treat null as "not loaded yet".
     */
    var data: Any? = null

    /**
     * Role-dependent counter or offset, see the overview; most methods both read and update it.
     */
    var index: Int = 0

    /**
     * Pool mode: the array's length is the hard capacity, and [index] starts at 0 so the pool
     * starts empty.
     */
    constructor(maxPoolSize: Int) {
        type = 2
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        data = arrayOfNulls<Any>(maxPoolSize)
    }

    override fun supportsSecureDecoders(): Boolean {
        return true
    }

    /**
     * Hands out the most recently released object (LIFO), clearing its slot so the pool keeps no
     * reference; returns null when nothing is pooled.
     */
    fun acquire(): Any? {
        val pool = data as Array<Any?>
        var last = index
        if (last > 0) {
            last--
            val instance = pool[last]!!
            pool[last] = null
            index--
            return instance
        }
        return null
    }

    /** Appends `; name=value`, folding the line once it would exceed 76 columns. */
    fun appendParameter(name: String, value: String) {
        val builder = data as StringBuilder
        builder.append("; ")
        // [index] tracks the output column; "; " adds two columns before deciding whether the
        // parameter still fits.
        index += 2
        val nameLength = name.length
        val parameterLength = value.length + nameLength + 1
        // Example: at column 70, adding "; " makes 72, and name "charset" with value "utf-8" needs
        // 13 more, so 85 > 76 folds the line and the column restarts at 8.
        if (index + parameterLength > 76) {
            builder.append("\r\n\t")
            index = 8
        }
        builder.append(name)
        builder.append('=')
        val column = index
        index = name.length + 1 + column
        val valueStart = index
        // A value that would still overflow is handed to ParameterEncoder with the current column,
        // and the column afterwards is measured from the encoded text's last newline, or by its
        // full length if it has none.
        if (value.length + valueStart > 76) {
            val encoded = ParameterEncoder.encode(value, index)
            builder.append(encoded)
            val lastNewline = encoded.lastIndexOf('\n')
            val current = index
            if (lastNewline >= 0) {
                index = encoded.length - lastNewline - 1 + current
                return
            }
            index = encoded.length + current
            return
        }
        builder.append(value)
        val current = index
        index = value.length + current
    }

    /**
     * Grows only when the array cannot hold position + extra with a slot to spare; the new size is
     * the larger of that sum and twice position, so repeated appends are not copied on every call.
     */
    fun ensureCapacity(position: Int, extra: Int) {
        val required = extra + position
        val chars = data as CharArray
        if (chars.size <= required) {
            val doubled = position * 2
            data = chars.copyOf(if (required < doubled) doubled else required)
        }
    }

    /**
     * Loads the codec list on first use; [index] is passed as the MediaCodecList kind, where 0 is
     * REGULAR_CODECS and 1 is ALL_CODECS.
     */
    override fun getCodecInfoAt(position: Int): MediaCodecInfo {
        if (data == null) {
            data = MediaCodecList(index).codecInfos
        }
        return (data as Array<MediaCodecInfo>)[position]
    }

    fun isUtf8(): Boolean {
        val header = data as CodecState
        // Checks bit 3 in the byte after [index]; setUtf8 writes that same bit with mask 8.
        return CodecFlags.isBitSet(index + 1, header.bytes, 3)
    }

    fun hasDataDescriptor(): Boolean {
        val header = data as CodecState
        return CodecFlags.isBitSet(index, header.bytes, 3)
    }

    /**
     * Walks up the 1-based heap, where slot 1 is the root and a parent index of 0 ends the climb;
     * ancestors with a later time shift down one level, then the node lands in the freed slot.
     * Times are compared by the sign of their difference. Example: a node with time 10 entering
     * slot 5 under a parent with time 20 moves that parent to 5 and continues from slot 2.
     */
    fun siftUp(position: Int, node: HeapNode) {
        var current = position
        while (true) {
            val parent = current shr 1
            if (parent == 0) {
                break
            }
            val parentNode = (data as Array<HeapNode?>)[parent]!!
            val parentTime = parentNode.time
            if (0L.compareTo(node.time - parentTime) <= 0) {
                break
            }
            parentNode.heapIndex = current
            (data as Array<HeapNode?>)[current] = parentNode
            current = parent
        }
        (data as Array<HeapNode?>)[current] = node
        node.heapIndex = current
    }

    fun pop(): Double {
        val top = index
        // -1 marks an empty stack, so [index] always points at the current top element.
        if (top == -1) {
            throw EmptyStackException()
        }
        val values = data as DoubleArray
        index = top - 1
        return values[top]
    }

    fun push(value: Double) {
        val next = index + 1
        val values = data as DoubleArray
        if (next == values.size) {
            // Grows by about 20% plus one slot, e.g. 10 to 13, before the pre-increment write
            // below would run past the end.
            val grown = DoubleArray((values.size * 1.2).toInt() + 1)
            System.arraycopy(values, 0, grown, 0, values.size)
            data = grown
        }
        (data as DoubleArray)[++index] = value
    }

    /** Reads a variable-length integer whose length is marked by the leading zero bits of the first byte. */
    fun readVarint(source: ByteSource): Long {
        val holder = data as ByteHolder
        val bytes = holder.data
        var read = 0
        source.peekFully(bytes, 0, 1, false)
        val first = holder.data[0].toInt() and 0xff
        // A zero first byte has no marker bit, so no length can be read; Long.MIN_VALUE is
        // returned and [index] is left unchanged.
        if (first == 0) {
            return Long.MIN_VALUE
        }
        var mask = 128
        var extraBytes = 0
        // Each leading zero bit adds one more byte. Example: first byte 0x40 gives mask 0x40 and
        // one extra byte, while 0x81 stops at once with value 1 and no extra bytes.
        while ((first and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        // Clears the marker bit, and the following bytes are then shifted in big-endian order from
        // holder positions 1..extraBytes.
        var value = (first and mask.inv()).toLong()
        source.peekFully(holder.data, 1, extraBytes, false)
        while (read < extraBytes) {
            val current = holder.data
            read++
            value = (current[read].toInt() and 0xff) + (value shl 8)
        }
        // [index] accumulates the total bytes consumed, including the first byte.
        index = extraBytes + 1 + index
        return value.toLong()
    }

    /**
     * Returns this char array to the shared pool under the pool's lock only while the pooled total
     * stays below the limit; otherwise the array is simply not kept.
     */
    fun recycle() {
        val pool = CharArrayPool.instance
        val chars = data as CharArray
        synchronized(pool) {
            val total = pool.totalChars
            if (chars.size + total < PoolLimits.maxTotalChars) {
                pool.totalChars = total + chars.size
                pool.arrays.addLast(chars)
            }
        }
    }

    /**
     * Rejects a second release of the same instance by identity; when the pool is full the
     * instance is silently dropped.
     */
    fun release(instance: Any) {
        val pool = data as Array<Any?>
        val pooled = index
        for (i in 0 until pooled) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        var size = index
        if (size < pool.size) {
            pool[size] = instance
            size++
            index = size
        }
    }

    /**
     * The node must currently be in the heap (heapIndex -1 means it is not). The last element
     * fills the hole and then moves down or up depending on how its time compares with the removed
     * node's.
     */
    fun remove(node: HeapNode) {
        var position = node.heapIndex
        require(position != -1)
        val lastIndex = index
        val last = (data as Array<HeapNode?>)[lastIndex]!!
        node.heapIndex = -1
        (data as Array<HeapNode?>)[lastIndex] = null
        index = lastIndex - 1
        if (node === last) {
            return
        }
        val removedTime = node.time
        // Positive order means the moved node is earlier than the removed one, so it may need to
        // go up, which the final siftUp handles.
        val order = 0L.compareTo(last.time - removedTime)
        if (order == 0) {
            (data as Array<HeapNode?>)[position] = last
            last.heapIndex = position
            return
        }
        if (order < 0) {
            // The moved node is later than the removed one: sift it down.
            while (true) {
                val leftChild = position shl 1
                val rightChild = leftChild + 1
                val size = index
                var child: HeapNode
                if (rightChild <= size) {
                    child = (data as Array<HeapNode?>)[leftChild]!!
                    val other = (data as Array<HeapNode?>)[rightChild]!!
                    val childTime = child.time
                    // Picks the earlier of the two children, preferring the right one on a tie.
                    if (0L.compareTo(other.time - childTime) >= 0) {
                        child = other
                    }
                } else {
                    if (leftChild > size) {
                        break
                    }
                    child = (data as Array<HeapNode?>)[leftChild]!!
                }
                val lastTime = last.time
                // Stops once the earliest child is not earlier than the moved node, keeping the
                // min-heap order.
                if (0L.compareTo(child.time - lastTime) <= 0) {
                    break
                }
                val childPosition = child.heapIndex
                child.heapIndex = position
                (data as Array<HeapNode?>)[position] = child
                position = childPosition
            }
            (data as Array<HeapNode?>)[position] = last
            last.heapIndex = position
            return
        }
        siftUp(position, last)
    }

    fun setUtf8(enabled: Boolean) {
        val header = data as CodecState
        if (isUtf8() == enabled) {
            return
        }
        val flagIndex = index + 1
        val bytes = header.bytes
        // Rewrites only bit 3: 0xf7 clears it and 8 sets it, leaving the other seven bits intact.
        bytes[flagIndex] = ((if (enabled) 8 else 0) or (bytes[flagIndex].toInt() and 0xf7)).toByte()
    }

    override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    override fun getCodecCount(): Int {
        if (data == null) {
            data = MediaCodecList(index).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }

    fun updateFlags(flags: Int) {
        val header = data as CodecState
        val offset = index
        // Notifies the header only when the write flips the UTF-8 bit, not for changes to other
        // bits.
        if (flags != header.getFlags(offset)) {
            val wasUtf8 = isUtf8()
            header.setFlags(offset, flags)
            if (wasUtf8 != isUtf8()) {
                header.onEncodingChanged()
            }
        }
    }

    fun append(text: String) {
        val length = text.length
        if (length == 0) {
            return
        }
        // [index] is the current length, so the text is copied right after the existing
        // characters.
        ensureCapacity(index, length)
        val chars = data as CharArray
        val start = index
        text.toCharArray(chars, start, 0, text.length)
        index += length
    }

    override fun toString(): String {
        when (type) {
            1 -> return (data as StringBuilder).toString()
            6 -> {
                val header = data as CodecState
                val offset = index
                return "Enc=" + CodecFlags.isBitSet(offset, header.bytes, 0) + ", Descriptor=" + hasDataDescriptor() +
                        ", StrongEnc=" + CodecFlags.isBitSet(offset, header.bytes, 6) + ", UTF8=" + isUtf8()
            }
            // Only the first [index] characters are content; the rest of the array is spare
            // capacity.
            9 -> return String(data as CharArray, 0, index)
            else -> return super.toString()
        }
    }

    override fun isFeatureSupported(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    constructor(index: Int, type: Int, data: Any?) {
        this.type = type
        this.data = data
        this.index = index
    }

    /**
     * Byte-holder mode for readVarint, with [index] counting the bytes consumed.
     */
    constructor() {
        type = 3
        data = ByteHolder(8)
    }

    constructor(marker: Byte, type: Int) {
        this.type = type
    }

    constructor(value: String, index: Int) {
        type = 0
        this.index = index
        this.data = value
    }

    constructor(list: ArrayList<*>) {
        type = 8
        this.data = list
    }

    /**
     * Codec-source mode: [index] becomes the MediaCodecList kind, so the full list is used when
     * secure or tunneling codecs are asked for and the regular list otherwise; [data] stays null
     * until first use.
     */
    constructor(secure: Boolean, tunneling: Boolean) {
        type = 5
        index = if (!secure && !tunneling) 0 else 1
    }
}
