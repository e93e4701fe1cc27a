/*
 * Serves as a no-argument click handler whose kind selects what it writes into one shared
 * MutableState. Most kinds store a fixed String or Boolean. Kind 11 picks between two strings by
 * first-launch status, kind 19 records terms acceptance only while it is not yet stored, and kind
 * 23 drives back navigation through a WebView held in the state. The state must accept the value
 * type that its instance's kind writes.
 */
package app.ui2;

import android.webkit.WebView;

public final class ClickActions implements kotlin.jvm.functions.Function0 {

    /**
     * Fixed at construction; 0 to 28 have their own cases, and any other value writes the string
     * term.
     */
    public final int kind;

    /**
     * For kind 23 this must hold a WebView or null, because that case casts and reads it; every
     * other kind only writes to it.
     */
    public final androidx.compose.runtime.MutableState state;

    public ClickActions(androidx.compose.runtime.MutableState state, int kind) {

        this.kind = kind;

        this.state = state;

    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.state;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                mutableState.setValue("up");
                return unit;
            case 1:
                mutableState.setValue("down");
                return unit;
            case 2:
                mutableState.setValue("dup");
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                mutableState.setValue("");
                return unit;
            case 6:
                mutableState.setValue("");
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue("");
                return unit;
            case 9:
                mutableState.setValue("");
                return unit;
            case 10:
                mutableState.setValue("fhot");
                return unit;
            case 11:
                // On first launch the state becomes fav, otherwise onClick.
                mutableState.setValue(AppUtils.isFirstLaunch() ? "fav" : "onClick");
                return unit;
            case 12:
                mutableState.setValue("onLongClick");
                return unit;
            case 13:
                mutableState.setValue("edit");
                return unit;
            case 14:
                mutableState.setValue("release");
                return unit;
            case 15:
                mutableState.setValue("save");
                return unit;
            case 16:
                mutableState.setValue("");
                return unit;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                mutableState.setValue("");
                return unit;
            case 19:
                // Runs only while the stored key differs from 1: it saves the default acceptance
                // and sets onClick. Once the key reads 1, a click writes nothing.
                if (!AppUtils.termsAcceptedKey().equals("1")) {
                    AppUtils.saveTermsAcceptedDefault(null, 0, 7);
                    mutableState.setValue("onClick");
                }
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                // If the WebView has its own history, the click only steps back inside it. The
                // app-level back and the route reset run only when it cannot go back or no WebView
                // is set.
                WebView webView = (WebView) mutableState.getValue();
                if (webView != null) {
                    if (!webView.canGoBack()) {
                        // On first launch, or with the debug setting at 1, the route is
                        // overwritten before going back: the saved debug route if it is non-empty,
                        // else Studio for premium users and Studio.Manage otherwise. For example,
                        // an empty saved route and a non-premium user give Studio.Manage.
                        if (AppUtils.isFirstLaunch() || AppComponents.readSetting("debug").equals("1")) {
                            AppState appState = AppState.INSTANCE;
                            String debugRoute = AppComponents.readSetting("debug.route");
                            AppState.route.setValue(debugRoute.length() == 0 ? (AppState.isPremium() ? "Studio" : "Studio.Manage") : debugRoute);
                            // Both debug settings are cleared after the route is read, so the
                            // redirect happens once; reading after clearing would always see an
                            // empty route.
                            AppComponents.writeSetting("debug", "0");
                            AppComponents.writeSetting("debug.route", "");
                        }
                        AppUtils.goBack();
                    } else {
                        webView.goBack();
                    }
                } else {
                    // Same redirect as above, for the case where no WebView is present.
                    if (AppUtils.isFirstLaunch() || AppComponents.readSetting("debug").equals("1")) {
                        AppState appState2 = AppState.INSTANCE;
                        String debugRoute2 = AppComponents.readSetting("debug.route");
                        AppState.route.setValue(debugRoute2.length() == 0 ? (AppState.isPremium() ? "Studio" : "Studio.Manage") : debugRoute2);
                        AppComponents.writeSetting("debug", "0");
                        AppComponents.writeSetting("debug.route", "");
                    }
                    AppUtils.goBack();
                }
                return unit;
            case 24:
                mutableState.setValue("");
                return unit;
            case 25:
                mutableState.setValue("send");
                return unit;
            case 26:
                mutableState.setValue("");
                return unit;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 28:
                mutableState.setValue("");
                return unit;
            default:
                mutableState.setValue("term");
                return unit;
        }
    }
}
