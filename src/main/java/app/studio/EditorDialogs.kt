package app.studio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
     * The editor of a field of the open project's listing type [typeIndex] (the form
     * CardEditorContent in a dialog): a new one added at the end, or when [edit] the one at
     * [position], which starts from [name], [label] (its hint), [kind] (its input type), [size] (its
     * longest value, -1 for none), [value] and [required] (whether it is offered in the fast edit).
     * The fast edit ([fast]) asks only for its name and hint. Saving, cancelling or dismissing it runs
     * [onDone].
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
        val name = remember { mutableStateOf(args.name) }
        val label = remember { mutableStateOf(args.label) }
        val kind = remember { mutableStateOf(args.kind) }
        val size = remember { mutableStateOf(args.size) }
        val value = remember { mutableStateOf(args.value) }
        val required = remember { mutableStateOf(args.required) }
        AlertDialog(
            onDismissRequest = args.onDone,
            title = { Text(resolveText(if (!args.edit) "@add_field" else if (args.fast) "@edit_field_fast" else "@edit_field")) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    CardEditorContent(args.fast, name, kind, label, value, required, size).invoke(this, currentComposer, 0)
                }
            },
            confirmButton = {
                TextButton({
                    if (name.value.isNotBlank()) {
                        val field = AppTypeField(name.value.trim(), label.value, kind.value, size.value.toIntOrNull() ?: -1, required.value, value.value)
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
