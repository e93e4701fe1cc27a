// Stand-in for androidx.activity.result (ActivityResult, ActivityResultLauncher, ActivityResultRegistry),
// which is not served for the JVM. As on a phone, a launcher starts the picker with
// startActivityForResult under a request code, and the result comes back through the activity's
// registry (dispatchResult), as ComponentActivity.onActivityResult hands it in.
package androidx.activity.result

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The result of an activity started for a result: its code (Activity.RESULT_OK = -1) and data. */
class ActivityResult(val resultCode: Int, val data: Intent?) {
    override fun toString() = "ActivityResult{resultCode=$resultCode, data=$data}"
}

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

abstract class ActivityResultLauncher<I> {
    fun launch(input: I) = launch(input, null)
    abstract fun launch(input: I, options: androidx.core.app.ActivityOptionsCompat?)
    abstract fun unregister()
    abstract val contract: ActivityResultContract<I, *>
}

/** Keeps the callbacks of the launchers registered in one activity, by request code. */
class ActivityResultRegistry {
    private val callbacks = HashMap<Int, (Int, Intent?) -> Unit>()

    fun register(callback: (Int, Intent?) -> Unit): Int = synchronized(callbacks) {
        val code = nextCode.getAndIncrement()
        callbacks[code] = callback
        code
    }

    fun unregister(requestCode: Int) = synchronized(callbacks) { callbacks.remove(requestCode) }

    /** Hands a result to the launcher that asked under [requestCode]; false when none did. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = synchronized(callbacks) { callbacks[requestCode] } ?: return false
        callback(resultCode, data)
        return true
    }

    private companion object {
        val nextCode = AtomicInteger(0x10000)
    }
}

private val registries = WeakHashMap<Activity, ActivityResultRegistry>()

/** The registry of this activity's result launchers (ComponentActivity.getActivityResultRegistry). */
val Activity.activityResultRegistry: ActivityResultRegistry
    get() = synchronized(registries) { registries.getOrPut(this) { ActivityResultRegistry() } }
