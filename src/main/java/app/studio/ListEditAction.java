/*
 * Edits the list held in listState at a fixed index, clearing valueState to an empty string in
 * every kind. Kinds 0 to 3 cast elements to WebRoute, and 4 to 6 cast them to Command. Kinds 0 and
 * 4 swap the element with the one before it, 1 and 5 swap it with the one after it, and 2 and 6
 * append it again at the end. Kind 3 and every other kind remove it. Each edit copies the list
 * into a new ArrayList and writes the copy back, so the old list is left unmodified and the state
 * always receives a new object.
 */
package app.studio;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.ui2.Command;
import app.ui2.WebRoute;

public final class ListEditAction implements Function0 {
    public final int kind;
    public final int index;
    public final MutableState valueState;
    public final MutableState listState;

    /**
     * Argument order is index, value state, list state, then kind.
     */
    public ListEditAction(int i, MutableState mutableState, MutableState mutableState2, int i2) {
        this.kind = i2;
        this.index = i;
        this.valueState = mutableState;
        this.listState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.valueState.setValue("");
                int i2 = this.index;
                // Index 0 has no predecessor, so the move is skipped while the value is still
                // cleared; for example, [a, b, c] with index 2 becomes [a, c, b].
                if (i2 > 0) {
                    MutableState mutableState3 = this.listState;
                    // Editing a copy and storing it with setValue gives the state a new list
                    // object rather than changing the old one under it.
                    ArrayList arrayList3 = new ArrayList((List) mutableState3.getValue());
                    // Throws ClassCastException if the element is not a WebRoute, and
                    // IndexOutOfBoundsException if the index is beyond the list.
                    WebRoute webRoute = (WebRoute) arrayList3.get(i2);
                    int i3 = i2 - 1;
                    arrayList3.set(i2, arrayList3.get(i3));
                    arrayList3.set(i3, webRoute);
                    mutableState3.setValue(arrayList3);
                }
                return unit;
            case 1:
                this.valueState.setValue("");
                MutableState mutableState4 = this.listState;
                // getLastIndex is size minus one, and -1 for an empty list, so the last element
                // and an empty list both skip the move; with 3 items, index 1 swaps with index 2.
                int lastIndex = CollectionsKt.getLastIndex((List) mutableState4.getValue());
                int i4 = this.index;
                if (i4 < lastIndex) {
                    ArrayList arrayList4 = new ArrayList((List) mutableState4.getValue());
                    WebRoute webRoute2 = (WebRoute) arrayList4.get(i4);
                    int i5 = i4 + 1;
                    arrayList4.set(i4, arrayList4.get(i5));
                    arrayList4.set(i5, webRoute2);
                    mutableState4.setValue(arrayList4);
                }
                return unit;
            case 2:
                this.valueState.setValue("");
                MutableState mutableState2 = this.listState;
                ArrayList arrayList2 = new ArrayList((List) mutableState2.getValue());
                // Appends the same element object at the end, so the list then holds it twice; for
                // example, [a, b] with index 0 becomes [a, b, a].
                arrayList2.add(arrayList2.get(this.index));
                mutableState2.setValue(arrayList2);
                return unit;
            case 3:
                this.valueState.setValue("");
                MutableState mutableState = this.listState;
                ArrayList arrayList = new ArrayList((List) mutableState.getValue());
                // The index is an int, so this calls remove by position, not by value, and throws
                // IndexOutOfBoundsException when out of range.
                arrayList.remove(this.index);
                mutableState.setValue(arrayList);
                return unit;
            case 4:
                this.valueState.setValue("");
                int i6 = this.index;
                if (i6 > 0) {
                    MutableState mutableState6 = this.listState;
                    ArrayList arrayList6 = new ArrayList((List) mutableState6.getValue());
                    Command command = (Command) arrayList6.get(i6);
                    int i7 = i6 - 1;
                    arrayList6.set(i6, arrayList6.get(i7));
                    arrayList6.set(i7, command);
                    mutableState6.setValue(arrayList6);
                }
                return unit;
            case 5:
                this.valueState.setValue("");
                MutableState mutableState7 = this.listState;
                int lastIndex2 = CollectionsKt.getLastIndex((List) mutableState7.getValue());
                int i8 = this.index;
                if (i8 < lastIndex2) {
                    ArrayList arrayList7 = new ArrayList((List) mutableState7.getValue());
                    Command command2 = (Command) arrayList7.get(i8);
                    int i9 = i8 + 1;
                    arrayList7.set(i8, arrayList7.get(i9));
                    arrayList7.set(i9, command2);
                    mutableState7.setValue(arrayList7);
                }
                return unit;
            case 6:
                this.valueState.setValue("");
                MutableState mutableState8 = this.listState;
                ArrayList arrayList8 = new ArrayList((List) mutableState8.getValue());
                arrayList8.add(arrayList8.get(this.index));
                mutableState8.setValue(arrayList8);
                return unit;
            default:
                this.valueState.setValue("");
                MutableState mutableState5 = this.listState;
                ArrayList arrayList5 = new ArrayList((List) mutableState5.getValue());
                arrayList5.remove(this.index);
                mutableState5.setValue(arrayList5);
                return unit;
        }
    }

    /**
     * Same fields as the other constructor, taking the states first, then the index, then the
     * kind.
     */
    public ListEditAction(MutableState mutableState, MutableState mutableState2, int i, int i2) {
        this.kind = i2;
        this.valueState = mutableState;
        this.listState = mutableState2;
        this.index = i;
    }
}
