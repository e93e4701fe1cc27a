/*
 * Waits for a first press in the Initial pass and ignores any pointer that is not touch or stylus.
 * If no release or cancellation arrives within the long-press timeout, the timeout path launches
 * the tooltip in the outer scope, then waits for the release and consumes it. A release within the
 * timeout ends the handler without showing anything.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.coroutines

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Pointer handler: a touch or stylus press held past the long-press timeout launches the long-press action.
class ConnectionStateCollector(
    private val scope: CoroutineScope,
    private val onResult: TooltipState
) : suspend (AwaitPointerEventScope) -> Unit {

    // The handler runs inside the pointer input coroutine, whose scope is the parameter here.
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    override suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        with(pointerScope) {
            val isLongPressed = MutableStateFlow(false)
            val longPressTimeout = viewConfiguration.longPressTimeoutMillis
            val pass = PointerEventPass.Initial
            val type = awaitFirstDown(pass = pass).type
            if (type != PointerType.Touch && type != PointerType.Stylus) {
                return
            }
            try {
                withTimeout(longPressTimeout) { waitForUpOrCancellation(pass) }
            } catch (e: PointerEventTimeoutCancellationException) {
                // show suspends, so it runs in the outer scope while this handler goes straight on
                // to wait for the finger to lift.
                scope.launch {
                    isLongPressed.value = true
                    onResult.show()
                }
                // Consuming the late release marks it handled, so other handlers that check
                // consumption do not treat the long press as a tap.
                waitForUpOrCancellation(pass)?.consume()
            } finally {
                isLongPressed.value = false
            }
        }
    }
}
