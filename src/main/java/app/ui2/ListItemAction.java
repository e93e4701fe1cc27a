/*
 * Performs one edit when invoked, on AppState's config or on a list held in a MutableState, chosen
 * by a mode fixed at construction. The edits add float buttons to a page, move, duplicate or
 * remove app navigation items, select a page's title as the session id, or remove an entry from
 * the state's list. Modes 0 to 5 first write an empty string into the state. Modes 6 and 7 read a
 * page list from it, and the default mode replaces its list.
 */
package app.ui2;

import kotlinx.serialization.json.Json;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.List;
import java.util.Collection;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ListItemAction implements Function0 {
    public final /* synthetic */ int mode;
    /**
     * An index whose meaning depends on the mode: a page index in modes 0 and 5, a nav item index
     * in modes 1 to 4, and a list position in the rest.
     */
    public final /* synthetic */ int i;
    public final /* synthetic */ MutableState state;

    /**
     * Both constructors fill the same fields, taking the arguments in a different order; the mode
     * is the last argument in each.
     */
    public /* synthetic */ ListItemAction(int i, MutableState mutableState, int i2) {
        this.mode = i2;
        this.i = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        int i2 = this.i;
        switch (i) {
            case 0:
                mutableState.setValue("");
                FloatButton floatButton = new FloatButton(243, null);
                Json json = AppUtils.json;
                AppState appState = AppState.INSTANCE;
                ((AppPage) AppState.getConfig().pages.get(i2)).floatButtons.add(floatButton);
                break;
            case 1:
                mutableState.setValue("");
                try {
                    Json json2 = AppUtils.json;
                    AppState appState2 = AppState.INSTANCE;
                    // Mode 1 swaps nav item i2 with the one before it. Both copies are taken
                    // before either set. With i2 = 0, get(-1) throws and the catch leaves the list
                    // as it was.
                    AppNavItem navItemCopy = AppNavItem.copyOf((AppNavItem) AppState.getConfig().getAppNav().getItems().get(i2 - 1));
                    AppNavItem navItemCopy2 = AppNavItem.copyOf((AppNavItem) AppState.getConfig().getAppNav().getItems().get(i2));
                    AppState.getConfig().getAppNav().getItems().set(i2 - 1, navItemCopy2);
                    AppState.getConfig().getAppNav().getItems().set(i2, navItemCopy);
                } catch (Throwable th) {
                }
                break;
            case 2:
                mutableState.setValue("");
                try {
                    Json json3 = AppUtils.json;
                    AppState appState3 = AppState.INSTANCE;
                    AppNavItem navItemCopy3 = AppNavItem.copyOf((AppNavItem) AppState.getConfig().getAppNav().getItems().get(i2));
                    // Mode 2 swaps with the next item; for the last item, get(i2 + 1) throws and
                    // nothing moves.
                    AppNavItem navItemCopy4 = AppNavItem.copyOf((AppNavItem) AppState.getConfig().getAppNav().getItems().get(i2 + 1));
                    AppState.getConfig().getAppNav().getItems().set(i2, navItemCopy4);
                    AppState.getConfig().getAppNav().getItems().set(i2 + 1, navItemCopy3);
                } catch (Throwable th2) {
                }
                break;
            case 3:
                mutableState.setValue("");
                Json json4 = AppUtils.json;
                AppState appState4 = AppState.INSTANCE;
                // Appends a copy of item i2 at the end rather than next to it. This case has no
                // catch, so a bad index propagates to the caller.
                AppState.getConfig().getAppNav().getItems().add(AppNavItem.copyOf((AppNavItem) AppState.getConfig().getAppNav().getItems().get(i2)));
                break;
            case 4:
                mutableState.setValue("");
                Json json5 = AppUtils.json;
                AppState appState5 = AppState.INSTANCE;
                // remove(int) removes by position, so the item at i2 is dropped and later items
                // shift down one place.
                AppState.getConfig().getAppNav().getItems().remove(i2);
                break;
            case 5:
                mutableState.setValue("");
                Json json6 = AppUtils.json;
                AppState appState6 = AppState.INSTANCE;
                ((AppPage) AppState.getConfig().pages.get(i2)).floatButtons.add(new FloatButton(243, null));
                break;
            case 6:
                AppState appState7 = AppState.INSTANCE;
                // When a session id is already set, it is first cleared and then replaced. In both
                // branches the result is the titleMenu of page i2 in the state's list. Mode 7 does
                // the same.
                if (AppState.getSessionId().length() == 0) {
                    AppState.setSessionId(((AppPage) ((List) mutableState.getValue()).get(i2)).titleMenu);
                } else {
                    AppState.sessionId.setValue("");
                    AppState.setSessionId(((AppPage) ((List) mutableState.getValue()).get(i2)).titleMenu);
                }
                break;
            case 7:
                AppState appState8 = AppState.INSTANCE;
                if (AppState.getSessionId().length() == 0) {
                    AppState.setSessionId(((AppPage) ((List) mutableState.getValue()).get(i2)).titleMenu);
                } else {
                    AppState.sessionId.setValue("");
                    AppState.setSessionId(((AppPage) ((List) mutableState.getValue()).get(i2)).titleMenu);
                }
                break;
            default:
                // Copies the list, removes position i2 from the copy and stores the new list, so
                // the state receives a different object. For [a, b, c] and i2 = 1, the list
                // becomes [a, c].
                ArrayList arrayList = new ArrayList((Collection) mutableState.getValue());
                arrayList.remove(i2);
                mutableState.setValue(arrayList);
                break;
        }
        return unit;
    }

    public /* synthetic */ ListItemAction(MutableState mutableState, int i, int i2) {
        this.mode = i2;
        this.state = mutableState;
        this.i = i;
    }
}
