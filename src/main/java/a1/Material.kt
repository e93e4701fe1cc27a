@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package a1

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

// Material 3's composables under the R8 holder names the decompiled lambdas call them by, with the
// caller's composer: each composes the library's own composable through a composable lambda, and
// each bit of `defaults` keeps that parameter's default, as a compiled call's default mask does.

private fun Long.color(): Color = Color(toULong())

private fun Int.default(bit: Int) = this and (1 shl bit) != 0

/** ButtonDefaults.buttonColors under its R8 holder and name: [containerColor] and [contentColor] packed, 0 or a default bit for the theme's. */
object s_2 {
    private val colorsBody: @Composable (Color, Color) -> ButtonColors = { container, content ->
        ButtonDefaults.buttonColors(containerColor = container, contentColor = content)
    }

    @Suppress("UNUSED_PARAMETER")
    fun a(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): ButtonColors =
        (colorsBody as Any as ComposableLambda).invoke(
            if (defaults.default(0)) Color.Unspecified else containerColor.color(),
            if (defaults.default(1)) Color.Unspecified else contentColor.color(), composer, 0,
        ) as ButtonColors
}

/** TextKt.Text under its R8 holder and name. */
object p8_2 {
    private val textBody: @Composable (String, Modifier, Color, TextUnit, FontWeight?, FontFamily?, TextAlign?, TextUnit, Boolean, Int, Int) -> Unit =
        { text, modifier, color, fontSize, fontWeight, fontFamily, textAlign, lineHeight, softWrap, maxLines, minLines ->
            Text(text, modifier, color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, textAlign = textAlign, lineHeight = lineHeight,
                softWrap = softWrap, maxLines = maxLines, minLines = minLines)
        }

    /**
     * [text] in [modifier], the packed [color] and sizes, [fontWeight], [fontFamily] and [textAlign]; style,
     * decoration, spacing, overflow and the layout callback as the library's.
     */
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        (textBody as Any as ComposableLambda).invoke(
            text,
            if (defaults.default(1) || modifier == null) Modifier else modifier,
            if (defaults.default(2)) Color.Unspecified else color.color(),
            if (defaults.default(3)) TextUnit.Unspecified else TextUnit(fontSize),
            if (defaults.default(5)) null else fontWeight,
            if (defaults.default(6)) null else fontFamily,
            if (defaults.default(9)) null else textAlign,
            if (defaults.default(10)) TextUnit.Unspecified else TextUnit(lineHeight),
            if (defaults.default(12)) true else softWrap,
            if (defaults.default(13)) Int.MAX_VALUE else maxLines,
            if (defaults.default(14)) 1 else minLines,
            composer, 0, 0,
        )
    }
}

/** LinearProgressIndicator under its R8 holder and names: of a progress lambda (c), of a value (d), running without one (e). */
object l5_2 {
    private val lambdaBody: @Composable (() -> Float, Modifier, Color, Color) -> Unit = { progress, modifier, color, track ->
        LinearProgressIndicator(progress, modifier, color.takeOrElse { ProgressIndicatorDefaults.linearColor },
            track.takeOrElse { ProgressIndicatorDefaults.linearTrackColor })
    }
    private val valueBody: @Composable (Float, Modifier, Color) -> Unit = { progress, modifier, color ->
        LinearProgressIndicator(progress = { progress }, modifier = modifier, color = color)
    }
    private val runningBody: @Composable (Modifier, Color, Color) -> Unit = { modifier, color, track ->
        LinearProgressIndicator(modifier, color.takeOrElse { ProgressIndicatorDefaults.linearColor },
            track.takeOrElse { ProgressIndicatorDefaults.linearTrackColor })
    }

    @Suppress("UNUSED_PARAMETER")
    fun c(progress: () -> Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?, composer: Composer, changed: Int, defaults: Int) {
        (lambdaBody as Any as ComposableLambda).invoke(progress, modifier,
            if (defaults.default(2)) Color.Unspecified else color.color(),
            if (defaults.default(3)) Color.Unspecified else trackColor.color(), composer, 0)
    }

    @Suppress("UNUSED_PARAMETER")
    fun d(progress: Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) {
        (valueBody as Any as ComposableLambda).invoke(progress, modifier, color.color(), composer, 0)
    }

    @Suppress("UNUSED_PARAMETER")
    fun e(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, defaults: Int) {
        (runningBody as Any as ComposableLambda).invoke(modifier,
            if (defaults.default(1)) Color.Unspecified else color.color(),
            if (defaults.default(2)) Color.Unspecified else trackColor.color(), composer, 0)
    }

    /** [e] with the colours as colours. */
    @Suppress("UNUSED_PARAMETER")
    fun e(modifier: Modifier, color: Color, trackColor: Color, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, defaults: Int) {
        (runningBody as Any as ComposableLambda).invoke(modifier, color, trackColor, composer, 0)
    }
}

