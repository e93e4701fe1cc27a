package app.studio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.json
import app.ui2.resolveText

/**
 * The studio's page-editing helpers as its screens and actions call them (`StudioUi.refresh(..)`,
 * static calls from Java). Each member is written from its callers.
 */
object StudioUi {
    // The page editor's remove-page action (app/ui2/ResetInputAction) calls this.

    /**
     * Takes the last of the [count] pages of project page [page] away (an EBook or a Wizard is
     * made of pages; the page editor offers this from two pages on, after "break page" added one
     * at the end). The editor has been closed before, so the page is drawn again without it.
     */
    @JvmStatic
    fun refresh(page: Int, count: Int) {
        val project = AppState.getConfig().pages[page]
        if (count - 1 in project.pages.indices) {
            project.pages = project.pages.toMutableList().apply { removeAt(count - 1) }
        }
    }

    // The pages manager (issue 8, C1): the design menu's page list (app/ui2/AppSidebarContent
    // renderContent), its page menu (app/ui2/EditToolbar kind 1, PageMenuAction 4..10) and the
    // create-page flow (AppSidebarContent invokePage3, CreatePageAction), as the phone's "pages"
    // route (AppScreens.ItemListScreen) draws them.

    /**
     * The page types a new page is made from, in the order of the design menu's icons
     * (AppSidebarContent renderContent), as the pages' JSON names them.
     */
    @JvmField
    val pageTypes: List<String> = listOf(
        "Main", "Splash", "Wizard", "Profile", "PDF", "Web", "Chat", "Form", "Term", "Text",
        "Blank", "EBook", "Photo", "Video", "Listing", "MarkDown"
    )

    /**
     * The icon of a page of [type] in the design menu (AppSidebarContent renderContent): the
     * type is lowercased first; a listing page takes the icon of its listing type.
     */
    @JvmStatic
    fun pageIcon(type: String, listingType: String = ""): String = when (type.lowercase()) {
        "splash" -> "bi bi-lightning-charge:error"
        "wizard" -> "bi bi-sliders"
        "profile" -> "bi bi-person-circle"
        "pdf" -> "bi bi-file-pdf:error"
        "web" -> "bi bi-browser-chrome:cyan"
        "chat" -> "bi bi-chat:cyan"
        "form" -> "bi bi-input-cursor:primary"
        "main" -> "bi bi-layout-sidebar:cyan"
        "term" -> "bi bi-journal:primary"
        "text" -> "bi bi-file-earmark-text:primary"
        "blank" -> "bi bi-file:primary"
        "ebook" -> "bi bi-book:error"
        "photo" -> "bi bi-image:cyan"
        "video" -> "bi bi-play-btn:error"
        "listing" -> runCatching { AppState.getConfig().appTypes.first { it.name == listingType }.icon }.getOrElse { "bi bi-view-list" }
        "markdown" -> "bi bi-markdown"
        else -> "bi bi-file:primary"
    }

    /** The open project's pages after [change], saved into the project (and so into the saved list). */
    private fun changePages(mainPage: Int = AppState.getConfig().appSettings.mainPage, change: (MutableList<AppPage>) -> Unit) {
        val config = AppState.getConfig()
        val pages = config.pages.toMutableList()
        change(pages)
        // A new holder of the project (and of its settings), so what reads AppState.config draws
        // the new pages and main page.
        AppState.setConfig(config.copy(appSettings = config.appSettings.copy(mainPage = mainPage), pages = pages))
        saveOpenProject()
    }

    /** A copy of [page] with all its elements (through its JSON). */
    private fun copyOf(page: AppPage): AppPage =
        json.decodeFromString(AppPage.serializer(), json.encodeToString(AppPage.serializer(), page))

    /** Adds a page of [type] named [name] at the end of the open project's pages (CreatePageAction). */
    @JvmStatic
    fun createPage(type: String, name: String) = changePages { it.add(AppPage(type = type, name = name)) }

    /**
     * Runs the page menu's entry [kind] (PageMenuAction 4..10 of EditToolbar kind 1) on page
     * [index]: 4 opens the page in the page editor (Studio.Page), 6 makes it the app's main page,
     * 7 puts a copy after it, 8 hides and 9 shows it, 10 deletes it (the main page index follows).
     */
    @JvmStatic
    fun pageMenuAction(kind: Int, index: Int) {
        when (kind) {
            4 -> {
                AppState.setPageCount(index)
                AppState.title.value = "Studio.Page"
            }
            6 -> changePages(index) { }
            // The main page keeps its page when the copy goes in before it.
            7 -> {
                val mainPage = AppState.getConfig().appSettings.mainPage
                changePages(if (mainPage > index) mainPage + 1 else mainPage) { pages -> pages.add(index + 1, copyOf(pages[index])) }
            }
            // A changed copy takes the page's place, so the list differs from the one drawn.
            8, 9 -> changePages { pages -> pages[index] = copyOf(pages[index]).also { it.studioShow = kind == 9 } }
            10 -> {
                val mainPage = AppState.getConfig().appSettings.mainPage
                changePages(if (mainPage > index) mainPage - 1 else if (mainPage == index) 0 else mainPage) { pages -> pages.removeAt(index) }
                if (AppState.getPageCount() >= AppState.getConfig().pages.size) AppState.setPageCount(-1)
            }
        }
    }

