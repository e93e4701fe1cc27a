package app.chat

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.FileData
import app.ui2.FileUploadJob
import app.ui2.appScope
import app.ui2.postWithDefaultToken
import app.ui2.resolveText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import app.tasks.BackgroundTaskContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import ui.applin.core.currentActivity

// The members that the chat body and composer (ChatInputBar.kt) and the
// message drawing (ChatMessageContent.kt) call, written from those calls and from the decompiled
// composer they stand beside (ComposerContent: the quote strips of an edited or replied message
// or of the picked media; the media picker and the voice recorder); the chat's load is the
// ComposerLoadEffect, its icons IconComposables and MicIconLambda. The messages
// are the chat server's (chat-secret for a friend, chat-group for a group), sealed and opened as
// SecretChatUtils seals them; a media message is a line "![_] <address>" of a file uploaded to the
// upload host (FileUploadJob, as the pages' uploads).

/** Whether [friend] is a group or channel (its messages sealed with the group's AES key). */
internal fun isGroupChat(friend: Friend): Boolean = friend.channel == "Secret-Group-Server"

/** The opened text of the sealed message [secret] as the composer's strips show it ("" for none). */
fun openedMessageText(secret: String): String = if (secret.isEmpty()) "" else shownText(messageText(secret))

/** The opened [text] of a message (its header line and all) as the composer's reply strip shows it ("" for none). */
fun shownReplyText(text: String): String = if (text.isEmpty()) "" else shownText(text)

/** The messages of the chat on screen, as ChatInputBar hands them round ([selectedItem] holds the list). */
@Suppress("UNCHECKED_CAST")
private fun messagesOf(selectedItem: Ref.ObjectRef<Any?>): SnapshotStateList<Any> = selectedItem.element as SnapshotStateList<Any>

/**
 * Loads the chat [content] of [state] while it is on screen: ComposerLoadEffect
 * (the history kept under "secret:<key>" into the list of [selectedItem] when it is empty, then
 * [ChatScreen.loadMessages] now and every 5 seconds while the chat page shows a chat, the chat's
 * new count cleared), the user's public key its chat id and [joined] in its mode slot.
 */
suspend fun syncChat(
    state: Friend, content: String, selectedItem: Ref.ObjectRef<Any?>,
    locked: MutableState<Boolean>, banned: MutableState<Boolean>, joined: MutableState<Boolean>,
) {
    ChatScreen.chats.getOrPut(content) { ChatScreen.Chat() }.let {
        it.locked = locked
        it.banned = banned
    }
    @Suppress("UNCHECKED_CAST")
    val load = ComposerLoadEffect(state, content, selectedItem, AppComponents.load("public"), joined, null) as Any as suspend CoroutineScope.() -> Unit
    coroutineScope(load)
}

/** The chat's loads as ComposerLoadEffect calls them, with its own continuation. */
object ChatScreen {
    /**
     * What a chat's loads keep from one to the next: the lock and ban states of its screen (a group's
     * commands set them), a friend's blocked state (its screen's, read again from "<key>:blocked"
     * after each load) and the sealed text of each message id loaded ([mergeMessages]).
     */
    class Chat {
        var locked: MutableState<Boolean> = mutableStateOf(false)
        var banned: MutableState<Boolean> = mutableStateOf(false)
        var blocked: MutableState<Boolean> = mutableStateOf(false)
        val known = HashMap<Int, String>()
    }

    /** The chats loaded, by their key. */
    val chats = HashMap<String, Chat>()

