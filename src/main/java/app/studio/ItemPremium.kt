package app.studio

import kotlinx.serialization.Serializable

@Serializable
data class ItemPremium(
    var plan: String,
    var date: String
) {
    /**
     * Empty companion lets extensions target ItemPremium.Companion.
     */
    companion object
}
