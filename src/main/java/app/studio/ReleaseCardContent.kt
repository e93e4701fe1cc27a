/*
 * Composes one release card as a layout node. The node holds a placeholder, a CardContent view or
 * an EditorContent for the item at index, followed by an optional dialog and an optional footer
 * panel. The item list and the editing flag come from holders passed in. The dialog's visibility,
 * a busy flag and the prompt text are remembered in the composer across passes. The footer
 * receives the same dialogVisible holder, so it and the dialog logic work from one shared flag.
 */
package app.studio

import app.ui.CardContent
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.CardItem
import app.ui2.CommonUi
import app.ui2.EditorContent
import ui.applin.core.ComposeCalls as ComposeKt
import app.chat.ActionsContent

/**
 * Every field is captured when the card is built and passed unchanged to the child content
 * lambdas. index must be a valid position in the list held by items, because the body indexes that
 * list directly and would throw otherwise.
 */
class ReleaseCardContent(
    @JvmField val index: Int,
    @JvmField val showFooter: Boolean,
    @JvmField val items: e1.c1_2<*>,
    @JvmField val editing: e1.c1_2<*>,
    @JvmField val columnCount: Int,
    @JvmField val listState: x.l1_2,
    @JvmField val cellSize: Int,
    @JvmField val onAction: ob.l_2<*, *>,
    @JvmField val offsetState: e1.c1_2<*>,
    @JvmField val density: l3.c_2,
    @JvmField val activeState: e1.c1_2<*>,
    @JvmField val resultState: e1.c1_2<*>,
    @JvmField val stepState: e1.b1_2,
) : ob.p_2<Any?, Any?, Any?> {

    /**
     * When the low two bits of changed equal 2, shouldRender is false: changed 2 gives false,
     * while changed 0 or 3 gives true. R, given that value and bit 0, decides between composing
     * the body and calling U.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val changedBits = changed as Int
        val shouldRender = (changedBits and 3) != 2
        val flag = changedBits and 1
        val impl = composer as e1.t_2
        if (impl.R(flag, shouldRender)) {
            val measurePolicy = d0.l_2.d(q1.d_2.a, false)
            val compositeKey = impl.T.hashCode()
            val locals = impl.l()
            val modifier = q1.a_2.c(impl, q1.p_2.a)
            val constructor = o2.i_2.b
            // The steps from here to the final p(true) must keep this order. k is called with the
            // constructor when S is true and m0 otherwise. Then the measure policy, locals,
            // composite key and modifier are written, all before any child content is composed.
            impl.d0()
            if (impl.S) {
                impl.k(constructor)
            } else {
                impl.m0()
            }
            e1.b_2.x(impl, measurePolicy, o2.i_2.e)
            e1.b_2.x(impl, locals, o2.i_2.d)
            val setKey = o2.i_2.f
            // The key is written again only when S is true or when the stored value differs from
            // this pass's composite key.
            if (impl.S || impl.O() != compositeKey) {
                x.p0_2.c(compositeKey, impl, compositeKey, setKey)
            }
            e1.b_2.x(impl, modifier, o2.i_2.c)

            // Removed items show a placeholder unless the list is being edited.
            val list = items.value as List<*>
            val removed = (list[index] as CardItem).removed
            if (removed && !(editing.value as Boolean)) {
                // Each branch opens a group under its own numeric key and closes it with p(false),
                // so the start and end calls stay balanced whichever branch runs.
                impl.Z(147153208)
                ComposeKt.styledContentBox(index, "gone", StudioScreens.placeholderContent, impl, 432, 0)
                impl.p(false)
            } else {
                impl.Z(147751446)
                val isEditing = editing.value as Boolean
                val ltr = l3.m.Ltr
                // The normal view always lays out left to right; the editor follows
                // AppUtils.isRtl().
                if (!isEditing) {
                    impl.Z(147724445)
                    e1.b_2.a(
                        p2.o1_2.n.a(ltr),
                        m1.d_2.d(
                            -896619852,
                            true,
                            CardContent(columnCount, listState, cellSize, onAction, offsetState, density, activeState),
                            impl
                        ),
                        impl,
                        56
                    )
                    impl.p(false)
                } else {
                    impl.Z(150504277)
                    e1.b_2.a(
                        p2.o1_2.n.a(if (AppUtils.isRtl()) l3.m.Rtl else ltr),
                        m1.d_2.d(-1496448259, true, EditorContent(columnCount, cellSize, index, items), impl),
                        impl,
                        56
                    )
                    impl.p(false)
                }
                impl.p(false)
            }

            // O returns the next stored slot, and e1.n_2.a marks an empty one. On the first pass a
            // new false state is stored with j0, and later passes get the same holder back. Slots
            // are read in call order, so these remembered reads must happen in the same sequence
            // on every pass.
            var rememberedDialog = impl.O()
            val empty = e1.n_2.a
            if (rememberedDialog === empty) {
                rememberedDialog = e1.b_2.t(false)
                impl.j0(rememberedDialog)
            }
            val dialogVisible = rememberedDialog as e1.c1_2<*>
            var rememberedBusy = impl.O()
            if (rememberedBusy === empty) {
                rememberedBusy = e1.b_2.t(false)
                impl.j0(rememberedBusy)
            }
            val busy = rememberedBusy as e1.c1_2<*>

            // There are three outcomes. A hidden dialog produces only an empty group. A dialog
            // shown without access produces the access prompt, whose dismiss action is stored
            // once. A dialog shown with access produces the generate dialog.
            if ((dialogVisible.value as Boolean) && !AppState.hasAccess()) {
                impl.Z(152299053)
                var dismiss = impl.O()
                if (dismiss === empty) {
                    dismiss = StateAction(dialogVisible, 27)
                    impl.j0(dismiss)
                }
                Prompts.AccessPrompt(true, dismiss as ob.a_2<*>, impl, 54, 0)
                impl.p(false)
            } else if (dialogVisible.value as Boolean) {
                if (AppState.hasAccess()) {
                    impl.Z(152508582)
                    var rememberedText = impl.O()
                    if (rememberedText === empty) {
                        rememberedText = e1.b_2.t("")
                        impl.j0(rememberedText)
                    }
                    val promptText = rememberedText as e1.c1_2<*>
                    val title = AppUtils.localize("@gen_title")
                    val text = AppUtils.localize("@gen_text")
                    val confirm = AppUtils.localize("@gen_ai")
                    var dismiss = impl.O()
                    if (dismiss === empty) {
                        dismiss = StateAction(dialogVisible, 28)
                        impl.j0(dismiss)
                    }
                    val onDismiss = dismiss as ob.a_2<*>
                    // The confirm action captures index, so it is rebuilt whenever d reports that
                    // index changed. The prompt text, busy and dialog holders it captures come
                    // from remembered slots and stay the same objects.
                    val indexChanged = impl.d(index)
                    var confirmAction = impl.O()
                    if (indexChanged || confirmAction === empty) {
                        val action = GenerateAction(promptText, index, busy, items, resultState, dialogVisible)
                        impl.j0(action)
                        confirmAction = action
                    }
                    // FieldContent receives the same promptText and busy holders as
                    // GenerateAction, so the field and the confirm action work on shared state.
                    CommonUi.InputDialog(
                        title,
                        text,
                        confirm,
                        null,
                        null,
                        onDismiss,
                        confirmAction as ob.a_2<*>,
                        false,
                        m1.d_2.d(1016642722, true, FieldContent(promptText, busy, 5), impl),
                        impl,
                        100859904,
                        152
                    )
                    impl.p(false)
                } else {
                    impl.Z(155190733)
                    impl.p(false)
                }
            } else {
                impl.Z(155190733)
                impl.p(false)
            }

            if (showFooter) {
                impl.Z(155279021)
                // ActionsContent gets the remembered dialogVisible holder, the same one the dialog
                // branches above read.
                CommonUi.FloatingPanel(
                    0,
                    0,
                    m1.d_2.d(
                        -1960970281,
                        true,
                        ActionsContent(index, stepState, editing, dialogVisible, activeState),
                        impl
                    ),
                    impl,
                    384,
                    3
                )
                impl.p(false)
            } else {
                impl.Z(157185645)
                impl.p(false)
            }
            // Closes the node opened before the content, so it must come after every child group.
            impl.p(true)
        } else {
            impl.U()
        }
        return bb.z_2.a
    }
}
