/*
 * Fills a lazy list with one entry per page item in itemsRef. Each entry is keyed by the item's id
 * and drawn by ListItemRenderer with the shared texts, position and enabled flag.
 */
package app.ui2

import app.runtime.ComposableBlock
import app.settings.ItemListScope
import kotlin.jvm.internal.Ref.ObjectRef

class PageListContent(
    private val itemsRef: ObjectRef<List<PageItem>>,
    private val primaryText: String,
    private val secondaryText: String,
    private val position: Int,
    private val enabled: Boolean
) : Function1<ItemListScope, Unit> {
    override fun invoke(LazyColumn: ItemListScope) {
        // The list is captured here, so replacing itemsRef.element takes effect only on the next
        // invocation.
        val pageItems = itemsRef.element
        val itemCount = pageItems.size
        val key = { index: Int -> pageItems[index].id }
        val itemContent = ListItemRenderer(pageItems, primaryText, secondaryText, itemsRef, position, enabled)
        LazyColumn.items(itemCount, key, ComposableBlock(2039820996, itemContent, true))
    }
}
