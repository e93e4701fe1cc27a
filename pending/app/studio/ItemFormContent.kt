/*
 * Shows either an action row or a list of menu entries for the page at pageIndex, depending on
 * kind. Each menu entry reports a click to onAction as a fixed integer code from 2 to 8. Code 2 is
 * only shown for pages whose type is "Form".
 */
package app.studio

import androidx.compose.runtime.Composable
import app.ui2.AppUtils

class ItemFormContent(val pageIndex : Int, val kind : Int, val onAction : (Any) -> Unit) {
    @Composable
    fun Content() {
        // A kind of 0 passes pageIndex and onAction straight to actionRow. Every other value,
        // negative ones included, takes the menu branch.
        if(kind == 0) {
            ActionComposables.actionRow(pageIndex, onAction)
        }
        else {
            // The first entry is only offered on form pages
            if(AppUtils.getPage(pageIndex).type == "Form") {
                ActionComposables.menuItem(onClick = { onAction(2) }, content = ActionComposables.viewItemContent)
            }

            // Each code is fixed in its own lambda, so reordering these lines changes only the
            // display order, not which code a click sends.
            ActionComposables.menuItem(onClick = { onAction(3) }, content = ActionComposables.updateItemContent)
            ActionComposables.menuItem(onClick = { onAction(4) }, content = ActionComposables.newActionContent)
            ActionComposables.menuItem(onClick = { onAction(5) }, content = ActionComposables.createItemContent)
            ActionComposables.menuItem(onClick = { onAction(6) }, content = ActionComposables.itemCreatedContent)
            ActionComposables.menuItem(onClick = { onAction(7) }, content = ActionComposables.itemUpdatedContent)
            ActionComposables.menuItem(onClick = { onAction(8) }, content = ActionComposables.itemDeletedContent)
        }
    }
}
