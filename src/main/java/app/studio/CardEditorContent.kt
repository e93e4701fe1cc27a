/*
 * Builds the form body for editing a card's fields, for use where a composable lambda with a
 * ColumnScope receiver is expected. Every field follows one pattern: a label resolved from a
 * resource key, an input showing the current state value, a remembered callback that writes each
 * change back into that same state, and a divider. The caller owns all the states and reads the
 * edited values from them. The simple flag picks the layout: the simple form shows only name and
 * hint, and the full form adds input type, value, edit fast and max.
 */
package app.studio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.ui2.AppComponents
import app.ui2.StringResources
import app.ui2.AppUtils

/**
 * Every state is read during composition, so a change to any of them recomposes the form with the
 * new value; the form keeps no copies of its own.
 */
class CardEditorContent(
    val simple: Boolean,
    val nameState: MutableState<String>,
    val inputTypeState: MutableState<String>,
    val hintState: MutableState<String>,
    val valueState: MutableState<String>,
    val editFastState: MutableState<Boolean>,
    val maxState: MutableState<String>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(arg1: ColumnScope, arg2: Composer, arg3: Int) {
        // The body is composable code: it is composed with the composer this lambda is handed.
        composeWith(arg2) {
        // Composition order is the on-screen order. Simple layout: name, divider, hint, divider.
        // Full layout: name, divider, input type, divider, hint, divider, value, divider, edit
        // fast, divider, max, divider.
        Column {
            AppComponents.label(
                StringResources.resolveText("@name"),
                0L,
                0,
                null,
                0,
                null,
                0,
                0,
                arg2,
                0,
                0xfe
            )
            // The field displays nameState.value and the callback stores each edit there, so the
            // next composition shows the edited text.
            AppComponents.textField(
                value = nameState.value,
                onValueChange = remember {
                    { value: String ->
                        nameState.value = value
                    }
                },
                isMultiline = false,
                isSensitive = false,
                charLimit = 0,
                isBold = false,
                fontSize = 0,
                textColor = 0,
                backgroundColor = 0L,
                padding = 0L,
                margin = 0L,
                border = 0L,
                radius = 0L,
                shadow = 0L,
                lines = 0L,
                hint = StringResources.resolveText("@name"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                values = null,
                modifier = Modifier,
                composer = arg2,
                changed = 0x30,
                changed1 = 0x6180000,
                changed2 = 0x27ffc
            )
            // Drawn in both layouts, so name and hint stay separated even when simple is true.
            AppComponents.divider(0, 0, arg2, 1)
            // Input type is offered only in the full layout; in the simple layout nothing here
            // touches inputTypeState.
            if (!simple) {
                AppComponents.label(
                    StringResources.resolveText("@input_type"),
                    0L,
                    0,
                    null,
                    0,
                    null,
                    0,
                    0,
                    arg2,
                    0,
                    0xfe
                )
                // The same list supplies both list arguments, and the picked string is stored in
                // inputTypeState as it is.
                AppComponents.dropdown(
                    AppUtils.inputTypes,
                    AppUtils.inputTypes,
                    inputTypeState.value,
                    remember {
                        { value: String ->
                            inputTypeState.value = value
                        }
                    },
                    Modifier,
                    0,
                    arg2,
                    0x6c00,
                    32
                )
                // Separates input type from the hint block that follows.
                AppComponents.divider(0, 0, arg2, 1)
            }
            // The hint block is drawn in both layouts; its label and the field's placeholder
            // resolve the same key.
            AppComponents.label(
                StringResources.resolveText("@hint"),
                0L,
                0,
                null,
                0,
                null,
                0,
                0,
                arg2,
                0,
                0xfe
            )
            AppComponents.textField(
                value = hintState.value,
                onValueChange = remember {
                    { value: String ->
                        hintState.value = value
                    }
                },
                isMultiline = false,
                isSensitive = false,
                charLimit = 0,
                isBold = false,
                fontSize = 0,
                textColor = 0,
                backgroundColor = 0L,
                padding = 0L,
                margin = 0L,
                border = 0L,
                radius = 0L,
                shadow = 0L,
                lines = 0L,
                hint = StringResources.resolveText("@hint"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                values = null,
                modifier = Modifier,
                composer = arg2,
                changed = 0x30,
                changed1 = 0x6180000,
                changed2 = 0x27ffc
            )
            AppComponents.divider(0, 0, arg2, 1)
            // Value, edit fast and max sit under one check, so they appear or disappear together.
            if (!simple) {
                AppComponents.label(
                    StringResources.resolveText("@value"),
                    0L,
                    0,
                    null,
                    0,
                    null,
                    0,
                    0,
                    arg2,
                    0,
                    0xfe
                )
                // Same pattern as name and hint, writing into valueState.
                AppComponents.textField(
                    value = valueState.value,
                    onValueChange = remember {
                        { value: String ->
                            valueState.value = value
                        }
                    },
                    isMultiline = false,
                    isSensitive = false,
                    charLimit = 0,
                    isBold = false,
                    fontSize = 0,
                    textColor = 0,
                    backgroundColor = 0L,
                    padding = 0L,
                    margin = 0L,
                    border = 0L,
                    radius = 0L,
                    shadow = 0L,
                    lines = 0L,
                    hint = StringResources.resolveText("@value"),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    values = null,
                    modifier = Modifier,
                    composer = arg2,
                    changed = 0x30,
                    changed1 = 0x6180000,
                    changed2 = 0x27ffc
                )
                // Separates value from the edit fast choice.
                AppComponents.divider(0, 0, arg2, 1)
                AppComponents.label(
                    StringResources.resolveText("@edit_item_fast"),
                    0L,
                    0,
                    null,
                    0,
                    null,
                    0,
                    0,
                    arg2,
                    0,
                    0xfe
                )
                // The first list switches with isRtlLanguage, while the second is always fastAll.
                // The current Boolean is shown as its string, "true" or "false", and the pick is
                // turned back with toBoolean, which gives true only for "true" in any letter case,
                // so any other option string stores false.
                AppComponents.dropdown(
                    if (StringResources.isRtlLanguage()) AppUtils.fastOn else AppUtils.fastOff,
                    AppUtils.fastAll,
                    editFastState.value.toString(),
                    remember {
                        { value: String ->
                            editFastState.value = value.toBoolean()
                        }
                    },
                    Modifier,
                    0,
                    arg2,
                    0x6c00,
                    32
                )
                // Separates edit fast from max.
                AppComponents.divider(0, 0, arg2, 1)
                AppComponents.label(
                    StringResources.resolveText("@max"),
                    0L,
                    0,
                    null,
                    0,
                    null,
                    0,
                    0,
                    arg2,
                    0,
                    0xfe
                )
                // Only this field asks for a numeric keyboard, but maxState still holds the raw
                // string; nothing here parses or checks it.
                AppComponents.textField(
                    value = maxState.value,
                    onValueChange = remember {
                        { value: String ->
                            maxState.value = value
                        }
                    },
                    isMultiline = false,
                    isSensitive = false,
                    charLimit = 0,
                    isBold = false,
                    fontSize = 0,
                    textColor = 0,
                    backgroundColor = 0L,
                    padding = 0L,
                    margin = 0L,
                    border = 0L,
                    radius = 0L,
                    shadow = 0L,
                    lines = 0L,
                    hint = StringResources.resolveText("@max"),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    values = null,
                    modifier = Modifier,
                    composer = arg2,
                    changed = 0x30,
                    changed1 = 0x6180000,
                    changed2 = 0x27ffc
                )
            }
            // This closing divider is drawn only in the full layout, after the max field.
            if (!simple) AppComponents.divider(0, 0, arg2, 1)
        }
        }
    }
}
