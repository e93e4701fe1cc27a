package app.ui2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable(with = AppNavSerializer::class)
data class AppNav(
    var style: AppNavStyle = AppNavStyle(),
    var items: List<AppNavItem> = ArrayList(),
) {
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
