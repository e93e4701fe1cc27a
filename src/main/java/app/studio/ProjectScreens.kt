package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coroutines.themeOptions
import app.ui2.AppComponents
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.PrefsStore
import app.ui2.UiState
import app.ui2.appScope
import app.ui2.json
import app.ui2.postWithDefaultToken
import app.ui2.resolveText
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import app.ui2.SelectAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlin.jvm.internal.Ref

// The project screens of the studio's hub (AppScreens.showProjects, showProjectSearch and
// showProjectList): the project card, the list's menu and its dialogs, and the loaders that fill
// the lists from the saved projects (the pref "projects", newest first).

/** Writes [projects] as the saved project list. */
internal fun saveProjectList(projects: List<StudioProjectItem>) =
    PrefsStore.setPref("projects", json.encodeToString(ListSerializer(StudioProjectItem.serializer()), projects))

/**
 * Opens [project] in the studio as a tap on its row does: SelectAction makes it the project shown and
 * edited (AppState.config and its package), keeps its place in the saved list as the selection the
 * next start restores, and hands its name on to [openWorkspace].
 */
internal fun openProject(project: StudioProjectItem) {
    val index = AppState.profileStore.items.indexOfFirst { it.id == project.id }.coerceAtLeast(0)
    SelectAction(index, project) { name: Any? -> openWorkspace(name as String) }.invoke()
}

/**
 * The open project's workspace under the studio name [name] (StudioResetJob kind 0): the name in
 * [title] and as the summary, no page selected ([page] -1), [search] and [command] cleared, the
 * editor reset, and the project screen ("Studio.Manage") shown. The large-screen layout hands its
 * own states (its toolbar's title, the selected page, the project search and its command); the
 * phone's project lists have none of these, so theirs are fresh ones.
 */
internal fun openWorkspace(
    name: String,
    title: MutableState<*> = mutableStateOf(""),
    page: MutableIntState = mutableIntStateOf(-1),
    search: MutableState<*> = mutableStateOf(""),
    command: MutableState<*> = mutableStateOf(""),
) {
    // The job never suspends: started undispatched, it has run when launch returns.
    @Suppress("UNCHECKED_CAST")
    val job = StudioResetJob(name, title, page, search, command, null, 0) as suspend CoroutineScope.() -> Unit
    appScope.launch(start = CoroutineStart.UNDISPATCHED, block = job)
}

/**
 * Writes the open project (AppState.config) back into the saved list, at the place it was opened
 * from (AppState.sortOrder), so what an editor changed is there after the next start.
 */
internal fun saveOpenProject() {
    val projects = AppState.profileStore.items.toMutableList()
    val index = (AppState.sortOrder.value as Number).toInt()
    if (index in projects.indices) {
        projects[index] = projects[index].copy(ui = AppState.getConfig())
        saveProjectList(projects)
    }
}

/**
 * A project of the list ([ProjectRow]): a tap opens it in the studio ([openWorkspace]) and then runs
 * [onClick]; a long press asks first, then hands the project's place in the saved list to the
 * list's "del" command (AppState.pendingCount, AppState.email).
 */
@Composable
fun ProjectCard(project: StudioProjectItem, onClick: () -> Unit) {
    val command = remember { mutableStateOf<Any?>("") }
    if (command.value == "delete") {
        ActionComposables.confirmDeleteDialog({ command.value = "" }, project.appId) {
            AppState.pendingCount.intValue = AppState.profileStore.items.indexOfFirst { it.id == project.id }
            if (AppState.pendingCount.intValue >= 0) AppState.email.value = "del"
        }
    }
    ProjectRow(project, command) { name ->
        openWorkspace(name)
        onClick()
    }
}

/**
 * ItemContentLambda's project row for [project] (its logo, name and summary): a tap makes it the
 * open project (SelectAction) and hands its name to [onOpen]; a long press puts "delete" in [command].
 */
@Composable
internal fun ProjectRow(project: StudioProjectItem, command: MutableState<Any?> = remember { mutableStateOf("") }, onOpen: (String) -> Unit) {
    val index = AppState.profileStore.items.indexOfFirst { it.id == project.id }
    remember(index, project, command, onOpen) { ItemContentLambda(index, 2, command, project, onOpen) }.invoke(Unit)
}

/** The icons a project row falls back on. */
object StudioIcons {
    /** A project without a logo image. */
    const val appPlaceholder = "bi bi-app-indicator:primary"
}

/** A project row's summary colour (ItemContentLambda): the theme's text colour. */
internal val ColorScheme.text: Color get() = onSurface

/** A row's click and long press, handed as action classes (raw Function0). */
internal fun Modifier.combinedClickable(onLongClick: Function0<*>, onClick: Function0<*>): Modifier =
    combinedClickable(onLongClick = { onLongClick() }, onClick = { onClick() })

