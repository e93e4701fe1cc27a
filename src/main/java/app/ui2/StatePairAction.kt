package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Kind 2, the block entry of a contact (app.chat.FormSection variant 0): hands the contact screen
 * the request in [second], "unblock" while the blocked state [first] holds true, else "block"; the
 * screen changes the blocked state once the request is carried out.
 */
class StatePairAction(
    @JvmField val first: MutableState<*>,
    @JvmField val second: MutableState<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val blocked = first as MutableState<Any?>
        val request = second as MutableState<Any?>
        request.value = if (blocked.value as Boolean) "unblock" else "block"
    }
}
