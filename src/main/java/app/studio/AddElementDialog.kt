package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.SampleComponents
import app.ui2.ElementItem
import app.ui2.StudioPageFrame
import app.ui2.resolveText

/** Builds one first-commit sample action around the callback that receives its element. */
private typealias SampleBuilder = ((Any?) -> Any?) -> () -> Any?

/** The Pager sample (SampleComponents 28), which adds the card pages it shows to the project. */
private val pagerSample: SampleBuilder = { cb -> SampleComponents(28, cb) }

/** Set while a tap builds the sample that is added (the preview builds it too, without side effects). */
private var adding = false

/**
 * The sample gallery's sections as the first-commit panels (app/studio/PanelContent kinds 0-4) list
 * them: each entry builds its sample through the first-commit builder with the code it gives.
 */
private val sampleSections: List<Pair<String, List<SampleBuilder>>> = listOf(
    "@content_elements" to listOf(10, 13, 14, 15, 16, 17, 18, 19, 20, 21, 11, 12).map { k -> { cb -> ComponentPreviewAction(k, cb) } },
    "@form_elements" to listOf(9, 10, 11, 12, 13, 14, 15, 16).map { k -> { cb -> SampleComponents(k, cb) } },
    "@elements" to listOf<SampleBuilder>({ cb -> SampleComponents(26, cb) }) +
        listOf(1, 2, 3, 4, 5, 6, 7, 8, 9).map { k -> { cb: (Any?) -> Any? -> ComponentPreviewAction(k, cb) } } +
        listOf({ cb: (Any?) -> Any? -> SampleComponents(27, cb) }, pagerSample) +
        listOf({ cb: (Any?) -> Any? -> ScreenSelectAction(1, cb) }, { cb -> ComponentPreviewAction(0, cb) }),
    "@input" to listOf(17, 18, 19, 20, 21, 22, 23, 24, 25).map { k -> { cb: (Any?) -> Any? -> SampleComponents(k, cb) } } +
        listOf(22, 23, 24, 25, 26, 27, 28, 29).map { k -> { cb: (Any?) -> Any? -> ComponentPreviewAction(k, cb) } } +
        listOf({ cb: (Any?) -> Any? -> ScreenSelectAction(0, cb) })
)

/** Runs a sample builder once and returns the element it hands out. */
private fun buildSample(builder: SampleBuilder): ElementItem? {
    // The Pager sample adds its card pages to the project when it is built: only a tap builds it.
    if (builder === pagerSample && !adding) return ElementItem(type = "Pager")
    var item: ElementItem? = null
    builder { it: Any? -> item = it as? ElementItem; Unit }.invoke()
    return item
}

/**
 * The add-element page of page [id] (ItemRow's "eadd"): the sample gallery, by section, each sample
 * previewed by its type and its text/icon/input; a tap builds a fresh sample, hands it to [onAdd]
 * (ElementAdder appends it to the page), saves the project and closes through [onClose].
 */
@Composable
fun AddElementDialog(id: Int, onClose: () -> Unit, onAdd: (ElementItem) -> Unit) {
    StudioPageFrame("@add_element", onClose) {
        sampleSections.forEach { (section, builders) ->
            Text(resolveText(section), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp, bottom = 4.dp))
            builders.forEach { builder ->
                val preview = remember(builder) { buildSample(builder) } ?: return@forEach
                val detail = listOf(preview.text, preview.title, preview.hint, preview.logo, preview.src)
                    .firstOrNull { it.isNotEmpty() }?.let { resolveText(it) } ?: ""
                Text(
                    resolveText(preview.type) + (if (preview.type == "Input") " " + preview.inputType else "") +
                        (if (detail.isNotEmpty()) ": $detail" else ""),
                    Modifier.fillMaxWidth().clickable {
                        adding = true
                        try { buildSample(builder)?.let(onAdd) } finally { adding = false }
                        saveOpenProject()
                        onClose()
                    }.padding(vertical = 12.dp)
                )
                HorizontalDivider()
            }
        }
    }
}
