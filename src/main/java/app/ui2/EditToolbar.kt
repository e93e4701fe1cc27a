/*
 * Builds a Compose column of menu entries for the editor, choosing its content by kind. Kind 0
 * comes from the constructor taking a ValueState owner and shows either the page, element and
 * static-listing item submenus or, when readOnly, a flat item menu. Kind 1 comes from the AppPage
 * constructor and shows page actions. For every entry, invoke resolves a label through
 * StringResources, fetches or creates a remembered click action and passes both to
 * AppComponents.menuItem. In kind 0, the string held in modeState when invoke runs decides which
 * submenus are expanded.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import helpers.KeyHashes
import layout.Arrangements
import layout.Columns
import node.UiNodeSetters
import runtime.ComposeContextImpl
import runtime.ComposerDefaults
import runtime.Updaters
import runtime.ValueState
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierRoot
import app.studio.PageMenuAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** Column of menu buttons: the element/item editor menu (kind 0) or the page menu (kind 1). */
class EditToolbar : (Any?, Any?, Any?) -> Any? {
    /**
     * Set only by the two constructors, to 0 or 1. invoke handles 0 as the editor menu and any
     * other value as the page menu.
     */
    @JvmField
    val kind: Int

    /**
     * Page index. Kind 0 uses it to look up the page's type and data source and to rebuild the
     * float button action when it changes. Kind 1 uses it only for the isBuiltIn lookup.
     */
    @JvmField
    val index: Int

    /**
     * A ValueState in kind 0 and an AppPage in kind 1. Each constructor pairs the owner type with
     * its kind, and invoke casts according to that kind.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val readOnly: Boolean

    /**
     * In kind 0 it holds the open-submenu marker compared against "opage", "oel" and "oit", and it
     * is given to the entries that toggle submenus. In kind 1 it is given to every PageMenuAction.
     */
    @JvmField
    val modeState: ValueState<Any?>

    /**
     * Page-menu constructor. It sets kind 1 and keeps the AppPage whose visible flag chooses
     * between the hide and show entries.
     */
    constructor(index: Int, owner: AppPage, readOnly: Boolean, modeState: ValueState<Any?>) {
        kind = 1
        this.index = index
        this.owner = owner
        this.readOnly = readOnly
        this.modeState = modeState
    }

