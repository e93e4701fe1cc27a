/*
 * When invoked, runs the step selected by the action code, reading and writing the value of two
 * holders. Codes 0 to 2 turn the input's value into a label in the output, and 3 to 10 set both
 * values to fixed strings. Any other code clears the input and then chooses the next step from the
 * output's value, checking files in the app's files directory or the login state.
 */
package app.ui2

import java.io.File
import ui.applin.core.appContext

internal class StepAction(
    private val inputState: e1.c1_2<Any?>,
    private val outputState: e1.c1_2<String>,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        val input = inputState
        val output = outputState
        when (action) {
            0 -> {
                // Non-numeric text parses to null and counts as 0. Values from 50 through 10000
                // give "charge": "50" and "10000" do, while "49", "10001" and "abc" give "less".
                // The input must hold a String, or the cast throws.
                val integer = (input.value as String).toIntOrNull()
                val intValue = integer ?: 0
                output.value = if (50 <= intValue && intValue < 10001) "charge" else "less"
            }
            1 -> {
                // Cases 1 and 2 expect a Boolean input and write the opposite label, so false
                // gives "lock" or "block".
                output.value = if (!(input.value as Boolean)) "lock" else "unlock"
            }
            2 -> {
                output.value = if (!(input.value as Boolean)) "block" else "unblock"
            }
            3 -> {
                input.value = "logo"
                output.value = ""
            }
            4 -> {
                input.value = "key"
                output.value = ""
            }
            5 -> {
                input.value = "locale"
                output.value = "locale"
            }
            6 -> {
                input.value = "support"
                output.value = "support"
            }
            7 -> {
                input.value = "theme"
                output.value = "theme"
            }
            8 -> {
                input.value = "release"
                output.value = "release"
            }
            9 -> {
                input.value = "online"
                output.value = "chat"
            }
            10 -> {
                input.value = "setting"
                output.value = ""
            }
            else -> {
                input.value = ""
                val value = output.value
                val nextStep = "step2t3"
                // With "onSdk", the branches fall through. A marker whose text differs but no APK,
                // or neither file present, both reach "step2.sdk.get". An APK with a missing or
                // matching marker goes to nextStep.
                if (value == "onSdk") {
                    val file = File(appContext().getFilesDir(), "ApplinSDK.default")
                    val apkFile = File(appContext().getFilesDir(), "ApplinSDK.apk")
                    // An installed SDK with another version needs an update; otherwise it has to be fetched.
                    if (file.isFile() && file.exists() && file.readText(Charsets.UTF_8) != "1.0.6") {
                        if (apkFile.isFile() && apkFile.exists()) {
                            input.value = "step2.sdk.update"
                            return
                        }
                    } else if (apkFile.isFile() && apkFile.exists()) {
                        input.value = nextStep
                        return
                    }
                    input.value = "step2.sdk.get"
                } else if (value == "onWebSdk") {
                    // "onWebSdk" moves on only for a logged-in user; otherwise it stops at
                    // "premium-required". Every other output value goes straight to nextStep.
                    if (!AppState.getLoggedIn()) {
                        input.value = "premium-required"
                    } else {
                        input.value = nextStep
                    }
                } else {
                    input.value = nextStep
                }
            }
        }
    }
}
