package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Written from its callers in app/studio/PremiumContent (kinds 9 and 10, the premium
// screen's first two pages). The studio sidebar's kinds (1, 2: app/studio/StudioSidebarContent,
// still in pending/) come with that file.

/**
 * A page of a screen, as a column's content lambda (ColumnScope, Composer, Int) for
 * rememberComposableLambda; [kind] picks the page and [page] is the screen's page number, which its
 * Next button moves on. Kind 9: the premium screen's first page, what premium gives; kind 10: the
 * same for a page that needs premium, with the notice that it does. Next opens page 3, the plans.
 */
class ComposeScreenContent(private val page: MutableIntState, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        runtime.ComposeRuntime.draw(p2 as androidx.compose.runtime.Composer) { scope.content() }
        return Unit
    }

    @Composable
    private fun ColumnScope.content() {
        when (kind) {
            9, 10 -> {
                if (kind == 10) Text(resolveText("@premium_require"), Modifier.padding(bottom = 8.dp))
                premiumIntroContent(this)
                premiumFooterContent(this)
                AppComponents.button(text = resolveText("@next")) { page.intValue = 3 }
            }
        }
    }
}
