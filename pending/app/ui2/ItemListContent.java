package app.ui2;

import androidx.compose.runtime.MutableState;
import app.lists.ListItemLambda;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills a lazy list scope from items. The variant decides which scope type the argument must be,
 * and the three states are handed on to the per-item content.
 */
public final class ItemListContent implements Function1 {
    public final int variant;
    public final List items;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;

    public ItemListContent(List list, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.variant = i;
        this.items = list;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.tertiaryState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 needs a g0.g_2 receiver and any other variant needs an f0.j_2. The wrong
        // receiver throws ClassCastException.
        switch (this.variant) {
            case 0:
                g0.g_2 scope = (g0.g_2) obj;
                List list = items;
                int size = list.size();
                scope.n(size, new ListItemLambda(list, 10), new m1.c_2(-1117249557, new ItemListContent2(list, primaryState, secondaryState, tertiaryState, 0), true));
                return Unit.INSTANCE;
            default:
                f0.j_2 listScope = (f0.j_2) obj;
                MutableState mutableState = primaryState;
                // The header entry is added before the item rows, so it always comes first. It
                // receives only primaryState.
                f0.j_2.n(listScope, new m1.c_2(-440562543, new SupportScreenContent(mutableState, 10), true));
                List itemList = items;
                listScope.o(itemList.size(), new ListItemLambda(itemList, 13), new m1.c_2(802480018, new ItemListContent2(itemList, mutableState, secondaryState, tertiaryState, 1), true));
                return Unit.INSTANCE;
        }
    }
}
