/*
 * Action that writes one fixed value, chosen by which, into a single MutableState when it runs.
 * The values are mostly mode names such as setting, logo, theme, run, add or save. Several codes
 * clear the state to an empty string, and one code writes a Boolean, so what the state holds
 * depends on the code.
 */
package app.studio;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    /**
     * Selector: 0 to 5 give setting, logo, key, locale, sale and support; 7 and 8 give theme and
     * release; 17 gives run; 18, 25 and 28 give add; 26 gives save. Codes 6, 9 to 16, 19 to 22, 24
     * and 27 clear the state to an empty string.
     */
    public final int which;
    public final MutableState state;

    public StateResetAction(MutableState state, int which) {
        this.which = which;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                state.setValue("setting");
                return Unit.INSTANCE;
            case 1:
                this.state.setValue("logo");
                return Unit.INSTANCE;
            case 2:
                this.state.setValue("key");
                return Unit.INSTANCE;
            case 3:
                this.state.setValue("locale");
                return Unit.INSTANCE;
            case 4:
                this.state.setValue("sale");
                return Unit.INSTANCE;
            case 5:
                this.state.setValue("support");
                return Unit.INSTANCE;
            case 6:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 7:
                this.state.setValue("theme");
                return Unit.INSTANCE;
            case 8:
                this.state.setValue("release");
                return Unit.INSTANCE;
            case 9:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 10:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 11:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 12:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 13:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 14:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 15:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 16:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 17:
                this.state.setValue("run");
                return Unit.INSTANCE;
            case 18:
                this.state.setValue("add");
                return Unit.INSTANCE;
            case 19:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 20:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 21:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 22:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 23:
                // Code 23 is the only case that stores a Boolean, TRUE, instead of a string, so
                // code that reads this state must accept both types.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 25:
                this.state.setValue("add");
                return Unit.INSTANCE;
            case 26:
                this.state.setValue("save");
                return Unit.INSTANCE;
            case 27:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 28:
                this.state.setValue("add");
                return Unit.INSTANCE;
            default:
                // Codes above 28 or below 0 land here and write save, the same as code 26; for
                // example, which 30 writes save.
                this.state.setValue("save");
                return Unit.INSTANCE;
        }
    }
}
