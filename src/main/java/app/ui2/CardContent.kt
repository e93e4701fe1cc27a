/*
 * Composes a column of two entries built from the same items and index, each with its own label
 * and index, split by a separator.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import ui.applin.core.labeledIcon

@Composable
fun ColumnScope.CardContent(
    firstIndex: Int,
    index: Int,
    secondIndex: Int,
    firstLabel: String,
    secondLabel: String,
    items: List<AppPage>
) {
    Column {
        labeledIcon(visibility = "gone") {
            // The trailing 0 here and 1 below tell the two entries apart; each is invoked directly
            // in the Column scope with the current composer.
            ListItemLambda(firstLabel, firstIndex, items, index, 0).invoke(this@Column, currentComposer, 0)
        }
        AppComponents.separator()
        labeledIcon(visibility = "gone") {
            ListItemLambda(secondLabel, secondIndex, items, index, 1).invoke(this@Column, currentComposer, 0)
        }
    }
}
