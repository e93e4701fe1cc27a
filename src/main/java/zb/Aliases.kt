@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package zb

import kotlinx.coroutines.unboxState

// kotlinx.coroutines' completion states and the exceptions of an undispatched start, as
// textcompat.TextCompatUtils names them.
typealias CoroutineCancelled = kotlinx.coroutines.TimeoutCancellationException
internal typealias CoroutineFailure = kotlinx.coroutines.CompletedExceptionally

/**
 * The failure of a dispatcher while a block started undispatched: [wrapped] is its cause. The
 * kotlinx.coroutines served here (1.8) has no such exception, so nothing throws it.
 */
class CancelledException(@JvmField val wrapped: Throwable) : Exception(wrapped)

/** JobSupport's states under their R8 holder. */
internal object JobStates {
    /** The state of a coroutine that completes once its children do. */
    @JvmField
    val COMPLETING_WAITING: Any = kotlinx.coroutines.COMPLETING_WAITING_CHILDREN

    /** The value of a completed state (unwrapped from its incomplete-state box). */
    @JvmStatic
    fun unboxState(state: Any?): Any? = state.unboxState()
}
