/*
 * Captures the arguments of one renderLabelAction call and replays it when invoked with a
 * Composer: text, label, a long timeout, a completion callback and two integer words. There is no
 * kind switch. The flags field is passed as is, while changed has bit 0 set and goes through
 * updateChangedFlags first.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLabelAction implements Function2 {
    public final String text;
    public final String label;
    public final long timeout;
    public final Function0 onDone;
    public final int changed;
    public final int flags;

    public ComposeLabelAction(String text, String label, long timeout, Function0 onDone, int changed, int flags) {
        this.text = text;
        this.label = label;
        this.timeout = timeout;
        this.onDone = onDone;
        this.changed = changed;
        this.flags = flags;
    }

    @Override public Object invoke(Object o1, Object o2) {
        Composer p0 = (Composer) o1;
        ((Integer) o2).getClass();
        int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
        String p1 = text;
        String p2 = label;
        long p3 = timeout;
        Function0 p4 = onDone;
        int g5 = flags;
        AppComponents.renderLabelAction(p1, p2, p3, p4, p0, n, g5);
        return Unit.INSTANCE;
    }
}
