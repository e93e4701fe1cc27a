/*
 * Fills a LazyListScope with one row per element of the stored list; the variant picks a pair made
 * of a key function and a row body. Variants 0 and 1 use ListItemLambda keys with
 * LazyItemContent2, and 2 to 6 use ListItemLambda keys with LazyItemContent. Variants 7, 8 and any
 * other value use ListItemGetter keys with LazyItemContent. Every row body receives the same
 * MutableIntState, so all rows share one int state.
 */
package app.ui2;

import app.lists.ListItemLambda;
import app.studio.LazyItemContent;
import app.studio.ListItemGetter;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListActions implements Function1 {
    public final int variant;
    public final List items;
    /**
     * Shared by every row this scope creates, so a write from one row reaches all of them.
     */
    public final androidx.compose.runtime.MutableIntState listener;

    /**
     * Arguments arrive as variant, state, list, which is not the field order.
     */
    public ListActions(int i, androidx.compose.runtime.MutableIntState listener, List list) {
        this.variant = i;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        List list = this.items;
        androidx.compose.runtime.MutableIntState listener = this.listener;
        // Each contentType lambda returns null, so all rows share one content type.
        switch (variant) {
            case 0:
                // LazyItemContent2 receives the list twice, in its first two parameters.
                listScope.items(list.size(), new ListItemLambda(list, 7), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, true, new LazyItemContent2(list, list, listener, 0)));
                break;
            case 1:
                listScope.items(list.size(), new ListItemLambda(list, 8), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, true, new LazyItemContent2(list, list, listener, 1)));
                break;
            case 2:
                listScope.items(list.size(), new ListItemLambda(list, 19), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, new LazyItemContent(0, listener, list)));
                break;
            case 3:
                listScope.items(list.size(), new ListItemLambda(list, 20), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, new LazyItemContent(1, listener, list)));
                break;
            case 4:
                // The key number and the LazyItemContent mode do not rise together. Variant 4
                // pairs 22 with mode 3, variant 5 pairs 24 with mode 5, and variant 6 pairs 23
                // with mode 4, so keep each pair intact when editing.
                listScope.items(list.size(), new ListItemLambda(list, 22), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, new LazyItemContent(3, listener, list)));
                break;
            case 5:
                listScope.items(list.size(), new ListItemLambda(list, 24), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, new LazyItemContent(5, listener, list)));
                break;
            case 6:
                listScope.items(list.size(), new ListItemLambda(list, 23), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, new LazyItemContent(4, listener, list)));
                break;
            case 7:
                listScope.items(list.size(), new ListItemGetter(list, 7), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, new LazyItemContent(6, listener, list)));
                break;
            case 8:
                listScope.items(list.size(), new ListItemGetter(list, 9), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, new LazyItemContent(8, listener, list)));
                break;
            // Unlisted variants, negative ones included, take this branch: ListItemGetter 8 with
            // mode 7.
            default:
                listScope.items(list.size(), new ListItemGetter(list, 8), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, new LazyItemContent(7, listener, list)));
                break;
        }
        return Unit.INSTANCE;
    }
}
