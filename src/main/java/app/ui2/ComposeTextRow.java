/*
 * Captures every argument of one renderTextRow call and replays it when invoked with a Composer:
 * position, a visibility flag, title, caption, two more integers, a list of entries and two
 * integer words. The stored changed value has bit 0 set and goes through updateChangedFlags, while
 * flags is passed as is as the final argument.
 */
package app.ui2;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeTextRow implements Function2 {
    public final int position;
    public final boolean visible;
    public final String title;
    public final String caption;
    public final int left;
    public final int top;
    public final List entries;
    public final int changed;
    public final int flags;

    public ComposeTextRow(int position, boolean visible, String title, String caption, int left, int top, List entries, int changed, int flags) {
        this.position = position;
        this.visible = visible;
        this.title = title;
        this.caption = caption;
        this.left = left;
        this.top = top;
        this.entries = entries;
        this.changed = changed;
        this.flags = flags;
    }

    @Override public Object invoke(Object o1, Object o2) {
        Composer p0 = (Composer) o1;
        ((Integer) o2).getClass();
        int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
        int p1 = position;
        boolean p2 = visible;
        String p3 = title;
        String s4 = caption;
        int s5 = left;
        int s6 = top;
        List l7 = entries;
        int g8 = flags;
        // The Composer and the updated flags sit between the entries list and flags, which matches
        // renderTextRow's parameter order.
        AppComponents.renderTextRow(p1, p2, p3, s4, s5, s6, l7, p0, n, g8);
        return Unit.INSTANCE;
    }
}
