@file:JvmName("PageEditorsKt")

package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import kotlinx.serialization.builtins.serializer
import kotlin.jvm.internal.Ref
import app.ui2.PageLinker
import app.ui2.TreeEditAction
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

// The page element editor's screens: the editor of one element, the editors of a page's
// float buttons and of the bottom navigation's items. PageEditorPanel's actions (StateAction
// kinds 13-22, ClickAction 1) open them through the page's action state, as ItemRow does.

/**
 * The list a page keeps its elements in: an EBook or Wizard page keeps them per sub-page
 * [subPage] (ItemRow, ElementAdder), every other type in the page's own elements. The list is made
 * a snapshot list (the same entries, put in the page's place), so that the edits of
 * the rows (ItemRow's up, down, dup, del; ElementAdder) redraw the editor and are kept.
 */
@Suppress("UNCHECKED_CAST")
fun pageElements(pageIndex: Int, subPage: Int): MutableList<Any?> {
    val page: AppPage = AppState.getConfig().pages[pageIndex]
    return if (page.type == "EBook" || page.type == "Wizard") {
        val pages = page.pages as MutableList<Any?>
        pages[subPage] as? SnapshotStateList<Any?> ?: (pages[subPage] as List<Any?>).toMutableStateList().also { pages[subPage] = it }
    } else {
        page.elements as? SnapshotStateList<Any?> ?: (page.elements as List<Any?>).toMutableStateList().also { page.elements = it as List<Any> }
    }
}

/**
 * The element that the element editor edits, addressed as its writers (CellPropertyWriter,
 * LazyLambda) address it: entry [elementIndex] of the page's own elements ([topLevel]) or of
 * sub-page [subPage], then its child [child] and that one's child [grandchild] (-1: not used).
 */
private fun elementAt(pageIndex: Int, subPage: Int, elementIndex: Int, topLevel: Boolean, child: Int, grandchild: Int): ElementItem {
    val page = AppState.getConfig().pages[pageIndex]
    val list = if (topLevel) page.elements else page.pages[subPage] as List<*>
    var element = list[elementIndex] as ElementItem
    if (child != -1 || grandchild != -1) element = element.elements[child] as ElementItem
    if (grandchild != -1) element = element.elements[grandchild] as ElementItem
    return element
}

/**
 * The editor of one element of page [pageIndex] (of its sub-page [subPage] when not [topLevel],
 * for an EBook or Wizard page), as ItemRow opens it: "eedit" shows every field, "ehot" ([fast])
 * only the text. [child] and [grandchild] reach a nested element (-1: not used). Its fields are
 * the content ItemHeaderContent (itemHeaderContent); the page closes through
 * [onClose], as back does.
 */
@Composable
fun renderElementEditor(
    pageIndex: Int,
    elementIndex: Int,
    fast: Boolean = false,
    subPage: Int = 0,
    topLevel: Boolean = true,
    child: Int = -1,
    grandchild: Int = -1,
    onClose: () -> Unit
) {
    StudioPageFrame(if (fast) "@edit_element_fast" else "@edit_element", { saveOpenProject(); onClose() }) {
        val content = remember(fast, topLevel, child, grandchild, pageIndex, subPage, elementIndex) {
            ItemHeaderContent(fast, topLevel, child, grandchild, pageIndex, subPage, elementIndex)
        }
        content.invoke(this, currentComposer, 0)
    }
}

/**
 * The fields of the element editor (ItemHeaderContent, the content of [renderElementEditor], with
 * the same captured values): the element's text (only that when [fast]), then every property,
 * each written through the writers LazyLambda and CellPropertyWriter with the
 * element's address, and kept in the saved project. A value a writer can't read (a list that is
 * not a JSON list, say) is refused: the field shows it as wrong and the element keeps its value.
 * Below them the element's own elements (children, and their children), each with its move,
 * duplicate and delete actions (TreeEditAction) and an editor of its own, and the add-element
 * gallery that adds a child (PageLinker).
 */
