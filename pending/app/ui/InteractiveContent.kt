/*
 * Renders a clickable surface as a composable body and then composes the caller's content inside
 * it. The modifier chain is built in this order: the caller's modifier, a minimum interactive size
 * modifier, surface styling, a clickable with a ripple, and a child semantics element. The surface
 * styling uses the shape, an elevation-adjusted color and a shadow in pixels. That chain is
 * materialized onto a top-start layout node, which is created on first insertion and reused
 * afterwards. When the composer reports nothing to redo, the whole group is skipped.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.material3.internal.ChildSemanticsNodeElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.box.BoxPolicies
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
 * Holds the surface parameters captured by the caller; invoke reads them on every composition
 * pass.
 */
class InteractiveContent(
    val modifier: Modifier,
    val shape: SurfaceShape,
    val color: Long,
    val tonalElevation: Float,
    val interactionSource: MutableInteractionSource,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val elevation: Float,
    val content: ContentLambda,
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val impl = composer as NodeComposer
        // Same gate as ContentRenderer: bit 0 of changed, plus whether the low two bits differ
        // from 2; otherwise skipToGroupEnd keeps the previous node.
        if (impl.shouldExecute(changed and 1, changed and 3 != 2)) {
            InsetsHolder.alignmentLine
            // Added right after the caller's modifier and before surface styling, so the styling
            // and click handling below come after it in the chain.
            val clickableModifier =
                modifier.then(
                    MinimumInteractiveModifier
                )
            // Combines color with tonalElevation, and the composer is passed in as well.
            val backgroundColor = TouchUtils.surfaceColor(
                color,
                tonalElevation,
                impl,
            )
            // Converts elevation to pixels with the density read from the composition locals, so
            // the shadow follows the screen density.
            val shadowPx = (impl.consume(
                Composables.localDensity
            ) as TextUnitDensity)
                .toPx(elevation)
            // Passes no border; LayoutContent is the variant that takes one.
            val boxStyle = TouchUtils.surface(
                clickableModifier,
                shape,
                backgroundColor,
                null,
                shadowPx,
            )
            val rippleIndication = ClickSpec.ripple(
                0.0f,
                7,
                0L,
                false,
            )
            // Taps reach onClick only while enabled is true; interactions are reported to
            // interactionSource, and the click label is left null.
            val clickable = boxStyle.clickable(
                interactionSource,
                rippleIndication,
                enabled,
                null,
                onClick = onClick,
            )
            // Becomes the last element of the chain before materialization.
            val staticDescription = ChildSemantics(9)
            val touchTarget =
                clickable.then(
                    ChildSemanticsNodeElement(
                        staticDescription
                    )
                )
            val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, true)
            val hash = impl.compositeKeyHash.hashCode()
            val localMap = impl.currentLocals()
            val materialized = ModifierMaterializer.materialize(impl, touchTarget)
            val factory = NodeSetters.nodeFactory
            // Creates a node while inserting and reuses the existing one otherwise.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.update(impl, measurePolicy, NodeSetters.setMeasurePolicy)
            RuntimeHelpers.update(impl, localMap, NodeSetters.setLocals)
            val setHash = NodeSetters.setCompositeKeyHash
            // Writes the hash only on insertion or when the remembered value differs.
            if (impl.inserting || impl.rememberedValue() != hash) {
                NodeHelpers.setCompositeKeyHash(hash, impl, hash, setHash)
            }
            RuntimeHelpers.update(impl, materialized, NodeSetters.setModifier)
            // Composes content as the node's children once modifier, locals and policy are set.
            ComposeHelpers.invokeContent(0, content, impl, true)
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
