package app.studio

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * What the workspace's decompiled body (EditorContentLambda case 2) calls in its compiled form:
 * layout modifiers, the material Card and its colours, the scroll state and an effect, each with
 * the caller's composer where the library's member is composable. A composable member runs as the
 * runtime's composable lambda with that composer, as the compiled caller ran it.
 */
internal object WorkspaceCalls {
    /** Modifier.fillMaxWidth(). */
    val fillMaxWidth: Modifier = Modifier.fillMaxWidth()

    /** Modifier.fillMaxSize(). */
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    /** [modifier] padded by [start], [top], [end] and [bottom] dp; the sides in [defaults] are 0, as they are by default. */
    @Suppress("UNUSED_PARAMETER")
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** [modifier] padded by [horizontal] dp on the sides and [vertical] dp above and below. */
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** [modifier] [height] dp high. */
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** [modifier] as high as its content. */
    fun wrapContentHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** [modifier] clipped to its bounds. */
    fun clipToBounds(modifier: Modifier): Modifier = modifier.clipToBounds()

    /** [modifier] over a background of [color] in [shape]. */
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** [modifier] scrolling vertically with [state]. */
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
        modifier.verticalScroll(state, enabled)

    /** A shape with corners of [radius] dp. */
    fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** A card's elevation of [elevation] dp (the other states, in [defaults], keep the card's defaults). */
    @Suppress("UNUSED_PARAMETER")
    fun cardElevation(defaults: Int, elevation: Float): Dp = elevation.dp

    /** Closes the groups the body opened: a node for each true, a replace group for each false. */
    fun endGroups(composer: Composer, vararg nodes: Boolean) {
        for (node in nodes) if (node) composer.endNode() else composer.endReplaceGroup()
    }

    /**
     * An empty replace group under [key] for a value of [state] that the body
     * doesn't know, which then sets [state] to [value].
     */
    @Suppress("UNUSED_PARAMETER")
    fun emptyGroupAndReset(composer: Composer, key: Int, node: Boolean, state: MutableState<String>, value: String) {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        state.value = value
    }

    /** The composable lambda [block] under [key], remembered in [composer]. */
    fun rememberLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, tracked, block)

    private val scrollStateBody: @Composable () -> ScrollState = { rememberScrollState() }

    /** rememberScrollState() in [composer]. */
    fun rememberScrollState(composer: Composer): ScrollState =
        @Suppress("UNCHECKED_CAST")
        (scrollStateBody as Any as Function2<Composer, Int, Any?>).invoke(composer, 0) as ScrollState

    private val cardColorsBody: @Composable (Color) -> CardColors = { CardDefaults.cardColors(containerColor = it) }

    /** The colours of a card of [color] (its content colour follows it) in [composer]. */
    @Suppress("UNUSED_PARAMETER")
    fun cardColors(color: Color, composer: Composer, changed: Int): CardColors =
        @Suppress("UNCHECKED_CAST")
        (cardColorsBody as Any as Function3<Color, Composer, Int, Any?>).invoke(color, composer, 0) as CardColors

    /** [cardColors] of a packed colour. */
    fun cardColors(color: Long, composer: Composer, changed: Int): CardColors =
        cardColors(Color(color.toULong()), composer, changed)

    private val cardBody: @Composable (Modifier, Shape?, CardColors, Dp, @Composable ColumnScope.() -> Unit) -> Unit =
        { modifier, shape, colors, elevation, content ->
            Card(modifier, shape ?: CardDefaults.shape, colors, CardDefaults.cardElevation(defaultElevation = elevation), content = content)
        }

    /** A material Card of [modifier], [shape] (the card's own when null), [colors] and [elevation] holding [content], in [composer]. */
    @Suppress("UNUSED_PARAMETER")
    fun card(
        modifier: Modifier,
        shape: Shape?,
        colors: CardColors,
        elevation: Dp,
        content: @Composable ColumnScope.() -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        (cardBody as Any as ComposableLambda).invoke(modifier, shape, colors, elevation, content, composer, 0)
    }

    private val effectBody: @Composable (Any?, Function2<Any?, Any?, Any?>) -> Unit = { key, block ->
        LaunchedEffect(key) { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) } }
    }

    /** LaunchedEffect([key]) running [block] (a suspend lambda of the effect's scope) in [composer]. */
    fun launchedEffect(composer: Composer, key: Any?, block: Function2<Any?, Any?, Any?>) {
        (effectBody as Any as ComposableLambda).invoke(key, block, composer, 0)
    }
}