@Composable
fun itemHeaderContent(fast: Boolean, topLevel: Boolean, child: Int, grandchild: Int, pageIndex: Int, subPage: Int, elementIndex: Int, scope: ColumnScope) {
    val version = remember { mutableIntStateOf(0) }
    version.intValue
    val element = runCatching { elementAt(pageIndex, subPage, elementIndex, topLevel, child, grandchild) }.getOrNull()
    if (element == null) {
        // The element was removed (or never was): nothing to edit.
        Text(resolveText("@nof"))
        return
    }
    val kept: (Any) -> (String) -> Unit = { writer -> { value -> (writer as (Any?) -> Any?).invoke(value); saveOpenProject() } }
    val lazy: (Int) -> (String) -> Unit = { kind -> kept(LazyLambda(topLevel, child, grandchild, pageIndex, subPage, elementIndex, kind)) }
    // The other properties are written by CellPropertyWriter (selector: the
    // property; 15 is max, any other than 0-28 controlShow); a list that is not a JSON list
    // throws there and is refused. It writes its default for a number that is not one, so a
    // number field refuses such text before it reaches the writer.
    val cell: (Int) -> (String) -> Unit = { selector -> kept(CellPropertyWriter(topLevel, child, grandchild, pageIndex, subPage, elementIndex, selector)) }
    val number: (Int) -> (String) -> Unit = { selector -> { value -> value.toInt(); cell(selector)(value) } }
    val strings = ListSerializer(String.serializer())
    val asJson: (List<Any?>) -> String = { list -> json.encodeToString(strings, list.map { it.toString() }) }
    val commands = ListSerializer(Command.serializer())
    Text(resolveText(element.type), style = MaterialTheme.typography.titleMedium)
    ActionComposables.fieldEditor("@text", element.text, FieldType.TextArea, lazy(7))
    if (fast) return
    ActionComposables.fieldEditor("@name", element.name, FieldType.Text, cell(20))
    // The logo comes first of the media fields: its icon picker opens from here.
    ActionComposables.fieldEditor("@logo", element.logo, FieldType.Logo, cell(7))
    ActionComposables.fieldEditor("@title", element.title, FieldType.Text, lazy(13))
    ActionComposables.fieldEditor("@hint", element.hint, FieldType.Text, lazy(10))
    ActionComposables.fieldEditor("@src", element.src, FieldType.Media, lazy(5))
    // The source may be typed or uploaded: the upload writes its URL as if typed.
    UploadField(element.src, AppState.getConfig().pages[pageIndex].type) { lazy(5)(it); version.intValue++ }
    ActionComposables.fieldEditor("@url", element.url, FieldType.Link, lazy(4))
    ActionComposables.fieldEditor("@cover", element.cover, FieldType.Media, cell(6))
    ActionComposables.fieldEditor("@alt", element.alt, FieldType.Text, cell(8))
    ActionComposables.fieldEditor("@view", element.view, FieldType.Text, cell(3))
    ActionComposables.fieldEditor("@input_type", element.inputType, FieldType.InputType, cell(27))
    ActionComposables.fieldEditor("@color", element.color, FieldType.Color, cell(4))
    ActionComposables.fieldEditor("@secondary_color", element.secondaryColor, FieldType.Color, cell(5))
    ActionComposables.fieldEditor("@text_color", element.textColor, FieldType.Color, lazy(1))
    ActionComposables.fieldEditor("@text_style", element.textStyle, FieldType.TextStyle, lazy(8))
    ActionComposables.fieldEditor("@text_size", element.textSize.toString(), FieldType.Int, lazy(9))
    ActionComposables.fieldEditor("@title_color", element.titleColor, FieldType.Color, cell(0))
    ActionComposables.fieldEditor("@title_style", element.titleStyle, FieldType.TextStyle, cell(1))
    ActionComposables.fieldEditor("@title_size", element.titleSize.toString(), FieldType.Int, number(2))
    ActionComposables.fieldEditor("@hint_color", element.hintColor, FieldType.Color, lazy(11))
    ActionComposables.fieldEditor("@hint_style", element.hintStyle, FieldType.TextStyle, lazy(12))
    ActionComposables.fieldEditor("@size", element.size.toString(), FieldType.Int, number(9))
    ActionComposables.fieldEditor("@radius", element.radius.toString(), FieldType.Int, number(10))
    ActionComposables.fieldEditor("@margin", element.margin.toString(), FieldType.Int, number(11))
    ActionComposables.fieldEditor("@marginline", element.marginLine.toString(), FieldType.Int, number(12))
    ActionComposables.fieldEditor("@columns", element.columns.toString(), FieldType.Int, number(13))
    ActionComposables.fieldEditor("@elevation", element.elevation.toString(), FieldType.Int, lazy(3))
    ActionComposables.fieldEditor("@max", element.max.toString(), FieldType.Int, number(15))
    ActionComposables.fieldEditor("@len", element.len.toString(), FieldType.Int, number(16))
    ActionComposables.fieldEditor("@progress", element.progress.toString(), FieldType.Int, number(17))
    ActionComposables.fieldEditor("@enable", element.enable.toString(), FieldType.Boolean, cell(14))
    ActionComposables.fieldEditor("@check", element.check.toString(), FieldType.Boolean, lazy(0))
    ActionComposables.fieldEditor("@center", element.center.toString(), FieldType.Boolean, lazy(2))
    ActionComposables.fieldEditor("@indeterminate", element.indeterminate.toString(), FieldType.Boolean, cell(18))
    ActionComposables.fieldEditor("@require", element.require.toString(), FieldType.Boolean, cell(26))
    ActionComposables.fieldEditor("@auto_show", element.autoShow.toString(), FieldType.Boolean, cell(28))
    ActionComposables.fieldEditor("@control_show", element.controlShow.toString(), FieldType.Boolean, cell(29))
    // The list fields are edited as JSON lists of names (the writers decode them so).
    ActionComposables.fieldEditor("@items", asJson(element.items), FieldType.List, lazy(6))
    ActionComposables.fieldEditor("@hidebyname", asJson(element.hideByName), FieldType.List, cell(22))
    ActionComposables.fieldEditor("@hidebyid", asJson(element.hideByID), FieldType.List, cell(23))
    ActionComposables.fieldEditor("@hidebytag", asJson(element.hideByTag), FieldType.List, cell(24))
    // The click lists are edited in the commands editor (CommandEditorContent) as their JSON.
    @Suppress("UNCHECKED_CAST")
    ActionComposables.fieldEditor("@onclick", json.encodeToString(commands, element.onClick as List<Command>), FieldType.Route, cell(19))
    @Suppress("UNCHECKED_CAST")
    ActionComposables.fieldEditor("@onlongclick", json.encodeToString(commands, element.onLongClick as List<Command>), FieldType.Route, cell(21))
    @Suppress("UNCHECKED_CAST")
    ActionComposables.fieldEditor("@routes", json.encodeToString(commands, element.routes as List<Command>), FieldType.Route, cell(25))
    // The tree edits and the child adder address children by a path: "e" for the children of
    // element e, "e/c/c" (TreeEditAction) and "e/c" (PageLinker) for those of its child c. A
    // grandchild has no children of its own here.
    if (grandchild != -1) return
    val path = if (child == -1) "$elementIndex" else "$elementIndex/$child/$child"
    val flag = remember(topLevel) { Ref.BooleanRef().apply { this.element = topLevel } }
    val result = remember { mutableStateOf<Any?>("") }
    val done: () -> Unit = { saveOpenProject(); version.intValue++ }
    var open by remember { mutableIntStateOf(-1) }
    var adding by remember { mutableStateOf(false) }
    Text(resolveText("@child_elements"), style = MaterialTheme.typography.titleMedium)
    element.elements.forEachIndexed { i, item ->
        val childItem = item as? ElementItem ?: return@forEachIndexed
        EditorRow("", resolveText(childItem.type), false, resolveText(childItem.text)) { open = i }
        androidx.compose.foundation.layout.FlowRow(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            listOf("@up_element" to 0, "@down_element" to 1, "@duplicate_element" to 2, "@delete_element" to 3).forEach { (label, op) ->
                androidx.compose.material3.TextButton(onClick = TreeEditAction(path, i, flag, pageIndex, subPage, done, result, op)) {
                    Text(resolveText(label))
                }
            }
        }
    }
    AppComponents.actionButton("bi bi-plus-lg", resolveText("@add_element")) { adding = true }
    if (adding) {
        val linker = remember(path, child) {
            PageLinker(if (child == -1) "$elementIndex" else "$elementIndex/$child", child, flag, pageIndex, subPage, done)
        }
        AddElementDialog(pageIndex, { adding = false }, linker)
    }
    if (open >= 0) {
        renderElementEditor(pageIndex, elementIndex, false, subPage, topLevel,
            if (child == -1) open else child, if (child == -1) -1 else open) { open = -1; version.intValue++ }
    }
}

