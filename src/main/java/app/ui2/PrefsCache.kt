package app.ui2

/**
 * The prefs held in memory (PrefsStore.prefs) as their map, [values]; setting it replaces them all
 * (the chat's key reset clears them with an empty map), and PrefsStore.flush saves them.
 */
class PrefsCache {
    var values: Map<String, String>
        get() = PrefsStore.prefs.prefs
        set(value) {
            synchronized(PrefsStore::class.java) { PrefsStore.prefs.prefs = value }
        }
}
