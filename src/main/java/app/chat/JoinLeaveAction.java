/*
 * Updates a group Friend and its boolean MutableState. Variant 0 marks the group joined in
 * AppComponents storage and sets the state true. Variant 1 sets the blocked entry to 0 and the
 * state false. Variants 2 and above toggle mute, persist the friend list and flip the state.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import io.ktor.client.HttpClient;
import app.ui2.AppComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JoinLeaveAction implements Function0 {
    public final int variant;
    public final Friend group;
    public final MutableState state;

    public JoinLeaveAction(Friend group, MutableState state, int variant) {
        this.variant = variant;
        this.group = group;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        HttpClient chatStore;
        switch (this.variant) {
            case 0:
                Friend group = this.group;
                MutableState state = this.state;
                state.setValue(true);
                String key = group.key;
                chatStore = ChatHelper.chatStore;
                // Keys are built by appending a suffix to the group key, so for key g1 this writes
                // g1:join as 1 and then g1:left as 0 in the same call.
                AppComponents.putString(key.concat(":join"), "1");
                AppComponents.putString(key.concat(":left"), "0");
                return Unit.INSTANCE;
            case 1:
                Friend group2 = this.group;
                MutableState state2 = this.state;
                state2.setValue(false);
                String key2 = group2.key;
                chatStore = ChatHelper.chatStore;
                AppComponents.putString(key2.concat(":blocked"), "0");
                return Unit.INSTANCE;
            case 2:
                Friend group3 = this.group;
                MutableState state3 = this.state;
                // The state is flipped from its own current value, not copied from mute, so the
                // two stay in step only if they matched before; a state holding true while mute is
                // false ends as false with mute true.
                group3.mute = !group3.mute;
                ChatHelper.saveFriends();
                state3.setValue(!((Boolean) state3.getValue()).booleanValue());
                return Unit.INSTANCE;
            default:
                Friend group4 = this.group;
                MutableState state4 = this.state;
                group4.mute = !group4.mute;
                ChatHelper.saveFriends();
                state4.setValue(!((Boolean) state4.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
