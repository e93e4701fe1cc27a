package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AppComponents
import app.ui2.SupportScreenContent
import app.ui2.invoke
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.PrefsStore
import app.ui2.resolveText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.jvm.internal.Ref

// The pieces of SecretChatUtils' chat screens, forms and menus, each drawn from
// its call there: the bars and bodies of a one-to-one chat and of a group, the members panel, the
// new-item menu, the friend and group forms, the actions menus and the keys' backup menu. The
// messages are the chat server's (chat-secret for a friend, chat-group for a group), sealed as the
// chat seals them (SecretChatUtils: RSA chunks for a friend's public key, AES for a group's key),
// and each opened text is kept in the prefs under its sealed form, as the chat keeps them.

/** The chat list's entries (AppState.friends) as rows (ListItemsLambda / ChatListItemContent). */
fun LazyListScope.friendItems(selected: Friend, selectable: Boolean, onSelect: () -> Unit, filter: String, showWhenEmpty: Boolean) {
    ListItemsLambda(selected, selectable, onSelect, filter, showWhenEmpty).invoke(this)
}

/**
 * The bar of a friend's chat: ReplyPanelContent (back, the friend's picture, whose
 * tap opens the menu of its actions ([menuOpen], StateUpdater4 kind 28), its name and the verified
 * badge of the official account or the user's own key). The back empties [messages] and runs [onBack].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChatTopBar(friend: Friend, menuOpen: MutableState<Boolean>, key: String, messages: SnapshotStateList<Any>, onBack: () -> Unit) {
    // The bar's back only empties the list, whatever its items' type.
    val ref = remember(messages) { Ref.ObjectRef<SnapshotStateList<String>>().apply { element = messages as SnapshotStateList<String> } }
    // The picture's tap stores true in the state (StateUpdater4 kind 28): the menu's Boolean.
    ReplyPanelContent(friend, menuOpen as MutableState<Any?>, key, ref, onBack)
}

/** The bar of a group's chat: its picture and name, the menu of its actions. */
@Composable
fun GroupTopBar(group: Friend, menuOpen: MutableState<Boolean>, key: String, messages: SnapshotStateList<Any>) {
    ChatTopBar(group, menuOpen, key, messages) { MediaState.mediaType.value = "" }
}

/** The text a chat shows of a message's opened [text]: no header line ("!SGH::"), a media line as its label. */
internal fun shownText(text: String): String = ChatHelper.`formatText$default`(text, Int.MAX_VALUE, 2)

/**
 * The opened text of the sealed message [secret]: the user's own (kept in the prefs under its
 * sealed form when sent), else one opened before (PrefsStore.cache), else opened by [open] now and
 * kept in the cache.
 */
internal fun openedText(secret: String, open: (String) -> String): String {
    val kept = AppComponents.load(secret).ifEmpty { PrefsStore.cache[secret] }
    if (kept.isNotEmpty()) return kept
    val text = runCatching { open(secret) }.getOrDefault("")
    if (text.isNotEmpty()) PrefsStore.cache[secret] = text
    return text
}

/** Whether [text] is a user's card as ChatHelper.introduce sends it (a Friend in JSON with a key). */
private fun isCard(text: String): Boolean = text.startsWith("{") &&
    runCatching { AppUtils.json.decodeFromString(Friend.serializer(), text).key.isNotEmpty() }.getOrDefault(false)

/** The text of a loaded message [secret] (own or opened), "" while it is not opened. */
internal fun messageText(secret: String): String = AppComponents.load(secret).ifEmpty { PrefsStore.cache[secret] }

/**
 * Adds the messages of the server's [answer] (a JSON list of GroupSecret) to [messages] (their sealed
 * texts, newest first, as ComposerLoadEffect puts the history kept under "secret:<key>" into the list),
 * opening each new one through [open], and none while [blocked]; [known] holds the sealed text of
 * each id loaded: a message whose text changed (edited) is replaced in place, one the answer holds
 * no more (deleted) leaves.
 * The last id loaded is kept under "secret-last:<key>": a message up to that id that is not in the
 * list any more (the chat was cleared) stays out. The list is kept as the history again, and [known]
 * under "secret-ids:<key>", so that a message edited or deleted while the app was closed changes too.
 */
