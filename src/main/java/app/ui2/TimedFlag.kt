package app.ui2

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

// Raises the flag while pressed and keeps it up for three seconds after release.
suspend fun PressGestureScope.TimedFlag(offset: Offset,
                      showError: MutableState<Boolean>) {
    showError.value = true
    tryAwaitRelease()
    // tryAwaitRelease returns on release or cancel, so the three-second hold starts either way.
    delay(3_000)
    showError.value = false
}
