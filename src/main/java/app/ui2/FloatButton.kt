package app.ui2

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a decoded object may leave out any key, and both click lists then
 * start empty.
 */
@Serializable
data class FloatButton(
    @JvmField val radius: Int = 1000,
    @JvmField val elevation: Int = 1,
    @JvmField val color: String = "primary",
    @JvmField val logo: String = "bi bi-plus-lg:on-primary",
    @JvmField val onClick: List<@Serializable(AnySerializer::class) Any> = ArrayList(),
    @JvmField val onLongClick: List<@Serializable(AnySerializer::class) Any> = ArrayList(),
    @JvmField val size: Int = 90,
    @JvmField val logoSize: Int = 30,
) {
    /**
     * A button with every field at its default, as the Java callers build one
     * (`new FloatButton(243, null)`: a default mask and an unused marker).
     */
    constructor(defaultMask: Int, marker: Any?) : this()
}
