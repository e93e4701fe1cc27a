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
            AppState.app.items[sectionIndex].pages[pageIndex][parentId].elements.add(item)
        } else if (!isSectionLevel) {
            AppState.app.items[sectionIndex].pages[pageIndex][parentId].elements[targetPageId].elements.add(item)
        } else if (targetParentId == -1) {
            AppState.app.items[sectionIndex].elements[parentId].elements.add(item)
        } else {
            AppState.app.items[sectionIndex].elements[parentId].elements[targetPageId].elements.add(item)
        }
        // Runs only after the add succeeds; an out-of-range index throws before reaching it.
        onInserted()
    }
}
