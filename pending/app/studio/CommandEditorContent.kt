package app.studio

import androidx.compose.foundation.layout.FillElement
import app.ui2.AppComponents
import app.ui2.AppUtils
import app.ui2.Command
import app.ui2.EditableListItems
import app.ui2.SupportScreenContent
import app.ui2.WebRoute

/**
 * Renders the list editor for Command items when kind is 0 and for WebRoute items for any other
 * kind. Both branches share one layout and differ only in item type, labels and helper ids. state
 * must hold a List<Command> for kind 0 and a List<WebRoute> otherwise, because the save branch
 * reads it that way.
 */
class CommandEditorContent(
    val kind: Int,
    val state: e1.c1_2,
    val onDone: Function0<Any?>,
    val onSave: Function1<List<Any?>, Any?>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * changed carries Int flags, and only bits 0 and 4 are examined.
     */
    override fun invoke(column: Any?, composer: Any?, changed: Any?): Any? {
        val composer = composer as e1.t_2
        val flags = changed as Int

        when (kind) {
            0 -> {
                // (flags and 17) != 16 is false only when bit 4 is set and bit 0 is clear. So 16
                // gives false, while 17 and 0 give true. The false case skips the whole body and
                // calls U().
                if (composer.R(flags and 1, (flags and 17) != 16)) {
                    // Column node with 16 padding that hosts the editor
                    val modifier = androidx.compose.foundation.layout.c_2.h(q1.p_2.a, 16)
                    val measurePolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    // Long.hashCode xors the high and low 32 bits, so T = 0x1_0000_0002 gives 1
                    // xor 2 = 3.
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = q1.a_2.c(composer, modifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) composer.k(nodeFactory) else composer.m0()
                    e1.b_2.x(composer, measurePolicy, o2.i_2.e)
                    e1.b_2.x(composer, localMap, o2.i_2.d)
                    val setCompositeKeyHash = o2.i_2.f
                    // The hash is passed on when S is true or when the value read back differs
                    // from it.
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    e1.b_2.x(composer, materialized, o2.i_2.c)

                    AppComponents.Space(10, 6, composer, 0)
                    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    // EditableListItems is built only when the value read back equals empty;
                    // otherwise the earlier instance is passed on. The state it captured on that
                    // first build is the one it keeps.
                    var listContent = composer.O()
                    val empty = e1.n_2.a
                    if (listContent == empty) {
                        listContent = EditableListItems(state, 21)
                        composer.j0(listContent)
                    }
                    td.h_2.a(fillMaxWidth, null, null, false, null, null, null, false, null, listContent as Function1<*, *>, composer, 805306374, 510)
                    AppComponents.Space(0, 0, composer, 1)

                    // The mode holder starts as "". It is then shared with StateResetAction ids
                    // 27, 28 and 29, and the branch below depends on its value.
                    var rememberedValue = composer.O()
                    if (rememberedValue == empty) {
                        rememberedValue = e1.b_2.t("")
                        composer.j0(rememberedValue)
                    }
                    val item = rememberedValue as e1.c1_2

                    // Each branch, else included, calls Z with its own constant and then p(false).
                    // Keep that pairing when adding a branch.
                    when (item.value as String?) {
                        "add" -> {
                            composer.Z(693277986)

                            var onDismiss = composer.O()
                            if (onDismiss == empty) {
                                onDismiss = StateResetAction(item, 27)
                                composer.j0(onDismiss)
                            }
                            val item2 = onDismiss as Function0<*>

                            var dialogContent = composer.O()
                            if (dialogContent == empty) {
                                dialogContent = SupportScreenContent(state, 19)
                                composer.j0(dialogContent)
                            }

                            AppComponents.AddCommandDialog(null, item2, dialogContent as Function3<*, *, *, *>, composer, 432, 1)

                            composer.p(false)
                        }
                        "save" -> {
                            // onSave and onDone run inside this body on every pass that reads
                            // "save", not from a click handler.
                            composer.Z(693551065)
                            composer.p(false)
                            // Commands with a blank name are not saved
                            onSave((state.value as List<Command>).filter { it.name.trim().toString().length > 0 })
                            onDone.invoke()
                        }
                        else -> {
                            composer.Z(693754270)
                            composer.p(false)
                        }
                    }

                    val addText = AppUtils.resolveText("@add_command")
                    val colorSchemeLocal = a1.o0_2.a
                    // The add button takes p and a from the same color scheme value, while the
                    // save button passes 0L for both colors.
                    val surfaceColor = (composer.j(colorSchemeLocal) as a1.n0_2).p
                    val primaryColor = (composer.j(colorSchemeLocal) as a1.n0_2).a
                    var onAddClick = composer.O()
                    if (onAddClick == empty) {
                        onAddClick = StateResetAction(item, 28)
                        composer.j0(onAddClick)
                    }
                    AppComponents.ActionButton(surfaceColor, addText, 0, 0, primaryColor, 0, 0, onAddClick as Function0<*>, composer, 12586368, 96)
                    AppComponents.Space(0, 0, composer, 1)

                    val saveText = AppUtils.resolveText("@save_changes")
                    var onSaveClick = composer.O()
                    if (onSaveClick == empty) {
                        onSaveClick = StateResetAction(item, 29)
                        composer.j0(onSaveClick)
                    }
                    AppComponents.ActionButton(0L, saveText, 0, 0, 0L, 0, 0, onSaveClick as Function0<*>, composer, 12586368, 113)
                    composer.p(true)
                } else {
                    composer.U()
                }
            }
            else -> {
                if (composer.R(flags and 1, (flags and 17) != 16)) {
                    // Column node with 16 padding that hosts the editor
                    val modifier = androidx.compose.foundation.layout.c_2.h(q1.p_2.a, 16)
                    val measurePolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = q1.a_2.c(composer, modifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) composer.k(nodeFactory) else composer.m0()
                    e1.b_2.x(composer, measurePolicy, o2.i_2.e)
                    e1.b_2.x(composer, localMap, o2.i_2.d)
                    val setCompositeKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    e1.b_2.x(composer, materialized, o2.i_2.c)

                    AppComponents.Space(10, 6, composer, 0)
                    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    var listContent = composer.O()
                    val empty = e1.n_2.a
                    if (listContent == empty) {
                        // Uses id 20 where kind 0 uses 21. The add and save holders below likewise
                        // use StateResetAction ids 24–26 instead of 27–29.
                        listContent = EditableListItems(state, 20)
                        composer.j0(listContent)
                    }
                    td.h_2.a(fillMaxWidth, null, null, false, null, null, null, false, null, listContent as Function1<*, *>, composer, 805306374, 510)
                    AppComponents.Space(0, 0, composer, 1)

                    var rememberedMode = composer.O()
                    if (rememberedMode == empty) {
                        rememberedMode = e1.b_2.t("")
                        composer.j0(rememberedMode)
                    }
                    val mode = rememberedMode as e1.c1_2

                    when (mode.value as String?) {
                        "add" -> {
                            composer.Z(1580730587)

                            var onDismiss = composer.O()
                            if (onDismiss == empty) {
                                onDismiss = StateResetAction(mode, 24)
                                composer.j0(onDismiss)
                            }
                            val addMenuContent = onDismiss as Function0<*>

                            var menuContent = composer.O()
                            if (menuContent == empty) {
                                // This path shows AddCommandMenu with an a1.o1_2 content lambda,
                                // not the AddCommandDialog used for commands.
                                menuContent = a1.o1_2(state, 3)
                                composer.j0(menuContent)
                            }

                            AddCommandMenu(null, addMenuContent, menuContent as Function2<*, *, *>, composer, 432, 1)
                            composer.p(false)
                        }
                        "save" -> {
                            composer.Z(1580995017)
                            composer.p(false)
                            // Routes with a blank root are not saved
                            onSave((state.value as List<WebRoute>).filter { it.root.trim().toString().length > 0 })
                            onDone.invoke()
                        }
                        else -> {
                            composer.Z(1581198222)
                            composer.p(false)
                        }
                    }

                    val addText = AppUtils.resolveText("@add_web_route")
                    val colorSchemeLocal = a1.o0_2.a
                    val surfaceColor = (composer.j(colorSchemeLocal) as a1.n0_2).p
                    val primaryColor = (composer.j(colorSchemeLocal) as a1.n0_2).a
                    var onAddClick = composer.O()
                    if (onAddClick == empty) {
                        onAddClick = StateResetAction(mode, 25)
                        composer.j0(onAddClick)
                    }
                    AppComponents.ActionButton(surfaceColor, addText, 0, 0, primaryColor, 0, 0, onAddClick as Function0<*>, composer, 12586368, 96)
                    AppComponents.Space(0, 0, composer, 1)

                    val saveText = AppUtils.resolveText("@save_changes")
                    var onSaveClick = composer.O()
                    if (onSaveClick == empty) {
                        onSaveClick = StateResetAction(mode, 26)
                        composer.j0(onSaveClick)
                    }
                    AppComponents.ActionButton(0L, saveText, 0, 0, 0L, 0, 0, onSaveClick as Function0<*>, composer, 12586368, 113)
                    composer.p(true)
                } else {
                    composer.U()
                }
            }
        }

        return Unit
    }
}
