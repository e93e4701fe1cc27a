/*
 * Pager page content that either skips its group or renders the page, passing the stored key and
 * the page index to ebookPage for kind 0 or to insidePage for any other kind.
 */
package app.ui2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.pager.PagerScope;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import ui.applin.core.ComposeKt;

/** Pager page content; kind picks the composable that renders the page. */
public final class ComposeSurfaceLambda implements Function4 {
    public final int key;
    public final int kind;

    public ComposeSurfaceLambda(int key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override public Object invoke(Object o1, Object o2, Object o3, Object o4) {
        PagerScope flowScope = (PagerScope) o1;
        int i = (Integer) o2;
        Composer composer = (Composer) o3;
        int changed = (Integer) o4;
        flowScope.getClass();
        int nChanged = changed;
        // If bits 4 and 5 (mask 48) are both clear, the index's change state is filled in here: 32
        // when the Composer reports that i changed, otherwise 16.
        if ((changed & 48) == 0) {
            nChanged |= (((ComposerImpl) composer).changed(i) ? 32 : 16);
        }
        // Mask 145 keeps bits 0, 4 and 7. skip is false only when the masked result is exactly
        // 144, so an nChanged of 16 or 32 gives true.
        boolean skip = (nChanged & 145) != 144;
        int defaultMask = (nChanged & 1);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skip, defaultMask)) {
            switch (kind) {
                case 0: {
                    int n = key;
                    ComposerImpl p2 = composerImpl;
                    // ebookPage takes the index first, so bits 4 to 6 are shifted down to bits 1
                    // to 3. insidePage takes it second and receives mask 112 unshifted.
                    int p3 = (nChanged >> 3) & 14;
                    ComposeKt.ebookPage(i, n, p2, p3);
                    break;
                }
                default: {
                    int p1 = key;
                    int n = i;
                    ComposerImpl p2 = composerImpl;
                    int p3 = nChanged & 112;
                    ComposeKt.insidePage(p1, n, p2, p3);
                    break;
                }
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
