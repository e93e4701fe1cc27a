/*
 * Captures a spacing value, three actions and a flags word, and on invocation re-runs
 * AppComponents.rowContent with them and the supplied composer.
 */
package app.ui2;

import app.function.Action0;
import app.function.Action2;
import app.lang.UnitValue;
import app.runtime.ComposeRuntime;
import app.runtime.NodeComposer;

public final class RowLambda implements Action2 {
    public final float spacing;
    public final Action0 first;
    public final Action0 second;
    public final Action0 third;
    public final int flags;

    public RowLambda(float f, Action0 onGotoBank, Action0 onCheckPayment, Action0 onPayPlans, int i) {
        this.spacing = f;
        this.first = onGotoBank;
        this.second = onCheckPayment;
        this.third = onPayPlans;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NodeComposer composer = (NodeComposer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set on the stored flags before updateChangedFlags; the Integer argument
        // is only cast, so a non-Integer fails with ClassCastException.
        int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
        AppComponents.rowContent(this.spacing, this.first, this.second, this.third, composer, changed);
        return UnitValue.INSTANCE;
    }
}
