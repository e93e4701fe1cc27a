package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The rows of an editable list of texts (ItemFormLambda, kind 1): one field per entry of [text],
 * labelled [label], with the text [hint] holds as placeholder. Typing changes that entry of
 * [text]; when [editable] is false the fields are read-only.
 */
class ItemListLambda(
    private val text: MutableState<Any?>,
    private val editable: Boolean,
    private val label: String,
    private val hint: MutableState<Any?>,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val entries = entries(text)
        scope.items(entries.size, { index -> "$index" }) { index ->
            OutlinedTextField(
                value = entries(text).getOrElse(index) { "" },
                onValueChange = { value ->
                    val changed = entries(text).toMutableList()
                    if (index < changed.size) {
                        changed[index] = value
                        text.value = changed
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                readOnly = !editable,
                label = { Text(resolveText(label)) },
                placeholder = { Text(hint.value?.toString().orEmpty()) }
            )
        }
    }

    companion object {
        /**
         * The texts [state] holds: a list as it is, or a JSON list of strings (as a saved form
         * keeps it); anything else holds none.
         */
        fun entries(state: MutableState<Any?>): List<String> = when (val value = state.value) {
            is List<*> -> value.map { it?.toString().orEmpty() }
            is String -> runCatching { json.decodeFromString(ListSerializer(String.serializer()), value) }.getOrDefault(emptyList())
            else -> emptyList()
        }
    }
}
