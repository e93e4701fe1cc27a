/*
 * Converts ItemLog to and from a six-element structure whose element names ("AppID", "Logo" and so
 * on) differ from the Kotlin property names. Encoding leaves out each field that equals its
 * default, unless the format asks for defaults. Decoding records which elements arrived in a
 * bitmask and fills every absent field with that same default. Three of the defaults are read when
 * the call runs: getMarket(), Build.MODEL and the SDK level as text. An omitted market, model or
 * API therefore decodes as the current device's values.
 */
package app.studio

import android.os.Build
import app.ui2.getMarket
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ItemLogSerializer : GeneratedSerializer<ItemLog> {
    /**
     * Element indexes 0 to 5 must stay in step with the when branches in deserialize and the order
     * in childSerializers. Every element is flagged optional, so a missing key is not an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ui.applin.studio.ItemLog", this, 6).apply {
        addElement("AppID", true)
        addElement("Logo", true)
        addElement("Market", true)
        addElement("Model", true)
        addElement("API", true)
        addElement("Log", true)
    }

    // Fields equal to their defaults are skipped unless the format asks for defaults
    override fun serialize(encoder: Encoder, value: ItemLog) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.appId != "") encodeStringElement(descriptor, 0, value.appId)
            if (shouldEncodeElementDefault(descriptor, 1) || value.logo != "") encodeStringElement(descriptor, 1, value.logo)
            // getMarket() is compared at encode time, so a market equal to the current one is
            // dropped and comes back as whatever getMarket() returns at decode time.
            if (shouldEncodeElementDefault(descriptor, 2) || value.market != getMarket()) encodeStringElement(descriptor, 2, value.market)
            if (shouldEncodeElementDefault(descriptor, 3) || value.model != Build.MODEL) encodeStringElement(descriptor, 3, value.model)
            // The API is kept as text. On SDK 34 a value of "34" counts as the default and is
            // omitted.
            if (shouldEncodeElementDefault(descriptor, 4) || value.api != Build.VERSION.SDK_INT.toString()) encodeStringElement(descriptor, 4, value.api)
            if (shouldEncodeElementDefault(descriptor, 5) || value.log != "") encodeStringElement(descriptor, 5, value.log)
        }
    }

    override fun deserialize(decoder: Decoder): ItemLog {
        return decoder.decodeStructure(descriptor) {
            // Bit i (1 shl i) is set once element i has been read. For example, input holding only
            // AppID and Log gives 1 or 32 = 33.
            var seen1 = 0

            var appId : String? = null
            var logo : String? = null
            var market : String? = null
            var model : String? = null
            var api : String? = null
            var log : String? = null

            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        appId = decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 1
                    }

                    1 -> {
                        logo = decodeStringElement(descriptor, 1)
                        seen1 = seen1 or 2
                    }

                    2 -> {
                        market = decodeStringElement(descriptor, 2)
                        seen1 = seen1 or 4
                    }

                    3 -> {
                        model = decodeStringElement(descriptor, 3)
                        seen1 = seen1 or 8
                    }

                    4 -> {
                        api = decodeStringElement(descriptor, 4)
                        seen1 = seen1 or 16
                    }

                    5 -> {
                        log = decodeStringElement(descriptor, 5)
                        seen1 = seen1 or 32
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // A field whose bit is clear gets its default. A field whose bit is set was assigned
            // before the bit was set, so the !! cannot see null. With seen1 = 33, logo becomes "",
            // and market, model and api become the device values.
            ItemLog().apply {
                this.appId = if ((seen1 and 1) == 0) "" else appId!!
                this.logo = if ((seen1 and 2) == 0) "" else logo!!
                this.market = if ((seen1 and 4) == 0) getMarket() else market!!
                this.model = if ((seen1 and 8) == 0) Build.MODEL else model!!
                this.api = if ((seen1 and 16) == 0) Build.VERSION.SDK_INT.toString() else api!!
                this.log = if ((seen1 and 32) == 0) "" else log!!
            }
        }
    }

    /**
     * Each of the six elements is a plain String, listed in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }
}
