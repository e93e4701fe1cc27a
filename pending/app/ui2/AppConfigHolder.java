package app.ui2;

import java.util.ArrayList;

public abstract class AppConfigHolder {

    /**
     * Built once when the class loads, so all readers share this one UiState instance.
     */
    public static final UiState defaultConfig;

    static {

        Object uiStateCompanion = UiState.Companion;

        AppSettings aboutSettings = new AppSettings(16775140);

        AppPage[] termsPage = new AppPage[1];

        ElementItem[] termsElements = new ElementItem[1];

        Object elementCompanion = ElementItem.Companion;

        // The single element starts with "P" and is placed inside the page named "Main".
        termsElements[0] = new ElementItem("P", 0, null, null, "@applin_sdk_apk", null, null, null, null, null, null, null, true, null,

                -2050, 2080767);

        ArrayList termsElementsList = a.a_2.S(termsElements);

        Object pageCompanion = AppPage.Companion;

        termsPage[0] = new AppPage(

                "Main", null, false, null, null, false, null, false, null, null, null,

                null, null, termsElementsList, null, null, null, -134348802, -134217729, -1,

                65535

        );

        ArrayList termsPageList = a.a_2.S(termsPage);

        // The resulting state has one page, and the about settings come from
        // AppSettings(16775140).
        defaultConfig = new UiState(aboutSettings, null, termsPageList, null, 26);

    }

}
