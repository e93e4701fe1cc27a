package app.ui2

import kotlinx.serialization.Serializable

/**
 * logo, logoHover and text have no defaults, so decoding fails when any is absent.
 */
@Serializable
data class AppNavItem(
    var logo: String,
    var logoHover: String,
    var logoSize: Int = 0,
    var text: String,
    var textColor: String = "secondary",
    var textSize: Int = 0,
    var textStyle: String = "normal",
    var currentPage: String = "",
    var url: String = "",
    var onClick: MutableList<Any> = mutableListOf(),
)
