package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Writes a looked-up value into the profile state [state], picked by [kind]. Kind 19 (after
 * user-get, through ResultCallback kind 3): [state] takes the value given, the key that holds the
 * user name or the name itself while it is free.
 */
class NicknameUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            19 -> state.value = value
        }
    }
}
