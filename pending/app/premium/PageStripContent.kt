/*
 * Renders a strip of numbered page labels beside a title text field as a hand-written Compose
 * composable lambda, choosing its body by switchId. With switchId 0 the composer builds an outer
 * layout node, a row node inside it, an optional box holding one label per entry of pageWeights,
 * and a basic text field bound to titleState. Any other switchId builds a plain box that provides
 * a left-to-right layout direction and composes a new instance of this class with switchId 0 as
 * its content, so both paths share the same states and density. Each node opened with
 * startReusableNode is closed by a matching group end before its parent closes.
 */
package app.premium

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import composition.ComposableLambdaKt
import graphics.Colors
import helpers.ComposeHelpers
import input.CoroutineResults
import layout.Alignments
import layout.Box
import layout.BoxKt
import layout.ColumnMeasurement
import layout.Spacer
import app.ui.ColorPalette
import material.GroupEnds
import app.ui.LocalColorScheme
import app.ui.StateSetter
import material.Texts
import node.ComposeNodes
import platform.CompositionLocals
import app.manifest.CommonUtils
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.MutableState
import textfield.TextFields
import textstyle.ParagraphStyle
import ui.AlignmentCompanion
import ui.ComposedModifierKt
import ui.ModifierCompanion
import unit.LayoutDirection
import unit.TextUnitDensity
import units.Card
import web.app.R

/**
 * Holds the states and density captured for the lambda; the composer invokes it with a Composer
 * and a changed-bits mask, and switchId picks which of the two bodies runs.
 */
