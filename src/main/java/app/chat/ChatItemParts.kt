@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.ItemTicket
import app.ui2.MenuStateSetter
import app.ui2.PrefsStore
import app.ui2.appScope
import app.ui2.json
import app.ui2.postWithDefaultToken
import app.ui2.resolveText
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// What a message's item (ChatItemLambda), its list (FriendSyncAction) and the group commands' sync
// (app/ui2/CommandSyncLambda) call in app.chat that no file declares, written from those calls: the
// composer's members under the names the compiled body uses, a message opened for its chat, the
// bubble's content, the message's menu and the dialogs it opens.

/** Composer.shouldExecute with its arguments in the compiled order. */
internal fun Composer.shouldExecute(parametersChanged: Int, flags: Boolean): Boolean = shouldExecute(flags, parametersChanged)

/** Closes a layout node (true) or a replace group (false). */
internal fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** The composition locals current at the composer's place. */
internal fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** LazyListScope.items of [count] rows keyed by [key], each drawn by the composable lambda [content] (of LazyItemScope and the row's index). */
internal fun LazyListScope.o(count: Int, key: (Int) -> Any, content: ComposableLambda) =
    items(count, key) { index -> content.invoke(this, index, currentComposer, 0) }

/** The text of an `@key` in the app's language, any other text as it is. */
internal fun app.ui2.StringResources.resolve(text: String): String = resolveText(text)

/** The saved setting [key] ("public": the user's key; a sealed message: the text the user sent it as), "" when none. */
internal fun AppComponents.localizedLabel(key: String): String = AppComponents.load(key)

/** The opened text of a group's sealed message [secret] with the group's AES key [aes], "" when it doesn't open with it. */
fun formatText(secret: String, aes: String): String = runCatching { SecretChatUtils.decryptAes(secret, aes) }.getOrDefault("")

/** Saves the friends and groups (their last message ids and the rest) as the chat list keeps them. */
fun saveChats() = ChatHelper.saveFriends()

/** The address of the first media line ("![_] <address>") of a message's opened [text], "" when it has none. */
internal fun mediaOf(text: String): String = text.lines().firstOrNull { it.startsWith("![_] ") }?.drop(5)?.trim().orEmpty()

/** The chat's parts that a message's item draws or asks, each the chat's own. */
object ChatUi {
    /**
     * The opened text of the sealed [message] of the chat of [key]: the user's own (kept under its
     * sealed form when sent), else one opened before, else opened now, with the group's AES key for a
     * group and the user's private key for a friend's chat; "" when it doesn't open.
     */
    @JvmStatic
    fun decodeKey(message: String, key: String): String {
        val chat = AppState.friends.firstOrNull { it.key == key }
        return openedText(message) {
            if (chat != null && isGroupChat(chat)) SecretChatUtils.decryptAes(it, groupKey(chat)) else SecretChatUtils.decryptWithStoredKey(it)
        }
    }

    /** The opened text of a friend's sealed [message] with the user's private key, "" for one sealed for another key (the user's own). */
    @JvmStatic
    fun decodeSender(message: String): String = openedText(message) { SecretChatUtils.decryptWithStoredKey(it) }

    /** Whether the user is the admin of the group [key] (its admin link), who sends the group its commands. */
    @JvmStatic
    fun isCaseSensitive(key: String): Boolean = SecretChatUtils.isAdminLink(key)

    private val menuBody: @Composable (() -> Unit, ComposableLambda) -> Unit = { onDismiss, content ->
        SecretChatUtils.FramedContent(onDismiss) { content.invoke(currentComposer, 1) }
    }

    /** A message's menu: the bottom sheet holding [content] (a composable lambda); closing it runs [onDismiss]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun menuHost(onDismiss: () -> Unit, content: ComposableLambda, composer: Composer, changed: Int) =
        (menuBody as Any as ComposableLambda).invoke(onDismiss, content, composer, 0)

    private val friendBody: @Composable (Int, Friend, Boolean, () -> Unit, () -> Unit) -> Unit = { index, friend, inChat, onClear, onDismiss ->
        SecretChatUtils.ChatItemActions(index, friend, inChat, onClear, onDismiss)
    }

    /**
     * The actions of a message's sender [friend] (SecretChatUtils.ChatItemActions): [index] its place in
     * the chat list (-1 for one not in it, who can be added), in a chat when [inChat]; [onClear] clears
     * its chat (nothing when null), [onDismiss] closes them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun friendDialog(index: Int, friend: Friend, inChat: Boolean, onClear: (() -> Unit)?, onDismiss: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        (friendBody as Any as ComposableLambda).invoke(index, friend, inChat, onClear ?: {}, onDismiss, composer, 0)
}

/** ChatComponents.Avatar with the caller's composer, as a message's item draws its sender. */
object Avatars {
    @JvmStatic
    fun avatar(name: String, size: Int, small: Boolean, key: String, image: String, clickable: Boolean, onClick: () -> Unit,
               composer: Composer, changed: Int, defaults: Int) =
        ChatComponents.avatar(name, size, small, key, image, clickable, onClick, composer, changed, defaults)
}

/**
 * A message's content in its bubble (a composable lambda of the card's ColumnScope): its opened text
 * [decoded] as the chat draws it (renderMessageBody), in the bubble's "on" colour; the user's own
 * message ([mine]) at the end, another's in a group under its sender's name. A tap on its media opens
 * it. [chat] is the chat's key, [kind] 0 a group's or friend's list, 1 a friend's chat.
 */
class BubbleContent(
    private val mine: Boolean, private val message: String, private val decoded: String, private val chat: String,
    private val messages: Ref.ObjectRef<*>, private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val group = kind == 0 && AppState.friends.any { it.key == chat && isGroupChat(it) }
        (body as Any as ComposableLambda).invoke(decoded, mine, group && !mine, composer, 0)
    }

    private companion object {
        val body: @Composable (String, Boolean, Boolean) -> Unit = { text, mine, showSender ->
            val media = mediaOf(text)
            Column(Modifier.padding(10.dp)) {
                renderMessageBody(
                    text, if (mine) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSecondary, mine, showSender
                ) { if (media.isNotEmpty()) openMedia(media) }
            }
        }
    }
}

/**
 * Kind 0's menu of a message (a composable lambda: composer, changed) under its [shown] text: its
 * entries set [action] (reply, copy, pin, edit, report, delete: MenuStateSetter kinds 3, 6, 7, 8, 4
 * and 5); the user's own message ([mine]) can be edited and deleted, another's reported. Its second
 * form is kind 1's "show" dialog: the message as the server keeps it ([message]) under its sender's
 * key (the user's [publicKey] for the user's own, else the friend's [friendKey]).
 */
class MessageContent private constructor(private val body: (Composer) -> Unit) : Function2<Composer, Int, Unit> {
    constructor(account: Friend, mine: Boolean, shown: String, action: MutableState<*>) : this({ composer ->
        messageMenu(ChatHelper.shorten(shown, 0, 6), mine, listOf("reply" to 3, "copy" to 6, "pin" to 7, "edit" to 8, "report" to 4, "delete" to 5), action, composer)
    })

    constructor(mine: Boolean, publicKey: String, friendKey: String, message: String) : this({ composer ->
        content.LabeledText(2, if (mine) publicKey else friendKey, message).invoke(composer, 0)
    })

    override fun invoke(composer: Composer, changed: Int) {
        body(composer)
    }
}

private val menuEntries = mapOf(
    "reply" to ("bi bi-reply" to "@reply"),
    "copy" to ("bi bi-clipboard" to "@copy"),
    "pin" to ("bi bi-pin-angle" to "@pin_message"),
    "edit" to ("bi bi-pen" to "@edit"),
    "report" to ("bi bi-flag" to "@report"),
    "delete" to ("bi bi-trash" to "@del"),
)

private val messageMenuBody: @Composable (String, Boolean, List<Pair<String, Int>>, MutableState<*>) -> Unit = { header, mine, entries, action ->
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        if (header.isNotEmpty()) {
            Text(header, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.secondary, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        for ((value, kind) in entries) {
            if (!mine && (value == "edit" || value == "delete") || mine && value == "report") continue
            val (icon, label) = menuEntries.getValue(value)
            @Suppress("UNCHECKED_CAST")
            AppComponents.MenuItem(icon, resolveText(label), if (value == "delete") MaterialTheme.colorScheme.error else androidx.compose.ui.graphics.Color.Unspecified) {
                MenuStateSetter(action as MutableState<Any?>, kind).invoke()
            }
        }
    }
}

/**
 * A message's menu under [header]: an entry for each of [entries] (the value it sets [action] to, by
 * the MenuStateSetter kind beside it); edit and delete for the user's own message ([mine]), report
 * for another's.
 */
fun messageMenu(header: String, mine: Boolean, entries: List<Pair<String, Int>>, action: MutableState<*>, composer: Composer) {
    (messageMenuBody as Any as ComposableLambda).invoke(header, mine, entries, action, composer, 0)
}

private val reportBody: @Composable (String, String, () -> Unit) -> Unit = { type, text, onDismiss ->
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(resolveText("@report")) },
        text = { Text(text, maxLines = 6, overflow = TextOverflow.Ellipsis) },
        confirmButton = {
            TextButton({
                reportMessage(type, text)
                onDismiss()
            }) { Text(resolveText("@report")) }
        },
        dismissButton = { TextButton(onDismiss) { Text(resolveText("@cln")) } },
    )
}

