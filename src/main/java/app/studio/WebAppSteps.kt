/*
 * Emits a full-width column node that holds a rounded box filled with the theme's surface colour,
 * and inside it one wizard section picked by the integer held in step (1 to 5). Each node is built
 * in the same order: startReusableNode, then create or reuse the node, then set the measure
 * policy, the composition locals, the key hash and the modifier. Every step gets its own replace
 * group, and steps 2 to 5 pass the shared MutableState and ChatSyncListener values to their
 * content lambdas. Step 5 also keeps a progress int state and starts a build effect with the four
 * refs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.studio

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.ColorPalette
import app.ui.LocalColorScheme
import app.ui.StateFactories
import composition.ComposableLambdas
import functions.ComposableFunction3
import helpers.NodeHelpers
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScope
import layout.Spacing
import modifiers.AlignmentCompanion
import modifiers.ComposedModifiers
import nodes.NodeUpdaters
import runtime.ChatSyncListener
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerImpl
import runtime.IntCell
import runtime.MutableState
import runtime.SlotMarkers
import screens.StepPicker
import screens.Texts
import shapes.Shapes

class WebAppSteps(
    val step: ChatSyncListener,
    val detailsState: MutableState<Any?>,
    val webAppState: MutableState<Any?>,
    val optionState: ChatSyncListener,
    val isEditing: Boolean,
    val firstRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val secondRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val thirdRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val fourthRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
) : ComposableFunction3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The casts need p1 to be a ColumnScope, p2 a ComposerImpl and p3 an Int of flags; any
        // other type throws ClassCastException.
        val column = p1 as ColumnScope
        val composer = p2 as Composer
        val i = p3 as Int
        val composerT = composer as ComposerImpl
        // The body runs unless i masked with 0x11 equals exactly 16; for example, i = 16 takes the
        // skip path at the end, while i = 17 or 0 emits the UI.
        if (composerT.shouldExecute((i and 0x11) != 16, i and 1)) {
            // fill is reused below as the base of the box modifier, so the box is full width as
            // well.
            val fill: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxWidth()
            val columnModifier = fill.padding(0.dp)
            // Children of the column are spaced 12 dp apart and aligned to the start edge.
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Spacing.spacedBy(12), AlignmentCompanion.start, composerT, 6)
            val columnHash = composerT.compoundKeyHash.hashCode()
            val columnLocals = composerT.currentCompositionLocalMap
            val columnMaterialized = ComposedModifiers.materialize(composerT, columnModifier)
            val factory = NodeUpdaters.constructor
            // On the first composition a new node is made from the factory; on recomposition the
            // node already at this position is reused.
            composerT.startReusableNode()
            if (composerT.inserting) {
                composerT.createNode(factory)
            } else {
                composerT.useNode()
            }
            val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
            // The column's measure policy, locals and modifier are written through the updaters,
            // so a reused node gets the current values.
            ComposeRuntime.set(composerT, columnPolicy, setMeasurePolicy)
            val setLocals = NodeUpdaters.setResolvedCompositionLocals
            ComposeRuntime.set(composerT, columnLocals, setLocals)
            val setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
            // The key hash is applied only when inserting or when it differs from the remembered
            // value, which skips a redundant update.
            if (composerT.inserting || composerT.rememberedValue() != columnHash) {
                NodeHelpers.applyCompositeKeyHash(columnHash, composerT, columnHash, setCompositeKeyHash)
            }
            val setModifier = NodeUpdaters.setModifier
            ComposeRuntime.set(composerT, columnMaterialized, setModifier)

            // The surface colour is read from LocalColorScheme on every pass, and the background
            // is clipped to a 16 dp rounded shape.
            val boxModifier = fill.fillMaxWidth().background(
                (composerT.consume(LocalColorScheme) as ColorPalette).surface,
                Shapes.roundedCorner(16)
            )
            val boxPolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.topStart, false)
            val boxHash = composerT.compoundKeyHash.hashCode()
            val boxLocals = composerT.currentCompositionLocalMap
            val boxMaterialized = ComposedModifiers.materialize(composerT, boxModifier)
            // The column's endNode has not run yet, so this node becomes a child of the column.
            composerT.startReusableNode()
            if (composerT.inserting) {
                composerT.createNode(factory)
            } else {
                composerT.useNode()
            }
            ComposeRuntime.set(composerT, boxPolicy, setMeasurePolicy)
            ComposeRuntime.set(composerT, boxLocals, setLocals)
            if (composerT.inserting || composerT.rememberedValue() != boxHash) {
                NodeHelpers.applyCompositeKeyHash(boxHash, composerT, boxHash, setCompositeKeyHash)
            }
            ComposeRuntime.set(composerT, boxMaterialized, setModifier)

            // Shows the section for the current wizard step
            val stepState = step
            // step must be an IntCell; any value outside 1 to 5 falls to the else branch and shows
            // nothing.
            when ((stepState as IntCell).intValue) {
                1 -> {
                    // Each step has its own replace-group key, so moving between steps swaps whole
                    // groups instead of reusing another step's slots.
                    composerT.startReplaceGroup(473426009)
                    WebAppStepUi.stepSection(
                        Texts.localized("@webapp_step1"), Texts.localized("@webapp_new"),
                        ComposableLambdas.rememberLambda(1691551077, true, StepPicker(stepState, 3), composerT),
                        composerT, 384, 0
                    )
                    composerT.endReplaceGroup()
                }
                2 -> {
                    composerT.startReplaceGroup(475724690)
                    WebAppStepUi.stepSection(
                        Texts.localized("@webapp_step2"), Texts.localized("@webapp_new"),
                        ComposableLambdas.rememberLambda(-1552016434, true, WebAppStepInputs(detailsState, webAppState, 2), composerT),
                        composerT, 384, 0
                    )
                    composerT.endReplaceGroup()
                }
                3 -> {
                    composerT.startReplaceGroup(478009111)
                    WebAppStepUi.stepSection(
                        Texts.localized("@webapp_step3"), Texts.localized("@webapp_new"),
                        ComposableLambdas.rememberLambda(-1722855891, true, WebAppStepContent(webAppState, stepState, 1), composerT),
                        composerT, 384, 0
                    )
                    composerT.endReplaceGroup()
                }
                4 -> {
                    composerT.startReplaceGroup(479804135)
                    WebAppStepUi.stepSection(
                        Texts.localized("@webapp_step4"), Texts.localized("@webapp_new"),
                        ComposableLambdas.rememberLambda(-1893695348, true, WebAppStepContent(optionState, webAppState, 2), composerT),
                        composerT, 384, 0
                    )
                    composerT.endReplaceGroup()
                }
                5 -> {
                    composerT.startReplaceGroup(486834563)
                    val remembered = composerT.rememberedValue()
                    // If the slot still holds the empty marker, a new int state starting at 0 is
                    // made; otherwise the stored value is reused as the progress listener.
                    val progress = (if (remembered == SlotMarkers.empty) StateFactories.createIntState(0, composerT) else remembered) as ChatSyncListener
                    // Unit is passed as the effect key, and it is the same value on every
                    // recomposition.
                    ComposeRuntime.launchedEffect(
                        composerT, Unit,
                        WebAppBuildEffect(isEditing, firstRef, secondRef, thirdRef, fourthRef, progress, optionState, null)
                    )
                    WebAppStepUi.stepSection(
                        Texts.localized("@webapp_step5"), Texts.localized("@webapp_new"),
                        ComposableLambdas.rememberLambda(-2064534805, true, WebAppStepContent(progress, webAppState, 3), composerT),
                        composerT, 384, 0
                    )
                    composerT.endReplaceGroup()
                }
                else -> {
                    // An empty group keeps the group structure balanced for unknown step values.
                    composerT.startReplaceGroup(500852267)
                    composerT.endReplaceGroup()
                }
            }
            // The two endNode calls close the box and then the column, matching the two
            // startReusableNode calls.
            composerT.endNode()
            composerT.endNode()
            return Unit
        }
        // When the body is skipped, the composer jumps to the group end and keeps the nodes from
        // the last pass.
        composerT.skipToGroupEnd()
        return Unit
    }
}
