/*
 * Converts FileData to and from kotlinx.serialization formats in the shape the serialization
 * plugin generates: a descriptor of five optional elements, a serialize that writes element by
 * element, and a deserialize that loops over decoded indices. Both sides use the same element
 * order (name, encName, type, size, uri) and the same defaults (empty string and 0L), so a field
 * left at its default is skipped on write and restored on read. The descriptor is built in init,
 * before either method can read it.
 */
package app.ui2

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
object FileDataSerializer : GeneratedSerializer<FileData> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name and the count of 5 are what formats see; the count must match the
        // addElement calls and the indices 0 to 4 used below.
        val serialDesc = PluginGeneratedSerialDescriptor("ui.applin.core.FileData", this, 5)
        // The true flag marks the element optional, so decoding input that lacks this key still
        // succeeds.
        serialDesc.addElement("name", true)
        serialDesc.addElement("encName", true)
        serialDesc.addElement("type", true)
        serialDesc.addElement("size", true)
        serialDesc.addElement("uri", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order matches descriptor indices 0 to 4; only size, at index 3, is a Long.
        val elements = arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            String.serializer()
        )
        return elements
    }

    override fun serialize(encoder: Encoder, value: FileData) {
        val serialDesc = descriptor
        val localValue = value
        val NAME = localValue.name
        val encName = localValue.encName
        val type = localValue.type
        val size = localValue.size
        val uri = localValue.uri

        val output = encoder.beginStructure(serialDesc)
        // An element is written when it differs from its default or the format is set to encode
        // defaults; for example, a FileData with only name set and size 0 writes just name under
        // default settings.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || NAME != "")
            output.encodeStringElement(serialDesc, 0, NAME)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || encName != "")
            output.encodeStringElement(serialDesc, 1, encName)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || type != "")
            output.encodeStringElement(serialDesc, 2, type)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || size != 0L)
            output.encodeLongElement(serialDesc, 3, size)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || uri != "")
            output.encodeStringElement(serialDesc, 4, uri)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): FileData {
        val serialDesc = descriptor
        // Locals start as null or 0; the bit mask, not these values, records which elements were
        // actually decoded.
        var local0: String? = null
        var bitMask0 = 0
        var local1: String? = null
        var local2: String? = null
        var local3: Long = 0
        var local4: String? = null
        var local: Boolean = true
        val input = decoder.beginStructure(serialDesc)
        while (local) {
            // Indices can arrive in any order, and a repeated index overwrites the earlier value.
            val i = input.decodeElementIndex(serialDesc)
            when (i) {
                -1 -> local = false   /*loop ends*/
            0 -> {
                local0 = input.decodeStringElement(serialDesc, 0)
                // Each index sets its own bit: 1, 2, 4, 8 and 16 for indices 0 to 4.
                bitMask0 = bitMask0 or 1
            }
            1 -> {
                local1 = input.decodeStringElement(serialDesc, 1)
                bitMask0 = bitMask0 or 2
            }
            2 -> {
                local2 = input.decodeStringElement(serialDesc, 2)
                bitMask0 = bitMask0 or 4
            }
            3 -> {
                local3 = input.decodeLongElement(serialDesc, 3)
                bitMask0 = bitMask0 or 8
            }
            4 -> {
                local4 = input.decodeStringElement(serialDesc, 4)
                bitMask0 = bitMask0 or 16
            }
            else -> throw UnknownFieldException(i)
        }
        }
        input.endStructure(serialDesc)
        // Unset bits fall back to defaults; for example, input with only name and size gives mask
        // 1 or 8 = 9, so encName, type and uri become empty strings. The !! holds because a set
        // bit means that local was assigned a decoded string.
        return FileData().apply {
            name = if ((bitMask0 and 1) == 0) "" else local0!!
            encName = if ((bitMask0 and 2) == 0) "" else local1!!
            type = if ((bitMask0 and 4) == 0) "" else local2!!
            size = if ((bitMask0 and 8) == 0) 0 else local3
            uri = if ((bitMask0 and 16) == 0) "" else local4!!
        }
    }
}
