/*
 * Converts AppNav to and from kotlinx.serialization formats under the serial name
 * ui.applin.core.AppNav, with two optional elements, Style and Items. The descriptor built in init
 * fixes their indices at 0 and 1. childSerializers, serialize and deserialize all address elements
 * by those indices, so the order of the addElement calls must match them. Writing drops any
 * element equal to its default, and reading fills any element missing from the input with that
 * default.
 */
package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.util.ArrayList

public object AppNavSerializer : GeneratedSerializer<AppNav> {
    override val descriptor: SerialDescriptor
    
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("ui.applin.core.AppNav", this, 2)
        serialDesc.addElement("Style", true)
        serialDesc.addElement("Items", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val tmpSerializers = AppNav.serializers
        // Entry 1 of AppNav.serializers supplies the serializer for Items; the entry is forced
        // non-null and its value is cast to KSerializer<Any>.
        return arrayOf(AppNavStyleSerializer, (tmpSerializers[1]!!.value as KSerializer<Any>))
    }

    override fun serialize(encoder: Encoder, value: AppNav) {
        var output = encoder.beginStructure(descriptor)
        val items : List<AppNavItem> = value.items
        val style : AppNavStyle = value.style
        val tmpSerializers = AppNav.serializers
        val serialDesc = descriptor

        // An element is written when the format asks for defaults or when it differs from its
        // default. An empty items list equals a new ArrayList under List equality, so an empty
        // list is skipped unless defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || style != AppNavStyle()) {
            output.encodeSerializableElement(serialDesc, 0, AppNavStyleSerializer, style)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || items != ArrayList<AppNavItem>()) {
            output.encodeSerializableElement(serialDesc, 1, (tmpSerializers[1]!!.value as KSerializer<Any>), items)
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): AppNav {
        val serialDesc : SerialDescriptor = descriptor
        var input = decoder.beginStructure(descriptor)
        val tmpSerializers = AppNav.serializers
        var seenElements = 0
        var localVars : MutableList<Any?> = mutableListOf(
            null,
            null
        )

        var index = 0
        while (index != CompositeDecoder.DECODE_DONE) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {}
                0 -> {
                    localVars[0] = input.decodeSerializableElement(serialDesc, 0, AppNavStyleSerializer, localVars[0] as AppNavStyle?)
                    seenElements = seenElements or 1
                }
                1 -> {
                    localVars[1] = input.decodeSerializableElement(serialDesc, 1, (tmpSerializers[1]!!.value as KSerializer<Any?>), localVars[1])
                    seenElements = seenElements or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(serialDesc)
        val result = AppNav()
        // Bit 1 records Style and bit 2 records Items. For input holding only Items, seenElements
        // is 2, so style becomes AppNavStyle() and items becomes the decoded list.
        if ((seenElements and 1) == 0) {
            result.style  = AppNavStyle()
        } else {
            result.style  = (localVars[0] as AppNavStyle)
        }
        if ((seenElements and 2) == 0) {
             result.items  = ArrayList()
        } else {
            result.items = (localVars[1] as List<AppNavItem>)
        }
        return result
    }
}
