package app.studio

import kotlinx.serialization.Serializable

/**
 * No property has a default, so all three fields must be present when decoding.
 */
@Serializable
data class ReleaseCard(var title: String, var text: String, var logo: String)
