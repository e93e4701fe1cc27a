/*
 * A single callback type whose kind decides what is done with the current value of the captured
 * state.
 */
package app.ui;

import bb.z_2;
import e1.r2;
import ob.l_2;
import x1.i0_2;
import x1.r_2;
import z1.e_2;

public final class StateBinder implements l_2 {
    public final int kind;
    public final r2 state;

    public StateBinder(r2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            // Kind 0 reads a color from the state and calls e_2.n0 with it only when r_2.c(color,
            // r_2.n) is false.
            case 0: {
                e_2 scope = (e_2) value;
                long color = ((r_2) state.getValue()).a;
                if (!r_2.c(color, r_2.n)) {
                    e_2.n0(scope, color, 0L, 0L, 0.0f, 126);
                }
                return z_2.a;
            }
            // Every kind other than 0 treats the argument as i0_2 and passes the state's float to
            // its a method.
            default: {
                ((i0_2) value).a(((Number) state.getValue()).floatValue());
                return z_2.a;
            }
        }
    }
}
