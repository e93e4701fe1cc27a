/*
 * Stores the arguments of a purchase button, including its enabled flag, click callback and
 * content slot, and replays them into AppUtils.purchaseButton when invoked with a composer.
 */
package app.ui2;

public final class ToolbarContent implements ob.p_2 {

    public final String title;

    public final float size;

    public final boolean enabled;

    public final String label;

    public final ob.a_2 onClick;

    public final m1.c_2 content;

    public final int changed;

    public ToolbarContent(String title, float size, boolean enabled, String label, ob.a_2 onClick, m1.c_2 content, int changed) {

        this.title = title;

        this.size = size;

        this.enabled = enabled;

        this.label = label;

        this.onClick = onClick;

        this.content = content;

        this.changed = changed;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.o_2 composer = (e1.o_2) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit of the stored mask before e1.b_2.A is the only change made to any
        // captured value.
        int i = this.changed | 1;
        int flags = e1.b_2.A(i);
        AppUtils.purchaseButton(this.title, this.size, this.enabled, this.label, this.onClick, this.content, composer, flags);
        return bb.z_2.a;
    }
}
