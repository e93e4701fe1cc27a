/*
 * Holds a layout measure lambda and the theme picker content. The picker keeps its choice in
 * AppState's selected tab index: 0 for system, 1 for light and 2 for dark. Each option reads that
 * index on every composition to pick its icon suffix and color. A tap writes the option's index
 * before calling the shared callback.
 */
package app.coroutines

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import app.chat.ChatMessageContent
import app.ui2.AppState
import app.ui2.StringResources

// Measures the content with its minimum height raised to the supplied value (0 when unspecified).
fun minHeightMeasure(minHeight: () -> Dp): MeasureScope.(Measurable, Constraints) -> MeasureResult =
    { measurable, constraints ->
        val height = minHeight()
        val minHeightPx = constraints.constrainHeight(if (height != Dp.Unspecified) height.roundToPx() else 0)
        val placeable = measurable.measure(constraints.copy(minHeight = minHeightPx))
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

// System, light and dark theme choices; the current choice is drawn in the primary color.
fun themeOptions(callback: () -> Unit): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(16.dp)) {
        // The icon string is the icon name plus ":primary" for the current choice or ":secondary"
        // otherwise, and the text color follows the same rule.
        val osIcon = "bi bi-gear:" + (if (AppState.selectedTab() == 0) "primary" else "secondary")
        // The click lambda is remembered against callback and sets the tab before calling it, so
        // callback sees the new choice.
        ChatMessageContent.renderLabel(
            osIcon,
            StringResources.resolveText("@theme_system"),
            if (AppState.selectedTab() == 0) StringResources.colorByName("primary") else StringResources.colorByName("secondary"),
            onClick = remember(callback) { { AppState.setSelectedTab(0); callback() } }
        )

        val lightIcon = "bi bi-sun:" + (if (AppState.selectedTab() == 1) "primary" else "secondary")
        ChatMessageContent.renderLabel(
            lightIcon,
            StringResources.resolveText("@theme_light"),
            if (AppState.selectedTab() == 1) StringResources.colorByName("primary") else StringResources.colorByName("secondary"),
            onClick = remember(callback) { { AppState.setSelectedTab(1); callback() } }
        )

        val darkIcon = "bi bi-moon:" + (if (AppState.selectedTab() == 2) "primary" else "secondary")
        ChatMessageContent.renderLabel(
            darkIcon,
            StringResources.resolveText("@theme_dark"),
            if (AppState.selectedTab() == 2) StringResources.colorByName("primary") else StringResources.colorByName("secondary"),
            onClick = remember(callback) { { AppState.setSelectedTab(2); callback() } }
        )
    }
}
