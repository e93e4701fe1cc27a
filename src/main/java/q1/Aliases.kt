package q1

typealias s_2 = androidx.compose.ui.Modifier
typealias k_2 = androidx.compose.ui.Alignment

/** The cross-axis alignment of a card's tile: its children centred. */
object Alignments {
    @JvmField
    val crossAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}

/** The empty modifier that chains start from (Modifier's companion). */
object BaseModifier {
    @JvmField
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** The modifier as the node at the composer's place takes it (the runtime's materializeModifier). */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        helpers.ComposeNodes.materialize(composer, modifier)
}
