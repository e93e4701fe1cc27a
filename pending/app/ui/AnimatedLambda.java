/*
 * Captures every argument of a LayoutHostKt.Content call. Each time it is invoked with a composer,
 * it calls Content again with those same values. The captured flags are OR-ed with 1 and passed
 * through b_2.A before the call.
 */
package app.ui;

import bb.z_2;
import e1.b_2;
import e1.o_2;
import m1.c_2;
import ob.p_2;
import q1.s_2;
import x1.k0_2;

public final class AnimatedLambda implements p_2 {

    public final LayoutHost layoutHost;
    public final s_2 pointerState;
    public final float cornerRadius;
    public final k0_2 shape;
    public final long start;
    public final long end;
    public final float elevation;
    public final float alpha;
    public final c_2 colors;
    public final int flags;

    public AnimatedLambda(LayoutHost layoutHost, s_2 pointerState, float cornerRadius,
                          k0_2 shape, long start, long end, float elevation, float alpha,
                          c_2 colors, int flags) {
        this.layoutHost = layoutHost;
        this.pointerState = pointerState;
        this.cornerRadius = cornerRadius;
        this.shape = shape;
        this.start = start;
        this.end = end;
        this.elevation = elevation;
        this.alpha = alpha;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // The second argument is cast to Integer and checked by getClass, so a null or non-Integer
        // value throws; its number plays no other part.
        o_2 composer = (o_2) value;
        ((Integer) changed).getClass();
        int changedFlags = b_2.A(flags | 1);
        LayoutHostKt.Content(layoutHost, pointerState, cornerRadius,
                shape, start, end, elevation, alpha,
                colors, composer, changedFlags);
        return z_2.a;
    }
}
