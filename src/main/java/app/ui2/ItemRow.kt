/*
 * Renders one row of a lazy list of site elements and applies that row's edit actions to the site
 * held in AppState.config. Each composition reads the row's item, keeps two remembered string
 * states (an action and a value for PageEditorPanel), and branches on the action. The actions up,
 * down, del and dup change the site's list once and clear the action straight away. eedit, eadd,
 * ehot and edit show an editor or dialog on every composition while the action keeps that value.
 * After the action branch, directionalContent draws the row with an ItemRowContent lambda.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui2.ComposerCalls.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import ui.applin.core.directionalContent
import app.studio.AddElementDialog
import app.editor.renderElementEditor

/**
 * Row content for a lazy list. items supplies the entry read at each index, id selects the site in
 * AppState.config.sites, pageIndex selects the sub-page used by EBook and Wizard sites, and
 * selected is passed on to ItemRowContent.
 */
class ItemRow(
    val items: List<ElementItem>,
    val id: Int,
    val pageIndex: Int,
    val selected: MutableState<String>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // dirty starts from the caller's change bits. The composer is asked about the scope only
        // when the caller left bits 0x6 at zero, and about the index only when bits 0x30 are zero.
        // A reported change sets 0x4 or 0x20, no change sets 0x2 or 0x10.
        var dirty = changed
        if ((dirty and 0x6) == 0) {
            dirty = dirty or if (composer.changed(lazyItemScope)) 0x4 else 0x2
        }
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // The first argument is false only when dirty masked with 0x93 equals 0x92 exactly. For
        // example, a caller passing 0 with neither input changed yields 0x12, so true is passed.
        // When shouldExecute returns false, the else branch skips to the group end.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            // item is read before any action runs, so a move, delete or duplicate in this pass
            // changes AppState but not the item drawn by this call.
            val item = items[index]
            // Closed at the end of this if branch. Each when branch below opens and closes its own
            // group with a distinct key, so remembered values in one action's branch are not read
            // by another's.
            composer.startReplaceGroup(1990478520)
            // Remembered values come back in slot order: the first read gives the action state and
            // the second gives sh. Swapping these blocks or adding a remember between them would
            // give each state the other's slot on the next recomposition.
            val it1 = composer.rememberedValue()
            val actionMissing = it1 == Composer.Empty
            // On first composition the slot is Composer.Empty, so a state holding an empty string
            // is created and stored. Later compositions get the same state back, so a value
            // written to action persists across recompositions.
            val action: MutableState<String> = if (actionMissing) {
                val t3 = mutableStateOf("")
                composer.updateRememberedValue(t3)
                t3
            } else {
                it1 as MutableState<String>
            }
            val it2 = composer.rememberedValue()
            val shMissing = it2 == Composer.Empty
            val sh: MutableState<String> = if (shMissing) {
                val t3 = mutableStateOf("oel")
                composer.updateRememberedValue(t3)
                t3
            } else {
                it2 as MutableState<String>
            }
            when (action.value) {
                "up" -> {
                    composer.startReplaceGroup(1990326247)
                    composer.endReplaceGroup()
                    // The action is cleared before the list changes, so the next composition does
                    // not repeat the move. The same holds for down, del and dup.
                    action.value = ""
                    // EBook and Wizard sites keep their rows in pages[pageIndex], and every other
                    // type uses elements. The same test picks the list in each branch below.
                    val type = AppState.config.sites[id].type
                    if (type == "EBook" || type == "Wizard") {
                        // Swaps the row with the one above, storing copies of both. For example,
                        // rows [A, B] at index 1 become [B copy, A copy]. At index 0 the read of
                        // index - 1 throws before either set, runCatching discards the failure,
                        // and the list is unchanged.
                        runCatching {
                            val above = AppState.config.sites[id].pages[pageIndex][index - 1]
                            val movedUp = AppState.config.sites[id].pages[pageIndex][index].copy()
                            val movedDown = above.copy()
                            AppState.config.sites[id].pages[pageIndex].set(index - 1, movedUp)
                            AppState.config.sites[id].pages[pageIndex].set(index, movedDown)
                        }
                    } else {
                        runCatching {
                            val above = AppState.config.sites[id].elements[index - 1]
                            val movedUp = AppState.config.sites[id].elements[index].copy()
                            val movedDown = above.copy()
                            AppState.config.sites[id].elements.set(index - 1, movedUp)
                            AppState.config.sites[id].elements.set(index, movedDown)
                        }
                    }
                }

                "down" -> {
                    composer.startReplaceGroup(1991646599)
                    composer.endReplaceGroup()
                    action.value = ""
                    val type = AppState.config.sites[id].type
                    if (type == "EBook" || type == "Wizard") {
                        try {
                            // The current row is copied first because the following set overwrites
                            // its position.
                            val t = AppState.config.sites[id].pages[pageIndex][index].copy()
                            AppState.config.sites[id].pages[pageIndex].set(
                                index,
                                AppState.config.sites[id].pages[pageIndex][index + 1].copy()
                            )
                            AppState.config.sites[id].pages[pageIndex].set(index + 1, t)
                        } catch (ec: Throwable) {
                            // out of range: the list stays unchanged
                        }
                    } else {
                        try {
                            val t = AppState.config.sites[id].elements[index].copy()
                            AppState.config.sites[id].elements.set(
                                index,
                                AppState.config.sites[id].elements[index + 1].copy()
                            )
                            AppState.config.sites[id].elements.set(index + 1, t)

                        } catch (ec: Throwable) {
                            // out of range: the list stays unchanged
                        }
                    }
                }

                "del" -> {
                    composer.startReplaceGroup(1993470484)
                    composer.endReplaceGroup()
                    action.value = ""
                    val type = AppState.config.sites[id].type
                    if (type == "EBook" || type == "Wizard") {
                        AppState.config.sites[id].pages[pageIndex].removeAt(index)
                    } else {
                        AppState.config.sites[id].elements.removeAt(index)
                    }
                }

                "dup" -> {
                    composer.startReplaceGroup(1992941345)
                    composer.endReplaceGroup()
                    action.value = ""
                    val type = AppState.config.sites[id].type
                    if (type == "EBook" || type == "Wizard") {
                        // The duplicate is appended at the end of the list, not after the row:
                        // rows [A, B, C] at index 0 become [A, B, C, A copy].
                        AppState.config.sites[id].pages[pageIndex].add(
                            AppState.config.sites[id].pages[pageIndex][index].copy()
                        )
                    } else {
                        AppState.config.sites[id].elements.add(
                            AppState.config.sites[id].elements[index].copy()
                        )
                    }
                }

                "eedit" -> {
                    // While action stays eedit this branch runs on every composition, so the
                    // editor stays shown. The two inner groups keep the close callbacks for the
                    // two site kinds in separate slots.
                    composer.startReplaceGroup(1997563569)
                    val type = AppState.config.sites[id].type
                    if (type != "EBook" && type != "Wizard") {
                        composer.startReplaceGroup(1997800254)
                        val remembered = composer.rememberedValue()
                        val isEmpty = remembered == Composer.Empty
                        // The close callback is a StateAction over action, built once and then
                        // reused from the slot. Each branch passes a different number.
                        val onClose: () -> Unit =
                            if (isEmpty) {
                                val created = StateAction(action, 24)
                                composer.updateRememberedValue(created)
                                created
                            } else {
                                remembered as () -> Unit
                            }
                        renderElementEditor(
                            id,
                            index,
                            false,
                            0,
                            false,
                            0,
                            0,
                            onClose,
                            composer,
                            dirty and 0x70 or 0xc00000,
                            124
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1997638620)
                        val remembered = composer.rememberedValue()
                        val isEmpty = remembered == Composer.Empty
                        val onClose: () -> Unit =
                            if (isEmpty) {
                                val created = StateAction(action, 23)
                                composer.updateRememberedValue(created)
                                created
                            } else {
                                remembered as () -> Unit
                            }
                        // The EBook and Wizard branch passes pageIndex to the editor, while the
                        // other branch passes 0.
                        renderElementEditor(
                            id,
                            index,
                            false,
                            pageIndex,
                            false,
                            0,
                            0,
                            onClose,
                            composer,
                            dirty and 0x70 or 0xc06000,
                            100
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }

                "eadd" -> {
                    composer.startReplaceGroup(1997974753)
                    val remembered = composer.rememberedValue()
                    val isEmpty = remembered == Composer.Empty
                    val onClose: () -> Unit =
                        if (isEmpty) {
                            val created = StateAction(action, 25)
                            composer.updateRememberedValue(created)
                            created
                        } else {
                            remembered as () -> Unit
                        }
                    // Both changed calls run before the || because each one reads and writes its
                    // own slot. Short-circuiting would skip the second call and shift later slots.
                    // The adder is rebuilt when id or pageIndex differ from the last composition
                    // or when none is stored yet.
                    val idChanged = composer.changed(id)
                    val pageChanged = composer.changed(pageIndex)
                    val inputsChanged = idChanged || pageChanged
                    val rememberedAdder = composer.rememberedValue()
                    val recreate = inputsChanged || rememberedAdder == Composer.Empty
                    val onAdd: ElementAdder =
                        if (recreate) {
                            val created = ElementAdder(id, pageIndex)
                            composer.updateRememberedValue(created)
                            created
                        } else {
                            rememberedAdder as ElementAdder
                        }
                    AddElementDialog(
                        id, onClose, onAdd,
                        composer,
                        48
                    )
                    composer.endReplaceGroup()
                }

                "ehot" -> {
                    composer.startReplaceGroup(1998494592)
                    // ehot follows eedit but passes true as the third editor argument. The book
                    // branch passes pageIndex and the other branch passes 0.
                    if (AppState.config.sites[id].type == "Wizard" ||
                        AppState.config.sites[id].type == "EBook"
                    ) {
                        composer.startReplaceGroup(1998570449)
                        val remembered = composer.rememberedValue()
                        val isEmpty = remembered == Composer.Empty
                        val onClose: () -> Unit =
                            if (isEmpty) {
                                val created = StateAction(action, 7)
                                composer.updateRememberedValue(created)
                                created
                            } else {
                                remembered as () -> Unit
                            }
                        renderElementEditor(
                            id,
                            index,
                            true,
                            pageIndex,
                            false,
                            0,
                            0,
                            onClose,
                            composer,
                            dirty and 0x70 or 0xc06180,
                            96
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1998742809)
                        val remembered = composer.rememberedValue()
                        val isEmpty = remembered == Composer.Empty
                        val onClose: () -> Unit =
                            if (isEmpty) {
                                val created = StateAction(action, 8)
                                composer.updateRememberedValue(created)
                                created
                            } else {
                                remembered as () -> Unit
                            }
                        renderElementEditor(
                            id,
                            index,
                            true,
                            0,
                            false,
                            0,
                            0,
                            onClose,
                            composer,
                            dirty and 0x70 or 0xc00180,
                            120
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }

                "edit" -> {
                    composer.startReplaceGroup(1994044945)
                    val remembered = composer.rememberedValue()
                    val isEmpty = remembered == Composer.Empty
                    val onClose: () -> Unit =
                        if (isEmpty) {
                            val created = StateAction(action, 12)
                            composer.updateRememberedValue(created)
                            created
                        } else {
                            remembered as () -> Unit
                        }
                    // The dialog body is a PageEditorPanel over the site, sh, action and
                    // pageIndex. rememberComposableLambda with a fixed key remembers it across
                    // compositions.
                    EditDialog(
                        onClose,
                        rememberComposableLambda(471612686, true, PageEditorPanel(id, sh, action, pageIndex), composer),
                        composer,
                        54
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    // Empty or unknown actions open and close an empty group so the group
                    // structure matches the other branches.
                    composer.startReplaceGroup(1998893438)
                    composer.endReplaceGroup()
                }
            }

            // The row is drawn after the action handling on every composition, including while a
            // dialog is open. enabled and label come from the item read at the top.
            val enabled = item.isEnabled()
            val label = item.label
            val content = rememberComposableLambda(
                44212014,
                true,
                ItemRowContent(item, id, action, pageIndex, selected),
                composer
            )
            // directionalContent gets the site id, the item's enabled flag and label, and the
            // remembered ItemRowContent lambda, which carries this row's action state and
            // selected.
            directionalContent(id, enabled, label, content, composer, 3072)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
