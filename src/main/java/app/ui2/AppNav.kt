package app.ui2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable(with = AppNavSerializer::class)
data class AppNav(
    var style: AppNavStyle = AppNavStyle(),
    @JvmField
    var items: List<AppNavItem> = ArrayList(),
) {
    /** The items, for the Java callers that read them through a getter (ListItemAction). */
    fun getItems(): List<AppNavItem> = items

    companion object {
        /**
         * There is one slot per property, in order: none for style and a lazily built one for
         * items.
         */
        @JvmField
        val serializers: Array<Lazy<*>?> = arrayOf<Lazy<*>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ArrayListSerializer(AppNavItemSerializer) }
        )
    }
}
