package helpers

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/**
 * The library composables that the studio's merged lambdas (app/studio/HomeScreenBlocks) call with
 * their own composer, as the compiler left the calls: coil's remembered painter, foundation's
 * Image, Spacer and LazyRow, and the material card of a row of cards (app/studio/LazyItemContent)
 * with its size, border, shape and colours.
 */
object StudioLayouts {
    private val painterBody: @Composable (Any?) -> AsyncImagePainter = { model -> rememberAsyncImagePainter(model) }

    /** The painter of the image at [model], remembered for that model (coil's rememberAsyncImagePainter). */
    @JvmStatic
    fun asyncImagePainter(model: Any?, composer: Composer): AsyncImagePainter {
        @Suppress("UNCHECKED_CAST")
        return (painterBody as Any as Function3<Any?, Composer, Int, Any?>).invoke(model, composer, 0) as AsyncImagePainter
    }

    private val imageBody: @Composable (Painter, String?, Modifier, Alignment, ContentScale) -> Unit =
        { painter, description, modifier, alignment, scale ->
            Image(painter, description, modifier, alignment, scale)
        }

    /** foundation's Image of [painter] in [modifier], placed by [alignment] and scaled by [scale]. */
    @JvmStatic
    fun image(painter: Painter, description: String?, modifier: Modifier, alignment: Alignment, scale: ContentScale, composer: Composer) {
        (imageBody as Any as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(painter, description, modifier, alignment, scale, composer, 0)
    }

    private val spacerBody: @Composable (Modifier) -> Unit = { modifier -> Spacer(modifier) }

    /** A Spacer taking the room of [modifier]. */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        (spacerBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(modifier, composer, 0)
    }

    private val lazyRowBody: @Composable (Modifier, PaddingValues, Arrangement.Horizontal, Function1<*, *>) -> Unit =
        { modifier, padding, arrangement, content ->
            @Suppress("UNCHECKED_CAST")
            LazyRow(modifier, contentPadding = padding, horizontalArrangement = arrangement, content = content as LazyListScope.() -> Unit)
        }

    /** A LazyRow in [modifier] with [padding] around and [arrangement] between its items, filled by [content]. */
    @JvmStatic
    fun lazyRow(modifier: Modifier, padding: PaddingValues, arrangement: Arrangement.Horizontal, content: Function1<*, *>, composer: Composer) {
        (lazyRowBody as Any as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(modifier, padding, arrangement, content, composer, 0)
    }

    /** Modifier.fillMaxSize(), as the studio card's tile (app/studio/TileLambda) holds it. */
    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    /** [modifier] padded by [all] dp on every side. */
    @JvmStatic
    fun padding(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    /** [modifier] running [onClick] when tapped; [label] and the other settings in [defaults] are the library's defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickable(modifier: Modifier, label: String?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(onClick = onClick)

    /** [modifier] [width] dp wide. */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** [modifier] [height] dp high. */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** [modifier] framed by a line [width] dp wide in [color] (a colour's long bits) along [shape]. */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** A shape with corners of [radius] dp. */
    @JvmStatic
    fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

    private val cardColorsBody: @Composable (Long) -> CardColors = { color -> CardDefaults.cardColors(containerColor = Color(color.toULong())) }

    /** The card colours with the container colour [color] (a colour's long bits), the others the theme's. */
    @JvmStatic
    fun cardColors(color: Long, composer: Composer, changed: Int): CardColors {
        @Suppress("UNCHECKED_CAST")
        return (cardColorsBody as Any as Function3<Long, Composer, Int, CardColors>).invoke(color, composer, 0)
    }

    private val cardBody: @Composable (Modifier, Shape, CardColors, androidx.compose.runtime.internal.ComposableLambda) -> Unit = { modifier, shape, colors, content ->
        Card(modifier, shape, colors) { content.invoke(this, currentComposer, 0) }
    }

    /**
     * material3's Card in [modifier] and [shape], coloured by [colors], holding [content] (a column's
     * composable lambda); [elevation] is the card's default when null.
     */
    @JvmStatic
    fun card(
        modifier: Modifier, shape: Shape, colors: CardColors, elevation: Any?, content: androidx.compose.runtime.internal.ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        (cardBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(modifier, shape, colors, content, composer, 0)
    }
}
