package app.ui2;

import app.lists.ListItemLambda;
import app.studio.LazyItemContent;
import app.studio.ListItemGetter;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds one entry per element of items to an f0.j_2 scope. The variant picks the key lambda and the
 * item content.
 */
public final class ListActions implements Function1 {
    public final int variant;
    public final List items;
    public final e1.b1_2 listener;

    /**
     * Constructor order is (variant, listener, list), not field order.
     */
    public ListActions(int i, e1.b1_2 listener, List list) {
        this.variant = i;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        f0.j_2 listScope = (f0.j_2) obj;
        List list = this.items;
        e1.b1_2 listener = this.listener;
        switch (variant) {
            case 0:
                // Cases 0 and 1 pass the same list twice to LazyItemContent2.
                listScope.o(list.size(), new ListItemLambda(list, 7), new m1.c_2(802480018, new LazyItemContent2(list, list, listener, 0), true));
                break;
            case 1:
                listScope.o(list.size(), new ListItemLambda(list, 8), new m1.c_2(802480018, new LazyItemContent2(list, list, listener, 1), true));
                break;
            case 2:
                // Key and content codes do not match one to one: case 4 pairs 22 with 3, case 5
                // pairs 24 with 5, and case 6 pairs 23 with 4. Keep each pair together when
                // editing.
                listScope.o(list.size(), new ListItemLambda(list, 19), new m1.c_2(2039820996, new LazyItemContent(0, listener, list), true));
                break;
            case 3:
                listScope.o(list.size(), new ListItemLambda(list, 20), new m1.c_2(2039820996, new LazyItemContent(1, listener, list), true));
                break;
            case 4:
                listScope.o(list.size(), new ListItemLambda(list, 22), new m1.c_2(2039820996, new LazyItemContent(3, listener, list), true));
                break;
            case 5:
                listScope.o(list.size(), new ListItemLambda(list, 24), new m1.c_2(2039820996, new LazyItemContent(5, listener, list), true));
                break;
            case 6:
                listScope.o(list.size(), new ListItemLambda(list, 23), new m1.c_2(2039820996, new LazyItemContent(4, listener, list), true));
                break;
            case 7:
                // From case 7 on, ListItemGetter supplies keys. The default pairs getter 8 with
                // content 7, while case 8 pairs 9 with 8.
                listScope.o(list.size(), new ListItemGetter(list, 7), new m1.c_2(2039820996, new LazyItemContent(6, listener, list), true));
                break;
            case 8:
                listScope.o(list.size(), new ListItemGetter(list, 9), new m1.c_2(2039820996, new LazyItemContent(8, listener, list), true));
                break;
            default:
                listScope.o(list.size(), new ListItemGetter(list, 8), new m1.c_2(2039820996, new LazyItemContent(7, listener, list), true));
                break;
        }
        return Unit.INSTANCE;
    }
}
