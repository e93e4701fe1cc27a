/*
 * Renders a non-clickable surface with an optional border and then composes the caller's content
 * inside it. The modifier chain is the caller's modifier, then surface styling, then a semantics
 * block and a pointer-input handler. The surface styling uses the shape, an elevation-adjusted
 * color, the border and the shadow in pixels. The semantics block and the pointer handler are kept
 * in remembered slots, so later passes reuse the same instances. The chain is materialized onto a
 * top-start layout node created on first insertion and reused afterwards, and the group is skipped
 * when the composer reports nothing to redo.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.box.BoxPolicies
import app.foundation.Border
import app.foundation.NodeHelpers
import app.graphics.SurfaceShape
import app.helpers.ComposeHelpers
import app.internal.ContentLambda
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.platform.Composables
import app.runtime.NodeComposer
import app.runtime.RuntimeHelpers
import app.unit.TextUnitDensity

/**
 * Like InteractiveContent but with a border and no click handling; border may be null.
 */
class LayoutContent(
    val modifier: Modifier,
    val shape: SurfaceShape,
    val color: Long,
    val tonalElevation: Float,
    val border: Border?,
    val elevation: Float,
    val content: ContentLambda,
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val impl = composer as NodeComposer
        if (impl.shouldExecute(changed and 1, changed and 3 != 2)) {
            val backgroundColor = TouchUtils.surfaceColor(color, tonalElevation, impl)
            val shadowPx = (impl.consume(Composables.localDensity) as TextUnitDensity)
                .toPx(elevation)
            val boxStyle = TouchUtils.surface(
                modifier,
                shape,
                backgroundColor,
                border,
                shadowPx,
            )
            // First remembered slot: Composer.Empty marks the first pass, when a ChildSemantics(7)
            // is created and stored, and later passes read the same object back. Remembered slots
            // are positional, so these reads must keep this order.
            var semanticsBlock = impl.rememberedValue()
            if (semanticsBlock === Composer.Empty) {
                semanticsBlock = ChildSemantics(7)
                impl.updateRememberedValue(semanticsBlock)
            }
            // Passes false as mergeDescendants, so child semantics are not merged into this node.
            val semanticsModifier = boxStyle.semantics(false, semanticsBlock as (SemanticsPropertyReceiver) -> Unit)
            // Second remembered slot, filled once with the shared PointerHandlers.handler.
            var pointerHandler = impl.rememberedValue()
            if (pointerHandler === Composer.Empty) {
                pointerHandler = PointerHandlers.handler
                impl.updateRememberedValue(pointerHandler)
            }
            // Keyed on Unit, so key changes never restart the pointer handler across
            // recompositions.
            val pointerModifier = semanticsModifier.pointerInput(Unit, pointerHandler as PointerInputEventHandler)
            val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, true)
            val hash = impl.compositeKeyHash.hashCode()
            val localMap = impl.currentLocals()
            val materialized = ModifierMaterializer.materialize(impl, pointerModifier)
            val factory = NodeSetters.nodeFactory
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.update(impl, measurePolicy, NodeSetters.setMeasurePolicy)
            RuntimeHelpers.update(impl, localMap, NodeSetters.setLocals)
            val setHash = NodeSetters.setCompositeKeyHash
            // As in InteractiveContent, the hash is written only on insertion or when the
            // remembered value differs.
            if (impl.inserting || impl.rememberedValue() != hash) {
                NodeHelpers.setCompositeKeyHash(hash, impl, hash, setHash)
            }
            RuntimeHelpers.update(impl, materialized, NodeSetters.setModifier)
            // Children are composed after the node's modifier, locals and policy are set.
            ComposeHelpers.invokeContent(0, content, impl, true)
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
