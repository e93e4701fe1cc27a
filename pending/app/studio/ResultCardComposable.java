/*
 * Emits one clickable card button inside a column for a page index, tinted from that page's name.
 * Click and long-click handlers are remembered in the composer, so the same FieldValueAction
 * instances, bound to the shared state, survive recomposition. When the composer reports the group
 * can be skipped, nothing is emitted.
 */
package app.studio;

import app.chat.FieldValueAction;
import app.ui.ButtonKt;
import app.ui2.AppUtils;
import base.Unit;
import layout.ColumnScope;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState;
import units.Dp;
import units.DpValue;
import composable.ComposableLambdaKt;
import functions.Action0;
import functions.ComposableFunction3;
import modifier.Modifier;
import modifier.ModifierCompanion;
import draw.FileUtils;

public final class ResultCardComposable implements ComposableFunction3 {
    public final int index;
    public final MutableState state;
    public ResultCardComposable(int index, final MutableState state) {
        this.index = index;
        this.state = state;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        columnScope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // As a trace, flags 16 give (16 & 0x11) == 16, so the second argument is false, while
        // flags 17 give 17, so it is true; when shouldExecute returns false the group is skipped.
        if (composerImpl.shouldExecute(intValue & 0x1, (intValue & 0x11) != 16)) {
            Modifier sized = androidx.compose.foundation.layout.d_2.m(ModifierCompanion.INSTANCE, 260);
            Object onClick = composerImpl.rememberedValue();
            final MutableState state = this.state;
            EmptyMarker empty = ComposerEmpty.INSTANCE;
            // On first composition rememberedValue returns the empty marker, so the action is
            // created and stored, and later passes reuse it. The two remember steps read slots in
            // call order and must keep this order.
            if (onClick == empty) {
                onClick = new FieldValueAction(state, 24);
                composerImpl.updateRememberedValue(onClick);
            }
            Action0 clickAction = (Action0) onClick;
            Object onLongClick = composerImpl.rememberedValue();
            if (onLongClick == empty) {
                onLongClick = new FieldValueAction(state, 25);
                composerImpl.updateRememberedValue(onLongClick);
            }

            Modifier clickable = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.f(sized, clickAction, (Action0) onLongClick, 239), 390);
            long color = AppUtils.colorByName("secondary", 0L, composerImpl, 2);
            float radius = 20;
            // The same 20 dp radius feeds both the border and the button shape, so the outline
            // follows the button corners; the border width is 0.
            Modifier bordered = FileUtils.border(clickable, 0, color, Dp.dp(radius));
            DpValue shape = Dp.dp(radius);
            int index = this.index;
            String name = AppUtils.getPage(index).name;
            // An empty page name falls back to the "surface" color name; otherwise the page name
            // itself is looked up as a color.
            ButtonKt.Button(bordered, shape, ButtonKt.buttonColors(AppUtils.colorByName(name.length() == 0 ? "surface" : name, 0L, composerImpl, 2), composerImpl, 24576), null, ComposableLambdaKt.composableLambda(130034256, true, new ComposeContentLambda(index, 1), composerImpl), composerImpl, 196608, 24);
        } else {
            composerImpl.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
