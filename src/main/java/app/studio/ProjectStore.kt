package app.studio

import app.ui2.PrefsStore
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer

/**
 * The saved projects (AppState.profileStore): the list that the project screens keep in the pref
 * "projects", newest first.
 */
class ProjectStore {
    /** The saved projects as they stand now; none while the pref is unset or empty. */
    val items: List<StudioProjectItem>
        get() = json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), PrefsStore.getPref("projects").ifEmpty { "[]" })
}
