/*
 * Bundles every argument of a list dialog (selected index, items, title, the key, value, label and
 * description lists, the editable and loading flags, and the confirm and dismiss callbacks) and
 * replays them into AppComponents.listContent when called with a composer. The lists are stored by
 * reference, so later changes made to them by their owner show up on the next call.
 */
package app.ui2;

import java.util.List;

public final class ListContentHost implements ob.p_2 {

    public final int selectedIndex;

    public final List items;

    public final String title;

    public final List keys;

    public final List values;

    public final List labels;

    public final List descriptions;

    public final boolean editable;

    public final boolean loading;

    public final ob.a_2 onConfirm;

    public final ob.a_2 onDismiss;

    public final int changed;

    public final int defaults;

    public ListContentHost(int selectedIndex, List items, String title, List keys, List values, List labels, List descriptions, boolean editable, boolean loading, ob.a_2 onConfirm, ob.a_2 onDismiss, int changed, int defaults) {

        this.selectedIndex = selectedIndex;

        this.items = items;

        this.title = title;

        this.keys = keys;

        this.values = values;

        this.labels = labels;

        this.descriptions = descriptions;

        this.editable = editable;

        this.loading = loading;

        this.onConfirm = onConfirm;

        this.onDismiss = onDismiss;

        this.changed = changed;

        this.defaults = defaults;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.o_2 composer = (e1.o_2) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored mask before it goes through e1.b_2.A; defaults is
        // forwarded untouched.
        int i = this.changed | 1;
        AppComponents.listContent(this.selectedIndex, this.items, this.title, this.keys, this.values, this.labels, this.descriptions, this.editable, this.loading, this.onConfirm, this.onDismiss, composer, e1.b_2.A(i), this.defaults);
        return bb.z_2.a;
    }
}
