/*
 * Column content that shows the pager position as text, read fresh from pagerState on each run.
 * The call is skipped when the Composer says it need not execute.
 */
package app.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class PagerIndicatorLambda implements Function3 {
    public final PagerState pagerState;
    public final int pageCount;
    public final int changed;

    public PagerIndicatorLambda(PagerState pagerState, int pageCount, int changed) {
        this.pagerState = pagerState;
        this.pageCount = pageCount;
        this.changed = changed;
    }

    @Override public Object invoke(Object o1, Object o2, Object o3) {
        ColumnScope columnScopeMarker = (ColumnScope) o1;
        Composer composer = (Composer) o2;
        int bits = (Integer) o3;
        columnScopeMarker.getClass();
        // Mask 17 keeps bits 0 and 4, and skip is false only when exactly bit 4 is set: bits 16
        // give false and bits 17 give true.
        boolean skip = (bits & 17) != 16;
        int value = (bits & 1);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skip, value)) {
            // Shows "current / total" with a one-based current page.
            String p0 = pagerState.getCurrentPage() + 1 + " / " + pageCount;
            // changed is passed as the seventh argument, not as the flag word.
            AppComponents.renderStatusText(p0, 0L, 0, null, 0, null, changed, 0, composerImpl, 0, 190);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
