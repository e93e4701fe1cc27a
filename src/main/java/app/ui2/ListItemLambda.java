/*
 * Composable body with three modes that read the AppPage at index in a list. Mode 0 draws an icon
 * and mode 1 a text label, both falling back to the page's empty-state settings; mode 2 draws the
 * label of a pager wizard's next button. Each mode first checks the changed bits and then either
 * runs its body through the ComposerImpl or skips to the end of its group.
 */
package app.ui2;

import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function3;
import kotlin.Result.Failure;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import kotlinx.serialization.json.Json;
import java.util.List;

public final class ListItemLambda implements Function3 {
    public final int mode;
    public final Object value;
    public final int level;
    public final List items;
    public final int index;

    /**
     * mode is the last argument; value holds a String for modes 0 and 1 and a PagerState
     * otherwise.
     */
    public ListItemLambda(Object obj, int i, List list, int i2, int i3) {
        this.mode = i3;
        this.value = obj;
        this.level = i;
        this.items = list;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object obj4;
        Object obj5;
        Object obj6;
        int mode = this.mode;
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        List collection = this.items;
        int level = this.level;
        Object value = this.value;
        switch (mode) {
            case 0:
                String color2 = (String) value;
                ColumnScope logoWidth = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int i = ((Integer) obj3).intValue();
                logoWidth.getClass();
                // When the scope's changed bits (mask 6) are unset, they are filled in from
                // composer.changed: 4 for a changed scope, 2 for an unchanged one.
                if ((i & 6) == 0) {
                    i |= ((ComposerImpl) composer).changed(logoWidth) ? 4 : 2;
                }
                // The body can be skipped only when the masked flags equal 18: from 16, an
                // unchanged scope gives 18 and may skip, while a changed scope gives 20, which
                // masks to 16, so the body runs.
                boolean changed = (i & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, i & 1)) {
                    // Logo fallback chain: the given string, then the page's emptyLogo, then the
                    // logo of the configured app type found through the page's listingType.
                    if (color2.length() == 0) {
                        color2 = ((AppPage) collection.get(index)).emptyLogo;
                        if (color2.length() == 0) {
                            // Any throwable from the config lookup, a bad index included, is
                            // captured as a Result failure and replaced by the fixed icon name "bi
                            // bi-view-list".
                            try {
                                Json json = StringResources.json;
                                AppState appState = AppState.INSTANCE;
                                obj4 = ((AppType) AppState.getConfig().appTypes.get(StringResources.indexOfTab(((AppPage) collection.get(index)).listingType))).logo;
                            } catch (Throwable th) {
                                obj4 = new Failure(th);
                            }
                            color2 = (String) (obj4 instanceof Failure ? "bi bi-view-list" : obj4);
                        }
                    }
                    // A positive level overrides the page's emptyLogoSize; zero or a negative
                    // level uses the page's value.
                    StringResources.iconLayout(level <= 0 ? ((AppPage) collection.get(index)).emptyLogoSize : level, 0, composerImpl, color2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                String text = (String) value;
                ColumnScope itemsScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int i2 = ((Integer) obj3).intValue();
                itemsScope.getClass();
                if ((i2 & 6) == 0) {
                    i2 |= ((ComposerImpl) composer2).changed(itemsScope) ? 4 : 2;
                }
                boolean changed2 = (i2 & 19) != 18;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(changed2, i2 & 1)) {
                    // An empty text falls back to emptyText; this lookup is outside any try, so an
                    // index outside the list raises from List.get.
                    if (text.length() == 0) {
                        text = ((AppPage) collection.get(index)).emptyText;
                    }
                    // Reading the color name is wrapped so that any throwable yields "secondary",
                    // which colorByName resolves with the theme text color as its default.
                    try {
                        obj5 = ((AppPage) collection.get(index)).emptyTextColor;
                    } catch (Throwable th2) {
                        obj5 = new Failure(th2);
                    }
                    long color3 = StringResources.colorByName((String) (obj5 instanceof Failure ? "secondary" : obj5), StringResources.textColor(composerImpl2), composerImpl2, 0);
                    // Same rule as the logo size in mode 0: a positive level wins, otherwise
                    // emptyTextSize is used.
                    int textSize = level <= 0 ? ((AppPage) collection.get(index)).emptyTextSize : level;
                    try {
                        obj6 = ((AppPage) collection.get(index)).emptyTextStyle;
                    } catch (Throwable th3) {
                        obj6 = new Failure(th3);
                    }
                    // A failed style read falls back to "normal"; the trailing 240 is passed as
                    // the default mask.
                    AppComponents.textLabel(text, color3, textSize, (String) (obj6 instanceof Failure ? "normal" : obj6), 0, null, 0, 0, composerImpl2, 0, 240);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            default:
                PagerState form = (PagerState) value;
                RowScope rowScope = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int i3 = ((Integer) obj3).intValue();
                rowScope.getClass();
                // Only bits 0 and 4 are tested here; this branch never checks the row scope for
                // change.
                boolean changed3 = (i3 & 17) != 16;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(changed3, i3 & 1)) {
                    // The finish text is shown when the current page equals level - 1, for example
                    // page 2 with level 3; otherwise the regular next text is shown.
                    String text2 = form.getCurrentPage() == level - 1 ? ((AppPage) collection.get(index)).wizardNextTextFinish : ((AppPage) collection.get(index)).wizardNextText;
                    long color4 = StringResources.colorByName(((AppPage) collection.get(index)).wizardNextTextColor, StringResources.textColor(composerImpl3), composerImpl3, 0);
                    String fontFamilyName = ((AppPage) collection.get(index)).wizardNextTextStyle;
                    // Unlike mode 1, this call passes index as the seventh argument and 176 as the
                    // mask.
                    AppComponents.textLabel(text2, color4, ((AppPage) collection.get(index)).wizardNextTextSize, fontFamilyName, 0, null, index, 0, composerImpl3, 0, 176);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
