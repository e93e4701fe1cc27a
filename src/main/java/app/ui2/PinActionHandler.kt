/*
 * Runs one of four PIN actions when invoked, chosen by kind. Kind 0 hashes the entered PIN with
 * sha512Hex and compares it with the stored "pin" and "destroyPin" hashes. Kind 1 stores new
 * hashes for those keys and sets an active key that depends on how the inputs compare. Kinds 2 and
 * above start ClearDraftCoroutine on AppScope with mode 0 or 1. The three states are untyped
 * because kind 0 reads two of them as Boolean, while kind 1 reads all three as String.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.chat.ChatHelper
import app.chat.SecretChatUtils
import app.chat.ChatScopes
import app.chat.ClearDraftCoroutine
import kotlinx.coroutines.launch

class PinActionHandler(
        private val pinState          : MutableState <*>,
        private val destroyPinState   : MutableState <*>,
        private val pinInput          : MutableState <*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // check the entered PIN against the stored hashes
            0 -> {
                // Kind 0: the entered PIN is hashed and compared with the stored "pin" hash first,
                // then with "destroyPin". If neither matches, nothing changes.
                if (SecretChatUtils.sha512Hex(pinState.value as String) == AppComponents.getKey("pin")) {
                    (destroyPinState as MutableState<Boolean>).value = false
                    (pinInput as MutableState<Boolean>).value = true
                    AppState.offlineMode.value = true
                } else if (SecretChatUtils.sha512Hex(pinState.value as String) == AppComponents.getKey("destroyPin")) {
                    (destroyPinState as MutableState<Boolean>).value = false
                    // The destroy PIN replaces all prefs with an empty map and re-creates the key
                    // pair. It then sets the same flags as a normal unlock and saves the prefs
                    // last.
                    PrefsStore.prefs.prefs = LinkedHashMap()
                    SecretChatUtils.initKeyPair(forceInit = true)
                    (pinInput as MutableState<Boolean>).value = true
                    AppState.offlineMode.value = true
                    PrefsStore.savePrefs()
                }
            }
            // store new PIN hashes
            1 -> {
                // Kind 1: a non-empty new PIN that equals either other input is not stored, and
                // only an active key is set.
                if ((pinState.value as String).length > 0) {
                    if (pinState.value == destroyPinState.value) {
                        ChatHelper.setActiveKey("@tnp")
                    } else if (pinState.value == pinInput.value) {
                        ChatHelper.setActiveKey("@tndp")
                    } else {
                        AppComponents.storeSecret("pin", SecretChatUtils.sha512Hex(pinState.value as String))
                        ChatHelper.setActiveKey("@tnps")
                    }
                }
                // Example: pin "1234" with destroy PIN "1234" sets "@tndp" in both blocks and
                // stores no hash. Pin "1234" with destroy PIN "" stores only the "pin" hash and
                // sets "@tnps".
                if ((pinInput.value as String).length > 0) {
                    if (pinState.value == pinInput.value) {
                        ChatHelper.setActiveKey("@tndp")
                    } else {
                        AppComponents.storeSecret(
                            "destroyPin",
                            SecretChatUtils.sha512Hex(pinInput.value as String)
                        )
                        ChatHelper.setActiveKey("@tnps")
                    }
                }

            }
            2 -> {
                // launch returns at once, so the coroutine runs after invoke has finished; kind 2
                // passes mode 0 and every other kind passes mode 1.
                ChatScopes.AppScope.launch(block = ClearDraftCoroutine(pinState, destroyPinState, pinInput, null, 0))
            }
            else -> {
                ChatScopes.AppScope.launch(block = ClearDraftCoroutine(pinState, destroyPinState, pinInput, null, 1))
            }
        }
    }
}
