/*
 * Adapts one of several item-section composables to Kotlin's two-argument function shape, so it
 * can be passed around as composable content. The constructor captures a list, a click action and
 * a composable lambda. When the composer invokes it, the stored kind picks which AppComponents
 * section variant receives them. Every branch passes the same three values, the composer, and a
 * fixed flags value run through updateChangedFlags.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    /**
     * Selects the section variant in invoke. Kinds 0 and 1 reach itemSection, and so does any
     * value outside 0 to 12.
     */
    public final int kind;
    public final List items;
    public final Function0 onClick;
    public final ComposableLambda style;

     public ButtonLambda(List items0, Function0 action0, ComposableLambda outerContent, int defaults, int type) {
        kind = type;
        items = items0;
        onClick = action0;
        style = outerContent;
     }

     @Override
     public final Object invoke(Object composerObj, Object flagsObj) {
        // The composer arrives as the first argument. The Integer cast on the second only checks
        // its type, because each branch supplies its own fixed flags.
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();

        switch (kind) {

            case 0:
             AppComponents.itemSection(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
             break;

             case 1:
                AppComponents.itemSection(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;

            case 2:
                // Kinds 2, 3 and 4 all render itemSectionB with identical arguments.
                AppComponents.itemSectionB(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 3:
                AppComponents.itemSectionB(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 4:
                AppComponents.itemSectionB(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
             case 5:
                 AppComponents.itemSectionC(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 6:
                // Kinds 6, 7 and 8 all render itemSectionD with identical arguments.
                AppComponents.itemSectionD(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 7:
                AppComponents.itemSectionD(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
           case 8:
               AppComponents.itemSectionD(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
               break;
           case 9:
               AppComponents.itemSectionE(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
               break;
           case 10:
               AppComponents.itemSectionF(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
               break;
                case 11:
                 // Kind 11 maps to itemSectionH and kind 12 to itemSectionG, so the letter order
                 // does not follow the kind order.
                 AppComponents.itemSectionH(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                 break;
            case 12:
                AppComponents.itemSectionG(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;

                default:
                    // Any unlisted kind, negatives included, falls back to the same call as kinds
                    // 0 and 1.
                    AppComponents.itemSection(items, onClick, style, composer, RecomposeScopeImplKt.updateChangedFlags(385));


        }


        // Unit is returned because Kotlin callers expect a Function2 result even when the call
        // only emits UI.
        return Unit.INSTANCE;
     }
}
