package app.studio;

import base.Unit;
import runtime.ChatSyncListener;
import runtime.IntCell;
import functions.Action0;

/**
 * Action that writes a fixed index into the target. Every kind performs the same write.
 */
public final class IndexSelectAction implements Action0 {
    public final int kind;
    public final int index;
    public final ChatSyncListener target;
    public IndexSelectAction(final int index, final ChatSyncListener indexSelectAction, final int kind) {
        this.kind = kind;
        this.index = index;
        this.target = indexSelectAction;
    }
    @Override
    public final Object invoke() {
        // Kinds above 7, and negative kinds, take the default branch with the same effect.
        switch (this.kind) {
            case 0:
                int index = this.index;
                ((IntCell) this.target).set(index);
                break;
            case 1:
                int index_ = this.index;
                ((IntCell) this.target).set(index_);
                break;
            case 2:
                int index_1 = this.index;
                ((IntCell) this.target).set(index_1);
                break;
            case 3:
                int index_11 = this.index;
                ((IntCell) this.target).set(index_11);
                break;
            case 4:
                int index_12 = this.index;
                ((IntCell) this.target).set(index_12);
                break;
            case 5:
                int index_13 = this.index;
                ((IntCell) this.target).set(index_13);
                break;
            case 6:
                int index_14 = this.index;
                ((IntCell) this.target).set(index_14);
                break;
            case 7:
                int index_15 = this.index;
                ((IntCell) this.target).set(index_15);
                break;
            default:
                int index_17 = this.index;
                ((IntCell) this.target).set(index_17);
                break;
        }
        return Unit.INSTANCE;
    }
}