internal suspend fun mergeMessages(
    answer: String, messages: SnapshotStateList<Any>, key: String, known: MutableMap<Int, String>, blocked: Boolean, open: (String) -> String,
): Int {
    val loaded = runCatching { AppUtils.json.decodeFromString(ListSerializer(GroupSecret.serializer()), answer) }.getOrNull() ?: return 0
    val knownSerializer = MapSerializer(Int.serializer(), String.serializer())
    if (known.isEmpty()) AppComponents.load("secret-ids:$key").ifEmpty { null }?.let { known += AppUtils.json.decodeFromString(knownSerializer, it) }
    var last = AppComponents.load("secret-last:$key").toIntOrNull() ?: 0
    val kept = loaded.filter { m -> m.id > last || m.secret in messages || known[m.id]?.let { it in messages } == true }
    withContext(Dispatchers.Default) { kept.forEach { openedText(it.secret, open) } }
    val ids = loaded.map { it.id }.toSet()
    for ((id, secret) in known.entries.toList()) if (id !in ids) {
        messages.remove(secret)
        known.remove(id)
    }
    // A user's card (ChatHelper.introduce: the chat list adds its sender) is no message of the chat.
    val shown = kept.filterNot { isCard(messageText(it.secret)) }
    var held = false
    for (message in shown.sortedBy { it.id }) {
        val at = known[message.id]?.let { messages.indexOf(it) } ?: -1
        // The ones held back while blocked come in once the friend is unblocked.
        if (blocked && at < 0 && message.secret !in messages) { held = true; continue }
        if (!held) last = maxOf(last, message.id)
        if (at >= 0) messages[at] = message.secret else if (message.secret !in messages) messages.add(0, message.secret)
        known[message.id] = message.secret
    }
    AppComponents.save("secret-last:$key", last.toString())
    AppComponents.save("secret-ids:$key", AppUtils.json.encodeToString(knownSerializer, known))
    AppComponents.save("secret:$key", AppUtils.json.encodeToString(ListSerializer(String.serializer()), messages.filterIsInstance<String>()))
    return last
}

/** The messages of a chat held for ChatInputBar (its selectedItem) and the composer's own states. */
@Composable
private fun ChatInputBarOf(
    padding: PaddingValues, friend: Friend, key: String, messages: SnapshotStateList<Any>, publicKey: String,
    locked: MutableState<Boolean>, banned: MutableState<Boolean>, joined: MutableState<Boolean>, draft: MutableState<String>,
) {
    val selected = remember(messages) { Ref.ObjectRef<Any?>().apply { element = messages } }
    val messageType = remember { mutableStateOf("") }
    val mediaUrl = remember { mutableStateOf("") }
    // The edited or replied message is the open chat's: leaving the chat ends it.
    DisposableEffect(key) {
        onDispose {
            AppState.editing.value = ""
            AppState.countryCode.value = ""
        }
    }
    ChatInputBar(0, friend, key, selected, locked, banned, joined, messageType, mediaUrl, draft, false, publicKey).invoke(padding)
}

/**
 * The body of a friend's chat: the chat body and composer (ChatInputBar: the
 * messages of chat-secret between the user's [publicKey] and the friend's [key], loaded now and
 * every 5 seconds, a message sealed for the friend's key and posted with chat-send, an edited one
 * replaced with chat-edit, attachments uploaded); a blocked friend gets the unblock button above it.
 */
