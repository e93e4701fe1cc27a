/*
 * Sets one MutableState to a fixed value when invoked, chosen by actionIndex. Indexes 0 to 22, and
 * any index below 0 or above 28, store an empty string. Indexes 23, 24, 26, 27 and 28 store the
 * strings "new", "view", "key", "nick" and "set". Index 25 flips a Boolean. Each instance binds
 * one index and one state for its whole life, so a single class serves many different reset
 * callbacks.
 */
package app.studio;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFieldAction implements Function0 {
    public final int actionIndex;
    public final MutableState fieldState;

    /**
     * The state comes first and the index second.
     */
    public ClearFieldAction(MutableState mutableState, int i) {
        this.actionIndex = i;
        this.fieldState = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.actionIndex;
        // Held as Object and cast in each branch, so the string branches accept a state of any
        // value type, but index 25 needs one holding a Boolean.
        Object obj = this.fieldState;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((MutableState) obj).setValue("");
                break;
            case 1:
                ((MutableState) obj).setValue("");
                break;
            case 2:
                ((MutableState) obj).setValue("");
                break;
            case 3:
                ((MutableState) obj).setValue("");
                break;
            case 4:
                ((MutableState) obj).setValue("");
                break;
            case 5:
                ((MutableState) obj).setValue("");
                break;
            case 6:
                ((MutableState) obj).setValue("");
                break;
            case 7:
                ((MutableState) obj).setValue("");
                break;
            case 8:
                ((MutableState) obj).setValue("");
                break;
            case 9:
                ((MutableState) obj).setValue("");
                break;
            case 10:
                ((MutableState) obj).setValue("");
                break;
            case 11:
                ((MutableState) obj).setValue("");
                break;
            case 12:
                ((MutableState) obj).setValue("");
                break;
            case 13:
                ((MutableState) obj).setValue("");
                break;
            case 14:
                ((MutableState) obj).setValue("");
                break;
            case 15:
                ((MutableState) obj).setValue("");
                break;
            case 16:
                ((MutableState) obj).setValue("");
                break;
            case 17:
                ((MutableState) obj).setValue("");
                break;
            case 18:
                ((MutableState) obj).setValue("");
                break;
            case 19:
                ((MutableState) obj).setValue("");
                break;
            case 20:
                ((MutableState) obj).setValue("");
                break;
            case 21:
                ((MutableState) obj).setValue("");
                break;
            case 22:
                ((MutableState) obj).setValue("");
                break;
            case 23:
                ((MutableState) obj).setValue("new");
                break;
            case 24:
                ((MutableState) obj).setValue("view");
                break;
            case 25:
                MutableState mutableState = (MutableState) obj;
                // Reads the current value and stores its negation, so true becomes false. A null
                // value throws NullPointerException and a non-Boolean value throws
                // ClassCastException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 26:
                ((MutableState) obj).setValue("key");
                break;
            case 27:
                ((MutableState) obj).setValue("nick");
                break;
            case 28:
                ((MutableState) obj).setValue("set");
                break;
            default:
                ((MutableState) obj).setValue("");
                break;
        }
        return unit;
    }
}
