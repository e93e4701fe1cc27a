/*
 * Reads and writes Info as a structure of two optional string elements: Name at index 0 and Value
 * at index 1. serialize skips an empty string unless the format asks for defaults. deserialize
 * turns any absent element back into an empty string, so an Info whose fields are both empty can
 * encode as an empty structure and still read back equal.
 */
package app.ui2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object InfoSerializer :
        GeneratedSerializer<Info> {
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ui.applin.core.Info") {
      element<String>("Name", isOptional = true)
      element<String>("Value", isOptional = true)
    }
    /**
     * These are the element serializers in descriptor order, and both fields are plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun serialize(encoder: Encoder, value: Info) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
            // empty strings are the defaults and are only written when the format asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
                output.encodeStringElement(descriptor, 0, value.name)
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.value != "") {
                output.encodeStringElement(descriptor, 1, value.value)
            }
            output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Info {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // seen is a bit mask where bit 1 marks Name as decoded and bit 2 marks Value. For example,
        // input holding only Value leaves seen = 2, so name falls back to an empty string.
        var seen = 0
        var name: String? = null
        var infoValue: String? = null
        var loop = true
        while (loop) {
            // Elements may arrive in any order, and a repeated element overwrites the earlier
            // value. Any index other than 0 or 1 aborts decoding with UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    loop = false
                }
                0 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    infoValue = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        val obj = Info()
        // The non-null assertions cannot fail, because each bit is set only right after its
        // variable is assigned.
        obj.name = if ((seen and 1) == 0) "" else name!!
        obj.value = if ((seen and 2) == 0) "" else infoValue!!
        return obj
    }
}
