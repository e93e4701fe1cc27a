package app.studio

/**
 * The projects of the studio's sidebar menu (app/ui2/AppSidebarContent, [ProjectsPanel]); [kind]
 * picks the body. Kind 2 gets the name of the project just made the open one (its row's
 * SelectAction) and opens its workspace (openWorkspace, StudioResetJob) with the layout's states:
 * the toolbar's title ([keyword]), the selected page ([screen]), the project search ([search])
 * and the layout's command ([command]).
 */
class SelectCallback(
    val kind: Int,
    val screen: androidx.compose.runtime.MutableIntState,
    val keyword: androidx.compose.runtime.MutableState<Any?>,
    val search: androidx.compose.runtime.MutableState<Any?>,
    val command: androidx.compose.runtime.MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(name: Any?) {
        when (kind) {
            2 -> openWorkspace(name as String, keyword, screen, search, command)
            else -> throw IllegalStateException("SelectCallback kind $kind")
        }
    }
}
