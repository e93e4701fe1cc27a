// Stand-in for coil's image loading from the network (coil 2's compose artifact is not on Maven
// Central for the JVM, and no network can be had here): the painter draws a plain solid shape in a
// colour taken from the image's address, so that different images stay apart on screen.
@file:JvmName("AsyncImagePainterKt")

package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** The painter of an image at [model]: a rounded rectangle in the colour of the model's address. */
class AsyncImagePainter(val model: Any?) : Painter() {
    private val color = Color(0xFF000000 or (model.toString().hashCode().toLong() and 0x7F7F7F) + 0x404040)

    override val intrinsicSize: Size get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        drawRoundRect(color, cornerRadius = CornerRadius(size.minDimension / 8))
    }
}

@Composable
fun rememberAsyncImagePainter(model: Any?): AsyncImagePainter = remember(model) { AsyncImagePainter(model) }
