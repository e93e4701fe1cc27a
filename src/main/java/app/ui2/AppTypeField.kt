/*
 * Serializable mutable field record; each property has a default, so missing encoded keys decode
 * to those defaults.
 */
package app.ui2

import kotlinx.serialization.Serializable

@Serializable
data class AppTypeField constructor(
    var name: String = "",
    var hint: String = "",
    var type: String = "",
    var max: Int = -1,
    var hot: Boolean = true,
    var value: String = "",
)
