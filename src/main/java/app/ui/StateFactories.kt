package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** The remembered states of compiled bodies: made once and kept in the composer's slot. */
object StateFactories {
    /** A new int state holding [value], remembered at the composer's place (remember { mutableIntStateOf(value) }). */
    @JvmStatic
    fun createIntState(value: Int, composer: Composer): MutableIntState {
        val state = mutableIntStateOf(value)
        composer.updateRememberedValue(state)
        return state
    }
}
