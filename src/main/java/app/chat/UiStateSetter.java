/*
 * Writes one fixed value into a captured state holder when run and returns Unit; caseIndex chooses
 * the value. Most cases clear it to the empty string. Cases 0, 2, 27 and 28 and the default store
 * fixed strings, and cases 3 and 4 store Boolean false.
 */
package app.chat;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class UiStateSetter implements Function0 {
    public final MutableState state;
    public final int caseIndex;
    /**
     * Both fields are final, so a given instance writes the same value on every invoke.
     */
    public UiStateSetter(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // Case 0 stores send and case 2 stores edit; these two are the only short markers
                // below 27.
                state.setValue("send");
                break;
            case 1:
                state.setValue("");
                break;
            case 2:
                state.setValue("edit");
                break;
            case 3:
                // Only cases 3 and 4 store a Boolean, and every other case stores a String. The
                // state passed in must therefore accept whatever type the chosen case writes.
                state.setValue(false);
                break;
            case 4:
                state.setValue(false);
                break;
            case 5:
                // Cases 1 and 5 through 26 all store the empty string and behave identically.
                state.setValue("");
                break;
            case 6:
                state.setValue("");
                break;
            case 7:
                state.setValue("");
                break;
            case 8:
                state.setValue("");
                break;
            case 9:
                state.setValue("");
                break;
            case 10:
                state.setValue("");
                break;
            case 11:
                state.setValue("");
                break;
            case 12:
                state.setValue("");
                break;
            case 13:
                state.setValue("");
                break;
            case 14:
                state.setValue("");
                break;
            case 15:
                state.setValue("");
                break;
            case 16:
                state.setValue("");
                break;
            case 17:
                state.setValue("");
                break;
            case 18:
                state.setValue("");
                break;
            case 19:
                state.setValue("");
                break;
            case 20:
                state.setValue("");
                break;
            case 21:
                state.setValue("");
                break;
            case 22:
                state.setValue("");
                break;
            case 23:
                state.setValue("");
                break;
            case 24:
                state.setValue("");
                break;
            case 25:
                state.setValue("");
                break;
            case 26:
                state.setValue("");
                break;
            case 27:
                // Cases 27 and 28 store the two dotted strings, and the default stores sug.
                state.setValue("studio.wallet");
                break;
            case 28:
                state.setValue("studio.locale");
                break;
            default:
                // Reached by 29 and by any caseIndex outside 0 to 28, including negatives, all of
                // which store sug.
                state.setValue("sug");
                break;
        }
        return Unit.INSTANCE;
    }
}
