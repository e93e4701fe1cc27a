package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The save button of ItemFormLambda (kind 1): hands the texts [text] holds to [content] as a JSON
 * list of strings, then runs [onClick].
 */
class SaveChangesLambda(
    private val kind: Int,
    private val text: MutableState<Any?>,
    private val onClick: () -> Unit,
    private val content: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        content(json.encodeToString(ListSerializer(String.serializer()), ItemListLambda.entries(text)))
        onClick()
    }
}