/** A card's click, handed as an action class (raw Function0). */
internal fun Modifier.clickable(onClick: Function0<*>): Modifier = clickable { onClick() }

/** The entries of the project list's menu: a new project and the app's theme; each puts its request in [request]. */
@Composable
fun ProjectMenuItems(request: MutableState<String>) {
    DropdownMenuItem(
        text = { Text(resolveText(if (AppState.isWebapp()) "@webapp_new" else "@new_project")) },
        leadingIcon = { AppComponents.specIconOf("bi bi-plus-lg:primary", 24) },
        onClick = { request.value = "new" }
    )
    DropdownMenuItem(
        text = { Text(resolveText("@theme")) },
        leadingIcon = { AppComponents.specIconOf("bi bi-palette:primary", 24) },
        onClick = { request.value = "theme" }
    )
}

/**
 * The new-project wizard: the page app/studio/CreateProjectContent (mode 1), its
 * template cards and then the project's name, app id and, for a web app or a shop, its web site.
 * Its create button puts "create" in the wizard's action state; then the project is checked: an
 * empty name or app id, an app id that a saved project already has, or one that the studio's
 * server holds for another user (item-app-check, ItemAppCheckCoroutine and its CallbackHolder) is
 * refused with the note in AppState.errorMessage, shown over the page. A project that passes goes
 * to the project list's "new" command (AppState.cardInfo, AppState.email), which lists it and
 * registers its app id (item-app-new); then [onDone] runs.
 */
@Composable
internal fun ColumnScope.NewProjectWizard(onDone: () -> Unit) {
    val screen = remember { mutableIntStateOf(-1) }
    val name = remember { mutableStateOf("") }
    val id = remember { mutableStateOf("") }
    val site = remember { mutableStateOf("") }
    val action = remember { mutableStateOf("") }
    val page = remember { CreateProjectContent(screen, name, id, site, action) }
    // The web app card (1) goes on in the web-app wizard, which asks the same name, app id and web
    // site (its step 2) and then the web app's details, logo, plan and build: the studio reaches
    // the wizard this way, since the "new" route opens it only in the web-app builder (premium).
    if (screen.intValue == 1) {
        NewWebAppWizard(onDone)
        return
    }
    // The install-a-theme card (7; CreateProjectContent leaves out the project form for it)
    // opens the theme shop (the route "shop.theme"), where a theme is installed into a project.
    if (screen.intValue == 7) {
        AppScreens.Screens.openWebPage("shop.theme", "@install_theme") { screen.intValue = -1 }
    }
    LaunchedEffect(Unit) { AppState.errorMessage.value = "" }
    val note = AppState.errorMessage.value
    if (note.isNotEmpty()) Text(note, Modifier.padding(horizontal = 32.dp), color = MaterialTheme.colorScheme.error)
    androidx.compose.runtime.internal.rememberComposableLambda(-1517170391, true, page)
        .invoke(this, androidx.compose.runtime.currentComposer, 1)
    LaunchedEffect(action.value) {
        if (action.value != "create") return@LaunchedEffect
        // The action is cleared when the checks are done: clearing it at once would end this
        // effect (its key changes) while the app id check still waits for the server.
        try {
            createProject(screen.intValue, name.value.trim(), id.value.trim(), site.value.trim(), onDone)
        } finally {
            action.value = ""
        }
    }
}

/**
 * The checks of a new project's [appName] and [appId] (both filled in, the id not yet saved), which
 * the template wizard and the web-app wizard share; a refusal is left in AppState.errorMessage.
 */
internal fun newProjectAccepted(appName: String, appId: String): Boolean {
    AppState.errorMessage.value = ""
    AppState.errorMessage.value = when {
        appName.isEmpty() || appId.isEmpty() -> AppUtils.lookupString("@fill_all_fields")
        AppState.profileStore.items.any { it.appId == appId } -> AppUtils.lookupString("@this_appid_0_is_already_in_use").replace("0", appId)
        else -> return true
    }
    return false
}

/** The checks and the making of [NewProjectWizard]'s project; [template] is the chosen template card. */
private suspend fun kotlinx.coroutines.CoroutineScope.createProject(template: Int, appName: String, appId: String, site: String, onDone: () -> Unit) {
    if (!newProjectAccepted(appName, appId)) return
    // Only a web app (1) and a shop (5) ask for a web site.
    val website = if (template == 1 || template == 5) site else ""
    AppState.cardInfo.value = StudioProjectItem(appId, UiState(AppSettings(appId = appId, appName = appName, webSite = website)))
    val free = Ref.ObjectRef<Any?>()
    ItemAppCheckCoroutine(free, 0).invoke(this)
    // Without an answer (no network) the project is made all the same; a "0" answer has put its
    // note in AppState.errorMessage.
    if (free.element != false) {
        AppState.email.value = "new"
        onDone()
    }
}

