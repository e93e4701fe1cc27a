/*
 * Holds the size constants for dropdown menus and two composables that draw them. MenuContainer
 * draws one clickable row with a ripple, a minimum height, bounded width, padding, the labelLarge
 * text style and a content color that depends on whether the row is enabled. DropDownMenu drives
 * scale and alpha animations from a MutableTransitionState and applies them, with a caller-held
 * transform origin, to a Surface around a vertically scrolling Column. The caller owns the
 * expanded state, the origin and the scroll state, so it can open the menu and move its pivot
 * without recomposing the content.
 */
package app.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DropDownWidgets {

    val RowHeight = 48.dp
    /**
     * Has the same value as RowHeight, 48.dp.
     */
    val DefaultRowHeight = RowHeight
    /**
     * Java callers see this property through a static getter named getPadding.
     */
    @JvmStatic
    @get:JvmName("getPadding")
    val Padding = 12.dp
    val SmallSpacing = 8.dp
    val MaxWidth = 112.dp
    val MaxHeight = 280.dp

}

@Composable
fun MenuContainer(
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    itemCallback: ItemCallback,
    boxScope: PaddingValues
) {
    // With fillMaxWidth followed by sizeIn, the row takes the available width but is held between
    // 112.dp and 280.dp, and it is at least 48.dp tall.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = null,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            )
            .fillMaxWidth()
            .sizeIn(
                minWidth = DropDownWidgets.MaxWidth,
                minHeight = DropDownWidgets.DefaultRowHeight,
                maxWidth = DropDownWidgets.MaxHeight
            )
            .padding(boxScope),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProvideTextStyle(MaterialTheme.typography.labelLarge) {
            // Text and icons inside the row get their color from itemCallback.textColor, chosen by
            // the enabled flag.
            CompositionLocalProvider(LocalContentColor provides itemCallback.textColor(enabled)) {
                content()
            }
        }
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun DropDownMenu(
    modifier: Modifier,
    expanded: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    scrollState: ScrollState,
    shape: Shape,
    containerColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    content: @Composable ColumnScope.() -> Unit
) {
    val transition = rememberTransition(expanded, "DropDownMenu")
    val scaleSpec = MaterialTheme.motionScheme.fastSpatialSpec<Float>()
    val alphaSpec = MaterialTheme.motionScheme.fastEffectsSpec<Float>()
    // Scale moves from 0.8 to 1 while opening and back while closing; alpha moves between 0 and 1
    // with the effects spec.
    val scale by transition.animateFloat(transitionSpec = { scaleSpec }) { if (it) 1f else 0.8f }
    val alpha by transition.animateFloat(transitionSpec = { alphaSpec }) { if (it) 1f else 0f }
    // In inspection mode the animated values are bypassed and the layer uses the final values for
    // targetState at once, so a static render shows the menu fully open or fully hidden.
    val inspectionMode = LocalInspectionMode.current
    Surface(
        modifier = Modifier.graphicsLayer {
            scaleX = if (!inspectionMode) scale else if (expanded.targetState) 1f else 0.8f
            // scaleY copies scaleX, so the menu grows evenly in both directions around the
            // transform origin.
            scaleY = scaleX
            this.alpha = if (!inspectionMode) alpha else if (expanded.targetState) 1f else 0f
            // The origin is read inside the layer block, so a change to it updates only the
            // drawing layer.
            transformOrigin = transformOriginState.value
        },
        shape = shape,
        color = containerColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation
    ) {
        // The caller's modifier goes on the inner Column rather than the Surface, so it sizes the
        // scrolling content while the Surface keeps only the graphics layer.
        Column(modifier = modifier.verticalScroll(scrollState), content = content)
    }
}
