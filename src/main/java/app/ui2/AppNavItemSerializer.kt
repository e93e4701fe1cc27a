/*
 * Turns an AppNavItem into a structure of ten named elements and back, for any
 * kotlinx.serialization format. serialize writes only the elements that differ from their
 * defaults, unless the format asks for defaults. deserialize reads elements in whatever order the
 * decoder gives them and records which ones arrived in a bit mask. It then fills the rest with the
 * same defaults, so an omitted element reads back unchanged. Element indexes tie the descriptor,
 * childSerializers and both methods together, and they must stay in step.
 */
package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AppNavItemSerializer : GeneratedSerializer<AppNavItem> {
    /**
     * Ten elements, all marked optional so that a decoder accepts input missing any of them; the
     * order of the addElement calls fixes each element's index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ui.applin.core.AppNavItem", this, 10).apply {
        addElement("Logo", true)
        addElement("Logo.Hover", true)
        addElement("Logo.Size", true)
        addElement("Text", true)
        addElement("Text.Color", true)
        addElement("Text.Size", true)
        addElement("Text.Style", true)
        addElement("CurrentPage", true)
        addElement("URL", true)
        addElement("OnClick", true)
    }
    /**
     * One serializer per element index; only index 9, the onClick list, is taken from AppNavItem
     * rather than being a built-in serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, IntSerializer, StringSerializer, StringSerializer, IntSerializer, StringSerializer, StringSerializer, StringSerializer, AppNavItem.childSerializers[9]!!.value)

    override fun serialize(encoder: Encoder, value: AppNavItem) {
        val output = encoder.beginStructure(descriptor)
        // Element 0 is skipped when logo is empty and the encoder does not require defaults; every
        // line below follows the same rule against its own default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !(value.logo == "")) output.encodeStringElement(descriptor, 0, value.logo)
        if (output.shouldEncodeElementDefault(descriptor, 1) || !(value.logoHover == "")) output.encodeStringElement(descriptor, 1, value.logoHover)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.logoSize != 0) output.encodeIntElement(descriptor, 2, value.logoSize)
        if (output.shouldEncodeElementDefault(descriptor, 3) || !(value.text == "")) output.encodeStringElement(descriptor, 3, value.text)
        // The default here is "secondary", not empty, so a textColor of "" is written while
        // "secondary" is left out.
        if (output.shouldEncodeElementDefault(descriptor, 4) || !(value.textColor == "secondary")) output.encodeStringElement(descriptor, 4, value.textColor)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.textSize != 0) output.encodeIntElement(descriptor, 5, value.textSize)
        if (output.shouldEncodeElementDefault(descriptor, 6) || !(value.textStyle == "normal")) output.encodeStringElement(descriptor, 6, value.textStyle)
        if (output.shouldEncodeElementDefault(descriptor, 7) || !(value.currentPage == "")) output.encodeStringElement(descriptor, 7, value.currentPage)
        if (output.shouldEncodeElementDefault(descriptor, 8) || !(value.url == "")) output.encodeStringElement(descriptor, 8, value.url)
        // Compared by content with a new empty list, so any empty onClick list is left out.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.onClick != mutableListOf<String>()) output.encodeSerializableElement(descriptor, 9, AppNavItem.childSerializers[9]!!.value as KSerializer<List<Any>>, value.onClick)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppNavItem {
        var local_logo: String? = null
        var local_logoHover: String? = null
        var local_logoSize: Int? = null
        var local_text: String? = null
        var local_textColor: String? = null
        var local_textSize: Int? = null
        var local_textStyle: String? = null
        var local_currentPage: String? = null
        var local_url: String? = null
        var local_onClick: List<Any>? = null
        // Bit n set means element n was decoded: element 0 sets 1, element 9 sets 512.
        var flags = 0
        var done = true
        val input = decoder.beginStructure(descriptor)
        // Loops until decodeElementIndex reports -1, the end of the structure; an index outside
        // 0..9 throws UnknownFieldException.
        while (done) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = false
                0 -> { local_logo = input.decodeStringElement(descriptor, 0); flags = flags or 1 }
                1 -> { local_logoHover = input.decodeStringElement(descriptor, 1); flags = flags or 2 }
                2 -> { local_logoSize = input.decodeIntElement(descriptor, 2); flags = flags or 4 }
                3 -> { local_text = input.decodeStringElement(descriptor, 3); flags = flags or 8 }
                4 -> { local_textColor = input.decodeStringElement(descriptor, 4); flags = flags or 16 }
                5 -> { local_textSize = input.decodeIntElement(descriptor, 5); flags = flags or 32 }
                6 -> { local_textStyle = input.decodeStringElement(descriptor, 6); flags = flags or 64 }
                7 -> { local_currentPage = input.decodeStringElement(descriptor, 7); flags = flags or 128 }
                8 -> { local_url = input.decodeStringElement(descriptor, 8); flags = flags or 256 }
                // The serializer is cast to a list of Any to match the untyped local, and the
                // earlier value of the local is passed in as the previous value.
                9 -> { local_onClick = input.decodeSerializableElement(descriptor, 9, AppNavItem.childSerializers[9]!!.value as KSerializer<List<Any>>, local_onClick); flags = flags or 512 }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Starts from a default AppNavItem and overwrites every field. A bit is set only in the
        // branch that assigns its local, so a set bit means that local is non-null. For input
        // holding only Text.Size 14, flags is 32: textSize becomes 14, textColor "secondary",
        // textStyle "normal", and the rest empty or 0.
        return AppNavItem().also { decoder_item ->
            decoder_item.logo = if ((flags and 1) == 0) "" else local_logo!!
            decoder_item.logoHover = if ((flags and 2) == 0) "" else local_logoHover!!
            decoder_item.logoSize = if ((flags and 4) == 0) 0 else local_logoSize!!
            decoder_item.text = if ((flags and 8) == 0) "" else local_text!!
            decoder_item.textColor = if ((flags and 16) == 0) "secondary" else local_textColor!!
            decoder_item.textSize = if ((flags and 32) == 0) 0 else local_textSize!!
            decoder_item.textStyle = if ((flags and 64) == 0) "normal" else local_textStyle!!
            decoder_item.currentPage = if ((flags and 128) == 0) "" else local_currentPage!!
            decoder_item.url = if ((flags and 256) == 0) "" else local_url!!
            decoder_item.onClick = if ((flags and 512) == 0) mutableListOf() else local_onClick!!

        }
    }
}
