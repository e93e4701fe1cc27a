/*
 * Stores the arguments of a ButtonKt.Button call and calls Button with them on each invoke with a
 * composer. The captured flags, with bit 1 set, go through b_2.A, and the captured count is passed
 * as the final argument.
 */
package app.ui;

import bb.z_2;
import d0.s0_2;
import e1.b_2;
import e1.o_2;
import m1.c_2;
import ob.a_2;
import ob.p_2;
import q1.s_2;
import x1.k0_2;

public final class ItemLambda implements p_2 {
    public final a_2 scope;
    public final s_2 pointerState;
    public final boolean clip;
    public final k0_2 brush;
    public final BorderStyle border;
    public final Spacing spacing;
    public final s0_2 shape;
    public final c_2 content;
    public final int flags;
    public final int count;

    public ItemLambda(a_2 scope, s_2 pointerState, boolean clip,
                      k0_2 brush, BorderStyle border, Spacing spacing, s0_2 shape,
                      c_2 content, int flags, int count) {
        this.scope = scope;
        this.pointerState = pointerState;
        this.clip = clip;
        this.brush = brush;
        this.border = border;
        this.spacing = spacing;
        this.shape = shape;
        this.content = content;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        // The second argument is only cast to Integer and checked by getClass: a wrong type or
        // null throws, and its number is not used.
        o_2 composer = (o_2) value;
        ((Integer) changed).getClass();
        int changedFlags = b_2.A(flags | 1);
        ButtonKt.Button(scope, pointerState, clip, brush, border,
                spacing, shape, content, composer,
                changedFlags, count);
        return z_2.a;
    }
}
