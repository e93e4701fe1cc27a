/*
 * Composable content that draws one page as a fixed-size, bordered, clickable card. A click runs a
 * TextEvent built from the page index and the four shared states. That TextEvent is remembered and
 * rebuilt only when the index changes. The card body is an AppHeaderInfo for the same index,
 * wrapped by TrackedLambdas.remember.
 */
package app.studio;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.decor.Borders;
import app.lambdas.TrackedLambdas;
import app.shapes.RoundedCorners;
import app.shapes.RoundedShape;
import app.ui.ButtonKt;
import app.ui2.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Clickable card with rounded corners whose color comes from the page's color key,
 * or from "surface" when the key is empty.
 */
public final class SurfaceContent implements Function3 {
    /**
     * Page index. It selects the page whose colorKey colors the card, and it is passed to both the
     * header content and the click action.
     */
    public final int index;
    public final Action_ItemsState.TextState itemsState;
    public final MutableState selectedState;
    public final MutableState textState;
    public final MutableState visibleState;

    public SurfaceContent(int index, final Action_ItemsState.TextState itemsState, final MutableState selectedState, final MutableState textState, final MutableState visibleState) {
        this.index = index;
        this.selectedState = selectedState;
        this.textState = textState;
        this.itemsState = itemsState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object receiver1, Object composer1, Object changed) {
        Composer composer0 = (Composer) composer1;
        int $changed = ((Number) changed).intValue();
        ComposerImpl composer = (ComposerImpl) composer0;
        // Skips the whole card when the composer reports no change for this lambda; otherwise the
        // card is rebuilt.
        if (composer.shouldExecute($changed & 0b1, ($changed & 0x11) != 16)) {
            Modifier sized = SizeKt.width(Modifier.Companion, 300);
            int index = this.index;
            // Only the index is compared. The four states are captured when the TextEvent is first
            // built, so new state objects with the same index keep the old action.
            boolean indexChanged = composer.changed(index);

            Object var = composer.rememberedValue();
            if (indexChanged || var == Composer.Companion.getEmpty()) {
                TextEvent action = new TextEvent(this.index, itemsState, selectedState, textState, visibleState);
                composer.updateRememberedValue(action);
                var = action;
            }

            // Width 300 is applied before clickable and height 600 after it; the border is then
            // added on top of this modifier chain.
            Modifier clickable = SizeKt.height(ClickableKt.clickable(sized, null, (Function0) var, 255), 600);
            long secondary = StringResources.themeColor("secondary", 0L, composer, 2);
            float radius = 20;
            // The border has width 0 and uses the theme's secondary color. Its corners match the
            // card's 20-radius shape, but that shape is built again as a separate RoundedShape.
            Modifier decorated = Borders.border(clickable, 0, secondary, RoundedCorners.of(radius));
            RoundedShape shape = RoundedCorners.of(radius);
            String colorKey = StringResources.getPage(index).colorKey;
            ButtonKt.card(decorated, shape, ButtonKt.cardColors(StringResources.themeColor(colorKey.length() == 0 ? "surface" : colorKey, 0L, composer, 2), composer, 24576), null,
                    TrackedLambdas.remember(-1759281705, true, new AppHeaderInfo(index, 0), composer), composer, 196608, 24);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
