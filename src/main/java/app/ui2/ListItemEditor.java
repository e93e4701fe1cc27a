/*
 * Serves as a text-change callback for one row of an Info list held in state: kind 0 writes the
 * new text as the row's name, and any other kind writes it as the value. Each edit copies the
 * list, replaces the row at position with a copy of entry, and stores the new list.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

public final class ListItemEditor implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public final androidx.compose.runtime.MutableState items;

    public final int position;

    public final Info entry;

    public ListItemEditor(androidx.compose.runtime.MutableState items, int position, Info entry, int kind) {

        this.kind = kind;

        this.items = items;

        this.position = position;

        this.entry = entry;

    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        switch (this.kind) {

            case 0:
                // getClass throws NullPointerException for null text, before the state is touched.
                it.getClass();
                androidx.compose.runtime.MutableState mutableState = this.items;
                ArrayList updated = new ArrayList((List) mutableState.getValue());
                // The replacement is built from the captured entry, not from what currently sits
                // at position, so the row's other field comes from entry as it was when this
                // editor was made.
                Info renamed = Info.copy(this.entry, it, null, 2);
                // ArrayList.set throws IndexOutOfBoundsException if position is outside the copied
                // list.
                updated.set(this.position, renamed);
                mutableState.setValue(updated);
                break;
            default:
                it.getClass();
                androidx.compose.runtime.MutableState mutableState2 = this.items;
                ArrayList updated2 = new ArrayList((List) mutableState2.getValue());
                Info revalued = Info.copy(this.entry, null, it, 1);
                updated2.set(this.position, revalued);
                mutableState2.setValue(updated2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
