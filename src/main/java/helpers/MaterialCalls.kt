package helpers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.layout.padding

/**
 * material3's Button, its colours and Text for the decompiled Kotlin lambdas, which call them with
 * their composer (and packed colours); each draws through the library's own composable.
 */
object MaterialCalls {
    private fun color(packed: Long): Color = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

    private val buttonColorsBody: @Composable (Color, Color) -> ButtonColors = { container, content ->
        if (content.isSpecified()) ButtonDefaults.buttonColors(containerColor = container, contentColor = content)
        else ButtonDefaults.buttonColors(containerColor = container)
    }

    private fun Color.isSpecified() = this != Color.Unspecified

    /** ButtonDefaults.buttonColors with [containerColor] (packed) and [contentColor] (0: the theme's). */
    @JvmStatic
    fun buttonColors(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        @Suppress("UNCHECKED_CAST")
        return (buttonColorsBody as Any as Function4<Any?, Any?, Composer, Int, Any?>)
            .invoke(color(containerColor), color(contentColor), composer, 0) as ButtonColors
    }

    private val buttonBody: @Composable (() -> Unit, Modifier, Boolean, Shape?, ButtonColors?, ButtonElevation?, BorderStroke?, @Composable RowScope.() -> Unit) -> Unit =
        { onClick, modifier, enabled, shape, colors, elevation, border, content ->
            Button(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                shape = shape ?: ButtonDefaults.shape,
                colors = colors ?: ButtonDefaults.buttonColors(),
                elevation = elevation ?: ButtonDefaults.buttonElevation(),
                border = border,
                content = content,
            )
        }

    /**
     * material3's Button with the caller's composer: [enabled] as given unless bit 2 of [defaults]
     * keeps it enabled; a null shape, colours or elevation takes the theme's.
     */
    @JvmStatic
    fun button(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable RowScope.() -> Unit = { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
        (buttonBody as Any as ComposableLambda).invoke(
            onClick, modifier, if (defaults and 4 != 0) true else enabled, shape, colors, elevation, border, body, composer, 0,
        )
    }

    private val textBody: @Composable (String, Modifier, Color, TextUnit, FontFamily?, Int, Int) -> Unit =
        { text, modifier, color, fontSize, fontFamily, maxLines, minLines ->
            Text(text, modifier, color = color, fontSize = fontSize, fontFamily = fontFamily, maxLines = maxLines, minLines = minLines)
        }

    /**
     * material3's Text with the caller's composer, as the decompiled lambdas call it: [text] in
     * [color] (0: the theme's), [fontSize] and [fontFamily], at most [maxLines] lines (0: no limit).
     * The style, weight, spacing, decoration, alignment, line height and overflow arguments the
     * callers give are the library's defaults.
     */
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier,
        color: Long,
        fontSize: TextUnit,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        (textBody as Any as ComposableLambda).invoke(
            text, modifier, color(color), fontSize, fontFamily,
            if (maxLines <= 0) Int.MAX_VALUE else maxLines, if (minLines <= 0) 1 else minLines, composer, 0,
        )
    }

    /**
     * Modifier.padding(start, top, end, bottom) in dp as the decompiled lambdas give it (PaddingKt's
     * `padding$default`): each bit of [defaults] (1 start, 2 top, 4 end, 8 bottom) keeps that side 0.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            androidx.compose.ui.unit.Dp(if (defaults and 1 != 0) 0f else start),
            androidx.compose.ui.unit.Dp(if (defaults and 2 != 0) 0f else top),
            androidx.compose.ui.unit.Dp(if (defaults and 4 != 0) 0f else end),
            androidx.compose.ui.unit.Dp(if (defaults and 8 != 0) 0f else bottom),
        )

    // The friend form (app/ui2/ContentBlock) gives no modifier (null) and the font size packed (0: the theme's).

    /** [text] with a nullable [modifier] and the font size as its packed value. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = text(
        text, modifier ?: Modifier, color,
        if (fontSize == 0L) TextUnit.Unspecified
        else TextUnit(Float.fromBits(fontSize.toInt()), if ((fontSize ushr 32) == 2L) androidx.compose.ui.unit.TextUnitType.Em else androidx.compose.ui.unit.TextUnitType.Sp),
        fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, onTextLayout, composer, changed, changed1, defaults,
    )

    // Text for Java callers (app/ui2/TextLambda), which can't call the two forms above
    // (their JVM names are mangled for the value-class parameters).

    /** [text] with the font style and alignment given as objects (null for the default). */
    @JvmStatic
    @JvmName("text")
    fun javaText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = text(
        text, modifier, color, fontSize, fontStyle as FontStyle?, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign as TextAlign?, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, composer, changed, changed1, defaults,
    )
}
