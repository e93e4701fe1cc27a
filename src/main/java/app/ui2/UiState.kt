package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

// حالت ui
@Serializable(with = UiSettingsSerializer::class)
data class UiState(
    var appSettings: AppSettings = AppSettings(),
    @JvmField
    var appNav: AppNav = AppNav(),
    @JvmField var pages: List<AppPage> = arrayListOf(),
    var appTypes: List<AppType> = arrayListOf(),
    var appLocales: Translations = Translations()
) {
    /**
     * The printed text uses the name UI rather than UiState; every field is listed.
     */
    override fun toString(): String =
        "UI(appSettings=$appSettings, appNav=$appNav, appPages=$pages, appTypes=$appTypes, appLocales=$appLocales)"

    /** The pages under the name the Kotlin callers use. */
    var appPages: List<AppPage>
        get() = pages
        set(value) { pages = value }

    /** The project's settings under the name the start-up code reads (`info.packageName`). */
    val info: AppSettings get() = appSettings

    /** The bottom navigation, for the Java callers that read it through a getter (ListItemAction). */
    fun getAppNav(): AppNav = appNav

    companion object {
        /** Element serializers of the pages and types lists, by element index. */
        @JvmField
        val fieldSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { AppSettingsSerializer }, lazy { AppNavSerializer },
            lazy { ArrayListSerializer(AppPage.serializer()) }, lazy { ArrayListSerializer(AppTypeSerializer) }, lazy { LocaleSerializer })
    }
}
