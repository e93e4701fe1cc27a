package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

// The widgets that app/ui2/ScreenContent (the login steps and its other forms) draws with.

/** A vertical gap of [size] dp between a form's rows. */
@Composable
fun VSpace(size: Int = 20) = Spacer(Modifier.height(size.dp))

/**
 * A form's full-width button bearing [text] (an icon font's [startIcon] / [endIcon] when not 0 are
 * not drawn here), in [background] with [textColor]; a tap runs [onClick].
 */
@Composable
fun PrimaryButton(
    text: String,
    startIcon: Int,
    endIcon: Int,
    onClick: () -> Unit,
    background: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
) {
    Button(
        onClick,
        Modifier.fillMaxWidth().height(52.dp),
        colors = ButtonDefaults.buttonColors(containerColor = background, contentColor = textColor),
    ) { Text(text) }
}

/** A one-line text field showing [value] under the label [hint]; typing runs [onValueChange]. */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(value, onValueChange, modifier.fillMaxWidth(), label = { Text(hint) }, singleLine = true, keyboardOptions = keyboardOptions)
}

/** One row of a key and value list ([KeyValueEditor]). */
data class KeyValue(val key: String, val value: String)

/** The [options] as chips; a tap selects the option's index in [selection] (-1: none), a second tap clears it. */
fun LazyListScope.selectableItems(options: List<String>, selection: MutableIntState) {
    itemsIndexed(options) { index, option ->
        FilterChip(
            selected = selection.intValue == index,
            onClick = { selection.intValue = if (selection.intValue == index) -1 else index },
            label = { Text(option) },
            modifier = Modifier.padding(horizontal = 4.dp),
        )
    }
}

/**
 * The [names] that hold the [query] (any letter case), one a row; a tap on one puts its entry (the
 * [entries] item at its index) in [selection] and hides the search ([visible] false).
 */
fun LazyListScope.searchResults(
    names: List<String>,
    entries: List<String>,
    query: MutableState<String>,
    selection: MutableState<String>,
    visible: MutableState<Boolean>,
) {
    val shown = names.indices.filter { names[it].contains(query.value, ignoreCase = true) }
    items(shown.size) { row ->
        val index = shown[row]
        Text(
            names[index],
            Modifier.fillMaxWidth().clickable {
                selection.value = entries.getOrElse(index) { names[index] }
                visible.value = false
            }.padding(vertical = 12.dp),
        )
    }
}

/**
 * The login's first step: AppScreenContent mode 1, the e-mail field and Next, which hands the
 * address to EmailValidationAction: it checks the address, makes the one-time code (kept in
 * [code]), mails it and moves [step] to 2.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun LoginFields(email: MutableState<String>, code: MutableState<String>, step: MutableIntState) {
    val content = remember(email, code, step) { AppScreenContent(email as MutableState<Any?>, code as MutableState<Any?>, step) }
    androidx.compose.runtime.internal.rememberComposableLambda(-1, true, content).invoke(null, androidx.compose.runtime.currentComposer, 1)
}

/**
 * The login's second step, drawn by app/ui2/ScreenSectionContent branch 0: the field of the code
 * the user typed ([typed]) and Login, whose tap (app/ui/ClickHandler kind 3) checks it against the
 * code mailed ([sent]), keeps the e-mail address ([email]) and runs [onVerify].
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun OtpFields(onVerify: () -> Unit, typed: MutableState<String>, sent: MutableState<String>, email: MutableState<String>) =
    ScreenSectionContent(onVerify, typed as MutableState<Any?>, sent as MutableState<Any?>, email as MutableState<Any?>, 0)(Unit, androidx.compose.runtime.currentComposer, 0)
