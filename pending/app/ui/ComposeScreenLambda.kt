/*
 * Wraps three untyped values and a kind code so that one class can stand in for three different
 * composable bodies. On invoke it casts the values to the types that kind expects. Kind 0 emits a
 * padded scrolling column, kind 1 a box whose modifier comes from a composed transition factory,
 * and any other kind a box that reports its global position into a state. A kind paired with the
 * wrong payload fails with ClassCastException only when invoked, not when constructed.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned

class ComposeScreenLambda(
    private val target: Any,
    private val extra: Any,
    private val content: Any,
    private val kind: Int,
) {
    /**
     * Fixes kind to 1 and reorders the arguments so the transition state becomes target and the
     * scope becomes extra, matching the casts in branch 1.
     */
    constructor(
        transitionState: MenuTransitionState,
        content: @Composable (MenuBoxScope) -> Unit,
        scope: MenuBoxScope,
    ) : this(transitionState, scope, content, 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            // Scrollable menu column sized to its widest child
            0 -> {
                val columnContent = content as @Composable ColumnScope.() -> Unit
                Column(
                    modifier = (target as Modifier)
                        .padding(vertical = MenuVerticalPadding)
                        .width(IntrinsicSize.Max)
                        .verticalScroll(extra as ScrollState)
                ) {
                    columnContent()
                }
            }
            1 -> {
                val scopedContent = content as @Composable (MenuBoxScope) -> Unit
                Box(
                    modifier = Modifier.composed(
                        factory = TransitionModifierFactory(1, target as MenuTransitionState)
                    )
                ) {
                    scopedContent(extra as MenuBoxScope)
                }
            }
            else -> {
                val boxContent = content as @Composable () -> Unit
                val state = extra as MutableState<*>
                // With no keys, remember builds the callback once for this call site, so later
                // recompositions keep the callback made with the first state.
                val onPositioned = remember { PositionCallback(state, 4) }
                // propagateMinConstraints hands the box's incoming minimum size to the content, so
                // a single child is at least as large as the box must be.
                Box(
                    modifier = (target as Modifier).onGloballyPositioned(onPositioned),
                    propagateMinConstraints = true,
                ) {
                    boxContent()
                }
            }
        }
    }
}
