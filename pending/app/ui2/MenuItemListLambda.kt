/*
 * Draws one section of a menu as a Compose content lambda. It paints a box with the section's
 * parsed color, stretches the section cover over it, and then adds an inner layout node holding
 * one ElementView per entry of section.elements. caseIndex chooses between two nearly identical
 * layouts: they differ in the modifiers and policy of their nodes, in the integer tags given to
 * the callbacks, and in two extra strings given to EditMenu. Each element keeps a remembered
 * MutableState<String> mode, which is handed to its pointer handler and its callbacks, and the
 * mode's value selects which editor or dialog, if any, is composed just before the element. Nodes
 * are emitted by hand through ComposerImpl, so the order of node start, creation or reuse and the
 * property setters must stay as written.
 */
package app.ui2

import actions.ActionDialogs
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.ComposeUiNode
import coil.compose.SingletonAsyncImageKt
import editing.EditDialogs
import kotlin.jvm.internal.Ref

/**
 * Holds what the lambda needs from its caller. section supplies the color, cover and elements.
 * path is split on "/" into integer ids and extended with each element's index. flagRef is only
 * read, never written, here. onItemEdit is only forwarded to ElementView. caseIndex 0 picks the
 * first layout and any other value picks the second.
 */
class MenuItemListLambda(
    val section: ElementItem,
    val groupId: Int,
    val path: String,
    val flagRef: Ref.BooleanRef,
    val pageId: Int,
    val onItemClick: ob.a_2,
    val onItemEdit: ob.a_2,
    val caseIndex: Int
) : (d0.u_2, Composer, Int) -> Unit {
    /**
     * Returns nothing: the whole result is the nodes and slots written into composer. changed is
     * consulted only by the skip check at the top of each layout branch.
     */
    override fun invoke(scope: d0.u_2, composer: Composer, changed: Int) {
        // rememberedValue returns Composer.Empty for a slot that has never been written, so every
        // remember block below compares against it with === to decide whether to create and store
        // a new value.
        val empty = Composer.Empty
        // Only exactly 0 selects this layout; every other caseIndex, negatives included, takes the
        // second layout in the else branch.
        if (caseIndex == 0) {
            val composerImpl = composer as ComposerImpl
            // When this check fails, none of the body runs and skipToGroupEnd at the end of the
            // branch is called instead.
            if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
                val fill: FillElement = d_2.a
                // UiUtils.parseColor gets section.color with 0L as its second argument. surface
                // applies to the outer box only, while the inner node below gets fill directly.
                val surface: Modifier = d_2.o(fill)
                    .background(UiUtils.parseColor(section.color, 0L, composerImpl, 2), RectangleShape)
                // The policy, key hash, composition locals and modifier are all gathered before
                // the node is started, because the setters below apply them after the node exists;
                // the inner node repeats the same four steps.
                val boxPolicy = d0.l_2.d(q1.d_2.a, false)
                val boxHash = composerImpl.T.hashCode()
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxModifier = q1.a_2.c(composerImpl, surface)
                val constructor = ComposeUiNode.Constructor
                // On first composition (inserting) a new ComposeUiNode is built from constructor,
                // otherwise the node already at this position is reused, so the setters after this
                // block must run in both cases.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                e1.b_2.x(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                e1.b_2.x(composerImpl, boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only for a new node or when the remembered
                // hash differs from the current one, so an unchanged hash is not rewritten on
                // every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                    x.p0_2.c(boxHash, composerImpl, boxHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                e1.b_2.x(composerImpl, boxModifier, setModifier)
                // The cover is the box's first child and uses matchParentSize, so it follows the
                // size the box gets from surface instead of setting it; section.cover goes to
                // AsyncImage unchanged.
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                    section.cover, null, with(BoxScopeInstance) { Modifier.matchParentSize() }, null, null, null,
                    m2.j_2.a, 0.0f, null, 0, false, null, composerImpl, 1572912, 0, 4024
                )
                // columnPolicy is obtained through composerImpl, so it is computed during
                // composition; its node is set up with the same steps as the box, reusing
                // constructor and the setters fetched above.
                val columnPolicy = d0.s_2.a(d0.i_2.g(0), q1.d_2.r, composerImpl, 6)
                val columnHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = q1.a_2.c(composerImpl, fill)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                e1.b_2.x(composerImpl, columnPolicy, setMeasurePolicy)
                e1.b_2.x(composerImpl, columnLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    x.p0_2.c(columnHash, composerImpl, columnHash, setKeyHash)
                }
                e1.b_2.x(composerImpl, columnModifier, setModifier)
                composerImpl.Z(-868716727)
                // One pass per element, in list order. No per-element key is used, so remembered
                // values are matched by position within the loop and not by element identity.
                section.elements.forEachIndexed { index, child ->
                    var rememberedMode = composerImpl.rememberedValue()
                    // The state is created once for this slot and then reused, so an element's
                    // mode survives recompositions of this lambda.
                    if (rememberedMode === empty) {
                        rememberedMode = mutableStateOf("")
                        composerImpl.updateRememberedValue(rememberedMode)
                    }
                    // Selected editor for this element; empty when none is shown
                    @Suppress("UNCHECKED_CAST")
                    val modeState = rememberedMode as MutableState<String>
                    val mode = modeState.value
                    // Exactly one branch runs per element per composition. A value not listed
                    // here, a misspelled one included, falls to else and shows no editor.
                    when (mode) {
                        "onClick" -> {
                            composerImpl.Z(822642873)
                            val actions = child.onClickActions
                            // The callback is rebuilt when onItemClick compares unequal to the
                            // value recorded last time and is otherwise reused, so it never keeps
                            // an old onItemClick; tag 0 separates it from the long-click callback
                            // built with tag 1.
                            val clickChanged = composerImpl.changed(onItemClick)
                            var callback = composerImpl.rememberedValue()
                            if (clickChanged || callback === empty) {
                                callback = ActionsCallback(onItemClick, modeState, 0)
                                composerImpl.updateRememberedValue(callback)
                            }
                            // ActionsEditor receives the element's onClickActions and the
                            // remembered callback, which also holds modeState.
                            ElementViews.ActionsEditor(actions, callback as ob.a_2, null, composerImpl, 0)
                            composerImpl.p(false)
                        }
                        "eadd" -> {
                            composerImpl.Z(819644925)
                            // This dismiss handler captures only modeState, which stays the same
                            // object for this slot, so it is remembered with no change check.
                            var dismiss = composerImpl.rememberedValue()
                            if (dismiss === empty) {
                                dismiss = a1.n1_2(modeState, 17)
                                composerImpl.updateRememberedValue(dismiss)
                            }
                            val onDismiss = dismiss as ob.a_2
                            // AddCallback is not remembered: it is built anew on every
                            // composition, so it always captures the current path, index, groupId,
                            // pageId and onItemClick.
                            val onAdd = AddCallback(path, index, flagRef, groupId, pageId, onItemClick, 0)
                            EditDialogs.AddDialog(groupId, onDismiss, onAdd, composerImpl, 48)
                            composerImpl.p(false)
                        }
                        "edit" -> {
                            composerImpl.Z(809567600)
                            // EditMenu gets four remembered handlers that capture only modeState
                            // and four EditCallback objects tagged 0 to 3. The four remembered
                            // slots are read in a fixed order, and reordering them would hand
                            // stored handlers to the wrong parameters.
                            var first = composerImpl.rememberedValue()
                            if (first === empty) {
                                first = StateCallback(modeState, 13)
                                composerImpl.updateRememberedValue(first)
                            }
                            val firstAction = first as ob.a_2
                            var second = composerImpl.rememberedValue()
                            if (second === empty) {
                                second = a1.n1_2(modeState, 14)
                                composerImpl.updateRememberedValue(second)
                            }
                            val secondAction = second as ob.a_2
                            var third = composerImpl.rememberedValue()
                            if (third === empty) {
                                third = a1.n1_2(modeState, 15)
                                composerImpl.updateRememberedValue(third)
                            }
                            val thirdAction = third as ob.a_2
                            var fourth = composerImpl.rememberedValue()
                            if (fourth === empty) {
                                fourth = a1.n1_2(modeState, 16)
                                composerImpl.updateRememberedValue(fourth)
                            }
                            val fourthAction = fourth as ob.a_2
                            // The four EditCallback objects are rebuilt on every pass, like
                            // AddCallback, so their captured values always match the current
                            // composition.
                            val edit0 = EditCallback(path, index, flagRef, groupId, pageId, onItemClick, modeState, 0)
                            val edit1 = EditCallback(path, index, flagRef, groupId, pageId, onItemClick, modeState, 1)
                            val edit2 = EditCallback(path, index, flagRef, groupId, pageId, onItemClick, modeState, 2)
                            val edit3 = EditCallback(path, index, flagRef, groupId, pageId, onItemClick, modeState, 3)
                            // This layout passes null for seven trailing arguments and false for
                            // the last flag; the second layout fills two of those null positions
                            // with resolved strings.
                            EditDialogs.EditMenu(
                                firstAction, secondAction, thirdAction, fourthAction, edit0, edit1, edit2, edit3,
                                null, null, null, null, null, null, null, false, composerImpl, 3510, 0, 65280
                            )
                            composerImpl.p(false)
                        }
                        "ehot" -> {
                            composerImpl.Z(821956719)
                            // The first three segments of path are parsed as integers. A missing
                            // or non-numeric first segment becomes 0 and a missing or non-numeric
                            // second or third becomes -1; any further segments are ignored.
                            val segments = path.split("/")
                            val firstId = (segments.getOrNull(0) ?: "0").toIntOrNull() ?: 0
                            val secondId = (segments.getOrNull(1) ?: "-1").toIntOrNull() ?: -1
                            val thirdId = (segments.getOrNull(2) ?: "-1").toIntOrNull() ?: -1
                            // Ref.BooleanRef is a plain holder and not Compose state, so the value
                            // read here changes only when this lambda recomposes for some other
                            // reason.
                            val flag = flagRef.element
                            // Example with index 4: path "7" gives firstId 7, selfIndex 4 and
                            // childIndex -1; path "7/2" gives selfIndex 4 and childIndex 4; path
                            // "7/2/9" gives selfIndex 2 and childIndex 4.
                            val selfIndex = if (thirdId == -1) index else secondId
                            val childIndex = if (secondId == -1) -1 else index
                            var dismiss = composerImpl.rememberedValue()
                            if (dismiss === empty) {
                                dismiss = a1.n1_2(modeState, 12)
                                composerImpl.updateRememberedValue(dismiss)
                            }
                            // The third argument is true here and false in the "eedit" branch.
                            // Apart from that and the dismiss handler, both branches pass the same
                            // values.
                            ActionDialogs.ActionDialog(
                                groupId, firstId, true, pageId, flag, selfIndex, childIndex, dismiss as ob.a_2,
                                composerImpl, 12583296, 0
                            )
                            composerImpl.p(false)
                        }
                        "onLongClick" -> {
                            composerImpl.Z(822800725)
                            // Mirrors the "onClick" branch but edits onLongClickActions and tags
                            // its callback 1 instead of 0.
                            val actions = child.onLongClickActions
                            val clickChanged = composerImpl.changed(onItemClick)
                            var callback = composerImpl.rememberedValue()
                            if (clickChanged || callback === empty) {
                                callback = ActionsCallback(onItemClick, modeState, 1)
                                composerImpl.updateRememberedValue(callback)
                            }
                            ElementViews.ActionsEditor(actions, callback as ob.a_2, null, composerImpl, 0)
                            composerImpl.p(false)
                        }
                        "eedit" -> {
                            composerImpl.Z(821255375)
                            // Same parsing and index derivation as in "ehot". Keep the two copies
                            // in step, since ActionDialog takes the derived values in the same
                            // positions in both.
                            val segments = path.split("/")
                            val firstId = (segments.getOrNull(0) ?: "0").toIntOrNull() ?: 0
                            val secondId = (segments.getOrNull(1) ?: "-1").toIntOrNull() ?: -1
                            val thirdId = (segments.getOrNull(2) ?: "-1").toIntOrNull() ?: -1
                            val flag = flagRef.element
                            val selfIndex = if (thirdId == -1) index else secondId
                            val childIndex = if (secondId == -1) -1 else index
                            var dismiss = composerImpl.rememberedValue()
                            if (dismiss === empty) {
                                // Unlike the other dismiss handlers in this layout, this one is a
                                // StateCallback with tag 14, though it still captures only
                                // modeState.
                                dismiss = StateCallback(modeState, 14)
                                composerImpl.updateRememberedValue(dismiss)
                            }
                            ActionDialogs.ActionDialog(
                                groupId, firstId, false, pageId, flag, selfIndex, childIndex, dismiss as ob.a_2,
                                composerImpl, 12583296, 0
                            )
                            composerImpl.p(false)
                        }
                        else -> {
                            // Every branch, this one included, pairs a Z call carrying its own
                            // number with a closing p(false); a new mode branch should keep that
                            // pairing.
                            composerImpl.Z(822939791)
                            composerImpl.p(false)
                        }
                    }
                    // The pointer handler is rebuilt only when groupId changes. It receives
                    // modeState, and any write to that state recomposes this loop and selects one
                    // of the branches above.
                    val groupChanged = composerImpl.changed(groupId)
                    var handler = composerImpl.rememberedValue()
                    if (groupChanged || handler === empty) {
                        handler = ElementPointerHandler(groupId, modeState, 1)
                        composerImpl.updateRememberedValue(handler)
                    }
                    // The handler is attached with Unit as the pointerInput key; the padding step
                    // below is applied on top of this modifier.
                    val pointerModifier: Modifier = Modifier.pointerInput(Unit, handler as PointerInputEventHandler)
                    val horizontal = child.horizontalPadding
                    val vertical = child.verticalPadding
                    // Each padding value is passed twice, alternating horizontal and vertical,
                    // with pointerModifier as the base.
                    val padded: Modifier = c_2.k(pointerModifier, horizontal, vertical, horizontal, vertical)
                    // A separate dismiss handler for ElementView, created once and capturing only
                    // modeState.
                    var dismiss = composerImpl.rememberedValue()
                    if (dismiss === empty) {
                        dismiss = a1.n1_2(modeState, 13)
                        composerImpl.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as ob.a_2
                    // Each element's path extends the section path with its index; for example,
                    // path "7/2" and index 4 give "7/2/4".
                    val childPath = "$path/$index"
                    // ElementView is composed after the editor branch and receives the padded
                    // modifier, the per-element dismiss handler and the same onItemClick and
                    // onItemEdit as this lambda.
                    ElementViews.ElementView(
                        groupId, child, padded, onDismiss, childPath, 0, onItemClick, onItemEdit,
                        composerImpl, 3136, 32
                    )
                }
                a1.z1_2.u(composerImpl, false, true, true)
            } else {
                // Skipping leaves every earlier slot untouched, including each element's mode
                // state.
                composerImpl.skipToGroupEnd()
            }
        } else {
            // Second layout: it has the same structure as the first, but the outer surface starts
            // from d_2.c, the inner node's policy comes from d0.x0_2 with q1.d_2.o, and every
            // callback tag differs.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
                // The color is parsed the same way as in the first layout; only the base modifier
                // under the background differs.
                val surface: Modifier = d_2.o(d_2.c)
                    .background(UiUtils.parseColor(section.color, 0L, composerImpl, 2), RectangleShape)
                val boxPolicy = d0.l_2.d(q1.d_2.a, false)
                val boxHash = composerImpl.T.hashCode()
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxModifier = q1.a_2.c(composerImpl, surface)
                val constructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                e1.b_2.x(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                e1.b_2.x(composerImpl, boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                    x.p0_2.c(boxHash, composerImpl, boxHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                e1.b_2.x(composerImpl, boxModifier, setModifier)
                // The cover is drawn exactly as in the first layout, matching the box's size
                // through matchParentSize.
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                    section.cover, null, with(BoxScopeInstance) { Modifier.matchParentSize() }, null, null, null,
                    m2.j_2.a, 0.0f, null, 0, false, null, composerImpl, 1572912, 0, 4024
                )
                // Here the inner node's modifier is built from d_2.a through d_2.o, whereas the
                // first layout passed fill to it directly.
                val rowModifierSource: Modifier = d_2.o(d_2.a)
                val rowPolicy = d0.x0_2.a(d0.i_2.g(0), q1.d_2.o, composerImpl, 6)
                val rowHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = q1.a_2.c(composerImpl, rowModifierSource)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                e1.b_2.x(composerImpl, rowPolicy, setMeasurePolicy)
                e1.b_2.x(composerImpl, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    x.p0_2.c(rowHash, composerImpl, rowHash, setKeyHash)
                }
                e1.b_2.x(composerImpl, rowModifier, setModifier)
                composerImpl.Z(-1359073763)
                // Same per-element loop as in the first layout; remembered values are matched by
                // position here as well.
                section.elements.forEachIndexed { index, child ->
                    var rememberedMode = composerImpl.rememberedValue()
                    if (rememberedMode === empty) {
                        rememberedMode = mutableStateOf("")
                        composerImpl.updateRememberedValue(rememberedMode)
                    }
                    // Selected editor for this element; empty when none is shown
                    @Suppress("UNCHECKED_CAST")
                    val modeState = rememberedMode as MutableState<String>
                    val mode = modeState.value
                    when (mode) {
                        "onClick" -> {
                            composerImpl.Z(1911560403)
                            val actions = child.onClickActions
                            val clickChanged = composerImpl.changed(onItemClick)
                            var callback = composerImpl.rememberedValue()
                            if (clickChanged || callback === empty) {
                                // Tags 2 and 3 replace the 0 and 1 used by the first layout for
                                // the click and long-click editors. The rebuild rule on a change
                                // to onItemClick is the same.
                                callback = ActionsCallback(onItemClick, modeState, 2)
                                composerImpl.updateRememberedValue(callback)
                            }
                            ElementViews.ActionsEditor(actions, callback as ob.a_2, null, composerImpl, 0)
                            composerImpl.p(false)
                        }
                        "eadd" -> {
                            composerImpl.Z(1911456379)
                            var dismiss = composerImpl.rememberedValue()
                            if (dismiss === empty) {
                                dismiss = a1.n1_2(modeState, 25)
                                composerImpl.updateRememberedValue(dismiss)
                            }
                            // AddCallback carries tag 1 here instead of 0 and is likewise rebuilt
                            // on every composition.
                            EditDialogs.AddDialog(
                                groupId, dismiss as ob.a_2,
                                AddCallback(path, index, flagRef, groupId, pageId, onItemClick, 1), composerImpl, 48
                            )
                            composerImpl.p(false)
                        }
                        "edit" -> {
                            composerImpl.Z(1911148897)
                            var first = composerImpl.rememberedValue()
                            if (first === empty) {
                                // In this layout the first EditMenu handler comes from a1.n1_2
                                // with 18 rather than from StateCallback.
                                first = a1.n1_2(modeState, 18)
                                composerImpl.updateRememberedValue(first)
                            }
                            val firstAction = first as ob.a_2
                            var second = composerImpl.rememberedValue()
                            if (second === empty) {
                                second = a1.n1_2(modeState, 22)
                                composerImpl.updateRememberedValue(second)
                            }
                            val secondAction = second as ob.a_2
                            var third = composerImpl.rememberedValue()
                            if (third === empty) {
                                third = a1.n1_2(modeState, 23)
                                composerImpl.updateRememberedValue(third)
                            }
                            val thirdAction = third as ob.a_2
                            var fourth = composerImpl.rememberedValue()
                            if (fourth === empty) {
                                fourth = a1.n1_2(modeState, 24)
                                composerImpl.updateRememberedValue(fourth)
                            }
                            // EditCallback tags 4 to 7 replace 0 to 3. The strings resolved from
                            // "@back_to_start" and "@send_to_end" fill two positions left null in
                            // the first layout and are resolved again on every composition.
                            EditDialogs.EditMenu(
                                firstAction, secondAction, thirdAction, fourth as ob.a_2,
                                EditCallback(path, index, flagRef, groupId, pageId, onItemClick, modeState, 4),
                                EditCallback(path, index, flagRef, groupId, pageId, onItemClick, modeState, 5),
                                EditCallback(path, index, flagRef, groupId, pageId, onItemClick, modeState, 6),
                                EditCallback(path, index, flagRef, groupId, pageId, onItemClick, modeState, 7),
                                null, null, null,
                                UiUtils.resolveString("@back_to_start"), UiUtils.resolveString("@send_to_end"),
                                null, null, false, composerImpl, 3510, 0, 59136
                            )
                            composerImpl.p(false)
                        }
                        "ehot" -> {
                            composerImpl.Z(-872035634)
                            // Same segment parsing and index derivation as in the other "ehot" and
                            // "eedit" branches; for example, path "3/1/5" with index 0 gives
                            // firstId 3, selfIndex 1 and childIndex 0.
                            val segments = path.split("/")
                            val firstId = (segments.getOrNull(0) ?: "0").toIntOrNull() ?: 0
                            val secondId = (segments.getOrNull(1) ?: "-1").toIntOrNull() ?: -1
                            val thirdId = (segments.getOrNull(2) ?: "-1").toIntOrNull() ?: -1
                            val flag = flagRef.element
                            val selfIndex = if (thirdId == -1) index else secondId
                            val childIndex = if (secondId == -1) -1 else index
                            var dismiss = composerImpl.rememberedValue()
                            if (dismiss === empty) {
                                dismiss = a1.n1_2(modeState, 20)
                                composerImpl.updateRememberedValue(dismiss)
                            }
                            ActionDialogs.ActionDialog(
                                groupId, firstId, true, pageId, flag, selfIndex, childIndex, dismiss as ob.a_2,
                                composerImpl, 12583296, 0
                            )
                            composerImpl.p(false)
                        }
                        "onLongClick" -> {
                            composerImpl.Z(1911563703)
                            val actions = child.onLongClickActions
                            val clickChanged = composerImpl.changed(onItemClick)
                            var callback = composerImpl.rememberedValue()
                            if (clickChanged || callback === empty) {
                                // Tag 3 marks the long-click callback in this layout; it is
                                // rebuilt when onItemClick changes, like the click callback.
                                callback = ActionsCallback(onItemClick, modeState, 3)
                                composerImpl.updateRememberedValue(callback)
                            }
                            ElementViews.ActionsEditor(actions, callback as ob.a_2, null, composerImpl, 0)
                            composerImpl.p(false)
                        }
                        "eedit" -> {
                            composerImpl.Z(-872919444)
                            val segments = path.split("/")
                            val firstId = (segments.getOrNull(0) ?: "0").toIntOrNull() ?: 0
                            val secondId = (segments.getOrNull(1) ?: "-1").toIntOrNull() ?: -1
                            val thirdId = (segments.getOrNull(2) ?: "-1").toIntOrNull() ?: -1
                            val flag = flagRef.element
                            val selfIndex = if (thirdId == -1) index else secondId
                            val childIndex = if (secondId == -1) -1 else index
                            var dismiss = composerImpl.rememberedValue()
                            if (dismiss === empty) {
                                // The dismiss handler for this branch captures only modeState and
                                // is created once, so it stays stable across recompositions.
                                dismiss = a1.n1_2(modeState, 19)
                                composerImpl.updateRememberedValue(dismiss)
                            }
                            ActionDialogs.ActionDialog(
                                groupId, firstId, false, pageId, flag, selfIndex, childIndex, dismiss as ob.a_2,
                                composerImpl, 12583296, 0
                            )
                            composerImpl.p(false)
                        }
                        else -> {
                            composerImpl.Z(-870982099)
                            composerImpl.p(false)
                        }
                    }
                    val groupChanged = composerImpl.changed(groupId)
                    var handler = composerImpl.rememberedValue()
                    if (groupChanged || handler === empty) {
                        // Tag 2 here versus 1 in the first layout; the handler is still rebuilt
                        // only on a change to groupId.
                        handler = ElementPointerHandler(groupId, modeState, 2)
                        composerImpl.updateRememberedValue(handler)
                    }
                    val pointerModifier: Modifier = Modifier.pointerInput(Unit, handler as PointerInputEventHandler)
                    val horizontal = child.horizontalPadding
                    val vertical = child.verticalPadding
                    val padded: Modifier = c_2.k(pointerModifier, horizontal, vertical, horizontal, vertical)
                    var dismiss = composerImpl.rememberedValue()
                    if (dismiss === empty) {
                        dismiss = a1.n1_2(modeState, 21)
                        composerImpl.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as ob.a_2
                    // Built exactly as in the first layout: the section path plus "/" plus the
                    // element's index.
                    val childPath = "$path/$index"
                    ElementViews.ElementView(
                        groupId, child, padded, onDismiss, childPath, 0, onItemClick, onItemEdit,
                        composerImpl, 3136, 32
                    )
                }
                a1.z1_2.u(composerImpl, false, true, true)
            } else {
                // Skipping keeps this layout's nodes and every element's mode state from the
                // previous composition.
                composerImpl.skipToGroupEnd()
            }
        }
    }
}
