/*
 * Runs one of two friend actions. Variant 0 hands a SuspendTask built from the friend and both
 * callbacks to zb.x_2.u with ChatScopes.AppScope. Any other variant resets the friend's secret
 * entry inline and then runs the callbacks.
 */
package app.chat;

import app.coroutines.SuspendTask;
import app.ui2.AppComponents;
import app.ui2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecretRegisterAction implements Function0 {
    public final int variant;
    public final Friend friend;
    public final Function0 action1;
    public final Function0 action2;

    public SecretRegisterAction(Friend friend, Function0 action1, Function0 action2, int variant) {
        this.variant = variant;
        this.friend = friend;
        this.action1 = action1;
        this.action2 = action2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                zb.x_2.u(ChatScopes.AppScope, null, new SuspendTask(this.friend, this.action1, this.action2, null, 12), 3);
                return Unit.INSTANCE;
            default:
                Friend chatItem = this.friend;
                // The entry under secret: plus the friend key is overwritten with "[]"; for key k7
                // that is secret:k7.
                AppComponents.putString("secret:" + chatItem.key, "[]");
                String it = AppUtils.resolveText("@lc");
                chatItem.last = it;
                // The friend's new last text is saved before action1 and then action2 run, so both
                // callbacks run only after the save.
                ChatHelper.saveFriends();
                this.action1.invoke();
                this.action2.invoke();
                return Unit.INSTANCE;
        }
    }
}
