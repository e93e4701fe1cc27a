package app.studio

import androidx.compose.runtime.MutableState

/**
 * The studio's small actions on one state, by [kind]: 2 and 13 open the icon picker of a logo field
 * (LogoSectionContent's category and listing type logos: [state] is the form's picker flag); 27
 * flips a flag and 28 lowers it (the page card's prompts, ReleaseCardContent: [state] is the open
 * prompt's flag, which both close).
 */
class StateAction(state: MutableState<*>, val kind: Int) : () -> Unit {
    // Callers hand in states of several value types; each kind writes the type its state holds.
    @Suppress("UNCHECKED_CAST")
    val state: MutableState<Any?> = state as MutableState<Any?>

    override fun invoke() {
        when (kind) {
            2, 13 -> state.value = true
            27 -> state.value = !(state.value as Boolean)
            28 -> state.value = false
        }
    }
}
