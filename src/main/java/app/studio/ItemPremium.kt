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

    /** The plan, as the release build copies it into the project's settings (SdkInstaller). */
    val premiumPlan: String get() = plan

    /** When the plan was bought. */
    val premiumDate: String get() = date
}
