package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One row of a string list: it shows entry [index] of [items], in the primary colour when it is
 * the one [state] holds, and a tap makes it the one [state] holds.
 */
@Composable
fun ListItemRow(index: Int, state: MutableState<String>, items: List<*>) {
    val text = items[index].toString()
    Text(
        text,
        Modifier.fillMaxWidth().clickable { state.value = text }.padding(horizontal = 16.dp, vertical = 12.dp),
        color = if (state.value == text) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    )
}
