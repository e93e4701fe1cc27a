/*
 * Returns the composable body of a chat screen, which receives the scaffold's inner padding. The
 * body draws an optional pinned-message card, a bottom-anchored message list, a picker chosen by
 * messageType, and a bottom area. The caller owns the MutableState parameters, which carry data
 * between these pieces. messageType switches between "", "media", "mic" and "send-media". mediaUrl
 * holds the chosen file or recording, and draft holds the composer text. The flags banned, locked
 * and joined decide what the bottom area shows.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.jvm.internal.Ref
import df.EmojiPanel
import app.ui2.AppState
import app.ui2.MediaPicker
import app.ui2.htmlToPlainText
import app.ui2.translate
import app.studio.UpdateDialog

/**
 * Scaffold content of a chat: message list, pinned message, media and voice pickers
 * and the composer row, depending on whether the user is banned, locked out or joined.
 */
fun ChatInputBar(
    bottomPadding: Int,
    state: Friend,
    content: String,
    selectedItem: Ref.ObjectRef<Any?>,
    locked: MutableState<Boolean>,
    banned: MutableState<Boolean>,
    joined: MutableState<Boolean>,
    messageType: MutableState<String>,
    mediaUrl: MutableState<String>,
    draft: MutableState<String>,
    compact: Boolean,
    chatId: String
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(Modifier.fillMaxSize().padding(innerPadding)) {
        Column(Modifier.fillMaxSize()) {
            // The Unit key makes this run once when the body first enters composition, not on each
            // recomposition. syncChat receives the three flags that steer the list and the bottom
            // area below.
            LaunchedEffect(Unit) {
                syncChat(state, content, selectedItem, locked, banned, joined)
            }

            // The card appears only while the pinned text is non-empty. zIndex(1f) draws it above
            // the list that follows.
            if (AppState.pinnedMessage.value.isNotEmpty()) {
                Card(
                    modifier = Modifier.zIndex(1f).fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
                ) {
                    PinnedMessageBar(state, content)
                }
            }

            // When banned, the list is left out entirely. weight(1f) gives the list all height the
            // other children leave free, which keeps the composer at the bottom. reverseLayout
            // places the first item at the bottom edge.
            if (!banned.value) {
                LazyColumn(
                    modifier = Modifier.weight(1f).fillMaxWidth().padding(8.dp),
                    reverseLayout = true
                ) {
                    chatMessages(selectedItem, state, content, locked, banned)
                }
            }

            // Pickers opened from the composer
            when (messageType.value) {
                "media" -> MediaPicker(
                    onDismiss = { messageType.value = "" },
                    onMediaSelected = { uri ->
                        mediaUrl.value = uri
                        messageType.value = "send-media"
                    }
                )
                "mic" -> VoiceRecorder { path ->
                    messageType.value = ""
                    // Unlike a picked image, a finished recording resets messageType to "". The
                    // "send-media" image preview therefore never appears for it, although mediaUrl
                    // still holds the path.
                    mediaUrl.value = path
                }
            }

            // The branches are checked in order, so banned wins over locked and locked wins over
            // not joined. For example, banned = true with locked = true shows only the ban text.
            Column(Modifier.padding(bottom = bottomPadding.dp)) {
                if (banned.value) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(translate("@ban"))
                    }
                } else if (locked.value && !isChatAdmin(content)) {
                    // A chat admin (isChatAdmin(content) true) skips this notice and falls through
                    // to the join check and the composer.
                    ChatNotice(translate("@lock"), onClick = {})
                } else if (!joined.value) {
                    // The joined state is handed to joinChat, so the composer can replace this
                    // notice when that flag changes.
                    ChatNotice(translate("@join"), onClick = { joinChat(state, joined) })
                } else {
                    // The update dialog is drawn only while updateStatus equals "download".
                    if (updateStatus.value == "download") {
                        UpdateDialog(
                            AppState.updateTitle(),
                            AppState.updateMessage.value,
                            AppState.updateMessage.value,
                            onDismiss = {},
                            onConfirm = {}
                        )
                    }

                    // Header above the composer: edited message, attached media or replied message
                    if (AppState.editingText().isNotEmpty()) {
                        // Editing takes priority over the reply and media headers. The edited text
                        // is HTML, so it is converted to plain text before shortening.
                        ComposerPreview(
                            "bi bi-pen",
                            shortenText(htmlToPlainText(AppState.editingText())),
                            onClose = { cancelEdit(draft) }
                        )
                    } else if (AppState.replyText().isEmpty()) {
                        // The media preview appears only when there is neither an edit nor a
                        // reply. A pending reply therefore hides it, even though mediaUrl keeps
                        // its value.
                        if (messageType.value == "send-media") {
                            ComposerPreview(
                                "bi bi-image",
                                fileNameFromUrl(mediaUrl.value),
                                onClose = { clearMedia(mediaUrl, draft, messageType) }
                            )
                        }
                    } else {
                        // The reply text is shortened as is, without HTML conversion.
                        ComposerPreview(
                            "bi bi-reply",
                            shortenText(AppState.replyText()),
                            onClose = { cancelReply(draft) }
                        )
                    }

                    // Modifier order matters here. The first padding spaces the bar from the
                    // screen edges, the pill-shaped background is drawn inside that space, and the
                    // second padding insets the content from the background edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
                            .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(40.dp))
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                            .clip(RoundedCornerShape(15.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Keyed on the editing text, this effect reruns whenever the edit target
                        // changes, including when it becomes empty. Each run lets loadEditText
                        // refill draft.
                        LaunchedEffect(AppState.editingText()) {
                            loadEditText(state, draft)
                        }
                        IconButton(
                            onClick = { AppState.toggleEmojiPanel() },
                            modifier = Modifier,
                            content = emojiButtonIcon
                        )
                        // weight(1f) gives the field whatever row width the icon buttons leave.
                        ChatTextField(
                            value = draft.value,
                            onValueChange = { draft.value = it },
                            singleLine = false,
                            placeholder = translate("@mes"),
                            focusedColor = Color.Transparent,
                            unfocusedColor = Color.Transparent,
                            modifier = Modifier.weight(1f).padding(end = 8.dp)
                        )
                        // Compact mode has no attach button. Tapping it sets "media", which opens
                        // MediaPicker above.
                        if (!compact) {
                            IconButton(
                                onClick = { messageType.value = "media" },
                                modifier = Modifier.width(60.dp),
                                content = attachButtonIcon
                            )
                        }
                        // The send action receives every piece of shared state, so it can read the
                        // draft and media and reset messageType.
                        IconButton(
                            onClick = {
                                sendMessage(
                                    compact, state, selectedItem, mediaUrl, draft,
                                    chatId, content, messageType, locked, banned
                                )
                            }
                        ) {
                            SendButtonIcon(compact)
                        }
                    }

                    // The panel sits below the composer row. Each picked emoji is appended to the
                    // end of draft, not inserted at the cursor.
                    if (AppState.isEmojiPanelVisible()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                                .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(40.dp))
                                .padding(horizontal = 12.dp, vertical = 8.dp)
                                .clip(RoundedCornerShape(15.dp)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            EmojiPanel(onEmojiSelected = { draft.value += it })
                        }
                    }
                }
            }
        }
    }
}
