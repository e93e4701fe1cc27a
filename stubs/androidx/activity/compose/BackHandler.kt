// Stand-in for androidx.activity.compose.BackHandler (androidx.activity is not served for the JVM).
// BackDispatcher stands in for the activity's OnBackPressedDispatcher: the last registered enabled
// handler gets the back press.
package androidx.activity.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

object BackDispatcher {
    class Callback(var enabled: Boolean, val onBack: () -> Unit)

    private val callbacks = ArrayList<Callback>()

    fun add(callback: Callback) = synchronized(callbacks) { callbacks.add(callback) }

    fun remove(callback: Callback) = synchronized(callbacks) { callbacks.remove(callback) }

    /** Calls the latest registered enabled handler; false when none is there. */
    fun onBackPressed(): Boolean {
        val callback = synchronized(callbacks) { callbacks.lastOrNull { it.enabled } } ?: return false
        callback.onBack()
        return true
    }
}

/** While in composition and [enabled], [onBack] gets the back press (the innermost/latest one wins). */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val callback = remember { BackDispatcher.Callback(enabled) { currentOnBack() } }
    SideEffect { callback.enabled = enabled }
    DisposableEffect(callback) {
        BackDispatcher.add(callback)
        onDispose { BackDispatcher.remove(callback) }
    }
}