/**
 * The report of a message of a [type] chat ("Group" or "Chat") whose [text] shows: asked first; a
 * report goes to the app's support as a ticket (item-new, type "Ticket", encrypted as tickets are),
 * and [onDismiss] closes it.
 */
@Suppress("UNUSED_PARAMETER")
internal fun AppComponents.showReportDialog(type: String, text: String, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    (reportBody as Any as ComposableLambda).invoke(type, text, onDismiss, composer, 0)

private fun reportMessage(type: String, text: String) {
    val date = java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", java.util.Locale.US).format(java.util.Date())
    val ticket = ItemTicket(resolveText("@report") + " (" + type + ")", text, date, "", PrefsStore.getPref("email"), "")
    appScope.launch {
        postWithDefaultToken(
            "https://api.example/api/v1/item-new",
            mapOf(
                "app" to "ui.applin", "type" to "Ticket", "key" to PrefsStore.getPref("public"),
                "secret" to AppUtils.encryptAes(json.encodeToString(ItemTicket.serializer(), ticket)),
            )
        ) { AppUtils.showToast("@report_sent") }
    }
}

private val dialogBody: @Composable (String, String?, String?, () -> Unit, () -> Unit, ComposableLambda) -> Unit =
    { title, confirm, dismiss, onDismiss, onDismissClick, content ->
        AppComponents.dialog(title, confirm, dismiss, onDismiss, onDismissClick) { content.invoke(currentComposer, 1) }
    }

/** AppComponents.dialog with the caller's composer, its [content] a composable lambda. */
@Suppress("UNUSED_PARAMETER")
internal fun AppComponents.dialog(
    title: String, confirm: String?, dismiss: String?, onDismiss: () -> Unit, onDismissClick: () -> Unit, flag: Boolean,
    content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
) = (dialogBody as Any as ComposableLambda).invoke(title, confirm, dismiss, onDismiss, onDismissClick, content, composer, 0)
