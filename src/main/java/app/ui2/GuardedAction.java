/*
 * Wraps an action behind an integer state that is read on each call. Variant 0 swallows the first
 * call by setting a zero counter to 1, so the action runs from the second call on; other variants
 * read the counter and then run the action every time.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

public final class GuardedAction implements Function0 {
    public final int variant;
    public final Function0 inner;
    public final MutableState counter;

    /**
     * counter is cast to MutableIntState in every branch, so it must be one.
     */
    public GuardedAction(Function0 inner, MutableState counter, int select) {
        this.variant = select;
        this.inner = inner;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // The first call only marks the counter; later calls run the action.
                if (((MutableIntState) counter).getIntValue() == 0) {
                    ((MutableIntState) counter).setIntValue(1);
                } else {
                    ((Function0) inner).invoke();
                }
                return Unit.INSTANCE;
            // The value read is discarded, and the action runs whatever the counter holds.
            case 1:
                ((MutableIntState) counter).getIntValue();
                ((Function0) inner).invoke();
                break;
            case 2:
                ((MutableIntState) counter).getIntValue();
                ((Function0) inner).invoke();
                break;
            default:
                ((MutableIntState) counter).getIntValue();
                ((Function0) inner).invoke();
                break;
        }

        return Unit.INSTANCE;
    }
}
