package app.studio

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui2.AppUtils
import app.ui2.appScope
import app.ui2.putAppProperty
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlin.jvm.internal.Ref

// The project lists' delete helpers (AppScreens' showProjectSearch and showProjects hold them as
// local functions) for app/studio/DeferredAction, which runs one later on the list that [holder] holds:
// what depends on the saved projects is told, the project at list index [index] goes
// (removeAt throws when it is out of range) and the list is saved under "projects" again.

/** The project search list's delete (showProjectSearch's removeProject). */
fun AppScreens.removeProject(index: Int, holder: Ref.ObjectRef<SnapshotStateList<StudioProjectItem>>) =
    deleteSavedProject(index, holder.element)

/** The project list's delete (showProjects' deleteProject). */
fun AppScreens.deleteProject(index: Int, holder: Ref.ObjectRef<SnapshotStateList<StudioProjectItem>>) =
    deleteSavedProject(index, holder.element)

private fun deleteSavedProject(index: Int, list: SnapshotStateList<StudioProjectItem>) {
    appScope.launch { AppUtils.onProjectsChanged() }
    list.removeAt(index)
    putAppProperty("projects", AppUtils.json.encodeToString(ListSerializer(StudioProjectItem.serializer()), list.toList()))
}
