package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The icon picker (job C7). It stands for AppSidebarContent's page 1 (`invokePage1`, still in
 * pending/ with the rest of that file): a search field hinted '@search_icon', a grid of four
 * columns of the bootstrap icon classes of [IconClassNames.iconClasses] (only those whose name
 * holds the searched text), a tap on a cell selects it, and the footer's '@choose' button hands
 * the selected `bi bi-<name>` class to [onChoose]. [current] (a `bi bi-<name>[:<colour>]` spec)
 * is selected when the picker opens; a colour after ':' is kept on the chosen icon. Back closes
 * it through [onDismiss] without a choice.
 */
@Composable
fun IconPicker(current: String, onChoose: (String) -> Unit, onDismiss: () -> Unit) {
    var search by rememberSaveable { mutableStateOf("") }
    var selected by remember(current) { mutableStateOf(current.substringBefore(':').trim()) }
    val colour = current.substringAfter(':', "")
    @Suppress("UNCHECKED_CAST")
    val all = IconClassNames.iconClasses as List<String>
    val shown = remember(search) {
        val words = search.trim().lowercase()
        if (words.isEmpty()) all else all.filter { it.removePrefix("bi bi-").contains(words) }
    }
    StudioPageFrame("@pick_icon", onDismiss, scroll = false) {
        OutlinedTextField(
            value = search,
            onValueChange = { search = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text(resolveText("@search_icon")) }
        )
        if (shown.isEmpty()) Text(resolveText("@nof"))
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(shown, key = { it }) { icon ->
                val isSelected = icon == selected
                Column(
                    Modifier
                        .border(
                            if (isSelected) 2.dp else 1.dp,
                            if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                            RoundedCornerShape(12.dp)
                        )
                        .background(
                            if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent,
                            RoundedCornerShape(12.dp)
                        )
                        .clickable { selected = icon }
                        .padding(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppComponents.specIconOf(icon, 28)
                    Text(icon.removePrefix("bi bi-"), fontSize = 10.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
        Button(
            onClick = {
                if (selected.isNotBlank()) onChoose(if (colour.isEmpty()) selected else "$selected:$colour")
                onDismiss()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = selected.isNotBlank()
        ) { Text(resolveText("@choose")) }
    }
}
