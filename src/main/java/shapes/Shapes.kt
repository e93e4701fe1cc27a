package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape under the name compiled bodies use. */
object Shapes {
    @JvmStatic
    fun roundedCorner(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** The same, as a message's bubble (app.chat.ChatItemLambda) names it. */
    @JvmStatic
    fun rounded(radius: Int): RoundedCornerShape = roundedCorner(radius)
}
