/*
 * Maps AppNavStyle to and from any kotlinx.serialization format as a structure of nine named
 * elements. The init block builds the descriptor once. serialize writes each element only when it
 * differs from its default or when the format asks for defaults. deserialize reads elements in
 * whatever order the decoder yields them, records each one in a bit mask, and falls back to the
 * same defaults for any it never saw. Both directions share the descriptor and the index-to-field
 * mapping, so a default changed on one side has to change on the other too.
 */
package app.ui2

/**
 * Element indices 0 to 8 follow the order declared in init. childSerializers, serialize, deserialize and the seen bits all
 * rely on that order. A new field changes the count 9 in init and in childSerializers, and takes the next bit.
 */
public object AppNavStyleSerializer : kotlinx.serialization.internal.GeneratedSerializer<AppNavStyle> {
    /**
     * Set once in init and reused by every serialize and deserialize call. The element names added
     * there, such as "Text.Color", are the keys a format like JSON reads and writes.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ui.applin.core.AppNavStyle", this, 9)
        // Passing true marks the element optional. That is what lets input that omits it still
        // decode, with the default assigned after the read loop.
        serialDescriptor.addElement("Color", true)
        serialDescriptor.addElement("Elevation", true)
        serialDescriptor.addElement("Radius", true)
        serialDescriptor.addElement("Margin", true)
        serialDescriptor.addElement("MarginLine", true)
        serialDescriptor.addElement("Text.Color", true)
        serialDescriptor.addElement("Text.Size", true)
        serialDescriptor.addElement("Text.Style", true)
        serialDescriptor.addElement("Logo.Size", true)
        descriptor = serialDescriptor
    }

    /**
     * Returns one serializer per element index for the format to use. String elements sit at 0, 5
     * and 7, and int elements fill the other six. requireNoNulls throws if any of the nine slots
     * is left unset.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val serializers = arrayOfNulls<kotlinx.serialization.KSerializer<*>>(9)
        val stringSerializer = kotlinx.serialization.internal.StringSerializer
        serializers[0] = stringSerializer
        val intSerializer = kotlinx.serialization.internal.IntSerializer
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

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: AppNavStyle) {
        val desc = descriptor
        // Every element is written through this composite, and endStructure at the end has to
        // close it with the same descriptor.
        val composite = encoder.beginStructure(desc)
        // Fields equal to their defaults are only written when the format asks for defaults.
        val color = value.color
        // The skipped values match the defaults restored in deserialize, so an omitted field reads back
        // unchanged. For example, marginLine 10 is left out and decodes as 10.
        if (composite.shouldEncodeElementDefault(desc, 0) || color != "surface") {
            composite.encodeStringElement(desc, 0, color)
        }
        val elevation = value.elevation
        if (composite.shouldEncodeElementDefault(desc, 1) || elevation != 0) {
            composite.encodeIntElement(desc, 1, elevation)
        }
        val radius = value.radius
        if (composite.shouldEncodeElementDefault(desc, 2) || radius != 0) {
            composite.encodeIntElement(desc, 2, radius)
        }
        val margin = value.margin
        if (composite.shouldEncodeElementDefault(desc, 3) || margin != 0) {
            composite.encodeIntElement(desc, 3, margin)
        }
        val marginLine = value.marginLine
        if (composite.shouldEncodeElementDefault(desc, 4) || marginLine != 10) {
            composite.encodeIntElement(desc, 4, marginLine)
        }
        val textColor = value.textColor
        if (composite.shouldEncodeElementDefault(desc, 5) || textColor != "secondary") {
            composite.encodeStringElement(desc, 5, textColor)
        }
        val textSize = value.textSize
        if (composite.shouldEncodeElementDefault(desc, 6) || textSize != 16) {
            composite.encodeIntElement(desc, 6, textSize)
        }
        val textStyle = value.textStyle
        if (composite.shouldEncodeElementDefault(desc, 7) || textStyle != "normal") {
            composite.encodeStringElement(desc, 7, textStyle)
        }
        val logoSize = value.logoSize
        if (composite.shouldEncodeElementDefault(desc, 8) || logoSize != 32) {
            composite.encodeIntElement(desc, 8, logoSize)
        }
        composite.endStructure(desc)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): AppNavStyle {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // The string fields start as null and the int fields as zero only as placeholders. After
        // the loop, each is replaced by its default unless its seen bit shows that a value was
        // decoded.
        var color: String? = null
        // Bit mask of the elements read so far.
        var seen = 0
        var elevation = 0
        var radius = 0
        var margin = 0
        var marginLine = 0
        var textColor: String? = null
        var textSize = 0
        var textStyle: String? = null
        var logoSize = 0
        var decoding = 1
        // Runs until decodeElementIndex reports -1, the end of the structure. An index repeated in
        // the input overwrites the earlier value while its bit stays set. Any index past 8 throws
        // UnknownFieldException.
        while (decoding != 0) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> decoding = 0
                0 -> {
                    color = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    elevation = composite.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    radius = composite.decodeIntElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    margin = composite.decodeIntElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    marginLine = composite.decodeIntElement(desc, 4)
                    seen = seen or 16
                }
                5 -> {
                    textColor = composite.decodeStringElement(desc, 5)
                    seen = seen or 32
                }
                6 -> {
                    textSize = composite.decodeIntElement(desc, 6)
                    seen = seen or 64
                }
                7 -> {
                    textStyle = composite.decodeStringElement(desc, 7)
                    seen = seen or 128
                }
                8 -> {
                    logoSize = composite.decodeIntElement(desc, 8)
                    seen = seen or 256
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Builds the result from the no-argument constructor and then assigns every property,
        // choosing the default wherever the bit is clear. For example, input holding only
        // Elevation 4 leaves seen at 2, so elevation is 4, color is "surface" and logoSize is 32.
        val style = AppNavStyle()
        // A string's bit is set only right after that string was decoded, so color!!, textColor!!
        // and textStyle!! always read a decoded value.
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

}
