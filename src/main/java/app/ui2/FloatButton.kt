package app.ui2

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a decoded object may leave out any key, and both click lists then
 * start empty.
 */
@Serializable
data class FloatButton(
    val radius: Int = 1000,
    val elevation: Int = 1,
    val color: String = "primary",
    val logo: String = "bi bi-plus-lg:on-primary",
    val onClick: List<@Serializable(AnySerializer::class) Any> = ArrayList(),
    val onLongClick: List<@Serializable(AnySerializer::class) Any> = ArrayList(),
    val size: Int = 90,
    val logoSize: Int = 30,
) {
    /**
     * A button with every field at its default, as the Java callers build one
     * (`new FloatButton(243, null)`: a default mask and an unused marker).
     */
    constructor(defaultMask: Int, marker: Any?) : this()
}
