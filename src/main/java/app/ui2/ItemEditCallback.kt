/*
 * Applies one update to the entry at position, with kind picking the update. Kind 0 reacts to a
 * FloatPair event by writing "ehot" or "onLongClick" into stateHolder. Kind 1 replaces one String
 * in the list held by stateHolder and clears the payload state. Other kinds replace one ListHolder
 * with a new one carrying the given commands. List updates copy the list, change the copy and
 * assign it back.
 */
package app.ui2

import geometry.FloatPair
import runtime.ValueState
import app.studio.ActionComposables

/** Per-item update callbacks. */
class ItemEditCallback(
    @JvmField val position: Int,
    @JvmField val kind: Int,
    @JvmField val stateHolder: ValueState<Any?>,
    @JvmField val payload: Any?,
) : (Any?) -> Any? {

    /**
     * Shorthand for kind 0, with the ElementItem as payload.
     */
    constructor(position: Int, stateHolder: ValueState<Any?>, item: ElementItem) : this(position, 0, stateHolder, item)

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val offset = (value as FloatPair).packedValue
                if (ActionComposables.isSelected(payload as ElementItem, position)) {
                    if (ActionComposables.isEditMode(position)) {
                        val registry = StringResources.json
                        val appState = AppState.INSTANCE
                        // Edit mode alone does not write "ehot": when the page at this position
                        // has type "MarkDown", the state is left unchanged.
                        if ((AppState.getConfig().pages[position] as AppPage).type != "MarkDown") {
                            stateHolder.value = "ehot"
                        }
                    }
                } else {
                    stateHolder.value = "onLongClick"
                }
                return Unit
            }
            1 -> {
                val newText = value as String
                val texts = (stateHolder.value as List<Any?>).toMutableList()
                // A position outside the list throws IndexOutOfBoundsException before either state
                // is written.
                texts[position] = newText
                stateHolder.value = texts
                (payload as ValueState<Any?>).value = null
                return Unit
            }
            else -> {
                val changes = value as List<Command>
                val newItems = (stateHolder.value as List<Any?>).toMutableList()
                val holder = payload as ListHolder
                val existing = newItems[position] as ListHolder
                val name = holder.name
                val entries = holder.args
                // Replace the entry at position with the payload's name and entries plus the new list.
                newItems[position] = ListHolder(name, entries, changes)
                stateHolder.value = newItems
                return Unit
            }
        }
    }
}