/**
 * A row of the element editor's list (ItemRowContent): the element [element]'s icon, type and
 * text; [selected] marks it. A tap runs [onClick].
 */
@Composable
fun elementRow(element: ElementItem, selected: Boolean, onClick: () -> Unit) =
    EditorRow(element.logo, resolveText(element.type), selected, resolveText(element.text), onClick)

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
 * The editor of page [pageIndex] (Studio.Page) as the page card (app/studio/
 * ReleaseCardContent) draws it while it is edited: its content is the page's editor
 * ([pageEditorBody], through EditorContent), its floating action (app.chat.ActionsContent) opens
 * the page generation's prompt ("@gen_title" over "@gen_text" and the prompt's field; "@gen_ai"
 * runs SaveIfNotEmpty, its GenerateAction, for a user with access, a premium plan;
 * an empty prompt gets "@prompt_empty" instead). The generated answer becomes the page's elements
 * (its text on a Markdown page), the project is saved, the prompt closes and the answer is left in
 * the card's result, which shows the page's editor anew.
 */
@Composable
fun renderPageEditor(pageIndex: Int) {
    if (AppState.getConfig().pages.getOrNull(pageIndex) == null) return
    val pages = remember(pageIndex) { mutableStateOf<Any?>(AppState.getConfig().pages) }
    val answer = remember(pageIndex) { mutableStateOf<Any?>("") }
    // The card's other states: it is edited here, so it never shows the page's preview.
    val editing = remember { mutableStateOf<Any?>(true) }
    val offset = remember { mutableStateOf<Any?>(0f) }
    val active = remember { mutableStateOf<Any?>(false) }
    val step = remember { mutableIntStateOf(0) }
    val scroll = androidx.compose.foundation.rememberScrollState()
    val density = androidx.compose.ui.platform.LocalDensity.current
    androidx.compose.runtime.key(answer.value) {
        val card = remember(pageIndex) {
            app.studio.ReleaseCardContent(pageIndex, true, pages, editing, 1, scroll, 0, { _: Any? -> }, offset, density, active, answer, step)
        }
        androidx.compose.runtime.internal.rememberComposableLambda(-1496448260, true, card).invoke(currentComposer, 0)
    }
}

