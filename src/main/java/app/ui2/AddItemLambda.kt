package app.ui2

import androidx.compose.runtime.MutableState

/** Adds an empty entry at the end of the list of texts [text] holds (ItemFormLambda's add button, kind 25). */
class AddItemLambda(private val text: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        text.value = ItemListLambda.entries(text) + ""
    }
}
