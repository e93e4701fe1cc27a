package g0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui2.AppComponents
import app.ui2.AppPage
import app.ui2.resolveText

/**
 * A merged list-content lambda under its R8 name; [kind] selects its body. Kind 6 is the
 * create-page flow's saved pages (AppSidebarContent invokePage3): a '@back' row that returns to
 * the templates ([fromSaved] false, no template or page chosen), then each page of [pages] as the
 * pages list names it ("<@pageaa> <index> (<name or index>)"); a tap chooses it into [pageIndex].
 */
class u_2(
    @JvmField val pages: List<*>,
    @JvmField val stepIndex: MutableIntState,
    @JvmField val pageIndex: MutableIntState,
    @JvmField val fromSaved: MutableState<Any?>,
    @JvmField val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (kind != 6) throw IllegalStateException("u_2 kind $kind")
        scope.item {
            AppComponents.MenuItem("bi bi-arrow-left", resolveText("@back")) {
                stepIndex.intValue = -1
                pageIndex.intValue = -1
                fromSaved.value = false
            }
        }
        scope.itemsIndexed(pages) { index, item ->
            val page = item as AppPage
            val shownName: Any = if (page.name.isEmpty()) index else page.name
            val selected = pageIndex.intValue == index
            AppComponents.MenuItem(
                app.studio.StudioUi.pageIcon(page.type, page.listingType),
                resolveText("@pageaa") + " $index ($shownName)",
                if (selected) androidx.compose.material3.MaterialTheme.colorScheme.primary else androidx.compose.ui.graphics.Color.Unspecified
            ) { pageIndex.intValue = index }
        }
    }
}
