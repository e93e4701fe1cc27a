package app.studio

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import app.ui2.appScope
import app.ui2.AppState
import kotlinx.coroutines.launch

/**
 * The saved projects in the studio's sidebar menu (app/ui2/AppSidebarContent's projects section):
 * a project row for each ([ProjectRow]); a tap makes it the open project and hands its name to the
 * callback.
 */
object ProjectsPanel {
    @Composable
    private fun ProjectRows(onPick: (Any?) -> Unit) {
        val projects = remember { mutableStateListOf<StudioProjectItem>().apply { addAll(AppState.profileStore.items) } }
        // A project made from the menu (the project list's command "new" in AppState.email) is
        // added as the phone's project list adds it.
        if (AppState.email.value == "new") {
            AppState.email.value = ""
            appScope.launch { ProjectsLoader(projects) }
        }
        Column {
            for (project in projects) ProjectRow(project) { name -> onPick(name) }
        }
    }

    private val body: @Composable ((Any?) -> Unit) -> Unit = { onPick -> ProjectRows(onPick) }

    /** The projects with the caller's composer; [onPick] gets the name of the project tapped. */
    @JvmStatic
    fun Content(onPick: (Any?) -> Unit, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(onPick, composer, changed and 1)
    }
}
