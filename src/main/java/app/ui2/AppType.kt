package app.ui2

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires all six fields.
 */
@Serializable
data class AppType(
    var name: String,
    var logo: String,
    var elements: List<String>,
    var view: String,
    var fields: List<String>,
    var categories: List<String>
) {
    /**
     * Sets view to "" and categories to an empty list.
     */
    constructor(
        name: String,
        logo: String,
        elements: ArrayList<String>,
        fields: ArrayList<String> = arrayListOf()
    ) : this(name, logo, elements, "", fields, arrayListOf())
}
