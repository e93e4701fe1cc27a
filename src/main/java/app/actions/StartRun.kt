package app.actions

import app.ui2.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The large-screen layout's run (StudioSidebarContent's "run" command, which has selected the page
 * and marked the run): the open project is shown as the built app shows it ("Compose", on the
 * selected page), as the design tab's play button does on a phone.
 */
suspend fun startRun() = withContext(Dispatchers.Main) {
    AppState.title.value = "Compose"
}
