package common

import app.ui2.PrefsStore

/** The app's settings as the chat reads them (`Settings.get("<key>:left")`), kept in the prefs. */
object Settings {
    /** The setting [key], "" when unset. */
    @JvmStatic
    fun get(key: String): String = PrefsStore.getPref(key)
}
