/*
 * Serializes and deserializes ItemPremium by hand with kotlinx.serialization, using two optional
 * string elements, Plan at index 0 and Date at index 1. When writing, an element equal to its
 * default is skipped unless the format asks for defaults. When reading, the code loops over
 * element indices until the decoder reports the end, notes which elements it has seen in a bit
 * mask, and gives each unseen element that same default. Both directions share the descriptor, so
 * its element order fixes the indices used everywhere.
 */
package app.studio

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PremiumItemSerializer : GeneratedSerializer<ItemPremium> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ui.applin.studio.ItemPremium", this, 2).apply {
        addElement("Plan", true)
        addElement("Date", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: ItemPremium) {
        val plan = value.plan
        val date = value.date
        val output = encoder.beginStructure(descriptor)
        // Each element is written only when it differs from its default, unless
        // the format asks for defaults. An omitted element decodes back to that same default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || plan != "m1") output.encodeStringElement(descriptor, 0, plan)
        if (output.shouldEncodeElementDefault(descriptor, 1) || date != "2026/05/04 00:00:00") output.encodeStringElement(descriptor, 1, date)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ItemPremium {
        var plan: String? = null
        var date: String? = null
        // Bit 0 marks Plan as read and bit 1 marks Date; for example, input holding only Date
        // leaves flags at 2, so plan gets its default.
        var flags = 0
        // Stays nonzero while looping and is set to 0 when decodeElementIndex returns -1, the
        // end-of-structure marker.
        var index = 1
        val input = decoder.beginStructure(descriptor)
        while (index != 0) {
            when (val fieldIndex = input.decodeElementIndex(descriptor)) {
                -1 -> index = 0
                0 -> {
                    plan = input.decodeStringElement(descriptor, 0)
                    flags = flags or 1
                }

                1 -> {
                    date = input.decodeStringElement(descriptor, 1)
                    flags = flags or 2
                }

                else -> throw UnknownFieldException(fieldIndex)
            }
        }
        input.endStructure(descriptor)
        return ItemPremium().apply {
            // The non-null assertion holds because each flag bit is set only right after its value
            // is assigned.
            this.plan = if ((flags and 1) == 0) "m1" else plan!!
            this.date = if ((flags and 2) == 0) "2026/05/04 00:00:00" else date!!
        }
    }
}
