@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package zb

import kotlinx.coroutines.unboxState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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

/** kotlinx.coroutines' builders under their R8 holder name, as the decompiled Kotlin calls them. */
object x_2 {
    /** launch with its defaults (`x_2.u(scope, null, block, 3)`): [mask] marks the context and start left out. */
    @Suppress("UNUSED_PARAMETER")
    fun u(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** delay of [time] ms with the caller's [continuation] (a decompiled suspend lambda's wait): the suspension marker while it waits. */
    fun i(time: Long, continuation: kotlin.coroutines.Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { kotlinx.coroutines.delay(time) }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}

// kotlinx.coroutines' scope under its R8 name, as app/chat/ComposerLoadEffect names it.
typealias v_2 = CoroutineScope
