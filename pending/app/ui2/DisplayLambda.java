/*
 * Holds the arguments for a display row and renders it later through the composer. The constructor
 * used decides the variant. The (int, boolean, ...) form sets kind 0 for displayRow, and the
 * (boolean, int, ...) form sets kind 1 for displayRowAlt.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DisplayLambda implements Function2 {
    public final int kind;
    public final int width;
    public final boolean enabled;
    /**
     * Not passed on as a size. It only feeds the changed flags, with bit 0 set, for both variants.
     */
    public final int height;
    public final int padding;

    public DisplayLambda(int appWidth, boolean includeFonts,
                         int appHeight, int appDimension) {
        kind = 0;
        width = appWidth;
        enabled = includeFonts;
        height = appHeight;
        padding = appDimension;
    }

    @Override
     public final Object invoke(Object composerObj, Object changedObj) {
         int updatedFlags;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();

        switch (kind) {
            case 0:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(height | 1);
            // displayRow takes width, then flags, then padding and the composer, with the boolean
            // last.
            AppComponents.displayRow(this.width, updatedFlags, this.padding, composer, this.enabled);
             return Unit.INSTANCE;

           default:
               updatedFlags = RecomposeScopeImplKt.updateChangedFlags(height | 1);
            AppComponents.displayRowAlt(this.width, updatedFlags, this.padding, composer, this.enabled);

            return Unit.INSTANCE;
        }

   }

    public DisplayLambda(boolean includeFonts, int appWidth, int appHeight, int appDimension) {
        kind = 1;
        enabled = includeFonts;
        width = appWidth;
        height = appHeight;
        padding = appDimension;
    }
}
