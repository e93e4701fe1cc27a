/*
 * Starts gesture detection for one element by handing Gestures.detectGestures the Consumer2
 * constants, an ItemEditCallback and a PressGestureTask. Both callbacks share the same element,
 * position and mutable holder, and the result of that suspending call is returned.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.coroutines.PressGestureTask;
import app.gestures.Gestures;
import app.runtime.MutableValue;
import kotlin.coroutines.Continuation;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final ElementItem state;
    public final int index;
    public final MutableValue holder;

    /**
     * Parameter names are swapped against the fields: the int goes to index, the MutableValue to
     * holder and the ElementItem to state.
     */
    public PointerGestureHandler(int i, MutableValue state, ElementItem index) {
        this.state = index;
        this.index = i;
        this.holder = state;
    }

    @Override
    public final Object invoke(PointerInputScope pointerEvent, Continuation continuation) {
        int order = this.index;
        MutableValue localState = this.holder;
        ElementItem color = this.state;
        return Gestures.detectGestures(pointerEvent, Consumer2.THIRD, new ItemEditCallback(order, localState, color), new PressGestureTask(color, order, localState, null), Consumer2.FOURTH, continuation);
    }
}
