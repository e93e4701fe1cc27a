package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.studio.ProjectOpenAction
import app.studio.saveOpenProject
import kotlinx.coroutines.launch

// The sub-page header of an e-book or wizard page in the element editor (PageComposable), as
// PathSelectionLambda adds it after the sub-page's rows.

/**
 * PathSelectionLambda's block after the rows of sub-page [pageIndex] of page [sectionIndex]: the
 * composable PageComposable, with the caller's composer (as a sticky header, whose index it leaves
 * aside); [kind] is 0 there.
 */
@Suppress("UNUSED_PARAMETER")
class PageComposable(private val sectionIndex: Int, private val pageIndex: Int, kind: Int) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val body: @Composable LazyItemScope.() -> Unit = { PageComposable(sectionIndex, pageIndex) }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(scope, composer, changed)
    }
}

/**
 * "Break the page" of page [page]: a new sub-page at its end (ProjectOpenAction,
 * which then shows the loading page); the project is saved.
 */
class BreakPageAction(private val page: Int) : () -> Unit {
    override fun invoke() {
        AppScope.appScope.launch {
            ProjectOpenAction(page).run()
            saveOpenProject()
        }
    }
}

/**
 * "Delete page" of sub-page [sub] of page [page]: ClearItemCoroutine takes it away
 * and shows the loading page; the project is saved.
 */
class DeletePageAction(private val page: Int, private val sub: Int) : () -> Unit {
    override fun invoke() = app.studio.StudioUi.refresh(page, sub + 1)
}
