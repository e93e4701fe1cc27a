package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

// The price editor of a theme (app/studio/ThemePriceContent: its prices in USD and IRT and the
// revenue-share calculator) is drawn with these.

/** A thin line between the rows of a form. */
@Composable
fun DiviDer() = HorizontalDivider(Modifier.padding(vertical = 4.dp))

/**
 * A line of text: [text] in the app's language; an `@key` may be followed by ": " and a value
 * ("@theme_price: $10.00"), which is shown after the key's text.
 */
@Composable
fun TextView(text: String) {
    val shown = if (text.startsWith("@") && ": " in text) resolveText(text.substringBefore(": ")) + ": " + text.substringAfter(": ") else resolveText(text)
    Text(shown, Modifier.padding(vertical = 4.dp))
}

/** A one-line field holding [value], labelled [title]; each edit goes to [onValueChange]. */
@Composable
fun TextBox(value: String, onValueChange: (String) -> Unit, title: String, modifier: Modifier) =
    OutlinedTextField(value, onValueChange, modifier.fillMaxWidth(), label = { Text(title) }, singleLine = true)

/** A button with the icon of [icon] (a `bi bi-<name>` spec) before [label]; a tap runs [onClick]. */
@Composable
fun Button(icon: String, label: String, onClick: () -> Unit) {
    OutlinedButton(onClick, Modifier.fillMaxWidth()) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            AppComponents.specIcon(icon, 20)
            Text(label)
        }
    }
}

/**
 * A choice of one of [keys], each shown by the name at its place in [names]; [selected] is the
 * chosen key, and a tap on another runs [onSelect] with its key.
 */
@Composable
fun RadioButton(names: List<String>, keys: List<String>, selected: String, onSelect: (String) -> Unit, modifier: Modifier) {
    Column(modifier) {
        keys.forEachIndexed { index, key ->
            Row(
                Modifier.fillMaxWidth().selectable(selected = key == selected, role = Role.RadioButton, onClick = { onSelect(key) }).padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                androidx.compose.material3.RadioButton(selected = key == selected, onClick = null)
                Text(names.getOrElse(index) { key }, Modifier.padding(start = 8.dp))
            }
        }
    }
}

/**
 * A wide button in the colour [containerColor] showing [label] in [contentColor]; [iconSize] and
 * [padding] (dp, 0 for the defaults) size its icon and its inner space; a tap runs [onClick].
 */
@Composable
fun BackButton(containerColor: Color, label: String, iconSize: Int, padding: Int, contentColor: Color, onClick: () -> Unit) {
    androidx.compose.material3.Button(
        onClick,
        Modifier.fillMaxWidth().padding(vertical = 8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        contentPadding = if (padding > 0) androidx.compose.foundation.layout.PaddingValues(padding.dp) else ButtonDefaults.ContentPadding,
    ) {
        if (iconSize > 0) AppComponents.specIcon("bi bi-eye", iconSize)
        Text(label)
    }
}

/** [amount] in US dollars, as AppUtils.formatUsd writes it ("$1,234.50"). */
fun formatUsd(amount: Float): String = AppUtils.formatUsd(amount)

/** [amount] in Iranian tomans, as AppUtils.formatIrt writes it ("12,500 IRT"). */
fun formatIrt(amount: Float): String = AppUtils.formatIrt(amount)

/** [text] in the app's language (an `@key` is looked up). */
fun localize(text: String): String = resolveText(text)

/** The markets a user buys through, as the theme's revenue share tells them apart: paid directly (ZarinPal) or in a store that takes its cut. */
val marketKeys: List<String> = listOf("ZarinPal", "Myket", "CafeBazaar")

/** The names of [marketKeys], in a left-to-right language. */
val marketNames: List<String> = marketKeys

/** The names of [marketKeys], in a right-to-left language. */
val marketNamesRtl: List<String> = listOf("زرین‌پال", "مایکت", "کافه‌بازار")

/** Whether prices in IRT are offered: everywhere but the Tether (USD) copy of the studio. */
fun supportsIrt(): Boolean = StringResources.isNotTether()
