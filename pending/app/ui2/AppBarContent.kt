/*
 * Draws one entry for an AppTypeCategory, chosen by caseId: 0 draws its icon, 1 draws its name,
 * and any other value lays both out in a row by composing new instances with cases 0 and 1. The
 * icon and the name are tinted on-primary when the item's name equals AppState's selected name,
 * and secondary otherwise.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.applin.core.LabelSlot
import ui.applin.core.LogoSlot

class AppBarContent(
    private val item: AppTypeCategory,
    private val caseId: Int
) {
    @Composable
    operator fun invoke() {
        val secondaryText = "secondary"
        when (caseId) {
            0 -> {
                // Only the part of logo before the first colon is kept, and a logo with no colon
                // is used whole; logo "home:x" on the selected item gives the key
                // "home:on-primary".
                val key = item.logo.split(":")[0]
                val active = AppState.selectedName() == item.name
                StringResources.icon(25, 48, currentComposer, "$key:${if (active) "on-primary" else secondaryText}")
            }
            1 -> {
                // With no logo slot beside it, the label takes 20 dp of start padding; the end
                // padding is always 20 dp.
                val padStart = if (item.logo.isEmpty()) 20f else 0f
                val padEnd = 20f
                AppComponents.text(
                    item.name,
                    StringResources.color(
                        if (AppState.selectedName() == item.name) "on-primary" else secondaryText,
                        0L,
                        currentComposer,
                        2
                    ),
                    0,
                    null,
                    0,
                    Modifier.padding(start = padStart.dp, end = padEnd.dp),
                    0,
                    0,
                    currentComposer,
                    0,
                    220
                )
            }
            else -> {
                Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                    // the logo slot is shown only when a logo is set; the title is always shown
                    if (item.logo.isNotEmpty()) {
                        LogoSlot(60) {
                            AppBarContent(item, 0)()
                        }
                    }
                    LabelSlot(60) {
                        AppBarContent(item, 1)()
                    }
                }
            }
        }
    }
}
