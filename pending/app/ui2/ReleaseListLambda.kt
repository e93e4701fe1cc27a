/*
 * Fills a lazy list from itemsState: each invoke reads the current list and wraps it in a
 * ListItemSelector and in a ReleaseListContent carrying the query, paging values and callbacks. It
 * then passes the list's size together with both objects to the scope's n call, so n gets a count
 * equal to the list read on that call.
 */
package app.ui2

import e1.c1_2
import g0.g_2
import kotlin.jvm.internal.s_2
import lists.ListItemSelector

// Adds one lazy-list entry per release in the current list
class ReleaseListLambda(
    val itemsState: c1_2,
    val query: String,
    val listState: s_2,
    val firstIndex: Int,
    val pageSize: Int,
    val onItemClick: () -> Unit,
    val itemFactory: ElementItem,
    val footer: () -> Unit
) : (g_2) -> Unit {
    override fun invoke(listScope: g_2) {
        val value = itemsState.getValue() as List<*>
        val size = value.size
        val selector = ListItemSelector(value, 1)
        val content = ReleaseListContent(
            value,
            query,
            listState,
            firstIndex,
            pageSize,
            onItemClick,
            itemFactory,
            footer
        )
        listScope.n(size, selector, m1.c_2(-1942245546, content, true))
    }
}
