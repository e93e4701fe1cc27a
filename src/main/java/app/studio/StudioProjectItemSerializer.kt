/*
 * Converts StudioProjectItem to and from kotlinx.serialization as a structure of two optional
 * elements: id at index 0 and ui at index 1. serialize leaves out any element equal to its
 * default, unless the encoder asks for defaults. deserialize reads elements in any order and
 * records each one seen in a bitmask. It then builds the item, using the default for any element
 * that was missing. The indices in descriptor, childSerializers and both when branches must stay
 * matched.
 */
package app.studio

import app.ui2.UiSettingsSerializer
import app.ui2.UiState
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
object StudioProjectItemSerializer : GeneratedSerializer<StudioProjectItem> {

    /**
     * The element count of 2 must match the two addElement calls below. The flag true marks an
     * element as optional, so input that lacks it is not rejected.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ui.applin.studio.StudioProjectItem", this, 2)
                                                    .apply {
                                                        addElement("id", true)
                                                        addElement("ui", true)
                                                    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), UiSettingsSerializer)
    }

    override fun serialize(encoder: Encoder, value: StudioProjectItem) {
        val structure = encoder.beginStructure(descriptor)

        // The id is written if the encoder wants defaults or if it differs from "". For example,
        // "p1" is always written, while "" is written only when defaults are requested.
        if(structure.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            structure.encodeStringElement(descriptor, 0, value.id)
        }
        // The value is compared by equals with a new UiState(), so a ui equal to that default is
        // left out unless defaults are requested.
        if(structure.shouldEncodeElementDefault(descriptor, 1) || value.ui != UiState()) {
            structure.encodeSerializableElement(descriptor, 1, UiSettingsSerializer, value.ui)
        }

        structure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StudioProjectItem {
        var newValue: StudioProjectItem

        decoder.beginStructure(descriptor).apply {
                    var id: String? = null
                    // i2 records which elements were decoded: bit 0 is set for id and bit 1 for
                    // ui, using 1 shl index.
                    var i2 = 0
                    var ui: UiState? = null

                    var loop = true

                    while(loop) {
                        // Elements come in whatever order the input holds them. Index 0 or 1 is
                        // decoded, DECODE_DONE ends the loop, and any other index throws
                        // UnknownFieldException.
                        when(val index = this.decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> loop = false
                            0 -> {
                                id = this.decodeStringElement(descriptor, index)
                                i2 = i2 or (1 shl index) //0x1
                            }
                            1 -> {
                                // The ui decoded so far is passed as the previous value, which the
                                // decoder may use if the element appears more than once.
                                ui = this.decodeSerializableElement(descriptor, index, UiSettingsSerializer, ui)
                                i2 = i2 or (1 shl index) //0x2
                            }
                            else -> throw UnknownFieldException(index)
                        }
                    }

                    // The fields are set after the no-argument constructor runs. For example,
                    // input holding only id "p1" leaves i2 at 1, so ui becomes a new UiState().
                    newValue = StudioProjectItem().apply {
                                                    this.id = if(i2 and 0x1 == 0) {
                                                                        ""
                                                                    }
                                                                    else {
                                                                        // Bit 0 is set only after id was assigned from
                                                                        // decodeStringElement, so id is not null here.
                                                                        id!!
                                                                    }
                                                    this.ui = if(i2 and 0x2 == 0) {
                                                                        UiState()
                                                                    }
                                                                    else {
                                                                        // Bit 1 is set only after ui was assigned from
                                                                        // decodeSerializableElement.
                                                                        ui!!
                                                                    }
                                                }
                }.endStructure(descriptor)

        // newValue is assigned inside the apply block before endStructure runs, so it is always
        // set by this point.
        return newValue
    }

}
