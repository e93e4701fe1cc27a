package app.chat

import androidx.compose.runtime.MutableState

/**
 * The typing handler of the friend form's name field (app/ui2/ContentBlock, kind 4): the typed
 * text goes into [state] (the name); [other] (the key field's state) is held beside it.
 */
class StateSetter(@JvmField val state: MutableState<*>, @JvmField val other: MutableState<*>, @JvmField val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
