/*
 * Holds the settings of one UI element as a mutable data class whose properties all have defaults,
 * serialized through ElementItemSerializer. A secondary constructor starts from those defaults and
 * overwrites only the values whose mask bits are clear. The companion holds lazily built list
 * serializers that ElementItemSerializer reads by element index.
 */
package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer

/**
 * Serialization goes through ElementItemSerializer instead of the plugin-generated serializer, so
 * the property list here is encoded only as that class handles it.
 */
@Serializable(with = ElementItemSerializer::class)
data class ElementItem(
    var type: String = "",
    @JvmField
    var size: Int = 0,
    @JvmField
    var radius: Int = 12,
    @JvmField
    var margin: Int = 20,
    @JvmField
    var marginLine: Int = 10,
    @JvmField
    var columns: Int = 1,
    var dir: String = "",
    @JvmField
    var alt: String = "",
    @JvmField
    var src: String = "",
    @JvmField
    var cover: String = "",
    @JvmField
    var logo: String = "",
    @JvmField
    var text: String = "",
    @JvmField
    var textColor: String = "secondary",
    @JvmField
    var textStyle: String = "Normal",
    var textFont: String = "",
    @JvmField
    var textSize: Int = 16,
    @JvmField
    var title: String = "",
    @JvmField
    var titleColor: String = "",
    @JvmField
    var titleStyle: String = "Bold",
    var titleFont: String = "",
    @JvmField
    var titleSize: Int = 20,
    @JvmField
    var hint: String = "",
    @JvmField
    var hintColor: String = "secondary",
    @JvmField
    var hintStyle: String = "normal",
    var hintFont: String = "",
    @JvmField
    var color: String = "",
    @JvmField
    var secondaryColor: String = "",
    var onClick: MutableList<Any?> = mutableListOf(),
    var onLongClick: MutableList<Any?> = mutableListOf(),
    var onTap: MutableList<Any?> = mutableListOf(),
    var onDoubleTap: MutableList<Any?> = mutableListOf(),
    @JvmField
    var inputType: String = "Text",
    @JvmField
    var name: String = "",
    @JvmField
    var view: String = "",
    var items: MutableList<Any?> = mutableListOf(),
    @JvmField
    var len: Int = 5000,
    @JvmField
    var url: String = "",
    var hideByName: MutableList<Any?> = mutableListOf(),
    var hideByID: MutableList<Any?> = mutableListOf(),
    var hideByTag: MutableList<Any?> = mutableListOf(),
    var routes: MutableList<Any?> = mutableListOf(),
    @JvmField
    var enable: Boolean = true,
    @JvmField
    var check: Boolean = false,
    @JvmField
    var max: Int = 100,
    @JvmField
    var progress: Int = 0,
    @JvmField
    var indeterminate: Boolean = false,
    @JvmField
    var center: Boolean = false,
    @JvmField
    var autoShow: Boolean = true,
    @JvmField
    var controlShow: Boolean = false,
    @JvmField
    var require: Boolean = false,
    var orientation: String = "vertical",
    @JvmField
    var elevation: Int = 0,
    @JvmField
    var elements: MutableList<Any?> = mutableListOf()
) {
    /**
     * The short form the sample builders (app/studio/ComponentPreviewAction, app/ui/SampleComponents,
     * the element factories) construct with: the values they set, then the two default masks of the
     * full constructor (bit N of [mask1] = property N, bit N of [mask2] = property 32+N, set = keep
     * the default). A value is taken where its bit is clear and it is given.
     */
    constructor(
        type: String, size: Int, src: String?, logo: String?, text: String?, textColor: String?,
        title: String?, hint: String?, color: String?, onClick: List<Any?>?, inputType: String?,
        items: List<Any?>?, flag: Boolean, elements: List<Any?>?, mask1: Int, mask2: Int
    ) : this(type = type) {
        // A clear bit means the argument was supplied. For example, mask1 = 2 sets only bit 1, so
        // given(1) is false and size keeps its default 0.
        fun given(bit: Int) = (mask1 and (1 shl bit)) == 0
        fun given2(bit: Int) = (mask2 and (1 shl bit)) == 0
        if (given(1)) this.size = size
        // The one size argument also feeds margin and marginLine, each under its own bit. With
        // mask1 = 0 and size 8, size, margin and marginLine all become 8.
        if (given(3)) this.margin = size
        if (given(4)) this.marginLine = size
        // A null string is skipped even when its bit is clear, so the default stays.
        if (given(8) && src != null) this.src = src
        if (given(10) && logo != null) this.logo = logo
        if (given(11) && text != null) this.text = text
        if (given(12) && textColor != null) this.textColor = textColor
        if (given(16) && title != null) this.title = title
        if (given(21) && hint != null) this.hint = hint
        if (given(25) && color != null) this.color = color
        // toMutableList builds a new list, so later changes to the caller's list do not reach this
        // element.
        if (given(27) && onClick != null) this.onClick = onClick.toMutableList()
        if (given(31) && inputType != null) this.inputType = inputType
        // mask2 counts from property 32, so bit 2 here is property 34 of the full constructor.
        if (given2(2) && items != null) this.items = items.toMutableList()
        // The single flag argument serves both indeterminate and center. Bits 13 and 14 of mask2
        // choose which of them, if either, takes it.
        if (given2(13)) this.indeterminate = flag
        if (given2(14)) this.center = flag
        // Only elements gets a value under bit 20. Other mask2 bits that are clear have no
        // matching argument and are not read.
        if (given2(20) && elements != null) this.elements = elements.toMutableList()
    }

    // Each of the 53 entries builds its own ArrayListSerializer of nullable AnySerializer on first
    // access. Entries that are never read are never created.
    companion object {
        /** Serializers of the list elements by element index; ElementItemSerializer reads the list-typed ones. */
        @JvmField
        val fieldLazies: Array<Lazy<KSerializer<MutableList<Any?>>>> =
            Array(53) { lazy { ArrayListSerializer(AnySerializer.nullable) as KSerializer<MutableList<Any?>> } }
    }
}
