/*
 * Writes a menu marker into a MutableState based on profile. Variant 0 sets menu only when profile
 * is false and leaves the state untouched otherwise. Other variants set send, or add-gp for a
 * profile.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuSendAction implements Function0 {
    public final int variant;
    public final boolean profile;
    public final MutableState state;

    public MenuSendAction(boolean profile, MutableState state, int variant) {
        this.variant = variant;
        this.profile = profile;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (!this.profile) {
                    this.state.setValue("menu");
                }
                return Unit.INSTANCE;
            default:
                this.state.setValue(!this.profile ? "send" : "add-gp");
                return Unit.INSTANCE;
        }
    }
}
