package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The icon picker: AppSidebarContent's icon sheet (switchId 1, invokePage1) in a page of
 * its own. The sheet's search field (hinted '@search_icon') narrows the bootstrap icon classes of
 * [IconClassNames.iconClasses] to those whose name holds the searched text; a tap on a cell or the
 * sheet's '@choose' hands the selected `bi bi-<name>` class, with the colour of [current] (a
 * `bi bi-<name>[:<colour>]` spec; the sheet's colour button takes it off), to [onChoose] and
 * closes the picker. Back closes it through [onDismiss] without a choice.
 */
@Composable
fun IconPicker(current: String, onChoose: (String) -> Unit, onDismiss: () -> Unit) {
    val search = remember { mutableStateOf<Any?>("") }
    val colour = remember(current) { mutableStateOf<Any?>(current.substringAfter(':', "")) }
    val selected = remember(current) { mutableStateOf<Any?>(current.substringBefore(':').trim()) }
    // The sheet's open state: '@choose' (or a tap on a cell) puts "" in it.
    val open = remember { mutableStateOf<Any?>("icon") }
    LaunchedEffect(open.value) {
        if (open.value != "") return@LaunchedEffect
        val icon = (selected.value as String?).orEmpty()
        val tint = (colour.value as String?).orEmpty()
        if (icon.isNotBlank()) onChoose(if (tint.isEmpty()) icon else "$icon:$tint")
        onDismiss()
    }
    val words = (search.value as String?).orEmpty().trim().lowercase()
    @Suppress("UNCHECKED_CAST")
    val all = IconClassNames.iconClasses as List<String>
    val shown = remember(words) { if (words.isEmpty()) all else all.filter { it.removePrefix("bi bi-").contains(words) } }
    StudioPageFrame("@pick_icon", onDismiss, scroll = false) {
        val content = remember(shown) { AppSidebarContent(shown, search, colour, colour, selected, open, colour) }
        rememberComposableLambda(-1, true, content).invoke(null, currentComposer, 0)
    }
}
