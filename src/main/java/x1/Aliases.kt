package x1

/** Compose's Color under its R8 name (its constants are Color.Companion's: see app/ui2/ScreenContentSupport.kt). */
typealias r_2 = androidx.compose.ui.graphics.Color

/** RectangleShape under its R8 holder and name. */
object h0_2 {
    val a: androidx.compose.ui.graphics.Shape get() = androidx.compose.ui.graphics.RectangleShape
}
