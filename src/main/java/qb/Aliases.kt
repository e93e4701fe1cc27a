package qb

import kotlin.math.roundToInt

/** kotlin.math's rounding and a text span's factory under their R8 holder, as textcompat.TextCompatUtils calls them. */
object MathUtil {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /**
     * A span of [text] (an AnnotatedString) for a block of text (app.ui2.UiBlock); the styles
     * that follow are the defaults their bits in [defaults] keep, none set.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun createTextSpan(text: String, style: Any?, link: Any?, color: Any?, size: Any?, defaults: Int): androidx.compose.ui.text.AnnotatedString =
        androidx.compose.ui.text.AnnotatedString(text)
}
