/*
 * Builds a three-argument callback that calls SecretChatUtils.ChatListPanel for one captured
 * Friend, with a click action held through the composer's remembered value. Case 0 pairs the panel
 * with a StateUpdater4 on the shared state and passes true as the panel's third argument. Any
 * other caseIndex uses a StateResetAction and passes false, with different trailing int arguments.
 */
package app.chat;

import app.ui2.StateUpdater4;
import bb.Unit;
import d0.u_2;
import e1.Composer;
import e1.ComposerImpl;
import e1.MutableState;
import e1.n_2;
import ob.Function0;
import ob.Function3;

public final class MenuActionFunction implements Function3 {
    public final int caseIndex;
    public final Friend room;
    /**
     * Never set directly here; it is only captured by the action built on first use, which then
     * works on it.
     */
    public final MutableState state;

    public MenuActionFunction(Friend room, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.room = room;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        int caseIndex = this.caseIndex;
        u_2 columnScope = (u_2) scope;
        Composer composer = (Composer) composerObj;
        // Unboxing throws NullPointerException for a null Integer.
        int changed = (Integer) changedObj;
        switch (caseIndex) {
            case 0:
                {
                    // Throws NullPointerException when the scope is null, although the scope is
                    // not used otherwise.
                    columnScope.getClass();
                    // Tests bits 0 and 4. The result is false only when bit 4 is set and bit 0 is
                    // clear: changed 16 gives false, while 17 and 0 give true.
                    boolean validFlags = (changed & 0x11) != 16;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        Object remembered = composerImpl.rememberedValue();
                        // Any object other than n_2.a from rememberedValue is cast to Function0
                        // and reused. Only n_2.a leads to a new StateUpdater4 being built and
                        // handed to updateRememberedValue.
                        if (remembered == n_2.a) {
                            remembered = new StateUpdater4(state, 29);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        SecretChatUtils.ChatListPanel(null, true, true, room, false, false, action, composerImpl, 1577392, 49);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    columnScope.getClass();
                    boolean validFlags = (changed & 0x11) != 16;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.R(flag, validFlags)) {
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == n_2.a) {
                            // Same reuse rule as case 0, but the action built on first use is a
                            // StateResetAction with case 7.
                            remembered = new StateResetAction(state, 7);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        SecretChatUtils.ChatListPanel(null, true, false, room, false, false, action, composerImpl, 1577008, 53);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
