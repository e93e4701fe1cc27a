/*
 * Hand-written kotlinx.serialization serializer for AppType under the serial name
 * "ui.applin.core.AppType", with six optional elements. serialize writes only the elements whose
 * value differs from its default, unless the encoder asks for defaults. deserialize marks each
 * element it reads in a bit mask, then builds the AppType, using defaults for unmarked elements.
 * The defaults are empty strings, the logo string "bi bi-database" and empty lists, and they must
 * match between the two methods. List element serializers come from AppType.childSerializers by
 * element index.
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
object AppTypeSerializer : GeneratedSerializer<AppType> {
    /**
     * Element order fixes the indices used below: 0 Name, 1 Logo, 2 Elements, 3 View, 4 Fields, 5
     * Categories. The true flag marks each element optional, so decoding accepts input that omits
     * any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ui.applin.core.AppType", this, 6).apply {
            addElement("Name", true)
            addElement("Logo", true)
            addElement("Elements", true)
            addElement("View", true)
            addElement("Fields", true)
            addElement("Categories", true)
        }
    /**
     * The returned array follows the descriptor order: plain String serializers at indices 0, 1
     * and 3, and the list serializers at 2, 4 and 5 taken from AppType.childSerializers through
     * .value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = AppType.childSerializers
        return arrayOf<KSerializer<*>>(
            String.serializer(), String.serializer(),
            childSerializers[2].value,
            String.serializer(), childSerializers[4].value, childSerializers[5].value)
    }
    override fun serialize(encoder: Encoder, value: AppType) {
        val categories = value.categories
        val fields = value.fields
        val view = value.view
        val elements = value.elements
        val logo = value.logo
        val name = value.name
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val childSerializers = AppType.childSerializers
        // The default check for each element must use the same value that deserialize substitutes,
        // or a round trip would change the object.
        if (output.shouldEncodeElementDefault(descriptor, 0) || name != "") {
            output.encodeStringElement(descriptor, 0, name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || logo != "bi bi-database") {
            output.encodeStringElement(descriptor, 1, logo)
        }
        // List equality compares contents, so any empty list counts as the default and is skipped,
        // whatever its implementation class.
        if (output.shouldEncodeElementDefault(descriptor, 2) || elements != ArrayList<Any?>()) {
            output.encodeSerializableElement(
                descriptor, 2, childSerializers[2].value, elements
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || view != "") {
            output.encodeStringElement(descriptor, 3, view)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || fields != ArrayList<Any?>()) {
            output.encodeSerializableElement(
                descriptor, 4, childSerializers[4].value, fields
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || categories != ArrayList<Any?>()) {
            output.encodeSerializableElement(
                descriptor,
                5,
                childSerializers[5].value,
                categories
            )
        }
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): AppType {
        val descriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = AppType.childSerializers
        // i is a bit mask of elements seen: bit n is set when element n is decoded, for example
        // Fields sets 16.
        var reading = true
        var i = 0
        var name: String? = null
        var view: String? = null
        var elements: List<Any?>? = null
        var fields: List<Any?>? = null
        var logo: String? = null
        var categories: List<Any?>? = null
        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; an index outside 0 to 5 raises
            // UnknownFieldException.
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    logo = input.decodeStringElement(descriptor, 1)
                    i = i or 2
                }
                2 -> {
                    // The earlier value is passed back in, so a repeated element is decoded
                    // against what was already read.
                    elements = (input.decodeSerializableElement(
                        descriptor, 2, childSerializers[2].value, elements
                    ) as List<Any?>?)
                    i = i or 4
                }
                3 -> {
                    view = input.decodeStringElement(descriptor, 3)
                    i = i or 8
                }
                4 -> {
                    fields = (input.decodeSerializableElement(
                        descriptor, 4, childSerializers[4].value, fields
                    ) as List<Any?>?)
                    i = i or 16
                }
                5 -> {
                    categories = (input.decodeSerializableElement(
                        descriptor, 5, childSerializers[5].value, categories
                    ) as List<Any?>?)
                    i = i or 32
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // An unset bit selects the default. For example, input with only Name and View gives i = 1
        // or 8 = 9, so Logo becomes "bi bi-database" and all three lists are empty. A set bit
        // means the element was assigned, so the !! holds.
        return AppType(
            if ((i and 1) == 0) "" else name!!, if ((i and 2) == 0) "bi bi-database" else logo!!,
            if ((i and 4) == 0) ArrayList() else elements!!, if ((i and 8) == 0) "" else view!!,
            if ((i and 16) == 0) ArrayList() else fields!! as MutableList<AppTypeField>, if ((i and 32) == 0) ArrayList() else categories!! as MutableList<AppTypeCategory>
        )
    }
}
