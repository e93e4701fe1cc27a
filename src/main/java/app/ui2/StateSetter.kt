/*
 * Function object with two modes over a shared ref: mode 0 expects a LazyListScope and adds one
 * ListItemRow per item in the held list, and any other mode expects a String and writes it to both
 * the state and the ref.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.lists.ItemKey
import kotlin.jvm.internal.Ref

class StateSetter(private val mode: Int,
                  private val holder: Ref.ObjectRef<Any?>,
                  private val state: MutableState<String>
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (mode) {
            0 -> {
                // One row per held item
                val items = holder.element as List<*>
                (it as LazyListScope).items(items.size, ItemKey(items, 11)) { index ->
                    ListItemRow(index, state, items)
                }
            }
            else -> {
                // The cast throws ClassCastException if the argument is not a String.
                val s = it as String
                state.value = s
                holder.element = s
            }
        }
    }

    companion object {
        /** Whether the studio runs restricted (AppState.isRestricted): SupportScreenContent kind 18 then shows no add button. */
        @JvmStatic
        fun isRestricted(): Boolean = AppState.isRestricted()
    }
}
