/*
 * Works as a no-argument callback that writes a fixed string into a shared MutableState<String>,
 * chosen by the index given at construction. Indices 9, 11 and 26 toggle between their string and
 * empty. Index 25 also appends a new item to the config's navigation items. Any index outside 0 to
 * 28 behaves like index 0.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import model.createItem

class ValueSetter(state: MutableState<String>, index: Int) : Function0<Unit> {
    private val state: MutableState<String>
    private val index: Int

    init {
        this.state = state
        this.index = index
    }

    override fun invoke() {
        when (index) {
            0  -> state.value = "ehot"
            1  -> state.value = ""
            2  -> state.value = ""
            3  -> state.value = ""
            4  -> state.value = ""
            5  -> state.value = ""
            6  -> state.value = ""
            7  -> state.value = ""
            8  -> state.value = "onClick"
            // If the state is "opage", this sets it to ""; for any other state it sets "opage".
            9  -> state.value = if (state.value != "opage")  "opage" else ""
            10 -> state.value = "del"
            11 -> state.value = if (state.value != "oit")  "oit" else ""
            12 -> state.value = "iedit"
            13 -> state.value = "ihot"
            14 -> state.value = "iup"
            15 -> state.value = "idown"
            16 -> state.value = "idup"
            17 -> state.value = "idel"
            18 -> state.value = "dyEdit"
            19 -> state.value = "dyHot"
            20 -> state.value = ""
            21 -> state.value = "dyDup"
            22 -> state.value = "dyDupDel"
            23 -> state.value = "dyStat"
            24 -> state.value = "dyDel"
            // The items list is cast to MutableList and changed in place, so the list held by the
            // config must be mutable at runtime.
            25 -> {
                state.value = ""
                (AppState.getConfig().appNav.items as MutableList<AppNavItem>).add(createItem())
            }
            26 -> state.value = if (state.value != "oel")  "oel" else ""
            27 -> state.value = "eadd"
            28 -> state.value = "eedit"
            else -> state.value = "ehot"
        }

        return Unit
    }
}
