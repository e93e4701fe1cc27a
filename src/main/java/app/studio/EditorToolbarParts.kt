package app.studio

import androidx.compose.runtime.MutableState

// What the editors' toolbar blocks (EditorToolbarContent) call that no other file declares.

/** The app id field (EditorToolbarContent kind 0): app.ui.StateSetter, kind 18 keeping the typed text. */
typealias InputChangeEvent = app.ui.StateSetter

/** The listing type's name field (EditorToolbarContent kind 1, kind 3): StateSetter as a value handler, keeping the typed text. */
typealias ValueChangeHandler = StateSetter

/**
 * The listing-type menu's entries (EditorToolbarContent kind 5): [kind] 21 asks to add a listing
 * type ("add"), 22 to edit the open one ("edit"), 23 to duplicate it ("duplicate"), 24 to delete
 * it ("delete"), in [state].
 */
class StateSetter2(@JvmField val state: MutableState<String>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            21 -> "add"
            22 -> "edit"
            23 -> "duplicate"
            24 -> "delete"
            else -> throw IllegalStateException("StateSetter2 kind $kind")
        }
    }
}

/** The add button of EditorToolbarContent kind 4 ([kind] 27): asks to add ("add") in [state]. */
class StepStateSetter(@JvmField val state: MutableState<String>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = "add"
    }
}

/** StateSetterAction on a String state (EditorToolbarContent's add buttons, kinds 6 to 8). */
@Suppress("UNCHECKED_CAST")
internal fun StateSetterAction(state: MutableState<String>, kind: Int): () -> Unit = StateSetterAction(state as MutableState<Any?>, kind)
