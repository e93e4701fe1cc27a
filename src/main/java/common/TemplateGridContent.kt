package common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import app.studio.StudioCard
import app.ui2.AppComponents
import app.ui2.resolveText

/**
 * The items of a row of template cards (grid.GridLayouts.Grid): one 200 dp card per entry of
 * [items], its icon spec (StudioCard.logo) over its translated name (StudioCard.name); the card at
 * [selected]'s index has a border in the primary colour, and a tap selects its card. [kind] is the
 * row's kind as the app's list builders number them (4: the new-project wizard's templates).
 */
class TemplateGridContent(
    val kind: Int,
    val selected: MutableIntState,
    val items: List<StudioCard>,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(items.size, key = { index -> "$kind:${items[index].name}" }) { index ->
            val item = items[index]
            val chosen = selected.intValue == index
            Card(
                onClick = { selected.intValue = index },
                modifier = Modifier.size(200.dp),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                border = BorderStroke(1.dp, if (chosen) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant),
            ) {
                Column(
                    Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppComponents.specIconOf(item.logo, 64)
                    Text(resolveText(item.name), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
    }
}