/** The new-project dialog of the project list: the new-project (or, in the web-app builder, web-app) page; it closes through [onDismiss]. */
@Composable
fun NewProjectDialog(onDismiss: () -> Unit) {
    if (AppState.isWebapp()) AppScreens.Screens.NewWebAppScreen(onDismiss) else AppScreens.Screens.NewProjectScreen(onDismiss)
}

/** For a user without a licence, in place of the new-project dialog: premium is needed for more projects. */
@Composable
fun UpgradeDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(resolveText("@premium")) },
        text = { Text(resolveText("@upgrade_text")) },
        confirmButton = { TextButton(onDismiss) { Text(resolveText("@close")) } },
    )
}

/** The app's theme as a dialog: system, light or dark (themeOptions); a choice closes it through [onDismiss]. */
@Composable
fun ThemeDialog(onDismiss: () -> Unit) {
    val options = remember(onDismiss) { themeOptions(onDismiss) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(resolveText("@theme")) },
        text = { Column { options() } },
        confirmButton = { TextButton(onDismiss) { Text(resolveText("@close")) } },
    )
}



/** What the project list shows while it has no project: a note and how to make one. */
val emptyProjectsContent: @Composable ColumnScope.() -> Unit = {
    AppComponents.specIconOf("bi bi-folder:secondary", 64)
    Text(resolveText("@no_projects"), style = MaterialTheme.typography.titleMedium)
    Text(resolveText("@no_projects_hint"), color = MaterialTheme.colorScheme.secondary)
}

/** What the project search shows while there is no project to search. */
val emptySearchContent: @Composable ColumnScope.() -> Unit = {
    AppComponents.specIconOf("bi bi-search:secondary", 64)
    Text(resolveText("@no_projects"), style = MaterialTheme.typography.titleMedium)
}

/**
 * Keeps [state] (the projects a list shows) in step with the saved projects while the list is on
 * screen, so a project added or deleted elsewhere shows there too.
 */
suspend fun PreloadStatusUpdater(state: MutableState<List<StudioProjectItem>>) {
    while (true) {
        val saved = AppState.profileStore.items
        if (saved != state.value) state.value = saved
        delay(500L)
    }
}

/** Fills [list] with the saved projects when it is empty (ProjectsLoader). */
suspend fun loadProjects(list: SnapshotStateList<StudioProjectItem>) {
    val ref = Ref.ObjectRef<MutableList<StudioProjectItem>>()
    ref.element = list
    ProjectsLoader(0, ref).load()
}

/**
 * The "new" command while online: the project in AppState.cardInfo is registered with the studio's
 * server under the user's key and put first in [list], which is saved; an app id that the list
 * already holds is refused with the note in AppState.errorMessage.
 */
suspend fun ProjectsLoader(list: SnapshotStateList<StudioProjectItem>) {
    loadProjects(list)
    val project = AppState.currentProject()
    if (list.any { it.id == project.id }) {
        AppState.errorMessage.value = AppUtils.lookupString("@this_appid_0_is_already_in_use").replace("0", project.id)
        return
    }
    list.add(0, project)
    saveProjectList(list.toList())
    AppUtils.onProjectsChanged()
    postWithDefaultToken(
        "https://studio.example/api/v1/item-app-new",
        mapOf("app" to project.appId, "key" to PrefsStore.getPref("public"))
    )
}

/**
 * The language of the app as a list of choices: English or Persian (laid out right to left); a
 * choice is kept in the pref "locale", which the app applies at each start, and runs [onPicked].
 */
@Composable
internal fun LanguageChoices(onPicked: () -> Unit) {
    Column {
        for ((code, label) in listOf("en" to "English", "fa" to "فارسی")) {
            val chosen = AppState.getFontFamily() == code
            AppComponents.selectableItem(label, chosen) {
                AppState.fontFamily.value = code
                PrefsStore.setPref("locale", code)
                onPicked()
            }
        }
    }
}

/** The saved projects to run in the viewer: a tap opens the project and shows it as its app does. */
@Composable
internal fun ProjectViewerList() {
    val projects = remember { AppState.profileStore.items }
    if (projects.isEmpty()) Text(resolveText("@no_projects"), color = MaterialTheme.colorScheme.secondary)
    for (project in projects) {
        AppComponents.MenuItem(project.state.app.icon.ifEmpty { "bi bi-play:primary" }, project.state.app.name.ifEmpty { project.id }) {
            openProject(project)
            AppUtils.initAndRoute(false)
        }
    }
}


