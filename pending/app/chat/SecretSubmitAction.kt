/*
 * Zero-argument callback that, depending on branch, launches an ActionTask on ChatScopes.AppScope,
 * passes "secret:" plus the secret and a value built by StringResources.json.b from the holder's
 * element to AppComponents.saveString, then blanks ConnectionState.state and AppState.redirectUrl.
 * Branch 0 launches ActionTask(2, 15, null) and the other branches launch ActionTask(2, 14, null).
 */
package app.chat

import app.actions.ActionTask
import app.ui2.AppComponents
import common.AppState
import common.StringResources
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.launch
import pc.c_2
import pc.m1_2

class SecretSubmitAction(
    val secret: String,
    val holder: ObjectRef<o1.p_2>,
    val branch: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                ChatScopes.AppScope.launch(block = ActionTask(2, 15, null))
                val secretValue = "secret:$secret"
                val key = (holder.element).let { o1.q_2.e(it).c }
                val dummy = StringResources.json.b(c_2(m1_2.a, 0), key)
                AppComponents.saveString(secretValue, dummy)
                ConnectionState.state = ""
                AppState.redirectUrl = ""
            }
            else -> {
                // For any nonzero branch, a set connected flag is only cleared, with no launch,
                // save or reset; for example, branch 1 with connected true just sets it to false.
                if (AppState.connected) {
                    AppState.connected = false
                } else {
                    ChatScopes.AppScope.launch(block = ActionTask(2, 14, null))
                    val secretValue = "secret:$secret"
                    val key = (holder.element).let { o1.q_2.e(it).c }
                    val dummy = StringResources.json.b(c_2(m1_2.a, 0), key)
                    AppComponents.saveString(secretValue, dummy)
                    ConnectionState.state = ""
                    AppState.redirectUrl = ""
                }
            }
        }
        return Unit
    }
}
