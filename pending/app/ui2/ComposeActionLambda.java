/*
 * Holds a click callback and a change callback, and when invoked with a Composer it calls the
 * actions composable for kind 0 or the toolbar composable for any other kind, passing both
 * callbacks. The Integer second argument is only checked for null and is never read.
 */
package app.ui2;

import e1.RecomposeScopeImplKt;
import e1.Composer;
import ob.Function0;
import ob.Function1;
import ob.Function2;
import bb.Unit;

public final class ComposeActionLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Function1 onChange;
    public final int changed;

    public ComposeActionLambda(int changed, int kind, Function0 onClick, Function1 onChange) {
        this.kind = kind;
        this.onClick = onClick;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override public Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                // Bit 0 is set before updateChangedFlags, so a stored changed of 6 goes in as 7;
                // both branches build the flags this way.
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                Function0 p1 = onClick;
                Function1 p2 = onChange;
                AppComponents.renderActions(p1, p2, p0, n);
                break;
            }
            default: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                Function0 p1 = onClick;
                Function1 p2 = onChange;
                AppComponents.renderToolbar(p1, p2, p0, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
