/*
 * Reads and writes StudioCard as a structure of three string elements, logo, name and summary at
 * indexes 0 to 2, all marked optional in the descriptor. Writing skips an empty element unless the
 * format asks for defaults. Reading fills any element that never arrives with an empty string, so
 * a round trip keeps every value.
 */
package app.studio

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StudioCardSerializer : GeneratedSerializer<StudioCard> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ui.applin.studio.StudioCard", this, 3).apply {
            addElement("logo", true)
            addElement("name", true)
            addElement("summary", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val s = String.serializer()
        return arrayOf(s, s, s)
    }

    override fun serialize(encoder: Encoder, value: StudioCard) {
        val d = descriptor
        val composer = encoder.beginStructure(d)
        // An empty string counts as the default, so under a format that omits defaults a card with
        // only a name writes just that element.
        if (composer.shouldEncodeElementDefault(d, 0) || value.logo != "") composer.encodeStringElement(d, 0, value.logo)
        if (composer.shouldEncodeElementDefault(d, 1) || value.name != "") composer.encodeStringElement(d, 1, value.name)
        if (composer.shouldEncodeElementDefault(d, 2) || value.summary != "") composer.encodeStringElement(d, 2, value.summary)
        composer.endStructure(d)
    }

    override fun deserialize(decoder: Decoder): StudioCard {
        val d = descriptor
        var logo: String? = null
        var name: String? = null
        var summary: String? = null
        // flags records which elements arrived, one bit each (1 logo, 2 name, 4 summary); input
        // holding only name leaves flags at 2, so logo and summary become "".
        var flags = 0
        var done = true
        val composer = decoder.beginStructure(d)
        while (done) {
            // decodeElementIndex returns -1 once no elements remain, which clears done and ends
            // the loop; an index outside 0 to 2 throws UnknownFieldException.
            val index = composer.decodeElementIndex(d)
            when (index) {
                -1 -> done = false
                0 -> { logo = composer.decodeStringElement(d, 0); flags = flags or 1 }
                1 -> { name = composer.decodeStringElement(d, 1); flags = flags or 2 }
                2 -> { summary = composer.decodeStringElement(d, 2); flags = flags or 4 }
                else -> throw UnknownFieldException(index)
            }
        }
        composer.endStructure(d)
        val card = StudioCard()
        card.logo = if ((flags and 1) == 0) "" else logo!!
        card.name = if ((flags and 2) == 0) "" else name!!
        card.summary = if ((flags and 4) == 0) "" else summary!!
        return card
    }
}
