/*
 * Wraps ten preview composables behind one two-argument function, with the preview fixed by an
 * integer given at construction, so a preview can be handed around as a value that takes a
 * Composer. Every branch casts the first argument to Composer, unboxes the second as an Integer,
 * calls its preview with the stored onDone callback and a flag value from updateChangedFlags, and
 * returns Unit.INSTANCE.
 */
package app.studio;

import functions.Action0;
import functions.Function2;
import app.ui.Composer;
import app.ui.ComposeRuntime;
import app.editor.PageEditorsKt;
import base.Unit;

public final class PreviewDispatcher implements Function2 {
    /**
     * Selects the preview: 0 to 5 map to ActionOne through ActionSix, 6 to DrawerExampleDark, 7 to
     * PaymentKeysPreview, 8 to ProjectInfoPreview, and any other value, negative included, to
     * WebappInfoPreview.
     */
    public final int kind;
    /**
     * The callback passed unchanged to whichever preview kind selects.
     */
    public final Action0 onDone;

    // The middle argument is not used; the last one selects the preview.
    public PreviewDispatcher(Action0 function0, int i, int i2) {
        this.kind = i2;
        this.onDone = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts and unboxes before calling, so a first argument that is not a Composer,
        // or a second that is null or not an Integer, throws before any preview runs.
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                StudioScreens.ActionOne(this.onDone, $composer, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                StudioScreens.ActionTwo(this.onDone, $composer2, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                StudioScreens.ActionThree(this.onDone, $composer3, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Most branches pass updateChangedFlags(7); this branch and the DrawerExampleDark
                // branch pass updateChangedFlags(1) instead.
                StudioScreens.ActionFour(this.onDone, $composer4, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer $composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                StudioScreens.ActionFive(this.onDone, $composer5, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 5:
                Composer $composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                StudioScreens.ActionSix(this.onDone, $composer6, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 6:
                Composer $composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                DrawerExamples.DrawerExampleDark(this.onDone, $composer7, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                Composer $composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                PageEditorsKt.PaymentKeysPreview(this.onDone, $composer8, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 8:
                Composer $composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                PageEditorsKt.ProjectInfoPreview(this.onDone, $composer9, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer $composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                PageEditorsKt.WebappInfoPreview(this.onDone, $composer10, ComposeRuntime.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
