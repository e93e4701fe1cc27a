package helpers

import androidx.compose.ui.graphics.Color

/**
 * Color operations for Java code that keeps colours as their long bits (Color's own static
 * members have mangled names that Java can't call).
 */
object ColorHelpers {
    /** Whether two colours are the same colour (Color equality). */
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    /** The colour as Color.toString() writes it, e.g. "Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)". */
    @JvmStatic
    fun text(color: Long): String = Color(color.toULong()).toString()

    /** Appends the colour's text and then [next] to [sb]. */
    @JvmStatic
    fun append(color: Long, next: String, sb: StringBuilder) {
        sb.append(text(color))
        sb.append(next)
    }

    // The colour scheme's colours as their long bits (ColorScheme's getters have
    // mangled names too), for app/ui2/TextLambda.

    /** The scheme's primary colour. */
    @JvmStatic
    fun primary(scheme: androidx.compose.material3.ColorScheme): Long = scheme.primary.value.toLong()

    /** The scheme's colour of content on primary. */
    @JvmStatic
    fun onPrimary(scheme: androidx.compose.material3.ColorScheme): Long = scheme.onPrimary.value.toLong()

    /** The scheme's secondary colour. */
    @JvmStatic
    fun secondary(scheme: androidx.compose.material3.ColorScheme): Long = scheme.secondary.value.toLong()

    /** The scheme's surface colour (app/studio/LazyItemContent's cards). */
    @JvmStatic
    fun surface(scheme: androidx.compose.material3.ColorScheme): Long = scheme.surface.value.toLong()

    /** Color.DarkGray's long bits (the sample gallery's code sample, app/studio/PanelContent). */
    @JvmField
    val darkGray: Long = Color.DarkGray.value.toLong()
}
