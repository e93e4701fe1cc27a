package app.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchSuspend

/**
 * Launches a coroutine class (a decompiled SuspendLambda: a Function2 of the scope and
 * the continuation, as `scope.launch(block = ClearDraftCoroutine(...))` names it) in this scope,
 * as kotlinx.coroutines' launch does for a suspend lambda.
 */
fun CoroutineScope.launch(block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job {
    @Suppress("UNCHECKED_CAST")
    val body = block as Any as suspend CoroutineScope.() -> Unit
    return launchSuspend(block = body)
}
