package k0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shapes under their R8 holder name: a circle (a), corners rounded by a percent (a(Int)) or in dp (a(Float)). */
object e_2 {
    val a: Shape get() = CircleShape
    fun a(percent: Int): Shape = RoundedCornerShape(percent)
    fun a(size: Float): Shape = RoundedCornerShape(size.dp)
}
