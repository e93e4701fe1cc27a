package x1

/** Compose's Color under its R8 name (its constants are Color.Companion's: see app/ui2/ScreenContentSupport.kt). */
typealias r_2 = androidx.compose.ui.graphics.Color

/** Compose graphics' shapes under the R8 holder the decompiled studio bodies name them by. */
object h0_2 {
    /** RectangleShape. */
    @JvmField
    val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
