/*
 * Applies one moderation change to a user in a room. It clears the shared state, stores the new
 * flag as a preference, then posts the matching command through ChatHelper. caseIndex 0 unmutes, 1
 * mutes, 2 unbans, and any other value bans. Mute and unmute write 1 or 0 under a key ending in
 * :mute; ban and unban write under a key ending in :ban.
 */
package app.chat;

import app.ui2.AppComponents;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ModerationAction implements Function0 {
    public final MutableState state;
    public final String username;
    public final Friend room;
    public final int caseIndex;
    public ModerationAction(Friend room, String username, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.room = room;
        this.username = username;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
        case 0:
            // Cleared first, before username is parsed, so an exception from parsing still leaves
            // the state empty.
            state.setValue("");
            Friend room = this.room;
            String key = room.key;
            String username = this.username;
            // The key joins the room key and the key parsed from username with colons, so room key
            // r1 with parsed key u7 gives r1:u7:mute. parseHeader runs twice per case, once for
            // this key and once for the message.
            AppComponents.setPreference(key + ":" + ChatHelper.parseHeader(username).key + ":mute", "0");
            ChatHelper.postMessage("unmute", ChatHelper.parseHeader(username).key, room);
            return Unit.INSTANCE;
        case 1:
            state.setValue("");
            room = this.room;
            key = room.key;
            username = this.username;
            AppComponents.setPreference(key + ":" + ChatHelper.parseHeader(username).key + ":mute", "1");
            // The preference is written before the message is posted, and both use the same parsed
            // user key.
            ChatHelper.postMessage("mute", ChatHelper.parseHeader(username).key, room);
            return Unit.INSTANCE;
        case 2:
            state.setValue("");
            room = this.room;
            key = room.key;
            username = this.username;
            AppComponents.setPreference(key + ":" + ChatHelper.parseHeader(username).key + ":ban", "0");
            ChatHelper.postMessage("unban", ChatHelper.parseHeader(username).key, room);
            return Unit.INSTANCE;
        default:
            state.setValue("");
            room = this.room;
            key = room.key;
            username = this.username;
            // The default covers every caseIndex except 0, 1 and 2, so an unknown number bans the
            // user.
            AppComponents.setPreference(key + ":" + ChatHelper.parseHeader(username).key + ":ban", "1");
            ChatHelper.postMessage("ban", ChatHelper.parseHeader(username).key, room);
            return Unit.INSTANCE;
        }
    }
}