class PageStripContent(
    val pageWeights: MutableState<Array<Float>>,
    val density: TextUnitDensity,
    val titleState: MutableState<CoroutineResults>,
    val switchId: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (switchId) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2,
                // so changed = 2 passes false and changed = 3 passes true; when it returns false,
                // skipToGroupEnd in the else keeps the earlier output instead of rebuilding the
                // tree.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fillElement = d_2.c
                    val modifier = Spacer.applyTo(fillElement)

                    val alignment = Alignments.columnArrangement
                    val inner = AlignmentCompanion.columnAlignment
                    // The measure policy and the key hash are read before the node is started so
                    // the setters below can apply them once the node exists.
                    val boxKtMeasurePolicy = BoxKt.measurePolicy(alignment, inner, composerImpl, 0)

                    val localMap = composerImpl.compoundKeyHash
                    val mapHash = localMap.hashCode()

                    val compositionContext = composerImpl.currentLocals()
                    val combinedModifier = ComposedModifierKt.materialize(composerImpl, modifier)

                    val nodeConstructor = ComposeNodes.nodeFactory

                    // On first composition (inserting) a new layout node is built from
                    // nodeFactory; on recomposition the node already at this position is reused,
                    // so the updates below only change what differs.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }

                    ComposeRuntime.update(composerImpl, boxKtMeasurePolicy, ComposeNodes.setMeasurePolicy)
                    ComposeRuntime.update(composerImpl, compositionContext, ComposeNodes.setLocals)

                    val mutableIntSetter = ComposeNodes.setCompositeKeyHash
                    // The composite key hash is written only on insert or when the stored value
                    // differs, which avoids calling the setter on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != mapHash) {
                        ComposeHelpers.applyCompositeKeyHash(mapHash, composerImpl, mapHash, mutableIntSetter)
                    }

                    ComposeRuntime.update(composerImpl, combinedModifier, ComposeNodes.setModifier)

                    // Row that holds the page labels and the title field
                    val rowMeasurePolicy = ColumnMeasurement.measurePolicy(
                        Alignments.rowArrangement, AlignmentCompanion.rowAlignment, composerImpl, 0
                    )
                    // The hash, locals and modifier are read afresh at this nesting level rather
                    // than reused from the outer node, because the row is a separate node with its
                    // own position.
                    val rowHash = composerImpl.compoundKeyHash.hashCode()
                    val rowContext = composerImpl.currentLocals()
                    val rowModifier = ComposedModifierKt.materialize(composerImpl, fillElement)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeRuntime.update(composerImpl, rowMeasurePolicy, ComposeNodes.setMeasurePolicy)
                    ComposeRuntime.update(composerImpl, rowContext, ComposeNodes.setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                        ComposeHelpers.applyCompositeKeyHash(rowHash, composerImpl, rowHash, mutableIntSetter)
                    }
                    ComposeRuntime.update(composerImpl, rowModifier, ComposeNodes.setModifier)

                    val colWeightsState = pageWeights
                    // Reading value during composition subscribes this scope to pageWeights, so
                    // replacing the array recomposes the strip; the empty case still opens and
                    // closes a group with its own key so the composer can tell the two shapes
                    // apart when the array switches between empty and non-empty.
                    if (colWeightsState.value.isEmpty()) {
                        composerImpl.startGroup(-1265398976)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startGroup(-1265973654)

                        val outerModifier = c_2.l(ModifierCompanion.instance, 0.0f, 0.0f, 10, 0.0f, 11)

                        // This local shadows the row's measure policy and is used only for the box
                        // that holds the labels.
                        val rowMeasurePolicy = Box.measurePolicy(AlignmentCompanion.boxAlignment, false)

                        val innerMap = composerImpl.compoundKeyHash
                        val innerHash = innerMap.hashCode()
                        val ctxComposer = composerImpl.currentLocals()

                        val rowCombinedModifier = ComposedModifierKt.materialize(composerImpl, outerModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) composerImpl.createNode(nodeConstructor)
                        else composerImpl.useNode()

                        ComposeRuntime.update(composerImpl, rowMeasurePolicy, ComposeNodes.setMeasurePolicy)
                        ComposeRuntime.update(composerImpl, ctxComposer, ComposeNodes.setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != innerHash) {
                            ComposeHelpers.applyCompositeKeyHash(innerHash, composerImpl, innerHash, mutableIntSetter)
                        }
                        ComposeRuntime.update(composerImpl, rowCombinedModifier, ComposeNodes.setModifier)

                        composerImpl.startGroup(-578605046)
                        // One numbered label per page weight
                        var colorIndex = 0
                        val weights = colWeightsState.value
                        for (weight in weights) {
                            val idx = ++colorIndex
                            // The label size comes from the weight converted with density.toDp, so
                            // a larger weight gives a larger label.
                            val segModifier = c_2.f(density.toDp(weight.toFloat()))
                            // The color scheme is read from the composition local on each pass,
                            // and its subtleColor at alpha 0.5 is passed as the label color, so a
                            // theme change recolors every label.
                            val palette = composerImpl.consume(LocalColorScheme.key) as ColorPalette
                            val bgColor = Colors.copyWithAlpha(palette.subtleColor, 0.5f)
                            Texts.text(
                                idx.toString(),
                                segModifier,
                                bgColor,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composerImpl,
                                0,
                                0,
                                262136
                            )
                        }
                        GroupEnds.end(composerImpl, false, true, false)
                    }

                    // The title field uses a 16 sp paragraph style with the font loaded from
                    // R.font.code.
                    val inputModifier = d_2.c
                    val titleValue = titleState.value
                    val dotKFontId = android.support.v4.media.session.b_2.E(CommonUtils.font(R.font.code))
                    val paragraphStyle = ParagraphStyle(
                        0L, Card.sp(16), null,
                        dotKFontId, 0L, 0, 0, 0L, 16777181
                    )

                    // rememberedValue returns the empty marker only the first time this slot is
                    // visited; the StateSetter is then created and stored, so later recompositions
                    // pass the same callback object, which keeps referring to the titleState given
                    // on first composition.
                    var onValueChangeFn = composerImpl.rememberedValue()
                    val emptyMarker = ComposerEmpty.marker
                    if (onValueChangeFn == emptyMarker) {
                        onValueChangeFn = StateSetter(titleState, 1)
                        composerImpl.updateRememberedValue(onValueChangeFn)
                    }

                    // Remembered slots are positional, so this step must stay after the one above;
                    // swapping them would hand each callback the other's stored object on
                    // recomposition.
                    var colorFn = composerImpl.rememberedValue()
                    if (colorFn == emptyMarker) {
                        colorFn = StateSetter(pageWeights, 2)
                        composerImpl.updateRememberedValue(colorFn)
                    }

                    // The casts to function types check only the Function1 interface at runtime,
                    // because generic parameters are erased.
                    TextFields.basicTextField(
                        titleValue,
                        onValueChangeFn as Function1<String, Unit>,
                        inputModifier,
                        false,
                        paragraphStyle,
                        null,
                        null,
                        0,
                        0,
                        null,
                        colorFn as Function1<Int, Unit>,
                        null,
                        null,
                        composerImpl,
                        0x180
                    )

                    // Closes the row node and then the outer node, the reverse of their
                    // startReusableNode order.
                    composerImpl.endGroup(true)
                    composerImpl.endGroup(true)
                } else composerImpl.skipToGroupEnd()
            }

            else -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    // This branch builds a box with the plain companion modifier that exists only
                    // to carry the layout-direction local around the switchId 0 content.
                    val alignment = AlignmentCompanion.boxAlignment
                    val boxMeasure = Box.measurePolicy(alignment, false)

                    val localMap = composerImpl.compoundKeyHash
                    val mapHash = localMap.hashCode()
                    val compositionContext = composerImpl.currentLocals()
                    val modifier = ComposedModifierKt.materialize(composerImpl, ModifierCompanion.instance)

                    val nodeConstructor = ComposeNodes.nodeFactory

                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }

                    ComposeRuntime.update(composerImpl, boxMeasure, ComposeNodes.setMeasurePolicy)
                    ComposeRuntime.update(composerImpl, compositionContext, ComposeNodes.setLocals)

                    val mutableIntSetter = ComposeNodes.setCompositeKeyHash
                    // Same insert-or-changed rule as in the other branch: the key hash is only
                    // pushed when the node is new or the stored hash differs.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != mapHash) {
                        ComposeHelpers.applyCompositeKeyHash(mapHash, composerImpl, mapHash, mutableIntSetter)
                    }

                    ComposeRuntime.update(composerImpl, modifier, ComposeNodes.setModifier)

                    // The strip content is always laid out left-to-right
                    val direction = LayoutDirection.Ltr
                    // provides pairs the layout-direction local with Ltr, and provideLocal
                    // composes the given lambda with that value in scope, so the labels and text
                    // field inside are laid out left-to-right even under a right-to-left locale.
                    val bVal = CompositionLocals.layoutDirection.provides(direction)
                    // The wrapped content is a fresh PageStripContent with switchId 0 and the same
                    // states and density; the number passed to composableLambda is the key that
                    // identifies this lambda in the composition.
                    ComposeRuntime.provideLocal(
                        bVal, ComposableLambdaKt.composableLambda(
                            994995528,
                            true, PageStripContent(pageWeights, density, titleState, 0),
                            composerImpl
                        ), composerImpl, 56
                    )
                    // Closes the box node opened by startReusableNode in this branch.
                    composerImpl.endGroup(true)
                } else composerImpl.skipToGroupEnd()
            }
        }
    }
}
