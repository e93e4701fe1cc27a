package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Alignment.Companion's alignments under the names EditToolbar uses. */
object Alignments {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    /** A box's child at the top end (Alignment.TopEnd), as a message's item (app.chat.ChatItemLambda) aligns the user's own message. */
    @JvmField
    val end: Alignment = Alignment.TopEnd

    /** A row's children at its top (Alignment.Top). */
    @JvmField
    val vertical: Alignment.Vertical = Alignment.Top
}

/** A modifier's composed parts resolved for this composer (ComposedModifierKt.materializeModifier). */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier = helpers.ComposeNodes.materialize(composer, modifier)
}

/**
 * The empty Modifier (Modifier.Companion) a compiled body starts its modifier chain from, as
 * [INSTANCE] or as itself (a message's item, app.chat.ChatItemLambda, chains from it).
 */
object ModifierRoot : Modifier by Modifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
