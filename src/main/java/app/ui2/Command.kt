/*
 * A serializable command made of a name, string arguments and nested sub-commands, encoded by
 * CommandSerializer with the element serializers held in argSerializers.
 */
package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = CommandSerializer::class)
data class Command(
    var name: String = "",
    var args: List<String> = mutableListOf(),
    var cmds: List<Command> = mutableListOf()
) {
    /**
     * Index 2 wraps CommandSerializer itself, so cmds can nest to any depth; lazy defers building
     * each serializer until first use.
     */
    companion object {
        /** Element serializers that CommandSerializer needs, by element index. */
        @JvmField
        val argSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { StringSerializer },
            lazy { ArrayListSerializer(StringSerializer) }, lazy { ArrayListSerializer(CommandSerializer) })
    }
}
