/*
 * Renders a status text from a stored string, long duration and integer, but only when the
 * Composer reports that the call should execute; otherwise it skips to the end of the current
 * group. Both kind branches call renderStatusText with the captured values, nulls and zeros for
 * the remaining parameters, and a fixed trailing mask.
 */
package app.ui2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeStatusText implements Function2 {
    public final int kind;
    public final String text;
    public final long duration;
    public final int changed;

    public ComposeStatusText(int changed, int kind, long duration, String text) {
        this.kind = kind;
        this.text = text;
        this.duration = duration;
        this.changed = changed;
    }

    @Override public Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o1;
                int bits = (Integer) o2;
                // skip is false only when the low two bits equal 2. Incoming bits of 2 or 6 give
                // false, while 0, 1 or 3 give true; bit 0 is passed alongside.
                boolean skip = (bits & 3) != 2;
                int value = 1 & bits;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(skip, value)) {
                    ComposerImpl p0 = composerImpl;
                    // The field named changed is passed as renderStatusText's third argument, not
                    // as a flag word.
                    int currentPage = this.changed;
                    String p1 = text;
                    long p2 = duration;
                    AppComponents.renderStatusText(p1, p2, currentPage, null, 0, null, 0, 0, p0, 0, 248);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o1;
                int bits = (Integer) o2;
                boolean skip = (bits & 3) != 2;
                int value = 1 & bits;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(skip, value)) {
                    ComposerImpl p0 = composerImpl;
                    int currentPage = this.changed;
                    String p1 = text;
                    long p2 = duration;
                    AppComponents.renderStatusText(p1, p2, currentPage, null, 0, null, 0, 0, p0, 0, 248);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
