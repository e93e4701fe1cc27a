package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

// حالت ui
@Serializable(with = UiSettingsSerializer::class)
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

    companion object {
        /** Element serializers of the pages and types lists, by element index. */
        @JvmField
        val fieldSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { AppSettingsSerializer }, lazy { AppNavSerializer },
            lazy { ArrayListSerializer(AppPage.serializer()) }, lazy { ArrayListSerializer(AppTypeSerializer) }, lazy { LocaleSerializer })
    }
}
