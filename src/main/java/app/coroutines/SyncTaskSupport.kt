package app.coroutines

import androidx.compose.runtime.MutableState
import app.chat.Friend
import app.ui2.AppPage
import app.ui2.AppSettings

// The names SyncTask reads a chat and a project's parts by, each a field of theirs.

/** MutableState as SyncTask holds its states, without a type argument. */
typealias AnyState = MutableState<Any?>

/** A chat's last message as the chat list shows it (Friend.last). */
internal var Friend.current: String
    get() = last
    set(value) {
        last = value
    }

/** The AES key of a group (its own, else its link), as its messages are sealed. */
internal val Friend.root: String get() = app.chat.groupKey(this)

/** A theme's page: locked as the theme's (AppPage.themeLock: its JSON isn't edited). */
internal var AppPage.enabled: Boolean
    get() = themeLock
    set(value) {
        themeLock = value
    }

/** A project a theme was installed in: locked as the theme's (AppSettings.themeLock). */
internal var AppSettings.restored: Boolean
    get() = themeLock
    set(value) {
        themeLock = value
    }
