package app.ui;

import bb.z_2;
import e1.o_2;
import java.util.ArrayList;
import java.util.List;
import app.ui.icons.b_2;
import app.ui.icons.f_2;
import ob.p_2;

public final class ListSaver implements p_2 {
    public final int mode; // 0 = composable content, 1 = list saver
    public final p_2 delegate;

    /**
     * The one-argument form selects mode 1, the list-saving branch.
     */
    public ListSaver(p_2 delegate) {
        this.mode = 1;
        this.delegate = delegate;
    }

    public ListSaver(int mode, p_2 delegate) {
        this.mode = 0;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (mode) {
            case 0: {
                o_2 composer = (o_2) value;
                ((Integer) changed).getClass();
                int changedFlags = e1.b_2.A(1);
                ContentWrappers.WrappedContent(delegate, composer, changedFlags);
                return z_2.a;
            }
            default: {
                b_2 scope = (b_2) value;
                List list = (List) delegate.invoke(scope, changed);
                // Every non-null item must pass scope.d's c check whenever scope.d is set. The
                // first rejected item aborts with its index in the message; null items are never
                // checked.
                int size = list.size();
                for (int updateIndex = 0; updateIndex < size; updateIndex++) {
                    Object item = list.get(updateIndex);
                    if (item != null) {
                        f_2 holder = scope.d;
                        if (holder != null && !holder.c(item)) {
                            throw new IllegalArgumentException(
                                    ("item at index " + updateIndex + " can't be saved: " + item).toString()
                            );
                        }
                    }
                }
                // An empty list saves as null instead of an empty copy. Otherwise a new ArrayList
                // copy is returned, so later changes to the source list don't reach it.
                return !list.isEmpty() ? new ArrayList<>(list) : null;
            }
        }
    }
}
