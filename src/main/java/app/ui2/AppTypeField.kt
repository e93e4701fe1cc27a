package app.ui2

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each may be absent when decoded.
 */
@Serializable
data class AppTypeField constructor(
    var name: String = "",
    var hint: String = "",
    var type: String = "",
    var max: Int = -1,
    var hot: Boolean = true,
    var value: String = "",
) {
    // The names the listing type editor (app.chat.FormSection) reads a field under.

    /** The field's hint, shown as its label. */
    val label: String get() = hint

    /** The field's input type (AppUtils.inputTypes). */
    val kind: String get() = type

    /** The field's longest value (-1: no limit). */
    val size: Int get() = max

    /** Whether the field is offered in the fast edit. */
    val required: Boolean get() = hot
}
