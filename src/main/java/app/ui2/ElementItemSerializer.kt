package app.ui2

import app.util.HashUtils
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.*

@OptIn(InternalSerializationApi::class)
object ElementItemSerializer : GeneratedSerializer<ElementItem> {
    // The 53 names below are the wire keys, and their positions are the element indices used
    // everywhere else in this object. childSerializers, the encode calls, the decode branches and
    // the ElementItem constructor arguments all follow this exact order. Inserting or reordering a
    // key means renumbering all of them together. The second argument marks every key optional, so
    // input may leave any of them out.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ui.applin.core.ElementItem", this, 53).apply {
        addElement("@Type", true)
        addElement( "Size", true)
        addElement( "Radius", true)
        addElement( "Margin", true)
        addElement( "MarginLine", true)
        addElement( "Columns", true)
        addElement( "Dir", true)
        addElement( "Alt", true)
        addElement( "Src", true)
        addElement( "Cover", true)
        addElement( "Logo", true)

        // Dotted names such as "Text.Color" are single flat keys on the same level as "Text", not
        // paths into a nested object.
        addElement( "Text", true)
        addElement( "Text.Color", true)
        addElement( "Text.Style", true)
        addElement( "Text.Font", true)
        addElement( "Text.Size", true)

        addElement( "Title", true)
        addElement( "Title.Color", true)
        addElement( "Title.Style", true)
        addElement( "Title.Font", true)
        addElement( "Title.Size", true)

        addElement( "Hint", true)
        addElement( "Hint.Color", true)
        addElement( "Hint.Style", true)
        addElement( "Hint.Font", true)

        addElement( "Color", true)
        addElement( "SecondaryColor", true)

        addElement( "OnClick", true)
        addElement( "OnLongClick", true)
        addElement( "OnTap", true)
        addElement( "OnDoubleTap", true)

        addElement( "Input.Type", true)

        addElement( "Name", true)
        addElement( "View", true)
        addElement( "Items", true)
        addElement( "Len", true)
        addElement( "URL", true)

        addElement( "HideByName", true)
        addElement( "HideByID", true)
        addElement( "HideByTag", true)

        addElement( "Routes", true)
        addElement( "Enable", true)
        addElement( "Check", true)
        addElement( "Max", true)
        addElement( "Progress", true)
        addElement( "Indeterminate", true)
        addElement( "Center", true)
        addElement( "Auto.Show", true)
        addElement( "Control.Show", true)
        addElement( "Require", true)
        addElement( "Orientation", true)
        addElement( "Elevation", true)


