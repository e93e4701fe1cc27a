package app.ui2

import kotlin.jvm.internal.Ref

class NavItemInserter(val path: String, val depth: Int, val navState: Ref.BooleanRef, val sectionIndex: Int, val pageIndex: Int, val onInserted: () -> Unit) : (ElementItem) -> Unit {
    override fun invoke(item: ElementItem) {
        val node = path.split("/")
        // Missing or non-numeric segments become 0 for the first and -1 for the others, so a path
        // of "3" gives 3, -1, -1.
        val parentId = node.getOrNull(0).let { (it ?: "0").toIntOrNull() ?: 0 }
        val parentId2 = node.getOrNull(1).let { (it ?: "-1").toIntOrNull() ?: -1 }
        val parentId3 = node.getOrNull(2).let { (it ?: "-1").toIntOrNull() ?: -1 }
        // Without a third path segment the nested element index falls back to depth
        val targetPageId = if (parentId3 == -1) depth else parentId2
        // A missing second segment means the item goes directly under the parent element
        val targetParentId = if (parentId2 == -1) -1 else depth
        // True adds to the section's own elements; false adds into the page at pageIndex.
        val isSectionLevel = navState.element
        if (!isSectionLevel && targetParentId == -1) {
            pageElements(sectionIndex, pageIndex, parentId).add(item)
        } else if (!isSectionLevel) {
            children(pageElements(sectionIndex, pageIndex, parentId), targetPageId).add(item)
        } else if (targetParentId == -1) {
            children(AppState.getConfig().pages[sectionIndex].elements, parentId).add(item)
        } else {
            children(children(AppState.getConfig().pages[sectionIndex].elements, parentId), targetPageId).add(item)
        }
        // Runs only after the add succeeds; an out-of-range index throws before reaching it.
        onInserted()
    }

    /**
     * The elements inside element [elementIndex] of sub-page [pageIndex] of the project's page
     * [sectionIndex] (a book or wizard page keeps its rows in sub-pages).
     */
    private fun pageElements(sectionIndex: Int, pageIndex: Int, elementIndex: Int): MutableList<Any?> =
        children(AppState.getConfig().pages[sectionIndex].pages[pageIndex] as List<*>, elementIndex)

    /** The elements inside entry [index] of [items], an element list. */
    private fun children(items: List<*>, index: Int): MutableList<Any?> = (items[index] as ElementItem).elements
}
