@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package common

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.ui2.AppComponents
import app.ui2.resolveText

/**
 * A field of the new-project form (app/studio/CreateProjectContent), as a section's content with
 * the caller's composer: [kind] 25 the project's name, 26 its app id, 27 its web site (with the
 * web address keyboard). What is typed goes into [state] as it is.
 */
class StateFieldContent(
    val state: MutableState<String>,
    val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val label = when (kind) {
                25 -> "@project_name"
                26 -> "@project_id_e_g_ir_applin"
                else -> "@official_website"
            }
            val keyboard = KeyboardOptions(keyboardType = if (kind == 27) KeyboardType.Uri else KeyboardType.Text)
            var onValueChange = composer.rememberedValue()
            if (onValueChange === Composer.Empty) {
                onValueChange = { value: String -> state.value = value }
                composer.updateRememberedValue(onValueChange)
            }
            @Suppress("UNCHECKED_CAST")
            AppComponents.TextInput(
                state.value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                resolveText(label), keyboard, null, Modifier, composer, 48, 102236160, 163836,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
