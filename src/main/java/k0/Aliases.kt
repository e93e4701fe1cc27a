package k0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose foundation's rounded shapes under the R8 holder the decompiled studio bodies name them by. */
object e_2 {
    /** A round shape (50% corners), as the large-screen toolbar's buttons are cut. */
    @JvmField
    val a: Shape = RoundedCornerShape(50)

    /** A shape with corners of [radius] dp. */
    @JvmStatic
    fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** A shape with corners rounded by [percent] percent of its smaller side. */
    @JvmStatic
    fun a(percent: Int): Shape = RoundedCornerShape(percent)
}
