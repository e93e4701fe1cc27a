/*
 * Hand-written kotlinx serializer that maps Item to and from a five-element structure named
 * ui.applin.core.Item. Encoding writes each element that differs from its default, and writes all
 * of them when the format asks for defaults. Decoding reads elements in any order, records which
 * ones were seen in a bitmask, and fills the rest with defaults. The property key is carried under
 * the element name publicKey.
 */
package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ItemSerializer : GeneratedSerializer<Item> {
    /**
     * Element order fixes the indices used below; the true flag marks every element optional, so
     * any of them may be absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ui.applin.core.Item", this, 5).apply {
            addElement("id", true)
            addElement("publicKey", true)
            addElement("app", true)
            addElement("type", true)
            addElement("secret", true)
        }
    /**
     * Must follow the descriptor order: index 0 is an Int and indices 1 to 4 are Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )
    override fun serialize(encoder: Encoder, value: Item) {
        val d = descriptor
        val o = encoder.beginStructure(d)
        if (o.shouldEncodeElementDefault(d, 0) || value.id != 0) {
            o.encodeIntElement(d, 0, value.id)
        }
        if (o.shouldEncodeElementDefault(d, 1) || value.key != "") {
            o.encodeStringElement(d, 1, value.key)
        }
        if (o.shouldEncodeElementDefault(d, 2) || value.app != "") {
            o.encodeStringElement(d, 2, value.app)
        }
        if (o.shouldEncodeElementDefault(d, 3) || value.type != "") {
            o.encodeStringElement(d, 3, value.type)
        }
        if (o.shouldEncodeElementDefault(d, 4) || value.secret != "") {
            o.encodeStringElement(d, 4, value.secret)
        }
        o.endStructure(d)
    }
    override fun deserialize(decoder: Decoder): Item {
        val d = descriptor
        // Bit n of b is set when element n is read. For input holding only id and app, b ends as 1
        // plus 4, giving 5, so key, type and secret become empty strings.
        var b = 0
        var id = 0
        var key: String? = null
        var app: String? = null
        var type: String? = null
        var secret: String? = null
        var g = true
        val o = decoder.beginStructure(d)
        while (g) {
            // -1 marks the end of the structure; any other unlisted index throws
            // UnknownFieldException.
            when (val i = o.decodeElementIndex(d)) {
                0 -> {
                    id = o.decodeIntElement(d, 0)
                    b = b or 1
                }
                1 -> {
                    key = o.decodeStringElement(d, 1)
                    b = b or 2
                }
                2 -> {
                    app = o.decodeStringElement(d, 2)
                    b = b or 4
                }
                3 -> {
                    type = o.decodeStringElement(d, 3)
                    b = b or 8
                }
                4 -> {
                    secret = o.decodeStringElement(d, 4)
                    b = b or 0x10
                }
                -1 -> g = false
                else -> throw UnknownFieldException(i)
            }
        }
        o.endStructure(d)
        val i = Item()
        // Unset bits select the defaults, so the !! on each string runs only when that element was
        // actually decoded.
        i.id = if (b and 1 == 0) 0 else id
        i.key = if (b and 2 == 0) "" else key!!
        i.app = if (b and 4 == 0) "" else app!!
        i.type = if (b and 8 == 0) "" else type!!
        i.secret = if (b and 0x10 == 0) "" else secret!!
        return i
    }
}
