/*
 * Defers a list-selection step until it is run as a no-argument action, returning Unit either way.
 * Each constructor fixes its own variant, so the casts in invoke match the field contents: one
 * sets up a local select-and-close step, the other hands every state to
 * ActionComposables.selectItem.
 */
package app.ui2;

import base.Unit;
import functions.Action0;
import functions.Function1;
import runtime.ChatSyncListener;
import runtime.IntCell;
import runtime.MutableState;
import app.studio.ActionComposables;

import java.util.List;

public final class DeferredListAction implements Action0 {
    public final int variant;
    public final int primary;
    public final Object callback;
    public final ChatSyncListener listState;
    public final Object items;
    public final MutableState flag;

    /**
     * Reuses callback and items to hold the second and third states, which the default branch
     * casts back to MutableState.
     */
    public DeferredListAction(int i, ChatSyncListener listState, MutableState flag, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 1;
        this.primary = i;
        this.flag = flag;
        this.callback = mutableState2;
        this.listState = listState;
        this.items = mutableState3;
    }

    // Variant 0 selects the item at the index and closes; the other hands the states to the screen.
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                ((IntCell) listState).setIntValue(primary);
                // The index is written and flag cleared before the callback fires, so the callback
                // sees the updated state; get throws when the index lies outside items.
                flag.setValue(Boolean.FALSE);
                ((Function1) callback).invoke(((List) items).get(primary));
                break;
            default:
                ActionComposables.selectItem(primary, listState, flag, (MutableState) callback, (MutableState) items);
                break;
        }

        return Unit.INSTANCE;
    }

    public DeferredListAction(int index, Function1 callback, List items, ChatSyncListener listState, MutableState flag) {
        this.variant = 0;
        this.primary = index;
        this.callback = callback;
        this.items = items;
        this.listState = listState;
        this.flag = flag;
    }
}
