/*
 * Starts tap detection on the given pointer input scope, giving each variant's lambda the same
 * stored MutableState. It returns whatever detectTapGestures returns through the continuation.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

/**
 * Every variant detects taps (detectTapGestures) with the same scope and continuation. Only the lambda
 * differs: TimedFlag mode 0 or 1, or a1.k7_2.
 */
public final class PointerHandler implements PointerInputEventHandler {
    public final int variant;
    public final MutableState state;

    public PointerHandler(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        // The lambda fills the onPress position of detectTapGestures; the double-tap, long-press
        // and tap handlers are all null.
        switch (this.variant) {
            case 0:
                return androidx.compose.foundation.gestures.TapGestureDetectorKt.detectTapGestures(pointerScope, null, null, new TimedFlag(this.state, null, 0), null, continuation);
            case 1:
                return androidx.compose.foundation.gestures.TapGestureDetectorKt.detectTapGestures(pointerScope, null, null, new TimedFlag(this.state, null, 1), null, continuation);
            // Variant 2 and any unlisted value reach this branch.
            default:
                return androidx.compose.foundation.gestures.TapGestureDetectorKt.detectTapGestures(pointerScope, null, null, new a1.k7_2(this.state, null, 1), null, continuation);
        }
    }
}
