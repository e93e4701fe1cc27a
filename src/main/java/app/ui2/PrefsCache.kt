package app.ui2

/**
 * The values the app keeps in memory beside its prefs (PrefsStore.cache): the chat's opened texts
 * of messages sealed for the user's key, by their sealed form. A key reset (SecretChatUtils'
 * BackupRestoreSection) drops them all by setting an empty map.
 */
class PrefsCache {
    @Volatile
    var values: Map<String, String> = LinkedHashMap()

    /** The value kept for [key], "" when none. */
    operator fun get(key: String): String = values[key].orEmpty()

    /** Keeps [value] for [key]. */
    @Synchronized
    operator fun set(key: String, value: String) {
        values = LinkedHashMap(values).apply { put(key, value) }
    }
}
