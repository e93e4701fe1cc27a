/*
 * A no-argument callback that writes a selection into Compose state, with the branch fixed by the
 * constructor that built it. Both constructors fill the same fields, but the second takes its
 * arguments in a different order. queryState holds a MutableIntState in one branch and a
 * string-valued state in the other.
 */
package app.studio;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

// caseId 0 picks a card, caseId 1 picks a list entry and clears the query.
public final class SelectItemAction implements Function0 {

    public final int caseId;

    public final int index;
    public final Object source;
    public final MutableState queryState;
    public final MutableState selectedState;

    public SelectItemAction(int index, StudioCard source, MutableIntState queryState, MutableState selectedState) {
        this.caseId = 0;
        this.index = index;
        this.source = source;
        this.queryState = queryState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                ((MutableIntState) queryState).setIntValue(index);
                String name = ((StudioCard) source).getName();
                selectedState.setValue(name);
                return Unit.INSTANCE;
            }
            default: {
                // List.get throws IndexOutOfBoundsException when index falls outside the list, and
                // neither state changes.
                String item = (String) ((List) source).get(index);
                selectedState.setValue(item);
                queryState.setValue("");
                return Unit.INSTANCE;
            }
        }
    }

    public SelectItemAction(List source, int index, MutableState selectedState, MutableState queryState) {
        this.caseId = 1;
        this.source = source;
        this.index = index;
        this.selectedState = selectedState;
        this.queryState = queryState;
    }
}
