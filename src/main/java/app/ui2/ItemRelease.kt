package app.ui2

import kotlinx.serialization.Serializable

/**
 * French: Metadata d'une release
 * English: Release metadata — app name, version, author, license, price, type
 */
@Serializable(with = ItemReleaseSerializer::class)
data class ItemRelease (
  var appName        : String = "",
  var appVersion     : String = "0.1",
  var appVersionCode : Int    = 0,
  var appLogo        : String = "",
  var appLogoColor   : String = "white",
  var email          : String = "",
  var webSite        : String = "",
  var developer      : String = "",
  var license        : String = "ASL",
  var summary        : String = "",
  var date           : String = "",
  var usd            : Float  = 0F,
  var irt            : Float  = 0F,
  var releaseType    : String = "app"
) {
  // The same fields under the names the studio's release screens use (DetailsPage; SdkInstaller
  // fills a release through name, versionCode, ...).

  /** The release's app name, as the details page and the theme details header show it. */
  var name: String
    get() = appName
    set(value) { appName = value }

  /** The title a details page heads the release with: its app's name (ThemeDetailsContent heads with the name too). */
  val title: String get() = appName

  /** The version name, "1.2". */
  var versionName: String
    get() = appVersion
    set(value) { appVersion = value }

  /** The version code, 12. */
  var versionCode: Int
    get() = appVersionCode
    set(value) { appVersionCode = value }

  /** A theme's price in dollars (0 for a free one). */
  val priceUsd: Float get() = usd

  /** A theme's price in tomans (0 for a free one). */
  val priceIrt: Float get() = irt

  // A theme under the names the setup steps read it by (app/ui2/SetupStepLambda: ThemeInfo).

  /** A theme's price in tomans, its base price. */
  val price: Float get() = irt

  /** A theme's price in dollars, paid instead of [price] in the dollar currency (AppUtils.isUsd). */
  val alternatePrice: Float get() = usd

  /** A theme's picture: its logo (an image address or a `bi bi-<name>` spec). */
  val imageUrl: String get() = appLogo

  /** The line under a theme's title: what it is about. */
  val subtitle: String get() = summary

  // The studio's release screens (app/studio/AppScreens: handleDeepLink, releaseActions) read
  // these; they are the release's place on the server, not part of its file.

  /**
   * The server's id of the release, set once the release has been loaded from it
   * (StringResources.release); empty for a release not loaded yet, whose page is not shown.
   */
  var id: String = ""

  /**
   * The release's state on the server, as its list gives it: 4 for a release that is only offered
   * for download ("get"), any other value for one of the user's own releases (0 for a release made
   * here).
   */
  var status: Int = 0

  // ---- SdkInstaller fills the release of a build through these names ----

  /** The version name, as [versionName]. */
  var version: String
    get() = appVersion
    set(value) { appVersion = value }

  /** The app's logo (a `bi bi-<name>` spec or an image address). */
  var icon: String
    get() = appLogo
    set(value) { appLogo = value }

  /** The colour of the logo's background. */
  var iconColor: String
    get() = appLogoColor
    set(value) { appLogoColor = value }

  /** Where the app is found (its web site). */
  var updateLink: String
    get() = webSite
    set(value) { webSite = value }

  /** The licence the app is released under. */
  var url: String
    get() = license
    set(value) { license = value }

  /** The developer's email address. */
  var gmail: String
    get() = email
    set(value) { email = value }

  /** What the release is about. */
  var info: String
    get() = summary
    set(value) { summary = value }

  /** "apk" for an Android app file, "app" for a project file. */
  var type: String
    get() = releaseType
    set(value) { releaseType = value }
}
