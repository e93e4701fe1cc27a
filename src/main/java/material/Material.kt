@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package material

import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// material3's colour scheme, Card and its defaults under the names a message's item
// (app.chat.ChatItemLambda) calls them by, with the composer in hand and colours packed in longs,
// as the compiled calls pass a Color.

/** The theme's colour scheme as the compiled bodies read it: its colours packed. */
class ColorScheme(scheme: androidx.compose.material3.ColorScheme) {
    val primary: Long = scheme.primary.value.toLong()
    val secondary: Long = scheme.secondary.value.toLong()
}

/** The colour scheme that MaterialTheme provides (LocalColorScheme), read at the composer's place. */
object ColorSchemes {
    @JvmField
    val local: CompositionLocal<ColorScheme> = compositionLocalWithComputedDefaultOf {
        ColorScheme(helpers.ComposeNodes.colorScheme().currentValue)
    }
}

/** CardKt.Card and CardDefaults' colours and elevation. */
object Cards {
    /** A card's elevation of [elevation] dp (the other states, in [defaults], keep the card's defaults). */
    @JvmStatic
    fun elevation(defaults: Int, elevation: Int): Dp = app.studio.WorkspaceCalls.cardElevation(defaults, elevation.toFloat())

    /** The colours of a card of the packed colour [color] (its content in the matching "on" colour). */
    @JvmStatic
    fun colors(color: Long, composer: Composer, changed: Int): CardColors = app.studio.WorkspaceCalls.cardColors(color, composer, changed)

    /** A Card of [modifier], [shape], [colors] and [elevation] holding [content] (a composable lambda of ColumnScope). */
    @JvmStatic
    fun card(modifier: Modifier, shape: Shape, colors: CardColors, elevation: Dp, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        app.studio.WorkspaceCalls.card(modifier, shape, colors, elevation, { content.invoke(this, androidx.compose.runtime.currentComposer, 1) }, composer, changed, defaults)
}

/** Closes the groups a compiled body opened, in order: a node for each true, a replace group for each false. */
object GroupEnds {
    @JvmStatic
    fun endGroups(composer: Composer, vararg nodes: Boolean) = app.studio.WorkspaceCalls.endGroups(composer, *nodes)
}

/**
 * The menu of a message of a friend's chat, as a message's item (app.chat.ChatItemLambda kind 1)
 * opens it: a composable lambda (composer, changed) whose entries set [action] (reply, copy, pin,
 * edit, report, delete: MenuStateSetter kinds 20 to 25); the user's own message ([mine]) can be
 * edited and deleted, another's reported. [kind] 2 is the only menu it draws.
 */
class MenuItemsContent(private val kind: Int, private val action: androidx.compose.runtime.MutableState<*>, private val mine: Boolean) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        app.chat.messageMenu("", mine, listOf("reply" to 20, "copy" to 21, "pin" to 22, "edit" to 23, "report" to 24, "delete" to 25), action, composer)
    }
}
