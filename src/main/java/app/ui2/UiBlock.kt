package app.ui2

/**
 * A block of text spans, as textcompat.TextCompatUtils.singleTextBlock makes one of a single span;
 * the parameters before and after [spans] are unset (their bits in [defaults]).
 */
class UiBlock(
    @JvmField val id: String?,
    @JvmField val style: String?,
    @JvmField val spans: List<*>,
    @JvmField val align: String?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
)
