package app.studio

import androidx.compose.runtime.MutableState
import app.ui2.Command
import app.ui2.moveDown
import app.ui2.moveUp

/**
 * The list entries of a command's menu (ItemContentLambda kind 1): [operation] 0 moves the command
 * at [index] of [commands] (a list of Command) up, 1 down, 2 puts a copy of it under it, 3 deletes
 * it; the menu ([menu]) closes. A move past either end leaves the list as it is.
 */
class CommandListAction(
    @JvmField val index: Int,
    @JvmField val menu: MutableState<Any?>,
    @JvmField val commands: MutableState<Any?>,
    @JvmField val operation: Int,
) : () -> Unit {
    /** The duplicate and delete entries' form: the same states, the index after them. */
    constructor(menu: MutableState<Any?>, commands: MutableState<Any?>, index: Int, operation: Int) : this(index, menu, commands, operation)

    override fun invoke() {
        menu.value = ""
        @Suppress("UNCHECKED_CAST")
        val list = (commands.value as List<Command>).toMutableList()
        when (operation) {
            0 -> if (index > 0) list.moveUp(index, index - 1)
            1 -> if (index < list.size - 1) list.moveDown(index, index + 1)
            2 -> list.add(index + 1, list[index].copy())
            else -> list.removeAt(index)
        }
        // A new list, so the state tells its readers.
        commands.value = list
    }
}
