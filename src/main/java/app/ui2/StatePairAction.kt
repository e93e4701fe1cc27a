package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Kind 2, the block entry of a contact (app.chat.FormSection variant 0): flips the blocked state
 * [first] and hands the contact screen the request in [second] ("block" or "unblock").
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
        val now = !(blocked.value as Boolean)
        blocked.value = now
        request.value = if (now) "block" else "unblock"
    }
}
