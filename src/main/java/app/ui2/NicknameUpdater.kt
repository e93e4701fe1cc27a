package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

/**
 * A step on the user's profile state [state], picked by [kind]. Kind 19 follows a user name found
 * free (ResultCallback kind 3): [state] holds the name again and its claim (ProfileActions kind 6,
 * user-set) runs on the app's scope.
 */
class NicknameUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            19 -> {
                state.value = value
                AppScope.appScope.launch { ProfileActions(state, 6).invoke(this) }
            }
        }
    }
}
