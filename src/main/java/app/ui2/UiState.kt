package app.ui2

import kotlinx.serialization.Serializable

// حالت ui
@Serializable
data class UiState(
    var appSettings: AppSettings = AppSettings(),
    var appNav: AppNav = AppNav(),
    var appPages: List<AppPage> = arrayListOf(),
    var appTypes: List<AppType> = arrayListOf(),
    var appLocales: Translations = Translations()
) {
    /**
     * The printed text uses the name UI rather than UiState; every field is listed.
     */
    override fun toString(): String =
        "UI(appSettings=$appSettings, appNav=$appNav, appPages=$appPages, appTypes=$appTypes, appLocales=$appLocales)"
}
