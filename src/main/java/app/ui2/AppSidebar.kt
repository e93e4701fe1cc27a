package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

/**
 * The studio's sidebar menu on a large screen (AppSidebarContent switchId 2), as the studio's
 * large-screen frame (StudioSidebarContent) draws it beside the workspace: [query] the open
 * section ("pro", "my-app", "cms", "shop", "chat"), [keyword] the search text, [scrolls] the page
 * shown in the workspace (negative: none), [kw] the project search, [k] the workspace's pending
 * command, [showSearch] whether the pages are listed and [settingsState] the highlighted page of
 * the project.
 */
@Composable
fun AppSidebarContent(
    query: MutableState<String>,
    keyword: MutableState<String>,
    scrolls: MutableIntState,
    kw: MutableState<String>,
    k: MutableState<String>,
    showSearch: MutableState<Boolean>,
    settingsState: MutableState<String>,
) {
    @Suppress("UNCHECKED_CAST")
    val content = remember(query, keyword, scrolls, kw, k, showSearch, settingsState) {
        AppSidebarContent(
            query as MutableState<Any?>, keyword as MutableState<Any?>, scrolls, kw as MutableState<Any?>,
            k as MutableState<Any?>, showSearch as MutableState<Any?>, settingsState as MutableState<Any?>,
        )
    }
    androidx.compose.runtime.internal.rememberComposableLambda(-1268455298, true, content).invoke(null, currentComposer, 1)
}
