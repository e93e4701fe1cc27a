package app.studio

import androidx.compose.runtime.MutableState

/**
 * Click actions of the listing type editor (app.chat.FormSection) on [state]: 28 opens the field
 * list ("f"), or closes it when it is open; 29 deletes a field ("del").
 */
class StateHandler(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = state as MutableState<Any?>
        when (kind) {
            28 -> target.value = if (target.value == "f") "" else "f"
            29 -> target.value = "del"
        }
    }
}
