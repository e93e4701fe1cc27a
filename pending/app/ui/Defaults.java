/*
 * Shared defaults: a gap and a size copied from d1 constants, and insets with
 * DropDownWidgets.Padding in the first and third positions and zero in the others.
 */
package app.ui;

import d0.t0_2;
import d1.k_2;
import d1.p_2;

public abstract class Defaults {

    public static final float DefaultGap = k_2.a;
    public static final float DefaultSize = p_2.b;

    public static final t0_2 DefaultInsets = new t0_2(
            DropDownWidgets.Padding,
            0,
            DropDownWidgets.Padding,
            0
    );
}
