package h0

/**
 * A merged composable lambda under its R8 name; [kind] selects its body, drawn with the composer
 * in p1. Kind 2 is the architecture tab of the build options (app/ui2/AppSidebarContent switchId
 * 4): a box for each ABI, ticked while the APK carries it ([first] armeabi-v7a, [second]
 * arm64-v8a, [third] x86_64, [fourth] x86).
 */
class x_2(
    @JvmField val first: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val second: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val third: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val fourth: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            2 -> runtime.ComposeRuntime.draw(p1 as androidx.compose.runtime.Composer) {
                app.ui2.BuildOptions.ArchitectureTab(first, second, third, fourth)
            }
            else -> throw IllegalStateException("x_2 kind $kind")
        }
        return Unit
    }
}
