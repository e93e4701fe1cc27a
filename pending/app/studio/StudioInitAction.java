/*
 * Kind 0 saves friends and then sets the app title to "Studio"; any other kind reads
 * Defaults.VALUE and returns true instead of Unit.
 */
package app.studio;

import app.chat.LocalChatRepository;
import app.ui2.AppState;
import base.Unit;
import config.Defaults;
import functions.Action0;

public final class StudioInitAction implements Action0 {
    public final int kind;
    public StudioInitAction(int n) {
        this.kind = n;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LocalChatRepository.saveFriends();
                AppState.title.setValue("Studio");
                return Unit.INSTANCE;
            default:
                float f = Defaults.VALUE;
                return true;
        }
    }
}
