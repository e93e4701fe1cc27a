package app.studio

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is absent.
 */
@Serializable
data class ItemLog(
    var appID: String,
    var logo: String,
    var market: String,
    var model: String,
    var api: String,
    var log: String
)
