/*
 * Starts tap detection on a pointer scope for one indexed item that shares a state. The variant
 * picks the set of four handlers; every set gives ClickModeLambda the same index and state, so the
 * mode it writes lands in that state.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import coroutines.Continuation;
import app.ui.compose.DispatchFunction;
import gestures.GestureDetectors;
import pointer.PointerInputScope;
import runtime.MutableState;

public final class PagerGestureHandler implements PointerInputEventHandler {
    public final int variant;
    public final int index;
    public final MutableState state;

    public PagerGestureHandler(int i, MutableState mutableState, int select) {
        this.variant = select;
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Variants 1 and 2 pass this 21 and a literal 21 to DispatchFunction, so both outer
        // handlers get the same value.
        int i = 21;
        switch (variant) {
            case 0:
                return GestureDetectors.detectTapGestures(scope, Consumer2.FIRST, new ListUpdater(this.index, this.state), new ClickModeLambda(this.index, this.state, null, 0), Consumer2.SECOND, continuation);
            case 1:
                return GestureDetectors.detectTapGestures(scope, new DispatchFunction(i), new FormatHandler(this.index, this.state, 0), new ClickModeLambda(this.index, this.state, null, 1), new DispatchFunction(21), continuation);
            default:
                // Any variant other than 0 or 1 lands here; it differs from variant 1 only in the
                // FormatHandler and ClickModeLambda variants.
                return GestureDetectors.detectTapGestures(scope, new DispatchFunction(i), new FormatHandler(this.index, this.state, 1), new ClickModeLambda(this.index, this.state, null, 2), new DispatchFunction(21), continuation);
        }
    }

}
