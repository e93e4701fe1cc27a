package app.studio

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any of them is absent.
 */
@Serializable(with = StudioCardSerializer::class)
data class StudioCard(
    var logo: String = "",
    var name: String = "",
    var summary: String = "",
)
