/*
 * Converts Wallet to and from a structure of ten elements addressed by index. The order is id,
 * app, token, market, price, type, sender, giver, secret and date. The descriptor,
 * childSerializers, deserialize and serialize must all keep that order. Decoding records each
 * element it sees in a bitmask and fills any missing field with its default. Encoding skips fields
 * equal to their default unless the format asks for defaults.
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
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [Wallet]. Every element is optional and defaults to 0 or an empty string.
 */
object WalletSerializer : GeneratedSerializer<Wallet> {
    
    /**
     * The serial name is ui.applin.core.Wallet, not this package's name. Passing true to
     * addElement marks every element optional, so input missing any of them still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ui.applin.core.Wallet", this, 10).apply {
        addElement("id", true)
        addElement("app", true)
        addElement("token", true)
        addElement("market", true)
        addElement("price", true)
        addElement("type", true)
        addElement("sender", true)
        addElement("giver", true)
        addElement("secret", true)
        addElement("date", true)
    }

    /**
     * Gives one serializer per element in descriptor order: index 0 is Int, index 4 is Float and
     * the rest are String. Reordering this list would pair an element with the wrong kind.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        FloatSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): Wallet {
        val dec = decoder.beginStructure(descriptor)
        // The locals start at 0, 0f or null; a null is never used because the bitmask decides
        // which locals are copied.
        var _id: Int = 0
        var _app: String? = null
        var _token: String? = null
        var _market: String? = null
        var _price: Float = 0f
        var _type: String? = null
        var _sender: String? = null
        var _giver: String? = null
        var _secret: String? = null
        var _date: String? = null
        // flag ends the loop at DECODE_DONE. Bit k of iteration (1 shl k) records that element k
        // was read; for example, reading id and price gives 1 or 16 = 17.
        var flag = true
        var iteration = 0

        while (flag) {
            // Elements may arrive in any order, and a repeated index overwrites the earlier value.
            // An index outside 0..9 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> { _id = dec.decodeIntElement(descriptor, 0); iteration = iteration or 1 }
                1 -> { _app = dec.decodeStringElement(descriptor, 1); iteration = iteration or 2 }
                2 -> { _token = dec.decodeStringElement(descriptor, 2); iteration = iteration or 4 }
                3 -> { _market = dec.decodeStringElement(descriptor, 3); iteration = iteration or 8 }
                4 -> { _price = dec.decodeFloatElement(descriptor, 4); iteration = iteration or 16 }
                5 -> { _type = dec.decodeStringElement(descriptor, 5); iteration = iteration or 32 }
                6 -> { _sender = dec.decodeStringElement(descriptor, 6); iteration = iteration or 64 }
                7 -> { _giver = dec.decodeStringElement(descriptor, 7); iteration = iteration or 128 }
                8 -> { _secret = dec.decodeStringElement(descriptor, 8); iteration = iteration or 256 }
                9 -> { _date = dec.decodeStringElement(descriptor, 9); iteration = iteration or 512 }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure before the object is built.
        dec.endStructure(descriptor)
        
        // 'apply' returns the object instance 'this'
        return Wallet().apply {
            // Each field takes its decoded value only when its bit is set and otherwise gets its
            // default. With iteration 17, id and price are copied and the eight string fields
            // become empty.
            this.id = if (iteration and 1 == 0) 0 else (_id as Int)
            this.app = if (iteration and 2 == 0) "" else (_app as String)
            this.token = if (iteration and 4 == 0) "" else (_token as String)
            this.market = if (iteration and 8 == 0) "" else (_market as String)
            this.price = if (iteration and 16 == 0) 0f else (_price as Float)
            this.type = if (iteration and 32 == 0) "" else (_type as String)
            this.sender = if (iteration and 64 == 0) "" else (_sender as String)
            this.giver = if (iteration and 128 == 0) "" else (_giver as String)
            this.secret = if (iteration and 256 == 0) "" else (_secret as String)
            this.date = if (iteration and 512 == 0) "" else (_date as String)
        }
    }

    override fun serialize(encoder: Encoder, value: Wallet) {
        val enc: Encoder = encoder
        val desc = descriptor
        val composite = enc.beginStructure(desc)
        // Each element is written when the format wants defaults or the value differs from its
        // default, so a default Wallet may encode as an empty structure.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.id != 0) {
            composite.encodeIntElement(desc, 0, value.id)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.app != "") {
            composite.encodeStringElement(desc, 1, value.app)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.token != "") {
            composite.encodeStringElement(desc, 2, value.token)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.market != "") {
            composite.encodeStringElement(desc, 3, value.market)
        }
        // Float.compare treats -0.0f as different from 0.0f and NaN as equal to itself. So a price
        // of -0.0f or NaN is written, while exactly 0.0f is skipped.
        if (composite.shouldEncodeElementDefault(desc, 4) || java.lang.Float.compare(value.price, 0.0f) != 0) {
            composite.encodeFloatElement(desc, 4, value.price)
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.type != "") {
            composite.encodeStringElement(desc, 5, value.type)
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || value.sender != "") {
            composite.encodeStringElement(desc, 6, value.sender)
        }
        if (composite.shouldEncodeElementDefault(desc, 7) || value.giver != "") {
            composite.encodeStringElement(desc, 7, value.giver)
        }
        if (composite.shouldEncodeElementDefault(desc, 8) || value.secret != "") {
            composite.encodeStringElement(desc, 8, value.secret)
        }
        if (composite.shouldEncodeElementDefault(desc, 9) || value.date != "") {
            composite.encodeStringElement(desc, 9, value.date)
        }
        // Every element write above must come between beginStructure and this call.
        composite.endStructure(desc)
    }
}
