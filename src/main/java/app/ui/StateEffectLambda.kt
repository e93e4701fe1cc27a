package app.ui

import androidx.compose.runtime.MutableState
import app.ui2.AppState

/**
 * The workspace's effects on its open section [sectionState], run by a LaunchedEffect as a suspend
 * lambda (the effect's scope and its continuation). Kind 7 ("run") closes the section and shows
 * the open project as the built app shows it ("Compose").
 */
class StateEffectLambda(
    @JvmField val sectionState: MutableState<String>,
    @JvmField val completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        sectionState.value = ""
        AppState.title.value = "Compose"
        return Unit
    }
}
