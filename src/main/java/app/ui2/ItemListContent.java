/*
 * Fills a lazy grid (variant 0) or a lazy list (any other variant) with one cell per element of
 * the stored list. It hands the list and the three MutableStates to ItemListContent2, which draws
 * each element. In the list form, a SupportScreenContent header built from primaryState comes
 * first.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.lists.ListItemLambda;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.lazy.grid.LazyGridScope scope = (androidx.compose.foundation.lazy.grid.LazyGridScope) obj;
                List list = items;
                // The size is read once per call, so the cell count follows the list only when
                // this block runs again.
                int size = list.size();
                // ListItemLambda fills the key slot and the span slot is null. The contentType
                // lambda returns null for every index, giving all cells one content type.
                scope.items(size, new ListItemLambda(list, 10), null, index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1117249557, true, new ItemListContent2(list, primaryState, secondaryState, tertiaryState, 0)));
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                MutableState mutableState = primaryState;
                // Added before items so that the header sits above the first row.
                listScope.item(null, null, (kotlin.jvm.functions.Function3) new androidx.compose.runtime.internal.ComposableLambdaImpl(-440562543, true, new SupportScreenContent(mutableState, 10)));
                List itemList = items;
                listScope.items(itemList.size(), new ListItemLambda(itemList, 13), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, true, new ItemListContent2(itemList, mutableState, secondaryState, tertiaryState, 1)));
                return Unit.INSTANCE;
        }
    }
}
