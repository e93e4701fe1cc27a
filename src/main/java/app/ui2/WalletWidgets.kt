package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The pieces of the withdraw form (app.ui2.WithdrawContent), which calls them from
// this package.

/** The text of an `@key` in the app's language ([resolveText]). */
fun translate(text: String): String = resolveText(text)

/** Whether the app pays through another market than Tether (a bank card, not a crypto address). */
fun isNotTether(): Boolean = StringResources.isNotTether()

/** This amount in the currency of the app's market ([AppUtils.formatAmount]). */
fun Float.formatAmount(): String = AppUtils.formatAmount(this)

/** A row of [label] (in [labelModifier]) and, after it, [value] in bold (in [valueModifier]). */
@Composable
fun InfoRow(label: String, value: String, modifier: Modifier = Modifier, labelModifier: Modifier = Modifier, valueModifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, labelModifier.weight(1f), color = MaterialTheme.colorScheme.secondary)
        Text(value, valueModifier, fontWeight = FontWeight.Bold)
    }
}

/** A gap of 10 dp between the entries of a column. */
@Composable
fun Spacer() = androidx.compose.foundation.layout.Spacer(Modifier.height(10.dp))

/** An outlined text field headed [label]: [value] edited through [onValueChange], at most [maxLines] lines. */
@Composable
fun OutlinedField(
    value: String,
    onValueChange: (String) -> Unit,
    maxLines: Int = Int.MAX_VALUE,
    label: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    modifier: Modifier = Modifier,
) = OutlinedTextField(
    value, onValueChange, modifier.fillMaxWidth(),
    label = { Text(label) }, maxLines = maxLines, singleLine = maxLines == 1, keyboardOptions = keyboardOptions,
)

/** The stores the wallet keeps a balance in. */
val walletStores = listOf("ZarinPal", "Myket", "CafeBazaar", "Tether")
