// Stand-in for androidx.activity.compose.rememberLauncherForActivityResult (ActivityResultRegistry.kt
// of androidx.activity.compose): a launcher registered in the hosting activity's registry while in
// composition; launch starts the contract's intent with startActivityForResult, and the result
// that the activity's registry gets for its request code is parsed and handed to onResult.
package androidx.activity.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.activityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityOptionsCompat

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val activity: Activity,
    override val contract: ActivityResultContract<I, O>,
    private val requestCode: Int,
    private val deliver: (O) -> Unit = {},
) : ActivityResultLauncher<I>() {
    override fun launch(input: I, options: ActivityOptionsCompat?) {
        // A result the contract knows at once (a permission already granted) is handed back without starting anything.
        val known = contract.getSynchronousResult(activity, input)
        if (known != null) return deliver(known.value)
        @Suppress("DEPRECATION")
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode, options?.toBundle())
    }

    override fun unregister() {
        activity.activityResultRegistry.unregister(requestCode)
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
): ManagedActivityResultLauncher<I, O> {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    val activity = LocalContext.current.findActivity()
    val launcher = remember(activity) {
        val code = activity.activityResultRegistry.register { resultCode, data ->
            currentOnResult.value(currentContract.value.parseResult(resultCode, data))
        }
        ManagedActivityResultLauncher(activity, contract, code) { currentOnResult.value(it) }
    }
    DisposableEffect(launcher) { onDispose { launcher.unregister() } }
    return launcher
}

private tailrec fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> error("rememberLauncherForActivityResult needs an Activity context")
}
