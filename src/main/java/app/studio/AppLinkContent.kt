/*
 * Draws one app link entry as an icon, a label, or a row of both, coloured by whether its name
 * equals the selected item in AppState; the row case composes this same function with kinds 0 and
 * 1.
 */
package app.studio

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppType
import app.ui2.AppUtils
import ui.applin.core.contentBox
import ui.applin.core.fillContentBox

// Kind 0 draws the icon, kind 1 the title, any other kind a row of both.
@Composable
fun AppLinkContent(kind: Int, entry: AppType) {
    when (kind) { 0 -> {
      // The selected entry gets the primary colour and every other entry on-primary; kind 1
      // repeats this same test.
      val primaryColor = AppUtils.resolveColorName(if (AppState.getSelectedItem() == entry.name) "primary" else "on-primary")
      // Keeps the logo text before its first colon and appends the colour, so "star:red" becomes
      // "star:" plus the resolved colour name.
      AppUtils.iconLayout(
         entry.logo.split(":")[0] + ":" + primaryColor, 25
      )
  } 1 -> {
    AppComponents.TextLabel(
       title = entry.name,
       titleColor = AppUtils.colorByName(AppUtils.resolveColorName(if (AppState.getSelectedItem() == entry.name) "primary" else "on-primary")),
       modifier = Modifier.padding(end = 20.dp)
    )
  } else -> {
    Row {
      if (entry.logo.isNotEmpty()) {
        contentBox(60) { AppLinkContent(0, entry) }
      }
      fillContentBox(60) { AppLinkContent(1, entry) }
    }
  } }
}
