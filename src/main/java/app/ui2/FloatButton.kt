package app.ui2

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a decoded object may leave out any key, and both click lists then
 * start empty.
 */
@Serializable
data class FloatButton(
    @JvmField var radius: Int = 1000,
    @JvmField var elevation: Int = 1,
    @JvmField var color: String = "primary",
    @JvmField var logo: String = "bi bi-plus-lg:on-primary",
    @JvmField var onClick: List<@Serializable(AnySerializer::class) Any> = ArrayList(),
    @JvmField var onLongClick: List<@Serializable(AnySerializer::class) Any> = ArrayList(),
    @JvmField var size: Int = 90,
    @JvmField var logoSize: Int = 30,
) {
    /**
     * A button with every field at its default, as the Java callers build one
     * (`new FloatButton(243, null)`: a default mask and an unused marker).
     */
    constructor(defaultMask: Int, marker: Any?) : this()
}
