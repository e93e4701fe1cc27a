package app.studio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppScope
import app.ui2.StringResources
import kotlinx.coroutines.launch
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.AppType
import app.ui2.AppUtils
import app.ui2.ItemRelease
import app.ui2.UiState
import app.ui2.resolveText
import app.ui2.serverUrl
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.applin.core.getActivity

// The studio's release, theme and shop screens (app/studio/AppScreens: showMergeFlow,
// showThemeSettings, showLocaleLayout, releaseActions, the shop editor) call these.

/** The open project's settings, as the shop and ticket screens read `AppState.config.project.key`. */
val MutableState<UiState>.project: AppSettings get() = value.project

/** The open project's listing types, as the shop editor reads `AppState.config.tabs`. */
val MutableState<UiState>.tabs: List<AppType> get() = value.tabs

/** The open project's pages, as the pages screen lists `AppState.config.items`. */
val MutableState<UiState>.items: MutableList<app.ui2.AppPage> get() = value.items

/** The address of the release file [code] ("<app>-<version>-<version code>") on the download server. */
internal fun releaseUrl(code: String): String = serverUrl("https://downloads.example/app/$code.applin")

/**
 * Downloads the release file [code].applin (DownloadTask) into the app's files directory, where
 * the release screens look for it, reporting the share done to [onProgress]; true once it is there.
 */
internal suspend fun downloadRelease(code: String, onProgress: (Float) -> Unit = {}): Boolean = withContext(Dispatchers.IO) {
    val name = "$code.applin"
    var done = false
    DownloadTask(releaseUrl(code), name, onProgress, { done = true }, { done = false }).run()
    val cached = File(getActivity().cacheDir, name)
    if (done) {
        cached.copyTo(File(getActivity().filesDir, name), overwrite = true)
    }
    cached.delete()
    done
}

/**
 * Fetches the release file [code] into the app's files directory once (the merge flow's file
 * when it is not there yet) and then runs [onDone]; nothing is drawn meanwhile.
 */
@Composable
fun fetch(code: String, onDone: () -> Unit) {
    LaunchedEffect(code) {
        downloadRelease(code)
        onDone()
    }
}

/**
 * The actions of [release], as its menu offers them (AppFileActions, kind 0):
 * each sets [action] to the step the merge flow runs next ("app" saves the release file to
 * Downloads, "apk" its APK, "merge" merges it into the open project, "preview" runs it).
 */
@Composable
fun ReleaseActions(release: ItemRelease, action: MutableState<String>) {
    AppFileActions(release, action, 0).invoke(null, androidx.compose.runtime.currentComposer, 0)
}

/** Runs the downloaded release [file] in the app, as ActionComposables.previewRelease does. */
fun handleFilePreview(file: File) = ActionComposables.previewRelease(file)

/** The body of the merge question: the open project whose pages, types and texts a merge replaces. */
val mergeDialogContent: @Composable () -> Unit = {
    val app = AppState.getConfig().appSettings
    Column(Modifier.padding(top = 8.dp)) {
        Text(resolveText("@current_ui"), style = MaterialTheme.typography.labelLarge)
        Text("${app.appName.ifEmpty { app.appId }} ${app.appVersion} (${app.appVersionCode})")
    }
}

/** Keeps the open (merged) project in the saved list under its own app id and opens it again. */
fun reloadProject() = AppState.reloadProject(AppState.getConfig().appSettings.appId)

/**
 * The card of a release: its logo, name, version and version code; the arrow shows or hides its
 * details ([state] "info"), the menu button asks for its actions ([action] "sel").
 */
@Composable
fun ReleaseCard(release: ItemRelease, state: MutableState<String>, action: MutableState<String>) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppComponents.specIconOf(release.appLogo.ifEmpty { "bi bi-google-play" }, 32)
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(release.appName, fontWeight = FontWeight.Bold)
                Text("${release.appVersion} (${release.appVersionCode})", color = MaterialTheme.colorScheme.secondary)
            }
            IconButton(onClick = { state.value = if (state.value == "info") "" else "info" }) {
                Icon(if (state.value == "info") Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null)
            }
            IconButton(onClick = { action.value = "sel" }) { Icon(Icons.Filled.MoreVert, null) }
        }
        if (state.value == "info") {
            if (release.summary.isNotEmpty()) Text(release.summary, Modifier.padding(vertical = 8.dp))
            AppComponents.infoRow(AppUtils.localize("@developer"), release.developer)
            AppComponents.infoRow(AppUtils.localize("@license"), release.license)
            AppComponents.infoRow(AppUtils.localize("@release_type"), release.releaseType)
            AppComponents.infoRow(AppUtils.localize("@release_date"), AppUtils.formatDate(release.date))
        }
    }
}

/** The head of a studio list screen: the name of the items it shows (AppState.selectedItem), over the list's top 90 dp. */
@Composable
fun ScreenHeader() {
    Box(Modifier.fillMaxWidth().height(90.dp).padding(horizontal = 16.dp), contentAlignment = Alignment.CenterStart) {
        Text(resolveText("@" + AppState.getSelectedItem().lowercase()), style = MaterialTheme.typography.titleLarge)
    }
}

/** The form that offers the open project as a theme in the shop (ActionComposables.publishDialog with the type "Theme"). */
@Composable
fun AddThemeDialog(onDismiss: () -> Unit) = ActionComposables.publishDialog("Theme", false, onDismiss)

/**
 * The studio's root in the layout direction showLocaleLayout gives it: the app's screens, as
 * app.root.AppScreen chooses them. [page] is the page it opens on, kept by the caller: page 0
 * shows the welcome screen first, any other page the app's screens.
 */
@Composable
fun StudioRoot(page: MutableIntState) {
    if (page.intValue == 0) Welcome() else app.root.AppScreen()
}

/** The text of a release file (its project's state as JSON), as AppUtils.readSecureFile reads it. */
fun File.readContent(): String = AppUtils.readSecureFile(this)

/** Small layout pieces of the studio's screens. */
object ComposeComposables {
    /** A gap of 8 dp between two buttons of a row. */
    @JvmStatic
    @Composable
    fun Space() {
        androidx.compose.foundation.layout.Spacer(Modifier.padding(4.dp))
    }
}

/**
 * Opens the app [id] (a link "/a/<id>"): its release is loaded (StringResources.release), its file
 * "<app name>-<version>-<version code>" downloaded and run in the app (ActionComposables.previewRelease);
 * an app the server doesn't know is told to the user.
 */
fun openApp(id: String) {
    AppScope.appScope.launch {
        val release = StringResources.release(id)
        // The upload names the release file by the app's name (PublishDialogImpl), as the release page (ReleasePage) fetches it.
        val code = "${release.name}-${release.versionName}-${release.versionCode}"
        if (release.id.isEmpty() || !downloadRelease(code)) {
            AppUtils.setTopBarTitle("@cannot_find_this_application")
            return@launch
        }
        ActionComposables.previewRelease(File(getActivity().filesDir, "$code.applin"))
    }
}
