package app.studio

import android.annotation.SuppressLint
import android.os.Environment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File
import java.util.Collections
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import app.ui2.AppComponents
import app.ui2.AppScope
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.ItemRelease
import app.ui2.UiState
import ui.applin.core.getActivity

object AppScreens {

    @Composable
    fun projectList(onClick: (StudioProjectItem) -> Unit) {
        val str = remember { mutableStateOf("") }
        val items = remember { mutableStateListOf<StudioProjectItem>() }

        // The command is read during composition and always reset to "", so each command is
        // handled only once.
        val e = AppState.projectCommand.value
        if (e == "new") {
            AppState.projectCommand.value = ""
            if (AppUtils.isNetworkAvailable(getActivity())) {
                // With a network the add runs in AppScope; without one it runs inline during
                // composition.
                AppScope.launch { addProject2(items) }
            } else {
                addProject2(items)
            }
        } else if (e == "del") {
            AppState.projectCommand.value = ""
            // n must be a valid index into items, or removeAt throws.
            val n = AppState.selectedProjectIndex.intValue
            items.removeAt(n)
            saveProjects(items)
        } else {
            AppState.projectCommand.value = ""
        }

        // Runs once when the screen enters composition. A non-empty saved list replaces the
        // current entries, and an empty pref leaves them as they are.
        LaunchedEffect(Unit) {
            val saved = AppComponents.getPref("projects")
            if (saved.isNotEmpty()) {
                items.clear()
                items.addAll(AppUtils.json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), saved))
            }
        }
        items.forEachIndexed { index, it ->
            // each entry keeps its own delete-confirmation state
            val del = remember { mutableStateOf("") }
            // On confirm, the entry at the index from this composition pass is removed and the
            // list is saved again.
            if (del.value == "delete") {
                ActionComposables.confirmDeleteDialog({ del.value = "" }, it.appId, {
                    items.removeAt(index)
                    saveProjects(items)
                })
            }

            // The filter is a case-sensitive substring match, and an empty query shows every
            // project.
            if (str.value.isEmpty() || it.state.app.name.contains(str.value)) {
                var icon = it.state.app.icon
                if (icon.isEmpty()) icon = "bi bi-app-indicator:primary"

                AppComponents.iconListItem(icon, it.state.app.name, 0L, {
                    onClick(it)
                }, {
                    del.value = "delete"
                })
            }
        }
    }

    /**
     * A project whose appId is already listed is not added; an alert is shown instead.
     */
    fun addProject2(items: SnapshotStateList<StudioProjectItem>) {
        val new = AppState.currentProject()
        items.forEach {
            if (new.appId == it.appId) {
                // Every "0" character in the translated text is replaced by the appId.
                AppState.alertMessage.value = AppUtils.translate("@this_appid_0_is_already_in_use").replace("0", AppState.currentProject().appId)
                return
            }
        }

        // reverse, append, reverse back: the new project ends up first
        items.reverse()
        items.add(AppState.currentProject())
        Collections.reverse(items)
        // The list is saved locally before the sync is launched.
        saveProjects(items)
        AppScope.launch { AppState.syncProjects() }
    }

    fun saveProjects(items: SnapshotStateList<StudioProjectItem>) {
        // items.toList() encodes a plain list copy of the state list.
        val json = AppUtils.json.encodeToString(ListSerializer(StudioProjectItem.serializer()), items.toList())
        AppComponents.setPref("projects", json)
    }

    @SuppressLint("AutoboxingStateCreation")
    @Composable
    fun releaseActions(it: ItemRelease) {
        val act = remember { mutableStateOf("") }
        val licences = remember { mutableStateOf("") }

        // Names follow appId-versionName-versionCode, e.g. "a.b", "1.2" and 7 give
        // "a.b-1.2-7.applin". The filesDir copies are read here, and the Downloads paths are
        // passed to saveFileDialog.
        val file2 = File(getActivity().filesDir, "${AppState.uiState().app.appId}-${it.versionName}-${it.versionCode}.applin")
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath, "/${AppState.uiState().app.appId}-${it.versionName}-${it.versionCode}.applin")
        val fileApk2 = File(getActivity().filesDir, "${AppState.uiState().app.appId}-${it.versionName}-${it.versionCode}.apk")
        val fileApk = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath, "/${AppState.uiState().app.appId}-${it.versionName}-${it.versionCode}.apk")

        // An empty act means idle, and each button sets the step to run on the next composition.
        when (act.value) {
            "sel" -> {
                // The download dialog is shown only while the local .applin is missing.
                if (file2.exists().not()) ActionComposables.downloadReleaseDialog(file2.name.replace(".applin", ""), {})
                AppComponents.popup({ act.value = "" }, {
                    Text("${it.versionName} (${it.versionCode})")
                })
            }
            "get" -> {
                AppComponents.popup({ act.value = "" }, {
                    Text("${it.versionName} (${it.versionCode})")
                })
            }
            "preview" -> {
                // act is cleared first so the preview starts only once; the debug pref is set to
                // "1" before it.
                AppComponents.setPref("debug", "1")
                act.value = ""
                if (file2.exists()) ActionComposables.previewRelease(file2)
            }
            "app" -> {
                if (file2.exists()) {
                    r1.n_2.x(file2)
                    AppComponents.saveFileDialog(file.path, { act.value = "" })
                } else act.value = ""
            }
            "apk" -> {
                if (fileApk2.exists()) {
                    r1.n_2.x(fileApk2)
                    AppComponents.saveFileDialog(fileApk.path, { act.value = "" })
                } else act.value = ""
            }
            "merge" -> {
                AppComponents.alertDialog(
                    AppUtils.translate("@merge_to_current_ui"),
                    AppUtils.translate("@do_you_want_to_marge_this_release_to_your_current_ui_project"),
                    AppUtils.translate("@merge"),
                    "error",
                    cancelText = AppUtils.translate("@cancel"),
                    onDismiss = { act.value = "" },
                    onConfirm = { act.value = "merge-done" },
                    icon = ActionComposables.dialogIcon
                )
            }
            "merge-done" -> {
                // act is cleared before the merge so it runs only once. If the .applin file is
                // missing, nothing changes.
                act.value = ""
                if (file2.exists()) {
                    val sta = AppUtils.json.decodeFromString(UiState.serializer(), file2.readContent().toString())
                    AppState.setUiState(sta)
                    // The project is reloaded with the appId of the merged state, not the one
                    // before it.
                    AppState.reloadProject(AppState.uiState().app.appId)
                    ActionComposables.refreshProject()
                    AppUtils.showToast(AppUtils.translate("@this_version_was_successfully_merged"))
                }
            }
            else -> {
            }
        }
        // Tapping the card cancels any pending action.
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable(onClick = {
                act.value = ""
            }),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text("v${it.versionName}  ${it.versionCode}")
                Row {
                    // Status 4 offers only "get". Other statuses send preview and apk to "sel"
                    // while the .applin file is missing.
                    if (it.status == 4) ActionComposables.FButton("get", Modifier.weight(1f, false)) {
                        act.value = "get"
                    }
                    else {
                        ActionComposables.FButton("preview", Modifier.weight(1f, false)) {
                            act.value = if (file2.exists()) "preview" else "sel"
                        }
                        ComposeComposables.Space()
                        ActionComposables.FButton("sel_2", Modifier.weight(1f, false)) {
                            act.value = if (file2.exists()) "apk" else "sel"
                        }
                    }
                }
                Row {
                    ActionComposables.FButton("merge", Modifier.weight(1f, false)) {
                        act.value = "merge"
                    }
                    ComposeComposables.Space()
                    ActionComposables.FButton("download_offline", Modifier.weight(1f, false)) {
                        act.value = "app"
                    }
                }
            }
        }
    }

    @SuppressLint("AutoboxingStateCreation")
    @Composable
    fun releaseScreen() {
        ActionComposables.initScreen(0)
        Box {
            AppState.screenTitle.value = "Release"
            AppState.screenSubtitle.value = AppComponents.getPref("public")
            AppComponents.sectionHeader(90, _id = "${AppState.uiState().app.appId}:releases", type = "Release", changeType = "dynamic-user", enabled = true)

            val modes = remember { mutableStateOf("") }
            if (modes.value == "add") {
                // Adding a release needs sign-in; otherwise the sign-in dialog is shown.
                if (AppState.isSignedIn()) ActionComposables.addReleaseDialog(false, { modes.value = "" })
                else ActionComposables.signInDialog { modes.value = "" }
            }
            AppComponents.floatingBar {
                ActionComposables.FButton("add", Modifier) {
                    modes.value = "add"
                }
            }
        }
    }
}
