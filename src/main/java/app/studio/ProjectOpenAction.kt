package app.studio

import app.manifest.CommonUtils
import app.ui2.AppState
import app.ui2.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ProjectOpenAction(val pageIndex: Int) : suspend (CoroutineScope) -> Unit {
    /** As the Java callers build it to launch it (ActionDispatcher, ClickAction): page index, no continuation yet. */
    constructor(pageIndex: Int, completion: Continuation<*>?) : this(pageIndex)

    /** Launched as a coroutine body, it runs [run]. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // For EBook and Wizard pages, every run appends another createDefaultItems() result before
        // the loading page shows.
        if(AppUtils.getPage(pageIndex).type in setOf("EBook", "Wizard")) {
            (AppState.getConfig().appPages[pageIndex].pages as MutableList<Any>).add(CommonUtils.createDefaultItems())
        }
        AppUtils.showLoadingPage()
    }
}
