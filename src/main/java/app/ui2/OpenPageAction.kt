package app.ui2

/**
 * A page of the studio's sidebar menu (AppSidebarContent's page list): shows the page [index] of
 * the open project in the workspace. [screen] is the workspace's page (negative: none), the page
 * becomes the selected one (selectPage), and a pending command ([command]), the project search
 * ([search]) and the search text ([keyword]) are cleared, so the workspace shows the page.
 */
class OpenPageAction(
    val index: Int,
    val screen: androidx.compose.runtime.MutableIntState,
    val command: androidx.compose.runtime.MutableState<Any?>,
    val search: androidx.compose.runtime.MutableState<Any?>,
    val keyword: androidx.compose.runtime.MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        command.value = ""
        search.value = ""
        keyword.value = ""
        screen.intValue = index
        selectPage(index)
    }
}
