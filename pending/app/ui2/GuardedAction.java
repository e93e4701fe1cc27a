package app.ui2;

import base.Unit;
import functions.Action0;
import runtime.ChatSyncListener;
import runtime.IntCell;

/**
 * Variant 0 swallows the first call while the counter is 0. Every other variant runs inner on each
 * call. The counter must be an IntCell or the cast fails.
 */
public final class GuardedAction implements Action0 {
    public final int variant;
    public final Action0 inner;
    public final ChatSyncListener counter;

    public GuardedAction(Action0 inner, ChatSyncListener counter, int select) {
        this.variant = select;
        this.inner = inner;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // The first call only marks the counter; later calls run the action.
                if (((IntCell) counter).getIntValue() == 0) {
                    ((IntCell) counter).setIntValue(1);
                } else {
                    ((Action0) inner).invoke();
                }
                return Unit.INSTANCE;
            // These branches run inner whatever the counter holds.
            case 1:
                ((IntCell) counter).getIntValue();
                ((Action0) inner).invoke();
                break;
            case 2:
                ((IntCell) counter).getIntValue();
                ((Action0) inner).invoke();
                break;
            default:
                ((IntCell) counter).getIntValue();
                ((Action0) inner).invoke();
                break;
        }

        return Unit.INSTANCE;
    }
}
