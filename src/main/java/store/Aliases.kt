package store

// The app's store classes under the names app/coroutines/StudioActions gives them.

/** A theme of the shop: a release of type Theme. */
typealias ThemeInfo = app.ui2.ItemRelease

/** The app's server calls: their JSON format (AppUtils.json). */
typealias Api = app.ui2.AppUtils

/** The app's prefs: putString keeps a value under a key (app.ui2.mId, the studio's saved settings). */
typealias Prefs = app.ui2.mId
