/*
 * Converts Friend objects to and from kotlinx.serialization formats as a structure of twelve
 * optional elements. The descriptor fixes each element's name and index, and childSerializers
 * lists the element serializers in that same index order. serialize writes only the elements that
 * differ from their defaults, unless the format asks for defaults. deserialize reads elements in
 * whatever order the format yields them and falls back to the same defaults for any that are
 * absent. The defaults in both methods must agree, or a field left out on write would come back
 * with a different value on read.
 */
package app.chat

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FriendSerializer : GeneratedSerializer<Friend> {
    /**
     * All twelve elements are optional, so decoding accepts input that lacks any of them. The
     * position of each addElement call is the index used in childSerializers, serialize and
     * deserialize, so reordering these lines changes which value goes under which name. The names
     * "new" and "lastID" map to the properties newCount and lastId.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ui.applin.secret.Friend", this, 12).apply {
        addElement("name", isOptional = true)
        addElement("key", isOptional = true)
        addElement("pv", isOptional = true)
        addElement("channel", isOptional = true)
        addElement("profile", isOptional = true)
        addElement("username", isOptional = true)
        addElement("last", isOptional = true)
        addElement("new", isOptional = true)
        addElement("mute", isOptional = true)
        addElement("aes", isOptional = true)
        addElement("lastID", isOptional = true)
        addElement("link", isOptional = true)
    }

    /**
     * The order must follow the descriptor indices: index 7 (new) and index 10 (lastID) are Int,
     * index 8 (mute) is Boolean, and every other index is String.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            BooleanSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer
        )
    }

    /**
     * Each element is written when shouldEncodeElementDefault is true or when the value differs
     * from its default. For example, a Friend with channel "Secret-Server", newCount 0 and mute
     * false omits those three elements unless the format requests defaults.
     */
    override fun serialize(encoder: Encoder, value: Friend) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val friend = value
        val field_aes = friend.aes
        val field_channel = friend.channel
        val field_pv = friend.pv
        if (output.shouldEncodeElementDefault(descriptor, 0) || friend.name != "") {
            output.encodeStringElement(descriptor, 0, friend.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || friend.key != "") {
            output.encodeStringElement(descriptor, 1, friend.key)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || field_pv != "") {
            output.encodeStringElement(descriptor, 2, field_pv)
        }
        // The channel default is "Secret-Server" rather than an empty string, matching the
        // fallback in deserialize.
        if (output.shouldEncodeElementDefault(descriptor, 3) || field_channel != "Secret-Server") {
            output.encodeStringElement(descriptor, 3, field_channel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || friend.profile != "") {
            output.encodeStringElement(descriptor, 4, friend.profile)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || friend.username != "") {
            output.encodeStringElement(descriptor, 5, friend.username)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || friend.last != "") {
            output.encodeStringElement(descriptor, 6, friend.last)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || friend.newCount != 0) {
            output.encodeIntElement(descriptor, 7, friend.newCount)
        }
        // Since false is the default, mute is written only when it is true or when defaults are
        // requested.
        if (output.shouldEncodeElementDefault(descriptor, 8) || friend.mute) {
            output.encodeBooleanElement(descriptor, 8, friend.mute)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || field_aes != "") {
            output.encodeStringElement(descriptor, 9, field_aes)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || friend.lastId != 0) {
            output.encodeIntElement(descriptor, 10, friend.lastId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || friend.link != "") {
            output.encodeStringElement(descriptor, 11, friend.link)
        }
        // endStructure closes the structure opened by beginStructure and must run after the last
        // element is written.
        output.endStructure(descriptor)
    }

    /**
     * Loops on decodeElementIndex until it returns -1, the library's end-of-structure value. Each
     * value is stored in a local and a presence bit is set; any index outside 0..11 raises
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): Friend {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // bits0 holds one presence bit per element, with bit i set when element i was read. For
        // example, input with only name and mute gives 0x1 or 0x100 = 0x101.
        var bits0 = 0
        var loop = true
        var value_name = ""
        var value_key = ""
        var value_pv = ""
        var value_channel = ""
        var value_profile = ""
        var value_username = ""
        var value_last = ""
        var value_newCount = 0
        var value_mute = false
        var value_aes = ""
        var value_lastId = 0
        var value_link = ""
        while (loop) {
            // If an element index repeats, the later value overwrites the earlier one, and its bit
            // simply stays set.
            var index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    value_name = input.decodeStringElement(descriptor, 0)
                    bits0 = bits0 or 0x1
                }
                1 -> {
                    value_key = input.decodeStringElement(descriptor, 1)
                    bits0 = bits0 or 0x2
                }
                2 -> {
                    value_pv = input.decodeStringElement(descriptor, 2)
                    bits0 = bits0 or 0x4
                }
                3 -> {
                    value_channel = input.decodeStringElement(descriptor, 3)
                    bits0 = bits0 or 0x8
                }
                4 -> {
                    value_profile = input.decodeStringElement(descriptor, 4)
                    bits0 = bits0 or 0x10
                }
                5 -> {
                    value_username = input.decodeStringElement(descriptor, 5)
                    bits0 = bits0 or 0x20
                }
                6 -> {
                    value_last = input.decodeStringElement(descriptor, 6)
                    bits0 = bits0 or 0x40
                }
                7 -> {
                    value_newCount = input.decodeIntElement(descriptor, 7)
                    bits0 = bits0 or 0x80
                }
                8 -> {
                    value_mute = input.decodeBooleanElement(descriptor, 8)
                    bits0 = bits0 or 0x100
                }
                9 -> {
                    value_aes = input.decodeStringElement(descriptor, 9)
                    bits0 = bits0 or 0x200
                }
                10 -> {
                    value_lastId = input.decodeIntElement(descriptor, 10)
                    bits0 = bits0 or 0x400
                }
                11 -> {
                    value_link = input.decodeStringElement(descriptor, 11)
                    bits0 = bits0 or 0x800
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop sees the end marker, which lets the decoder check
        // that the structure was fully consumed.
        input.endStructure(descriptor)
        // Builds a new Friend with the no-argument constructor, then assigns each property the
        // decoded value if its bit is set and the default otherwise. With bits0 = 0x101, bit 0x8
        // is clear, so channel becomes "Secret-Server" and newCount becomes 0.
        return Friend().also { o ->
            o.name = if (bits0 and 0x1 == 0) "" else value_name
            o.key = if (bits0 and 0x2 == 0) "" else value_key
            o.pv = if (bits0 and 0x4 == 0) "" else value_pv
            o.channel = if (bits0 and 0x8 == 0) "Secret-Server" else value_channel
            o.profile = if (bits0 and 0x10 == 0) "" else value_profile
            o.username = if (bits0 and 0x20 == 0) "" else value_username
            o.last = if (bits0 and 0x40 == 0) "" else value_last
            o.newCount = if (bits0 and 0x80 == 0) 0 else value_newCount
            o.mute = if (bits0 and 0x100 == 0) false else value_mute
            o.aes = if (bits0 and 0x200 == 0) "" else value_aes
            o.lastId = if (bits0 and 0x400 == 0) 0 else value_lastId
            o.link = if (bits0 and 0x800 == 0) "" else value_link
        }
    }
}
