package p2

/** Compose UI's composition locals under the R8 holder the decompiled studio bodies name them by. */
object o1_2 {
    /** LocalLayoutDirection. */
    @JvmField
    val n: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> =
        androidx.compose.ui.platform.LocalLayoutDirection
}
