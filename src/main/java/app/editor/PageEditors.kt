@file:JvmName("PageEditorsKt")

package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.studio.AddElementDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.studio.ActionComposables
import app.studio.FieldType
import app.studio.saveOpenProject
import app.ui2.AppComponents
import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.Command
import app.ui2.ElementItem
import app.ui2.ListItemAction2
import app.ui2.StudioPageFrame
import app.ui2.json
import app.ui2.resolveText
import kotlinx.serialization.builtins.ListSerializer

// The page element editor's screens (job C2): the editor of one element, the editors of a page's
// float buttons and of the bottom navigation's items. PageEditorPanel's actions (StateAction
// kinds 13-22, ClickAction 1) open them through the page's action state, as ItemRow does.

/**
 * The list a page keeps its elements in: an EBook or Wizard page keeps them per sub-page
 * [subPage] (ItemRow, ElementAdder), every other type in the page's own elements.
 */
@Suppress("UNCHECKED_CAST")
fun pageElements(pageIndex: Int, subPage: Int): MutableList<Any?> {
    val page: AppPage = AppState.getConfig().pages[pageIndex]
    return if (page.type == "EBook" || page.type == "Wizard") page.pages[subPage] as MutableList<Any?>
    else page.elements as MutableList<Any?>
}

/**
 * The element that [renderElementEditor] edits: entry [elementIndex] of the page's list, or its
 * child [child] (and that one's child [grandchild]); -1 means the level is not used.
 */
private fun elementAt(pageIndex: Int, subPage: Int, elementIndex: Int, child: Int, grandchild: Int): ElementItem {
    var element = pageElements(pageIndex, subPage)[elementIndex] as ElementItem
    if (child >= 0) element = element.elements[child] as ElementItem
    if (child >= 0 && grandchild >= 0) element = element.elements[grandchild] as ElementItem
    return element
}

/**
 * The editor of one element of page [pageIndex] (of its sub-page [subPage] for an EBook or
 * Wizard page), as ItemRow opens it: "eedit" shows every field, "ehot" ([fast]) only the text.
 * [topLevel] is kept for the callers' shape (ItemFooterWrapper); [child] and [grandchild] reach a
 * nested element (-1: not used). Each change is written into the open project and kept; the page
 * closes through [onClose], as back does.
 */
@Composable
fun renderElementEditor(
    pageIndex: Int,
    elementIndex: Int,
    fast: Boolean = false,
    subPage: Int = 0,
    topLevel: Boolean = false,
    child: Int = -1,
    grandchild: Int = -1,
    onClose: () -> Unit
) {
    val element = runCatching { elementAt(pageIndex, subPage, elementIndex, child, grandchild) }.getOrNull()
    StudioPageFrame(if (fast) "@edit_element_fast" else "@edit_element", onClose) {
        if (element == null) {
            // The element was removed (or never was): nothing to edit.
            Text(resolveText("@nof"))
            return@StudioPageFrame
        }
        val edit: (ElementItem.(String) -> Unit) -> (String) -> Unit = { write -> { value -> element.write(value); saveOpenProject() } }
        Text(element.type, style = MaterialTheme.typography.titleMedium)
        ActionComposables.fieldEditor("@text", element.text, FieldType.TextArea, edit { text = it })
        if (fast) return@StudioPageFrame
        // The logo comes first of the other fields: its icon picker (C7) opens from here.
        ActionComposables.fieldEditor("@logo", element.logo, FieldType.Logo, edit { logo = it })
        ActionComposables.fieldEditor("@name", element.name, FieldType.Text, edit { name = it })
        ActionComposables.fieldEditor("@title", element.title, FieldType.Text, edit { title = it })
        // The source may be typed or uploaded (C8): the upload writes its URL as if typed.
        val srcState = remember(element) { mutableStateOf(element.src) }
        ActionComposables.fieldEditor("@src", srcState.value, FieldType.Link, edit { src = it; srcState.value = it })
        UploadField(srcState.value, AppState.getConfig().pages[pageIndex].type, edit { src = it; srcState.value = it })
        ActionComposables.fieldEditor("@color", element.color, FieldType.Color, edit { color = it })
        ActionComposables.fieldEditor("@text_color", element.textColor, FieldType.Color, edit { textColor = it })
        // A number field refuses text that is not a number: the field shows it as wrong.
        ActionComposables.fieldEditor("@text_size", element.textSize.toString(), FieldType.Int, edit { textSize = it.toInt() })
        ActionComposables.fieldEditor("@size", element.size.toString(), FieldType.Int, edit { size = it.toInt() })
        ActionComposables.fieldEditor("@enable", element.enable.toString(), FieldType.Boolean, edit { enable = it.toBoolean() })
        // The click lists are edited as their JSON in the commands editor (CommandEditorContent).
        val commands = ListSerializer(Command.serializer())
        @Suppress("UNCHECKED_CAST")
        ActionComposables.fieldEditor("@onclick", json.encodeToString(commands, element.onClick as List<Command>), FieldType.Route,
            edit { onClick = json.decodeFromString(commands, it.ifBlank { "[]" }).toMutableList() })
        @Suppress("UNCHECKED_CAST")
        ActionComposables.fieldEditor("@onlongclick", json.encodeToString(commands, element.onLongClick as List<Command>), FieldType.Route,
            edit { onLongClick = json.decodeFromString(commands, it.ifBlank { "[]" }).toMutableList() })
    }
}

