package m2

typealias r0_2 = androidx.compose.ui.layout.MeasurePolicy

/** ContentScale.Crop under its R8 holder and name. */
object j_2 {
    val a: androidx.compose.ui.layout.ContentScale get() = androidx.compose.ui.layout.ContentScale.Crop
}
