package app.studio

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.ElementItem
import app.ui2.StudioPageFrame
import app.ui2.resolveText

/** The gallery's panels (PanelContent's kinds) under their headers; the inputs run on over kinds 3 and 4. */
private val sections = listOf(0 to "@content_elements", 1 to "@form_elements", 2 to "@elements", 3 to "@input", 4 to "")

/**
 * The add-element page of page [id] (ItemRow's "eadd"): the sample gallery, the
 * panels (PanelContent kinds 0-4) under their headers, each sample a row with its label; a tap
 * builds a fresh sample, hands it to [onAdd] (ElementAdder appends it to the page), saves the
 * project and closes through [onClose].
 */
@Composable
fun AddElementDialog(id: Int, onClose: () -> Unit, onAdd: (ElementItem) -> Unit) {
    StudioPageFrame("@add_element", onClose) {
        val handler = remember(onAdd) {
            { item: Any? ->
                (item as? ElementItem)?.let(onAdd)
                saveOpenProject()
                onClose()
            }
        }
        sections.forEach { (kind, header) ->
            if (header.isNotEmpty()) {
                Text(resolveText(header), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp, bottom = 4.dp))
            }
            val panel = remember(handler) { PanelContent(kind, handler) }
            rememberComposableLambda(-1461700000 + kind, true, panel).invoke(this, currentComposer, 0)
        }
    }
}
