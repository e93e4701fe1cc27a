package app.ui2

/**
 * Serializer for OnlineShop with 11 optional elements. Each element's index is its position in the
 * init order and in the array returned by a(). The encoder and decoder use the same indices.
 */
object OnlineShopSerializer : pc.c0_2 {
    private val descriptor: nc.e_2

    init {
        // The count of 11 must equal the number of k calls. Each true marks that element as
        // optional.
        val builder = pc.b1_2("ui.applin.core.OnlineShop", this, 11)
        builder.k("Title", true)
        builder.k("Text", true)
        builder.k("Photo", true)
        builder.k("Gallery", true)
        builder.k("Off", true)
        builder.k("Entity", true)
        builder.k("Properties", true)
        builder.k("Tabs", true)
        builder.k("Price", true)
        builder.k("Link", true)
        builder.k("Weight", true)
        descriptor = builder
    }

    /**
     * The order must match the descriptor. Entries 3, 6 and 7 come from
     * OnlineShop.childSerializers, and the others are fixed string, int or float serializers.
     */
    override fun a(): Array<lc.a_2> {
        val lazySerializers = OnlineShop.childSerializers
        val stringSerializer = pc.m1_2.a
        val intSerializer = pc.k0_2.a
        val floatSerializer = pc.b0_2.a
        return arrayOf<lc.a_2>(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            lazySerializers[3].value as lc.a_2,
            intSerializer,
            intSerializer,
            lazySerializers[6].value as lc.a_2,
            lazySerializers[7].value as lc.a_2,
            floatSerializer,
            stringSerializer,
            floatSerializer
        )
    }

    override fun b(encoder: rc.v_2, value: Any?) {
        val shop = value as OnlineShop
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
        val output = encoder.a(descriptor)
        val lazySerializers = OnlineShop.childSerializers
        // defaults are skipped unless the format asks to encode them
        if (output.v(descriptor) || title != "") {
            output.t(descriptor, 0, title)
        }
        if (output.v(descriptor) || text != "") {
            output.t(descriptor, 1, text)
        }
        if (output.v(descriptor) || photo != "") {
            output.t(descriptor, 2, photo)
        }
        val encodeDefaults = output.v(descriptor)
        val empty = emptyList<Any?>()
        // The list is compared by content with an empty list, so any non-empty list is written.
        if (encodeDefaults || gallery != empty) {
            output.p(descriptor, 3, lazySerializers[3].value as lc.a_2, gallery)
        }
        if (output.v(descriptor) || off != 0) {
            output.m(4, off, descriptor)
        }
        // The default for entity is -1, not 0, matching what the decoder restores.
        if (output.v(descriptor) || entity != -1) {
            output.m(5, entity, descriptor)
        }
        if (output.v(descriptor) || properties != empty) {
            output.p(descriptor, 6, lazySerializers[6].value as lc.a_2, properties)
        }
        if (output.v(descriptor) || tabs != empty) {
            output.p(descriptor, 7, lazySerializers[7].value as lc.a_2, tabs)
        }
        // compareTo makes -0.0f differ from 0.0f, so -0.0f and NaN are both written.
        if (output.v(descriptor) || price.compareTo(0.0f) != 0) {
            output.i(descriptor, 8, price)
        }
        if (output.v(descriptor) || link != "") {
            output.t(descriptor, 9, link)
        }
        if (output.v(descriptor) || weight.compareTo(0.0f) != 0) {
            output.i(descriptor, 10, weight)
        }
        // This ends the structure and must run after the last element.
        output.u(descriptor)
    }

    override fun c(decoder: oc.b_2): OnlineShop {
        val input = decoder.B(descriptor)
        val lazySerializers = OnlineShop.childSerializers
        var title: String? = null
        var text: String? = null
        var photo: String? = null
        var gallery: List<*>? = null
        var properties: List<*>? = null
        var tabs: List<*>? = null
        var link: String? = null
        var entity = 0
        var reading = true
        // Bit n is set once element n has been read. For example, reading only title and price
        // gives 0x101.
        var mask = 0
        var off = 0
        var price = 0.0f
        var weight = 0.0f
        while (reading) {
            // -1 ends the loop, and an index outside 0 to 10 throws lc.h_2.
            val index = input.n(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    title = input.k(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    text = input.k(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    photo = input.k(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    gallery = input.o(descriptor, 3, lazySerializers[3].value as lc.a_2, gallery) as List<*>
                    mask = mask or 0x8
                }
                4 -> {
                    off = input.l(descriptor, 4)
                    mask = mask or 0x10
                }
                5 -> {
                    entity = input.l(descriptor, 5)
                    mask = mask or 0x20
                }
                6 -> {
                    properties = input.o(descriptor, 6, lazySerializers[6].value as lc.a_2, properties) as List<*>
                    mask = mask or 0x40
                }
                7 -> {
                    tabs = input.o(descriptor, 7, lazySerializers[7].value as lc.a_2, tabs) as List<*>
                    mask = mask or 0x80
                }
                8 -> {
                    price = input.d(descriptor, 8)
                    mask = mask or 0x100
                }
                9 -> {
                    link = input.k(descriptor, 9)
                    mask = mask or 0x200
                }
                10 -> {
                    weight = input.d(descriptor, 10)
                    mask = mask or 0x400
                }
                else -> throw lc.h_2(index)
            }
        }
        // This runs once, after the loop has seen -1.
        input.g(descriptor)
        val shop = OnlineShop()
        // fields missing from the input keep their defaults
        if ((mask and 1) == 0) {
            shop.title = ""
        } else {
            // The bit is set only after the field was assigned.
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
            // Restoring -1 pairs with the encoder's check, so an entity of -1 is omitted and comes
            // back unchanged.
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

    override fun d(): nc.e_2 {
        return descriptor
    }
}
