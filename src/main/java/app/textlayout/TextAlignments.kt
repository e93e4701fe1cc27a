package app.textlayout

import android.text.Layout

object TextAlignments {

    val alignLeft: Layout.Alignment

    val alignRight: Layout.Alignment

    init {
        // Resolved by name; falls back to ALIGN_NORMAL when a constant is absent.
        val values = Layout.Alignment.values()
        // Neither property is ever null, because both start as ALIGN_NORMAL.
        var left = Layout.Alignment.ALIGN_NORMAL
        var right = left
        for (alignment in values) {
            if (alignment.name == "ALIGN_LEFT") {
                left = alignment
            } else if (alignment.name == "ALIGN_RIGHT") {
                right = alignment
            }
        }
        alignLeft = left
        alignRight = right
    }

}
