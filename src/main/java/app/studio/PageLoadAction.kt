package app.studio

import androidx.compose.runtime.MutableState
import app.ui2.AppPage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that SaveIfNotEmpty launches in the app-wide scope: [pageLoadCoroutine] for
 * the page at [pageIndex], with the prompt in [prompt], the busy flag [busy], the pages [pages],
 * the last answer [chatJson] and the open prompt dialog [dialogVisible]. A failed run (the call
 * refused, or an answer that is not a page) leaves [busy] raised and saves nothing, as
 * pageLoadCoroutine says; its exception is logged and shown in the app's notice
 * (AppUtils.setTopBarTitle) here and stops only this run, so the app-wide
 * scope (a plain Job, which a failed child would cancel) keeps running the app's other work.
 */
class PageLoadCoroutine(
    val pageIndex: Int,
    val busy: MutableState<Boolean>,
    val prompt: MutableState<String>,
    val pages: MutableState<List<AppPage>>,
    val chatJson: MutableState<String>,
    val dialogVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** As the Java caller builds it to launch it (SaveIfNotEmpty): no continuation yet. */
    constructor(
        pageIndex: Int, busy: MutableState<Boolean>, prompt: MutableState<String>, pages: MutableState<List<AppPage>>,
        chatJson: MutableState<String>, dialogVisible: MutableState<Boolean>, completion: Continuation<*>?
    ) : this(pageIndex, busy, prompt, pages, chatJson, dialogVisible)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            pageLoadCoroutine(pageIndex, busy, prompt, pages, chatJson, dialogVisible)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            android.util.Log.w("PageLoadCoroutine", "The page was not generated: ${e.message}", e)
            // The user is told why (a refused call, an answer that is not a page), in the app's notice.
            app.ui2.AppUtils.setTopBarTitle(e.message ?: e.toString())
        }
    }
}
