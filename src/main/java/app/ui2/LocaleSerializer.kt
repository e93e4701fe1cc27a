package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer of the project's strings table (Translations): one optional element "translations",
 * a map from language to a map from key to text. An empty table is left out.
 */
object LocaleSerializer : GeneratedSerializer<Translations> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ui.applin.core.Translations", this, 1).apply {
            addElement("translations", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Translations.`$childSerializers`[0].value as KSerializer<*>)

    override fun serialize(encoder: Encoder, value: Translations) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.translations.isNotEmpty()) {
            output.encodeSerializableElement(descriptor, 0, childSerializers()[0] as KSerializer<Any>, value.translations)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Translations {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var translations: Any? = null
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    translations = input.decodeSerializableElement(descriptor, 0, childSerializers()[0] as KSerializer<Any?>, translations)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Translations(seen, translations as Map<*, *>?)
    }
}
