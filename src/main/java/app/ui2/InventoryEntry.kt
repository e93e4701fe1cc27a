package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One entry of a string list held in [state], as a text field: typing replaces entry [index] and
 * clearing it removes the entry. Either way a changed copy of the list is stored back, so the state
 * gets a new list. [list] is the snapshot the rows were laid out from.
 */
@Composable
fun InventoryEntry(list: List<*>, index: Int, state: MutableState<Any?>) {
    AppComponents.textField(
        value = list.getOrNull(index)?.toString().orEmpty(),
        onValueChange = { text ->
            val entries = ArrayList(state.value as List<*>)
            if (index < entries.size) {
                if (text.isBlank()) entries.removeAt(index) else entries[index] = text
                state.value = entries
            }
        },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    )
}
