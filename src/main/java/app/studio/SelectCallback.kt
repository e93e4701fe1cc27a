package app.studio

/**
 * The projects of the studio's sidebar menu (app/ui2/AppSidebarContent, [ProjectsPanel]); [kind]
 * picks the body. Kind 2 opens the project picked (a StudioProjectItem): it becomes the open
 * project (openProject), no page of it is shown yet ([screen] -1), and the search text
 * ([keyword]), the project search ([search]) and a pending command ([command]) are cleared.
 */
class SelectCallback(
    val kind: Int,
    val screen: androidx.compose.runtime.MutableIntState,
    val keyword: androidx.compose.runtime.MutableState<Any?>,
    val search: androidx.compose.runtime.MutableState<Any?>,
    val command: androidx.compose.runtime.MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(project: Any?) {
        when (kind) {
            2 -> {
                keyword.value = ""
                search.value = ""
                command.value = ""
                screen.intValue = -1
                openProject(project as StudioProjectItem)
            }
            else -> throw IllegalStateException("SelectCallback kind $kind")
        }
    }
}
