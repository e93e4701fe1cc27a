package app.ui2

import kotlinx.serialization.Serializable

/**
 * A name and a value, as the prefs store keeps them in a list.
 */
@Serializable(with = InfoSerializer::class)
data class Info(@JvmField var name: String = "", @JvmField var value: String = "") {
    companion object {
        /**
         * [info] with a new [name] and [value], as the Java list editors copy an entry
         * (ListItemEditor): bit 1 of [mask] keeps the entry's name, bit 2 keeps its value.
         */
        @JvmStatic
        fun copy(info: Info, name: String?, value: String?, mask: Int): Info = info.copy(
            name = if (mask and 1 != 0) info.name else name!!,
            value = if (mask and 2 != 0) info.value else value!!,
        )
    }
}
