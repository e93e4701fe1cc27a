/*
 * Converts Command to and from kotlinx.serialization formats under the serial name
 * ui.applin.core.Command. It has three optional elements: name as a plain string, args as a list
 * of strings, and cmds as a nested list of Command, which makes the structure recursive. The
 * indices 0 to 2 set in init are shared by childSerializers, serialize and deserialize. When
 * writing, an element equal to its default is left out unless the format requests defaults. When
 * reading, an absent element is restored to that default.
 */
package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.util.ArrayList

public object CommandSerializer : GeneratedSerializer<Command> {
    override val descriptor: SerialDescriptor
    
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("ui.applin.core.Command", this, 3)
        serialDesc.addElement("name", true)
        serialDesc.addElement("args", true)
        serialDesc.addElement("cmds", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val tmpSerializers = Command.argSerializers
        // Entries 1 and 2 of Command.argSerializers supply the args and cmds serializers. Name
        // uses the built-in String serializer instead of an entry from that array.
        return arrayOf(String.serializer(), (tmpSerializers[1].value as KSerializer<Any>), (tmpSerializers[2].value as KSerializer<Any>))
    }

    override fun serialize(encoder: Encoder, value: Command) {
        var output = encoder.beginStructure(descriptor)
        val cmds : List<Command> = value.cmds
        val args : List<String> = value.args
        val name : String = value.name
        val tmpSerializers = Command.argSerializers
        val serialDesc = descriptor

        // An empty name counts as the default. So for a Command() with no args and no cmds, only
        // the structure markers are written unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || name != "") {
            output.encodeStringElement(serialDesc, 0, name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || args != ArrayList<String>()) {
            output.encodeSerializableElement(serialDesc, 1, (tmpSerializers[1].value as KSerializer<Any>), args)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || cmds != ArrayList<Command>()) {
            output.encodeSerializableElement(serialDesc, 2, (tmpSerializers[2].value as KSerializer<Any>), cmds)
        }
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): Command {
        val serialDesc : SerialDescriptor = descriptor
        var input = decoder.beginStructure(descriptor)
        val tmpSerializers = Command.argSerializers
        var seenElements = 0
        var localVars : MutableList<Any?> = mutableListOf(
            null,
            null,
            null
        )

        var index = 0
        while (index != CompositeDecoder.DECODE_DONE) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                // DECODE_DONE is matched here so the loop can end without reaching the else
                // branch. Any index outside 0 to 2 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> {}
                0 -> {
                    localVars[0] = input.decodeStringElement(serialDesc, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    localVars[1] = input.decodeSerializableElement(serialDesc, 1, (tmpSerializers[1].value as KSerializer<Any?>), localVars[1])
                    seenElements = seenElements or 2
                }
                2 -> {
                    localVars[2] = input.decodeSerializableElement(serialDesc, 2, (tmpSerializers[2].value as KSerializer<Any?>), localVars[2])
                    seenElements = seenElements or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(serialDesc)
        val result = Command()
        // Bits 1, 2 and 4 mark name, args and cmds. Input with only name and cmds gives
        // seenElements 5, so args falls back to an empty ArrayList.
        if ((seenElements and 1) == 0) {
            result.name  = ""
        } else {
            result.name  = (localVars[0] as String)
        }
        if ((seenElements and 2) == 0) {
            result.args  = ArrayList()
        } else {
            result.args  = (localVars[1] as List<String>)
        }
        if ((seenElements and 4) == 0) {
             result.cmds  = ArrayList()
        } else {
            result.cmds = (localVars[2] as List<Command>)
        }
        return result
    }
}
