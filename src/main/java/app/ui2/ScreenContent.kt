/*
 * Composable screen pieces that keep no state of their own: every value they show or change sits
 * in MutableState or MutableIntState holders passed in by the caller. User actions write into
 * those holders, and Compose then redraws any composable that reads them. Several buttons only
 * raise a Boolean flag, such as chosen or next, and leave the caller to act on it. Lists are never
 * changed in place; each edit replaces the whole value.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ui.applin.core.Visibility
import widgets.CheckboxRow
import widgets.FormSection

// Step 1 shows the login form, step 2 the e-mail code form; any other step shows nothing.
@Composable
fun LoginSteps(
    step: MutableIntState,
    email: MutableState<String>,
    password: MutableState<String>,
    onVerify: () -> Unit,
    code: MutableState<String>
) {
    // Reading step.intValue inside the when means a new value in the step holder redraws this
    // Column and swaps which form is shown. The same holder is also passed to LoginFields.
    Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp)) {
        when (step.intValue) {
            1 -> FormSection("", localize("@login_into_your_account")) {
                LoginFields(email, password, step)
            }
            2 -> FormSection("", localize("@otp_email")) {
                // OtpFields gets the password and email holders as well as the code, so it can
                // read or change values entered in step 1.
                OtpFields(onVerify, code, password, email)
            }
            else -> {}
        }
    }
}

/**
 * Shows two rows of options, each writing its choice into its own index holder, plus a confirm
 * button that sets chosen to true. The selections are left as they are, so the caller must handle
 * chosen.
 */
@Composable
fun ChoicePanel(
    startOptions: List<String>,
    startSelection: MutableIntState,
    endOptions: List<String>,
    endSelection: MutableIntState,
    chosen: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)) {
        Visibility(mode = "gone") {}
        Visibility(mode = "gone") {}
        VSpace(15)
        // Arrangement.End pushes the start options to the right edge, while the next row uses
        // Arrangement.Start and begins at the left.
        LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            selectableItems(startOptions, startSelection)
        }
        LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
            selectableItems(endOptions, endSelection)
        }
        // The confirm button appears once either side has a selection (-1 means none).
        if (startSelection.intValue != -1 || endSelection.intValue != -1) {
            Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                VSpace()
                PrimaryButton(
                    text = localize("@choose"),
                    startIcon = 0,
                    endIcon = 0,
                    onClick = { chosen.value = true }
                )
                VSpace()
            }
        }
    }
}

/**
 * Edits a list of key/value pairs in the items holder and hands the final list to onSave when the
 * user taps save.
 */
@Composable
fun KeyValueEditor(
    onSave: (List<KeyValue>) -> Unit,
    onClose: () -> Unit,
    items: MutableState<List<KeyValue>>,
    keyHint: String,
    valueHint: String
) {
    Column(modifier = Modifier.padding(16.dp)) {
        VSpace(10)
        // Rows are matched to entries by position, not by a key, so deleting an entry moves every
        // later row's value up one place.
        items.value.forEachIndexed { index, item ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                InputField(
                    value = item.key,
                    onValueChange = { key ->
                        items.value = items.value.toMutableList().also { it[index] = KeyValue(key, item.value) }
                    },
                    hint = keyHint,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    modifier = Modifier.weight(1f).padding(end = 8.dp)
                )
                InputField(
                    value = item.value,
                    onValueChange = { value ->
                        items.value = items.value.toMutableList().also { it[index] = KeyValue(item.key, value) }
                    },
                    hint = valueHint,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    modifier = Modifier.weight(1f).padding(end = 8.dp)
                )
                // Deleting keeps every index except this one, so removing index 1 from [a, b, c]
                // leaves [a, c].
                IconButton(onClick = { items.value = items.value.filterIndexed { i, _ -> i != index } }) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
            VSpace(5)
        }
        VSpace()
        PrimaryButton(
            background = MaterialTheme.colorScheme.surface,
            text = localize("@add_item"),
            startIcon = 0,
            endIcon = 0,
            textColor = MaterialTheme.colorScheme.primary,
            onClick = { items.value = items.value + KeyValue("", "") }
        )
        VSpace()
        // onSave receives the current list before onClose runs.
        PrimaryButton(
            text = localize("@save_changes"),
            startIcon = 0,
            endIcon = 0,
            onClick = {
                onSave(items.value)
                onClose()
            }
        )
    }
}

/**
 * labels and values are parallel lists: the label at an index is shown, and the value at the same
 * index goes to onSelect. If values is shorter than labels, a tap past its end throws
 * IndexOutOfBoundsException.
 */
@Composable
fun OptionMenuItems(
    labels: List<String>,
    onSelect: (String) -> Unit,
    values: List<String>,
    selectedIndex: MutableIntState,
    expanded: MutableState<Boolean>
) {
    // Each tap stores the index first, then reports the value, then closes the menu by setting
    // expanded to false.
    labels.forEachIndexed { index, label ->
        DropdownMenuItem(
            text = { Text(label) },
            onClick = {
                selectedIndex.intValue = index
                onSelect(values[index])
                expanded.value = false
            }
        )
    }
}

/**
 * Four checkboxes, each bound to its own Boolean holder, then a Next button that only sets next to
 * true. It does not check whether any box is ticked.
 */
@Composable
fun SetupOptions(
    appNav: MutableState<Boolean>,
    appPages: MutableState<Boolean>,
    stringsLocales: MutableState<Boolean>,
    listingTypes: MutableState<Boolean>,
    next: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp)) {
        CheckboxRow(
            label = localize("@appnav"),
            checked = appNav.value,
            onCheckedChange = { appNav.value = it }
        )
        VSpace()
        CheckboxRow(
            label = localize("@app_pages"),
            checked = appPages.value,
            onCheckedChange = { appPages.value = it }
        )
        VSpace()
        CheckboxRow(
            label = localize("@strings_locales"),
            checked = stringsLocales.value,
            onCheckedChange = { stringsLocales.value = it }
        )
        VSpace()
        CheckboxRow(
            label = localize("@listing_types"),
            checked = listingTypes.value,
            onCheckedChange = { listingTypes.value = it }
        )
        VSpace()
        VSpace()
        PrimaryButton(
            text = localize("@next"),
            startIcon = 0,
            endIcon = 0,
            onClick = { next.value = true }
        )
        VSpace()
    }
}

/**
 * Emits a search field and a results list with no shared container, so their layout depends on the
 * caller's parent composable.
 */
@Composable
fun SearchPanel(
    names: List<String>,
    entries: List<String>,
    query: MutableState<String>,
    selection: MutableState<String>,
    visible: MutableState<Boolean>
) {
    VSpace()
    // Each keystroke writes the new text into query, so searchResults sees the updated query on
    // the next redraw.
    InputField(
        value = query.value,
        onValueChange = { query.value = it },
        hint = localize("@search"),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        modifier = Modifier.padding(horizontal = 32.dp)
    )
    // The 70dp top padding reserves room above the results inside the list's own bounds.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 70.dp, end = 20.dp, bottom = 5.dp)
    ) {
        searchResults(names, entries, query, selection, visible)
    }
}
