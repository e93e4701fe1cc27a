package app.studio;

import java.util.List;

// caseId 0 picks a card, caseId 1 picks a list entry and clears the query.
public final class SelectItemAction implements ob.Function0 {

    public final int caseId;

    public final int index;
    public final Object source;
    public final e1.c1_2 queryState;
    public final e1.c1_2 selectedState;

    /**
     * queryState must be an e1.h1_2, because caseId 0 casts it before calling l.
     */
    public SelectItemAction(int index, StudioCard source, e1.b1_2 queryState, e1.c1_2 selectedState) {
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
                ((e1.h1_2) queryState).l(index);
                String name = ((StudioCard) source).name;
                selectedState.setValue(name);
                return bb.Unit.a;
            }
            default: {
                // index must lie within the list or get throws IndexOutOfBoundsException.
                // Selection is set before the query is cleared.
                String item = (String) ((List) source).get(index);
                selectedState.setValue(item);
                queryState.setValue("");
                return bb.Unit.a;
            }
        }
    }

    /**
     * Argument order differs from the other constructor: the list comes first and selectedState
     * precedes queryState.
     */
    public SelectItemAction(List source, int index, e1.c1_2 selectedState, e1.c1_2 queryState) {
        this.caseId = 1;
        this.source = source;
        this.index = index;
        this.selectedState = selectedState;
        this.queryState = queryState;
    }
}
