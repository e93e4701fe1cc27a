/*
 * Draws one entry of a lazy list as a card: n picks the page map from pages. The card's width and
 * padding come from the screen width and paddingDp, and its color, corner radius and elevation
 * come from the shared ElementItem. Its body is an ItemCardContent built from the sections, the
 * selected index and state, the page map and n. Before drawing, whether the scope and n changed is
 * folded into the flags so the composer can skip an unchanged item.
 */
package app.ui2;

import android.content.res.Configuration;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.ButtonColors;
import app.ui.ButtonElevation;
import app.ui.ButtonKt;
import composable.ComposableLambdaKt;
import fn.Action0;
import fn.ComposableFunction4;
import lang.Unit;
import modifier.Modifier;
import modifier.ModifierCompanion;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.Composer;
import runtime.MutableState;
import shapes.Dp;
import shapes.Shape;

import java.util.List;
import java.util.Map;

public final class LazyPageItem implements ComposableFunction4 {
    public final List pages;
    public final int paddingDp;
    public final ElementItem item;
    public final List sections;
    public final int selectedIndex;
    public final MutableState selectedState;

    public LazyPageItem(List pages, int paddingDp, ElementItem item, List sections, int selectedIndex, MutableState selectedState) {
        this.pages = pages;
        this.paddingDp = paddingDp;
        this.item = item;
        this.sections = sections;
        this.selectedIndex = selectedIndex;
        this.selectedState = selectedState;
    }

    @Override
    public Object invoke(Object o0, Object o1, Object o2, Object o3) {

        LazyItemScope lazyItemScope2 = (LazyItemScope) o0;
        int n = ((Number)o1).intValue();
        Composer composer2 = (Composer) o2;
        int intValue = ((Number)o3).intValue();
        int flags;
        // When the caller left bits 0x6 and 0x30 empty, a changed scope or n sets 4 or 32, and an
        // unchanged one sets 2 or 16.
        if ((intValue & 0x6) == 0) {
            flags = (((ComposerImpl)composer2).changedInstance(lazyItemScope2) ? 4 : 2) | intValue;
        } else {
            flags = intValue;
        }
        if ((intValue & 0x30) == 0) {
            flags |= ((ComposerImpl)composer2).changed(n) ? 32 : 16;
        }
        // The masked value is 146 only with 2, 16 and 128 set and the low bit clear. Input 128
        // with nothing changed gives 128|2|16 = 146, so b is false. A change writes 4 or 32 in
        // place of 2 or 16, so the masked value drops below 146.
        boolean b = (flags & 0x93) != 146;
        ComposerImpl composer3 = (ComposerImpl)composer2;
        if (composer3.shouldExecute(flags & 0x1, b)) {
            final Map map = (Map)pages.get(n);
            // This group is closed by endGroup at the end of the same branch; the skip branch
            // opens no group.
            composer3.startReplaceGroup(-126742900);
            // Three quarters of the configured screen width, so a 400 dp screen gives 300.
            float width = ((Configuration)composer3.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).screenWidthDp * 0.75F;
            Modifier modifier = d_2.d(d_2.m(ModifierCompanion.INSTANCE, width), paddingDp);

            // The no-op click action is stored once in the composer's slot and read back on later
            // passes, so the same instance is reused.
            Object object = composer3.rememberedValue();
            if (object == ComposerEmpty.EMPTY) {
                object = NoOpAction.NOOP;
                composer3.updateRememberedValue(object);
            }
            Action0 onClick = (Action0)object;
            Modifier modifier2 = a_2.e(modifier, null, onClick, 15);
            String background = item.color;
            // An empty color string falls back to "surface" before the color lookup.
            String str = background.length() == 0 ? "surface" : background;
            ButtonColors buttonColors = ButtonKt.colors(AppUtils.resolveColor(str, 0L, composer3, 2), composer3, 0x6000);

            Shape shape2 = Dp.shapeOf(item.radius);
            ButtonElevation elevation = ButtonKt.elevation(62, item.elevation);
            Modifier shape = modifier2;

            ButtonKt.Card(shape, shape2, buttonColors, elevation, ComposableLambdaKt.composableLambda(1695798424, true,
                                    new ItemCardContent(sections, selectedIndex, map, n, selectedState), composer3),
                            composer3, 0x30000, 0x10);
            composer3.endGroup(false);
        } else {
            composer3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
