package x

/**
 * A merged action of the studio's sidebar under its R8 name; [kind] selects its body. Kind 3 is a
 * listing type of the CMS section (app/ui2/AppSidebarContent's menu): the type [value] (an AppType)
 * becomes the selected item and the command "item" in [state] opens its items.
 */
class m(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
    @JvmField val state: androidx.compose.runtime.MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                app.ui2.AppState.setSelectedItem((value as app.ui2.AppType).name)
                state.value = "item"
            }
            else -> throw IllegalStateException("m kind $kind")
        }
    }
}
