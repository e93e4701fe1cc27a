/*
 * Renders one clickable tile for a StudioCard inside a column scope; it is called with the scope,
 * a Composer and a changed bitmask. TileLambda holds the tile's index, listener, card and kind.
 * invoke switches on kind, and each branch either skips the group or builds the same two nested
 * layout nodes holding an icon, a spacer and a label. The click action is an IndexSelectAction
 * cached in the composer's remembered slot. It is rebuilt only when the index is reported changed
 * or the slot is still empty. Node creation and the two closing end(true) calls must stay paired
 * and in order, because the inner node is opened inside the outer one.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.studio

import androidx.compose.ui.Modifier as FillElement
import d0.Arrangements
import d0.ColumnScope
import d0.LinearLayouts
import e1.ChatSyncListener
import e1.Composer
import e1.ComposerImpl
import e1.NodeUpdates
import e1.SlotDefaults
import o2.NodeOps
import ob.Action
import ob.ComposableFunction3
import q1.Alignments
import q1.BaseModifier
import q1.ModifierMaterializer
import app.ui2.AppComponents
import app.ui2.AppUtils
import x.KeyHashes
import helpers.StudioLayouts

/**
 * Holds the inputs for one tile. index and callback go into the click action, item supplies the
 * logo and name, and kind picks the action variant. All four are fixed at construction, so a
 * different card or kind needs a new instance.
 */
