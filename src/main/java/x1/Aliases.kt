package x1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Compose's Color under its R8 name (its constants are Color.Companion's: see app/ui2/ScreenContentSupport.kt). */
typealias r_2 = androidx.compose.ui.graphics.Color

/** Compose graphics' shapes under the R8 holder the decompiled studio bodies name them by. */
object h0_2 {
    /** RectangleShape. */
    @JvmField
    val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}

/** Compose graphics' colour conversions under their R8 holder, as textcompat.TextCompatUtils calls them. */
object ColorUtils {
    /** The ARGB int of the colour whose long bits are [color]. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
