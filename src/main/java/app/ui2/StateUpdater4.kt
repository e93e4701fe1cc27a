/*
 * Writes to one shared state holder when invoked, with the constructor's value choosing the
 * action. Most codes store a fixed Boolean or String, code 4 flips a Boolean, and code 5 toggles
 * between "info" and "". Codes 17, 20, 26 and 27 each build a ChatHelper around the state with the
 * number 2, 1, 3 or 4 and pass it to zb.x_2.u along with AppScope.
 */
package app.ui2

class StateUpdater4(
    @JvmField val state: e1.c1_2<Any?>,
    @JvmField val value: Int,
) : ob.a_2<Any?> {

    override fun invoke(): Any? {
        when (value) {
            0 -> state.value = true
            1 -> state.value = "reply"
            2 -> state.value = false
            3 -> state.value = "get"
            // The current value is cast, so a stored value that is not a Boolean throws
            // ClassCastException.
            4 -> state.value = !(state.value as Boolean)
            5 -> state.value =
                if ((state.value as String) == "info") "" else "info"

            6 -> state.value = ""
            7 -> state.value = ""
            8 -> state.value = false
            9 -> state.value = false
            10 -> state.value = true
            11 -> state.value = true
            12 -> state.value = true
            13 -> state.value = true
            14 -> state.value = false
            15 -> state.value = true
            16 -> state.value = true
            17 -> zb.x_2.u(app.chat.ChatScopes.AppScope, null, ChatHelper(state, null, 2), 3)

            18 -> state.value = "media"
            19 -> state.value = ""
            20 -> zb.x_2.u(app.chat.ChatScopes.AppScope, null, ChatHelper(state, null, 1), 3)

            21 -> state.value = true
            22 -> state.value = false
            23 -> state.value = "media"
            24 -> state.value = ""
            25 -> state.value = false
            26 -> zb.x_2.u(app.chat.ChatScopes.AppScope, null, ChatHelper(state, null, 3), 3)

            27 -> zb.x_2.u(app.chat.ChatScopes.AppScope, null, ChatHelper(state, null, 4), 3)

            28 -> state.value = true
            else -> state.value = ""
        }
        return bb.z_2.a
    }
}
