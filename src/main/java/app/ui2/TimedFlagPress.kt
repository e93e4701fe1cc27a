package app.ui2

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

/**
 * The press handler of PointerHandler's variants 0 and 1 ([mode]): [TimedFlag] on [state], which
 * is up while pressed and for three seconds after.
 */
class TimedFlag(state: MutableState<*>, completion: Continuation<*>?, @JvmField val mode: Int) : suspend (PressGestureScope, Offset) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val state: MutableState<Boolean> = state as MutableState<Boolean>

    override suspend fun invoke(scope: PressGestureScope, offset: Offset) = scope.TimedFlag(offset, state)
}
