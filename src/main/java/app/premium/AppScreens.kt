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

// The page composables of the studio's routes and samples (Java callers name this file's class
// AppScreensKt).

/**
 * The outline of the open project's site: its pages in order, each with its type and how many
 * elements and sub-pages it holds, the main page marked with a star.
 */
@Composable
fun pageSiteOutline() {
    val config = AppState.getConfig()
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(resolveText(config.app.name.ifEmpty { "@site_outline" }), style = MaterialTheme.typography.titleMedium)
        if (config.pages.isEmpty()) Text(resolveText("@no_pages"), color = MaterialTheme.colorScheme.secondary)
        config.pages.forEachIndexed { index, page ->
            val icon = if (index == config.app.mainPage) "bi bi-star:primary" else "bi bi-file:secondary"
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                AppComponents.specIconOf(icon, 20)
                Text("${index + 1}. ${page.name.ifEmpty { page.type }}")
            }
            Text(
                "${page.type} · ${page.elements.size} · ${page.pages.size}",
                Modifier.padding(start = 32.dp),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
