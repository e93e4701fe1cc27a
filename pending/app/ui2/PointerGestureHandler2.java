/*
 * Starts gesture detection on a pointer scope with a StateUpdater2 and a DragHandler, both built
 * from the same element, index, primary value and state so they act on one item.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import coroutines.Continuation;
import gestures.GestureDetectors;
import handlers.DragHandler;
import pointer.PointerInputScope;
import runtime.MutableState;

public final class PointerGestureHandler2 implements PointerInputEventHandler {
    public final ElementItem element;
    public final int index;
    public final int primary;
    public final MutableState state;

    public PointerGestureHandler2(ElementItem elementItem, int i, int i2, MutableState mutableState) {
        this.element = elementItem;
        this.index = i;
        this.primary = i2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // A fresh pair of handlers is built on every call; the DragHandler gets a null
        // continuation and the trailing 9 is passed through unchanged.
        return GestureDetectors.detectGestures(scope, new StateUpdater2(this.element, this.index, this.primary, this.state), new DragHandler(this.element, this.index, this.primary, this.state, null), null, continuation, 9);
    }
}
