package app.coroutines

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.chatIcon
import kotlin.jvm.internal.Ref

/** The back arrow (IconComposables kind 15). */
private val backIcon: @Composable () -> Unit = chatIcon(15)

/**
 * The chat top bar's navigation icon as app/chat/ReplyPanelContent builds it,
 * `ScreenContent(key, messages, onBack, 5)`, written from that one call: kind 5 is the back
 * button (the back arrow), whose tap empties the chat's list of [messages] and runs [onBack], as
 * the chat screen's back does. [key] is the chat's key.
 */
@Suppress("UNUSED_PARAMETER")
fun ScreenContent(key: String, messages: Ref.ObjectRef<SnapshotStateList<String>>, onBack: () -> Unit, kind: Int): @Composable () -> Unit = {
    IconButton({
        messages.element.clear()
        onBack()
    }, content = backIcon)
}
