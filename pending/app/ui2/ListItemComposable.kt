/*
 * Draws one row of a lazy list of strings. When selected is false the row takes free text;
 * otherwise it shows a button that opens a selection dialog. Every edit, choice or delete replaces
 * pageState's list with a changed copy, and currentIndex, shared by all rows, holds the row whose
 * dialog is open, or null when none is.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

class ListItemComposable(
    private val items: List<String>,
    private val selected: Boolean,
    private val text: String,
    private val pageState: MutableState<List<String>>,
    private val currentIndex: MutableState<Int?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (selected.not()) {
                // Each edit copies the list and sets the copy back, so the state gets a new value
                // and readers recompose; writing into the current list in place would leave the
                // state's value unchanged.
                InputField(
                    value = item,
                    onValueChange = { value ->
                        pageState.value = pageState.value.toMutableList().also { it[index] = value }
                    },
                    hint = text,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                )
            } else {
                // Opens the selection dialog for this item
                Button(
                    onClick = { currentIndex.value = index },
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                        .height(50.dp),
                    shape = RoundedCornerShape(10),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surface),
                ) {
                    Text(item)
                }
            }
            // Only the row whose index equals currentIndex shows the dialog; choosing a value
            // stores it at that index and clears currentIndex, as dismissing does.
            if (currentIndex.value == index) {
                SelectionDialog(
                    onDismiss = { currentIndex.value = null },
                    onSelect = { value ->
                        pageState.value = pageState.value.toMutableList().also { it[index] = value }
                        currentIndex.value = null
                    },
                )
            }
            // Removing shifts later rows down: deleting index 1 from [a, b, c] leaves [a, c], so c
            // is then at index 1.
            IconButton(
                onClick = {
                    pageState.value = pageState.value.toMutableList().also { it.removeAt(index) }
                }
            ) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
        }
        Separator(5, 6)
    }
}
