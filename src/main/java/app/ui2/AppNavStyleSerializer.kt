package app.ui2

/**
 * Element indices 0 to 8 follow the order declared in init. a(), b(), c() and the seen bits all
 * rely on that order. A new field changes the count 9 in init and in a(), and takes the next bit.
 */
public object AppNavStyleSerializer : pc.c0_2<AppNavStyle> {
    private val descriptor: nc.e_2

    init {
        val serialDescriptor = pc.b1_2("ui.applin.core.AppNavStyle", this, 9)
        serialDescriptor.k("Color", true)
        serialDescriptor.k("Elevation", true)
        serialDescriptor.k("Radius", true)
        serialDescriptor.k("Margin", true)
        serialDescriptor.k("MarginLine", true)
        serialDescriptor.k("Text.Color", true)
        serialDescriptor.k("Text.Size", true)
        serialDescriptor.k("Text.Style", true)
        serialDescriptor.k("Logo.Size", true)
        descriptor = serialDescriptor
    }

    /**
     * Slots follow element indices: strings at 0, 5 and 7, ints elsewhere. requireNoNulls throws
     * if a slot is left unset.
     */
    override fun a(): Array<lc.a_2<*>> {
        val serializers = arrayOfNulls<lc.a_2<*>>(9)
        val stringSerializer = pc.m1_2.a
        serializers[0] = stringSerializer
        val intSerializer = pc.k0_2.a
        serializers[1] = intSerializer
        serializers[2] = intSerializer
        serializers[3] = intSerializer
        serializers[4] = intSerializer
        serializers[5] = stringSerializer
        serializers[6] = intSerializer
        serializers[7] = stringSerializer
        serializers[8] = intSerializer
        return serializers.requireNoNulls()
    }

    override fun b(encoder: rc.v_2, value: AppNavStyle) {
        val desc = descriptor
        val composite = encoder.a(desc)
        // Fields equal to their defaults are only written when the format asks for defaults.
        val color = value.color
        // The skipped values match the defaults restored in c(), so an omitted field reads back
        // unchanged. For example, marginLine 10 is left out and decodes as 10.
        if (composite.v(desc) || color != "surface") {
            composite.t(desc, 0, color)
        }
        val elevation = value.elevation
        if (composite.v(desc) || elevation != 0) {
            composite.m(1, elevation, desc)
        }
        val radius = value.radius
        if (composite.v(desc) || radius != 0) {
            composite.m(2, radius, desc)
        }
        val margin = value.margin
        if (composite.v(desc) || margin != 0) {
            composite.m(3, margin, desc)
        }
        val marginLine = value.marginLine
        if (composite.v(desc) || marginLine != 10) {
            composite.m(4, marginLine, desc)
        }
        val textColor = value.textColor
        if (composite.v(desc) || textColor != "secondary") {
            composite.t(desc, 5, textColor)
        }
        val textSize = value.textSize
        if (composite.v(desc) || textSize != 16) {
            composite.m(6, textSize, desc)
        }
        val textStyle = value.textStyle
        if (composite.v(desc) || textStyle != "normal") {
            composite.t(desc, 7, textStyle)
        }
        val logoSize = value.logoSize
        if (composite.v(desc) || logoSize != 32) {
            composite.m(8, logoSize, desc)
        }
        composite.u(desc)
    }

    override fun c(decoder: oc.b_2): AppNavStyle {
        val desc = descriptor
        val composite = decoder.B(desc)
        var color: String? = null
        // Bit mask of the elements read so far.
        var seen = 0
        // Bit i stands for element index i. Reading only Color and Logo.Size gives 1 or 256 = 257.
        var elevation = 0
        var radius = 0
        var margin = 0
        var marginLine = 0
        var textColor: String? = null
        var textSize = 0
        var textStyle: String? = null
        var logoSize = 0
        var decoding = 1
        while (decoding != 0) {
            val index = composite.n(desc)
            // Only -1 ends the loop. Any index outside -1..8 throws rather than being skipped.
            when (index) {
                -1 -> decoding = 0
                0 -> {
                    color = composite.k(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    elevation = composite.l(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    radius = composite.l(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    margin = composite.l(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    marginLine = composite.l(desc, 4)
                    seen = seen or 16
                }
                5 -> {
                    textColor = composite.k(desc, 5)
                    seen = seen or 32
                }
                6 -> {
                    textSize = composite.l(desc, 6)
                    seen = seen or 64
                }
                7 -> {
                    textStyle = composite.k(desc, 7)
                    seen = seen or 128
                }
                8 -> {
                    logoSize = composite.l(desc, 8)
                    seen = seen or 256
                }
                else -> throw lc.h_2(index)
            }
        }
        composite.g(desc)
        val style = AppNavStyle()
        // A clear bit means the element was absent and gets the default. A value that was read,
        // even 0, is kept. With seen 257, Color and Logo.Size stay as read and defaults fill the
        // other seven.
        style.color = if ((seen and 1) == 0) "surface" else color!!
        style.elevation = if ((seen and 2) == 0) 0 else elevation
        style.radius = if ((seen and 4) == 0) 0 else radius
        style.margin = if ((seen and 8) == 0) 0 else margin
        style.marginLine = if ((seen and 16) == 0) 10 else marginLine
        style.textColor = if ((seen and 32) == 0) "secondary" else textColor!!
        style.textSize = if ((seen and 64) == 0) 16 else textSize
        style.textStyle = if ((seen and 128) == 0) "normal" else textStyle!!
        style.logoSize = if ((seen and 256) == 0) 32 else logoSize
        return style
    }

    override fun d(): nc.e_2 {
        return descriptor
    }
}
