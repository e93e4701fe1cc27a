@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package textcompat

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.internal.ScopeCoroutine

// What TextCompatUtils calls on library classes under the names its compiled body uses.

/** The density's font scale. */
internal fun Density.fontScale(): Float = fontScale

/** The pixels of the packed sp size [packed] (a TextUnit's long bits). */
internal fun Density.toPx(packed: Long): Float = Float.fromBits(packed.toInt()).sp.toPx()

/** The packed sp size (a TextUnit's long bits) of [px] pixels. */
internal fun Density.toSp(px: Float): Long = 0x1_0000_0000L or (px.toSp().value.toRawBits().toLong() and 0xffff_ffffL)

/** The platform locale of a Compose locale. */
internal val Locale.locale: java.util.Locale get() = platformLocale

/** Completes the scope's coroutine with [state] (JobSupport.makeCompletingOnce). */
internal fun ScopeCoroutine<*>.resumeWithFailure(state: Any?): Any? = makeCompletingOnce(state)

/** The scope's step after an undispatched start completed it; the kotlinx.coroutines served here (1.8) has none. */
internal fun ScopeCoroutine<*>.onUndispatchedCompletion() {}
