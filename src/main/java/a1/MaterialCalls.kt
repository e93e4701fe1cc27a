@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package a1

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.studio.WorkspaceCalls

/** Runtime steps of the decompiled studio bodies under their R8 holder. */
object z1_2 {
    /** A new int state of [initial], remembered in the slot the caller just read empty. */
    @JvmStatic
    fun e(initial: Int, composer: Composer): MutableIntState = app.ui.StateFactories.createIntState(initial, composer)

    /** Closes the groups the body opened: a node for each true, a replace group for each false. */
    @JvmStatic
    fun u(composer: Composer, vararg nodes: Boolean) = WorkspaceCalls.endGroups(composer, *nodes)
}

/** Material3's Card and its defaults under the R8 holder the decompiled studio bodies call them by. */
object l_2 {
    /** A Card of [modifier], [shape] (the card's own when null), [colors] and [elevation] holding [content]. */
    @JvmStatic
    fun c(modifier: Modifier, shape: Shape?, colors: CardColors, elevation: Dp, content: @Composable ColumnScope.() -> Unit,
        composer: Composer, changed: Int, defaults: Int) =
        WorkspaceCalls.card(modifier, shape, colors, elevation, content, composer, changed, defaults)

    /** The colours of a card of [color]. */
    @JvmStatic
    fun l(color: Color, composer: Composer, changed: Int): CardColors = WorkspaceCalls.cardColors(color, composer, changed)

    /** The colours of a card of the packed colour [color]. */
    @JvmStatic
    fun l(color: Long, composer: Composer, changed: Int): CardColors = WorkspaceCalls.cardColors(color, composer, changed)

    /** A card's elevation of [elevation] dp. */
    @JvmStatic
    fun m(defaults: Int, elevation: Float): Dp = WorkspaceCalls.cardElevation(defaults, elevation)

    /** [m] with a whole number of dp (AppScreenContent's card: 0 with the default mask). */
    @JvmStatic
    fun m(defaults: Int, elevation: Int): Dp = m(defaults, elevation.toFloat())

    /** [c] with a composable lambda (of ColumnScope) as its content. */
    @JvmStatic
    fun c(modifier: Modifier, shape: Shape?, colors: CardColors, elevation: Dp, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        c(modifier, shape, colors, elevation, { content.invoke(this, currentComposer, 1) }, composer, changed, defaults)

    /** The colour scheme of the theme in force (MaterialTheme.colorScheme). */
    @JvmStatic
    fun p(composer: Composer): ColorScheme = composer.consume(helpers.ComposeNodes.colorScheme())

    private val buttonBody: @Composable (() -> Unit, Modifier, Boolean, Shape?, androidx.compose.material3.ButtonColors?, Function3<*, *, *, *>) -> Unit =
        { onClick, modifier, enabled, shape, colors, content ->
            androidx.compose.material3.Button(onClick, modifier, enabled, shape ?: androidx.compose.material3.ButtonDefaults.shape,
                colors ?: androidx.compose.material3.ButtonDefaults.buttonColors()) {
                (content as ComposableLambda).invoke(this, currentComposer, 0)
            }
        }

    /** A button in [modifier] that runs [onClick] and shows [content]; each bit of [defaults] keeps that parameter's default; elevation, border and padding as the library's. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: androidx.compose.material3.ButtonColors?, elevation: Any?, border: Any?,
          content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        (buttonBody as Any as ComposableLambda).invoke(
            onClick, if (defaults and 2 != 0 || modifier == null) Modifier else modifier, if (defaults and 4 != 0) true else enabled,
            if (defaults and 8 != 0) null else shape, if (defaults and 16 != 0) null else colors, content, composer, 0,
        )
    }

    private val clickableCardBody: @Composable (() -> Unit, Modifier, Boolean, Shape, CardColors?, Dp, @Composable ColumnScope.() -> Unit) -> Unit =
        { onClick, modifier, outlined, shape, colors, elevation, content ->
            Card(
                onClick, modifier, shape = shape, colors = colors ?: CardDefaults.cardColors(),
                elevation = CardDefaults.cardElevation(defaultElevation = elevation),
                border = if (outlined) BorderStroke(1.dp, MaterialTheme.colorScheme.outline) else null,
                content = content,
            )
        }

    /**
     * A Card that runs [onClick] when tapped, of [modifier] and [shape], outlined when [outlined],
     * in [colors] (the card's own when null) and [elevation], holding [content].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(onClick: Function0<*>, modifier: Modifier, outlined: Boolean, shape: Shape, colors: CardColors?, elevation: Dp,
        content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) {
        val action: () -> Unit = { onClick() }
        (clickableCardBody as Any as ComposableLambda).invoke(action, modifier, outlined, shape, colors, elevation, content, composer, 0)
    }

    /** [b] with a composable lambda (of ColumnScope) as its content. */
    @JvmStatic
    fun b(onClick: Function0<*>, modifier: Modifier, outlined: Boolean, shape: Shape, colors: CardColors?, elevation: Dp,
        content: ComposableLambda, composer: Composer, changed: Int) =
        b(onClick, modifier, outlined, shape, colors, elevation, { content.invoke(this, currentComposer, 1) }, composer, changed)
}

/** Material3's colour-scheme local under its R8 holder. */
object o0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = helpers.ComposeNodes.colorScheme()
}
