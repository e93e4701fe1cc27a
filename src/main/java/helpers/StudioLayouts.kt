package helpers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.studio.StudioCard
import app.ui2.AppComponents
import app.ui2.resolveText
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/**
 * The library composables that the studio's merged lambdas (app/studio/HomeScreenBlocks) call with
 * their own composer, as the compiler left the calls: coil's remembered painter, foundation's
 * Image, Spacer and LazyRow, and the row of studio cards.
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

    /**
     * The items of a row of studio cards: each card shows its logo and name (and summary); the card
     * whose index [selected] holds has a border in the primary colour, the others in the secondary
     * one, and a tap selects a card.
     */
    @JvmStatic
    fun cardItems(selected: MutableIntState, cards: List<StudioCard>): LazyListScope.() -> Unit = {
        items(cards.size, key = { index -> index }) { index ->
            val card = cards[index]
            val border = if (selected.intValue == index) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
            Card(
                onClick = { selected.intValue = index },
                modifier = Modifier.width(140.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                border = BorderStroke(1.dp, border),
            ) {
                Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    AppComponents.iconLayout(card.logo, 48)
                    Text(resolveText(card.name), Modifier.padding(top = 8.dp))
                    if (card.summary.isNotEmpty()) Text(resolveText(card.summary), color = MaterialTheme.colorScheme.secondary)
                }
            }
        }
    }
}
