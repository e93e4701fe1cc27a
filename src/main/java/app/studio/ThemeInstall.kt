package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.ItemRelease
import app.ui2.PrefsStore
import app.ui2.Profile
import app.ui2.UiState
import app.ui2.json
import app.ui2.resolveText
import app.ui2.themePrice
import app.coroutines.SyncTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.applin.core.getActivity
import java.io.File

// The theme shop's themes and the five-step install of one into a project,
// the wizard whose pages are ThemeInstallContent (details, a new project, a saved
// project, the parts, the install). The composable here holds the wizard's states and acts on its
// action state. The install is SyncTask kind 7,
// which copies the chosen parts of the theme's project into the chosen one; app/coroutines/StudioActions
// mode 19 keeps the theme's token for the project.

/**
 * A theme of the shop ([AppScreens.Dynamic]): its logo, name, what it is about (or the app [publisher]
 * that published it) and its price; a tap opens its install wizard, whose closing runs [onClose].
 */
@Composable
internal fun ThemeShopRow(publisher: String, theme: ItemRelease, onClose: (() -> Unit)? = null) {
    var open by remember { mutableStateOf(false) }
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { open = true }) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            AppComponents.specIconOf(theme.icon.ifEmpty { "bi bi-paint-bucket:primary" }, 50)
            Column(Modifier.weight(1f).padding(start = 16.dp)) {
                Text(theme.name, fontWeight = FontWeight.Bold)
                Text(theme.summary.ifEmpty { publisher }, color = MaterialTheme.colorScheme.secondary)
            }
            val price = themePrice(theme)
            Text(if (price == 0f) resolveText("@free") else if (AppUtils.isUsd()) AppUtils.formatUsd(price) else AppUtils.formatIrt(price))
        }
    }
    val close = { open = false; onClose?.invoke(); Unit }
    if (open) app.ui2.StudioPageFrame("@install_theme", close, scroll = true) { ThemeInstallWizard(publisher, theme, close) }
}

/**
 * The install wizard of [theme] (published by the app [publisher]) as ThemeInstallContent draws it,
 * step by step; its action state takes the pages' requests: "preview" (the theme's details),
 * "next" (a new project from step 2), "step3.next" (the project chosen in step 3), true (the parts chosen in step 4), "step5.extract" (the
 * install button), and "step5.finish" once installed. [onClose] closes it.
 */
@Composable
internal fun ColumnScope.ThemeInstallWizard(publisher: String, theme: ItemRelease, onClose: () -> Unit) {
    val step = remember { mutableIntStateOf(1) }
    val tab = remember { mutableStateOf<Any?>("info") }
    val action = remember { mutableStateOf<Any?>("") }
    val name = remember { mutableStateOf<Any?>("") }
    val id = remember { mutableStateOf<Any?>("") }
    val site = remember { mutableStateOf<Any?>("") }
    val project = remember { mutableStateOf<Any?>("") }
    val appNav = remember { mutableStateOf<Any?>(true) }
    val pages = remember { mutableStateOf<Any?>(true) }
    val locales = remember { mutableStateOf<Any?>(true) }
    val types = remember { mutableStateOf<Any?>(true) }
    val content = remember {
        ThemeInstallContent(step, theme, publisher, "", tab, action, name, id, site, project, appNav, pages, locales, types) { onClose(); kotlin.Unit }
    }
    LaunchedEffect(Unit) { AppState.errorMessage.value = "" }
    // The project step (AppScreenContent mode 2) offers the first saved project until the user picks another.
    LaunchedEffect(step.intValue) {
        if (step.intValue == 3 && (project.value as String).isEmpty()) project.value = AppState.profileStore.items.firstOrNull()?.id ?: ""
    }
    val note = AppState.errorMessage.value
    if (note.isNotEmpty()) Text(note, Modifier.padding(horizontal = 32.dp), color = MaterialTheme.colorScheme.error)
    androidx.compose.runtime.internal.rememberComposableLambda(-1417370391, true, content)
        .invoke(this, androidx.compose.runtime.currentComposer, 1)
    LaunchedEffect(action.value) {
        when (action.value) {
            "preview" -> {
                action.value = ""
                val file = themeFile(theme)
                if (file.isFile) ActionComposables.previewRelease(file) else AppState.errorMessage.value = resolveText("@theme_file_missing")
            }
            "next" -> {
                action.value = ""
                val appName = (name.value as String).trim()
                val appId = (id.value as String).trim()
                if (!newProjectAccepted(appName, appId)) return@LaunchedEffect
                val website = (site.value as String).trim()
                saveProjectList(AppState.profileStore.items + StudioProjectItem(appId, UiState(AppSettings(appId = appId, appName = appName, webSite = website))))
                AppUtils.onProjectsChanged()
                project.value = appId
                step.intValue = 4
            }
            "step3.next" -> {
                // The project step's Next (AppScreenContent mode 2) goes on once a project is chosen.
                action.value = ""
                if ((project.value as String).isNotEmpty()) step.intValue = 4
            }
            true -> {
                // An installed theme (its token kept for the project) is not installed again.
                action.value = if (isThemeInstalled(project.value as String, theme)) "step5.finish" else ""
                step.intValue = 5
            }
            "step5.extract" -> {
                AppState.errorMessage.value = ""
                try {
                    installTheme(theme, project.value as String, appNav, pages, locales, types, action)
                } catch (e: Exception) {
                    AppState.errorMessage.value = e.message ?: e.toString()
                    action.value = ""
                }
            }
        }
    }
}

