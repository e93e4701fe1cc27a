/*
 * Writes one fixed value into the given state on each call, with kind choosing the value, so one
 * class serves many different callbacks. Kinds 0, 22 and 23 write false; 4, 26 and 28 write true;
 * 3 and 27 write fixed strings; 1, 2 and 5 to 21 write the empty string. Kinds 24 and 25 set
 * AppState.description before writing a mode string. Any other kind toggles a currency string.
 */
package app.studio

import app.ui2.AppState
import app.ui2.AppUtils

/**
 * state is the single target of every write, and kind is fixed at construction, so each instance
 * always performs the same action.
 */
class StateResetAction2(
    val state: e1.c1_2<Any?>,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // An unlisted kind such as 29 or -1 reaches the else branch. There, "usd" becomes "", and
        // "", null or "eur" become "usd"; a Boolean in the state makes the String? cast throw
        // ClassCastException.
        when (kind) {
            0 -> {
                state.value = false
            }

            1 -> {
                state.value = ""
            }

            2 -> {
                state.value = ""
            }

            3 -> {
                state.value = "create"
            }

            4 -> {
                state.value = true
            }

            5 -> {
                state.value = ""
            }

            6 -> {
                state.value = ""
            }

            7 -> {
                state.value = ""
            }

            8 -> {
                state.value = ""
            }

            9 -> {
                state.value = ""
            }

            10 -> {
                state.value = ""
            }

            11 -> {
                state.value = ""
            }

            12 -> {
                state.value = ""
            }

            13 -> {
                state.value = ""
            }

            14 -> {
                state.value = ""
            }

            15 -> {
                state.value = ""
            }

            16 -> {
                state.value = ""
            }

            17 -> {
                state.value = ""
            }

            18 -> {
                state.value = ""
            }

            19 -> {
                state.value = ""
            }

            20 -> {
                state.value = ""
            }

            21 -> {
                state.value = ""
            }

            22 -> {
                state.value = false
            }

            23 -> {
                state.value = false
            }

            24 -> {
                AppUtils.shared
                // Kinds 24 and 25 differ only in the description text and the mode string written
                // after it: "offSdk" here and "onWebSdk" below.
                AppState.description.value = "@applin_sdk_apk @is_set_as_default_sdk"

                state.value = "offSdk"
            }

            25 -> {
                AppUtils.shared
                AppState.description.value = "@applin_web_sdk_apk @is_set_as_default_sdk"
                state.value = "onWebSdk"
            }

            26 -> {
                state.value = true
            }

            27 -> {
                // Unlike kind 3, which writes "create", this kind writes the longer step string.
                state.value = ("step2.create-project")
            }

            28 -> {
                state.value = true
            }

            else -> {
                // Toggles the currency between "usd" and none
                state.value = if (state.value as String? != "usd") "usd" else ""
            }
        }
    }
}
