package app.studio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import app.ui2.AppComponents

// What app/ui2/SupportScreenContent calls in app.studio that no file declares, written from its calls.

/**
 * The support options' rows (SupportScreenContent kind 21): [kind] 17 the support chat ("chat"),
 * 18 the AI support ("ai"), 19 a call ("call"), chosen into [state].
 */
class SupportActions(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            17 -> "chat"
            18 -> "ai"
            else -> "call"
        }
    }
}

/**
 * The content that SupportScreenContent kind 20 shows in its fading part, as kind 8 shows kind 9's
 * text: [kind] 0 the text that [state] holds. It is the part's column content (scope, composer,
 * change flags).
 */
class ContentLambdas(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        AppComponents.styledText((state.value as? String).orEmpty(), 0L, 0, null, 0, null, 0, 0, composer as Composer, 0, 254)
        return Unit
    }
}

private val stateEditorBody: @Composable (MutableState<Any?>) -> Unit = { state ->
    AppComponents.textBlock((state.value as? String).orEmpty(), { state.value = it }, minLines = 3)
}

/** An editor of the text that [state] holds (SupportScreenContent kind 22), with the caller's composer. */
fun StateEditor(state: MutableState<Any?>, composer: Composer) {
    (stateEditorBody as Any as ComposableLambda).invoke(state, composer, 0)
}
