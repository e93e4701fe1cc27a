/*
 * A two-argument suspending action that turns a float into an int through the layout object's K
 * and stores that int in the form's itemSizePx. invoke builds a fresh copy through create with the
 * given continuation, runs its body right away and returns z_2.a.
 */
package app.flow;

import bb.z_2;

public final class FloatToIndexAction extends hb.i_2 implements ob.p_2 {
    public final float $fraction;
    public final l3.c_2 $layout;
    public final Form this$0;

    public FloatToIndexAction(l3.c_2 density, Form state, float f, fb.c_2 continuation) {
        super(2, continuation);
        this.$layout = density;
        this.this$0 = state;
        this.$fraction = f;
    }

    @Override
    public final fb.c_2 create(Object obj, fb.c_2 continuation) {
        Form state = this.this$0;
        return new FloatToIndexAction(this.$layout, state, this.$fraction, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a zb.v_2 and the second a fb.c_2, or the casts throw
        // ClassCastException; whatever the body returns is dropped.
        FloatToIndexAction action = (FloatToIndexAction) create((zb.v_2) obj, (fb.c_2) obj2);
        action.invokeSuspend(z_2.a);
        return z_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bb.a_2.e(obj);
        // K receives the float captured at construction, so each copy made by create writes the
        // same size.
        int px = this.$layout.K(this.$fraction);
        this.this$0.itemSizePx.setValue(px);
        return z_2.a;
    }
}
