/*
 * Reads the list element at the index given as a Number and returns null for every kind.
 */
package app.studio;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int kind;
    public final List items;
    public ListItemGetter(final List list, int kind) {
        this.kind = kind;
        this.items = list;
    }
    @Override
    public final Object invoke(Object obj) {
        // Every branch performs the same lookup, so kind only selects an identical path; intValue
        // truncates non-integer Numbers, so 2.7 reads index 2.
        switch (this.kind) {
            case 0:
                // An index below 0, or at or beyond items.size(), throws
                // IndexOutOfBoundsException, so callers must pass indexes in range.
                this.items.get(((Number) obj).intValue());
                break;
            case 1:
                this.items.get(((Number) obj).intValue());
                break;
            case 2:
                this.items.get(((Number) obj).intValue());
                break;
            case 3:
                this.items.get(((Number) obj).intValue());
                break;
            case 4:
                this.items.get(((Number) obj).intValue());
                break;
            case 5:
                this.items.get(((Number) obj).intValue());
                break;
            case 6:
                this.items.get(((Number) obj).intValue());
                break;
            case 7:
                this.items.get(((Number) obj).intValue());
                break;
            case 8:
                this.items.get(((Number) obj).intValue());
                break;
            default:
                this.items.get(((Number) obj).intValue());
                break;
        }
        return null;
    }
}