class TileLambda(
    val index: Int,
    val callback: ChatSyncListener,
    val item: StudioCard,
    val kind: Int,
) : ComposableFunction3<ColumnScope, Composer, Int, Unit> {
    /**
     * Every branch casts composer to ComposerImpl, so passing any other Composer implementation
     * throws ClassCastException. The changed bitmask decides whether the body runs at all. When it
     * does not run, skipToGroupEnd is called instead of emitting nodes.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Every kind builds the same tile; only the action variant passed to IndexSelectAction differs.
        when (kind) {
            // Kind 0 passes action variant 0 to IndexSelectAction.
            0 -> {
                val composerImpl = composer as ComposerImpl
                // shouldExecute gets the low bit of changed and whether the bits under 0x11 differ
                // from 16. For changed = 16 the masked value is 16, so the second argument is
                // false. For changed = 17 or 0 it is 17 or 0, so it is true.
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val indexChanged = composerImpl.changed(index)
                    var action = composerImpl.rememberedValue()
                    // The slot read just above is compared by identity with SlotDefaults.empty. A
                    // new action is built only in that case or when changed(index) is true. It is
                    // then stored so that later passes get the same instance back.
                    if (indexChanged || action === SlotDefaults.empty) {
                        action = IndexSelectAction(
                            index,
                            callback,
                            0
                        )
                        composerImpl.updateRememberedValue(action)
                    }
                    // This cast is unchecked at compile time, so a slot holding anything other
                    // than an Action throws here.
                    val onClick = action as Action
                    val baseModifier = BaseModifier.instance
                    // Wraps the base modifier in clickable with the cached action, then applies
                    // padding of 0. The null and 15 arguments are passed to
                    // StudioLayouts.clickable as they stand.
                    val clickable = StudioLayouts.padding(
                        StudioLayouts.clickable(
                            baseModifier,
                            null,
                            onClick,
                            15
                        ), 0
                    )
                    // Despite the name, this holds StudioLayouts.fillMaxSize. The same element
                    // ends both the outer and the inner modifier chains.
                    val fillWidth: FillElement = StudioLayouts.fillMaxSize
                    val modifier = clickable.then(fillWidth)
                    val alignment = Alignments.crossAlignment
                    val arrangement = Arrangements.mainArrangement
                    // The outer and inner nodes both build their measure policy from the same
                    // arrangement and alignment, with 54 passed through as given.
                    val outerPolicy = LinearLayouts.measurePolicy(arrangement, alignment, composerImpl, 54)
                    // The key hash, composition locals and materialized modifier are all read
                    // before startReusableNode is called, and are applied to the node only
                    // afterwards through NodeUpdates.set.
                    val outerKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val outerLocals = composerImpl.currentCompositionLocalMap()
                    val outerModifier = ModifierMaterializer.materialize(composerImpl, modifier)
                    val nodeFactory = NodeOps.create
                    // Opens the outer node. It stays open until the second end(true), so the inner
                    // node and the icon, spacer and label all sit beneath it.
                    composerImpl.startReusableNode()
                    // While inserting, a new node is made from NodeOps.create. Otherwise useNode
                    // takes the node already at this position, so recomposition updates it in
                    // place.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    // Each NodeUpdates.set pairs a value with the NodeOps setter that applies it
                    // to the node just started.
                    NodeUpdates.set(composerImpl, outerPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdates.set(composerImpl, outerLocals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only while inserting or when the remembered value
                    // differs from it. An unchanged hash therefore triggers no KeyHashes.update on
                    // recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                        KeyHashes.update(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdates.set(composerImpl, outerModifier, setModifier)
                    // The inner modifier is padding 16 on the plain base modifier plus the fill
                    // element, with no clickable of its own.
                    val innerModifier = StudioLayouts.padding(baseModifier, 16).then(fillWidth)
                    val innerPolicy = LinearLayouts.measurePolicy(arrangement, alignment, composerImpl, 54)
                    val innerKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val innerLocals = composerImpl.currentCompositionLocalMap()
                    val innerMaterialized = ModifierMaterializer.materialize(composerImpl, innerModifier)
                    // Starts the inner node while the outer is still open. It reuses nodeFactory
                    // and the setters already fetched for the outer node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdates.set(composerImpl, innerPolicy, setMeasurePolicy)
                    NodeUpdates.set(composerImpl, innerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                        KeyHashes.update(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(composerImpl, innerMaterialized, setModifier)
                    val card = item
                    // Children of the inner node, in order: the card logo at 48 by 48, a spacer,
                    // and the card name as a label. The remaining label arguments are passed
                    // through as given.
                    AppUtils.iconLayout(48, 48, composerImpl, card.logo)
                    AppComponents.spacer(0, 0, composerImpl, 1)
                    AppComponents.label(card.name, 0L, 0, null, 0, null, 0, 0, composerImpl, 0, 254)
                    // Closes the inner node first, then the outer one. Removing or reordering
                    // either call leaves the started nodes unbalanced against their starts.
                    composerImpl.end(true)
                    composerImpl.end(true)
                } else {
                    // On a skipped pass, changed(index) is not called, no action is read or
                    // rebuilt, and no node is started or updated.
                    composerImpl.skipToGroupEnd()
                }
            }

            // Kind 1 passes action variant 1. Everything else matches the kind 0 branch, so a
            // layout change has to be made in all four branches.
            1 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val indexChanged = composerImpl.changed(index)
                    var action = composerImpl.rememberedValue()
                    if (indexChanged || action === SlotDefaults.empty) {
                        action = IndexSelectAction(
                            index,
                            callback,
                            1
                        )
                        // Storing the new action here is what lets the next pass find it in
                        // rememberedValue instead of the empty sentinel.
                        composerImpl.updateRememberedValue(action)
                    }
                    val onClick = action as Action
                    val baseModifier = BaseModifier.instance
                    val clickable = StudioLayouts.padding(
                        StudioLayouts.clickable(
                            baseModifier,
                            null,
                            onClick,
                            15
                        ), 0
                    )
                    val fillWidth: FillElement = StudioLayouts.fillMaxSize
                    val modifier = clickable.then(fillWidth)
                    val alignment = Alignments.crossAlignment
                    val arrangement = Arrangements.mainArrangement
                    val outerPolicy = LinearLayouts.measurePolicy(arrangement, alignment, composerImpl, 54)
                    val outerKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val outerLocals = composerImpl.currentCompositionLocalMap()
                    val outerModifier = ModifierMaterializer.materialize(composerImpl, modifier)
                    val nodeFactory = NodeOps.create
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdates.set(composerImpl, outerPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdates.set(composerImpl, outerLocals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // Same guarded key hash write as in the kind 0 branch: the update runs only on
                    // insert or when the stored hash differs.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                        KeyHashes.update(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdates.set(composerImpl, outerModifier, setModifier)
                    val innerModifier = StudioLayouts.padding(baseModifier, 16).then(fillWidth)
                    val innerPolicy = LinearLayouts.measurePolicy(arrangement, alignment, composerImpl, 54)
                    val innerKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val innerLocals = composerImpl.currentCompositionLocalMap()
                    val innerMaterialized = ModifierMaterializer.materialize(composerImpl, innerModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdates.set(composerImpl, innerPolicy, setMeasurePolicy)
                    NodeUpdates.set(composerImpl, innerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                        KeyHashes.update(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(composerImpl, innerMaterialized, setModifier)
                    val card = item
                    AppUtils.iconLayout(48, 48, composerImpl, card.logo)
                    AppComponents.spacer(0, 0, composerImpl, 1)
                    AppComponents.label(card.name, 0L, 0, null, 0, null, 0, 0, composerImpl, 0, 254)
                    composerImpl.end(true)
                    // Closes the outer node, after the inner one was closed on the line above.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Kind 2 maps to action variant 3, not 2, so the variant is not simply the kind value.
            2 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val indexChanged = composerImpl.changed(index)
                    var action = composerImpl.rememberedValue()
                    if (indexChanged || action === SlotDefaults.empty) {
                        // Variant 3 is fixed into the action when it is built. A cached action
                        // keeps the variant it was built with, because only changed(index) or an
                        // empty slot triggers a rebuild.
                        action = IndexSelectAction(
                            index,
                            callback,
                            3
                        )
                        composerImpl.updateRememberedValue(action)
                    }
                    val onClick = action as Action
                    val baseModifier = BaseModifier.instance
                    val clickable = StudioLayouts.padding(
                        StudioLayouts.clickable(
                            baseModifier,
                            null,
                            onClick,
                            15
                        ), 0
                    )
                    val fillWidth: FillElement = StudioLayouts.fillMaxSize
                    val modifier = clickable.then(fillWidth)
                    val alignment = Alignments.crossAlignment
                    val arrangement = Arrangements.mainArrangement
                    val outerPolicy = LinearLayouts.measurePolicy(arrangement, alignment, composerImpl, 54)
                    val outerKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val outerLocals = composerImpl.currentCompositionLocalMap()
                    val outerModifier = ModifierMaterializer.materialize(composerImpl, modifier)
                    val nodeFactory = NodeOps.create
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdates.set(composerImpl, outerPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdates.set(composerImpl, outerLocals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                        KeyHashes.update(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdates.set(composerImpl, outerModifier, setModifier)
                    // The inner padding of 16 and the 48 by 48 icon size are the same in every
                    // branch. Only the action variant separates kind 2 from the others.
                    val innerModifier = StudioLayouts.padding(baseModifier, 16).then(fillWidth)
                    val innerPolicy = LinearLayouts.measurePolicy(arrangement, alignment, composerImpl, 54)
                    val innerKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val innerLocals = composerImpl.currentCompositionLocalMap()
                    val innerMaterialized = ModifierMaterializer.materialize(composerImpl, innerModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdates.set(composerImpl, innerPolicy, setMeasurePolicy)
                    NodeUpdates.set(composerImpl, innerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                        KeyHashes.update(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(composerImpl, innerMaterialized, setModifier)
                    val card = item
                    AppUtils.iconLayout(48, 48, composerImpl, card.logo)
                    AppComponents.spacer(0, 0, composerImpl, 1)
                    AppComponents.label(card.name, 0L, 0, null, 0, null, 0, 0, composerImpl, 0, 254)
                    composerImpl.end(true)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands in this branch, including negative values,
                // and uses action variant 7. For example, kind 5 and kind -1 both build
                // IndexSelectAction with variant 7.
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val indexChanged = composerImpl.changed(index)
                    var action = composerImpl.rememberedValue()
                    if (indexChanged || action === SlotDefaults.empty) {
                        action = IndexSelectAction(
                            index,
                            callback,
                            7
                        )
                        composerImpl.updateRememberedValue(action)
                    }
                    // As in the other branches, the remembered slot must hold an Action here, or
                    // this cast throws.
                    val onClick = action as Action
                    val baseModifier = BaseModifier.instance
                    val clickable = StudioLayouts.padding(
                        StudioLayouts.clickable(
                            baseModifier,
                            null,
                            onClick,
                            15
                        ), 0
                    )
                    val fillWidth: FillElement = StudioLayouts.fillMaxSize
                    val modifier = clickable.then(fillWidth)
                    val alignment = Alignments.crossAlignment
                    val arrangement = Arrangements.mainArrangement
                    val outerPolicy = LinearLayouts.measurePolicy(arrangement, alignment, composerImpl, 54)
                    val outerKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val outerLocals = composerImpl.currentCompositionLocalMap()
                    val outerModifier = ModifierMaterializer.materialize(composerImpl, modifier)
                    val nodeFactory = NodeOps.create
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdates.set(composerImpl, outerPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdates.set(composerImpl, outerLocals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                        KeyHashes.update(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdates.set(composerImpl, outerModifier, setModifier)
                    val innerModifier = StudioLayouts.padding(baseModifier, 16).then(fillWidth)
                    val innerPolicy = LinearLayouts.measurePolicy(arrangement, alignment, composerImpl, 54)
                    val innerKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val innerLocals = composerImpl.currentCompositionLocalMap()
                    val innerMaterialized = ModifierMaterializer.materialize(composerImpl, innerModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdates.set(composerImpl, innerPolicy, setMeasurePolicy)
                    NodeUpdates.set(composerImpl, innerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                        KeyHashes.update(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(composerImpl, innerMaterialized, setModifier)
                    val card = item
                    AppUtils.iconLayout(48, 48, composerImpl, card.logo)
                    AppComponents.spacer(0, 0, composerImpl, 1)
                    // The label gets card.name directly. Whatever that string holds, including an
                    // empty one, is what the tile shows beside the logo.
                    AppComponents.label(card.name, 0L, 0, null, 0, null, 0, 0, composerImpl, 0, 254)
                    composerImpl.end(true)
                    // Same closing order as the other branches: the inner node was closed on the
                    // line above, and this closes the outer one.
                    composerImpl.end(true)
                } else {
                    // On a skipped pass for these kinds, the previous tile is left as it was and
                    // no action with variant 7 is built.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
