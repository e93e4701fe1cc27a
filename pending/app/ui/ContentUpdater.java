/*
 * Replays a stored call to androidx.compose.material3.b_2.b when invoked with a Composer,
 * forwarding the stored values and the stored flags with bit 0 added.
 */
package app.ui;

import base.Unit;
import functions.Function2;
import graphics.Typography;
import modifiers.Modifier;
import runtime.ComposeRuntime;
import runtime.Composer;
import styling.ColorSet;

public final class ContentUpdater implements Function2 {
    /**
     * Despite its name, this field holds the Modifier passed first to the constructor.
     */
    public final Modifier state;
    public final boolean checked;
    public final boolean enabled;
    public final ContentConfig config;
    public final ColorSet colors;
    public final Typography typography;
    public final int modifierFlags;

    public ContentUpdater(Modifier modifier, boolean z, boolean z2, ContentConfig contentConfig, ColorSet colorSet, Typography typography, int i) {
        this.state = modifier;
        // The constructor's first boolean goes to enabled and its second to checked, and invoke
        // passes enabled before checked, which keeps the constructor's order.
        this.enabled = z;
        this.checked = z2;
        this.config = contentConfig;
        this.colors = colorSet;
        this.typography = typography;
        this.modifierFlags = i;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Integer) obj2).getClass();
        int UpdateChangedFlags = ComposeRuntime.updateChangedFlags(this.modifierFlags | 1);
        androidx.compose.material3.b_2.b(this.state, this.enabled, this.checked, this.config, this.colors, this.typography, composer, UpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
