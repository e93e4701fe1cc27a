/*
 * Holds the arguments of one StudioScreens.ButtonPreview call and replays that call when invoked
 * as a two-argument function taking a Composer and a boxed Integer. The stored values go through
 * unchanged, except changed, which is ORed with 1 and passed through
 * ComposeRuntime.updateChangedFlags before the call; invoke then returns Unit.INSTANCE.
 */
package app.studio;

import functions.Action0;
import functions.Function2;
import app.ui2.AppPage;
import app.ui.Composer;
import app.ui.ComposeRuntime;
import base.Unit;

public final class ButtonPreviewWrapper implements Function2 {
    public final Action0 backOnClick;
    public final AppPage config;
    public final int actionContentIndex;
    public final boolean isPrimary;
    public final int changed;
    public final int defaults;

    public ButtonPreviewWrapper(Action0 function0, AppPage appPage, int i, boolean z, int i2, int i3) {
        this.backOnClick = function0;
        this.config = appPage;
        this.actionContentIndex = i;
        this.isPrimary = z;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        StudioScreens.ButtonPreview(this.backOnClick, this.config, this.actionContentIndex, this.isPrimary, $composer, ComposeRuntime.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
