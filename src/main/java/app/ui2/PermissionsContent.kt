/*
 * Compose helpers for a settings screen: a padded text block, a section title and a list of
 * permission rows. PermissionsContent shows a row for each permission whose level is above zero.
 * It ticks hover and focus from that level or from the stored override, and stores "0" for every
 * other permission.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.studio.PermissionRow

@Composable
fun ColumnScope.PaddedText(text: String) {
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        AppText(text)
    }
}

@Composable
fun ColumnScope.PermissionsContent(
    permissions: Map<String, Int>,
    onAction: (String, Int) -> Unit
) {
    Column {
        permissions.forEach { (perm, value) ->
            if (value > 0) {
                // The row title is resolved from "@perm_" followed by the permission name in lower
                // case.
                val title = "@perm_${perm.lowercase()}".resolveText()
                // Check user overrides
                val atHover = value in setOf(2, 3) || readSetting(AppState.keyPrefix() + ":perm:" + perm) in setOf("2", "3")
                // Levels 1 and 2 tick focus, and 2 and 3 tick hover: level 2 ticks both, level 3
                // only hover. Since the override is OR-ed in, it can add a tick but never remove
                // one.
                val atFocus = value in setOf(1, 2) || readSetting(AppState.keyPrefix() + ":perm:" + perm) in setOf("1", "2")
                PermissionRow(
                    title = title,
                    checkedHover = atHover,
                    checkedFocus = atFocus,
                    onCheckedChange = { newValue -> onAction(perm, newValue) }
                )
            } else {
                // Reset the stored level of a disabled permission
                writeSetting(AppState.keyPrefix() + ":perm:" + perm, "0")
            }
        }
    }
}

@Composable
fun ColumnScope.SectionTitle(title: String) {
    AppText(title, fontSize = 20, fontWeight = "bold")
}
