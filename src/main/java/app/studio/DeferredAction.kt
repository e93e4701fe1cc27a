/*
 * Runs a deferred list operation on a project. Mode 0 passes the index and list holder to
 * AppScreens.removeProject; every other mode passes them to AppScreens.deleteProject.
 */
package app.studio

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

// Deferred action worker.
class DeferredAction(
val index:Int,
val holder:Ref.ObjectRef<SnapshotStateList<StudioProjectItem>>,
val mode:Int
):()->Unit {
override fun invoke() {
val deferredMode=mode
val deferredIndex=index
val deferredHolder=holder
when(deferredMode) {
0 -> {
AppScreens.removeProject(
index=deferredIndex,
holder=deferredHolder
)
}
else -> {
AppScreens.deleteProject(
index=deferredIndex,
holder=deferredHolder
)
}
}
}
}
