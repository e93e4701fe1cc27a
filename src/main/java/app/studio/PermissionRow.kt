package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.resolveText

/**
 * A permission of the build options (app/ui2/PermissionsContent): its [title] over two boxes, the
 * focus box (the APK declares the permission) and the hover box (the app asks for it when it
 * starts). A tick or a clear hands the new level to [onCheckedChange], in PermissionsContent's
 * levels: 2 both boxes, 3 only the hover box, 1 only the focus box, 0 none.
 */
@Composable
fun PermissionRow(title: String, checkedHover: Boolean, checkedFocus: Boolean, onCheckedChange: (Int) -> Unit) {
    fun level(hover: Boolean, focus: Boolean) = when {
        hover && focus -> 2
        hover -> 3
        focus -> 1
        else -> 0
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A tap on a box's label ticks or clears it as well.
            Row(Modifier.clickable { onCheckedChange(level(checkedHover, !checkedFocus)) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checkedFocus, { onCheckedChange(level(checkedHover, it)) })
                Text(resolveText("@perm_declare"))
            }
            Row(Modifier.clickable { onCheckedChange(level(!checkedHover, checkedFocus)) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checkedHover, { onCheckedChange(level(it, checkedFocus)) })
                Text(resolveText("@perm_ask"))
            }
        }
    }
}
