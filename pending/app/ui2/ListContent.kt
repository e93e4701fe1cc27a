/*
 * Shows a padded lazy column with one Text per item title, or an empty-state component when the
 * list has no items.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * ###################
 * PAGE ITEM LIST
 * ###################
 */
@Composable
fun pageItemList(iList: List<AppItem>, pPadding: Int) {
    // The top padding comes from pPadding in dp, while start and end are fixed at 20 dp.
    if (iList.isNotEmpty()) {
        LazyColumn(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = pPadding.dp, end = 20.dp),
            reverseLayout = false) {
            items(iList) { iItem ->
                Text(iItem.title)
            }
        }
    } else {
        // The empty branch is chosen only when iList has zero elements.
        AppComponents.emptyPayments(0, true, "bi bi-cart", "@no_payments", 20, 64)
    }
}
