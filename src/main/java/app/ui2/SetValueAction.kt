/*
 * Click action that either stores its text in a shared state or copies the text to the clipboard
 * and toggles the state between a marker word and the empty string, as chosen by the branch.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class SetValueAction(
    val text: String,
    val state: MutableState<Any?>,
    val branch: Int
) : () -> Unit {

    override fun invoke() {
        when (branch) {
            0 -> state.value = text
            1 -> {
                AppUtils.copyToClipboard(text)
                // A state holding "sender" becomes empty; any other value, including empty or
                // null, becomes "sender".
                state.value = if (state.value == "sender") "" else "sender"
            }
            2 -> {
                AppUtils.copyToClipboard(text)
                state.value = if (state.value == "enc") "" else "enc"
            }
            else -> {
                AppUtils.copyToClipboard(text)
                state.value = if (state.value == "enc") "" else "enc"
            }
        }
    }
}
