package app.ui2

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding input that lacks any key still succeeds, and
 * AppSettings() gives an all-default instance.
 */
@Serializable(with = AppSettingsSerializer::class)
data class AppSettings(
    var appId: String = "",
    var appName: String = "",
    var appKey: String = "",
    var appVersion: String = "0.1",
    var appVersionCode: Int = 0,
    var appLogo: String = "",
    var appLogoColor: String = "surface",
    var email: String = "",
    var webSite: String = "",
    var developer: String = "",
    @JvmField
    var license: String = "ASL",
    var mainPage: Int = 0,
    var appMarket: String = "Non",
    var paymentKeyCafeBazaar: String = "",
    var paymentKeyMyket: String = "",
    var appLocale: String = "fa",
    var releaseLicense: String = "",
    var releaseMarket: String = "",
    var themeLock: Boolean = false,
    var channelID: String = "",
    @JvmField
    var summary: String = "",
    var freemium: String = "",
    var premiumPlan: String = "",
    var premiumDate: String = "",
) {
    /**
     * An empty companion lets extension functions be declared on AppSettings.Companion.
     */
    companion object

    /** The built app's Android package name, which is its app id. */
    val packageName: String get() = appId

    // The studio's release, theme and shop screens (app/studio/AppScreens) read these.

    /** The app's name, as the release and theme screens name its files and lists by it. */
    val name: String get() = appName

    /** The app's name under the name the theme install's project list reads (`ui.name.text`). */
    val text: String get() = appName

    /**
     * The project's key on the server: its app id, under which its lists (releases, shop,
     * tickets, earnings) are kept.
     */
    val key: String get() = appId

    /** The app's logo (a `bi bi-<name>[:<colour>]` spec), as the project list shows it. */
    val icon: String get() = appLogo

    /** The app's logo image (appLogo), as a project row loads it (app/studio/ItemContentLambda). */
    val logo: String get() = appLogo

    // The project details and payment keys screens (app/studio/HomeScreenBlocks kinds 26 and 27,
    // app/settings/SettingsScreens) read the fields under these names.

    /** The app's version name (appVersion). */
    val version: String get() = appVersion

    /** The app's version code (appVersionCode). */
    val versionCode: Int get() = appVersionCode

    /** The app's web site (webSite). */
    val website: String get() = webSite

    /** The CafeBazaar in-app billing public key of the built app (paymentKeyCafeBazaar). */
    val cafeBazaarKey: String get() = paymentKeyCafeBazaar

    /** The Myket in-app billing public key of the built app (paymentKeyMyket). */
    val myketKey: String get() = paymentKeyMyket
}