/**
 * The element editor of page [pageIndex]: PageEditorPanel's toolbar over the page's float buttons
 * and bottom-navigation items ("opage" mode) and its elements, one ItemRow each. A
 * tap on a row opens its edit dialog (the toolbar again, for that row), whose actions the row
 * carries out (up, down, dup, del in place; eadd, eedit, ehot open their pages). The page's own
 * toolbar adds an element at the end ("eadd"); float and nav buttons open their editors. Every
 * change is kept in the saved project.
 */
@Composable
fun pageEditorBody(pageIndex: Int) {
    val page = AppState.getConfig().pages.getOrNull(pageIndex) ?: return
    // A Markdown page has no elements to list: its text is edited and rendered instead.
    if (page.type.lowercase() == "markdown") return MarkdownPageEditor(pageIndex)
    val changes = remember(pageIndex) { mutableIntStateOf(0) }
    // Both modes start closed: the rows' edit dialogs carry the element buttons ("Element options"
    // opens them here for adding an element).
    val editMode = remember(pageIndex) { mutableStateOf("") }
    val action = remember(pageIndex) { CountingState(mutableStateOf(""), changes) }
    var floatEdit by remember(pageIndex) { mutableIntStateOf(-1) }
    var navEdit by remember(pageIndex) { mutableIntStateOf(-1) }
    // The toolbar adds elements to an EBook's or a Wizard's first sub-page.
    val subPage = 0
    androidx.compose.runtime.LaunchedEffect(changes.intValue) { if (changes.intValue > 0) saveOpenProject() }
    // Read so that every counted change redraws the lists below, as does a sub-page added or taken
    // away (the loading page's selection, AppState.pageCount, goes away and comes back).
    changes.intValue
    AppState.getPageCount()
    // An EBook or Wizard page lists each of its sub-pages, any other page its own elements.
    val subPages = if (page.type == "EBook" || page.type == "Wizard") (page.pages as List<*>).indices else 0..0
    when (action.value) {
        "" -> {}
        // Once the element is added (or the gallery closed) the element buttons close again, so
        // that a row's edit dialog is the only place that shows them.
        "eadd" -> AddElementDialog(pageIndex, { action.value = ""; editMode.value = "" }, remember(pageIndex) { app.ui2.ElementAdder(pageIndex, subPage) })
        // The other element actions belong to a row: its edit dialog carries them out.
        else -> action.value = ""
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
        // Each sub-page's rows (ItemRow) and, after them, its header (PageComposable:
        // break the page, delete it), as PathSelectionLambda (mode 0) lays them out
        // from the state of its list, in a list of bounded height inside the scrolling page.
        for (sub in subPages) {
            val elements = runCatching { pageElements(pageIndex, sub) }.getOrDefault(mutableListOf())
            // The rows change the list in place: each change is kept.
            androidx.compose.runtime.LaunchedEffect(elements) {
                androidx.compose.runtime.snapshotFlow { elements.toList() }.collect { saveOpenProject() }
            }
            val rows = remember(elements) { mutableStateOf<Any?>(elements) }
            @Suppress("UNCHECKED_CAST")
            val content = remember(pageIndex, sub, rows) { app.ui2.PathSelectionLambda(rows, pageIndex, sub, 0) as Any as androidx.compose.foundation.lazy.LazyListScope.() -> Unit }
            androidx.compose.foundation.lazy.LazyColumn(Modifier.fillMaxWidth().heightIn(max = 2400.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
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

/**
 * The editor of Markdown page [pageIndex]: PageLambda (its kind 2) draws
 * AppScreens.MarkdownPageContent, the text with its line numbers rendered as Markdown, over the
 * open project's pages; its FormatHandler writes each edit into the page's Markdown text and
 * shows the page anew, which closes this editor for a moment: the project is saved then, and
 * whenever the editor closes.
 */
@Composable
private fun MarkdownPageEditor(pageIndex: Int) {
    val pages = remember(pageIndex) { mutableStateOf<List<AppPage>>(AppState.getConfig().pages) }
    androidx.compose.runtime.DisposableEffect(pageIndex) { onDispose { saveOpenProject() } }
    Column(Modifier.fillMaxWidth()) {
        Text(resolveText(AppState.getConfig().pages[pageIndex].name.ifEmpty { "MarkDown" }), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(horizontal = 16.dp))
        // The studio's page column scrolls; the text scrolls on its own, so it gets a bounded height.
        androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().height(480.dp)) {
            val editor = remember(pageIndex) { app.ui2.PageLambda(0, 16, pageIndex, pages) }
            editor.invoke(currentComposer, 0)
        }
    }
}
