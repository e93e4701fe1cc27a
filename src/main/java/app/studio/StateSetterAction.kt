package app.studio

import androidx.compose.runtime.MutableState
import app.flow.StartupTask
import kotlinx.coroutines.launch
import app.ui2.AppScope

/**
 * Action that sets a single [MutableState] to a preset value chosen by [kind].
 * Kind 6 toggles the value between "info" and ""; kind 24 also launches a task
 * in the app scope; any unknown kind sets "sel".
 */
class StateSetterAction(
    val state: MutableState<Any?>,
    val kind: Int
) : () -> Unit {

    /**
     * Several kinds write the same value, such as 17 and 21 both writing "preview". Kinds 4 and 5
     * write Booleans, so the state can hold either Strings or Booleans.
     */
    override fun invoke() {
        // Unknown kinds, including negative ones, reach else and set "sel", the same as kinds 1
        // and 16.
        when (kind) {
            0 -> state.value = "add"
            1 -> state.value = "sel"
            2 -> state.value = ""
            3 -> state.value = ""
            4 -> state.value = false
            5 -> state.value = true
            // Only "info" turns into ""; any other value, including null or a Boolean, becomes
            // "info".
            6 -> state.value = if (state.value == "info") "" else "info"
            7 -> state.value = ""
            8 -> state.value = "add"
            9 -> state.value = ""
            10 -> state.value = ""
            11 -> state.value = ""
            12 -> state.value = "merge-done"
            13 -> state.value = "get"
            14 -> state.value = ""
            15 -> state.value = ""
            16 -> state.value = "sel"
            17 -> state.value = "preview"
            18 -> state.value = "app"
            19 -> state.value = "apk"
            20 -> state.value = "merge"
            21 -> state.value = "preview"
            22 -> state.value = "app"
            23 -> state.value = "apk"
            24 -> {
                // Clear the state, then start the background task in the app scope.
                state.value = ""
                // launch returns at once, so invoke does not wait for the task to finish.
                AppScope.appScope.launch(block = StartupTask(2, 11, null))
            }
            25 -> state.value = "up"
            26 -> state.value = "down"
            27 -> state.value = "dup"
            28 -> state.value = "del"
            else -> state.value = "sel"
        }
    }
}
