/*
 * Renders one row of a lazy list, in a mode fixed by the constructor that built the instance. The
 * list calls invoke with the row index as its second argument. Mode 0 looks up a page and composes
 * a card whose body comes from ItemHeaderContent. Mode 1 filters a name by the shared query text
 * and composes a clickable entry wired to ItemClickAction. The query, name and summary states are
 * owned by the caller and handed on to those helpers.
 */
package app.studio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppPage

/**
 * Lazy list item content.
 * Mode 0 draws a card for each visible, non-runtime page; mode 1 draws an entry
 * for each name that matches the query.
 */
class ListItemContent : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Set only by the constructors, 0 for the first form and 1 for the second; invoke branches on
     * it.
     */
    val mode: Int
    val items: List<Any>
    /**
     * Only mode 1 reads this directly, as the filter text; mode 0 passes it on to
     * ItemHeaderContent.
     */
    val queryState: MutableState<String>
    val nameState: MutableState<String>
    /**
     * Holds a MutableIntState in mode 0 and a List in mode 1, and invoke casts it to match, so the
     * mode and this value's type must agree.
     */
    val editor: Any?
    val summaryState: MutableState<String>

    /**
     * Mode 0 form: items must hold AppPage values, since invoke casts each looked-up element to
     * AppPage.
     */
    constructor(
        items: List<Any>,
        queryState: MutableState<String>,
        nameState: MutableState<String>,
        editor: MutableIntState,
        summaryState: MutableState<String>
    ) {
        this.mode = 0
        this.items = items
        this.queryState = queryState
        this.nameState = nameState
        this.editor = editor
        this.summaryState = summaryState
    }

    /**
     * Mode 1 form: editor is a list of values paired by index with the String names in items, so
     * it needs at least as many elements as items, or the lookup in invoke throws.
     */
    constructor(
        items: List<Any>,
        editor: List<Any?>,
        queryState: MutableState<String>,
        nameState: MutableState<String>,
        summaryState: MutableState<String>
    ) {
        this.mode = 1
        this.items = items
        this.editor = editor
        this.queryState = queryState
        this.nameState = nameState
        this.summaryState = summaryState
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?) {
        when (this.mode) {
            0 -> {
                val index = arg2 as Int
                val item = this.items.get(index) as AppPage
                // Runtime pages and invisible pages return before any card is composed, so their
                // rows draw nothing.
                if ("runtime" == item.runtime || !item.visible) {
                    return
                }
                Card(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    shape = RoundedCornerShape(16),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    elevation = CardDefaults.cardElevation(),
                    content = ItemHeaderContent(index, editor as MutableIntState, queryState, nameState, summaryState)
                )
            }
            else -> {
                val index = arg2 as Int
                val list = editor as List<*>
                val nameItem = this.items.get(index) as String
                // An empty query is contained in every string, so every entry shows. Example: name
                // "Label", value "X"; query "lab" shows it through the name, while query "x" hides
                // it, because "Label" has no x and "X" does not contain lowercase "x".
                val text = queryState.value
                // The name is matched ignoring case, the paired value case-sensitively.
                if (nameItem.contains(text, ignoreCase = true) || (list.get(index) as CharSequence).contains(text)) {
                    // The click action is remembered per list and index, so a recycled row showing
                    // another index gets a fresh action instead of the old one.
                    AppComponents.listEntry(
                        "",
                        nameItem,
                        0L,
                        remember(list, index) { ItemClickAction(list, index, nameState, summaryState) },
                        arg3 as Composer,
                        6,
                        4
                    )
                }
            }
        }
    }
}
