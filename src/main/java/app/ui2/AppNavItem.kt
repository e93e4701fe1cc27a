package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

/**
 * Encoded through AppNavItemSerializer: a key that is absent decodes to the default here.
 */
@Serializable(with = AppNavItemSerializer::class)
data class AppNavItem(
    var logo: String = "",
    var logoHover: String = "",
    var logoSize: Int = 0,
    var text: String = "",
    var textColor: String = "secondary",
    var textSize: Int = 0,
    var textStyle: String = "normal",
    var currentPage: String = "",
    var url: String = "",
    var onClick: List<Any> = mutableListOf(),
) {
    companion object {
        /** Element serializers that AppNavItemSerializer needs, by element index; 9 is OnClick. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf(null, null, null, null, null, null, null, null, null, lazy { ArrayListSerializer(AnySerializer) })

        /**
         * A separate copy of [item], made through the app's JSON format, so that its click list is
         * not shared with the original.
         */
        @JvmStatic
        fun copyOf(item: AppNavItem): AppNavItem = json.decodeFromString(AppNavItemSerializer, json.encodeToString(AppNavItemSerializer, item))
    }
}
