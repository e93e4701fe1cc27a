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
