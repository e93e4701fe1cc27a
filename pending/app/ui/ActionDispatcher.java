/*
 * Adapts a two-argument call into one of thirty fixed behaviours chosen by the stored index.
 * Indexes 0 to 3 read a per-position value from an ItemSource. Index 4 reads the current sheet
 * value out of a SheetHolder. Every other index treats its arguments as a Composer plus an Integer
 * and renders one AppScreensKt screen. The index is final, so each instance always takes the same
 * branch, and callers must pass argument types that match that branch because invoke casts without
 * checking.
 */
package app.ui;

import app.premium.AppScreensKt;
import base.Unit;
import functions.Function2;
import items.ItemSource;
import runtime.ComposeRuntime;
import runtime.Composer;

/**
 * Indexes above 28, and any negative index, fall to the default branch and render pageWeb.
 */
public final class ActionDispatcher implements Function2 {
    /**
     * Selects the branch of invoke's switch; being final, it fixes one dispatch path per instance.
     */
    public final int index;

    public ActionDispatcher(int i) {
        this.index = i;
    }

    /**
     * Only the second argument is kept as the index, so new ActionDispatcher(7, 3) dispatches to
     * case 3 and returns getIconAt.
     */
    public ActionDispatcher(int i, int i1) {
        this.index = i1;
    }

    /**
     * Returns the looked-up value for indexes 0 to 4 and Unit.INSTANCE for every render branch; an
     * argument of the wrong type raises ClassCastException at its cast.
     */
    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Object labelAt;
        Object stateAt;
        Object routeAt;
        SheetValue sheetValue;
        int UpdateChangedFlags;
        // Shared return value for the render branches, which break out of the switch and reach the
        // final return.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // Branches 0 to 3 cast obj1 to ItemSource, pass obj2 as the Integer position and
                // return the value directly; for example, index 2 called with (source, 5) returns
                // source.getLabelAt(5).
                stateAt = ((ItemSource) obj1).getStateAt((Integer) obj2);
                return stateAt;
            case 1:
                routeAt = ((ItemSource) obj1).getRouteAt((Integer) obj2);
                return routeAt;
            case 2:
                labelAt = ((ItemSource) obj1).getLabelAt((Integer) obj2);
                return labelAt;
            case 3:
                Object icon = ((ItemSource) obj1).getIconAt((Integer) obj2);
                return icon;
            case 4:
                // Branch 4 ignores obj1 and reads the current value held by the sheetValue inside
                // obj2's state, cast to SheetValue.
                sheetValue = (SheetValue) ((SheetHolder) obj2).state.sheetValue.getValue();
                return sheetValue;
            case 5:
                // Every render branch has the same shape: cast obj1 to the Composer, check that
                // obj2 is a non-null Integer (a null fails at getClass), then call one screen with
                // normalized flags and this composer.
                Composer composer2 = (Composer) obj1;
                ((Integer) obj2).getClass();
                // The Integer in obj2 is only checked and never forwarded; every render branch
                // passes updateChangedFlags(1), so the screen gets the same flags whatever the
                // caller supplied.
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.renderAppTitle(UpdateChangedFlags, composer2);
                break;
            case 6:
                Composer composer3 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageSiteOutline(UpdateChangedFlags, composer3);
                break;
            case 7:
                Composer composer4 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.renderSpacer(UpdateChangedFlags, composer4);
                break;
            case 8:
                Composer composer5 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageUrl(UpdateChangedFlags, composer5);
                break;
            case 9:
                Composer composer6 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageTerm(UpdateChangedFlags, composer6);
                break;
            case 10:
                Composer composer7 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageVideo(UpdateChangedFlags, composer7);
                break;
            case 11:
                Composer composer8 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageForm(UpdateChangedFlags, composer8);
                break;
            case 12:
                Composer composer9 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageText(UpdateChangedFlags, composer9);
                break;
            case 13:
                Composer composer10 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageMarkDown(UpdateChangedFlags, composer10);
                break;
            case 14:
                Composer composer11 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageListingWithTitle(UpdateChangedFlags, composer11);
                break;
            case 15:
                Composer composer12 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageChatWithTitle(UpdateChangedFlags, composer12);
                break;
            case 16:
                Composer composer13 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageSplashFull(UpdateChangedFlags, composer13);
                break;
            case 17:
                Composer composer14 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pagePlayer(UpdateChangedFlags, composer14);
                break;
            case 18:
                Composer composer15 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageProfile(UpdateChangedFlags, composer15);
                break;
            case 19:
                Composer composer16 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageMarkDownText(UpdateChangedFlags, composer16);
                break;
            case 20:
                Composer composer17 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageSearch(UpdateChangedFlags, composer17);
                break;
            case 21:
                Composer composer18 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageFooter(UpdateChangedFlags, composer18);
                break;
            case 22:
                Composer composer19 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageMainCenter(UpdateChangedFlags, composer19);
                break;
            case 23:
                Composer composer20 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageListing(UpdateChangedFlags, composer20);
                break;
            case 24:
                Composer composer21 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageChat(UpdateChangedFlags, composer21);
                break;
            case 25:
                Composer composer22 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageWebSettings(UpdateChangedFlags, composer22);
                break;
            case 26:
                Composer composer23 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageTermAcceptAfter(UpdateChangedFlags, composer23);
                break;
            case 27:
                Composer composer24 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageTermAcceptBefore(UpdateChangedFlags, composer24);
                break;
            case 28:
                Composer composer25 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageWebError(UpdateChangedFlags, composer25);
                break;
            // Besides index 29, this branch catches any value not listed above, including
            // negatives.
            default:
                Composer composer26 = (Composer) obj1;
                ((Integer) obj2).getClass();
                UpdateChangedFlags = ComposeRuntime.updateChangedFlags(1);
                AppScreensKt.pageWeb(UpdateChangedFlags, composer26);
                break;
        }
        // Only the render branches reach this line, because the read branches return earlier.
        return unit;
    }
}
