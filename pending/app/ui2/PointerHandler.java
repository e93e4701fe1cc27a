package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

/**
 * Every variant calls z.c2_2.e with the same scope, continuation and flag 11. Only the lambda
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
        switch (this.variant) {
            case 0:
                // The result is returned as is, so a suspension from the call passes straight
                // through.
                return z.c2_2.e(pointerScope, null, new TimedFlag(this.state, null, 0), null, continuation, 11);
            case 1:
                return z.c2_2.e(pointerScope, null, new TimedFlag(this.state, null, 1), null, continuation, 11);
            default:
                return z.c2_2.e(pointerScope, null, new a1.k7_2(this.state, null, 1), null, continuation, 11);
        }
    }
}
