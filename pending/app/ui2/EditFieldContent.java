/*
 * Holds the arguments of a payment button and replays them into AppUtils.marketPaymentButton when
 * invoked with a composer; the Integer second argument is unboxed and otherwise ignored.
 */
package app.ui2;

public final class EditFieldContent implements ob.p_2 {

    public final String title;

    public final float size;

    public final ob.a_2 onClick;

    public final String label;

    public final ob.a_2 onSecondaryClick;

    public final int changed;

    public final int defaults;

    public EditFieldContent(String title, float size, ob.a_2 onClick, String label, ob.a_2 onSecondaryClick, int changed, int defaults) {

        this.title = title;

        this.size = size;

        this.onClick = onClick;

        this.label = label;

        this.onSecondaryClick = onSecondaryClick;

        this.changed = changed;

        this.defaults = defaults;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.o_2 composer = (e1.o_2) obj;
        ((Integer) obj2).intValue();
        // Only the changed mask is adjusted, by setting its lowest bit before e1.b_2.A; defaults
        // is passed through unchanged.
        int i = e1.b_2.A(this.changed | 1);
        AppUtils.marketPaymentButton(this.title, this.size, this.onClick, this.label, this.onSecondaryClick, composer, i, this.defaults);
        return bb.z_2.a;
    }
}
