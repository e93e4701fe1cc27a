/*
 * Given a receiver object, calls its method o with the current size of items, an ItemsLambda over
 * the same list, and a wrapped LazyListItemContent. That content carries the list, state, scope,
 * both callbacks, count and the selection state.
 */
package app.ui2;

import java.util.List;

import q1.s_2;
import e1.MutableState;
import ob.Function0;
import ob.Function1;
import m1.c_2;
import app.settings.j_2;
import lists.ItemsLambda;
import bb.Unit;

public final class ComposeListLayout implements Function1 {
    public final List items;
    public final s_2 state;
    public final ElementItem scope;
    public final Function0 onClick;
    public final int count;
    public final Function0 onDismiss;
    public final MutableState selection;

    public ComposeListLayout(List items, s_2 state, ElementItem scope, Function0 onClick, int count, Function0 onDismiss, MutableState selection) {
        this.items = items;
        this.state = state;
        this.scope = scope;
        this.onClick = onClick;
        this.count = count;
        this.onDismiss = onDismiss;
        this.selection = selection;
    }

    @Override public Object invoke(Object o1) {
        j_2 settings = (j_2) o1;
        settings.getClass();
        List<?> list = items;
        int size = list.size();
        ItemsLambda lambda = new ItemsLambda(list, 2);
        LazyListItemContent content = new LazyListItemContent(list, state, scope, onClick, count, onDismiss, selection);
        // The size is read from items at invoke time, so an empty list passes 0.
        settings.o(size, lambda, new c_2(802480018, content, true));
        return Unit.INSTANCE;
    }
}
