package coroutines

import app.coroutines.SyncTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** BuildersKt.launch as a message's item (app.chat.ChatItemLambda) launches its delete task. */
object Launcher {
    /** Launches [task] on [scope] (in [context], the scope's own when null; [defaults] as the library's), its run given the coroutine's scope. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, task: SyncTask, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { task.run(this) }
}