    /**
     * Called as a composable lambda: composerArg is the composer and changedArg the change
     * bitmask. Both branches emit at most one column node and return Unit.
     */
    override operator fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val ownerState = owner as ValueState<Any?>
                val composer = composerArg as ComposeContextImpl
                val changed = changedArg as Int
                // The lowest change bit and this flag go to shouldExecute. When it returns false,
                // the body is skipped with skipToGroupEnd, and the column and its entries stay as
                // they were last composed.
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    // Unlike kind 1, this column gets no fillMaxWidth and no spacedBy gap, only
                    // 16.dp of padding.
                    val modifier = ModifierRoot.INSTANCE.padding(16.dp)
                    val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = UiNodeSetters.factory
                    // On the first composition, inserting is true and a new node is built through
                    // factory. Later compositions reuse the existing node, so the Updaters calls
                    // below only push current values into it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    Updaters.set(composer, localMap, UiNodeSetters.setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the stored value differs,
                    // so an unchanged hash is not set again on each pass.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, UiNodeSetters.setModifier)
                    // readOnly is false for the editor submenus and true for the flat item menu in
                    // the else branch.
                    val itemMode = readOnly
                    val empty = ComposerDefaults.empty
                    if (!itemMode) {
                        // Every branch, including the empty else branches, opens a replace group
                        // with its own key and closes it. Switching a branch then replaces only
                        // that group's slots, and the remembered slots that follow keep their
                        // positions.
                        composer.startReplaceGroup(-1695634736)
                        val pageEditLabel = StringResources.resolveText("@page_edit")
                        // rememberedValue reads the next slot by position. On the first pass it
                        // returns empty, so the action is built once, stored and reused on later
                        // passes. Adding, removing or reordering these remember steps changes
                        // which slot each action reads.
                        var pageEditAction = composer.rememberedValue()
                        val menuState = modeState
                        if (pageEditAction === empty) {
                            // Entries that open a submenu get modeState. The content actions
                            // inside the submenus get the owner state instead.
                            pageEditAction = EditMenuAction(menuState, 9)
                            composer.updateRememberedValue(pageEditAction)
                        }
                        AppComponents.menuItem("", pageEditLabel, 0L, pageEditAction as () -> Unit, composer, 3078, 4)
                        // The float and nav button entries appear only while modeState holds
                        // "opage".
                        val pageMenuOpen = (menuState.value as String?) == "opage"
                        val pageIndex = index
                        if (pageMenuOpen) {
                            composer.startReplaceGroup(-1695390146)
                            val floatLabel = StringResources.resolveText("@add_float_button")
                            // Only this action is rebuilt when index changes, so it always carries
                            // the current page index. The other remembered actions keep the state
                            // objects they were built with on the first composition.
                            val indexChanged = composer.changed(pageIndex)
                            var floatAction = composer.rememberedValue()
                            if (indexChanged || floatAction === empty) {
                                floatAction = FloatButtonAction(pageIndex, ownerState, 5)
                                composer.updateRememberedValue(floatAction)
                            }
                            AppComponents.menuItem("bi bi-plus-circle", floatLabel, 0L, floatAction as () -> Unit, composer, 6, 4)
                            val navLabel = StringResources.resolveText("@add_nav_button")
                            var navAction = composer.rememberedValue()
                            if (navAction === empty) {
                                navAction = EditMenuAction(ownerState, 25)
                                composer.updateRememberedValue(navAction)
                            }
                            AppComponents.menuItem("bi bi-patch-plus", navLabel, 0L, navAction as () -> Unit, composer, 3078, 4)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1694814507)
                            composer.endGroup(false)
                        }
                        val elementEditorLabel = StringResources.resolveText("@element_editor")
                        var elementEditorAction = composer.rememberedValue()
                        if (elementEditorAction === empty) {
                            elementEditorAction = EditMenuAction(menuState, 26)
                            composer.updateRememberedValue(elementEditorAction)
                        }
                        AppComponents.menuItem("", elementEditorLabel, 0L, elementEditorAction as () -> Unit, composer, 3078, 4)
                        // The element submenu is shown only while modeState holds "oel". Up, down
                        // and duplicate use ElementMoveAction with kinds 0, 1 and 2 on the same
                        // owner state, and the remaining entries use EditMenuAction.
                        if ((menuState.value as String?) == "oel") {
                            composer.startReplaceGroup(-1694402393)
                            val addElementLabel = StringResources.resolveText("@add_element")
                            var addElementAction = composer.rememberedValue()
                            if (addElementAction === empty) {
                                addElementAction = EditMenuAction(ownerState, 27)
                                composer.updateRememberedValue(addElementAction)
                            }
                            AppComponents.menuItem("bi bi-plus-lg", addElementLabel, 0L, addElementAction as () -> Unit, composer, 3078, 4)
                            val editElementLabel = StringResources.resolveText("@edit_element")
                            var editElementAction = composer.rememberedValue()
                            if (editElementAction === empty) {
                                editElementAction = EditMenuAction(ownerState, 28)
                                composer.updateRememberedValue(editElementAction)
                            }
                            AppComponents.menuItem("bi bi-pen", editElementLabel, 0L, editElementAction as () -> Unit, composer, 3078, 4)
                            val editElementFastLabel = StringResources.resolveText("@edit_element_fast")
                            var editElementFastAction = composer.rememberedValue()
                            if (editElementFastAction === empty) {
                                editElementFastAction = EditMenuAction(ownerState, 29)
                                composer.updateRememberedValue(editElementFastAction)
                            }
                            AppComponents.menuItem("bi bi-text-center", editElementFastLabel, 0L, editElementFastAction as () -> Unit, composer, 3078, 4)
                            val upElementLabel = StringResources.resolveText("@up_element")
                            var upElementAction = composer.rememberedValue()
                            if (upElementAction === empty) {
                                upElementAction = ElementMoveAction(ownerState, 0)
                                composer.updateRememberedValue(upElementAction)
                            }
                            AppComponents.menuItem("bi bi-chevron-up", upElementLabel, 0L, upElementAction as () -> Unit, composer, 3078, 4)
                            val downElementLabel = StringResources.resolveText("@down_element")
                            var downElementAction = composer.rememberedValue()
                            if (downElementAction === empty) {
                                downElementAction = ElementMoveAction(ownerState, 1)
                                composer.updateRememberedValue(downElementAction)
                            }
                            AppComponents.menuItem("bi bi-chevron-down", downElementLabel, 0L, downElementAction as () -> Unit, composer, 3078, 4)
                            val duplicateElementLabel = StringResources.resolveText("@duplicate_element")
                            var duplicateElementAction = composer.rememberedValue()
                            if (duplicateElementAction === empty) {
                                duplicateElementAction = ElementMoveAction(ownerState, 2)
                                composer.updateRememberedValue(duplicateElementAction)
                            }
                            AppComponents.menuItem("bi bi-clipboard", duplicateElementLabel, 0L, duplicateElementAction as () -> Unit, composer, 3078, 4)
                            val deleteElementLabel = StringResources.resolveText("@delete_element")
                            var deleteElementAction = composer.rememberedValue()
                            if (deleteElementAction === empty) {
                                deleteElementAction = EditMenuAction(ownerState, 10)
                                composer.updateRememberedValue(deleteElementAction)
                            }
                            AppComponents.menuItem("bi bi-archive:red", deleteElementLabel, 0L, deleteElementAction as () -> Unit, composer, 3078, 4)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1692974347)
                            composer.endGroup(false)
                        }
                        // Static listings also get the item editor menu.
                        if (StringResources.getPage(pageIndex).type == "Listing" &&
                            StringResources.getPage(pageIndex).dataSource == "static"
                        ) {
                            // Reached only when the page at index has type "Listing" and data
                            // source "static". Any other page gets just the empty group in the
                            // else branch below. getPage is called once for each of the two tests.
                            composer.startReplaceGroup(-1692811287)
                            val itemEditorLabel = StringResources.resolveText("@item_editor")
                            var itemEditorAction = composer.rememberedValue()
                            if (itemEditorAction === empty) {
                                itemEditorAction = EditMenuAction(menuState, 11)
                                composer.updateRememberedValue(itemEditorAction)
                            }
                            AppComponents.menuItem("", itemEditorLabel, 0L, itemEditorAction as () -> Unit, composer, 3078, 4)
                            // The item submenu is shown only while modeState holds "oit". All six
                            // entries build EditMenuAction from the owner state.
                            if ((menuState.value as String?) == "oit") {
                                composer.startReplaceGroup(-1692527885)
                                val editItemLabel = StringResources.resolveText("@edit_item")
                                var editItemAction = composer.rememberedValue()
                                if (editItemAction === empty) {
                                    editItemAction = EditMenuAction(ownerState, 12)
                                    composer.updateRememberedValue(editItemAction)
                                }
                                AppComponents.menuItem("bi bi-pen", editItemLabel, 0L, editItemAction as () -> Unit, composer, 3078, 4)
                                val editItemFastLabel = StringResources.resolveText("@edit_item_fast")
                                var editItemFastAction = composer.rememberedValue()
                                if (editItemFastAction === empty) {
                                    editItemFastAction = EditMenuAction(ownerState, 13)
                                    composer.updateRememberedValue(editItemFastAction)
                                }
                                AppComponents.menuItem("bi bi-text-center", editItemFastLabel, 0L, editItemFastAction as () -> Unit, composer, 3078, 4)
                                val upItemLabel = StringResources.resolveText("@up_item")
                                var upItemAction = composer.rememberedValue()
                                if (upItemAction === empty) {
                                    upItemAction = EditMenuAction(ownerState, 14)
                                    composer.updateRememberedValue(upItemAction)
                                }
                                AppComponents.menuItem("bi bi-chevron-up", upItemLabel, 0L, upItemAction as () -> Unit, composer, 3078, 4)
                                val downItemLabel = StringResources.resolveText("@down_item")
                                var downItemAction = composer.rememberedValue()
                                if (downItemAction === empty) {
                                    downItemAction = EditMenuAction(ownerState, 15)
                                    composer.updateRememberedValue(downItemAction)
                                }
                                AppComponents.menuItem("bi bi-chevron-down", downItemLabel, 0L, downItemAction as () -> Unit, composer, 3078, 4)
                                val duplicateItemLabel = StringResources.resolveText("@duplicate_item")
                                var duplicateItemAction = composer.rememberedValue()
                                if (duplicateItemAction === empty) {
                                    duplicateItemAction = EditMenuAction(ownerState, 16)
                                    composer.updateRememberedValue(duplicateItemAction)
                                }
                                AppComponents.menuItem("bi bi-clipboard", duplicateItemLabel, 0L, duplicateItemAction as () -> Unit, composer, 3078, 4)
                                val deleteItemLabel = StringResources.resolveText("@delete_item")
                                var deleteItemAction = composer.rememberedValue()
                                if (deleteItemAction === empty) {
                                    deleteItemAction = EditMenuAction(ownerState, 17)
                                    composer.updateRememberedValue(deleteItemAction)
                                }
                                AppComponents.menuItem("bi bi-archive:red", deleteItemLabel, 0L, deleteItemAction as () -> Unit, composer, 3078, 4)
                                composer.endGroup(false)
                            } else {
                                composer.startReplaceGroup(-1691265131)
                                composer.endGroup(false)
                            }
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1691231403)
                            composer.endGroup(false)
                        }
                        // Closes the editor branch's replace group. The node opened by
                        // startReusableNode still needs its own close after the if/else.
                        composer.endGroup(false)
                    } else {
                        // Flat item menu used when readOnly is true. It has no submenus, never
                        // reads modeState, and every action in it receives the owner state.
                        composer.startReplaceGroup(-1691160847)
                        val editItemLabel = StringResources.resolveText("@edit_item")
                        var editItemAction = composer.rememberedValue()
                        if (editItemAction === empty) {
                            editItemAction = EditMenuAction(ownerState, 18)
                            composer.updateRememberedValue(editItemAction)
                        }
                        AppComponents.menuItem("bi bi-pen", editItemLabel, 0L, editItemAction as () -> Unit, composer, 3078, 4)
                        val editItemFastLabel = StringResources.resolveText("@edit_item_fast")
                        var editItemFastAction = composer.rememberedValue()
                        if (editItemFastAction === empty) {
                            editItemFastAction = EditMenuAction(ownerState, 19)
                            composer.updateRememberedValue(editItemFastAction)
                        }
                        AppComponents.menuItem("bi bi-text-center", editItemFastLabel, 0L, editItemFastAction as () -> Unit, composer, 3078, 4)
                        val duplicateItemLabel = StringResources.resolveText("@duplicate_item")
                        var duplicateItemAction = composer.rememberedValue()
                        if (duplicateItemAction === empty) {
                            duplicateItemAction = EditMenuAction(ownerState, 21)
                            composer.updateRememberedValue(duplicateItemAction)
                        }
                        AppComponents.menuItem("bi bi-clipboard", duplicateItemLabel, 0L, duplicateItemAction as () -> Unit, composer, 3078, 4)
                        val duplicateDeleteLabel = StringResources.resolveText("@duplicate_amp_delete")
                        var duplicateDeleteAction = composer.rememberedValue()
                        if (duplicateDeleteAction === empty) {
                            duplicateDeleteAction = EditMenuAction(ownerState, 22)
                            composer.updateRememberedValue(duplicateDeleteAction)
                        }
                        AppComponents.menuItem("bi bi-clipboard-minus", duplicateDeleteLabel, 0L, duplicateDeleteAction as () -> Unit, composer, 3078, 4)
                        val changeStatusLabel = StringResources.resolveText("@change_status")
                        var changeStatusAction = composer.rememberedValue()
                        if (changeStatusAction === empty) {
                            changeStatusAction = EditMenuAction(ownerState, 23)
                            composer.updateRememberedValue(changeStatusAction)
                        }
                        AppComponents.menuItem("bi bi-shield-check", changeStatusLabel, 0L, changeStatusAction as () -> Unit, composer, 3078, 4)
                        val deleteItemLabel = StringResources.resolveText("@delete_item")
                        var deleteItemAction = composer.rememberedValue()
                        if (deleteItemAction === empty) {
                            deleteItemAction = EditMenuAction(ownerState, 24)
                            composer.updateRememberedValue(deleteItemAction)
                        }
                        AppComponents.menuItem("bi bi-archive:red", deleteItemLabel, 0L, deleteItemAction as () -> Unit, composer, 3078, 4)
                        composer.endGroup(false)
                    }
                    // The single endGroup(true) balances startReusableNode, while each
                    // startReplaceGroup above has a matching endGroup(false). The count of starts
                    // and ends must stay equal on every path.
                    composer.endGroup(true)
                } else {
                    // Skipping keeps the previous entries and their remembered actions as they
                    // are.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Page menu. owner is the AppPage given to the kind-1 constructor, and it is read
                // only for its visible flag.
                val page = owner as AppPage
                val composer = composerArg as ComposeContextImpl
                val changed = changedArg as Int
                val shouldRun = (changed and 0x11) != 16
                if (composer.shouldExecute(changed and 1, shouldRun)) {
                    val modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp)
                    // Unlike kind 0, this column fills the width and puts spacedBy(12) between
                    // entries.
                    val measurePolicy = Columns.measurePolicy(Arrangements.spacedBy(12), Alignments.start, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = UiNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    Updaters.set(composer, localMap, UiNodeSetters.setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, UiNodeSetters.setModifier)
                    // When StringResources reports locked, the edit page entry, the JSON editor
                    // entry and the hide or show toggle are all left out. The lock is queried
                    // again before the toggle rather than reusing this value.
                    val locked = StringResources.isLocked()
                    val menuState = modeState
                    val empty = ComposerDefaults.empty
                    if (!locked) {
                        composer.startReplaceGroup(867818851)
                        val editPageLabel = StringResources.resolveText("@edit_page")
                        var editPageAction = composer.rememberedValue()
                        if (editPageAction === empty) {
                            // Every action in this branch gets modeState and a code, never the
                            // page or index. Which page they act on therefore has to come from
                            // elsewhere than this toolbar.
                            editPageAction = PageMenuAction(menuState, 4)
                            composer.updateRememberedValue(editPageAction)
                        }
                        AppComponents.menuItem("bi bi-pen", editPageLabel, 0L, editPageAction as () -> Unit, composer, 3078, 4)
                        // The JSON editor entry is offered only for pages that are not built in.
                        // Built-in pages get the empty group below.
                        if (!StringResources.getPage(index).isBuiltIn) {
                            composer.startReplaceGroup(868025993)
                            val jsonEditorLabel = StringResources.resolveText("@edit_page_json_editor")
                            var jsonEditorAction = composer.rememberedValue()
                            if (jsonEditorAction === empty) {
                                jsonEditorAction = PageMenuAction(menuState, 5)
                                composer.updateRememberedValue(jsonEditorAction)
                            }
                            AppComponents.menuItem("bi bi-braces", jsonEditorLabel, 0L, jsonEditorAction as () -> Unit, composer, 3078, 4)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(868240296)
                            composer.endGroup(false)
                        }
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(868254184)
                        composer.endGroup(false)
                    }
                    // Set as main page and duplicate page are shown regardless of the locked and
                    // readOnly flags.
                    val mainPageLabel = StringResources.resolveText("@set_as_main_page")
                    var mainPageAction = composer.rememberedValue()
                    if (mainPageAction === empty) {
                        mainPageAction = PageMenuAction(menuState, 6)
                        composer.updateRememberedValue(mainPageAction)
                    }
                    AppComponents.menuItem("bi bi-check2", mainPageLabel, 0L, mainPageAction as () -> Unit, composer, 3078, 4)
                    val duplicatePageLabel = StringResources.resolveText("@duplicate_page")
                    var duplicatePageAction = composer.rememberedValue()
                    if (duplicatePageAction === empty) {
                        duplicatePageAction = PageMenuAction(menuState, 7)
                        composer.updateRememberedValue(duplicatePageAction)
                    }
                    AppComponents.menuItem("bi bi-clipboard", duplicatePageLabel, 0L, duplicatePageAction as () -> Unit, composer, 3078, 4)
                    if (!StringResources.isLocked()) {
                        composer.startReplaceGroup(868626060)
                        // visible chooses exactly one of the hide and show entries. Each sits in
                        // its own replace group and has its own remembered action.
                        if (page.visible) {
                            composer.startReplaceGroup(868656502)
                            val hidePageLabel = StringResources.resolveText("@hide_page")
                            var hidePageAction = composer.rememberedValue()
                            if (hidePageAction === empty) {
                                hidePageAction = PageMenuAction(menuState, 8)
                                composer.updateRememberedValue(hidePageAction)
                            }
                            AppComponents.menuItem("bi bi-eye-slash", hidePageLabel, 0L, hidePageAction as () -> Unit, composer, 3078, 4)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(868870681)
                            val showPageLabel = StringResources.resolveText("@visible_page")
                            var showPageAction = composer.rememberedValue()
                            if (showPageAction === empty) {
                                showPageAction = PageMenuAction(menuState, 9)
                                composer.updateRememberedValue(showPageAction)
                            }
                            AppComponents.menuItem("bi bi-eye", showPageLabel, 0L, showPageAction as () -> Unit, composer, 3078, 4)
                            composer.endGroup(false)
                        }
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(869083496)
                        composer.endGroup(false)
                    }
                    // Here readOnly only hides delete page. In kind 0, the same flag switches the
                    // whole menu layout.
                    if (!readOnly) {
                        composer.startReplaceGroup(-1495984334)
                        val deletePageLabel = StringResources.resolveText("@delete_page")
                        var deletePageAction = composer.rememberedValue()
                        if (deletePageAction === empty) {
                            deletePageAction = PageMenuAction(menuState, 10)
                            composer.updateRememberedValue(deletePageAction)
                        }
                        AppComponents.menuItem("bi bi-archive:red", deletePageLabel, 0L, deletePageAction as () -> Unit, composer, 3078, 4)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(869271976)
                        composer.endGroup(false)
                    }
                    // Closes the column node opened by startReusableNode for the page menu.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Editor-menu constructor. It sets kind 0, and owner is the state handed to the content
     * actions. Its parameter order differs from the page-menu constructor, so positional calls
     * must match this signature.
     */
    constructor(readOnly: Boolean, index: Int, modeState: ValueState<Any?>, owner: ValueState<Any?>) {
        kind = 0
        this.readOnly = readOnly
        this.index = index
        this.modeState = modeState
        this.owner = owner
    }
}