/**
 * The editor of float button [buttonIndex] of page [pageIndex] (ItemStyleContent; only its colour
 * and logo when [compact]), with its duplicate and remove actions (ListItemAction2 kinds 0 and 1,
 * which clear [state] and so close the editor). Closes through [onClose].
 */
@Composable
fun renderFloatButtonEditor(pageIndex: Int, buttonIndex: Int, compact: Boolean = false, onClose: () -> Unit) {
    val state = remember { mutableStateOf("edit") }
    if (state.value.isEmpty()) {
        saveOpenProject()
        onClose()
        return
    }
    StudioPageFrame("@float_button", { saveOpenProject(); onClose() }) {
        if (buttonIndex !in AppState.getConfig().pages[pageIndex].floatButtons.indices) return@StudioPageFrame
        val content = remember(pageIndex, buttonIndex, compact) { ItemStyleContent(pageIndex, buttonIndex, compact) }
        content.invoke(this, currentComposer, 0)
        AppComponents.actionButton("bi bi-clipboard", resolveText("@duplicate"), onClick = remember(pageIndex, buttonIndex) { ListItemAction2(pageIndex, buttonIndex, 0, state) }::invoke)
        AppComponents.actionButton("bi bi-archive:red", resolveText("@delete"), onClick = remember(pageIndex, buttonIndex) { ListItemAction2(pageIndex, buttonIndex, 1, state) }::invoke)
    }
}

/**
 * The editor of item [index] of the project's bottom navigation (PageHeaderContent; only its text
 * and logo when [compact]), with a remove action. Closes through [onClose].
 */
@Composable
fun renderNavItemEditor(index: Int, compact: Boolean = false, onClose: () -> Unit) {
    StudioPageFrame("@nav_button", { saveOpenProject(); onClose() }) {
        if (index !in AppState.getConfig().appNav.items.indices) return@StudioPageFrame
        val content = remember(index, compact) { PageHeaderContent(compact, index) }
        content.invoke(this, currentComposer, 0)
        AppComponents.actionButton("bi bi-archive:red", resolveText("@delete")) {
            @Suppress("UNCHECKED_CAST")
            (AppState.getConfig().appNav.items as MutableList<Any?>).removeAt(index)
            saveOpenProject()
            onClose()
        }
    }
}

/**
 * The page's action state as PageEditorPanel's buttons set it: every write (also a write of the
 * same value, as "add float button" and "add nav button" clear it after changing the project)
 * is counted in [changes], so the editor redraws what the action changed and keeps the project.
 */
private class CountingState(
    private val state: androidx.compose.runtime.MutableState<String>,
    private val changes: androidx.compose.runtime.MutableIntState
) : androidx.compose.runtime.MutableState<String> {
    override var value: String
        get() = state.value
        set(value) {
            state.value = value
            changes.intValue++
        }

    override fun component1(): String = value
    override fun component2(): (String) -> Unit = { value = it }
}

/**
 * The element editor of page [pageIndex] (Studio.Page): PageEditorPanel's toolbar over the page's
 * elements, float buttons and bottom-navigation items. A tap selects an element; the toolbar's
 * element actions (in "oel" mode) apply to the selected one as ItemRow applies them to its row
 * (up, down, dup, del in place; eadd, eedit, ehot open their pages), and its page actions (in
 * "opage" mode) add a float button or a nav button, whose rows open their editors. Every change
 * is kept in the saved project.
 */
