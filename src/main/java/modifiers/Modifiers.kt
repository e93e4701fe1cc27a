package modifiers

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Alignment.Companion's alignments under the names compiled bodies use. */
object AlignmentCompanion {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val topStart: Alignment = Alignment.TopStart
}

/** ComposedModifierKt.materializeModifier, with the composer. */
object ComposedModifiers {
    @JvmStatic
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier =
        app.ui2.ComposerCalls.materializeModifier(composer, modifier)
}
