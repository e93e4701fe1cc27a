/*
 * Pointer input handler that builds a TransformUpdater over the three shared states and passes it,
 * together with the pointer scope and the continuation, to r0.f_2.o, returning whatever that call
 * returns.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import fb.Continuation;
import i2.PointerInputScope;

public final class PointerLambda implements PointerInputEventHandler {
    public final e1.a1_2 firstState;
    public final e1.a1_2 secondState;
    public final e1.a1_2 thirdState;
    public final int kind;

    public PointerLambda(e1.a1_2 firstState, e1.a1_2 secondState, e1.a1_2 thirdState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Only kind 0 gives the updater kind 0; every other kind, not just 1, gives it kind 1.
        switch (this.kind) {
            case 0:
                return r0.f_2.o(pointerInputScope, new TransformUpdater(this.firstState, this.secondState, this.thirdState, 0), continuation);
            default:
                return r0.f_2.o(pointerInputScope, new TransformUpdater(this.firstState, this.secondState, this.thirdState, 1), continuation);
        }
    }
}
