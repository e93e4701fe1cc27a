/*
 * Writes a value into one shared state holder when invoked with no arguments, choosing the value
 * by the actionIndex fixed at construction. Index 0 toggles between "sel" and an empty string.
 * Other indices set a string tag, an empty string or a Boolean, and any index outside 0 to 28 sets
 * "menu".
 */
package app.ui2

/**
 * Indices 14 to 16 store Booleans and all others store Strings, so the holder's content type
 * depends on the index.
 */
class MenuStateSetter(
    @JvmField val stateValue: e1.c1_2<Any?>,
    @JvmField val actionIndex: Int
) : ob.a_2<Any?> {
    override fun invoke(): Any? {
        when (actionIndex) {
            0 -> {
                val s = stateValue
                // Toggle: "sel" becomes empty, and any other value, including empty, null or
                // "menu", becomes "sel".
                s.value = if (s.value == "sel") "" else "sel"
            }

            1 -> {
                stateValue.value = "preview"
            }

            2 -> {
                stateValue.value = ""
            }

            3 -> {
                stateValue.value = "reply"
            }

            4 -> {
                stateValue.value = "report"
            }

            5 -> {
                stateValue.value = "delete"
            }

            6 -> {
                stateValue.value = "copy"
            }

            7 -> {
                stateValue.value = "pin"
            }

            8 -> {
                stateValue.value = "edit"
            }

            9 -> {
                stateValue.value = "show"
            }

            // Indices 2, 10 to 13, 18, 19 and 26 to 28 all clear the value to an empty string.
            10 -> {
                stateValue.value = ""
            }

            11 -> {
                stateValue.value = ""
            }

            12 -> {
                stateValue.value = ""
            }

            13 -> {
                stateValue.value = ""
            }

            // Indices 14 and 15 store false and 16 stores true.
            14 -> {
                stateValue.value = false
            }

            15 -> {
                stateValue.value = false
            }

            16 -> {
                stateValue.value = true
            }

            17 -> {
                stateValue.value = "menu"
            }

            18 -> {
                stateValue.value = ""
            }

            19 -> {
                stateValue.value = ""
            }

            // Indices 20 to 25 repeat the tags set by 3 to 8 in a different order.
            20 -> {
                stateValue.value = "reply"
            }

            21 -> {
                stateValue.value = "copy"
            }

            22 -> {
                stateValue.value = "pin"
            }

            23 -> {
                stateValue.value = "edit"
            }

            24 -> {
                stateValue.value = "report"
            }

            25 -> {
                stateValue.value = "delete"
            }

            26 -> {
                stateValue.value = ""
            }

            27 -> {
                stateValue.value = ""
            }

            28 -> {
                stateValue.value = ""
            }

            else -> {
                // Writes the same "menu" tag as index 17, for any index above 28 or below 0.
                stateValue.value = "menu"
            }
        }
        return Unit
    }
}
