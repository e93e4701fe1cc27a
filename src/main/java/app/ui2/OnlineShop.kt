/*
 * Holds eleven mutable properties, each with a default of an empty string, an empty list or zero,
 * so OnlineShop() builds an all-default value. Encoding and decoding go through
 * OnlineShopSerializer.
 */
package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = OnlineShopSerializer::class)
data class OnlineShop(
    var title: String = "",
    var text: String = "",
    var photo: String = "",
    var gallery: List<String> = emptyList(),
    var off: Int = 0,
    var entity: Int = 0,
    var properties: List<String> = emptyList(),
    var tabs: List<String> = emptyList(),
    var price: Float = 0f,
    var link: String = "",
    var weight: Float = 0f
) {
    /**
     * Array(11) gives one slot per constructor property, and each slot builds its own
     * ArrayListSerializer(StringSerializer) on first access.
     */
    companion object {
        /** Serializers of the string lists (gallery, properties, tabs) by element index. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> = Array(11) { lazy { ArrayListSerializer(StringSerializer) } }
    }
}
