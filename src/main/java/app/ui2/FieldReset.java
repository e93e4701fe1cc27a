/*
 * Acts as a no-argument handler that writes a kind-selected value into one MutableState. Most
 * kinds share a single write after the switch, storing a fixed String or Boolean. Kinds 22 and 25
 * instead treat the state as a list, append a blank row, and return early so the shared write does
 * not replace the list.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

public final class FieldReset implements kotlin.jvm.functions.Function0 {

    /**
     * 0 to 28 have cases; any other value writes Boolean.FALSE, so for an unknown kind the state
     * must accept a Boolean.
     */
    public final int kind;

    public final androidx.compose.runtime.MutableState state;

    public FieldReset(androidx.compose.runtime.MutableState state, int kind) {

        this.kind = kind;

        this.state = state;

    }

    @Override
    public final Object invoke() {
        Object item;
        switch (this.kind) {
            case 0:
                item = "";
                break;
            case 1:
                item = "order";
                break;
            case 2:
                item = "withdraw";
                break;
            case 3:
                item = "withdraw";
                break;
            case 4:
                item = "media";
                break;
            case 5:
                item = "";
                break;
            case 6:
                item = "";
                break;
            case 7:
                item = "";
                break;
            case 8:
                item = "";
                break;
            case 9:
                item = "";
                break;
            case 10:
                item = "key";
                break;
            case 11:
                item = "nick";
                break;
            case 12:
                item = "set";
                break;
            case 13:
                item = "reset";
                break;
            case 14:
                item = "pin";
                break;
            case 15:
                item = "";
                break;
            case 16:
                item = "withdraw";
                break;
            case 17:
                item = Boolean.FALSE;
                break;
            case 18:
                item = Boolean.FALSE;
                break;
            case 19:
                item = "";
                break;
            case 20:
                item = Boolean.FALSE;
                break;
            case 21:
                item = "link";
                break;
            case 22:
                androidx.compose.runtime.MutableState mutableState = this.state;
                // The list is copied and the copy is stored, which leaves the old list untouched
                // and gives the state a new object holding one extra entry.
                ArrayList entries = new ArrayList((List) mutableState.getValue());
                // A row with empty name and value; FilterAndRun kind 0 drops such rows if they are
                // still blank at confirm time.
                Info info2 = new Info();
                info2.name = "";
                info2.value = "";
                entries.add(info2);
                mutableState.setValue(entries);
                return kotlin.Unit.INSTANCE;
            case 23:
                item = Boolean.TRUE;
                break;
            case 24:
                item = Boolean.TRUE;
                break;
            case 25:
                androidx.compose.runtime.MutableState mutableState2 = this.state;
                ArrayList entries2 = new ArrayList((List) mutableState2.getValue());
                // Appends an empty string to a list of strings, which FilterAndRun's default kind
                // discards if it is still blank.
                entries2.add("");
                mutableState2.setValue(entries2);
                return kotlin.Unit.INSTANCE;
            case 26:
                item = Boolean.TRUE;
                break;
            case 27:
                item = Boolean.TRUE;
                break;
            case 28:
                item = "term";
                break;
            default:
                item = Boolean.FALSE;
                break;
        }
        // Reached by every kind except 22 and 25; for example, kind 3 stores withdraw and kind 17
        // stores Boolean.FALSE.
        this.state.setValue(item);
        return kotlin.Unit.INSTANCE;
    }
}