/** The file the theme builder kept [theme]'s project in: "<name>-<version>-<version code>.applin". */
internal fun themeFile(theme: ItemRelease): File =
    File(getActivity().filesDir, "${theme.name}-${theme.versionName}-${theme.versionCode}.applin")

/** Whether [theme] is installed in the project [projectId]: StudioActions mode 19 kept a token under "<project>:theme-token:<theme name>". */
fun isThemeInstalled(projectId: String, theme: ItemRelease): Boolean = PrefsStore.getPref(projectId + ":theme-token:" + theme.name).isNotEmpty()

/**
 * Installs [theme] into the saved project [projectId]: a paid theme is paid from the wallet first,
 * and StudioActions mode 19 keeps the theme's token for the project; then SyncTask
 * kind 7 copies the chosen parts of the theme's project into it (AppState.profile()), pausing between
 * steps: its pages ([pages]; its listing pages only with [types]), its bottom bar ([appNav]), its
 * listing types ([types]) and its strings ([locales]); it locks the theme's pages and the project as
 * the theme's, saves the project and sets [step] to "step5.finish".
 */
suspend fun installTheme(
    theme: ItemRelease, projectId: String, appNav: MutableState<Any?>, pages: MutableState<Any?>, locales: MutableState<Any?>,
    types: MutableState<Any?>, step: MutableState<Any?>,
) {
    val file = themeFile(theme)
    if (!file.isFile) throw IllegalStateException(resolveText("@theme_file_missing"))
    val backup = withContext(Dispatchers.IO) { json.decodeFromString(UiState.serializer(), file.readText()) }
    val target = AppState.profileStore.items.firstOrNull { it.id == projectId } ?: throw IllegalStateException(resolveText("@select_a_project_to_install_the_theme"))
    val price = themePrice(theme)
    if (price > 0f) AppComponents.requestPayment("ui.applin", price, mapOf("@product_name" to theme.name))
    // Before the copy, whose last step ("step5.finish") ends the wizard's effect that runs this.
    app.coroutines.StudioActions(theme.name, theme, mutableStateOf<Any?>(projectId), 19).invoke(null)
    // The parts go into AppState.profile(), the chosen project while they do.
    AppState.installTarget = target.ui
    try {
        SyncTask(Profile(backup), types, pages, appNav, locales, step).run(null)
    } finally {
        AppState.installTarget = null
    }
    AppUtils.onProjectsChanged()
}
