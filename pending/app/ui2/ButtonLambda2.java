/*
 * Holds the arguments of one StringResources.premiumPlanButton call and replays that call with a
 * supplied composer, so the button can be composed again with the same inputs.
 */
package app.ui2;

import app.compose.ContentLambda;
import app.function.Action0;
import app.function.Action2;
import app.lang.UnitValue;
import app.runtime.ComposeRuntime;
import app.runtime.NodeComposer;

public final class ButtonLambda2 implements Action2 {
    public final int mode;
    public final float weight;
    public final String label;
    public final Action0 onClick;
    public final ContentLambda content;
    public final int flags;
    public final int extraFlags;

    /**
     * Parameter names do not match the fields they fill; assignment is positional, and the first
     * five values reach premiumPlanButton in this same order.
     */
    public ButtonLambda2(int button, float shape, String modifier, Action0 contentColor, ContentLambda backgroundColor, int i, int i2) {
        this.mode = button;
        this.weight = shape;
        this.label = modifier;
        this.onClick = contentColor;
        this.content = backgroundColor;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NodeComposer composer = (NodeComposer) obj;
        ((Integer) obj2).getClass();
        // Only the stored flags get their low bit set before updateChangedFlags; extraFlags goes
        // to premiumPlanButton unchanged as its last argument.
        int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
        StringResources.premiumPlanButton(this.mode, this.weight, this.label, this.onClick, this.content, composer, changed, this.extraFlags);
        return UnitValue.INSTANCE;
    }
}
