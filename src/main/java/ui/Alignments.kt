package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Alignment.Companion's alignments under the names EditToolbar uses. */
object Alignments {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start
}

/** The empty Modifier (Modifier.Companion) a compiled body starts its modifier chain from. */
object ModifierRoot {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
