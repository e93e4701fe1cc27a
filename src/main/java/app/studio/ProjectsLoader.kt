/*
 * Parses the "projects" setting as a JSON list of StudioProjectItem, reading an empty setting as
 * "[]". The items go into the shared list only while that list is empty, so repeated loads add no
 * duplicates.
 */
package app.studio

import app.ui2.json
import app.ui2.readSetting
import kotlinx.serialization.builtins.ListSerializer
import kotlin.jvm.internal.Ref

class ProjectsLoader(private val mode: Int, private val projectsRef: Ref.ObjectRef<MutableList<StudioProjectItem>>) {
    suspend fun load() {
        val raw = readSetting("projects").ifEmpty { "[]" }
        val list = json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), raw)
        if (projectsRef.element.isEmpty()) {
            for (item in list) projectsRef.element.add(item)
        }
    }
}
