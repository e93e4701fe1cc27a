package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.ElementItem
import app.ui2.StudioPageFrame
import app.ui2.resolveText

/**
 * The elements a page can be given, as the sample gallery builds them (app/ui/SampleComponents,
 * app/studio/ComponentPreviewAction): each a new element with the sample's type and values.
 */
internal val elementSamples: List<() -> ElementItem> = listOf(
    { ElementItem(type = "Quote", text = "@lorem") },
    { ElementItem(type = "Info", size = 10, text = "@value", title = "@name") },
    { ElementItem(type = "CheckBox", text = "@checked_me") },
    { ElementItem(type = "Switch", text = "@switched_me") },
    { ElementItem(type = "Upload", text = "@upload_file", textColor = "primary", color = "surface") },
    { ElementItem(type = "Logo", logo = "bi bi-emoji-smile:secondary") },
    { ElementItem(type = "Hr") },
    { ElementItem(type = "Br") },
    { ElementItem(type = "Loading") }
)

/**
 * The add-element page of page [id] (ItemRow's "eadd"): the sample elements by type; a tap hands a
 * new one to [onAdd] (ElementAdder appends it to the page) and closes through [onClose].
 */
@Composable
fun AddElementDialog(id: Int, onClose: () -> Unit, onAdd: (ElementItem) -> Unit) {
    StudioPageFrame("@add_element", onClose) {
        elementSamples.forEach { sample ->
            val type = sample().type
            Text(
                resolveText(type),
                Modifier.fillMaxWidth().clickable {
                    onAdd(sample())
                    saveOpenProject()
                    onClose()
                }.padding(vertical = 12.dp)
            )
            HorizontalDivider()
        }
    }
}
