/*
 * Implements s0_2 by forwarding all four methods to whatever s0_2 paddingState currently holds,
 * which starts as an all-zero t0_2.
 */
package app.ui;

import d0.s0_2;
import d0.t0_2;
import e1.b_2;
import e1.k1_2;
import l3.m;

public final class StateDelegate implements s0_2 {
    public final k1_2 paddingState;

    public StateDelegate() {
        paddingState = b_2.t(
                new t0_2(0, 0, 0, 0)
        );
    }

    @Override
    public final float a(m direction) {
        // The state is read on every call, so a replaced value is seen by the next call.
        return ((s0_2) paddingState.getValue()).a(direction);
    }

    @Override
    public final float b() {
        return ((s0_2) paddingState.getValue()).b();
    }

    @Override
    public final float c() {
        return ((s0_2) paddingState.getValue()).c();
    }

    @Override
    public final float d(m direction) {
        return ((s0_2) paddingState.getValue()).d(direction);
    }
}
