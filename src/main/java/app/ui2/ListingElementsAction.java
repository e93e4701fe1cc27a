/*
 * Re-invokes Elements4Listing with all twelve values captured at construction, as a two-argument
 * callback that receives a composer and a changed Integer. Only flags is adjusted, with bit 0
 * forced on before updateChangedFlags; changed is passed through unchanged.
 */
package app.ui2;

import java.util.List;
import java.util.Map;

import ui.applin.core.ComposeKt;

public final class ListingElementsAction implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Map options;
    public final /* synthetic */ int columns;
    public final /* synthetic */ int rows;
    public final /* synthetic */ String title;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ List items;
    public final /* synthetic */ String label;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ kotlin.jvm.functions.Function0 onClick;
    public final /* synthetic */ int flags;
    public final /* synthetic */ int changed;

    /**
     * Parameters arrive in the same order as the fields, and each is stored as given.
     */
    public /* synthetic */ ListingElementsAction(int kind, Map options, int columns, int rows, String title, String subtitle, List items, String label, boolean enabled, kotlin.jvm.functions.Function0 onClick, int flags, int changed) {
        this.kind = kind;
        this.options = options;
        this.columns = columns;
        this.rows = rows;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Forcing bit 0 on turns flags 8 into 9 before the update.
        int updatedFlags = runtime.ComposeRuntime.updateChangedFlags(this.flags | 1);
        // The composer and updated flags are inserted between onClick and changed, so the call
        // takes fourteen arguments in all.
        ComposeKt.Elements4Listing(
            this.kind, this.options, this.columns, this.rows, this.title,
            this.subtitle, this.items, this.label, this.enabled, this.onClick,
            composer, updatedFlags, this.changed
        );
        return kotlin.Unit.INSTANCE;
    }
}
