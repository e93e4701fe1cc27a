package app.studio

import app.ui2.ElementItem

/**
 * The element factories the sample builders (ComponentPreviewAction, ScreenSelectAction,
 * app/ui/SampleComponents) call. They are the factories of the first-commit textcompat.TextCompatUtils
 * (still in pending/: termElement, videoElement, buttonElement, heading, paragraph, inputElement,
 * itemElement), built the same way; when that file comes in, these may call it instead.
 */
object TextCompatUtils {
    /** A "Video" element with its defaults. */
    @JvmStatic
    fun createVideoItem(): ElementItem = ElementItem(
        "Video", 0, null, null, null, null, null, null, null, null, null, null, false, null, -2, 2097151
    )

    /** A "Term" element: a lorem text under a lorem title. */
    @JvmStatic
    fun createTermItem(): ElementItem = ElementItem(
        "Term", 0, null, null, "@lorem", null, "@lorem1", null, null, null, null, null, false, null, -67586, 2097151
    )

    /** A "Button" labelled [text]; mask bit 1 (the default) gives the "@click_me" label. */
    @JvmStatic
    fun createButtonItem(text: String?, mask: Int): ElementItem {
        val label = if ((mask and 1) != 0) "@click_me" else text
        return ElementItem(
            "Button", 0, null, null, label, "on-primary", null, null, null, ArrayList<Any?>(), null, null, false, null,
            -134223874, 2097151
        )
    }

    /** A heading "H[level]"; mask bit 2 (the default) gives the "@heading N" text, else "$title". */
    @JvmStatic
    fun createDefaultHeading(level: String, mask: Int): ElementItem = ElementItem(
        "H$level", 0, null, null, if ((mask and 2) != 0) "@heading $level" else "\$title", null, null, null, null,
        null, null, null, false, null, -2050, 2080767
    )

    /** A paragraph "P" of [text]; mask bit 1 (the default) gives "@lorem". */
    @JvmStatic
    fun createDefaultParagraph(text: String?, mask: Int): ElementItem = ElementItem(
        "P", 0, null, null, if ((mask and 1) != 0) "@lorem" else text!!, null, null, null, null, null, null, null,
        false, null, -2050, 2080767
    )

    /** An "Input" of the input type [name], hinted "@input [name]". */
    @JvmStatic
    fun createInputItem(name: String): ElementItem = ElementItem(
        "Input", 0, null, null, null, null, null, "@input $name", null, null, name, null, false, null,
        2145386494, 2097151
    )

    /** A list "Item" with the icon [logo] and the text [text]. */
    @JvmStatic
    fun createListItem(logo: String?, text: String?): ElementItem = ElementItem(
        "Item", 0, null, logo, text, null, null, null, null, null, null, null, false, null, -3074, 2097151
    )
}
