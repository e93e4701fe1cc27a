package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

/**
 * Encoded through AppNavItemSerializer: a key that is absent decodes to the default here.
 */
@Serializable(with = AppNavItemSerializer::class)
data class AppNavItem(
    @JvmField
    var logo: String = "",
    @JvmField
    var logoHover: String = "",
    @JvmField
    var logoSize: Int = 0,
    @JvmField
    var text: String = "",
    @JvmField
    var textColor: String = "secondary",
    @JvmField
    var textSize: Int = 0,
    @JvmField
    var textStyle: String = "normal",
    @JvmField
    var currentPage: String = "",
    @JvmField
    var url: String = "",
    @JvmField
    var onClick: List<Any> = mutableListOf(),
) {
    /** The page the item opens: its currentPage, a page's name (the built app's click compares it with [AppPage.id]). */
    val pageId: String get() = currentPage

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
