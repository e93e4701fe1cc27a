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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppPage
import app.ui2.AppScope
import kotlinx.coroutines.launch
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
     * at the end): ClearItemCoroutine removes it and shows the loading page, so
     * the page is drawn again without it; the project is saved.
     */
    @JvmStatic
    fun refresh(page: Int, count: Int) {
        AppScope.appScope.launch {
            ClearItemCoroutine(page, count - 1).run()
            saveOpenProject()
        }
    }

    // The pages manager: the design menu's page list (app/ui2/AppSidebarContent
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
     * The large-screen menu's page selection (AppSidebarContent renderContent, while a page's
     * options are open): page [index] is shown in the workspace ([screen]) and selected, and the
     * layout's command, search and title ([command], [search], [keyword]) are cleared, as a tap on
     * a page (OpenPageAction) does.
     */
    @JvmStatic
    fun selectPage(
        index: Int,
        screen: androidx.compose.runtime.MutableIntState,
        command: androidx.compose.runtime.MutableState<Any?>,
        search: androidx.compose.runtime.MutableState<Any?>,
        keyword: androidx.compose.runtime.MutableState<Any?>,
    ) = app.ui2.OpenPageAction(index, screen, command, search, keyword).invoke()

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
                val openPage = AppState.getPageCount()
                changePages(if (mainPage > index) mainPage - 1 else if (mainPage == index) 0 else mainPage) { pages -> pages.removeAt(index) }
                if (openPage > index) AppState.setPageCount(openPage - 1) else if (openPage == index) AppState.setPageCount(-1)
                if (AppState.getPageCount() >= AppState.getConfig().pages.size) AppState.setPageCount(-1)
            }
        }
    }

    /**
     * The page menu of page [index] in a dialog: the menu column EditToolbar kind 1
     * (edit page, the page's JSON editor unless the page is built in, set as main page, duplicate
     * page, hide or show page, delete page unless [readOnly]). An entry (PageMenuAction) puts its
     * mode into the menu's state; the dialog then closes ([onDismiss]) and carries it out on the
     * page ([pageMenuAction], or [onJson] for the JSON editor), then [onChange].
     */
    @Composable
    fun PageOptionsDialog(onDismiss: () -> Unit, page: AppPage, index: Int, readOnly: Boolean = false, onChange: () -> Unit = {}, onJson: () -> Unit = {}) {
        val modeState = remember(index) { mutableStateOf<Any?>(null) }
        val mode = modeState.value
        LaunchedEffect(mode) {
            val kind = PageMenuAction.kindOf(mode)
            if (kind < 0) return@LaunchedEffect
            modeState.value = null
            onDismiss()
            if (kind == 5) onJson() else pageMenuAction(kind, index)
            onChange()
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(page.name.ifEmpty { page.type }) },
            text = {
                Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                    val menu = remember(index, page, readOnly) { app.ui2.EditToolbar(index, page, readOnly, modeState) }
                    menu.invoke(null, currentComposer, 0)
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
        // The page's JSON editor: the page as JSON, saved into the project when it parses.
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
     * The templates of the create-page flow (AppSidebarContent invokePage3), each a card of an icon
     * spec and a label (drawn by ListActions kind 3), at the places that flow gives them: 4 copies a page of the project (the saved pages
     * list), 16 takes a page of another project (TemplateScreen); the others are page types, a new
     * empty page of that type. The main page is no template: any page is made the main one from
     * its menu.
     */
    @JvmField
    val createPageTemplates: List<StudioCard> =
        (pageTypes.subList(1, 5).map { StudioCard(pageIcon(it), it) } + StudioCard("bi bi-clipboard", "@duplicate_page") +
            pageTypes.subList(5, pageTypes.size).map { StudioCard(pageIcon(it), it) } + StudioCard("bi bi-folder2-open", "@projects"))

    /**
     * The create-page flow (AppSidebarContent switchId 3, invokePage3) in a page of its own: the
     * templates (or, after "@duplicate_page", the project's pages) and "@create_page", which adds
     * the chosen page (a new one of the chosen type, or a copy of the chosen page) and closes
     * ([onDismiss], then [onChange]).
     */
    @Composable
    fun CreatePageDialog(onDismiss: () -> Unit, onChange: () -> Unit = {}) {
        val fromSaved = remember { mutableStateOf<Any?>(false) }
        val step = remember { mutableIntStateOf(-1) }
        val page = remember { mutableIntStateOf(-1) }
        // What CreatePageAction asks for: a page of the project to copy, or -1 for the chosen template.
        val request = remember { mutableStateOf<Any?>(null) }
        val close = { onDismiss(); onChange() }
        LaunchedEffect(request.value) {
            val asked = request.value as Int? ?: return@LaunchedEffect
            request.value = null
            val pages = AppState.getConfig().pages
            if (asked >= 0) {
                if (asked in pages.indices) changePages { it.add(copyOf(pages[asked])) }
            } else {
                createPageTemplates.getOrNull(step.intValue)?.let { createPage(it.name, "") }
            }
            close()
        }
        app.ui2.StudioPageFrame("@add_a_new_page", onDismiss) {
            // The flow's lists are lazy: they get a bounded height in this scrolled page.
            androidx.compose.foundation.layout.Box(Modifier.heightIn(max = 4000.dp)) {
                val content = remember {
                    app.ui2.AppSidebarContent(createPageTemplates, AppState.getConfig().pages, close, fromSaved, step, page, request)
                }
                androidx.compose.runtime.internal.rememberComposableLambda(-1, true, content)
                    .invoke(null, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    // The create-page flow's headers (AppSidebarContent invokePage3, in its visibility boxes).

    private val createPageHeaderBody: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        app.chat.ScreenContentLambda(13)(this)
    }

    /** The create-page flow's header, "add a new page", bold at 20 sp: app/chat/ScreenContentLambda kind 13. */
    @JvmField
    val createPageHeader: androidx.compose.runtime.internal.ComposableLambda =
        createPageHeaderBody as Any as androidx.compose.runtime.internal.ComposableLambda

    private val createPageSubheaderBody: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        app.chat.ScreenContentLambda(25)(this)
    }

    /** The create-page flow's subheader, "choose your page" at 16 sp: ScreenContentLambda kind 25. */
    @JvmField
    val createPageSubheader: androidx.compose.runtime.internal.ComposableLambda =
        createPageSubheaderBody as Any as androidx.compose.runtime.internal.ComposableLambda

    @Composable
    private fun TemplateScreenImpl(projectKey: String, onDismiss: () -> Unit) {
        app.ui2.StudioPageFrame("@projects", onDismiss) {
            val others = AppState.profileStore.items.filter { it.id != projectKey }
            for (project in others) {
                Text(project.config.appSettings.appName.ifEmpty { project.id }, style = MaterialTheme.typography.titleSmall)
                project.config.pages.forEachIndexed { index, page ->
                    val shownName: Any = if (page.name.isEmpty()) index else page.name
                    AppComponents.MenuItem(pageIcon(page.type, page.listingType), resolveText("@pageaa") + " $index ($shownName)") {
                        changePages { it.add(copyOf(page)) }
                        onDismiss()
                    }
                }
            }
            if (others.all { it.config.pages.isEmpty() }) Text(resolveText("@no_pages"))
        }
    }

    private val templateScreenBody: @Composable (String, () -> Unit) -> Unit = { key, dismiss -> TemplateScreenImpl(key, dismiss) }

    /**
     * The create-page flow's template screen (its template 16), with the caller's composer: the
     * pages of the other saved projects than [projectKey], under each project's name; a tap adds a
     * copy of that page to the open project and leaves ([onDismiss]), as back does.
     */
    @JvmStatic
    fun TemplateScreen(changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, projectKey: String, onDismiss: () -> Unit) {
        (templateScreenBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(projectKey, onDismiss, composer, 0)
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
