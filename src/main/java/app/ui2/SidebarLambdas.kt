package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The content lambdas and actions of the sidebar's sheets (AppSidebarContent: the icon picker,
// invokePage1, and the create-page flow, invokePage3).

/**
 * The cells of the icon picker's grid (kind 0): each of [items] (a `bi bi-<name>` class) drawn in
 * the colour [colour] holds, with its name; the one [selected] holds is framed. A tap selects the
 * cell and chooses it, as the footer's '@choose' does ([choose] to "").
 */
class GridItemsContent(
    @JvmField val items: List<*>,
    @JvmField val selected: MutableState<Any?>,
    @JvmField val choose: MutableState<Any?>,
    @JvmField val colour: MutableState<Any?>,
    @JvmField val kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(items.map { it as String }, key = { it }) { icon ->
            val isSelected = selected.value == icon
            val tint = (colour.value as String?).orEmpty()
            Column(
                Modifier.padding(4.dp)
                    .border(
                        if (isSelected) 2.dp else 1.dp,
                        if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                        RoundedCornerShape(12.dp)
                    )
                    .background(if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent, RoundedCornerShape(12.dp))
                    .clickable {
                        selected.value = icon
                        choose.value = ""
                    }
                    .padding(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppComponents.specIconOf(if (tint.isEmpty()) icon else "$icon:$tint", 28)
                Text(icon.removePrefix("bi bi-"), fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/**
 * The create-page flow's '@create_page': asks its dialog (StudioUi.CreatePageDialog) through
 * [request] for the page: the saved page [pageIndex] holds when the saved pages are shown
 * ([fromSaved]), otherwise -1, a new page of the chosen template.
 */
class CreatePageAction(
    @JvmField val pageIndex: MutableIntState,
    @JvmField val fromSaved: MutableState<Any?>,
    @JvmField val request: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        request.value = if (fromSaved.value == true) pageIndex.intValue else -1
    }
}

/** Leaves a step of a flow (kind 1: the create-page templates screen): [step] back to none (-1), then [onBack]. */
class DismissAction(@JvmField val onBack: () -> Unit, @JvmField val step: MutableIntState, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        step.intValue = -1
        onBack()
    }
}