        addElement( "Elements", true)
    }

    // Entry i here must be the serializer for element i of the descriptor. List-valued elements
    // take their serializer from ElementItem.fieldLazies at the same index (27–30, 34, 37–40, 52),
    // so that array has to stay aligned with the descriptor too.
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each .value is resolved on first use, not when this object is created.
        val lazyElements = ElementItem.fieldLazies
        return arrayOf(
            /* "@Type"        */ StringSerializer,
            /* "Size"         */ IntSerializer,
            /* "Radius"       */ IntSerializer,
            /* "Margin"       */ IntSerializer,
            /* "MarginLine"   */ IntSerializer,
            /* "Columns"      */ IntSerializer,
            /* "Dir"          */ StringSerializer,
            /* "Alt"          */ StringSerializer,
            /* "Src"          */ StringSerializer,
            /* "Cover"        */ StringSerializer,
            /* "Logo"         */ StringSerializer,

            /* "Text"         */ StringSerializer,
            /* "Text.Color"   */ StringSerializer,
            /* "Text.Style"   */ StringSerializer,
            /* "Text.Font"    */ StringSerializer,
            /* "Text.Size"    */ IntSerializer,

            /* "Title"        */ StringSerializer,
            /* "Title.Color"  */ StringSerializer,
            /* "Title.Style"  */ StringSerializer,
            /* "Title.Font"   */ StringSerializer,
            /* "Title.Size"   */ IntSerializer,

            /* "Hint"         */ StringSerializer,
            /* "Hint.Color"   */ StringSerializer,
            /* "Hint.Style"   */ StringSerializer,
            /* "Hint.Font"    */ StringSerializer,

            /* "Color"        */ StringSerializer,
            /* "SecondaryColor*/ StringSerializer,

            /* "OnClick"      */ lazyElements[27].value,
            /* "OnLongClick"  */ lazyElements[28].value,
            /* "OnTap"        */ lazyElements[29].value,
            /* "OnDoubleTap"  */ lazyElements[30].value,

            /* "Input.Type"   */ StringSerializer,

            /* "Name"         */ StringSerializer,
            /* "View"         */ StringSerializer,
            /* "Items"        */ lazyElements[34].value,
            /* "Len"          */ IntSerializer,
            /* "URL"          */ StringSerializer,

            /* "HideByName"   */ lazyElements[37].value,
            /* "HideByID"     */ lazyElements[38].value,
            /* "HideByTag"    */ lazyElements[39].value,

            /* "Routes"       */ lazyElements[40].value,
            /* "Enable"       */ BooleanSerializer,
            /* "Check"        */ BooleanSerializer,
            /* "Max"          */ IntSerializer,
            /* "Progress"     */ IntSerializer,
            /* "Indeterminate"*/ BooleanSerializer,
            /* "Center"       */ BooleanSerializer,
            /* "Auto.Show"    */ BooleanSerializer,
            /* "Control.Show" */ BooleanSerializer,
            /* "Require"      */ BooleanSerializer,
            /* "Orientation"  */ StringSerializer,
            /* "Elevation"   */ IntSerializer,


            /* "Elements"     */ lazyElements[52].value
        )
    }

    // A field is written only when it differs from its default, or when the format asks for
    // defaults through shouldEncodeElementDefault. The default compared against here must equal
    // the fallback used in deserialize. Otherwise an omitted value comes back changed on the next
    // read.
    override fun serialize(encoder: Encoder, value: ElementItem) {
        val composite = encoder.beginStructure(descriptor)
        val lazyElements = ElementItem.fieldLazies
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type != "") composite.encodeStringElement(descriptor, 0, value.type)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.size != 0) composite.encodeIntElement(descriptor, 1, value.size)
        // Example: with radius 12 the key is left out, and reading it back yields 12 again from
        // the fallback in deserialize.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.radius != 12) composite.encodeIntElement(descriptor, 2, value.radius)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.margin != 20) composite.encodeIntElement(descriptor, 3, value.margin)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.marginLine != 10) composite.encodeIntElement(descriptor, 4, value.marginLine)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.columns != 1) composite.encodeIntElement(descriptor, 5, value.columns)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.dir != "") composite.encodeStringElement(descriptor, 6, value.dir)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.alt != "") composite.encodeStringElement(descriptor, 7, value.alt)
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.src != "") composite.encodeStringElement(descriptor, 8, value.src)
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.cover != "") composite.encodeStringElement(descriptor, 9, value.cover)
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.logo != "") composite.encodeStringElement(descriptor, 10, value.logo)
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.text != "") composite.encodeStringElement(descriptor, 11, value.text)
        // "secondary" is compared case-sensitively. A value of "Secondary" differs from the
        // default and is therefore written.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.textColor != "secondary") composite.encodeStringElement(descriptor, 12, value.textColor)
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.textStyle != "Normal") composite.encodeStringElement(descriptor, 13, value.textStyle)
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.textFont != "") composite.encodeStringElement(descriptor, 14, value.textFont)
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.textSize != 16) composite.encodeIntElement(descriptor, 15, value.textSize)
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.title != "") composite.encodeStringElement(descriptor, 16, value.title)
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.titleColor != "") composite.encodeStringElement(descriptor, 17, value.titleColor)
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.titleStyle != "Bold") composite.encodeStringElement(descriptor, 18, value.titleStyle)
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.titleFont != "") composite.encodeStringElement(descriptor, 19, value.titleFont)
        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.titleSize != 20) composite.encodeIntElement(descriptor, 20, value.titleSize)
        if (composite.shouldEncodeElementDefault(descriptor, 21) || value.hint != "") composite.encodeStringElement(descriptor, 21, value.hint)
        if (composite.shouldEncodeElementDefault(descriptor, 22) || value.hintColor != "secondary") composite.encodeStringElement(descriptor, 22, value.hintColor)
        // The default here is lowercase "normal", while textStyle defaults to "Normal". Each
        // comparison must keep its own spelling to stay in step with deserialize.
        if (composite.shouldEncodeElementDefault(descriptor, 23) || value.hintStyle != "normal") composite.encodeStringElement(descriptor, 23, value.hintStyle)
        if (composite.shouldEncodeElementDefault(descriptor, 24) || value.hintFont != "") composite.encodeStringElement(descriptor, 24, value.hintFont)
        if (composite.shouldEncodeElementDefault(descriptor, 25) || value.color != "") composite.encodeStringElement(descriptor, 25, value.color)
        if (composite.shouldEncodeElementDefault(descriptor, 26) || value.secondaryColor != "") composite.encodeStringElement(descriptor, 26, value.secondaryColor)
        // List fields are written only when HashUtils.isEmpty reports them as not empty. Otherwise
        // they are omitted and read back as an empty list.
        if (composite.shouldEncodeElementDefault(descriptor, 27) || !HashUtils.isEmpty(value.onClick)) composite.encodeSerializableElement(descriptor, 27, lazyElements[27].value, value.onClick)
        if (composite.shouldEncodeElementDefault(descriptor, 28) || !HashUtils.isEmpty(value.onLongClick)) composite.encodeSerializableElement(descriptor, 28, lazyElements[28].value, value.onLongClick)
        if (composite.shouldEncodeElementDefault(descriptor, 29) || !HashUtils.isEmpty(value.onTap)) composite.encodeSerializableElement(descriptor, 29, lazyElements[29].value, value.onTap)
        if (composite.shouldEncodeElementDefault(descriptor, 30) || !HashUtils.isEmpty(value.onDoubleTap)) composite.encodeSerializableElement(descriptor, 30, lazyElements[30].value, value.onDoubleTap)
        if (composite.shouldEncodeElementDefault(descriptor, 31) || value.inputType != "Text") composite.encodeStringElement(descriptor, 31, value.inputType)
        if (composite.shouldEncodeElementDefault(descriptor, 32) || value.name != "") composite.encodeStringElement(descriptor, 32, value.name)
        if (composite.shouldEncodeElementDefault(descriptor, 33) || value.view != "") composite.encodeStringElement(descriptor, 33, value.view)
        if (composite.shouldEncodeElementDefault(descriptor, 34) || !HashUtils.isEmpty(value.items)) composite.encodeSerializableElement(descriptor, 34, lazyElements[34].value, value.items)
        if (composite.shouldEncodeElementDefault(descriptor, 35) || value.len != 5000) composite.encodeIntElement(descriptor, 35, value.len)
        if (composite.shouldEncodeElementDefault(descriptor, 36) || value.url != "") composite.encodeStringElement(descriptor, 36, value.url)
        if (composite.shouldEncodeElementDefault(descriptor, 37) || !HashUtils.isEmpty(value.hideByName)) composite.encodeSerializableElement(descriptor, 37, lazyElements[37].value, value.hideByName)
        if (composite.shouldEncodeElementDefault(descriptor, 38) || !HashUtils.isEmpty(value.hideByID)) composite.encodeSerializableElement(descriptor, 38, lazyElements[38].value, value.hideByID)
        if (composite.shouldEncodeElementDefault(descriptor, 39) || !HashUtils.isEmpty(value.hideByTag)) composite.encodeSerializableElement(descriptor, 39, lazyElements[39].value, value.hideByTag)
        if (composite.shouldEncodeElementDefault(descriptor, 40) || !HashUtils.isEmpty(value.routes)) composite.encodeSerializableElement(descriptor, 40, lazyElements[40].value, value.routes)
        // enable and autoShow default to true, so for these two it is the false value that gets
        // written. The other booleans default to false and are written only when true.
        if (composite.shouldEncodeElementDefault(descriptor, 41) || !value.enable) composite.encodeBooleanElement(descriptor, 41, value.enable)
        if (composite.shouldEncodeElementDefault(descriptor, 42) || value.check) composite.encodeBooleanElement(descriptor, 42, value.check)
        if (composite.shouldEncodeElementDefault(descriptor, 43) || value.max != 100) composite.encodeIntElement(descriptor, 43, value.max)
        if (composite.shouldEncodeElementDefault(descriptor, 44) || value.progress != 0) composite.encodeIntElement(descriptor, 44, value.progress)
        if (composite.shouldEncodeElementDefault(descriptor, 45) || value.indeterminate) composite.encodeBooleanElement(descriptor, 45, value.indeterminate)
        if (composite.shouldEncodeElementDefault(descriptor, 46) || value.center) composite.encodeBooleanElement(descriptor, 46, value.center)
        if (composite.shouldEncodeElementDefault(descriptor, 47) || !value.autoShow) composite.encodeBooleanElement(descriptor, 47, value.autoShow)
        if (composite.shouldEncodeElementDefault(descriptor, 48) || value.controlShow) composite.encodeBooleanElement(descriptor, 48, value.controlShow)
        if (composite.shouldEncodeElementDefault(descriptor, 49) || value.require) composite.encodeBooleanElement(descriptor, 49, value.require)
        if (composite.shouldEncodeElementDefault(descriptor, 50) || value.orientation != "vertical") composite.encodeStringElement(descriptor, 50, value.orientation)
        if (composite.shouldEncodeElementDefault(descriptor, 51) || value.elevation != 0) composite.encodeIntElement(descriptor, 51, value.elevation)
        // Elements holds nested ElementItem values, so encoding recurses once per level of
        // nesting.
        if (composite.shouldEncodeElementDefault(descriptor, 52) || !HashUtils.isEmpty(value.elements)) composite.encodeSerializableElement(descriptor, 52, lazyElements[52].value, value.elements)

        // endStructure has to follow the last element so the format can close the object.
        composite.endStructure(descriptor)
    }

    // Every format goes through decodeElementIndex in the loop below, because there is no
    // sequential-decoding path. Keys may therefore arrive in any order or be absent.
    override fun deserialize(decoder: Decoder): ElementItem {
        val composite = decoder.beginStructure(descriptor)
        val lazyElements = ElementItem.fieldLazies
        // These starting values are only placeholders. The real defaults (12 for radius, 5000 for
        // len, true for enable, and so on) are applied when the object is built, and only for keys
        // missing from the input.
        var type = ""
        var size = 0
        var radius = 0
        var margin = 0
        var marginLine = 0
        var columns = 0
        var dir = ""
        var alt = ""
        var src = ""
        var cover = ""
        var logo = ""
        var text = ""
        var textColor = ""
        var textStyle = ""
        var textFont = ""
        var textSize = 0
        var title = ""
        var titleColor = ""
        var titleStyle = ""
        var titleFont = ""
        var titleSize = 0
        var hint = ""
        var hintColor = ""
        var hintStyle = ""
        var hintFont = ""
        var color = ""
        var secondaryColor = ""
        // This empty list is also passed as the previous value to decodeSerializableElement. The
        // format may use it when the same key appears more than once.
        var onClick = mutableListOf<Any?>()
        var onLongClick = mutableListOf<Any?>()
        var onTap = mutableListOf<Any?>()
        var onDoubleTap = mutableListOf<Any?>()
        var inputType = ""
        var name = ""
        var view = ""
        var items = mutableListOf<Any?>()
        var len = 0
        var url = ""
        var hideByName = mutableListOf<Any?>()
        var hideByID = mutableListOf<Any?>()
        var hideByTag = mutableListOf<Any?>()
        var routes = mutableListOf<Any?>()
        var enable = false
        var check = false
        var max = 0
        var progress = 0
        var indeterminate = false
        var center = false
        var autoShow = false
        var controlShow = false
        var require = false
        var orientation = ""
        var elevation = 0

        var elements = mutableListOf<Any?>()

        // Bit masks of the fields present in the input
        var bits0 = 0
        // bits0 records elements 0–31 and bits1 records elements 32–52. Element i sets bit i of
        // bits0, or bit i−32 of bits1. For example, len is element 35, which is bit 3 of bits1
        // (0x0000_0008), and elements is element 52, which is bit 20 (0x0010_0000). A
        // 53rd-or-later element would need a third mask.
        var bits1 = 0

        // The loop ends only on DECODE_DONE or by an exception. A key repeated in the input is
        // decoded again, and for plain values the last occurrence wins.
        mainloop@ while (true) {
            
            // decodeElementIndex returns a descriptor index or a negative library constant. Any
            // result not matched below, including CompositeDecoder.UNKNOWN_NAME, ends in
            // UnknownFieldException.
            when (val field = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainloop
                0 -> { type = composite.decodeStringElement(descriptor, 0); bits0 = bits0 or 0x0000_0001 }
                1 -> { size = composite.decodeIntElement(descriptor, 1); bits0 = bits0 or 0x0000_0002 }
                2 -> { radius = composite.decodeIntElement(descriptor, 2); bits0 = bits0 or 0x0000_0004 }
                3 -> { margin = composite.decodeIntElement(descriptor, 3); bits0 = bits0 or 0x0000_0008 }
                4 -> { marginLine = composite.decodeIntElement(descriptor, 4); bits0 = bits0 or 0x0000_0010 }
                5 -> { columns = composite.decodeIntElement(descriptor, 5); bits0 = bits0 or 0x0000_0020 }
                6 -> { dir = composite.decodeStringElement(descriptor, 6); bits0 = bits0 or 0x0000_0040 }
                7 -> { alt = composite.decodeStringElement(descriptor, 7); bits0 = bits0 or 0x0000_0080 }
                8 -> { src = composite.decodeStringElement(descriptor, 8); bits0 = bits0 or 0x0000_0100 }
                9 -> { cover = composite.decodeStringElement(descriptor, 9); bits0 = bits0 or 0x0000_0200 }
                10 -> { logo = composite.decodeStringElement(descriptor, 10); bits0 = bits0 or 0x0000_0400 }
                11 -> { text = composite.decodeStringElement(descriptor, 11); bits0 = bits0 or 0x0000_0800 }
                12 -> { textColor = composite.decodeStringElement(descriptor, 12); bits0 = bits0 or 0x0000_1000 }
                13 -> { textStyle = composite.decodeStringElement(descriptor, 13); bits0 = bits0 or 0x0000_2000 }
                14 -> { textFont = composite.decodeStringElement(descriptor, 14); bits0 = bits0 or 0x0000_4000 }
                15 -> { textSize = composite.decodeIntElement(descriptor, 15); bits0 = bits0 or 0x0000_8000 }
                16 -> { title = composite.decodeStringElement(descriptor, 16); bits0 = bits0 or 0x0001_0000 }
                17 -> { titleColor = composite.decodeStringElement(descriptor, 17); bits0 = bits0 or 0x0002_0000 }
                18 -> { titleStyle = composite.decodeStringElement(descriptor, 18); bits0 = bits0 or 0x0004_0000 }
                19 -> { titleFont = composite.decodeStringElement(descriptor, 19); bits0 = bits0 or 0x0008_0000 }
                20 -> { titleSize = composite.decodeIntElement(descriptor, 20); bits0 = bits0 or 0x0010_0000 }
                21 -> { hint = composite.decodeStringElement(descriptor, 21); bits0 = bits0 or 0x0020_0000 }
                22 -> { hintColor = composite.decodeStringElement(descriptor, 22); bits0 = bits0 or 0x0040_0000 }
                23 -> { hintStyle = composite.decodeStringElement(descriptor, 23); bits0 = bits0 or 0x0080_0000 }
                24 -> { hintFont = composite.decodeStringElement(descriptor, 24); bits0 = bits0 or 0x0100_0000 }
                25 -> { color = composite.decodeStringElement(descriptor, 25); bits0 = bits0 or 0x0200_0000 }
                26 -> { secondaryColor = composite.decodeStringElement(descriptor, 26); bits0 = bits0 or 0x0400_0000 }
                // List elements are decoded with the serializer at the same index in fieldLazies,
                // the same one used by serialize.
                27 -> { onClick = composite.decodeSerializableElement(descriptor, 27, lazyElements[27].value, onClick); bits0 = bits0 or 0x0800_0000 }
                28 -> { onLongClick = composite.decodeSerializableElement(descriptor, 28, lazyElements[28].value, onLongClick); bits0 = bits0 or 0x1000_0000 }
                29 -> { onTap = composite.decodeSerializableElement(descriptor, 29, lazyElements[29].value, onTap); bits0 = bits0 or 0x2000_0000 }
                30 -> { onDoubleTap = composite.decodeSerializableElement(descriptor, 30, lazyElements[30].value, onDoubleTap); bits0 = bits0 or 0x4000_0000 }
                // Element 31 uses the sign bit. The Kotlin literal 0x8000_0000 is a Long, so it is
                // converted to Int to match the type of bits0. The same conversion is needed where
                // the bit is tested below.
                31 -> { inputType = composite.decodeStringElement(descriptor, 31); bits0 = bits0 or 0x8000_0000.toInt() }
                32 -> { name = composite.decodeStringElement(descriptor, 32); bits1 = bits1 or 0x0000_0001 }
                33 -> { view = composite.decodeStringElement(descriptor, 33); bits1 = bits1 or 0x0000_0002 }
                34 -> { items = composite.decodeSerializableElement(descriptor, 34, lazyElements[34].value, items); bits1 = bits1 or 0x0000_0004 }
                35 -> { len = composite.decodeIntElement(descriptor, 35); bits1 = bits1 or 0x0000_0008 }
                36 -> { url = composite.decodeStringElement(descriptor, 36); bits1 = bits1 or 0x0000_0010 }
                37 -> { hideByName = composite.decodeSerializableElement(descriptor, 37, lazyElements[37].value, hideByName); bits1 = bits1 or 0x0000_0020 }
                38 -> { hideByID = composite.decodeSerializableElement(descriptor, 38, lazyElements[38].value, hideByID); bits1 = bits1 or 0x0000_0040 }
                39 -> { hideByTag = composite.decodeSerializableElement(descriptor, 39, lazyElements[39].value, hideByTag); bits1 = bits1 or 0x0000_0080 }
                40 -> { routes = composite.decodeSerializableElement(descriptor, 40, lazyElements[40].value, routes); bits1 = bits1 or 0x0000_0100 }
                41 -> { enable = composite.decodeBooleanElement(descriptor, 41); bits1 = bits1 or 0x0000_0200 }
                42 -> { check = composite.decodeBooleanElement(descriptor, 42); bits1 = bits1 or 0x0000_0400 }
                43 -> { max = composite.decodeIntElement(descriptor, 43); bits1 = bits1 or 0x0000_0800 }
                44 -> { progress = composite.decodeIntElement(descriptor, 44); bits1 = bits1 or 0x0000_1000 }
                45 -> { indeterminate = composite.decodeBooleanElement(descriptor, 45); bits1 = bits1 or 0x0000_2000 }
                46 -> { center = composite.decodeBooleanElement(descriptor, 46); bits1 = bits1 or 0x0000_4000 }
                47 -> { autoShow = composite.decodeBooleanElement(descriptor, 47); bits1 = bits1 or 0x0000_8000 }
                48 -> { controlShow = composite.decodeBooleanElement(descriptor, 48); bits1 = bits1 or 0x0001_0000 }
                49 -> { require = composite.decodeBooleanElement(descriptor, 49); bits1 = bits1 or 0x0002_0000 }
                50 -> { orientation = composite.decodeStringElement(descriptor, 50); bits1 = bits1 or 0x0004_0000 }
                51 -> { elevation = composite.decodeIntElement(descriptor, 51); bits1 = bits1 or 0x0008_0000 }
                // Nested ElementItem values are decoded recursively here, one level per level of
                // nesting in the input.
                52 -> { elements = composite.decodeSerializableElement(descriptor, 52, lazyElements[52].value, elements); bits1 = bits1 or 0x0010_0000 }
                else -> throw UnknownFieldException(field)
            }
        }

        // endStructure is called before the object is built, so the format sees the whole
        // structure consumed even if construction later throws.
        composite.endStructure(descriptor)
        // Arguments are positional and follow descriptor order. A cleared bit means the key was
        // absent, and the hard-coded fallback is used in place of the placeholder. Each fallback
        // must match the default compared against in serialize at the same index. A missing list
        // becomes a new ArrayList rather than the shared emptyList placeholder.
        return ElementItem(
            if((bits0 and 0x0000_0001) == 0) "" else type,
            if((bits0 and 0x0000_0002) == 0) 0 else size,
            if((bits0 and 0x0000_0004) == 0) 12 else radius,
            if((bits0 and 0x0000_0008) == 0) 20 else margin,
            if((bits0 and 0x0000_0010) == 0) 10 else marginLine,
            if((bits0 and 0x0000_0020) == 0) 1 else columns,
            if((bits0 and 0x0000_0040) == 0) "" else dir,
            if((bits0 and 0x0000_0080) == 0) "" else alt,
            if((bits0 and 0x0000_0100) == 0) "" else src,
            if((bits0 and 0x0000_0200) == 0) "" else cover,
            if((bits0 and 0x0000_0400) == 0) "" else logo,
            if((bits0 and 0x0000_0800) == 0) "" else text,
            if((bits0 and 0x0000_1000) == 0) "secondary" else textColor,
            if((bits0 and 0x0000_2000) == 0) "Normal" else textStyle,
            if((bits0 and 0x0000_4000) == 0) "" else textFont,
            if((bits0 and 0x0000_8000) == 0) 16 else textSize,
            if((bits0 and 0x0001_0000) == 0) "" else title,
            if((bits0 and 0x0002_0000) == 0) "" else titleColor,
            if((bits0 and 0x0004_0000) == 0) "Bold" else titleStyle,
            if((bits0 and 0x0008_0000) == 0) "" else titleFont,
            if((bits0 and 0x0010_0000) == 0) 20 else titleSize,
            if((bits0 and 0x0020_0000) == 0) "" else hint,
            if((bits0 and 0x0040_0000) == 0) "secondary" else hintColor,
            if((bits0 and 0x0080_0000) == 0) "normal" else hintStyle,
            if((bits0 and 0x0100_0000) == 0) "" else hintFont,
            if((bits0 and 0x0200_0000) == 0) "" else color,
            if((bits0 and 0x0400_0000) == 0) "" else secondaryColor,
            if((bits0 and 0x0800_0000) == 0) ArrayList() else onClick,
            if((bits0 and 0x1000_0000) == 0) ArrayList() else onLongClick,
            if((bits0 and 0x2000_0000) == 0) ArrayList() else onTap,
            if((bits0 and 0x4000_0000) == 0) ArrayList() else onDoubleTap,
            if((bits0 and 0x8000_0000.toInt()) == 0) "Text" else inputType,
            if((bits1 and 0x0000_0001) == 0) "" else name,
            if((bits1 and 0x0000_0002) == 0) "" else view,
            if((bits1 and 0x0000_0004) == 0) ArrayList() else items,
            if((bits1 and 0x0000_0008) == 0) 5_000 else len,
            if((bits1 and 0x0000_0010) == 0) "" else url,
            if((bits1 and 0x0000_0020) == 0) ArrayList() else hideByName,
            if((bits1 and 0x0000_0040) == 0) ArrayList() else hideByID,
            if((bits1 and 0x0000_0080) == 0) ArrayList() else hideByTag,
            if((bits1 and 0x0000_0100) == 0) ArrayList() else routes,
            if((bits1 and 0x0000_0200) == 0) true else enable,
            if((bits1 and 0x0000_0400) == 0) false else check,
            if((bits1 and 0x0000_0800) == 0) 100 else max,
            if((bits1 and 0x0000_1000) == 0) 0 else progress,
            if((bits1 and 0x0000_2000) == 0) false else indeterminate,
            if((bits1 and 0x0000_4000) == 0) false else center,
            if((bits1 and 0x0000_8000) == 0) true else autoShow,
            if((bits1 and 0x0001_0000) == 0) false else controlShow,
            if((bits1 and 0x0002_0000) == 0) false else require,
            if((bits1 and 0x0004_0000) == 0) "vertical" else orientation,
            if((bits1 and 0x0008_0000) == 0) 0 else elevation,
            if((bits1 and 0x0010_0000) == 0) ArrayList() else elements,
        )
    }
}
