/*
 * Runs one of several effect bodies picked by switchId over a shared MutableState, and implements
 * the suspend function type so it can be launched directly as a coroutine body. Some codes read
 * state as a String input, for logging an event or sending a hashed-name request whose reply
 * handler gets the same value or state. Other codes write into state, either once after a short
 * pause or in endless 100 ms polling loops over AppState. Codes 7 and 8 clear state and reset
 * settings and navigation.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.callbacks.ResultCallback
import app.ui.ActionHandler2
import app.chat.SecretChatUtils
import app.studio.ActionComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Effect bodies selected by [switchId]: one-shot actions on the value of [state], or loops
 * that refresh [state] from [AppState] every 100 ms.
 */
class ProfileActions(
    private val state: MutableState<Any?>,
    private val switchId: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * As a coroutine body launched from Java (app.chat.MediaSelectLambda kind 4 launches the user
     * name's look-up on ChatScopes.AppScope): the continuation is not kept.
     */
    constructor(state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, switchId: Int) : this(state, switchId)

    /**
     * The scope argument is not used; each branch works only through state and the static
     * AppState, StringResources, AppComponents and ActionComposables calls.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (switchId) {
            0 -> {
                // Waits one 100 ms tick, reads AppState.current().info once, then returns.
                delay(100)
                state.value = AppState.current().info
            }
            1, 2, 10, 11 -> {
                // Never ends on its own; it stops only when the launching coroutine is cancelled,
                // which delay reports as a CancellationException. toList stores a copy, so later
                // changes to items don't alter the value already held in state.
                while (true) {
                    state.value = AppState.current().items.toList()
                    delay(100)
                }
            }
            3 -> {
                // Cases 3 to 6 expect state to hold a String; any other value makes the cast throw
                // ClassCastException.
                val value = state.value as String
                ActionComposables.logEvent("bi bi-ticket", "New Ticket (" + value + ")")
            }
            4 -> {
                val value = state.value as String
                // The name is lower-cased before hashing, so "Ab" and "ab" produce the same user
                // key. The reply goes to ResultCallback with code 3, the raw name and a
                // NicknameUpdater that holds this same state.
                StringResources.sendRequest(
                    "https://backend.example/api/v1/user-get",
                    mapOf("user" to SecretChatUtils.deriveSecretHash(value.lowercase())),
                    ResultCallback(3, value, NicknameUpdater(state, 19))
                )
            }
            5 -> {
                // The previous nickname comes from settings and the new one from state, so the
                // logged message pairs the two.
                val oldName = AppComponents.getSetting("nickname")
                val value = state.value as String
                ActionComposables.logEvent("bi bi-input-cursor", "NickName changed from (" + oldName + ") to (" + value + ").")
            }
            6 -> {
                val value = state.value as String
                // Sends the hashed name with the stored public setting; ActionHandler2 gets the
                // raw name and code 8.
                StringResources.sendRequest(
                    "https://backend.example/api/v1/user-set",
                    mapOf(
                        "user" to SecretChatUtils.deriveSecretHash(value.lowercase()),
                        "key" to AppComponents.getSetting("public")
                    ),
                    ActionHandler2(value, 8)
                )
            }
            7, 8 -> {
                // Shared by codes 7 and 8: clears the text, turns the debug setting on, moves to
                // tab 1 and the Compose screen, then reloads resources with false.
                state.value = ""
                AppComponents.setSetting("debug", "1")
                AppState.setTabIndex(1)
                AppState.currentScreen.value = "Compose"
                StringResources.reload(false)
            }
            9 -> {
                // Unlike codes 1, 2, 10 and 11, this pauses one tick before its first write, and
                // it copies entries rather than items.
                delay(100)
                while (true) {
                    state.value = AppState.current().entries.toList()
                    delay(100)
                }
            }
            12 -> {
                // Code 12 and every unmatched id run the same body: a 100 ms pause first, then the
                // items loop.
                delay(100)
                while (true) {
                    state.value = AppState.current().items.toList()
                    delay(100)
                }
            }
            else -> {
                delay(100)
                while (true) {
                    state.value = AppState.current().items.toList()
                    delay(100)
                }
            }
        }
    }
}
