package ui.paragraph

// Compose text classes under their R8 names, as the decompiled Kotlin lambdas name them.
typealias e0_2 = androidx.compose.ui.text.SpanStyle

/** TextRange's ends under their R8 holder, as textcompat.TextCompatUtils calls them. */
object SelectionUtils {
    @JvmStatic
    fun selectionMin(range: androidx.compose.ui.text.TextRange): Int = range.min

    @JvmStatic
    fun selectionMax(range: androidx.compose.ui.text.TextRange): Int = range.max
}
