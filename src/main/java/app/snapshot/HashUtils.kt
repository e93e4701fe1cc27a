package app.snapshot

import app.ui2.PrefsStore

/** The chat's small string and setting helpers, as app.chat.ChatHelper calls them. */
object HashUtils {
    /** Keeps [value] under the setting "<key><suffix>" (a friend's ":rename", ":deleted-ban" ... flags). */
    @JvmStatic
    fun saveSuffixed(key: String, suffix: String, value: String) = PrefsStore.setPref(key + suffix, value)

    /** A builder holding the five parts in order, for the caller to append more to. */
    @JvmStatic
    fun builder(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    /** The three parts joined in order. */
    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c
}
