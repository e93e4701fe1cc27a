/*
 * Encodes Pref as a structure with one optional element, prefs, a string-to-string map whose
 * serializer is taken lazily from Pref.childSerializers[0]. serialize omits the map when it is
 * empty unless the format requests defaults. deserialize turns a missing element back into an
 * empty LinkedHashMap, so empty and absent prefs read back the same.
 */
package app.ui2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

        @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
        internal object PrefSerializer :
                GeneratedSerializer<Pref> {
            override val descriptor: SerialDescriptor =
                    buildClassSerialDescriptor("ui.applin.core.Pref") {
                // Reading .value here forces the lazy map serializer as soon as this object's
                // descriptor is first initialized.
                element("prefs", Pref.childSerializers[0].value.descriptor, isOptional = true)
            }
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf(Pref.childSerializers[0].value)
            }
            override fun serialize(encoder: Encoder, value: Pref) {
                val descriptor = descriptor
                val output = encoder.beginStructure(descriptor)
                // an empty map is the default and is only written when the format asks for defaults
                if (output.shouldEncodeElementDefault(descriptor, 0) || value.prefs != LinkedHashMap<String, String>()) {
                    output.encodeSerializableElement(
                        descriptor,
                        0,
                        Pref.childSerializers[0].value as KSerializer<Map<String, String>>,
                        value.prefs
                    )
                }
                output.endStructure(descriptor)
            }
            override fun deserialize(decoder: Decoder): Pref {
                var loop: Boolean
                val descriptor = descriptor
                val input = decoder.beginStructure(descriptor)
                var seen = 0
                var prefs: Map<String, String>? = null
                loop = true
                while (loop) {
                    when (val index = input.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            loop = false
                        }
                        0 -> {
                            // The earlier result is handed back as the previous value, which the
                            // map serializer may build on when the element appears more than once.
                            prefs = input.decodeSerializableElement(descriptor, 0, Pref.childSerializers[0].value as KSerializer<Map<String, String>>, prefs)
                            // With a single element, seen only needs to be a flag rather than a
                            // bit mask.
                            seen = 1
                        }
                        else -> {
                            throw UnknownFieldException(index)
                        }
                    }
                }
                input.endStructure(descriptor)
                val obj = Pref()
                obj.prefs = if (seen == 0) {
                   LinkedHashMap<String, String>()
                } else {
                    // This assertion holds because seen is set only after prefs has been assigned.
                    prefs!!
                }
                return obj
            }
        }
