package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Written from its callers in app/studio/PremiumContent (kinds 9 and 10, the premium
// screen's first two pages), app/studio/StudioSidebarContent (kinds 1 and 2, the large-screen
// workspace's panes) and app/studio/WizardStepContent (kinds 7 and 8, the build page's heading).

/**
 * A page of a screen, as a column's content lambda (ColumnScope, Composer, Int) for
 * rememberComposableLambda; [kind] picks the page and [page] is the screen's page number.
 * Kind 9: the premium screen's first page, what premium gives; kind 10: the same for a page that
 * needs premium, with the notice that it does; their Next opens page 3, the plans. Kind 1: the
 * large-screen workspace's first pane, the editor of the project's page [page]; kind 2: its second
 * pane, that page as the built app shows it. Kinds 7 and 8: the heading of the build page, whose
 * [page] is the build's stage (1 to 4 running, 5 done): its title and the stage running.
 */
class ComposeScreenContent(
    private val page: MutableIntState,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        runtime.ComposeRuntime.draw(p2 as androidx.compose.runtime.Composer) { scope.content() }
        return Unit
    }

    @Composable
    internal fun ColumnScope.content() {
        when (kind) {
            9, 10 -> {
                if (kind == 10) Text(resolveText("@premium_require"), Modifier.padding(bottom = 8.dp))
                premiumIntroContent(this)
                AppComponents.button(text = resolveText("@next")) { page.intValue = 3 }
            }
            1 -> key(page.intValue) {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) {
                    app.editor.renderPageEditor(page.intValue)
                }
            }
            2 -> key(page.intValue) {
                app.ui2.ContentRouter(page.intValue, 0, AppState.isPremium()).invoke(currentComposer, 0)
            }
            7 -> AppComponents.titleText("@progress", 20)
            8 -> Text(
                resolveText(
                    when (page.intValue) {
                        in Int.MIN_VALUE..1 -> "@creating_applin_app2"
                        2 -> "@cloning_applin_view"
                        3 -> "@building_apk"
                        4 -> "@signing_apk"
                        else -> "@release"
                    }
                )
            )
        }
    }
}

private fun screenContent(page: MutableIntState, kind: Int) = ComposeScreenContent(page, kind)

/**
 * The page [kind] of ComposeScreenContent for [page], drawn in the column where it is called (the
 * Kotlin callers draw it so; inside a column this is chosen over the class's constructor).
 */
@Composable
fun ColumnScope.ComposeScreenContent(page: MutableIntState, kind: Int) {
    val content = remember(page, kind) { screenContent(page, kind) }
    with(content) { content() }
}
