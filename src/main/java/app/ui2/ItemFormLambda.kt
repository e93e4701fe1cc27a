/*
 * Composable callable object that renders one of two form layouts inside a column, chosen by which
 * constructor built it. The fields are stored loosely typed and cast back in invoke according to
 * kind, so each constructor's argument types must match the branch that reads them. The
 * single-item branch draws the content lambda in a rounded surface box, plus a button when the
 * item is not editable. The list branch builds its list, add and save handlers over the shared
 * text state and remembers them across recompositions.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// kind 0 shows a single item with its content, kind 1 the editable item list with add and save buttons
class ItemFormLambda {
    /**
     * This is fixed at construction: 0 from the first constructor and 1 from the second. invoke
     * treats any value other than 0 as the list layout.
     */
    private val kind: Int
    private var content: Function<Unit>? = null
    private var editable = false
    private var label = ""
    /**
     * text and hint hold a String in kind 0 and a MutableState<Any?> in kind 1. Any other pairing
     * makes the casts in invoke throw ClassCastException.
     */
    private var text:Any? = null
    private var hint:Any? = null
    private var onClick = {}
    constructor(  content: @Composable BoxScope.() -> Unit,
                  editable: Boolean, label:String,text:String,hint:String,
                  onClick:()->Unit ) {
        kind = 0


        this.content = content
        this.editable = editable
        this.label = label
        this.text = text
        this.hint = hint
        this.onClick = onClick

    }

    constructor(editable: Boolean, label:String,content:(String)->Unit,
                onClick:()->Unit,text:MutableState<Any?>,hint:MutableState<Any?>) {
        kind = 1
        this.editable = editable

        this.label = label
        this.content = content
        this.onClick = onClick
        this.text = text
        this.hint = hint
    }
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> {

                val content = this.content as @Composable BoxScope.() -> Unit
                val editable = this.editable
                val label = this.label
                val text = this.text as String
                val hint = this.hint as String
                val onClick = this.onClick
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 16.dp, end = 16.dp)
                            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                    ) {
                        content()
                    }
                    // The button appears only when not editable, and its caption is hint. Its
                    // background is colorByName(label), falling back to the theme primary. Its
                    // text color is colorByName(text), falling back to the color named by
                    // textColorKey(label).
                    if (!editable) {
                        AppComponents.button(
                            StringResources.colorByName(label, MaterialTheme.colorScheme.primary),
                            hint,
                            textColor = StringResources.colorByName(
                                text ,
                                StringResources.colorByName(
                                    StringResources.textColorKey(label))
                            ) , onClick = { onClick() }
                        )
                    }
                }
            }
            else -> {
                val editable = this.editable
                val label = this.label
                val text: MutableState<Any?> = this.text as MutableState<Any?>
                val hint = this.hint as MutableState<Any?>
                val onClick = this.onClick
                val content = this.content as (String)->Unit
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    AppComponents.spacer(10)
                    // The keys are editable and label, so the list lambda is rebuilt when either
                    // changes. text and hint are not keys, so a new state object passed with
                    // unchanged keys leaves the list bound to the earlier one.
                    val listContent = remember(editable, label) { ItemListLambda(text, editable, label, hint, 1) }
                    LazyColumn(content = listContent)
                    AppComponents.spacer()
                    // With no keys, the add handler is created once and stays bound to the first
                    // text state for the life of this composition.
                    val onAddItem = remember { AddItemLambda(text, 25) }
                    AppComponents.button(
                        MaterialTheme.colorScheme.surface,
                        StringResources.string("@add_item"),
                        0,
                        0,
                        MaterialTheme.colorScheme.primary,
                        onClick = onAddItem
                    )
                    AppComponents.spacer()
                    // This is rebuilt whenever content or onClick changes, and it receives the
                    // shared text state along with both callbacks.
                    val onSave = remember(content, onClick) { SaveChangesLambda(1, text, onClick, content) }
                    AppComponents.button(
                        text = StringResources.string("@save_changes"),
                        leadingIcon = 0,
                        trailingIcon = 0,
                        onClick = onSave
                    )
                }
            }
        }
    }

}
