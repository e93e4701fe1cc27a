package app.ui2;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The row that LazyListScope.items draws for one entry of a captured list (invoked with the item
 * scope, the index, the composer and the changed flags); kind says whose list it is. Kind 0 is the
 * list of app.ui.StateSetter kind 14: each entry is shown as its text.
 */
public final class LazyItemContent implements Function4 {
    public final int kind;
    public final List items;

    public LazyItemContent(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        Object item = items.get(((Integer) index).intValue());
        switch (kind) {
            case 0:
                LazyItemRows.itemText(item, (Composer) composer, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("LazyItemContent has no row for kind " + kind);
        }
    }
}
