package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional when decoding
 * and fills in the value shown here. With default settings, properties still at their default are
 * left out when encoding. Every property is a var, so an item can be changed in place after it has
 * been added to a section or page list.
 */
@Serializable(with = ElementItemSerializer::class)
data class ElementItem(
    var type: String = "",
    var size: Int = 0,
    var radius: Int = 12,
    var margin: Int = 20,
    var marginLine: Int = 10,
    var columns: Int = 1,
    var dir: String = "",
    var alt: String = "",
    var src: String = "",
    var cover: String = "",
    var logo: String = "",
    var text: String = "",
    var textColor: String = "secondary",
    var textStyle: String = "Normal",
    var textFont: String = "",
    var textSize: Int = 16,
    var title: String = "",
    var titleColor: String = "",
    var titleStyle: String = "Bold",
    var titleFont: String = "",
    var titleSize: Int = 20,
    var hint: String = "",
    var hintColor: String = "secondary",
    var hintStyle: String = "normal",
    var hintFont: String = "",
    var color: String = "",
    var secondaryColor: String = "",
    var onClick: MutableList<Any?> = mutableListOf(),
    var onLongClick: MutableList<Any?> = mutableListOf(),
    var onTap: MutableList<Any?> = mutableListOf(),
    var onDoubleTap: MutableList<Any?> = mutableListOf(),
    var inputType: String = "Text",
    var name: String = "",
    var view: String = "",
    var items: MutableList<Any?> = mutableListOf(),
    var len: Int = 5000,
    var url: String = "",
    var hideByName: MutableList<Any?> = mutableListOf(),
    var hideByID: MutableList<Any?> = mutableListOf(),
    var hideByTag: MutableList<Any?> = mutableListOf(),
    var routes: MutableList<Any?> = mutableListOf(),
    var enable: Boolean = true,
    var check: Boolean = false,
    var max: Int = 100,
    var progress: Int = 0,
    var indeterminate: Boolean = false,
    var center: Boolean = false,
    var autoShow: Boolean = true,
    var controlShow: Boolean = false,
    var require: Boolean = false,
    var orientation: String = "vertical",
    var elevation: Int = 0,
    var elements: MutableList<Any?> = mutableListOf()
) {
    companion object {
        /** Serializers of the list elements by element index; ElementItemSerializer reads the list-typed ones. */
        @JvmField
        val fieldLazies: Array<Lazy<KSerializer<MutableList<Any?>>>> =
            Array(53) { lazy { ArrayListSerializer(AnySerializer.nullable) as KSerializer<MutableList<Any?>> } }
    }
}
