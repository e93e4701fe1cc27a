package app.chat

import androidx.compose.runtime.MutableState

/**
 * The entries of a contact's details (FormSection variant 0): each hands the contact screen its
 * request in [state]: 11 opens the chat ("send"), 12 edits the contact ("edit"), 13 clears its
 * messages ("clear"), 14 deletes it ("delete"), 15 adds it ("add").
 */
class StateAction(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = when (kind) {
            11 -> "send"
            12 -> "edit"
            13 -> "clear"
            14 -> "delete"
            else -> "add"
        }
    }
}
