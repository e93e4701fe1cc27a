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
    @JvmField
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

    /** The listing types, under the name the listing type editor (app.chat.FormSection) edits them. */
    val types: List<AppType> get() = appTypes

    /** The listing types, under the name the studio's sidebar (AppSidebarContent's CMS section) lists them. */
    val listingTypes: List<AppType> get() = appTypes

    /** The pages, under the name a server list's empty state (ListingItemContent) reads a listing page's icon and text by. */
    val listings: List<AppPage> get() = pages

    /** The pages, under the name the screen toolbar (app.chat.FormSection) reads them. */
    val screens: List<AppPage> get() = pages

    /** The project's settings under the name the about page reads (`AppConfig.get().settings`). */
    val settings: AppSettings get() = appSettings

    /** The project's settings under the name the theme install's project list reads (`ui.name.text`, the app's name). */
    val name: AppSettings get() = appSettings

    /** The project's settings under the name the start-up code reads (`info.packageName`). */
    val info: AppSettings get() = appSettings


    /** The bottom navigation, for the Java callers that read it through a getter (ListItemAction). */
    fun getAppNav(): AppNav = appNav

    /**
     * The pages under the name the page editor's Java writers use (`getConfig().items.get(index)`):
     * a live view of [pages], so a page read or replaced through it is always one of the pages the
     * project holds now, also after the pages list itself has been replaced.
     */
    @JvmField
    val items: MutableList<AppPage> = object : AbstractMutableList<AppPage>() {
        override val size: Int get() = pages.size
        override fun get(index: Int): AppPage = pages[index]
        override fun set(index: Int, element: AppPage): AppPage = (pages as MutableList<AppPage>).set(index, element)
        override fun add(index: Int, element: AppPage) = (pages as MutableList<AppPage>).add(index, element)
        override fun removeAt(index: Int): AppPage = (pages as MutableList<AppPage>).removeAt(index)
    }

    companion object {
        /** Element serializers of the pages and types lists, by element index. */
        @JvmField
        val fieldSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { AppSettingsSerializer }, lazy { AppNavSerializer },
            lazy { ArrayListSerializer(AppPage.serializer()) }, lazy { ArrayListSerializer(AppTypeSerializer) }, lazy { LocaleSerializer })
    }

    // The studio's release, theme and shop screens (app/studio/AppScreens) read the project
    // through these names.

    /** The app's settings (id, name, version), as `uiState().app.appId` reads them. */
    val app: AppSettings get() = appSettings

    /** The project's settings, as `config.project.key` reads its key. */
    val project: AppSettings get() = appSettings

    /** The listing types, shown as the tabs of a listing (the shop's products, categories, ...). */
    val tabs: List<AppType> get() = appTypes

    // ProfileActions kind 9 refreshes its state from these.

    /** The entries of the app's bottom navigation. */
    val entries: List<AppNavItem> get() = appNav.items
}
