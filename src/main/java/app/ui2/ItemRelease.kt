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
)
