package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * The job that a task's slot (refs.ReferenceHolder) holds, launched by
 * app/tasks/BackgroundTaskContinuation case 3 (kind 18): it first cancels the job that held the
 * slot before it ([first]) and waits for it to end, so two never run at once.
 */
class LaunchBlock(
    private val first: Any?,
    private val second: Any?,
    private val continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        when (kind) {
            18 -> (first as Job?)?.cancelAndJoin()
            else -> error("LaunchBlock kind $kind is not in the build")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>).invoke(scope, continuation)
}
