package app.studio

import kotlinx.serialization.Serializable

/**
 * Encoded through ReleaseCardSerializer: a missing field decodes as an empty string.
 */
@Serializable(with = ReleaseCardSerializer::class)
data class ReleaseCard(var title: String = "", var text: String = "", var logo: String = "")
