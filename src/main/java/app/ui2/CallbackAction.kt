package app.ui2

import androidx.compose.runtime.MutableState

/**
 * What closes a dialog of the listing type editor (app.chat.FormSection): the row state [state]
 * goes back to "" (no dialog, no menu) and [onChanged] refreshes the editor. [kind] tells the
 * dialogs apart (16 add and 17 edit a category; 18 add, 19 edit and 20 fast-edit a field).
 */
class CallbackAction(
    @JvmField val onChanged: () -> Unit,
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = ""
        onChanged()
    }
}
