package app.studio

import kotlinx.serialization.Serializable

@Serializable(with = PremiumItemSerializer::class)
data class ItemPremium(
    var plan: String = "m1",
    var date: String = "2026/05/04 00:00:00"
) {
    /**
     * Empty companion lets extensions target ItemPremium.Companion.
     */
    companion object
}
