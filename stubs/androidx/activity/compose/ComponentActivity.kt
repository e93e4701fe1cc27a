// Stand-in for androidx.activity.compose.setContent (ComponentActivity.kt of androidx.activity.compose):
// instead of a ComposeView in the activity's window, the content goes into a HeadlessComposeHost
// sized from the activity's display metrics.
package androidx.activity.compose

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import java.util.WeakHashMap

private val hosts = WeakHashMap<Activity, HeadlessComposeHost>()

/** The headless host showing this activity's content, once setContent has run (null after onDestroy). */
val Activity.composeHost: HeadlessComposeHost?
    get() = synchronized(hosts) { hosts[this] }

/** Shows [content] in this activity; [parent] is not used (the headless scene has its own recomposer). */
fun Activity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val metrics = resources.displayMetrics
    val activity = this
    val host = HeadlessComposeHost(metrics.widthPixels, metrics.heightPixels, metrics.density) {
        CompositionLocalProvider(LocalContext provides activity, LocalConfiguration provides activity.resources.configuration) {
            content()
        }
    }
    val old = synchronized(hosts) { hosts.put(this, host) }
    if (old != null) old.close() else application.registerActivityLifecycleCallbacks(CloseOnDestroy(this))
}

/** Disposes the composition (and so its effects and back handlers) when the activity is destroyed. */
private class CloseOnDestroy(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    override fun onActivityDestroyed(a: Activity) {
        if (a !== activity) return
        synchronized(hosts) { hosts.remove(a) }?.close()
        a.application.unregisterActivityLifecycleCallbacks(this)
    }
    override fun onActivityCreated(a: Activity, state: Bundle?) {}
    override fun onActivityStarted(a: Activity) {}
    override fun onActivityResumed(a: Activity) {}
    override fun onActivityPaused(a: Activity) {}
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
}
