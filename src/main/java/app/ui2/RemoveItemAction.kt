/*
 * Click action that clears textState, removes the item at index from the shared list and posts the
 * item's view in the background.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.launch

class RemoveItemAction(
    private val itemsRef: ObjectRef<MutableList<PageItem>>,
    private val index: Int,
    private val item: PageItem,
    private val textState: MutableState<String>,
    private val caseId: Int
) : () -> Unit {
    override fun invoke() {
        // Launched without waiting, so the removal below does not wait for the post.
        AppScope.appScope.launch { ItemViewLoader(item).invoke() }
        itemsRef.element.removeAt(index)
        textState.value = ""
    }
}
