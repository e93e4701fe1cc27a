/*
 * Produces sample UI elements for a caller-supplied sink: caseIndex chooses one element, and
 * invoke builds it, hands it to onResult and returns Unit. Index 1 is the exception, returning a
 * closed DrawerState that keeps onResult as its state-change check instead of calling it. Most
 * cases delegate to TextCompatUtils factories or build an ElementItem with fixed option lists. The
 * last case also adds three card screens to the shared AppState config before building a pager
 * over them.
 */
package app.ui;

import app.ui2.AppState;
import app.ui2.AppUtils;
import app.ui2.ElementItem;
import kotlin.Unit;
import builders.MathUtil;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import textcompat.TextCompatUtils;

public final class SampleComponents implements Function0 {
    /**
     * Fixed at construction; values outside 0 to 27 take the default pager branch.
     */
    public final int caseIndex;
    public final Function1 onResult;

    /**
     * The single-argument form always selects the DrawerState branch.
     */
    public SampleComponents(Function1 function1) {
        this.caseIndex = 1;
        this.onResult = function1;
    }

    public SampleComponents(int i, Function1 function1) {
        this.caseIndex = i;
        this.onResult = function1;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onResult;
        switch (this.caseIndex) {
            case 0:
                // Case 0 passes false to onResult rather than an element.
                function1.invoke(false);
                return unit;
            case 1:
                // Returns the new DrawerState itself, not Unit. onResult is not called here; it is
                // handed to DrawerState as its confirmStateChange callback, so it must take a
                // DrawerValue and return a Boolean.
                return new DrawerState(DrawerValue.Closed, function1);
            case 2:
                function1.invoke(TextCompatUtils.createDefaultParagraph(null, 3));
                return unit;
            case 3:
                // Cases 3 to 8 differ only in the level string, from "1" for case 3 up to "6" for
                // case 8.
                function1.invoke(TextCompatUtils.createDefaultHeading("1", 6));
                return unit;
            case 4:
                function1.invoke(TextCompatUtils.createDefaultHeading("2", 6));
                return unit;
            case 5:
                function1.invoke(TextCompatUtils.createDefaultHeading("3", 6));
                return unit;
            case 6:
                function1.invoke(TextCompatUtils.createDefaultHeading("4", 6));
                return unit;
            case 7:
                function1.invoke(TextCompatUtils.createDefaultHeading("5", 6));
                return unit;
            case 8:
                function1.invoke(TextCompatUtils.createDefaultHeading("6", 6));
                return unit;
            case 9:
                function1.invoke(TextCompatUtils.createButtonItem(null, 3));
                return unit;
            case 10:
                // Cases 10 and 17 build the same "Text" input item.
                function1.invoke(TextCompatUtils.createInputItem("Text"));
                return unit;
            case 11:
                // The ElementItem cases pass the element type name first and, for list-based
                // types, the options as a fresh ArrayList from arrayListOf, so no two items share
                // one options list.
                function1.invoke(new ElementItem("Select", 0, null, null, null, null, null, null, null, null, null, CollectionsKt.arrayListOf(new String[]{"@item 1", "@item 2", "@item 3", "@item 4"}), false, null, -2, 2097147));
                return unit;
            case 12:
                function1.invoke(new ElementItem("Upload", 0, null, null, "@upload_file", "primary", null, null, "surface", null, null, null, false, null, -33560578, 2097151));
                return unit;
            case 13:
                function1.invoke(new ElementItem("Radio", 0, null, null, null, null, null, null, null, null, null, CollectionsKt.arrayListOf(new String[]{"@radio 1", "@radio 2", "@radio 3", "@radio 4"}), false, null, -2, 2097147));
                return unit;
            case 14:
                function1.invoke(new ElementItem("CheckBox", 0, null, null, "@checked_me", null, null, null, null, null, null, null, false, null, -2050, 2097151));
                return unit;
            case 15:
                function1.invoke(new ElementItem("Switch", 0, null, null, "@switched_me", null, null, null, null, null, null, null, false, null, -2050, 2097151));
                return unit;
            case 16:
                ArrayList arrayList = CollectionsKt.arrayListOf(new String[]{"@tag 1", "@tag 2", "@tag 3", "@tag 4", "@tag 5"});
                function1.invoke(new ElementItem("Tag", 0, null, null, null, null, null, null, "surface", null, null, arrayList, false, null, -33554438, 2097147));
                return unit;
            case 17:
                function1.invoke(TextCompatUtils.createInputItem("Text"));
                return unit;
            case 18:
                // Cases 17 to 25 each pass a different input type name to createInputItem.
                function1.invoke(TextCompatUtils.createInputItem("Postal"));
                return unit;
            case 19:
                function1.invoke(TextCompatUtils.createInputItem("Name"));
                return unit;
            case 20:
                function1.invoke(TextCompatUtils.createInputItem("URL"));
                return unit;
            case 21:
                function1.invoke(TextCompatUtils.createInputItem("Number"));
                return unit;
            case 22:
                function1.invoke(TextCompatUtils.createInputItem("Number-Signed"));
                return unit;
            case 23:
                function1.invoke(TextCompatUtils.createInputItem("Email"));
                return unit;
            case 24:
                function1.invoke(TextCompatUtils.createInputItem("Password"));
                return unit;
            case 25:
                function1.invoke(TextCompatUtils.createInputItem("Number-Password"));
                return unit;
            case 26:
                function1.invoke(new ElementItem("Web", 0, null, null, null, null, null, null, null, null, null, null, false, null, -2, 2097135));
                return unit;
            case 27:
                // The slider's options are three identical strings.
                function1.invoke(new ElementItem("Slider", 0, null, null, null, null, null, null, null, null, null, CollectionsKt.arrayListOf(new String[]{"https://media.example/img/20943804.webp", "https://media.example/img/20943804.webp", "https://media.example/img/20943804.webp"}), false, null, -2, 2097147));
                return unit;
            default:
                String str = "card1";
                // Each card is added only when indexOfScreen returns -1, so running this case
                // again does not append duplicates to the shared config items.
                if (AppUtils.indexOfScreen(str) == -1) {
                    AppState appState = AppState.INSTANCE;
                    AppState.getConfig().items.add(MathUtil.createCard(str, "primary"));
                }
                String str2 = "card2";
                if (AppUtils.indexOfScreen(str2) == -1) {
                    AppState appState2 = AppState.INSTANCE;
                    AppState.getConfig().items.add(MathUtil.createCard(str2, "secondary"));
                }
                String str3 = "card3";
                if (AppUtils.indexOfScreen(str3) == -1) {
                    AppState appState3 = AppState.INSTANCE;
                    AppState.getConfig().items.add(MathUtil.createCard(str3, "tertiary"));
                }
                // The pager's options are the three card names, linking it to the cards ensured
                // above.
                function1.invoke(new ElementItem("Pager", 0, null, null, null, null, null, null, null, null, null, CollectionsKt.arrayListOf(new String[]{str, str2, str3}), false, null, -2, 2097147));
                return unit;
        }
    }
}
