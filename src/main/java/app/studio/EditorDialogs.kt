package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppTypeField
import app.ui2.AppUtils
import app.ui2.resolveText

/**
 * The dialogs of the listing type editor (app.chat.FormSection variant 1), as its lambdas call them
 * with their composer: a field's editor, a row's options menu and a category's editor. Each bit of
 * `defaults` keeps that parameter's default.
 */
object EditorDialogs {
    /** What the field editor shows: see [fieldDialog]. */
    private class FieldArgs(
        val typeIndex: Int, val edit: Boolean, val fast: Boolean, val position: Int, val name: String, val label: String,
        val kind: String, val size: String, val value: String, val required: Boolean, val onDone: () -> Unit,
    )

    private val fieldBody: @Composable (FieldArgs) -> Unit = { FieldDialogImpl(it) }

    /**
     * The editor of a field of the open project's listing type [typeIndex]: a new one added at the
     * end, or when [edit] the one at [position], which starts from [name], [label] (its hint),
     * [kind] (its input type), [size] (its longest value, -1 for none), [value] and [required]
     * (offered in the fast edit). The fast edit ([fast]) asks only for its label and value. Saving,
     * cancelling or dismissing it runs [onDone].
     */
    @JvmStatic
    fun fieldDialog(
        typeIndex: Int, edit: Boolean, fast: Boolean, position: Int, name: String?, label: String?, kind: String?,
        size: String?, value: String?, required: Boolean, onDone: () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        val args = FieldArgs(
            typeIndex, if (defaults and 2 != 0) false else edit, if (defaults and 4 != 0) false else fast,
            if (defaults and 8 != 0) -1 else position, name.orEmpty(), label.orEmpty(),
            kind ?: AppUtils.inputTypes.first(), size ?: "-1", value.orEmpty(), if (defaults and 512 != 0) true else required, onDone,
        )
        (fieldBody as Any as ComposableLambda).invoke(args, composer, changed and 1)
    }

    @Composable
    private fun FieldDialogImpl(args: FieldArgs) {
        var name by remember { mutableStateOf(args.name) }
        var label by remember { mutableStateOf(args.label) }
        var kind by remember { mutableStateOf(args.kind) }
        var size by remember { mutableStateOf(args.size) }
        var value by remember { mutableStateOf(args.value) }
        var required by remember { mutableStateOf(args.required) }
        AlertDialog(
            onDismissRequest = args.onDone,
            title = { Text(resolveText(if (!args.edit) "@add_field" else if (args.fast) "@edit_field_fast" else "@edit_field")) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (!args.fast) {
                        OutlinedTextField(name, { name = it }, singleLine = true, label = { Text(resolveText("@field_name")) })
                    }
                    OutlinedTextField(label, { label = it }, singleLine = true, label = { Text(resolveText("@hint")) })
                    if (!args.fast) {
                        Text(resolveText("@input_type"))
                        AppComponents.dropdown(AppUtils.inputTypes, AppUtils.inputTypes, kind, { kind = it })
                        OutlinedTextField(size, { size = it.filter { c -> c.isDigit() || c == '-' } }, singleLine = true,
                            label = { Text(resolveText("@max")) }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                    }
                    OutlinedTextField(value, { value = it }, label = { Text(resolveText("@value")) })
                    if (!args.fast) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(required, { required = it })
                            Text(resolveText("@fast_edit"))
                        }
                    }
                }
            },
            confirmButton = {
                TextButton({
                    if (name.isNotBlank()) {
                        val field = AppTypeField(name.trim(), label, kind, size.toIntOrNull() ?: -1, required, value)
                        val fields = AppState.current().types[args.typeIndex].fields
                        if (args.edit && args.position in fields.indices) fields[args.position] = field else fields.add(field)
                        args.onDone()
                    }
                }) { Text(resolveText("@save")) }
            },
            dismissButton = { TextButton(args.onDone) { Text(resolveText("@cancel")) } },
        )
    }

    private val optionsBody: @Composable (List<() -> Unit>, List<String>, () -> Unit, Boolean) -> Unit =
        { actions, labels, onDismiss, showQuickEdit -> ItemOptionsDialogImpl(actions, labels, onDismiss, showQuickEdit) }

    /**
     * The options menu of a row (ItemOptionsDialogImpl): add, edit, fast edit, up, down, duplicate
     * and delete, each running its action under its label; [onDismiss] closes it. The fast edit is
     * offered when its label differs from the edit's (a category has none). [unused] is false at
     * every caller.
     */
    @JvmStatic
    fun optionsMenu(
        onAdd: () -> Unit, onEdit: () -> Unit, onQuickEdit: () -> Unit, onUp: () -> Unit, onDown: () -> Unit,
        onDuplicate: () -> Unit, onDelete: () -> Unit, onDismiss: () -> Unit,
        addText: String, editText: String, quickEditText: String, upText: String, downText: String,
        duplicateText: String, deleteText: String, unused: Boolean,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        (optionsBody as Any as ComposableLambda).invoke(
            listOf(onAdd, onEdit, onQuickEdit, onUp, onDown, onDuplicate, onDelete),
            listOf(addText, editText, quickEditText, upText, downText, duplicateText, deleteText),
            onDismiss, quickEditText != editText, composer, 0,
        )
    }

    private val categoryBody: @Composable (Int, Int, () -> Unit) -> Unit =
        { typeIndex, position, onDone -> CategoryEditorDialogImpl(typeIndex, position, onDone) }

    /**
     * The editor of the category at [position] of the open project's listing type [typeIndex] (bit
     * 1 of [defaults]: a new one, added at the end); saving or cancelling it runs [onDone].
     */
    @JvmStatic
    fun categoryDialog(typeIndex: Int, position: Int, onDone: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        (categoryBody as Any as ComposableLambda).invoke(typeIndex, if (defaults and 2 != 0) -1 else position, onDone, composer, changed and 1)
    }
}
