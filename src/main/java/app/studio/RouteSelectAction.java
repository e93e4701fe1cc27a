/*
 * Writes a fixed string chosen by the action code into the shared state. Action 2 instead flips a
 * Boolean held in the same state, and action 8 picks between two strings by premium status. Codes
 * outside 0–15 fall through to "info".
 */
package app.studio;

import app.ui2.AppState;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class RouteSelectAction implements Function0 {
    public final int action;
    public final MutableState state;
    public RouteSelectAction(final MutableState mutableState, int action) {
        this.action = action;
        this.state = mutableState;
    }
    @Override
    public final Object invoke() {
        // Cases 0 and 1 return early while the rest break, but both paths end with the same Unit
        // result.
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (action) {
            case 0:
                state.setValue("reset");
                return unit;
            case 1:
                state.setValue("pin");
                return unit;
            case 2:
                // The state must hold a non-null Boolean, which is inverted by comparing it with
                // false; true becomes false and false becomes true.
                state.setValue(((Boolean)state.getValue()) == false);
                break;
            case 3:
                state.setValue("admin.broadcast");
                break;
            case 4:
                state.setValue("admin.logs");
                break;
            case 5:
                state.setValue("admin.tickets");
                break;
            case 6:
                state.setValue("admin.themes");
                break;
            case 7:
                state.setValue("admin.releases");
                break;
            case 8:
                String routeV4;
                // The chosen string depends on AppState.getPremium() at the moment of invoke, not
                // when the action was built.
                if (AppState.getPremium() == true) {
                    routeV4 = "get-applin";
                } else {
                    routeV4 = "premium";
                }
                state.setValue(routeV4);
                break;
            case 9:
                state.setValue("wallet");
                break;
            case 10:
                state.setValue("locale");
                break;
            case 11:
                state.setValue("sug");
                break;
            case 12:
                state.setValue("applin-support");
                break;
            case 13:
                state.setValue("ticket");
                break;
            case 14:
                state.setValue("term");
                break;
            case 15:
                state.setValue("learn");
                break;
            // Any code above 15 or below 0 writes "info".
            default:
                state.setValue("info");
                break;
        }
        return unit;
    }
}
