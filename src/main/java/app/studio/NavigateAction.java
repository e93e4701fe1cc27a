/*
 * Click action whose which code, fixed at construction, picks one effect on shared app state. The
 * possible effects are switching the current tab, returning to the Studio screen, refreshing the
 * route title, opening an external download or market page, or clearing the time zone. Every case
 * returns Unit.
 */
package app.studio;

import app.ui2.AppState;
import app.ui2.StringResources;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    /**
     * Case selector. For example, 0 and 2 both pick the design tab, 3 to 5 pick cms, shop and
     * chat, and 6 and 7 both refresh the title. Any value outside 0 to 28 falls to the default,
     * which clears the time zone.
     */
    public final int which;

    public NavigateAction(int which) {
        this.which = which;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                AppState.currentTab.setValue("design");
                return Unit.INSTANCE;
            case 1:
                // Both resets run before the screen is switched to Studio.
                StudioActions.resetEditor();
                StudioActions.resetPreview();
                AppState.currentScreen.setValue("Studio");
                return Unit.INSTANCE;
            case 2:
                AppState.currentTab.setValue("design");
                return Unit.INSTANCE;
            case 3:
                AppState.currentTab.setValue("cms");
                return Unit.INSTANCE;
            case 4:
                AppState.currentTab.setValue("shop");
                return Unit.INSTANCE;
            case 5:
                AppState.currentTab.setValue("chat");
                return Unit.INSTANCE;
            case 6:
                AppScreens.updateTitleForRoute();
                return Unit.INSTANCE;
            case 7:
                AppScreens.updateTitleForRoute();
                return Unit.INSTANCE;
            case 8:
                // Visibility is turned off first, then the screen is set to Studio. This is the
                // same screen value as case 1, but without the editor and preview resets.
                AppState.setVisible(false);
                AppState.currentScreen.setValue("Studio");
                return Unit.INSTANCE;
            case 9: {
                Locale rootLocale = Locale.ROOT;
                String it = StringResources.getMarket().toLowerCase(rootLocale);
                if ((it.equals("myket")) || (it.equals("cafebazaar"))) {
                    StringResources.openUrl("https://" + StringResources.getMarket().toLowerCase(rootLocale) + ".ir/app/ui.applin");
                    return Unit.INSTANCE;
                }

                // Any other market name, including an empty one, falls back to the general
                // download page that case 10 also opens.
                StringResources.openUrl("https://download.example/get");
                return Unit.INSTANCE;
            }
            case 10:
                StringResources.openUrl("https://download.example/get");
                return Unit.INSTANCE;
            case 11:
                StringResources.openUrl("https://myket.ir/app/ui.applin");
                return Unit.INSTANCE;
            case 12:
                StringResources.openUrl("https://myket.ir/app/ui.applin");
                return Unit.INSTANCE;
            case 13:
                // Cases 13 to 21, 23 to 28 and the default all set the time zone to an empty
                // string. Case 22 alone changes nothing.
                AppState.timeZone.setValue("");
                return Unit.INSTANCE;
            case 14:
                AppState.timeZone.setValue("");
                return Unit.INSTANCE;
            case 15:
                AppState.timeZone.setValue("");
                return Unit.INSTANCE;
            case 16:
                AppState.timeZone.setValue("");
                return Unit.INSTANCE;
            case 17:
                AppState.timeZone.setValue("");
                return Unit.INSTANCE;
            case 18:
                AppState.timeZone.setValue("");
                return Unit.INSTANCE;
            case 19:
                AppState.timeZone.setValue("");
                return Unit.INSTANCE;
            case 20:
                AppState.timeZone.setValue("");
                return Unit.INSTANCE;
            case 21:
                AppState.timeZone.setValue("");
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                AppState.timeZone.setValue("");
                return Unit.INSTANCE;
            case 24:
                AppState.timeZone.setValue("");
                return  Unit.INSTANCE;
            case 25:
                AppState.timeZone.setValue("");
                return  Unit.INSTANCE;
            case 26:
                AppState.timeZone.setValue("");
                return  Unit.INSTANCE;
            case 27:
                AppState.timeZone.setValue("");
                return  Unit.INSTANCE;
            case 28:
                AppState.timeZone.setValue("");
                return  Unit.INSTANCE;
            default:
                AppState.timeZone.setValue("");
                return  Unit.INSTANCE;
        }
    }
}
