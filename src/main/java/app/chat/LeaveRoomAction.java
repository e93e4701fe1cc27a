/*
 * Leaves a chat room when run. It clears the shared state, runs the supplied action, passes index
 * to AppState.ripple.remove, records the room as left and not joined in preferences, then saves
 * the friend list. Case 0 does only that; any other caseIndex also posts a delete message for the
 * room just before saving.
 */
package app.chat;

import app.ui2.AppComponents;
import app.ui2.AppState;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class LeaveRoomAction implements Function0 {
    public final MutableState state;
    public final Function0 action;
    public final int index;
    public final Friend room;
    public final int caseIndex;
    public LeaveRoomAction(Function0 action, int index, Friend room, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.index = index;
        this.room = room;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.caseIndex) {
        case 0:
            unit = Unit.INSTANCE;
            MutableState state = this.state;
            state.setValue("");
            // Runs before the ripple removal and preference writes, so the action sees the room
            // not yet marked as left.
            this.action.invoke();
            AppState.ripple.remove(this.index);
            Friend room = this.room;
            String key = room.key;
            // A null key throws NullPointerException here. By then the state, action and ripple
            // steps have already run, so no preference is written and nothing is saved.
            key.getClass();
            key = key.concat(":left");
            // For a room key abc, this writes abc:left as 1 and the next line writes abc:join as
            // 0.
            AppComponents.setPreference(key, "1");
            AppComponents.setPreference(room.key+":join", "0");
            ChatHelper.saveFriends();
            return unit;
        default:
            unit = Unit.INSTANCE;
            state = this.state;
            state.setValue("");
            this.action.invoke();
            AppState.ripple.remove(this.index);
            room = this.room;
            key = room.key;
            key.getClass();
            key = key.concat(":left");
            AppComponents.setPreference(key, "1");
            AppComponents.setPreference(room.key+":join", "0");
            // Posted after both preferences are written and before saveFriends; case 0 has no such
            // message.
            ChatHelper.postMessage("delete", "", this.room);
            ChatHelper.saveFriends();
            return unit;
        }
    }
}
