/*
 * Acts as a click handler that saves the strings held in stateRef as a JSON array under a key
 * built from secretId, clears the shared input and redirect text, then calls onComplete. Mode 0
 * always saves, while any other mode first checks the shared connection flag and, when it is set,
 * only clears it.
 */
package app.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.actions.ActionTask
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.StringResources
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.jvm.internal.Ref.ObjectRef

internal class ClearSecretAction(
    val secretId: String,
    val stateRef: ObjectRef<SnapshotStateList<String>>,
    val onComplete: () -> Unit,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                ChatScopes.AppScope.launch(block = ActionTask(2, 17, null))
                val key = "secret:$secretId"
                val block = stateRef.element
                // Copies the snapshot list into a plain List before encoding, so entries a and b
                // are stored as ["a","b"].
                val messages = block.toList()
                val jsonStr = StringResources.json.encodeToString(ListSerializer(String.serializer()), messages)
                AppComponents.saveString(key, jsonStr)
                ConnectionState.inputText.value = ""
                AppState.redirectUrl.value = ""
                onComplete.invoke()
            }
            else -> {
                // A connected session is only disconnected here: nothing is saved and onComplete
                // is not called on this path.
                if (AppState.isConnected) {
                    AppState.connected.value = false
                } else {
                    ChatScopes.AppScope.launch(block = ActionTask(2, 16, null))
                    val key = "secret:$secretId"
                    val block = stateRef.element
                    val messages = block.toList()
                    val jsonStr = StringResources.json.encodeToString(ListSerializer(String.serializer()), messages)
                    AppComponents.saveString(key, jsonStr)
                    ConnectionState.inputText.value = ""
                    AppState.redirectUrl.value = ""
                    onComplete.invoke()
                }
            }
        }
    }
}
