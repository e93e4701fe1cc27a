package app.ui2

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent fields decode to these values.
 */
@Serializable
data class OnlineShop(
    var title: String = "",
    var text: String = "",
    var photo: String = "",
    var gallery: List<String> = emptyList(),
    var off: Int = 0,
    var entity: Int = 0,
    var properties: List<String> = emptyList(),
    var tabs: List<String> = emptyList(),
    var price: Float = 0f,
    var link: String = "",
    var weight: Float = 0f
)
