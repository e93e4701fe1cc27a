package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabPosition
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * What AppSidebarContent's build-options tabs (switchId 4) call with the composer in hand: a
 * modifier filling the width and material3's TabRow, drawn through the library's own composable.
 */
internal object SidebarCalls {
    /** [modifier] filling the width of its parent. */
    fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /**
     * A TabRow at [selected] over [containerColor]; [contentColor] is a packed colour (0: the
     * colour that goes with the container). The tabs share the row's width, so all of them show
     * on a phone; [edgePadding] (0 here) is the caller's padding before the first tab, which a
     * row of fixed tabs has none of. [tabs] is the composable lambda that draws the tabs.
     */
    @Suppress("UNUSED_PARAMETER")
    fun tabRow(
        selected: Int,
        modifier: Modifier,
        containerColor: Color,
        contentColor: Long,
        edgePadding: Int,
        indicator: @Composable (List<TabPosition>) -> Unit,
        divider: @Composable () -> Unit,
        tabs: Any,
        composer: Composer,
        changed: Int,
    ) = runtime.ComposeRuntime.draw(composer) {
        @Suppress("UNCHECKED_CAST")
        val content = tabs as @Composable () -> Unit
        TabRow(
            selectedTabIndex = selected,
            modifier = modifier,
            containerColor = containerColor,
            contentColor = if (contentColor == 0L) contentColorFor(containerColor).takeOrElse { MaterialTheme.colorScheme.onSurface } else Color(contentColor.toULong()),
            indicator = indicator,
            divider = divider,
            tabs = content,
        )
    }
}
