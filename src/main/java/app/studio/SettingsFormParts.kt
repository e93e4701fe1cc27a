package app.studio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// What the settings form (SettingsScreenContent) calls that no other file declares.

/**
 * The settings form's buttons that open what [state] shows (SettingsScreenContent: the language
 * picker, kind 1; the commands editor, kind 15, as OpenAction): [state] becomes true.
 */
class DialogAction(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = true
    }
}

/** The settings form's switch and note rows, with the caller's composer. */
object ComposeHelpers {
    /** A switch labelled [label], [checked]; a tap hands the new value to [onCheckedChange]. */
    @JvmStatic
    fun SwitchRow(label: String, checked: Boolean, modifier: Modifier?, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int, defaults: Int) =
        xe.switchRow(label, checked, modifier, onCheckedChange, composer, changed, defaults)

    /** A note under a field: [text] in the theme's colour, 14 sp. */
    @JvmStatic
    fun Summary(text: String, composer: Composer, changed: Int) =
        app.ui2.AppComponents.Label(text, 0L, 14, null, 0, null, 0, 0, composer, changed, 0xfa)
}
