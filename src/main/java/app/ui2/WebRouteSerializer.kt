/*
 * Serializes and deserializes WebRoute by hand through kotlinx.serialization, with an optional
 * Link string defaulting to "primary" and an optional Routes list defaulting to empty. The
 * serializer for Routes is taken from WebRoute.childSerializers at index 1, read through .value,
 * in all three places it is needed. serialize skips defaults unless the format encodes them.
 * deserialize tracks the keys it saw in a bit mask and fills in defaults for the rest.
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
object WebRouteSerializer : GeneratedSerializer<WebRoute> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ui.applin.core.WebRoute", this, 2).apply {
            addElement("Link", isOptional = true)
            addElement("Routes", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 must hold the list serializer for Routes, because serialize and deserialize cast
        // the same entry.
        return arrayOf(
            String.serializer(), // Link
            (WebRoute.childSerializers[1].value as KSerializer<*>) // Routes
        )
    }

    override fun serialize(encoder: Encoder, value: WebRoute) {
        val desc = descriptor
        val out = encoder.beginStructure(desc)
        val s = WebRoute.childSerializers

        // Link
        if (out.shouldEncodeElementDefault(desc, 0) || value.link != "primary") {
            out.encodeStringElement(desc, 0, value.link)
        }

        // Routes, skipped when empty unless defaults are encoded
        if (out.shouldEncodeElementDefault(desc, 1) || !value.routes.isEmpty()) {
            // Routes is written only when the list is non-empty or the format encodes defaults, so
            // an empty list usually leaves no key at all.
            out.encodeSerializableElement(
                desc,
                1,
                s[1].value as KSerializer<Any>,
                value.routes
            )
        }

        out.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): WebRoute {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // The same childSerializers entry as in serialize is used, so both directions agree on the
        // Routes format.
        val s = WebRoute.childSerializers

        var bitMask = 0
        var link: String? = null
        var routes: List<String>? = null

        loop@ while (true) {
            when (val i = input.decodeElementIndex(desc)) {

                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    link = input.decodeStringElement(desc, 0)
                    bitMask = bitMask or 0b01
                }

                1 -> {
                    // The routes read so far are passed as the previous value, so a repeated
                    // Routes key reaches the list serializer together with the earlier list.
                    routes = input.decodeSerializableElement(
                        desc,
                        1,
                        s[1].value as KSerializer<Any?>,
                        routes
                    ) as List<String>
                    bitMask = bitMask or 0b10
                }

                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(desc)

        return WebRoute().apply {
            this.link = if (bitMask and 0b01 == 0)
                "primary"
            else
                link!!

            // Each decode without Routes gets its own new mutable list. For example, input with
            // only Link "x" yields link "x" and an empty list.
            this.routes = if (bitMask and 0b10 == 0)
                mutableListOf()
            else
                routes!!
        }
    }
}
