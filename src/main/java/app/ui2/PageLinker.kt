/*
 * Adds an element into nested page data at a slash-separated path and then runs a callback;
 * TwoPlaceablePlacer places two layout children. Both classes are function objects, so they can be
 * passed wherever a lambda of their type is expected.
 */
package app.ui2

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class PageLinker(
    private val path: String,
    private val itemIndex: Int,
    private val inElements: Ref.BooleanRef,
    private val pageIndex: Int,
    private val sectionIndex: Int,
    private val callback: () -> Unit
    ) : (ElementItem) -> Unit {
        /**
         * The first path part picks the info entry, or 0 if it is missing or not a number. For "2"
         * the target goes into entry 2's elements, for "3/0" into entry 3's
         * elements[itemIndex].elements, and for "2/5/1" into entry 2's elements[5].elements.
         */
        override operator fun invoke(target: ElementItem) {
            val s = path.split("/")
            val infoLocationIndex = s.getOrNull(0)
                ?.toIntOrNull() ?: 0
            val elementLocationIndex = s.getOrNull(1)
                ?.toIntOrNull() ?: -1
            val subElementLocationIndex = s.getOrNull(2)
                ?.toIntOrNull() ?: -1
            // Without a third path part the item index picks the sub-element
            val subIndex = if (subElementLocationIndex == -1) {
                itemIndex
            } else {
                elementLocationIndex
            }
            // Only whether this is -1 matters below: -1 adds to the info entry's own list, and
            // anything else goes one level deeper.
            val elementIndex = if (elementLocationIndex == -1) {
                -1
            } else {
                itemIndex
            }
            // inElements is read on each call, so whoever holds the ref picks the target list at
            // that moment.
            if (inElements.element) {
                if (elementIndex == -1) {
                    AppState.uiState.appPages[pageIndex].elements[infoLocationIndex].elements.add(
                        target)
                } else {
                    AppState.uiState.appPages[pageIndex].elements[infoLocationIndex].elements[subIndex].elements.add(
                        target
                    )
                }
            } else {
                if (elementIndex == -1) {
                    AppState.uiState.appPages[pageIndex].pages[sectionIndex][infoLocationIndex].elements.add(
                        target)
                } else {
                    AppState.uiState.appPages[pageIndex].pages[sectionIndex][infoLocationIndex].elements[subIndex].elements.add(
                        target)
                }
            }
            // Runs only after the add; an out-of-range index throws before it is reached.
            callback()
        }
    }

// Places two placeables; the second one's y is read from the ref at placement time.
class TwoPlaceablePlacer(
    private val first: Placeable,
    private val firstX: Int,
    private val firstY: Int,
    private val second: Placeable,
    private val secondX: Int,
    private val secondY: Ref.IntRef
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            first.place(firstX, firstY)
            second.place(secondX, secondY.element)
        }
    }
}
