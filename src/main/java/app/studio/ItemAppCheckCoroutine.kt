/*
 * Runs as a coroutine body that posts the current card's app id and the string loaded for "public"
 * to the item-app-check endpoint with the default token, passing a CallbackHolder built from kind
 * and the shared result box.
 */
package app.studio

import app.callbacks.CallbackHolder
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ItemAppCheckCoroutine(
    val result: Ref.ObjectRef<Any?>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = mutableMapOf(
            "app" to AppState.cardInfo.value.appId,
            "key" to AppComponents.loadString("public"),
        )
        // Each kind hands the response to its own handler.
        val handler = when (kind) {
            // Kind 0 gives code 2 and kind 1 gives code 3; any other kind, negatives included,
            // falls through to code 5.
            0 -> CallbackHolder(2, result)
            1 -> CallbackHolder(3, result)
            else -> CallbackHolder(5, result)
        }
        AppUtils.postWithDefaultToken(
            "https://studio.example/api/v1/item-app-check",
            params,
            callback = handler
        )
    }
}
