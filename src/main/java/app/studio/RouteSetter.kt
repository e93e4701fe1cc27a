/*
 * Maps a fixed index to one action on a shared Compose state: most indices write a fixed route
 * string, some flip or set a Boolean, some toggle a mode string against empty, and 16 also enables
 * AppState before writing. Instances implement () -> Unit, so they can be passed wherever a
 * no-argument function is expected, and the index chosen at construction never changes.
 */
package app.studio

import androidx.compose.runtime.MutableState
import app.ui2.AppState

/**
 * routeState is typed Any? so one class can serve both String and Boolean states; the caller must
 * pair each index with a state of the matching type.
 */
class RouteSetter (
    private val routeState: MutableState<Any?>,
    private val index: Int
) : () -> Unit {
    /**
     * The casts are unchecked, so a String written into a state of another type is not caught
     * here, only where that state is later read.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                // Indices 0 to 6 and 8 to 13 each write one fixed "studio." route, replacing
                // whatever was there.
                mutableState.value = "studio.chat"
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.ticket"
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.term"
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.learn"
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.info"
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.new"
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.view"
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<Boolean>
                // Index 7, like 20 and 26, reads the current value as a Boolean, so it fails at
                // once if the state holds anything else.
                mutableState.value = !mutableState.value
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.key"
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.nick"
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.set"
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.reset"
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.pin"
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "studio.premium"
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                // Toggle: "pro" becomes empty, and any other value, including empty, becomes
                // "pro".
                mutableState.value = if (mutableState.value == "pro") "" else "pro"
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                // Same toggle for "cms"; indices 17 and 19 do it for "shop" and "my-app".
                mutableState.value = if (mutableState.value != "cms") "cms" else ""
            }
            16 -> {
                 // Index 16 is the only branch that touches state outside routeState; it sets
                 // AppState.enabled to true before writing the route.
                 val enabledState = AppState.enabled
                 enabledState.value = true
               @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "item"
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = if (mutableState.value != "shop") "shop" else ""
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                // Index 18 writes the same route as index 5.
                mutableState.value = "studio.new"
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = if (mutableState.value != "my-app") "my-app" else ""
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<Boolean>
                mutableState.value = !mutableState.value
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<Boolean>
                // Indices 21 and 22 set the Boolean outright instead of flipping it, so repeating
                // them leaves it unchanged.
                mutableState.value = false
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<Boolean>
                mutableState.value = true
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "add"
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "menu"
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                // Unlike index 14, index 25 always writes "pro" and never clears it.
                mutableState.value = "pro"
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<Boolean>
                mutableState.value = !mutableState.value
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                // Indices 23, 24, 27 and 28 write short routes without the "studio." prefix.
                mutableState.value = "run"
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "new"
            }
            else -> {
                // Any index not listed, including negative ones and those above 28, falls through
                // to "design".
                @Suppress("UNCHECKED_CAST")
                val mutableState = routeState as MutableState<String>
                mutableState.value = "design"
            }
        }
    }
}
