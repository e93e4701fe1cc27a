package app.ui2

import androidx.compose.runtime.MutableState

// The page element editor (PageEditorPanel, ItemRow, ElementAdder) reads the open project through
// AppState.config, the state that holds it.

/** The open project's pages, as the element editor's writers index them (`AppState.config.items[i]`). */
val MutableState<UiState>.items: MutableList<AppPage> get() = value.items

/** The open project's pages as element lists, under the name the element rows read them (`AppState.config.sites[id]`). */
val MutableState<UiState>.sites: List<ElementPage> get() = value.pages.map(::ElementPage)

/** The same, under the name the element tree's edits read them (`AppState.config.pages[i]`, TreeEditAction). */
val MutableState<UiState>.pages: List<ElementPage> get() = value.pages.map(::ElementPage)

/** The same, under the name the child adder reads them (`AppState.uiState.appPages[i]`, PageLinker). */
val MutableState<UiState>.appPages: List<ElementPage> get() = value.pages.map(::ElementPage)

/**
 * A page as the element editor's rows and tree edits (ItemRow, TreeEditAction, PageLinker) use it:
 * its type, its own elements and, for an EBook or Wizard page, the element list of each sub-page,
 * typed as the elements they hold. The project keeps these lists as lists of Any (their JSON
 * decodes an element to an [ElementItem]); these are the same lists, so an edit through them is an
 * edit of the project.
 */
@Suppress("UNCHECKED_CAST")
class ElementPage(val page: AppPage) {
    val type: String get() = page.type
    val elements: MutableList<ElementItem> get() = page.elements as MutableList<ElementItem>
    val pages: List<MutableList<ElementItem>> get() = page.pages as List<MutableList<ElementItem>>
}

/**
 * The child elements of an element read from another element's children (kept as a list of Any):
 * `elements[i].elements` of the tree edits (TreeEditAction, PageLinker).
 */
val Any?.elements: MutableList<Any?> get() = (this as ElementItem).elements

/** A copy of [item] (an element of a page or of an element's children), as TreeEditAction duplicates it. */
fun ElementItem.Companion.copy(item: Any?): ElementItem = (item as ElementItem).copy()

/** Swaps the entries at [index] and [other] (TreeEditAction's "up", with [other] = [index] - 1). */
fun <T> MutableList<T>.swapUp(index: Int, other: Int) {
    val moved = this[index]
    this[index] = this[other]
    this[other] = moved
}

/** Swaps the entries at [index] and [other] (TreeEditAction's "down", with [other] = [index] + 1). */
fun <T> MutableList<T>.swapDown(index: Int, other: Int) = swapUp(index, other)

/** Takes the entry at [index] out and puts it back at [target] (TreeEditAction's move up, [target] = [index] - 1). */
fun <T> MutableList<T>.moveUp(index: Int, target: Int) {
    add(target, removeAt(index))
}

/** Takes the entry at [index] out and puts it back at [target] (TreeEditAction's move down, [target] = [index] + 1). */
fun <T> MutableList<T>.moveDown(index: Int, target: Int) = moveUp(index, target)

/** Whether the element is on (its `enable` flag), as the element rows dim it (ItemRow). */
fun ElementItem.isEnabled(): Boolean = enable

/** The element's description for accessibility, as the element rows read it (ItemRow): its type and its text. */
val ElementItem.label: String get() = listOf(resolveText(type), resolveText(text)).filter { it.isNotEmpty() }.joinToString(": ")
