package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/*
 * The pieces of the studio's list editors (ListItemComposable2: commands, web routes, strings and
 * categories), written from their calls there.
 */

/**
 * The dialog that adds a command ([item] null) or edits [item]: its name and its arguments, one a
 * line. Save closes the dialog ([onDismiss]) and hands over the name, the arguments and the
 * command's inner commands (kept as they were; "edit-in" edits those) to [onSave].
 */
@Composable
fun Edit(item: Command?, onDismiss: () -> Unit, onSave: (String, List<String>, List<Command>) -> Unit) {
    var name by remember { mutableStateOf(item?.name.orEmpty()) }
    var args by remember { mutableStateOf(item?.args.orEmpty().joinToString("\n")) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(resolveText(if (item == null) "@add" else "@edit")) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text(resolveText("@name")) })
                OutlinedTextField(args, { args = it }, Modifier.fillMaxWidth(), minLines = 2, label = { Text(resolveText("@args")) })
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onSave(name.trim(), args.lines().map { it.trim() }.filter { it.isNotEmpty() }, item?.cmds.orEmpty())
                },
                enabled = name.isNotBlank()
            ) { Text(resolveText("@save")) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(resolveText("@cancel")) } }
    )
}

/** The dialog of a list entry's actions: the buttons [content] draws, one under the other, and a close button running [onDismiss]. */
@Composable
fun SelectBlocks(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Column { content() } },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(resolveText("@close")) } }
    )
}

/**
 * A list entry's chip: the icon of [className] (a `bi bi-<name>[:<colour>]` spec) and [title], in a
 * chip outlined in that colour; a tap runs [action].
 */
@Composable
fun Chip(className: String, title: String, action: () -> Unit) {
    val colour = AppUtils.colorByName(className.substringAfter(':', ""), MaterialTheme.colorScheme.primary)
    AssistChip(
        onClick = action,
        label = { Text(title) },
        leadingIcon = { AppComponents.specIconOf(className, 18) },
        border = AssistChipDefaults.assistChipBorder(enabled = true, borderColor = colour)
    )
}

/**
 * A gap of [size] dp in a list, as AppComponents.spacer draws it. [changed] is the change-flags
 * number that the decompiled calls carried after the size (`spacer(15, 6, composer, 0)`); it
 * changes nothing drawn.
 */
@Composable
fun Spacer(size: Int, changed: Int) = AppComponents.spacer(size)

/**
 * The text of [key] in [language] in the open project's strings table (UiState.appLocales), or ""
 * while that language has none, as the strings editor shows it for editing.
 */
fun lookup(key: String, language: String): String =
    AppState.getConfig().appLocales.translations[language]?.get(key).orEmpty()

/**
 * The category names that a category list leaves out: a category without a name can't be told
 * apart from the others, so it is not offered.
 */
fun hiddenNames(): List<String> = listOf("")

/** The colour a project names ("primary", "on-primary", a hex value, ...), else the text colour on a surface. */
@Composable
fun themeColor(name: String): Color = AppUtils.colorByName(name, MaterialTheme.colorScheme.onSurface)

/**
 * The commands that [state] holds (a list), as the command dialogs edit them: each drawn by
 * ListItemComposable2's command entry (a chip opening its command menu, ItemContentLambda kind 1: add, edit, edit-in, up, down, duplicate, delete),
 * then an add button.
 */
@Composable
fun CommandListEditor(state: MutableState<Any?>) {
    var adding by remember { mutableStateOf(false) }
    val commands = state.value as List<*>
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 320.dp)) {
            items(commands.size) { index ->
                ListItemComposable2(1, state, commands).invoke(this, index, currentComposer, 0)
            }
        }
        TextButton(onClick = { adding = true }) { Text(resolveText("@add")) }
    }
    if (adding) {
        Edit(null, { adding = false }) { name, args, inner ->
            state.value = (state.value as List<*>) + Command(name, args, inner)
        }
    }
}
