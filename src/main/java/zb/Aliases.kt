package zb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' builders under their R8 holder name, as the decompiled Kotlin calls them. */
object x_2 {
    /** launch with its defaults (`x_2.u(scope, null, block, 3)`): [mask] marks the context and start left out. */
    @Suppress("UNUSED_PARAMETER")
    fun u(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
