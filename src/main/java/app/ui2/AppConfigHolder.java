/*
 * Builds the default UI state once, when the class is first initialized: fresh settings,
 * navigation and translations, an empty fourth list, and a single page.
 */
package app.ui2;

import java.util.ArrayList;

public abstract class AppConfigHolder {

    public static final UiState defaultConfig;

    static {

        Object uiStateCompanion = UiState.Companion;

        AppSettings aboutSettings = new AppSettings();

        AppPage[] termsPage = new AppPage[1];

        ElementItem[] termsElements = new ElementItem[1];

        Object elementCompanion = ElementItem.Companion;

        // The page's only element is a centred element of type P carrying a fixed text.
        termsElements[0] = new ElementItem();
        termsElements[0].setType("P");
        termsElements[0].text = "@applin_sdk_apk";
        termsElements[0].center = true;

        // arrayListOf receives the one-slot array as its varargs, so the list holds that single
        // element rather than the array itself.
        ArrayList termsElementsList = kotlin.collections.CollectionsKt.arrayListOf(termsElements);

        Object pageCompanion = AppPage.Companion;

        // The page is of type Main, with its title hidden and its main area centred.
        termsPage[0] = new AppPage();
        termsPage[0].setType("Main");
        termsPage[0].setTitleShow(false);
        termsPage[0].setMainCenter(true);
        termsPage[0].elements = termsElementsList;

        ArrayList termsPageList = kotlin.collections.CollectionsKt.arrayListOf(termsPage);

        defaultConfig = new UiState(aboutSettings, new AppNav(), termsPageList, new ArrayList(), new Translations());

    }

}
