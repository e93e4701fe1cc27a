package app.studio

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui2.AppComponents
import app.ui2.AppState

/**
 * The saved projects in the studio's sidebar menu (app/ui2/AppSidebarContent's projects section):
 * a menu row for each, its logo and name (its app id when it has none); a tap hands the project
 * to the callback.
 */
object ProjectsPanel {
    @Composable
    private fun ProjectRows(onPick: (Any?) -> Unit) {
        Column {
            for (project in AppState.profileStore.items) {
                val settings = project.config.appSettings
                AppComponents.MenuItem(settings.icon.ifEmpty { "bi bi-app" }, settings.appName.ifEmpty { project.appId }) { onPick(project) }
            }
        }
    }

    private val body: @Composable ((Any?) -> Unit) -> Unit = { onPick -> ProjectRows(onPick) }

    /** The projects with the caller's composer; [onPick] gets the project tapped. */
    @JvmStatic
    fun Content(onPick: (Any?) -> Unit, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(onPick, composer, changed and 1)
    }
}
