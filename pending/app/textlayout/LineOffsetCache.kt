package app.textlayout

import app.layoutcompat.LayoutCompat

/**
 * Either caches one horizontal text position (built from a [TextLayout]) or
 * sums up the values returned by a suspending consumer (built from a function).
 */
class __internalPosOffsetCache {

    var total: Float = 0f

    var key: Int

    val itemAccessor: Any

    constructor(itemAccessor: TextLayout) {
        this.itemAccessor = itemAccessor
        key = -1
    }

    /**
     * Returns the primary or secondary horizontal position of offset. Only the last result is
     * kept, under key offset * 4 + slot, and it is stored only when cache is true.
     */
    fun lineOffset(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val layout = itemAccessor as TextLayout
        var slot = 1
        val atLineBoundary: Boolean
        if (upstream) {
            val line = LayoutCompat.getLineForOffset(layout.layout, offset, upstream)
            val lineStart = layout.layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            atLineBoundary = offset == lineStart || offset == lineEnd
        } else {
            // Only an upstream lookup can land on a line start or end. Downstream lookups always
            // use the non-boundary slots 1 and 3.
            atLineBoundary = false
        }
        // Four cache slots per offset: primary/secondary, each at or away from a line boundary.
        val base = offset * 4
        if (primary) {
            if (atLineBoundary) {
                slot = 0
            }
        } else {
            slot = if (atLineBoundary) 2 else 3
        }
        // For example, offset 5, secondary, not at a boundary gives key 5 * 4 + 3 = 23. The
        // initial key -1 never matches an offset of 0 or more.
        val newKey = base + slot
        if (this.key == newKey) {
            return this.total
        }

        val v = if (primary)
            layout.getPrimaryHorizontal(offset, upstream)
        else
            layout.getSecondaryHorizontal(offset, upstream)

        if (cache) {
            this.key = newKey
            this.total = v
        }
        return v
    }

    suspend fun lineOffsetSuspending(delta: Float) {
        val consumer = itemAccessor as suspend (Float) -> Float
        val consumed = consumer.invoke(delta)
        // Adds the value the consumer returns, not delta itself.
        total += consumed
    }

    constructor(key: Int, itemAccessor: suspend (Float) -> Float) {
        this.key = key
        this.itemAccessor = itemAccessor
    }
}
