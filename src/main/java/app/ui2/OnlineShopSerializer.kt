/*
 * Converts OnlineShop to and from any kotlinx.serialization format as a structure of eleven
 * optional elements. serialize reads every property up front and writes an element only when the
 * format asks for defaults or the value differs from its default. deserialize loops over element
 * indices and records each one seen in a bit mask. After endStructure it builds a fresh OnlineShop
 * from the decoded values where the bit is set and from defaults otherwise. The list elements use
 * the lazy serializers at positions 3, 6 and 7 of OnlineShop.childSerializers in both directions.
 */
package app.ui2

/**
 * Serializer for OnlineShop with 11 optional elements. Each element's index is its position in the
 * init order and in the array returned by childSerializers(). The encoder and decoder use the same indices.
 */
object OnlineShopSerializer : kotlinx.serialization.internal.GeneratedSerializer<OnlineShop> {
    /**
     * Built once in init and used by beginStructure, every element call and endStructure, so its
     * element names and their order define the wire form.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // The count of 11 must equal the number of addElement calls. Each true marks that element as
        // optional.
        val builder = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ui.applin.core.OnlineShop", this, 11)
        builder.addElement("Title", true)
        builder.addElement("Text", true)
        builder.addElement("Photo", true)
        builder.addElement("Gallery", true)
        builder.addElement("Off", true)
        builder.addElement("Entity", true)
        builder.addElement("Properties", true)
        builder.addElement("Tabs", true)
        builder.addElement("Price", true)
        builder.addElement("Link", true)
        builder.addElement("Weight", true)
        descriptor = builder
    }

    /**
     * Element types by index: strings for 0–2 and 9, ints for 4–5, floats for 8 and 10, and the
     * lazy list serializers for 3, 6 and 7; reading .value creates each lazy serializer on first
     * use.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val lazySerializers = OnlineShop.childSerializers
        val stringSerializer = kotlinx.serialization.internal.StringSerializer
        val intSerializer = kotlinx.serialization.internal.IntSerializer
        val floatSerializer = kotlinx.serialization.internal.FloatSerializer
        return arrayOf<kotlinx.serialization.KSerializer<*>>(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            lazySerializers[3].value as kotlinx.serialization.KSerializer<Any?>,
            intSerializer,
            intSerializer,
            lazySerializers[6].value as kotlinx.serialization.KSerializer<Any?>,
            lazySerializers[7].value as kotlinx.serialization.KSerializer<Any?>,
            floatSerializer,
            stringSerializer,
            floatSerializer
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: OnlineShop) {
        val shop = value
        val weight = shop.weight
        val link = shop.link
        val price = shop.price
        val tabs = shop.tabs
        val properties = shop.properties
        val entity = shop.entity
        val off = shop.off
        val gallery = shop.gallery
        val photo = shop.photo
        val text = shop.text
        val title = shop.title
        val output = encoder.beginStructure(descriptor)
        val lazySerializers = OnlineShop.childSerializers
        // defaults are skipped unless the format asks to encode them
        if (output.shouldEncodeElementDefault(descriptor, 0) || title != "") {
            output.encodeStringElement(descriptor, 0, title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || text != "") {
            output.encodeStringElement(descriptor, 1, text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || photo != "") {
            output.encodeStringElement(descriptor, 2, photo)
        }
        // Element 3 stores the defaults flag in a local while the others query it inline; list
        // inequality is structural, so any list with no elements counts as the default.
        val encodeDefaults = output.shouldEncodeElementDefault(descriptor, 3)
        val empty = emptyList<Any?>()
        if (encodeDefaults || gallery != empty) {
            output.encodeSerializableElement(descriptor, 3, lazySerializers[3].value as kotlinx.serialization.KSerializer<Any?>, gallery)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || off != 0) {
            output.encodeIntElement(descriptor, 4, off)
        }
        // Entity's default is -1, not 0, so an entity of 0 is written while -1 is left out.
        if (output.shouldEncodeElementDefault(descriptor, 5) || entity != -1) {
            output.encodeIntElement(descriptor, 5, entity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || properties != empty) {
            output.encodeSerializableElement(descriptor, 6, lazySerializers[6].value as kotlinx.serialization.KSerializer<Any?>, properties)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || tabs != empty) {
            output.encodeSerializableElement(descriptor, 7, lazySerializers[7].value as kotlinx.serialization.KSerializer<Any?>, tabs)
        }
        // Price and weight are written whenever compareTo reports them unequal to 0.0f, so a price
        // of 9.5f is encoded and 0.0f is omitted.
        if (output.shouldEncodeElementDefault(descriptor, 8) || price.compareTo(0.0f) != 0) {
            output.encodeFloatElement(descriptor, 8, price)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || link != "") {
            output.encodeStringElement(descriptor, 9, link)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || weight.compareTo(0.0f) != 0) {
            output.encodeFloatElement(descriptor, 10, weight)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): OnlineShop {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = OnlineShop.childSerializers
        // These nullable locals stay null until read; their values are used below only when the
        // matching mask bit shows the element was decoded.
        var title: String? = null
        var text: String? = null
        var photo: String? = null
        var gallery: List<*>? = null
        var properties: List<*>? = null
        var tabs: List<*>? = null
        var link: String? = null
        // Local starting values are placeholders: entity starts at 0, yet the shop gets -1 when
        // element 5 is absent, because the mask decides.
        var entity = 0
        var reading = true
        // Each element sets its own bit, from 1 for Title up to 0x400 for Weight.
        var mask = 0
        var off = 0
        var price = 0.0f
        var weight = 0.0f
        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; an index outside 0–10 throws
            // UnknownFieldException, and an element seen twice is decoded again with the later
            // value kept.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    title = input.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    text = input.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    photo = input.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    // The gallery read so far is passed as the previous value, so a repeated
                    // element is decoded with it in hand; the result is cast to List<*>.
                    gallery = input.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as kotlinx.serialization.KSerializer<Any?>, gallery) as List<*>
                    mask = mask or 0x8
                }
                4 -> {
                    off = input.decodeIntElement(descriptor, 4)
                    mask = mask or 0x10
                }
                5 -> {
                    entity = input.decodeIntElement(descriptor, 5)
                    mask = mask or 0x20
                }
                6 -> {
                    properties = input.decodeSerializableElement(descriptor, 6, lazySerializers[6].value as kotlinx.serialization.KSerializer<Any?>, properties) as List<*>
                    mask = mask or 0x40
                }
                7 -> {
                    tabs = input.decodeSerializableElement(descriptor, 7, lazySerializers[7].value as kotlinx.serialization.KSerializer<Any?>, tabs) as List<*>
                    mask = mask or 0x80
                }
                8 -> {
                    price = input.decodeFloatElement(descriptor, 8)
                    mask = mask or 0x100
                }
                9 -> {
                    link = input.decodeStringElement(descriptor, 9)
                    mask = mask or 0x200
                }
                10 -> {
                    weight = input.decodeFloatElement(descriptor, 10)
                    mask = mask or 0x400
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For input holding only Price and Link the mask ends at 0x300, so price and link take the
        // decoded values and the other nine fields get their defaults.
        val shop = OnlineShop()
        // fields missing from the input keep their defaults
        if ((mask and 1) == 0) {
            shop.title = ""
        } else {
            // The !! holds because the 1 bit is set only right after title is assigned from
            // decodeStringElement, which returns a non-null String.
            shop.title = title!!
        }
        if ((mask and 2) == 0) {
            shop.text = ""
        } else {
            shop.text = text!!
        }
        if ((mask and 4) == 0) {
            shop.photo = ""
        } else {
            shop.photo = photo!!
        }
        // One empty list serves gallery, properties and tabs whenever they are absent.
        val empty = emptyList<Nothing>()
        if ((mask and 0x8) == 0) {
            shop.gallery = empty
        } else {
            shop.gallery = gallery as List<Nothing>
        }
        if ((mask and 0x10) == 0) {
            shop.off = 0
        } else {
            shop.off = off
        }
        if ((mask and 0x20) == 0) {
            // An absent entity becomes -1, the same default that serialize omits.
            shop.entity = -1
        } else {
            shop.entity = entity
        }
        if ((mask and 0x40) == 0) {
            shop.properties = empty
        } else {
            shop.properties = properties as List<Nothing>
        }
        if ((mask and 0x80) == 0) {
            shop.tabs = empty
        } else {
            shop.tabs = tabs as List<Nothing>
        }
        if ((mask and 0x100) == 0) {
            shop.price = 0.0f
        } else {
            shop.price = price
        }
        if ((mask and 0x200) == 0) {
            shop.link = ""
        } else {
            shop.link = link!!
        }
        if ((mask and 0x400) == 0) {
            shop.weight = 0.0f
        } else {
            shop.weight = weight
        }
        return shop
    }

}
