/*
 * Adapts a pair of integers into a no-argument action: each run forwards both, in stored order, to
 * ActionComposables.performAction and returns the Unit singleton.
 */
package app.ui2;

import base.Unit;
import functions.Action0;
import app.studio.ActionComposables;

public final class ActionInvoker implements Action0 {
    public final int first;
    public final int second;

    public ActionInvoker(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke() {
        ActionComposables.performAction(first, second);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
