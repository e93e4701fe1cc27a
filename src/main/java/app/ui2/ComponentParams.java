/*
 * Immutable holder for a weight, a style number, a label and a no-argument action; the constructor
 * takes weight first, unlike the field order.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class ComponentParams {
    public final int style;
    public final String label;
    public final float weight;
    public final Function0 action;

    public ComponentParams(float weight, int style, String label, Function0 action) {
        this.style = style;
        this.action = action;
        this.label = label;
        this.weight = weight;
    }
}