@Composable
fun ChatBody(
    padding: PaddingValues, index: Int, friend: Friend, key: String, messages: SnapshotStateList<Any>, publicKey: String,
    isBlocked: MutableState<Boolean>, inputText: MutableState<String>, replyText: MutableState<String>, editText: MutableState<String>,
    hasDraft: Boolean,
) {
    val locked = remember { mutableStateOf(false) }
    val banned = remember { mutableStateOf(false) }
    val joined = remember { mutableStateOf(true) }
    // The chat's loads drop a blocked friend's new messages and keep this state in step with the flag.
    ChatScreen.chats.getOrPut(key) { ChatScreen.Chat() }.blocked = isBlocked
    Column(Modifier.fillMaxSize().padding(padding)) {
        if (isBlocked.value) {
            renderBlockButton {
                AppComponents.save("$key:blocked", "0")
                isBlocked.value = false
            }
        }
        Box(Modifier.fillMaxWidth().weight(1f)) {
            ChatInputBarOf(PaddingValues(0.dp), friend, key, messages, publicKey, locked, banned, joined, inputText)
        }
    }
}

/** The AES key of a group: its own, else its link ("https://links.example/a/..."). */
internal fun groupKey(group: Friend): String = group.aes.ifEmpty { group.link }

/**
 * The body of a group's chat: the chat body and composer (ChatInputBar: its messages
 * of chat-group, every 5 seconds, opened with the group's AES key; the join notice while the user
 * has not joined; no composer while the group is locked for others or the user is banned).
 */
@Composable
fun GroupBody(
    padding: PaddingValues, index: Int, group: Friend, key: String, messages: SnapshotStateList<Any>, locked: MutableState<Boolean>,
    banned: MutableState<Boolean>, joined: MutableState<Boolean>, inputText: MutableState<String>, replyText: MutableState<String>,
    editText: MutableState<String>, hasDraft: Boolean, publicKey: String,
) {
    ChatInputBarOf(padding, group, key, messages, publicKey, locked, banned, joined, inputText)
}

/**
 * The members of a group as its messages name them (their senders' cards); with [choose] a tap on
 * one adds them as a friend ("af"), else it mutes them in the group ("sel": the group command
 * "mute" with their key). Either closes the panel ([type] back to "").
 */
@Composable
fun GroupMembersPanel(group: Friend, type: MutableState<String>, choose: Boolean) {
    val members = remember(group.key) {
        val history = runCatching {
            AppUtils.json.decodeFromString(ListSerializer(String.serializer()), AppComponents.load("secret:" + group.key).ifEmpty { "[]" })
        }.getOrDefault(emptyList())
        history.map { ChatHelper.parseHeader(messageText(it)) }.filter { it.key.isNotEmpty() && it.key != AppComponents.load("public") }.distinctBy { it.key }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(resolveText("@members"), fontSize = 20.sp)
        if (members.isEmpty()) Text(resolveText("@nof"), color = MaterialTheme.colorScheme.secondary)
        members.forEach { member ->
            Row(
                Modifier.fillMaxWidth().clickable {
                    if (choose) {
                        if (!ChatHelper.friendExists(member.key)) {
                            AppState.friends.add(Friend(member.name, member.key, "", "Secret-Server", member.profile, member.username, ":new"))
                            ChatHelper.saveFriends()
                        }
                    } else {
                        ChatHelper.sendGroupAction("mute", member.key, group)
                    }
                    type.value = ""
                },
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                ChatComponents.Avatar(member.name, 40, true, member.key, member.profile, false) {}
                Text(member.name.ifEmpty { member.username })
            }
        }
        ChatComponents.BottomSpacer()
    }
}

/** The label of a group's join button: "@join" until the user joined [friend], then "@open". */
@Composable
fun JoinButtonLabel(friend: Friend, textColor: Color) {
    Text(resolveText(if (AppComponents.load(friend.key + ":join") == "1") "@open" else "@join"), color = textColor, fontSize = 18.sp)
}

/** The menu of new items: a new friend ("nf") or a new group ("ng"), chosen into [page] (SupportScreenContent kind 15). */
@Suppress("UNCHECKED_CAST")
@Composable
fun NewItemMenu(page: MutableState<String>) = SupportScreenContent(page as MutableState<Any?>, 15)(null)

