package store

import app.ui2.PrefsStore

// The app's store classes under the names app/coroutines/StudioActions gives them.

/** A theme of the shop: a release of type Theme. */
typealias ThemeInfo = app.ui2.ItemRelease

/** The app's server calls: their JSON format ([json], the app's). */
object Api {
    val json get() = app.ui2.json
}

/** The app's prefs (PrefsStore): [putString] keeps [value] under [key]. */
object Prefs {
    fun putString(key: String, value: String) = PrefsStore.setPref(key, value)
}
