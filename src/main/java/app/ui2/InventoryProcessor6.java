package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Row content of the string lists that StateUpdater3 lays out (variants 20 and 21 build kinds 2 and
 * 1, which draw the same row): row `index` is InventoryEntry, a text field holding entry `index`
 * of list, whose edits go back into state.
 */
public final class InventoryProcessor6 implements Function4 {
    public final int kind;
    public final MutableState state;
    public final List list;

    public InventoryProcessor6(int kind, MutableState state, List list) {
        this.kind = kind;
        this.state = state;
        this.list = list;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        InventoryEntryKt.InventoryEntry(this.list, (Integer) index, this.state, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
