package studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * The terms to accept (app.ui2.WithdrawContent): a checkbox with [label], [checked], whose changes
 * go to [onCheckedChange], and after it the link that opens the terms ([onLabelClick]).
 */
@Composable
fun TermsCheckbox(label: String, checked: Boolean, onLabelClick: () -> Unit, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, onCheckedChange)
        Text(label, Modifier.weight(1f))
    }
    Text(
        app.ui2.resolveText("@terms_amp_privacy"), Modifier.clickable(onClick = onLabelClick).padding(start = 12.dp, bottom = 6.dp),
        color = MaterialTheme.colorScheme.primary,
    )
}
