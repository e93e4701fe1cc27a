package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Row content of the string lists that StateUpdater3 lays out (variants 20 and 21 build kinds 2 and
 * 1, which draw the same row): row `index` is a text field holding entry `index` of [list]. Typing
 * replaces the entry and clearing it removes the entry; either way a changed copy of the list held
 * in [state] is stored back, so the state gets a new list.
 */
class InventoryProcessor6(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val list: List<*>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    private val row: @Composable (Int) -> Unit = { index -> EntryRow(index) }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (row as (Int, Composer, Int) -> Unit).invoke(index, composer, 0)
    }

    @Composable
    private fun EntryRow(index: Int) {
        AppComponents.textField(
            value = list.getOrNull(index)?.toString().orEmpty(),
            onValueChange = { text ->
                val entries = ArrayList((state.value as List<*>))
                if (index < entries.size) {
                    if (text.isBlank()) entries.removeAt(index) else entries[index] = text
                    state.value = entries
                }
            },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        )
    }
}
