/*
 * Appends an element to the page at sectionIndex in AppState.config, going into the slotIndex-th
 * entry of pages for "EBook" and "Wizard" pages and into elements otherwise. Because it is a
 * function type, an instance works as an (ElementItem) -> Unit callback.
 */
package app.ui2

class ElementAdder(
    private val sectionIndex: Int,
    private val slotIndex: Int
) : (ElementItem) -> Unit {
    override fun invoke(element: ElementItem) {
        @Suppress("UNCHECKED_CAST")
        if ((AppState.config.items[sectionIndex] as AppPage).type == "EBook") {
            ((AppState.config.items[sectionIndex] as AppPage).pages[slotIndex] as MutableList<ElementItem>)
                .add(element)
        } else if ((AppState.config.items[sectionIndex] as AppPage).type == "Wizard") {
            ((AppState.config.items[sectionIndex] as AppPage).pages[slotIndex] as MutableList<ElementItem>)
                .add(element)
        } else {
            ((AppState.config.items[sectionIndex] as AppPage).elements as MutableList<Any>).add(element)
        }
    }
}
