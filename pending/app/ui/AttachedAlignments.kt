/*
 * Holds two alignments that are always set to the same value, with equality, hash and text built
 * from both. The text and hash also carry a fixed false alwaysMinimize flag.
 */
package app.ui

class AttachedAlignments {
    @JvmField
    val minimizedAlignment: q1.i_2

    @JvmField
    val expandedAlignment: q1.i_2

    init {
        val alignment = q1.d_2.r
        minimizedAlignment = alignment
        // Expanded copies minimized, and both fields are vals set only here, so the two stay equal
        // for every instance.
        expandedAlignment = minimizedAlignment
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is AttachedAlignments) {
                if (minimizedAlignment == other.minimizedAlignment &&
                    expandedAlignment == other.expandedAlignment
                ) {
                    return true
                }
            }
            // A different object matches only if it is an AttachedAlignments with both alignments
            // equal.
            return false
        }
        return true
    }

    // Hash includes the fixed alwaysMinimize=false flag.
    override fun hashCode(): Int {
        val seed = false.hashCode() * 31
        val combined = o1.t_2.d(minimizedAlignment.a, seed, 31)
        return expandedAlignment.a.hashCode() + combined
    }

    override fun toString(): String {
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + minimizedAlignment +
            ", expandedAlignment=" + expandedAlignment + ")"
    }
}
