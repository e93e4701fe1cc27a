/*
 * Builds a top app bar whose title is drawn by invoking a PatchCheckContent made from the reply
 * context and text state, and whose navigation icon is a ScreenContent built from the language,
 * the shared string list and the send callback.
 */
package app.chat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.coroutines.ScreenContent
import kotlin.jvm.internal.Ref.ObjectRef

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReplyPanelContent(
    replyContext: Friend,
    textState: MutableState<Any?>,
    language: String,
    stateRef: ObjectRef<SnapshotStateList<String>>,
    onSend: () -> Unit,
) {
    TopAppBar(
        title = { PatchCheckContent(replyContext, textState, 1)() },
        navigationIcon = ScreenContent(language, stateRef, onSend, 5)
    )
}
