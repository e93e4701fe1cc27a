package app.studio

import androidx.compose.runtime.MutableState

/**
 * The click actions of the listing type editor (app.chat.FormSection), each writing the editor
 * state [state] by [kind]:
 * - on a field row's state: 0 closes its menu (""), 1 opens it ("sel"), 15 add, 16 edit,
 *   17 fast edit ("hot"), 18 up, 19 down, 20 duplicate;
 * - on a category row's state: 5 add, 6 and 7 edit, 8 up, 9 down, 10 duplicate, 11 delete,
 *   12 closes its menu (""), 13 opens it ("sel");
 * - on the editor's dialog state: 2 asks for a new field ("add_field"), 14 for a new category
 *   ("add_category");
 * - 3 opens the category list ("c"), or closes it when it is open;
 * - 26 flips a Boolean state (the screen toolbar's source view); 29 asks for the stars ("stars").
 *
 * As a value handler (the settings form, SettingsScreenContent: its switch, kind 1, and its prompt
 * field, kind 7) it keeps the value handed to it in [state].
 */
class StateSetter(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit, (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = state as MutableState<Any?>
        when (kind) {
            0, 12 -> target.value = ""
            1, 13 -> target.value = "sel"
            2 -> target.value = "add_field"
            3 -> target.value = if (target.value == "c") "" else "c"
            5, 15 -> target.value = "add"
            6, 7, 16 -> target.value = "edit"
            17 -> target.value = "hot"
            8, 18 -> target.value = "up"
            9, 19 -> target.value = "down"
            10, 20 -> target.value = "dup"
            11 -> target.value = "del"
            14 -> target.value = "add_category"
            26 -> target.value = !(target.value as Boolean)
            29 -> target.value = "stars"
        }
    }
}
