/*
 * A no-argument callback that, when invoked, overwrites one shared state with a fixed value chosen
 * by mode. Most codes write a screen name and a few write true or false. Any code above 28 or
 * below 0 falls to "step4.release".
 */
package app.studio

import androidx.compose.runtime.MutableState

class PageStateSetter(
    private val state: MutableState<Any?>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Codes 0, 22 and 23 toggle: the named value becomes "" and anything else becomes that
            // name. The cast throws ClassCastException if the state holds a non-String, such as
            // the Boolean that codes 14 to 16 and 25 write.
            0 -> state.value = if (state.value as String? == "irt") "" else "irt"
            1 -> state.value = "preview"
            2 -> state.value = "clone"
            3 -> state.value = "step3.choose"
            4 -> state.value = "editPage"
            5 -> state.value = "editPageJSON"
            6 -> state.value = "setMain"
            7 -> state.value = "duplicate"
            8 -> state.value = "hidePage"
            9 -> state.value = "showPage"
            10 -> state.value = "deletePage"
            11 -> state.value = "upload"
            12 -> state.value = "color"
            13 -> state.value = "save"
            14 -> state.value = true
            15 -> state.value = true
            16 -> state.value = false
            17 -> state.value = "chat"
            18 -> state.value = "ai"
            19 -> state.value = "call"
            20 -> state.value = "step4.selects"
            21 -> state.value = "delete"
            22 -> state.value = if (state.value as String? == "info") "" else "info"
            23 -> state.value = if (state.value as String? == "sum") "" else "sum"
            24 -> state.value = "step1.preview"
            25 -> state.value = true
            26 -> state.value = "step3.set"
            27 -> state.value = "step3.logo"
            28 -> state.value = "step3.perm"
            else -> state.value = "step4.release"
        }
    }
}
