package android.support.v4.media.session

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The stdlib's start of a suspend block under its R8 holder (in this package, as R8 placed it), as
 * textcompat.TextCompatUtils calls it: runs [block] with [receiver] on [completion] in the calling
 * thread; a suspension returns the suspended marker.
 */
object SuspendInvoker {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun invokeWrapped(block: (Any?, Any?) -> Any?, receiver: Any?, completion: Any?): Any? =
        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion as Continuation<Any?>)
}
