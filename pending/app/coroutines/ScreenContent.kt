/*
 * Builds composable content lambdas and per-gesture callbacks for screens. The property table
 * reads a shared MutableIntState to color its rows. A tap writes that row's index into the state
 * before calling onFieldSelected, so the highlight follows the last tap. The action button passes
 * its label out through a shared Ref. The drag and scroll helpers return closures that keep a
 * previous position or value between calls, so each call works relative to the one before it.
 */
package app.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogicScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.dp
import app.chat.ChatMessageContent
import app.core.addPointerInputChange
import app.premium.Field
import app.premium.renderPropertyHeader
import app.premium.renderPropertyTable
import app.render.ElementRenderer
import app.ui2.ElementBody
import app.ui2.ElementItem
import app.ui2.StringResources
import kotlin.jvm.internal.Ref

// Table of fields with a header row; the selected row is highlighted and rows alternate colors.
fun propertyTable(
    fields: List<Field>,
    onFieldSelected: (Field) -> Unit,
    selectedIndex: MutableIntState
): @Composable () -> Unit = {
    Column(Modifier.fillMaxSize().padding(0.dp).clip(RoundedCornerShape(12.dp))) {
        Row(
            Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary)
                .padding(horizontal = 8.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Header weights 1.5, 1.5 and 1.0 match the cell weights of each data row below, which
            // keeps headers and cells in the same columns.
            renderPropertyHeader(StringResources.resolveText("@name"), 1.5f)
            renderPropertyHeader(StringResources.resolveText("@type"), 1.5f)
            renderPropertyHeader(StringResources.resolveText("@value"), 1.0f)
        }
        HorizontalDivider(Modifier, 2.dp, MaterialTheme.colorScheme.primary)
        fields.forEachIndexed { index, field ->
            val selected = selectedIndex.intValue == index
            // Selection takes precedence over striping: with selectedIndex 3, row 3 is
            // primaryContainer while rows 2 and 4 get surface and row 5 gets surfaceVariant.
            val rowColor = if (selected) {
                MaterialTheme.colorScheme.primaryContainer
            } else if (index % 2 == 0) {
                MaterialTheme.colorScheme.surface
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            }
            // The click lambda is remembered per index, callback and field, and it sets
            // selectedIndex before invoking onFieldSelected so the callback already sees the new
            // selection.
            Row(
                Modifier.fillMaxWidth()
                    .background(rowColor)
                    .clickable(onClick = remember(index, onFieldSelected, field) {
                        { selectedIndex.intValue = index; onFieldSelected(field) }
                    })
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                renderPropertyTable(field.name, 1.5f)
                renderPropertyTable(field.type, 1.5f)
                renderPropertyTable(field.defaultValue, 1.0f)
            }
            HorizontalDivider(Modifier, 0.5.dp, MaterialTheme.colorScheme.outlineVariant)
        }
    }
}

// Card for an element; an empty color name falls back to "surface".
fun elementCard(
    modifier: Modifier,
    itemState: ElementItem,
    renderer: ElementRenderer
): @Composable () -> Unit = {
    val color = StringResources.colorByName(itemState.text.ifEmpty { "surface" })
    Card(
        modifier.fillMaxWidth(),
        RoundedCornerShape(itemState.cornerRadius),
        CardDefaults.cardColors(containerColor = color),
        CardDefaults.cardElevation(defaultElevation = itemState.elevation)
    ) {
        ElementBody(itemState, renderer)
    }
}

/**
 * Records label in pending.element before running callback, so code sharing that Ref can tell
 * which button fired; the visible content is ChatMessageContent.buttonLabel, not label itself.
 */
fun actionButton(
    label: String,
    pending: Ref.ObjectRef<Any?>,
    callback: () -> Unit
): @Composable () -> Unit = {
    Button(
        onClick = { pending.element = label; callback() },
        content = ChatMessageContent.buttonLabel
    )
}

// Forwards drag deltas, shifting the tracked offset when the node itself moved in the root.
fun dragDeltaHandler(
    node: DragGestureNode,
    velocityTracker: VelocityTracker,
    startPosition: Offset
): (PointerInputChange, Offset) -> Unit {
    // Captured by the returned lambda and starting at startPosition, so the first event compares
    // the node's root position against where the drag began.
    var previousPosition = startPosition
    return { change, dragAmount ->
        val position = node.requireLayoutCoordinates().localToRoot(Offset.Zero)
        if (position != previousPosition) {
            // If the node moved in the root between events, for example from (0, 100) to (0, 80),
            // moved is (0, -20) and nodeOffset shifts by the same amount before the tracker sees
            // it.
            val moved = position - previousPosition
            node.nodeOffset = node.nodeOffset + moved
        }
        previousPosition = position
        velocityTracker.addPointerInputChange(change, node.nodeOffset)
        // With no channel the delta is skipped; trySend does not suspend and returns a failure
        // instead of waiting when the channel cannot take it.
        node.channel?.trySend(DragEvent.DragDelta(dragAmount))
    }
}

// Animation step: scrolls by the change since the last value and accumulates what was consumed.
fun scrollAnimationStep(
    scrollingLogic: ScrollingLogic,
    scope: ScrollingLogicScope,
    startValue: Float
): (Float, Float) -> Unit {
    var lastValue = startValue
    return { value, _ ->
        val delta = scrollingLogic.toOffset(scrollingLogic.reverseIfNeeded(value - lastValue))
        val target = scope.scrollingLogic
        val consumed = scrollingLogic.reverseIfNeeded(
            scrollingLogic.toFloat(target.dispatchScroll(target.scrollScope, delta, 1))
        )
        // lastValue advances by what was consumed rather than jumping to value, so unconsumed
        // distance is requested again: if only 20 of 30 is consumed, a next value of 50 asks for
        // 30.
        lastValue += consumed
    }
}
