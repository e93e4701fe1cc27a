/*
 * Serializes and deserializes AppTypeCategory by hand through kotlinx.serialization, with two
 * optional string elements, Name and Logo. When writing, an element equal to its default is
 * skipped unless the format asks for defaults to be encoded. When reading, a bit mask records
 * which elements appeared, and missing ones get the same defaults back. The defaults are "" for
 * Name and "bi bi-pin-angle" for Logo, and they must stay identical in serialize and deserialize
 * for a round trip to keep values.
 */
package app.ui2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AppTypeCategorySerializer : GeneratedSerializer<AppTypeCategory> {

    /**
     * Element indexes 0 and 1 here must line up with childSerializers and with the indexes used in
     * serialize and deserialize. Marking both as optional lets either key be absent from the
     * input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ui.applin.core.AppTypeCategory", this, 2).apply {
            addElement("Name", isOptional = true)
            addElement("Logo", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), // Name (String)
            String.serializer()  // Logo (String)
        )
    }

    override fun serialize(encoder: Encoder, value: AppTypeCategory) {
        val desc = descriptor
        // For example, with defaults not encoded, a category named "" with the default logo writes
        // an empty structure.
        val out = encoder.beginStructure(desc)

        // =========================
        // 1️⃣ Name
        // =========================
        if (out.shouldEncodeElementDefault(desc, 0) || value.name != "") {
            out.encodeStringElement(desc, 0, value.name)
        }

        // =========================
        // 2️⃣ Logo
        // =========================
        if (out.shouldEncodeElementDefault(desc, 1) || value.logo != "bi bi-pin-angle") {
            out.encodeStringElement(desc, 1, value.logo)
        }

        // endStructure closes the structure opened by beginStructure above and must run after
        // every element has been written.
        out.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): AppTypeCategory {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // Bit 0b01 means Name was read and bit 0b10 means Logo was read; the values are only
        // trusted when their bit is set.
        var bitMask = 0
        var name: String? = null
        var logo: String? = null

        loop@ while (true) {
            when (val i = input.decodeElementIndex(desc)) {

                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    // If the same key appears twice, the later value overwrites the earlier one,
                    // and the bit is simply set again.
                    name = input.decodeStringElement(desc, 0)
                    bitMask = bitMask or 0b01
                }

                1 -> {
                    logo = input.decodeStringElement(desc, 1)
                    bitMask = bitMask or 0b10
                }

                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(desc)

        return AppTypeCategory().apply {
            // For example, input containing only Logo "x" leaves the mask at 0b10, giving name ""
            // and logo "x".
            this.name = if (bitMask and 0b01 == 0) "" else name!!
            this.logo = if (bitMask and 0b10 == 0) "bi bi-pin-angle" else logo!!
        }
    }
}
