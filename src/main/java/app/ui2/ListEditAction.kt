/*
 * Performs one edit on a nested element list in AppState.getConfig() when invoked as a no-argument
 * callback: duplicate, move down, move up or delete, chosen by actionType. Every invocation clears
 * status, parses path into a chapter index and an optional element index, resolves the target list
 * through the private helpers, changes it in place and then calls onDone. mode.element chooses
 * between a page's own elements and the elements inside one of its sub-pages. Both companion swap
 * functions leave the list unchanged when an index is out of range.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * path, subIndex and mode pick the target entry, and bookIndex and sectionIndex pick the page and
 * sub-page. actionType 2, 1 and 0 mean duplicate, move down and move up, and any other value
 * deletes.
 */
class ListEditAction(
    val path: String,
    val subIndex: Int,
    val mode: Ref.BooleanRef,
    val bookIndex: Int,
    val sectionIndex: Int,
    val onDone: () -> Unit,
    val status: MutableState<String>,
    val actionType: Int
) : () -> Unit {

    override fun invoke() {
        when (actionType) {
            // Duplicates the entry by appending its copy to the end of the same list.
            2 -> {
                status.value = ""
                // Path segments: chapter index, element index, child index
                val parts = path.split("/")
                // Missing or non-numeric segments fall back to 0 for the chapter and -1 for the
                // element.
                val chapterId = (parts.getOrNull(0) ?: "0").toIntOrNull() ?: 0
                val elementId = (parts.getOrNull(1) ?: "-1").toIntOrNull() ?: -1
                val childId = (parts.getOrNull(2) ?: "-1").toIntOrNull() ?: -1
                // Without an element segment, subIndex names an item in the chapter's list. With
                // one, subIndex names a child inside that element. For example, path "3" targets
                // item subIndex of chapter 3, and "3/5" targets child subIndex of item 5 in
                // chapter 3.
                val itemIndex = if (elementId == -1) subIndex else elementId
                val childIndex = if (elementId == -1) -1 else subIndex
                // When mode.element is false, the chapter is read from sub-page sectionIndex. When
                // it is true, the chapter is read from the page's own elements.
                if (!mode.element) {
                    if (childIndex == -1) {
                        pageItems(bookIndex, sectionIndex, chapterId).add(
                            copyAt(pageItems(bookIndex, sectionIndex, chapterId), itemIndex)
                        )
                    } else {
                        children(pageItems(bookIndex, sectionIndex, chapterId), itemIndex).add(
                            copyAt(children(pageItems(bookIndex, sectionIndex, chapterId), itemIndex),
                                childIndex)
                        )
                    }
                } else {
                    if (childIndex == -1) {
                        siteItems(bookIndex, chapterId).add(
                            copyAt(siteItems(bookIndex, chapterId), itemIndex)
                        )
                    } else {
                        children(siteItems(bookIndex, chapterId), itemIndex).add(
                            copyAt(children(siteItems(bookIndex, chapterId), itemIndex),
                                childIndex)
                        )
                    }
                }
                // onDone runs only after the change. An exception from an out-of-range index or a
                // failed cast skips it.
                onDone()
            }

            // Moves the entry down by one. The lastIndex check leaves the last entry in place: in
            // a list of 3, index 2 is not swapped.
            1 -> {
                status.value = ""
                val parts = path.split("/")
                val chapterId = (parts.getOrNull(0) ?: "0").toIntOrNull() ?: 0
                val elementId = (parts.getOrNull(1) ?: "-1").toIntOrNull() ?: -1
                val childId = (parts.getOrNull(2) ?: "-1").toIntOrNull() ?: -1
                val itemIndex = if (elementId == -1) subIndex else elementId
                val childIndex = if (elementId == -1) -1 else subIndex
                if (!mode.element) {
                    if (childIndex == -1) {
                        val swapWith = pageItems(bookIndex, sectionIndex, chapterId)
                        if (itemIndex < swapWith.lastIndex) {
                            swapItemsInPlace(swapWith, itemIndex, itemIndex + 1)
                        }
                    } else {
                        val swapWith = children(pageItems(bookIndex, sectionIndex, chapterId),
                            itemIndex)
                        if (childIndex < swapWith.lastIndex) {
                            swapItemsInPlace(swapWith, childIndex, childIndex + 1)
                        }
                    }
                } else {
                    if (childIndex == -1) {
                        val swapWith = siteItems(bookIndex, chapterId)
                        if (itemIndex < swapWith.lastIndex) {
                            swapItemsInPlace(swapWith, itemIndex, itemIndex + 1)
                        }
                    } else {
                        val swapWith = children(siteItems(bookIndex, chapterId),
                            itemIndex)
                        if (childIndex < swapWith.lastIndex) {
                            swapItemsInPlace(swapWith, childIndex, childIndex + 1)
                        }
                    }
                }
                onDone()
            }

            // Moves the entry up by one. subIndex is the moved index in both path forms, since it
            // becomes itemIndex without an element segment and childIndex with one. The check
            // therefore keeps index 0 where it is.
            0 -> {
                status.value = ""
                val parts = path.split("/")
                val chapterId = (parts.getOrNull(0) ?: "0").toIntOrNull() ?: 0
                val elementId = (parts.getOrNull(1) ?: "-1").toIntOrNull() ?: -1
                val childId = (parts.getOrNull(2) ?: "-1").toIntOrNull() ?: -1
                val itemIndex = if (elementId == -1) subIndex else elementId
                val childIndex = if (elementId == -1) -1 else subIndex
                if (subIndex > 0) {
                    if (!mode.element) {
                        if (childIndex == -1) {
                            val swapWith = pageItems(bookIndex, sectionIndex, chapterId)
                            swapItems(swapWith, itemIndex, itemIndex - 1)
                        } else {
                            val swapWith = children(pageItems(bookIndex, sectionIndex, chapterId),
                                itemIndex)
                            swapItems(swapWith, childIndex, childIndex - 1)
                        }
                    } else {
                        if (childIndex == -1) {
                            val swapWith =
                                siteItems(bookIndex, chapterId)
                            swapItems(swapWith, itemIndex, itemIndex - 1)
                        } else {
                            val swapWith = children(siteItems(bookIndex, chapterId),
                                itemIndex)
                            swapItems(swapWith, childIndex, childIndex - 1)
                        }
                    }
                }
                onDone()
            }

            else -> {
                // Any other actionType deletes the entry, and later entries shift down by one
                // index.
                status.value = ""
                val parts = path.split("/")
                val chapterId = (parts.getOrNull(0) ?: "0").toIntOrNull() ?: 0
                val elementId = (parts.getOrNull(1) ?: "-1").toIntOrNull() ?: -1
                val childId = (parts.getOrNull(2) ?: "-1").toIntOrNull() ?: -1
                val itemIndex = if (elementId == -1) subIndex else elementId
                val childIndex = if (elementId == -1) -1 else subIndex
                if (!mode.element) {
                    if (childIndex == -1) {
                        pageItems(bookIndex, sectionIndex, chapterId).removeAt(itemIndex)
                    } else {
                        children(pageItems(bookIndex, sectionIndex, chapterId),
                            itemIndex).removeAt(childIndex)
                    }
                } else {
                    if (childIndex == -1) {
                        siteItems(bookIndex, chapterId).removeAt(itemIndex)
                    } else {
                        children(siteItems(bookIndex, chapterId),
                            itemIndex).removeAt(childIndex)
                    }
                }
                onDone()
            }
        }
    }

    companion object {
        // Swaps two entries when both indices are in range.
        fun swapItems(
            list: MutableList<Any?>,
            index1: Int,
            index2: Int
        ) {
            if (index1 in 0 until list.size && index2 in 0 until list.size) {
                val temp = list[index1]
                list[index1] = list[index2]
                list[index2] = temp
            }
        }

        /**
         * Behaves the same as swapItems: the swap is symmetric, so the order of toIndex and
         * fromIndex does not change the result.
         */
        fun swapItemsInPlace(
            list: MutableList<Any?>,
            toIndex: Int,
            fromIndex: Int
        ) {
            if (toIndex in 0 until list.size && fromIndex in 0 until list.size) {
                val temp = list[toIndex]
                list[toIndex] = list[fromIndex]
                list[fromIndex] = temp
            }
        }
    }

    /**
     * The elements inside element [chapterId] of sub-page [sectionIndex] of the project's page
     * [bookIndex] (a book or wizard page keeps its rows in sub-pages).
     */
    private fun pageItems(bookIndex: Int, sectionIndex: Int, chapterId: Int): MutableList<Any?> =
        ((AppState.getConfig().pages[bookIndex].pages[sectionIndex] as List<*>)[chapterId] as ElementItem).elements

    /** The elements inside element [chapterId] of the project's page [bookIndex]. */
    private fun siteItems(bookIndex: Int, chapterId: Int): MutableList<Any?> =
        (AppState.getConfig().pages[bookIndex].elements[chapterId] as ElementItem).elements

    /** The elements inside entry [index] of [items]. */
    private fun children(items: MutableList<Any?>, index: Int): MutableList<Any?> = (items[index] as ElementItem).elements

    /** A copy of entry [index] of [items]. */
    private fun copyAt(items: MutableList<Any?>, index: Int): ElementItem = (items[index] as ElementItem).copy()
}
