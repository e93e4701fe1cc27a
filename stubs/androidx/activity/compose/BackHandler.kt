// Stand-in for androidx.activity.compose.BackHandler (androidx.activity is not served for the JVM).
// The handlers join the scene's navigation dispatcher (androidx.navigationevent), where each dialog
// and sheet registers its own back handler too: the latest registered enabled one gets the back press,
// so a handler inside a dialog comes before the dialog's dismiss, and the dialog before the screen under it.
// BackDispatcher stands in for the activity's OnBackPressedDispatcher: it presses back on that dispatcher.
package androidx.activity.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.findDefaultNavigationEventDispatcherOwner
import androidx.navigationevent.NavigationEventHandler
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.NavigationEventInput

object BackDispatcher : NavigationEventInput() {
    private var handled = false

    override fun onHasEnabledHandlersChanged(hasEnabledHandlers: Boolean) { handled = hasEnabledHandlers }

    /** Calls the latest registered enabled handler; false when none is there. */
    fun onBackPressed(): Boolean = handled.also { if (it) dispatchOnBackCompleted() }
}

/** While in composition and [enabled], [onBack] gets the back press (the innermost/latest one wins). */
@OptIn(InternalComposeApi::class)
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val handler = remember {
        object : NavigationEventHandler<NavigationEventInfo>(NavigationEventInfo.None, enabled) {
            override fun onBackCompleted() = currentOnBack()
        }
    }
    SideEffect { handler.isBackEnabled = enabled }
    val dispatcher = findDefaultNavigationEventDispatcherOwner()?.navigationEventDispatcher
    DisposableEffect(dispatcher) {
        dispatcher?.addHandler(handler)
        onDispose { handler.remove() }
    }
}
