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
) {
    /** The card's icon spec (logo), as a studio card draws it (ItemContentLambda kind 0). */
    val icon: String get() = logo

    /** The card's title (name), as a studio card draws it. */
    val title: String get() = name
}
