package app.studio

import androidx.compose.runtime.MutableState
import app.flow.StartupTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A release menu's item action (AppFileActions): StateSetterAction under the name the menu gives
 * it, on the menu's String step state (18/22 "app", 19/23 "apk", 20 "merge", 21 "preview").
 */
@Suppress("UNCHECKED_CAST")
internal fun AppFileStep(state: MutableState<String>, kind: Int): () -> Unit = StateSetterAction(state as MutableState<Any?>, kind)

/** Launches the start-up task [block] (StateSetterAction kind 24): the Java coroutine lambda runs its body in a new coroutine. */
internal fun CoroutineScope.launch(block: StartupTask): Job = launch { block.run() }

/**
 * A wizard page's request on its action [state] (AppScreenContent's buttons): kind 3, the project
 * step's Next of the theme install, asks it to go on with the chosen project ("step3.next", which
 * ThemeInstallWizard runs). No file tells what the other kinds ask.
 */
internal fun NavigateAction(state: MutableState<Any?>, kind: Int): () -> Unit = {
    when (kind) {
        3 -> state.value = "step3.next"
        else -> throw IllegalStateException("NavigateAction kind $kind")
    }
}

/** The release page's requests on its [state] (AppScreenContent's release options): no file tells what they ask yet. */
internal fun ReleaseAction(state: MutableState<Any?>, kind: Int): () -> Unit = {
    throw IllegalStateException("ReleaseAction kind $kind on ${state.value}")
}
