/*
 * Replays a directional content call, with its index, enabled flag, title and composable content,
 * into ComposeKt.directionalContent when invoked with a composer.
 */
package app.ui2;

import kotlin.Unit;
import ui.applin.core.ComposeKt;

public final class ComposeBridge implements kotlin.jvm.functions.Function2 {

    public final int index;

    public final boolean enabled;

    public final String title;

    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public final int changed;

    public ComposeBridge(int index, boolean enabled, String title, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {

        this.index = index;

        this.enabled = enabled;

        this.title = title;

        this.content = content;

        this.changed = changed;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 marks the call as forced in Compose's changed-flag convention, and
        // updateChangedFlags then adjusts the mask for the restarted call; the second invoke
        // argument is ignored.
        int i = this.changed | 1;
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i);
        ComposeKt.directionalContent(this.index, this.enabled, this.title, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
