package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.resolveText

// The studio's learn screen (app/studio/AppScreens: the route "learn") shows this.

/**
 * The outline of the open project's site: its name, then each of its pages in order, with the
 * page's icon, name (its number when it has none) and type, and the number of sub-pages of a
 * Wizard or an EBook; the main page is marked.
 */
@Composable
fun pageSiteOutline() {
    val project = AppState.getConfig()
    val settings = project.appSettings
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(settings.appName.ifEmpty { settings.appId }, style = MaterialTheme.typography.titleLarge)
        if (project.pages.isEmpty()) Text(resolveText("@no_pages"), color = MaterialTheme.colorScheme.secondary)
        project.pages.forEachIndexed { index, page ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AppComponents.specIconOf(app.studio.StudioUi.pageIcon(page.type, page.listingType), 24)
                Column(Modifier.weight(1f)) {
                    Text(page.name.ifEmpty { "$index" } + if (index == settings.mainPage) " (" + resolveText("@main_page") + ")" else "")
                    val parts = if (page.type in listOf("Wizard", "EBook")) " · ${page.pages.size}" else ""
                    Text(page.type + parts, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