    /**
     * One load of the chat [secretKey] of [friend] for the user [chatId] (their public key): for a
     * group, the server's messages from its last id (chat-group) handed to
     * FriendSyncAction kind 1, which adds them to the list of [messages] and applies the group's
     * commands, the list then kept as its history ("secret:<key>"); for a friend, the server's
     * messages (chat-secret, opened with the user's private key) merged into the list
     * ([mergeMessages]). [mode] is left as it is. Returns the suspension marker while it waits.
     */
    @JvmStatic
    fun loadMessages(chatId: String, secretKey: String, friend: Friend, messages: Ref.ObjectRef<*>, mode: MutableState<*>, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val ref = messages as Ref.ObjectRef<SnapshotStateList<Any>>
        val chat = chats.getOrPut(secretKey) { Chat() }
        val load: suspend () -> Unit = {
            val answer = mutableStateOf("")
            if (isGroupChat(friend)) {
                SecretRefreshCoroutine(secretKey, friend, ref, answer, mutableStateOf(true))
                if (answer.value.isNotEmpty()) {
                    val running = ChatScopes.AppScope.coroutineContext.job.children.toSet()
                    @Suppress("UNCHECKED_CAST")
                    FriendSyncAction(ref as Ref.ObjectRef<SnapshotStateList<String>>, friend, secretKey, chat.locked, chat.banned, 1).invoke(answer.value)
                    // The sync it launched done, the list is kept as the group's history.
                    ChatScopes.AppScope.coroutineContext.job.children.filterNot { it in running }.forEach { it.join() }
                    AppComponents.save("secret:$secretKey", AppUtils.json.encodeToString(ListSerializer(String.serializer()), ref.element.filterIsInstance<String>()))
                }
            } else {
                SecretChatUtils.sendChatSecretRequest(chatId, secretKey, friend, ref, answer)
                // As the friend merge (ActionCoroutine kind 1): no message is added
                // while the friend is blocked, and the flag is read again after the load.
                mergeMessages(answer.value, ref.element, secretKey, chat.known, chat.blocked.value) { SecretChatUtils.decryptWithStoredKey(it) }
                chat.blocked.value = AppComponents.load("$secretKey:blocked") == "1"
            }
        }
        @Suppress("UNCHECKED_CAST")
        return load.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/**
 * The pinned message of the chat [content] (AppState.pinnedMessage, the setting "<key>:pin") over its messages;
 * its close button unpins it (BackgroundTaskContinuation case 4, which tells a group's members when the user is its admin).
 */
@Composable
fun ColumnScope.PinnedMessageBar(state: Friend, content: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The pin (IconComposables kind 16).
        pinIcon()
        Text(
            shortenText(AppState.pinnedMessage.value), Modifier.padding(start = 8.dp).weight(1f),
            color = MaterialTheme.colorScheme.secondary, maxLines = 1, overflow = TextOverflow.Ellipsis
        )
        @Suppress("UNCHECKED_CAST")
        IconButton({ appScope.launch(block = BackgroundTaskContinuation(state, content, null, 4) as suspend CoroutineScope.() -> Unit) }, content = closeIcon)
    }
}

/**
 * Opens the media [url] of a message: a photo in the image viewer and a video in the video player
 * (MediaTypeAction: the chat page's screen "photo" / "video", the address in AppState.menuTitle),
 * another file with the phone's viewer.
 */
internal fun openMedia(url: String) {
    when {
        ChatHelper.hasExtension(url, "jpg|jpeg|png|gif|bmp|webp") -> MediaTypeAction(0, url) {}.invoke()
        ChatHelper.hasExtension(url, "mp4|avi|mkv|mov|webm|flv|wmv|mpeg|3gp") -> MediaTypeAction(1, url) {}.invoke()
        ChatHelper.hasExtension(url, "ogg|mp3|wav|m4a") -> {}
        else -> runCatching { currentActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}

/**
 * The messages of the chat (the list of [selectedItem], newest first, each sealed as the server keeps
 * it) laid out an item each by FriendSyncAction (kind 0: ChatItemLambda, the bubble
 * and its menu: reply, copy, pin, edit, report, delete).
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.chatMessages(
    selectedItem: Ref.ObjectRef<Any?>, state: Friend, content: String, locked: MutableState<Boolean>, banned: MutableState<Boolean>,
) = FriendSyncAction(selectedItem as Ref.ObjectRef<SnapshotStateList<String>>, state, content, locked, banned, 0).invoke(this)

/** The picked or recorded files waiting to be sent, by their address (the composer's mediaUrl). */
val pickedMedia = HashMap<String, FileData>()

/** The voice recorder of the composer (renderVoiceRecorder): the recorded file's address goes to [onRecorded]. */
@Composable
fun VoiceRecorder(onRecorded: (String) -> Unit) {
    renderVoiceRecorder { data ->
        pickedMedia[data.uri] = data
        onRecorded(data.uri)
    }
}

/** A notice in place of the composer ([text]: the ban, the lock or the join); a tap runs [onClick]. */
@Composable
fun ChatNotice(text: String, onClick: () -> Unit) = renderBlockButton(text, onClick)

/** Whether the user is the admin of the chat [content] (its admin link, SecretChatUtils.isAdminLink). */
fun isChatAdmin(content: String): Boolean = SecretChatUtils.isAdminLink(content)

/** Joins the group [state]: its setting "<key>:join" and [joined], which brings the composer. */
fun joinChat(state: Friend, joined: MutableState<Boolean>) {
    AppComponents.save(state.key + ":join", "1")
    joined.value = true
}

/** The app update's fetch as the chat shows it: "download" while one is fetched (AppState.updateTitle / updateMessage). */
val updateStatus: MutableState<String> = mutableStateOf("")

/**
 * A strip above the composer: what it is (the edited message, the replied message or the picked
 * media, by [icon]) over the [text] of it, with the close button that runs [onClose].
 */
@Composable
fun ComposerPreview(icon: String, text: String, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        val title = when (icon) {
            "bi bi-pen" -> "@editing"
            "bi bi-reply" -> "@replying"
            else -> "@attachment"
        }
        Text(resolveText(title), Modifier.padding(start = 20.dp), color = MaterialTheme.colorScheme.primary, fontSize = 13.sp)
        renderListItem(icon, text, onClose)
    }
}

/** [text] shortened for a strip (ChatHelper.formatText in its preview mode: no media or reply backups, 30 characters). */
fun shortenText(text: String): String = ChatHelper.`formatText$default`(text, 0, 6)

/** The file name of the media address [url]. */
fun fileNameFromUrl(url: String): String = AppUtils.fileName(url) ?: url

/** Drops the picked media: no media, no picker. */
fun clearMedia(mediaUrl: MutableState<String>, draft: MutableState<String>, messageType: MutableState<String>) {
    pickedMedia.remove(mediaUrl.value)
    mediaUrl.value = ""
    messageType.value = ""
}

/** Ends the edit of a message: the field empties. */
fun cancelEdit(draft: MutableState<String>) {
    AppState.editing.value = ""
    draft.value = ""
}

/** Ends the reply to a message: the field empties. */
fun cancelReply(draft: MutableState<String>) {
    AppState.countryCode.value = ""
    draft.value = ""
}

/**
 * Puts the text of the message being edited into the field: BackgroundTaskContinuation
 * case 5, which backs its quote and media line up ("reply.bak", "media.bak") for the group's send.
 */
suspend fun loadEditText(state: Friend, draft: MutableState<String>) {
    @Suppress("UNCHECKED_CAST")
    val load = BackgroundTaskContinuation(state, draft, null, 5) as suspend CoroutineScope.() -> Any?
    coroutineScope(load)
}

/** The icon of the composer's emoji button: IconComposables kind 18 (lit while the emoji panel shows). */
val emojiButtonIcon: @Composable () -> Unit = chatIcon(18)

/** The icon of the composer's attach button: IconComposables kind 19. */
val attachButtonIcon: @Composable () -> Unit = chatIcon(19)

/** The pin of the pinned message's bar: IconComposables kind 16. */
private val pinIcon: @Composable () -> Unit = chatIcon(16)

/** The close of the pinned message's bar: IconComposables kind 17. */
private val closeIcon: @Composable () -> Unit = chatIcon(17)

/** The icon of the composer's send button: MicIconLambda (the send icon when [compact], else the microphone). */
@Composable
fun SendButtonIcon(compact: Boolean) {
    MicIconLambda(compact, 1).invoke(currentComposer, 0)
}

/** The composer's field (renderAppBar): [value], edited through [onValueChange], with [placeholder] and its border colours. */
@Composable
fun ChatTextField(
    value: String, onValueChange: (String) -> Unit, singleLine: Boolean, placeholder: String,
    focusedColor: Color, unfocusedColor: Color, modifier: Modifier,
) {
    renderAppBar(
        title = value, onBack = onValueChange, showBack = singleLine, label = placeholder,
        focusedBorderColor = focusedColor, unfocusedBorderColor = unfocusedColor, modifier = modifier
    )
}

/**
 * The file [address] of a picked or recorded file uploaded to the upload host (FileUploadJob,
 * under AppUtils.formatFileName, which keeps its extension); an address already on the web as it is.
 * Null when the host refused it.
 */
private suspend fun uploadedAddress(address: String): String? {
    if (address.startsWith("http://") || address.startsWith("https://")) return address
    val picked = pickedMedia[address] ?: run {
        val uri = Uri.parse(address)
        val name = AppUtils.getFileName(uri)
        FileData(name, name, AppUtils.classifyFileType(name), AppUtils.getFileSize(currentActivity(), uri), address)
    }
    val file = FileData(picked.name, AppUtils.formatFileName(picked.name), picked.type, picked.size, picked.uri)
    val loading = mutableStateOf(true)
    var url: String? = null
    FileUploadJob(0, file, { url = it }, {}, mutableFloatStateOf(0f), loading).run()
    return url
}

/**
 * The send button: the typed [draft] (with the reply's first line above it, and the picked or
 * recorded media [mediaUrl] uploaded and put in as its "![_] " line) sealed for the chat [content]
 * (a group's AES key, a friend's public key) and posted with chat-send as the user's [chatId] (their
 * public key); the edited message's new text replaces it with chat-edit. With nothing typed or
 * picked, the button opens the voice recorder (messageType "mic") unless the composer is [compact].
 */
fun sendMessage(
    compact: Boolean, state: Friend, selectedItem: Ref.ObjectRef<Any?>, mediaUrl: MutableState<String>, draft: MutableState<String>,
    chatId: String, content: String, messageType: MutableState<String>, locked: MutableState<Boolean>, banned: MutableState<Boolean>,
) {
    val text = draft.value.trim()
    val media = mediaUrl.value
    if (text.isEmpty() && media.isEmpty()) {
        if (!compact) messageType.value = "mic"
        return
    }
    if (banned.value || (locked.value && !isChatAdmin(content))) return
    if (isGroupChat(state) && state.aes.isNotEmpty()) {
        // A group with its own AES key (joined from its card) takes the send, SendReplyAction:
        // the replied message's first line quoted, the text sealed with the key and posted with chat-send
        // (or chat-edit for the edited message) through SendSecretCoroutine, whose answers empty the composer.
        appScope.launch {
            val address = if (media.isEmpty()) "" else uploadedAddress(media)
            withContext(Dispatchers.Main) {
                if (address == null) {
                    Toast.makeText(currentActivity(), resolveText("@upload_failed"), Toast.LENGTH_LONG).show()
                } else {
                    pickedMedia.remove(media)
                    mediaUrl.value = address
                    SendReplyAction(compact || text.isNotEmpty(), state, selectedItem, mediaUrl, draft, chatId, content, messageType, mutableStateOf(""), mutableStateOf(true)).invoke()
                }
            }
        }
        return
    }
    val messages = messagesOf(selectedItem)
    val reply = AppState.replyText()
    val old = AppState.editing.value
    // An edited message keeps its quote and its media line unless other media is picked (the lines formatText backs up).
    val kept = if (old.isEmpty()) emptyList() else messageText(old).lines().filter { it.startsWith("> ") || it.startsWith("![_] ") }
    val typed = draft.value
    val replying = AppState.countryCode.value
    draft.value = ""
    AppState.editing.value = ""
    AppState.countryCode.value = ""
    appScope.launch {
        val address = if (media.isEmpty()) "" else uploadedAddress(media)
        if (address == null) {
            withContext(Dispatchers.Main) {
                draft.value = typed
                AppState.editing.value = old
                AppState.countryCode.value = replying
                Toast.makeText(currentActivity(), resolveText("@upload_failed"), Toast.LENGTH_LONG).show()
            }
            return@launch
        }
        pickedMedia.remove(media)
        mediaUrl.value = ""
        messageType.value = ""
        val body = (kept.filter { address.isEmpty() || !it.startsWith("![_] ") } + listOfNotNull(
            if (reply.isNotEmpty()) "> " + reply.lines().first() else null,
            if (address.isNotEmpty()) "![_] $address" else null,
            text.ifEmpty { null }
        )).joinToString("\n")
        val plain = ChatHelper.buildHeader() + "\n" + body
        val sealed = withContext(Dispatchers.Default) {
            if (isGroupChat(state)) SecretChatUtils.encryptAes(plain, groupKey(state)) else SecretChatUtils.rsaEncryptChunks(plain, content)
        }
        AppComponents.save(sealed, plain)
        if (old.isNotEmpty()) {
            postWithDefaultToken("https://api.example/api/v1/chat-edit", mapOf("secret" to old, "new" to sealed)) { done ->
                if (done.trim() == "1") {
                    val at = messages.indexOf(old)
                    if (at >= 0) messages[at] = sealed
                }
            }
        } else {
            postWithDefaultToken("https://api.example/api/v1/chat-send", mapOf("sender" to chatId, "giver" to content, "secret" to sealed)) { id ->
                if (id.trim().toIntOrNull() != null && sealed !in messages) messages.add(0, sealed)
            }
        }
    }
}

// ---- what ChatMessageContent.kt calls ----

/** A message line that is a JSON card with an AES key: a group's card (a Friend with its key and AES key). */
typealias EncryptedPayload = Friend

/** The header of a message's opened text ("!SGH::" line, ChatHelper.parseHeader): its sender's name as the title. */
class MessageHeader(val title: String, val key: String)

fun parseMessageHeader(text: String): MessageHeader = ChatHelper.parseHeader(text).let { MessageHeader(it.name, it.key) }

/** Whether the address [url] ends with one of [extensions] ("jpg|png|..."), as ChatHelper tells media apart. */
fun hasExtension(url: String, extensions: String): Boolean = ChatHelper.hasExtension(url, extensions)

/** A group's card in a message ([payload]): its avatar and name in [foreground] on [background]; a tap runs [onClick]. */
@Composable
fun renderEncryptedPayload(payload: EncryptedPayload, foreground: Color, background: Color, onClick: () -> Unit) {
    Card(
        Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = background)
    ) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            renderAvatar(payload.name, 40, false, payload.key, payload.profile, false) {}
            Text(payload.name, Modifier.padding(start = 8.dp), color = foreground, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
