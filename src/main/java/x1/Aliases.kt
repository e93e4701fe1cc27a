package x1

/** Compose graphics' shapes under the R8 holder the decompiled studio bodies name them by. */
object h0_2 {
    /** RectangleShape. */
    @JvmField
    val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
