/*
 * Computes three floats from the captured enabled flag and a Boolean read from style.c, passes
 * them to scope.e, scope.f and scope.a in that order, then passes the color from colorState to
 * scope.m. When enabled is false, the first two values come from alphaWhenOn and the third from
 * alphaWhenOff. When enabled is true, a true state gives 1.0 for all three and a false state gives
 * 0.8, 0.8 and 0.0.
 */
package app.ui;

import bb.z_2;
import e1.c1_2;
import e1.k1_2;
import e1.r2;
import ob.l_2;
import v.a1_2;
import x1.i0_2;
import x1.n0_2;

public final class AlphaUpdater implements l_2 {
    public final boolean enabled;
    public final v.i0_2 style;
    public final c1_2 colorState;
    public final r2 alphaWhenOn;
    public final r2 alphaWhenOff;

    public AlphaUpdater(boolean enabled, v.i0_2 style, c1_2 colorState,
                        a1_2 alphaWhenOn, a1_2 alphaWhenOff) {
        this.enabled = enabled;
        this.style = style;
        this.colorState = colorState;
        this.alphaWhenOn = alphaWhenOn;
        this.alphaWhenOff = alphaWhenOff;
    }

    @Override
    public final Object invoke(Object value) {
        k1_2 snapshot = style.c;
        i0_2 scope = (i0_2) value;
        boolean enabled = this.enabled;

        float floatValue;
        if (!enabled) {
            floatValue = ((Number) alphaWhenOn.getValue()).floatValue();
        } else if (((Boolean) snapshot.getValue()).booleanValue()) {
            floatValue = 1.0f;
        } else {
            floatValue = 0.8f;
        }

        scope.e(floatValue);

        // This choice repeats the one above, so scope.e and scope.f always receive equal values;
        // for example, enabled with a false state gives 0.8 to each.
        float alpha;
        if (!enabled) {
            alpha = ((Number) alphaWhenOn.getValue()).floatValue();
        } else if (((Boolean) snapshot.getValue()).booleanValue()) {
            alpha = 1.0f;
        } else {
            alpha = 0.8f;
        }

        scope.f(alpha);

        // Only this third value differs by branch: disabled reads alphaWhenOff, and enabled with a
        // false state gives 0.0 instead of 0.8.
        float endAlpha;
        if (!enabled) {
            endAlpha = ((Number) alphaWhenOff.getValue()).floatValue();
        } else if (((Boolean) snapshot.getValue()).booleanValue()) {
            endAlpha = 1.0f;
        } else {
            endAlpha = 0.0f;
        }

        scope.a(endAlpha);
        scope.m(((n0_2) colorState.getValue()).a);

        return z_2.a;
    }
}