    /**
     * The page menu of page [index] (EditToolbar kind 1) in a dialog: edit page, set as main
     * page, duplicate page, hide or show page (by the page's visibility), and delete page unless
     * [readOnly]. Each entry closes the dialog ([onDismiss]) and then acts.
     */
    @Composable
    fun PageOptionsDialog(onDismiss: () -> Unit, page: AppPage, index: Int, readOnly: Boolean = false, onChange: () -> Unit = {}, onJson: () -> Unit = {}) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(page.name.ifEmpty { page.type }) },
            text = {
                Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    val entries = buildList {
                        add(Triple("bi bi-pen", "@edit_page", 4))
                        add(Triple("bi bi-code-slash", "@edit_page_json_editor", 5))
                        add(Triple("bi bi-check2", "@set_as_main_page", 6))
                        add(Triple("bi bi-clipboard", "@duplicate_page", 7))
                        if (page.studioShow) add(Triple("bi bi-eye-slash", "@hide_page", 8)) else add(Triple("bi bi-eye", "@visible_page", 9))
                        if (!readOnly) add(Triple("bi bi-archive:red", "@delete_page", 10))
                    }
                    for ((icon, label, kind) in entries) {
                        AppComponents.MenuItem(icon, label) {
                            onDismiss()
                            if (kind == 5) onJson() else pageMenuAction(kind, index)
                            onChange()
                        }
                    }
                }
            },
            confirmButton = { TextButton(onDismiss) { Text(resolveText("@close")) } }
        )
    }

    /**
     * One page of the design menu's page list (AppSidebarContent renderContent): a page named
     * "runtime" gets no entry; others show their type's icon and "<@pageaa> <index> (<name or
     * index>)" (greyed while hidden); a tap opens it, its options button the page menu.
     * [onChange] runs after a menu entry changed the pages.
     */
    @Composable
    fun PageRow(index: Int, page: AppPage, onChange: () -> Unit = {}) {
        if (page.name == "runtime") return
        val menuOpen = remember { mutableStateOf(false) }
        val jsonOpen = remember { mutableStateOf(false) }
        if (menuOpen.value) {
            PageOptionsDialog({ menuOpen.value = false }, page, index, onChange = onChange, onJson = { jsonOpen.value = true })
        }
        // The page's JSON editor (C3): the page as JSON, saved into the project when it parses.
        if (jsonOpen.value) {
            app.ui2.StudioPageFrame("@edit_page_json_editor", { jsonOpen.value = false; onChange() }, scroll = false) {
                ActionComposables.codeEditor(false, index, 0, 0) {}
            }
        }
        val mainPage = AppState.getConfig().appSettings.mainPage
        val shownName: Any = if (page.name.length == 0) index else page.name
        val label = resolveText("@pageaa") + " $index ($shownName)" + if (index == mainPage) " - " + resolveText("@main_page") else ""
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                AppComponents.MenuItem(pageIcon(page.type, page.listingType), label, if (page.studioShow) Color.Unspecified else MaterialTheme.colorScheme.outline) {
                    pageMenuAction(4, index)
                }
            }
            // The page menu's button, named by the page it opens the menu of.
            IconButton({ menuOpen.value = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = resolveText("@menu") + " " + label)
            }
        }
    }

    /**
     * The create-page flow (AppSidebarContent invokePage3): "@add_a_new_page" over the page types
     * (each with its icon; the chosen one marked), a name field and "@create_page", which adds the
     * page (createPage) and closes ([onDismiss]).
     */
    @Composable
    fun CreatePageDialog(onDismiss: () -> Unit, onChange: () -> Unit = {}) {
        val type = remember { mutableStateOf("") }
        val name = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(resolveText("@add_a_new_page")) },
            text = {
                Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(resolveText("@choose_your_page"))
                    OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text(resolveText("@name")) }, singleLine = true)
                    for (pageType in pageTypes) {
                        val selected = type.value == pageType
                        Row(
                            Modifier.fillMaxWidth()
                                .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent, RoundedCornerShape(8.dp))
                                .clickable { type.value = pageType }
                        ) {
                            AppComponents.MenuItem(pageIcon(pageType), pageType) { type.value = pageType }
                        }
                    }
                }
            },
            confirmButton = {
                Button({
                    createPage(type.value, name.value)
                    onDismiss()
                    onChange()
                }, enabled = type.value.isNotEmpty()) { Text(resolveText("@create_page")) }
            },
            dismissButton = { TextButton(onDismiss) { Text(resolveText("@cancel")) } }
        )
    }

    // The tab row of the build options (app/ui2/AppSidebarContent switchId 4) takes these.

    /**
     * The tab row's indicator: none. It captures nothing, so it can't follow the selected tab;
     * the selected tab shows in the primary colour instead.
     */
    val tabIndicator: @Composable (List<androidx.compose.material3.TabPosition>) -> Unit = {}

    /** The tab row's divider: a thin line under the tabs. */
    val tabDivider: @Composable () -> Unit = { androidx.compose.material3.HorizontalDivider() }

    // The studio's sidebar menu (app/ui2/AppSidebarContent) calls these.

    /** Whether the theme builder is left out (StudioScreens.isThemeBuilderHidden: in the web-app builder). */
    @JvmStatic
    fun isThemeBuilderHidden(): Boolean = StudioScreens.isThemeBuilderHidden()

    private val pageOptionsBody: @Composable (() -> Unit, AppPage, Int, Boolean) -> Unit = { onDismiss, page, index, readOnly ->
        PageOptionsDialog(onDismiss, page, index, readOnly)
    }

    /** [PageOptionsDialog] with the caller's composer; bit 3 of [defaults] keeps [readOnly] false. */
    @JvmStatic
    fun PageOptionsDialog(onDismiss: () -> Unit, page: AppPage, index: Int, readOnly: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (pageOptionsBody as Any as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(onDismiss, page, index, if (defaults and 8 != 0) false else readOnly, composer, changed and 1)
    }
}
