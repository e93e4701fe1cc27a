/*
 * Runs one suspending action chosen by kind. Kind 0 animates a scroll state to index with the
 * target's spec, and kind 1 asks a list scroller to jump to index. Any other kind posts the id,
 * app and key of the item at index to a remote endpoint.
 */
package app.ui

import app.ui2.AppUtils
import app.ui2.Item
import kotlin.jvm.internal.Ref

class ItemDeleteLambda(
    private val target: Any,
    private val index: Int,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val scrollTarget = target as ScrollAnimationTarget
                scrollTarget.scrollState.animateScrollTo(index, scrollTarget.animationSpec)
            }
            1 -> (target as ListScrollHost).scroller.scrollToIndex(index)
            else -> {
                // The list is read through the reference when invoke runs, so it sees whichever
                // list the reference holds at that moment. An index outside it throws.
                val items = target as Ref.ObjectRef<MutableList<Item>>
                val item = items.element[index]
                AppUtils.postWithDefaultToken(url = "https://app.example/api/v1/item-del",
                    params = mapOf("id" to item.id.toString(),
                        "app" to item.app,
                        "key" to item.key))
            }
        }
    }
}
