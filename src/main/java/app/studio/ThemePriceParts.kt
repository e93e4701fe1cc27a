package app.studio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.semantics.Role
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.resolveText

// The price editor of a theme (ThemePriceContent) heads its form and switches its calculator with these.

/** The head of a form: the icon of [icon] (a `bi bi-<name>[:<colour>]` spec), centred, over [title] when given. */
@Composable
fun ListItem(icon: String, title: String = "") {
    Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) { AppComponents.specIcon(icon, 40) }
    if (title.isNotEmpty()) Text(resolveText(title), Modifier.fillMaxWidth().padding(bottom = 8.dp))
}

/** [label] (an `@key` in the app's language) with a switch that is on while [checked]; a change goes to [onCheckedChange]. */
@Composable
fun ToggleButton(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(resolveText(label), Modifier.weight(1f))
        Switch(checked, null)
    }
}
