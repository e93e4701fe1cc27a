/*
 * Composable callable object that renders a reject section inside a column, driven by four shared
 * MutableState holders. In the overview layout, items, errors and message are each drawn through
 * SupportScreenContent, and the button's click goes to an AddItemLambda over selected. In the
 * editing layout, items and errors are unwrapped as lists and message as a String. Selection and
 * message edits are written back through UpdateStateLambda handlers remembered for the
 * composition's lifetime.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ui.applin.core.labeledIcon

// kind selects the layout: 0 shows the overview with its button, any other value the editable reject list
class RejectListLambda(private val items: MutableState<Any?>,
                             private val errors: MutableState<Any?>,
                             private val selected: MutableState<Any?>,
                             private val message: MutableState<Any?>,
                             private val kind: Int) {


    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> {

                val items = items
                val errors = errors
                val selected = selected
                val message = message
                Column {
                    // A new SupportScreenContent is built on every recomposition and invoked at
                    // once with the enclosing receiver scope.
                    labeledIcon(contentDescription = "gone") { SupportScreenContent(items, 0)(this) }
                    AppComponents.spacer()
                    labeledIcon(contentDescription = "gone") { SupportScreenContent(errors, 1)(this) }
                    AppComponents.spacer()
                    // With no keys, the handler stays bound to the selected state seen on first
                    // composition, even if a later instance passes another state.
                    val onAdd = remember { AddItemLambda(selected, 4) }
                    Button(
                        onClick = onAdd,
                        modifier = Modifier.fillMaxWidth().padding(end = 8.dp).height(50.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surface)
                    ) {
                        SupportScreenContent(message, 2)(this)
                    }
                    AppComponents.spacer()
                }

            }

            else -> {
                val items = items
                val errors = errors
                val selected = selected
                val message = message
                    Column {
                        val onSelect = remember { UpdateStateLambda(selected, 24) }
                        AppComponents.rejectList(
                            (items.value as List<*>),
                            (errors.value as List<*>),
                            "",
                            onSelect,
                            Modifier
                        )
                        AppComponents.spacer()
                        // Like onSelect, this uses keyless remember, so it is created once and
                        // reused across recompositions.
                        val onMessageChange = remember { UpdateStateLambda(message, 25) }
                        AppComponents.message(
                            (message.value as String),
                            onMessageChange,
                            true,
                            true,
                            hint = StringResources.string("@exception_of_reject"),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            modifier = Modifier
                        )
                    }
            }
        }

    }
}
