/*
 * Renders the inside of an item card in one of three layouts chosen by iType, always ending with
 * AppComponents.itemCardTitle for the title, subtitle and caption of iItem. Types 0 and 1 put an
 * icon and a spacer in a Row before the title, and any other value shows the title alone with a
 * colour derived from the item.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * ###################
 * ROUTE ITEM CONTENT2
 * ###################
 */
@Composable
fun routeItemCardContent2(iType: Int, iCol: ColumnScope, iSize: Int, iItem: AppItem)  {
    // Any iType other than 0 or 1, including negative values, falls through to the title-only
    // layout.
    when (iType) {
        0 -> {
            Row(modifier = Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // The icon colour suffix is iItem.color, or "secondary" when the colour is an
                // empty string, and the size is fixed at 32.
                StringResources.icon("bi bi-quote:" + iItem.color.ifEmpty { "secondary" }, 32)
                Spacer(modifier = Modifier.width(8.dp))
                AppComponents.itemCardTitle(iItem.title, StringResources.colorByName(iItem.color, MaterialTheme.colorScheme.secondary), iItem.subtitle, iItem.caption, modifier = Modifier.fillMaxWidth(), size = iSize)
            }
        }
        1 -> {
            // Unlike type 0, this layout takes the icon and its size from the item and fills the
            // whole available size rather than only the width.
            Row(modifier = Modifier.fillMaxSize().padding(2.dp), verticalAlignment = Alignment.CenterVertically) {
                StringResources.icon(iItem.icon, iItem.iconSize)
                Spacer(modifier = Modifier.width(16.dp))
                AppComponents.itemCardTitle(iItem.title, StringResources.colorByName(iItem.color, MaterialTheme.colorScheme.secondary), iItem.subtitle, iItem.caption, modifier = Modifier, size = iSize)
            }
        }
        else -> {
            // The fallback colour is looked up from the item's text after converting it from HTML,
            // and iItem.color takes precedence when colorByName resolves it.
            AppComponents.itemCardTitle(iItem.title, StringResources.colorByName(iItem.color, StringResources.colorByName(StringResources.htmlToAnnotated(iItem.text))), iItem.subtitle, iItem.caption, size = iSize)
        }
    }
}
