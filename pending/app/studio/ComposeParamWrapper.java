/*
 * Adapts a two-argument composable call to StudioActions.render. It forwards the stored title,
 * enabled and visible flags, change callback and flag words together with the composer it
 * receives. The second argument is only checked to be an Integer, and its value never reaches
 * render.
 */
package app.studio;

import base.Unit;
import runtime.Composer;
import runtime.ComposeRuntime;
import functions.Function1;
import functions.Function2;

public final class ComposeParamWrapper implements Function2 {
    public final String title;
    public final Function1 onChange;
    public final boolean enabled;
    public final boolean visible;
    public final int flagsA;
    public final int flagsB;
    public ComposeParamWrapper(final String title, boolean enabled, boolean visible, final Function1 onChange, int flagsA, int flagsB) {
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.onChange = onChange;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer)obj2).getClass();
        // flagsA is OR-ed with 1 before ComposeRuntime.changedFlags, so bit 0 is always set in
        // what render gets, while flagsB passes through untouched.
        StudioActions.render(this.title, this.enabled, this.visible, this.onChange, (Composer)obj, ComposeRuntime.changedFlags(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
