// TextUnit's packed-value constructor is internal to Compose, as a1/Material.kt calls it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Library calls of the wallet's screen (bc.b_2), with the caller's composer where they draw. */
object WalletCalls {
    /** [modifier] padded by [all] dp on every side. */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** [size] sp. */
    @JvmStatic
    fun sp(size: Int): TextUnit = TextUnit(size.toFloat(), TextUnitType.Sp)

    /** [modifier] that runs [onClick] on a tap (the interaction source and the rest are the library's defaults). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickable(modifier: Modifier, interaction: Any?, onClick: () -> Unit, defaults: Int): Modifier = modifier.clickable(onClick = onClick)

    private val iconButtonBody: @Composable (() -> Unit, ComposableLambda) -> Unit =
        { onClick, content -> IconButton(onClick) { content.invoke(androidx.compose.runtime.currentComposer, 0) } }

    /** material3's IconButton running [onClick], showing [content]; the modifier, enabled state and colours are the defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun iconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interaction: Any?, content: ComposableLambda,
                   composer: Composer, changed: Int, defaults: Int) {
        (iconButtonBody as Any as ComposableLambda).invoke(onClick, content, composer, 0)
    }

    private val directionBody: @Composable (LayoutDirection, ComposableLambda) -> Unit =
        { direction, content ->
            CompositionLocalProvider(LocalLayoutDirection provides direction) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
        }

    /** [content] laid out in [direction] (LocalLayoutDirection), whatever the app's language. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun provideLayoutDirection(direction: LayoutDirection, content: ComposableLambda, composer: Composer, changed: Int) {
        (directionBody as Any as ComposableLambda).invoke(direction, content, composer, 0)
    }

    private val cardBody: @Composable (Modifier, Shape, CardColors, ComposableLambda) -> Unit =
        { modifier, shape, colors, content ->
            Card(modifier, shape, colors) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
        }

    /** material3's Card of [modifier], [shape] and [colors] holding [content] (a column's); the elevation and border are the defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun card(modifier: Modifier, shape: Shape, colors: CardColors, border: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        (cardBody as Any as ComposableLambda).invoke(modifier, shape, colors, content, composer, 0)
    }

    /**
     * material3's Text as bc.b_2 calls it ([MaterialCalls.text]): [modifier] null for none, [fontSize]
     * a TextUnit or its packed Long (0: the theme's).
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = MaterialCalls.text(
        text, modifier ?: Modifier, color, (fontSize as? Long)?.let { TextUnit(it) } ?: fontSize as? TextUnit ?: TextUnit.Unspecified, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, composer, changed, changed1, defaults,
    )
}
