package app.ui2;

import ui.applin.core.ComposeKt;

/**
 * Repeats ComposeKt.directionalContent with the stored index, enabled flag, title and content.
 */
public final class ComposeBridge implements ob.p_2 {

    public final int index;

    public final boolean enabled;

    public final String title;

    public final m1.c_2 content;

    public final int changed;

    public ComposeBridge(int index, boolean enabled, String title, m1.c_2 content, int changed) {

        this.index = index;

        this.enabled = enabled;

        this.title = title;

        this.content = content;

        this.changed = changed;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.o_2 composer = (e1.o_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored changed value before e1.b_2.A; the incoming int argument is
        // unboxed and ignored.
        int i = this.changed | 1;
        int flags = e1.b_2.A(i);
        ComposeKt.directionalContent(this.index, this.enabled, this.title, this.content, composer, flags);
        return bb.z_2.a;
    }
}
