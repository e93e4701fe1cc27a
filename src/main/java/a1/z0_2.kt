package a1

/**
 * A merged composable lambda under its R8 name; [kind] selects its body, drawn with the composer
 * in p1. Kind 15 is the tabs of the build options' tab row (app/ui2/AppSidebarContent switchId
 * 4): a tab for each title of [titles], the one at [selected] selected; a tap selects it.
 */
class z0_2(
    @JvmField val kind: Int,
    @JvmField val titles: List<*>,
    @JvmField val selected: androidx.compose.runtime.MutableIntState
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            15 -> runtime.ComposeRuntime.draw(p1 as androidx.compose.runtime.Composer) { app.ui2.BuildOptions.Tabs(titles, selected) }
            else -> throw IllegalStateException("z0_2 kind $kind")
        }
        return Unit
    }
}
