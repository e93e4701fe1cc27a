@file:JvmName("LazyItemRows")

package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One list entry shown as its text, a full-width row (LazyItemContent kind 0). */
@Composable
fun itemText(item: Any?) {
    Text(text = item.toString(), modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
}

/**
 * A row of the selectable lists of ListActions kinds 0 and 1 (invoked with the item scope, the
 * index, the composer and the changed flags): the entry of [labels] at the index, in the primary
 * colour while [selected] holds the index; a tap selects it. [values] is the list the selection stands for
 * (both kinds pass the labels again). [variant] is the kind it was built for.
 */
class LazyItemContent2(
    @JvmField val labels: List<*>,
    @JvmField val values: List<*>,
    @JvmField val selected: androidx.compose.runtime.MutableIntState,
    @JvmField val variant: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val position = index as Int
        runtime.ComposeRuntime.draw(composer as androidx.compose.runtime.Composer) {
            val chosen = selected.intValue == position
            val colour = if (chosen) androidx.compose.material3.MaterialTheme.colorScheme.primary else androidx.compose.ui.graphics.Color.Unspecified
            AppComponents.MenuItem("", resolveText(labels[position].toString()), colour) { selected.intValue = position }
        }
        return Unit
    }
}
