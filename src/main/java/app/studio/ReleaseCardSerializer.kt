/*
 * Writes and reads ReleaseCard as a structure of three string elements through
 * kotlinx.serialization. The descriptor is built once in init, and serialize and deserialize
 * address each element by its index in it. Every element is optional. serialize leaves out empty
 * strings unless the format asks for defaults, and deserialize fills any absent element with an
 * empty string.
 */
package app.studio

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Fields use fixed indices: title is 0, text is 1 and logo is 2. That order must match across the
 * init block, childSerializers, serialize and deserialize.
 */
object ReleaseCardSerializer : GeneratedSerializer<ReleaseCard> {

    override val descriptor: SerialDescriptor

    init {
        // The 3 is the element count and must match the number of addElement calls. true marks
        // each element optional, which lets input leave it out.
        val builder = PluginGeneratedSerialDescriptor("ui.applin.studio.ReleaseCard", this, 3)
        builder.addElement("title", true)
        builder.addElement("text", true)
        builder.addElement("logo", true)
        descriptor = builder
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer per element, in index order; all three elements are plain strings.
        val stringSerializer = StringSerializer
        return arrayOf<KSerializer<*>>(stringSerializer, stringSerializer, stringSerializer)
    }

    // Empty strings are written only when the format asks for default values.
    override fun serialize(encoder: Encoder, value: ReleaseCard) {
        val card = value
        val logo = card.logo
        val text = card.text
        val title = card.title
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // An element is written when the format wants defaults or its value is not empty. With
        // defaults off, a card with title "A" and empty text and logo writes only the title.
        if (output.shouldEncodeElementDefault(descriptor, 0) || title != "") {
            output.encodeStringElement(descriptor, 0, title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || text != "") {
            output.encodeStringElement(descriptor, 1, text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || logo != "") {
            output.encodeStringElement(descriptor, 2, logo)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ReleaseCard {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var title: String? = null
        var text: String? = null
        var logo: String? = null
        // bits records which elements were read: title sets 1, text sets 2 and logo sets 4. For
        // example, input holding only text and logo leaves bits at 6, so the title falls back to
        // an empty string.
        var bits = 0
        while (true) {
            // Index -1 ends the structure, and any index outside 0 to 2 throws
            // UnknownFieldException. An element that appears twice overwrites its earlier value,
            // and its bit is simply set again.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    title = input.decodeStringElement(descriptor, 0)
                    bits = bits or 1
                }
                1 -> {
                    text = input.decodeStringElement(descriptor, 1)
                    bits = bits or 2
                }
                2 -> {
                    logo = input.decodeStringElement(descriptor, 2)
                    bits = bits or 4
                }
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Fields missing from the input default to an empty string.
        val card = ReleaseCard()
        if ((bits and 1) == 0) {
            card.title = ""
        } else {
            // The non-null assertion holds because each bit is set only right after its value has
            // been read.
            card.title = title!!
        }
        if ((bits and 2) == 0) {
            card.text = ""
        } else {
            card.text = text!!
        }
        if ((bits and 4) == 0) {
            card.logo = ""
            return card
        }
        card.logo = logo!!
        return card
    }
}
