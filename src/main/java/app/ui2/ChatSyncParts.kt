package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.Friend
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// What a message's item (app.chat.ChatItemLambda), the group commands' sync (CommandSyncLambda)
// and their tasks (app.coroutines.SyncTask) name in app.ui2 that no file declares, written from
// those calls.

/** A setter of the message menu's [state] (MenuStateSetter) for a state of any type, as a message's item holds its states. */
@Suppress("UNCHECKED_CAST")
fun MenuStateSetter(state: MutableState<*>, actionIndex: Int): MenuStateSetter = MenuStateSetter(state as MutableState<Any?>, actionIndex)

/**
 * The answer of a message's delete (SyncTask kinds 3 and 4: [kind] 13 a group's or friend's list,
 * 28 a friend's chat): the message's action [state] back to "", so the item shows it no more.
 */
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = ""
    }
}

/**
 * The sync of a chat's loaded messages ([payload], the chat-group answer), launched by the
 * message list (app.chat.FriendSyncAction kind 1): each new message joins [messages] and a group's
 * command is applied (CommandSyncLambda3_1: [key] the chat's key, [locked] and [banned] its states).
 */
@Suppress("UNUSED_PARAMETER")
fun CommandSyncLambda(
    payload: String, messages: Ref.ObjectRef<SnapshotStateList<String>>, friend: Friend, key: String,
    locked: MutableState<Boolean>, banned: MutableState<Boolean>, completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { CommandSyncLambda3_1(payload, messages, friend, key, locked, banned) }

/** A server list's item (id, type, sealed text) as CommandSyncLambda2_1 merges them. */
typealias ItemInfo = Item

/** The saved setting [key], "" when it has none. */
fun loadString(key: String): String = PrefsStore.getPref(key)

/** Saves [value] as the setting [key]. */
fun saveString(key: String, value: String) = PrefsStore.setPref(key, value)

/**
 * A project's state ([ui]) as a theme's install (app.coroutines.SyncTask kind 7) copies one into
 * another: its pages ([sections]), bottom bar ([layout]), listing types ([entries]), strings
 * ([values]) and settings ([meta]).
 */
class Profile(val ui: UiState) {
    /** The pages, as a list that adds to them. */
    val sections: MutableList<AppPage>
        get() = (ui.pages as? ArrayList<AppPage>) ?: ArrayList(ui.pages).also { ui.pages = it }

    var layout: AppNav
        get() = ui.appNav
        set(value) {
            ui.appNav = value
        }

    /** The listing types, as a list that adds to them. */
    val entries: MutableList<AppType>
        get() = (ui.appTypes as? ArrayList<AppType>) ?: ArrayList(ui.appTypes).also { ui.appTypes = it }

    val values: Strings get() = Strings(ui)

    val meta: AppSettings get() = ui.appSettings

    /** The strings of a project, language by language ([map]), that [put] adds to. */
    class Strings(private val ui: UiState) {
        val map: Map<String, Map<String, String>> get() = ui.appLocales.translations.orEmpty()

        fun get(language: String, word: String): String? = map[language]?.get(word)

        fun put(language: String, word: String, value: String?) {
            val all = LinkedHashMap<String, Map<String, String>>(map)
            all[language] = LinkedHashMap(all[language].orEmpty()).apply { if (value != null) put(word, value) }
            ui.appLocales = Translations(all)
        }
    }
}

/** The text forms SyncTask compares a chat's last message with. */
object Strings {
    /** [text] without the share host, link prefixes and newlines (ChatHelper.normalizeLink). */
    @JvmStatic
    fun normalize(text: String): String = app.chat.ChatHelper.normalizeLink(text)
}
