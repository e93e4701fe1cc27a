package common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.studio.ReleaseCard
import app.studio.StudioCard
import app.ui2.AppComponents
import app.ui2.resolveText

/**
 * The items of a row of template cards (grid.GridLayouts.Grid): one 150 dp card (two fit on a phone screen) per entry of
 * [items], its icon spec (StudioCard.logo) over its translated name (StudioCard.name); the card at
 * [selected]'s index has a border in the primary colour, and a tap selects its card. [kind] is the
 * row's kind as the app's list builders number them (4: the new-project wizard's templates; 5: the
 * web-app wizard's plans, ReleaseCards, each its icon (logo), name (title) and description (text)).
 */
class TemplateGridContent(
    val kind: Int,
    val selected: MutableIntState,
    val items: List<Any>,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(items.size, key = { index -> "$kind:$index" }) { index ->
            val item = items[index]
            // Kind 7, the premium screen's plans (app/studio/PremiumPlansPanel, ReleaseCards:
            // the plan's icon, name and price), one card a row of its column.
            if (kind == 7) {
                planCard(item as ReleaseCard, selected.intValue == index) { selected.intValue = index }
                return@items
            }
            val logo = if (item is ReleaseCard) item.logo else (item as StudioCard).logo
            val name = if (item is ReleaseCard) item.title else (item as StudioCard).name
            val chosen = selected.intValue == index
            Card(
                onClick = { selected.intValue = index },
                modifier = Modifier.size(150.dp),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                border = BorderStroke(1.dp, if (chosen) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant),
            ) {
                Column(
                    Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppComponents.specIconOf(logo, 64)
                    Text(resolveText(name), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
                    if (item is ReleaseCard) Text(resolveText(item.text), textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.secondary)
                }
            }
        }
    }
}

/** A plan of the premium screen: its icon, name and price, framed in the primary colour while [chosen]; a tap runs [onSelect]. */
@androidx.compose.runtime.Composable
private fun planCard(plan: ReleaseCard, chosen: Boolean, onSelect: () -> Unit) {
    Card(
        onClick = onSelect,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(1.dp, if (chosen) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant),
    ) {
        androidx.compose.foundation.layout.Row(
            Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            AppComponents.specIconOf(plan.logo, 32)
            Column {
                Text(resolveText(plan.title))
                Text(resolveText(plan.text), color = MaterialTheme.colorScheme.secondary)
            }
        }
    }
}