@Composable
fun renderPageEditor(pageIndex: Int) {
    val page = AppState.getConfig().pages.getOrNull(pageIndex) ?: return
    val changes = remember(pageIndex) { mutableIntStateOf(0) }
    val editMode = remember(pageIndex) { mutableStateOf("oel") }
    val action = remember(pageIndex) { CountingState(mutableStateOf(""), changes) }
    // No element is selected until one is tapped.
    var selected by remember(pageIndex) { mutableIntStateOf(-1) }
    var floatEdit by remember(pageIndex) { mutableIntStateOf(-1) }
    var navEdit by remember(pageIndex) { mutableIntStateOf(-1) }
    // EBook and Wizard pages are edited on their first sub-page.
    val subPage = 0
    androidx.compose.runtime.LaunchedEffect(changes.intValue) { if (changes.intValue > 0) saveOpenProject() }
    // Read so that every counted change redraws the lists below.
    changes.intValue
    val elements = runCatching { pageElements(pageIndex, subPage) }.getOrDefault(mutableListOf())
    val index = selected
    when (action.value) {
        "up" -> {
            action.value = ""
            // At index 0 (or with nothing selected) the read of index - 1 throws before any set and
            // the list stays as it was.
            runCatching {
                val above = elements[index - 1] as ElementItem
                val movedUp = (elements[index] as ElementItem).copy()
                elements[index - 1] = movedUp
                elements[index] = above.copy()
                selected = index - 1
            }
        }
        "down" -> {
            action.value = ""
            runCatching {
                val moved = (elements[index] as ElementItem).copy()
                elements[index] = (elements[index + 1] as ElementItem).copy()
                elements[index + 1] = moved
                selected = index + 1
            }
        }
        "dup" -> {
            action.value = ""
            // The copy is appended at the end of the list, not after the source row.
            runCatching { elements.add((elements[index] as ElementItem).copy()) }
        }
        "del" -> {
            action.value = ""
            // Without a selected element there is nothing to remove: the page stays as it was.
            if (index in elements.indices) {
                elements.removeAt(index)
                selected = -1
            }
        }
        "eadd" -> AddElementDialog(pageIndex, { action.value = "" }, remember(pageIndex) { app.ui2.ElementAdder(pageIndex, subPage) })
        "eedit", "ehot" -> if (index in elements.indices) {
            renderElementEditor(pageIndex, index, action.value == "ehot", subPage) { action.value = "" }
        } else {
            action.value = ""
        }
    }
    if (floatEdit >= 0) renderFloatButtonEditor(pageIndex, floatEdit) { floatEdit = -1; changes.intValue++ }
    if (navEdit >= 0) renderNavItemEditor(navEdit) { navEdit = -1; changes.intValue++ }

    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(resolveText(page.name.ifEmpty { page.type }), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(horizontal = 16.dp))
        val toolbar = remember(pageIndex, editMode, action) {
            app.ui2.PageEditorPanel(pageIndex, editMode, action, (page.pages as List<*>).size)
        }
        toolbar.invoke(this, currentComposer, 0)
        if (editMode.value == "opage") {
            page.floatButtons.forEachIndexed { i, button ->
                EditorRow(button.logo, "${resolveText("@float_button")} ${i + 1}", false) { floatEdit = i }
            }
            AppState.getConfig().appNav.items.forEachIndexed { i, item ->
                EditorRow(item.logo, "${resolveText("@nav_button")} ${i + 1}", false, resolveText(item.text)) { navEdit = i }
            }
        }
        elements.forEachIndexed { i, element ->
            val item = element as? ElementItem ?: return@forEachIndexed
            EditorRow("", item.type, i == index, resolveText(item.text)) { selected = if (selected == i) -1 else i }
        }
    }
}

/** A row of the page editor's lists: the icon of [icon] (if any), [label] and [detail]; [selected] marks it. */
@Composable
private fun EditorRow(icon: String, label: String, selected: Boolean, detail: String = "", onClick: () -> Unit) {
    androidx.compose.material3.OutlinedCard(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        border = androidx.compose.foundation.BorderStroke(if (selected) 2.dp else 1.dp,
            if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant)
    ) {
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            if (icon.isNotBlank()) AppComponents.specIconOf(icon, 24)
            Text(label, style = MaterialTheme.typography.labelLarge)
            if (detail.isNotEmpty()) Text(detail)
        }
    }
}
