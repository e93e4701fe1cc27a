package a1

/**
 * A merged composable lambda under its R8 name; [kind] selects its body, drawn with the composer
 * in p1. Kind 20 is the Android permissions tab of the build options (app/ui2/AppSidebarContent
 * switchId 4): PermissionsContent over the permission levels in [list].
 */
class f3_2(
    @JvmField val kind: Int,
    @JvmField val list: androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            20 -> runtime.ComposeRuntime.draw(p1 as androidx.compose.runtime.Composer) { app.ui2.BuildOptions.PermissionsTab(list) }
            else -> throw IllegalStateException("f3_2 kind $kind")
        }
        return Unit
    }
}
