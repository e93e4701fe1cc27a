package app.ui2

import kotlinx.serialization.Serializable

/**
 * A name and a value, as the prefs store keeps them in a list.
 */
@Serializable(with = InfoSerializer::class)
data class Info(@JvmField var name: String = "", @JvmField var value: String = "")
