package app.studio;

import base.Unit;
import runtime.ChatSyncListener;
import runtime.IntCell;
import functions.Action0;

/**
 * Writes the fixed index into the target for both kinds. The cast to IntCell happens at invoke
 * time, so a wrong target type fails only then.
 */
public final class ListIndexAction implements Action0 {
    public final int kind;
    public final int index;
    public final ChatSyncListener target;
    public ListIndexAction(final int index, final ChatSyncListener target, final int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((IntCell) this.target).set(this.index);
                break;
            default:
                ((IntCell) this.target).set(this.index);
                break;
        }
        return Unit.INSTANCE;
    }
}
