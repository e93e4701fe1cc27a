/*
 * Click action for a friend. Kind 1 builds the friend's share link, copies it to the clipboard and
 * hands it to shareText; any other kind copies the friend's key.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ui2.AppComponents;
import app.ui2.AppUtils;

public final class ShareAction implements Function0 {

    public final int kind;
    public final Friend friend;

    public ShareAction(Friend friend, int key) {
        this.kind = key;
        this.friend = friend;
    }

    @Override
    public final Object invoke() {
        int key = kind;
        switch (key) {
            case 1:
                Friend friend = this.friend;
                String savedUsername = AppComponents.readString(friend.key + ":username");
                // The username saved under friend.key + ":username" takes precedence; when that
                // saved value is empty, friend.username is used instead.
                AppUtils.copyToClipboard("https://share.example/" + (savedUsername.length() == 0 ? friend.username : savedUsername));
                String savedUsername2 = AppComponents.readString(friend.key + ":username");
                AppUtils.shareText("https://share.example/" + (savedUsername2.length() == 0 ? friend.username : savedUsername2));
                return Unit.INSTANCE;
            default:
                AppUtils.copyToClipboard(this.friend.key);
                return Unit.INSTANCE;
        }
    }
}