/**
 * The fields of the friend form, drawn by the form body (app/ui2/ContentBlock variant 1):
 * the friend's public key link [friendKey] (a new friend, [index] -1) and [name].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FriendForm(index: Int, friend: Friend, friendKey: MutableState<String>, name: MutableState<String>) {
    val form = remember(index, friend, friendKey, name) {
        app.ui2.ContentBlock(index, friend, friendKey as MutableState<Any?>, name as MutableState<Any?>)
    }
    form.invoke(null, androidx.compose.runtime.currentComposer, 0)
}

/** The fields of the group form: its [name]; its key [groupKey] is shown, as it is made. */
@Composable
fun GroupForm(friend: Friend, name: MutableState<String>, groupKey: MutableState<String>) {
    AppComponents.InputField(name, resolveText("@name"))
    Text(groupKey.value, fontSize = 12.sp, color = MaterialTheme.colorScheme.secondary, maxLines = 2, overflow = TextOverflow.Ellipsis)
}

/**
 * The actions of a friend (FormSection variant 0): its picture, name, user name and key; open the
 * chat, edit it, mute it, clear the chat, block or unblock it ([blocked]), delete it, or add it
 * when it is not in the list ([index] -1), each handed to the caller in [type]; [mute] its mute.
 */
@Composable
fun FriendActionsMenu(friend: Friend, index: Int, blocked: MutableState<Boolean>, type: MutableState<String>, mute: MutableState<Boolean>) =
    FormSection(friend, index, blocked, type, mute)(Unit, androidx.compose.runtime.currentComposer, 0)

/**
 * The actions of a group ([type]), drawn by app/ui2/ScreenSectionContent's group branch: add a
 * member as a friend, mute members, open it, edit (its admin), mute it ([mute]), lock or unlock
 * ([locked]), clear its chat and remove it from the list (its admin), else leave it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun GroupActionsMenu(group: Friend, type: MutableState<String>, mute: MutableState<Boolean>, locked: MutableState<Boolean>) =
    app.ui2.ScreenSectionContent(group, type as MutableState<Any?>, mute as MutableState<Any?>, locked as MutableState<Any?>, 3)(Unit, androidx.compose.runtime.currentComposer, 0)

/** The keys' menu ([type]): back up the keys, restore them from a backup, reset them (SupportScreenContent kind 13). */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackupMenu(type: MutableState<String>) = SupportScreenContent(type as MutableState<Any?>, 13)(null)

// What SupportScreenContent calls in app.chat that no file declares, with the caller's composer.

/** [text] as the PIN digests are kept (SHA-512, hex), to compare a typed PIN with them. */
fun hashValue(text: String): String = SecretChatUtils.sha512Hex(text)

/**
 * A row of a chat menu: the icon of [icon] before [label] in [color] (packed; bit 2 of [defaults]
 * keeps the theme's text colour); a tap runs [onClick] ([AppComponents.MenuItem]).
 */
fun MenuRow(icon: String, label: String, color: Long, modifier: Modifier?, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    AppComponents.MenuItem(icon, label, color, onClick, composer, changed, defaults and 4)

/**
 * A labelled text field of the chat's forms (the name, the user name) with the caller's composer:
 * [value] under [label], on one line when [singleLine]; what is typed goes to [onValueChange].
 */
fun LabeledField(
    value: String, onValueChange: (String) -> Unit, singleLine: Boolean, isPassword: Boolean, maxLength: Int, readOnly: Boolean, maxLines: Int,
    label: String?, textColor: Long, containerColor: Long, cursorColor: Long, focusedIndicatorColor: Long, unfocusedIndicatorColor: Long,
    labelColor: Long, placeholder: String?, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
) = app.ui2.InputField(
    value, onValueChange, singleLine, isPassword, maxLength, readOnly, maxLines, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
    label, null, placeholder, modifier, composer, changed, changed1, 0,
)
