package app.studio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import kotlin.jvm.internal.Ref

// The inputs and actions of the listing type form (app.ui2.ListingScreenContent kind 1), which it
// draws as composable lambdas: the type's name, its logo (LogoSectionContent), its view and the save button.

/** Kind 1: the listing type's name, [state], edited on one line inset 32 dp at the sides. */
class NameInput(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    private val body: @androidx.compose.runtime.Composable () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val name = state as MutableState<String>
        AppComponents.textField(
            name.value, { name.value = it }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            modifier = Modifier.fillMaxWidth().padding(start = 32.dp, end = 32.dp),
        )
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(composer, changed and 1)
    }
}

/**
 * The listing type form's logo input as a composable lambda: LogoSectionContent's variant [kind]
 * (1, the listing type's logo) over the form's icon picker flag [picking], the field's hint [hint]
 * and the logo [logo].
 */
class LogoInput(
    @JvmField val picking: MutableState<*>,
    @JvmField val hint: Ref.ObjectRef<*>,
    @JvmField val logo: MutableState<*>,
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val body: @androidx.compose.runtime.Composable () -> Unit = {
        LogoSectionContent(kind, picking as MutableState<Any?>, hint as Ref.ObjectRef<String>, logo as MutableState<String>)
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(composer, changed and 1)
    }
}

/** Kind 0: the view picked for the listing type, written into [state]. */
class ValueSetter(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

/** Kind 3: the form's save button, which asks the screen that holds the form to save it ([state] true). */
class SaveClick(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = true
    }
}

/**
 * The run button of the screen toolbar (app.chat.FormSection variant 2): starts the open page's
 * preview, or stops it while it runs; [runs] counts the starts and [preview] shows whether it runs.
 */
class RunAction(@JvmField val runs: androidx.compose.runtime.MutableIntState, @JvmField val preview: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val running = !app.ui2.AppUtils.isPlaying()
        app.ui2.AppUtils.playing.value = running
        app.ui2.AppUtils.paused.value = false
        if (running) runs.intValue += 1
        (preview as MutableState<Any?>).value = running
    }
}
