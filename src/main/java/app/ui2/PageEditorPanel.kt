// The toolbar column is emitted by hand, as the library's inline Layout does, through the UI node
// setters the library keeps internal (published for its inline functions).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

/**
 * Composable body for a column scope. invoke receives the scope, the composer and a change mask,
 * and emits a padded column of action buttons for the page at pageIndex. Which buttons appear
 * depends on editMode's value, the item type in AppState's config, and pageCount.
 */
internal class PageEditorPanel(
    private val pageIndex: Int,
    private val editMode: e1.c1_2<String>,
    private val pageSelection: e1.c1_2<String>,
    private val pageCount: Int
) : (d0.p_2, e1.o_2, Int) -> Unit {
    override fun invoke(
        columnScope: d0.p_2,
        composer: e1.o_2,
        changed: Int
    ) {
        val composerImpl = composer as e1.t_2
        // When shouldExecute returns false, the body is skipped and skipToGroupEnd keeps what the
        // previous run emitted. Otherwise every call below runs in a fixed order, which the
        // composer's slot table depends on.
        if (!composerImpl.shouldExecute((changed and 0x11) != 0x10, changed and 0x1)) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier.padding(16.dp)
            // The measure policy, composition locals, composite key hash and materialized modifier
            // are all computed before the node starts, because the updaters below apply them to
            // that node.
            val boxLayout = ComposerCalls.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
            val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val compositionContext = composerImpl.currentCompositionLocalMap
            val modifierResult = composerImpl.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Start the layout node; it is only created while inserting.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // Updater.set applies each value to the node when it is inserted, and again whenever
            // the value differs from the one last set.
            Updater<ComposeUiNode>(composerImpl).set(boxLayout, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(compositionContext, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The hash goes through a remembered slot in the same way, so it reaches the node only
            // on insertion or when the composite key hash changes.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                composerImpl.updateRememberedValue(hashCode); composerImpl.apply(hashCode, setHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(modifierResult, ComposeUiNode.SetModifier)
            val text = AppUtils.resolveText("@page_edit")
            // Each rememberedValue call reads the next slot, so the order of these reads and of
            // the changed calls must stay the same on every run. Adding or moving a button shifts
            // the slots of every later one. Actions that capture only the value holders are built
            // once, when the slot still holds Composer.Empty.
            var action = composerImpl.rememberedValue()
            val editModeValue = editMode
            val emptyMarker = androidx.compose.runtime.Composer.Empty
            if (action === emptyMarker) {
                action = PageAction(editModeValue, 13)
                composerImpl.updateRememberedValue(action)
            }
            AppComponents.actionButton("", text, 0L, action as () -> Unit, composerImpl, 3078, 4)
            val isOpage = editMode.value == "opage"
            if (isOpage) {
                // The buttons below appear only in "opage" mode. Each branch runs inside its own
                // replace group with its own key, and the else branches open empty groups. This
                // lets the composer tell which branch ran and drop the old branch's slots when the
                // mode switches.
                composerImpl.startReplaceGroup(728946140)
                val addText = AppUtils.resolveText("@add_float_button")
                val index = pageIndex
                // changed(index) both consumes a slot and reports a new pageIndex. As a result,
                // the action that captures the index is rebuilt when the panel is shown for
                // another page, instead of keeping the old one.
                val changedIndex = composerImpl.changed(index)
                var addAction = composerImpl.rememberedValue()
                if (changedIndex || addAction === emptyMarker) {
                    addAction = ClickAction(index, pageSelection, 1)
                    composerImpl.updateRememberedValue(addAction)
                }
                AppComponents.actionButton("bi bi-plus-circle", addText, 0L, addAction as () -> Unit, composerImpl, 6, 4)
                val navText = AppUtils.resolveText("@add_nav_button")
                var navAction = composerImpl.rememberedValue()
                if (navAction === emptyMarker) {
                    navAction = PageAction(pageSelection, 18)
                    composerImpl.updateRememberedValue(navAction)
                }
                AppComponents.actionButton("bi bi-patch-plus", navText, 0L, navAction as () -> Unit, composerImpl, 3078, 4)
                // The break-page button is offered only when the item at pageIndex in the config's
                // items has type "EBook" or "Wizard"; for any other type, only an empty group is
                // emitted.
                if (AppState.getConfig().items[index].type != "EBook" && AppState.getConfig().items[index].type != "Wizard") {
                    composerImpl.startReplaceGroup(730363646)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(729577548)
                    val breakText = AppUtils.resolveText("@break_page")
                    val changedBreak = composerImpl.changed(index)
                    var breakAction = composerImpl.rememberedValue()
                    if (changedBreak || breakAction === emptyMarker) {
                        breakAction = ClickAction(index, pageSelection, 2)
                        composerImpl.updateRememberedValue(breakAction)
                    }
                    AppComponents.actionButton("bi bi-file-break", breakText, 0L, breakAction as () -> Unit, composerImpl, 6, 4)
                    val count = pageCount
                    // The delete-page button needs more than one page. With pageCount 1, only an
                    // empty group is emitted, so the last page cannot be removed from here.
                    if (count > 1) {
                        composerImpl.startReplaceGroup(729876326)
                        val minusText = AppUtils.resolveText("@delete_page")
                        // Kotlin's infix or evaluates both calls, so both slots are read on every
                        // run even when the first one reports a change. The action is rebuilt when
                        // either the index or the count changes.
                        val changedMinus = composerImpl.changed(index) or composerImpl.changed(count)
                        var minusAction = composerImpl.rememberedValue()
                        if (changedMinus || minusAction === emptyMarker) {
                            minusAction = ResetInputAction(index, pageSelection, count)
                            composerImpl.updateRememberedValue(minusAction)
                        }
                        AppComponents.actionButton("bi bi-file_minus:red", minusText, 0L, minusAction as () -> Unit, composerImpl, 6, 4)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(730329918)
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(730393406)
                composerImpl.endReplaceGroup()
            }
            val elementText = AppUtils.resolveText("@element_editor")
            var elementAction = composerImpl.rememberedValue()
            if (elementAction === emptyMarker) {
                // The element-editor action captures editMode, while the element buttons below
                // capture pageSelection. Neither depends on pageIndex, so each is created only
                // once.
                elementAction = PageAction(editMode, 19)
                composerImpl.updateRememberedValue(elementAction)
            }
            AppComponents.actionButton("", elementText, 0L, elementAction as () -> Unit, composerImpl, 3078, 4)
            // The element tools appear only in "oel" mode. All six actions capture only
            // pageSelection, so each is created once and kept for as long as this group stays in
            // the composition.
            if (editMode.value == "oel") {
                composerImpl.startReplaceGroup(730716705)
                val addElement = AppUtils.resolveText("@add_element")
                var addElementAction = composerImpl.rememberedValue()
                if (addElementAction === emptyMarker) {
                    addElementAction = PageAction(pageSelection, 20)
                    composerImpl.updateRememberedValue(addElementAction)
                }
                AppComponents.actionButton("bi bi-plus-lg", addElement, 0L, addElementAction as () -> Unit, composerImpl, 3078, 4)
                val editElement = AppUtils.resolveText("@edit_element")
                var editElementAction = composerImpl.rememberedValue()
                if (editElementAction === emptyMarker) {
                    editElementAction = PageAction(pageSelection, 21)
                    composerImpl.updateRememberedValue(editElementAction)
                }
                AppComponents.actionButton("bi bi-pen", editElement, 0L, editElementAction as () -> Unit, composerImpl, 3078, 4)
                val editFast = AppUtils.resolveText("@edit_element_fast")
                var editFastAction = composerImpl.rememberedValue()
                if (editFastAction === emptyMarker) {
                    editFastAction = PageAction(pageSelection, 22)
                    composerImpl.updateRememberedValue(editFastAction)
                }
                AppComponents.actionButton("bi bi-text-center", editFast, 0L, editFastAction as () -> Unit, composerImpl, 3078, 4)
                val upText = AppUtils.resolveText("@up_element")
                var upAction = composerImpl.rememberedValue()
                if (upAction === emptyMarker) {
                    upAction = PageAction(pageSelection, 14)
                    composerImpl.updateRememberedValue(upAction)
                }
                AppComponents.actionButton("bi bi-chevron-up", upText, 0L, upAction as () -> Unit, composerImpl, 3078, 4)
                val downText = AppUtils.resolveText("@down_element")
                var downAction = composerImpl.rememberedValue()
                if (downAction === emptyMarker) {
                    downAction = PageAction(pageSelection, 15)
                    composerImpl.updateRememberedValue(downAction)
                }
                AppComponents.actionButton("bi bi-chevron-down", downText, 0L, downAction as () -> Unit, composerImpl, 3078, 4)
                val dupText = AppUtils.resolveText("@duplicate_element")
                var duplicateAction = composerImpl.rememberedValue()
                if (duplicateAction === emptyMarker) {
                    duplicateAction = PageAction(pageSelection, 16)
                    composerImpl.updateRememberedValue(duplicateAction)
                }
                AppComponents.actionButton("bi bi-clipboard", dupText, 0L, duplicateAction as () -> Unit, composerImpl, 3078, 4)
                val deleteText = AppUtils.resolveText("@delete_element")
                var deleteAction = composerImpl.rememberedValue()
                if (deleteAction === emptyMarker) {
                    deleteAction = PageAction(pageSelection, 17)
                    composerImpl.updateRememberedValue(deleteAction)
                }
                AppComponents.actionButton("bi bi-archive:red", deleteText, 0L, deleteAction as () -> Unit, composerImpl, 3078, 4)
                composerImpl.endReplaceGroup()
            } else {
                // Mirrors the empty groups above, so the branch taken outside "oel" mode still has
                // a group of its own.
                composerImpl.startReplaceGroup(731943902)
                composerImpl.endReplaceGroup()
            }
            // Close the layout node.
            composerImpl.endNode()
        }
    }
}
