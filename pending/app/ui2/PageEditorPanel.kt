package app.ui2

/**
 * Toolbar of page and element buttons. The mode button and the element editor button always show.
 * editMode.value "opage" adds the float and nav buttons, plus break buttons for EBook and Wizard
 * items. "oel" adds six element buttons.
 */
internal class PageEditorPanel(
    private val pageIndex: Int,
    private val editMode: e1.c1_2<String>,
    private val pageSelection: e1.c1_2<Int>,
    private val pageCount: Int
) : (d0.p_2, e1.o_2, Int) -> Unit {
    override fun invoke(
        columnScope: d0.p_2,
        composer: e1.o_2,
        changed: Int
    ) {
        val composerImpl = composer as e1.t_2
        if (!composerImpl.R(changed and 0x1, (changed and 0x11) != 0x10)) {
            composerImpl.U()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.h(q1.p_2.a, 16)
            val boxLayout = d0.s_2.a(d0.i_2.c, q1.d_2.r, composerImpl, 0)
            val hashCode = composerImpl.T.hashCode()
            val compositionContext = composerImpl.l()
            val modifierResult = q1.a_2.c(composerImpl, modifier)
            val nodeFactory = o2.i_2.b
            // Start the layout node; it is only created while inserting.
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.m0()
            }
            e1.b_2.x(composerImpl, boxLayout, o2.i_2.e)
            e1.b_2.x(composerImpl, compositionContext, o2.i_2.d)
            val setHash = o2.i_2.f
            if (composerImpl.S || composerImpl.O() != hashCode) {
                x.p0_2.c(hashCode, composerImpl, hashCode, setHash)
            }
            e1.b_2.x(composerImpl, modifierResult, o2.i_2.c)
            val text = AppUtils.resolveText("@page_edit")
            // Each action is built only when the value read back is emptyMarker, then passed to
            // j0. Later passes reuse the value read back. This one captures nothing that changes,
            // so nothing else triggers a rebuild.
            var action = composerImpl.O()
            val editModeValue = editMode
            val emptyMarker = e1.n_2.a
            if (action === emptyMarker) {
                action = PageAction(editModeValue, 13)
                composerImpl.j0(action)
            }
            AppComponents.actionButton("", text, 0L, action as () -> Unit, composerImpl, 3078, 4)
            val isOpage = editMode.value == "opage"
            if (isOpage) {
                composerImpl.Z(728946140)
                val addText = AppUtils.resolveText("@add_float_button")
                val index = pageIndex
                // ClickAction captures index, so a change of pageIndex also forces a new action.
                // Otherwise the reused action would keep the old index.
                val changedIndex = composerImpl.d(index)
                var addAction = composerImpl.O()
                if (changedIndex || addAction === emptyMarker) {
                    addAction = ClickAction(index, pageSelection, 1)
                    composerImpl.j0(addAction)
                }
                AppComponents.actionButton("bi bi-plus-circle", addText, 0L, addAction as () -> Unit, composerImpl, 6, 4)
                val navText = AppUtils.resolveText("@add_nav_button")
                var navAction = composerImpl.O()
                if (navAction === emptyMarker) {
                    navAction = PageAction(pageSelection, 18)
                    composerImpl.j0(navAction)
                }
                AppComponents.actionButton("bi bi-patch-plus", navText, 0L, navAction as () -> Unit, composerImpl, 3078, 4)
                // An out-of-range pageIndex throws here. Break buttons are offered only for EBook
                // and Wizard items.
                if (AppState.getConfig().items[index].type != "EBook" && AppState.getConfig().items[index].type != "Wizard") {
                    // Empty branches still call Z with their own key and close with p(false), so
                    // every path keeps Z and p(false) paired.
                    composerImpl.Z(730363646)
                    composerImpl.p(false)
                } else {
                    composerImpl.Z(729577548)
                    val breakText = AppUtils.resolveText("@break_page")
                    val changedBreak = composerImpl.d(index)
                    var breakAction = composerImpl.O()
                    if (changedBreak || breakAction === emptyMarker) {
                        breakAction = ClickAction(index, pageSelection, 2)
                        composerImpl.j0(breakAction)
                    }
                    AppComponents.actionButton("bi bi-file-break", breakText, 0L, breakAction as () -> Unit, composerImpl, 6, 4)
                    val count = pageCount
                    // The removal button needs at least two pages. With pageCount 1 only the break
                    // button is shown.
                    if (count > 1) {
                        composerImpl.Z(729876326)
                        val minusText = AppUtils.resolveText("@break_page")
                        // Uses or, not ||, so both d calls always run. The action captures index
                        // and count and is rebuilt when either check reports true.
                        val changedMinus = composerImpl.d(index) or composerImpl.d(count)
                        var minusAction = composerImpl.O()
                        if (changedMinus || minusAction === emptyMarker) {
                            minusAction = ResetInputAction(index, pageSelection, count)
                            composerImpl.j0(minusAction)
                        }
                        AppComponents.actionButton("bi bi-file_minus:red", minusText, 0L, minusAction as () -> Unit, composerImpl, 6, 4)
                        composerImpl.p(false)
                    } else {
                        composerImpl.Z(730329918)
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                }
                composerImpl.p(false)
            } else {
                composerImpl.Z(730393406)
                composerImpl.p(false)
            }
            val elementText = AppUtils.resolveText("@element_editor")
            var elementAction = composerImpl.O()
            if (elementAction === emptyMarker) {
                elementAction = PageAction(editMode, 19)
                composerImpl.j0(elementAction)
            }
            AppComponents.actionButton("", elementText, 0L, elementAction as () -> Unit, composerImpl, 3078, 4)
            // The two modes are distinct strings, so at most one of the "opage" and "oel" blocks
            // renders on a pass.
            if (editMode.value == "oel") {
                composerImpl.Z(730716705)
                val addElement = AppUtils.resolveText("@add_element")
                var addElementAction = composerImpl.O()
                if (addElementAction === emptyMarker) {
                    addElementAction = PageAction(pageSelection, 20)
                    composerImpl.j0(addElementAction)
                }
                AppComponents.actionButton("bi bi-plus-lg", addElement, 0L, addElementAction as () -> Unit, composerImpl, 3078, 4)
                val editElement = AppUtils.resolveText("@edit_element")
                var editElementAction = composerImpl.O()
                if (editElementAction === emptyMarker) {
                    editElementAction = PageAction(pageSelection, 21)
                    composerImpl.j0(editElementAction)
                }
                AppComponents.actionButton("bi bi-pen", editElement, 0L, editElementAction as () -> Unit, composerImpl, 3078, 4)
                val editFast = AppUtils.resolveText("@edit_element_fast")
                var editFastAction = composerImpl.O()
                if (editFastAction === emptyMarker) {
                    editFastAction = PageAction(pageSelection, 22)
                    composerImpl.j0(editFastAction)
                }
                AppComponents.actionButton("bi bi-text-center", editFast, 0L, editFastAction as () -> Unit, composerImpl, 3078, 4)
                val upText = AppUtils.resolveText("@up_element")
                var upAction = composerImpl.O()
                if (upAction === emptyMarker) {
                    upAction = PageAction(pageSelection, 14)
                    composerImpl.j0(upAction)
                }
                AppComponents.actionButton("bi bi-chevron-up", upText, 0L, upAction as () -> Unit, composerImpl, 3078, 4)
                val downText = AppUtils.resolveText("@down_element")
                var downAction = composerImpl.O()
                if (downAction === emptyMarker) {
                    downAction = PageAction(pageSelection, 15)
                    composerImpl.j0(downAction)
                }
                AppComponents.actionButton("bi bi-chevron-down", downText, 0L, downAction as () -> Unit, composerImpl, 3078, 4)
                val dupText = AppUtils.resolveText("@duplicate_element")
                var duplicateAction = composerImpl.O()
                if (duplicateAction === emptyMarker) {
                    duplicateAction = PageAction(pageSelection, 16)
                    composerImpl.j0(duplicateAction)
                }
                AppComponents.actionButton("bi bi-clipboard", dupText, 0L, duplicateAction as () -> Unit, composerImpl, 3078, 4)
                val deleteText = AppUtils.resolveText("@delete_element")
                var deleteAction = composerImpl.O()
                if (deleteAction === emptyMarker) {
                    deleteAction = PageAction(pageSelection, 17)
                    composerImpl.j0(deleteAction)
                }
                AppComponents.actionButton("bi bi-archive:red", deleteText, 0L, deleteAction as () -> Unit, composerImpl, 3078, 4)
                composerImpl.p(false)
            } else {
                composerImpl.Z(731943902)
                composerImpl.p(false)
            }
            // Close the layout node.
            composerImpl.p(true)
        }
    }
}
