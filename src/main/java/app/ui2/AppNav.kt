package app.ui2

import serialization.SerialModel
import serializers.SerializerProvider

@SerialModel
data class AppNav(
    var style: AppNavStyle = AppNavStyle(511),
    var items: MutableList<Any?> = ArrayList(),
) {
    companion object {
        /**
         * There is one slot per property, in order: none for style and a lazily built one for
         * items.
         */
        @JvmField
        val childSerializers: Array<Lazy<*>?> = arrayOf<Lazy<*>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider(17))
        )
    }
}
