package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// What the screen sections (ScreenSectionContent: the login's code step, the about rows, a group's
// actions) call and no other file declares, written from their calls.

/** The open project's config, as the about rows read it (AppConfig.get().settings). */
object AppConfig {
    fun get(): UiState = AppState.getConfig()
}

/** The parts the screen sections draw with their composer. */
object CommonWidgets {
    /** A text field ([AppComponents.inputField]). */
    fun textField(
        value: String?, onValueChange: (String) -> Unit, enabled: Boolean, singleLine: Boolean, maxLines: Int, minLines: Int,
        c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, textAlign: Int, placeholder: String?, keyboardOptions: KeyboardOptions?,
        modifier: Modifier, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = AppComponents.inputField(value, onValueChange, enabled, singleLine, maxLines, minLines, c1, c2, c3, c4, c5, c6, c7, textAlign, placeholder, keyboardOptions,
        modifier, composer, changed, changed1, defaults)

    /** A gap ([AppComponents.spacer]). */
    fun spacer(size: Int, changed: Int, composer: Composer, defaults: Int) = AppComponents.spacer(size, changed, composer, defaults)

    /** The wide action button ([AppComponents.primaryButton]). */
    fun button(background: Long, text: String, font: Int, color: Int, contentColor: Long, width: Int, height: Int, on: () -> Unit,
               composer: Composer, changed: Int, defaults: Int) =
        AppComponents.primaryButton(background, text, font, color, contentColor, width, height, on, composer, changed, defaults)

    private val infoRowBody: @androidx.compose.runtime.Composable (String, String, Modifier, Modifier, Modifier) -> Unit = { label, value, modifier, labelModifier, valueModifier ->
        AppComponents.inputField(label, value, modifier, labelModifier, valueModifier)
    }

    /** A row of the about page: [label] over [value] (AppComponents.inputField), [valueModifier] taking its taps; colours and sizes as the theme's. */
    @Suppress("UNUSED_PARAMETER")
    fun infoRow(
        label: String, value: String?, labelColor: Long, labelSize: Int, labelWeight: String?, valueColor: Long, valueSize: Int, valueWeight: String?,
        modifier: Modifier, valueModifier: Modifier, labelModifier: Modifier, maxLines: Int, selectable: Boolean,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        (infoRowBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(label, value.orEmpty(), modifier, labelModifier, valueModifier, composer, 0)
    }
}

/** The group's lock entry (ScreenSectionContent's group branch) under this name: [StepAction] [kind] 1 ("lock" or "unlock" by [locked]). */
@Suppress("UNCHECKED_CAST")
internal fun DualStateAction(locked: MutableState<Any?>, type: MutableState<Any?>, kind: Int) = StepAction(locked, type as MutableState<String>, kind)

/** The about page's official web site row in the host app (ScreenSectionContent branch 1, [kind] 27): no file tells what its tap does. */
class ClickCallback(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke(): Unit = throw IllegalStateException("ClickCallback kind $kind")
}
