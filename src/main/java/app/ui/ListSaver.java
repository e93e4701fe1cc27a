/*
 * A Function2 with two behaviours chosen by mode. Mode 0 renders the delegate through
 * ContentWrappers.WrappedContent. Every other mode calls the delegate to get a list, checks that
 * each item can be saved, and returns a copy.
 */
package app.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class ListSaver implements Function2 {
    public final int mode; // 0 = composable content, 1 = list saver
    public final Function2 delegate;

    /**
     * The single-argument constructor selects list saving.
     */
    public ListSaver(Function2 delegate) {
        this.mode = 1;
        this.delegate = delegate;
    }

    public ListSaver(int mode, Function2 delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) value;
                ((Integer) changed).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentWrappers.WrappedContent(delegate, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Example: if the delegate returns [a, null, b] and b can't be saved, the loop
                // throws IllegalArgumentException naming index 2. Null items are skipped, and a
                // null scope skips every check.
                SaverScope scope = (SaverScope) value;
                List list = (List) delegate.invoke(scope, changed);
                int size = list.size();
                for (int updateIndex = 0; updateIndex < size; updateIndex++) {
                    Object item = list.get(updateIndex);
                    if (item != null) {
                        SaverScope holder = scope;
                        if (holder != null && !holder.canBeSaved(item)) {
                            throw new IllegalArgumentException(
                                    ("item at index " + updateIndex + " can't be saved: " + item).toString()
                            );
                        }
                    }
                }
                // An empty list saves as null. Otherwise an ArrayList copy is returned, so later
                // changes to the delegate's list don't alter the saved value.
                return !list.isEmpty() ? new ArrayList<>(list) : null;
            }
        }
    }
}
