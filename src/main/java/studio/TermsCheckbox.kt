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

/**
 * The terms to accept (app.ui2.WithdrawContent): a checkbox, [checked], whose changes go to
 * [onCheckedChange], and [label], a link that opens the terms ([onLabelClick]).
 */
@Composable
fun TermsCheckbox(label: String, checked: Boolean, onLabelClick: () -> Unit, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, onCheckedChange)
        Text(label, Modifier.clickable(onClick = onLabelClick), color = MaterialTheme.colorScheme.primary)
    }
}
