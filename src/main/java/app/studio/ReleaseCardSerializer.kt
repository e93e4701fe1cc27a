package app.studio

/**
 * Fields use fixed indices: title is 0, text is 1 and logo is 2. That order must match across the
 * init block, a, b and c.
 */
object ReleaseCardSerializer : pc.c0_2 {

    private val descriptor: nc.e_2

    init {
        val builder = pc.b1_2("ui.applin.studio.ReleaseCard", this, 3)
        builder.k("title", true)
        builder.k("text", true)
        builder.k("logo", true)
        descriptor = builder
    }

    /**
     * One string serializer per element, in the same index order.
     */
    override fun a(): Array<lc.a_2> {
        val stringSerializer = pc.m1_2.a
        return arrayOf<lc.a_2>(stringSerializer, stringSerializer, stringSerializer)
    }

    // Empty strings are written only when the format asks for default values.
    override fun b(encoder: rc.v_2, value: Any?) {
        val card = value as ReleaseCard
        val logo = card.logo
        val text = card.text
        val title = card.title
        val descriptor = descriptor
        val output = encoder.a(descriptor)
        if (output.v(descriptor) || title != "") {
            output.t(descriptor, 0, title)
        }
        if (output.v(descriptor) || text != "") {
            output.t(descriptor, 1, text)
        }
        if (output.v(descriptor) || logo != "") {
            output.t(descriptor, 2, logo)
        }
        output.u(descriptor)
    }

    override fun c(decoder: oc.b_2): Any? {
        val descriptor = descriptor
        val input = decoder.B(descriptor)
        var title: String? = null
        var text: String? = null
        var logo: String? = null
        // One bit per field that was read: title is 1, text is 2, logo is 4. For example, input
        // that holds only text gives bits = 2.
        var bits = 0
        while (true) {
            when (val index = input.n(descriptor)) {
                0 -> {
                    title = input.k(descriptor, 0)
                    bits = bits or 1
                }
                1 -> {
                    text = input.k(descriptor, 1)
                    bits = bits or 2
                }
                2 -> {
                    logo = input.k(descriptor, 2)
                    bits = bits or 4
                }
                -1 -> break
                else -> throw lc.h_2(index)
            }
        }
        input.g(descriptor)
        // Fields missing from the input default to an empty string.
        val card = ReleaseCard()
        // A field whose bit is unset gets an empty string. This matches the encoder, which leaves
        // out empty fields.
        if ((bits and 1) == 0) {
            card.title = ""
        } else {
            card.title = title
        }
        if ((bits and 2) == 0) {
            card.text = ""
        } else {
            card.text = text
        }
        if ((bits and 4) == 0) {
            card.logo = ""
            return card
        }
        card.logo = logo
        return card
    }

    override fun d(): nc.e_2 {
        return descriptor
    }
}
