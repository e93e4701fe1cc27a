// The column below is emitted by hand, as the library's inline Layout does, through the UI node
// setters the library keeps internal (published for its inline functions).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui2.ComposerCalls

import androidx.compose.ui.Modifier as FillElement
import app.ui2.AppComponents
import app.ui2.AppUtils
import app.ui2.Command
import app.ui2.EditableListItems
import app.ui2.SupportScreenContent
import app.ui2.WebRoute

/**
 * kind picks what is edited. 0 edits a List of Command read from state.value, and any other value
 * edits a List of WebRoute. onSave receives the filtered list and onDone runs after it; both are
 * called from inside composition whenever the local mode state reads "save".
 */
class CommandEditorContent(
    val kind: Int,
    val state: e1.c1_2<Any?>,
    val onDone: Function0<Any?>,
    val onSave: Function1<List<Any?>, Any?>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * column is not read. composer and changed are cast before either branch, so wrong argument
     * types throw ClassCastException.
     */
    override fun invoke(column: Any?, composer: Any?, changed: Any?): Any? {
        val composer = composer as e1.t_2
        val flags = changed as Int

        when (kind) {
            0 -> {
                // With flags = 16 the first argument is false and the composer may skip the
                // editor. With flags = 0 or 17 the editor is emitted.
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    // Column node with 16 padding that hosts the editor
                    val modifier = Modifier.padding(16.dp)
                    val measurePolicy = ComposerCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Starts the column node. The spacers, list and buttons below are emitted into
                    // it until endNode closes it.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash occupies a remembered slot, so it is written and applied only
                    // for a new node or a changed hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    // A spacer comes first, then a full-width lazy list. The list's item content
                    // is an EditableListItems built once from state and remembered, so its
                    // identity stays the same across passes.
                    AppComponents.Space(10, 6, composer, 0)
                    val fillMaxWidth: FillElement = Modifier.fillMaxWidth()
                    var listContent = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (listContent == empty) {
                        listContent = EditableListItems(state, 21)
                        composer.updateRememberedValue(listContent)
                    }
                    // The remembered content is cast to Function1 and passed as the item content
                    // along with the fill-width modifier. The other optional arguments are passed
                    // as null or false.
                    ComposerCalls.lazyColumn(fillMaxWidth, null, null, false, null, null, null, false, null, listContent as Function1<*, *>, composer, 805306374, 510)
                    AppComponents.Space(0, 0, composer, 1)

                    // The editor mode is a remembered mutable state that starts as the empty
                    // string. It is stored in this composition's slots, so it starts again from ""
                    // whenever this content is newly inserted.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue == empty) {
                        rememberedValue = mutableStateOf("")
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val item = rememberedValue as e1.c1_2<Any?>

                    // Reading item.value during composition makes a later change to "add" or
                    // "save" recompose this content into the matching branch. Any other value,
                    // including "" and null, adds nothing.
                    when (item.value as String?) {
                        "add" -> {
                            // The dismiss action and the dialog content are both remembered inside
                            // this group, so they exist only while the mode is "add" and are
                            // dropped when another branch replaces the group.
                            composer.startReplaceGroup(693277986)

                            var onDismiss = composer.rememberedValue()
                            if (onDismiss == empty) {
                                onDismiss = StateResetAction(item, 27)
                                composer.updateRememberedValue(onDismiss)
                            }
                            val item2 = onDismiss as Function0<*>

                            var dialogContent = composer.rememberedValue()
                            if (dialogContent == empty) {
                                dialogContent = SupportScreenContent(state, 19)
                                composer.updateRememberedValue(dialogContent)
                            }

                            AppComponents.AddCommandDialog(null, item2, dialogContent as Function3<*, *, *, *>, composer, 432, 1)

                            composer.endReplaceGroup()
                        }
                        "save" -> {
                            // An empty group is opened and closed first, so this branch leaves a
                            // group like the others. For example, names "" and "  " are dropped,
                            // while " ls " is kept with its spaces, because trim is used only for
                            // the test.
                            composer.startReplaceGroup(693551065)
                            composer.endReplaceGroup()
                            // Commands with a blank name are not saved
                            onSave((state.value as List<Command>).filter { it.name.trim().toString().length > 0 })
                            // onDone runs only after onSave returns, so an exception from onSave
                            // means onDone is not called.
                            onDone.invoke()
                        }
                        else -> {
                            composer.startReplaceGroup(693754270)
                            composer.endReplaceGroup()
                        }
                    }

                    val addText = AppUtils.resolveText("@add_command")
                    // The add button takes the surface and primary colours of the current colour
                    // scheme, each passed as the raw Long bits of its Color value. The save button
                    // passes 0L for both.
                    val colorSchemeLocal = LocalColorScheme
                    val surfaceColor = composer.consume(colorSchemeLocal).surface.value.toLong()
                    val primaryColor = composer.consume(colorSchemeLocal).primary.value.toLong()
                    // The add and save buttons each remember their own StateResetAction built on
                    // the mode state with a different number. Each is created on the first pass
                    // and reused afterwards.
                    var onAddClick = composer.rememberedValue()
                    if (onAddClick == empty) {
                        onAddClick = StateResetAction(item, 28)
                        composer.updateRememberedValue(onAddClick)
                    }
                    AppComponents.ActionButton(surfaceColor, addText, 0, 0, primaryColor, 0, 0, onAddClick as Function0<*>, composer, 12586368, 96)
                    AppComponents.Space(0, 0, composer, 1)

                    val saveText = AppUtils.resolveText("@save_changes")
                    var onSaveClick = composer.rememberedValue()
                    if (onSaveClick == empty) {
                        onSaveClick = StateResetAction(item, 29)
                        composer.updateRememberedValue(onSaveClick)
                    }
                    AppComponents.ActionButton(0L, saveText, 0, 0, 0L, 0, 0, onSaveClick as Function0<*>, composer, 12586368, 113)
                    // Closes the column node opened by startReusableNode.
                    composer.endNode()
                } else {
                    // shouldExecute returned false, so the editor emitted earlier is left as it
                    // was.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same column, spacer, list and mode handling as kind 0, but for WebRoute items
                // with their own list content, add menu, labels and step numbers.
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    // Column node with 16 padding that hosts the editor
                    val modifier = Modifier.padding(16.dp)
                    val measurePolicy = ComposerCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    AppComponents.Space(10, 6, composer, 0)
                    val fillMaxWidth: FillElement = Modifier.fillMaxWidth()
                    var listContent = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (listContent == empty) {
                        listContent = EditableListItems(state, 20)
                        composer.updateRememberedValue(listContent)
                    }
                    ComposerCalls.lazyColumn(fillMaxWidth, null, null, false, null, null, null, false, null, listContent as Function1<*, *>, composer, 805306374, 510)
                    AppComponents.Space(0, 0, composer, 1)

                    // This layout has its own mode state, also starting as "" and read below to
                    // choose the branch.
                    var rememberedMode = composer.rememberedValue()
                    if (rememberedMode == empty) {
                        rememberedMode = mutableStateOf("")
                        composer.updateRememberedValue(rememberedMode)
                    }
                    val mode = rememberedMode as e1.c1_2<Any?>

                    when (mode.value as String?) {
                        "add" -> {
                            // For "add", the dismiss action is a StateResetAction on mode, and the
                            // value remembered as menuContent is built once from state and passed
                            // as AddCommandMenu's third argument.
                            composer.startReplaceGroup(1580730587)

                            var onDismiss = composer.rememberedValue()
                            if (onDismiss == empty) {
                                onDismiss = StateResetAction(mode, 24)
                                composer.updateRememberedValue(onDismiss)
                            }
                            val addMenuContent = onDismiss as Function0<*>

                            var menuContent = composer.rememberedValue()
                            if (menuContent == empty) {
                                menuContent = a1.o1_2(state, 3)
                                composer.updateRememberedValue(menuContent)
                            }

                            AddCommandMenu(null, addMenuContent, menuContent as Function2<*, *, *>, composer, 432, 1)
                            composer.endReplaceGroup()
                        }
                        "save" -> {
                            // An empty group is opened and closed before the save. For example, a
                            // root of "/" is kept, while "" or "   " is dropped.
                            composer.startReplaceGroup(1580995017)
                            composer.endReplaceGroup()
                            // Routes with a blank root are not saved
                            onSave((state.value as List<WebRoute>).filter { it.root.trim().toString().length > 0 })
                            onDone.invoke()
                        }
                        else -> {
                            composer.startReplaceGroup(1581198222)
                            composer.endReplaceGroup()
                        }
                    }

                    // Same add and save button pair as kind 0, labelled for web routes, with
                    // action numbers 25 and 26 on the mode state.
                    val addText = AppUtils.resolveText("@add_web_route")
                    val colorSchemeLocal = LocalColorScheme
                    val surfaceColor = composer.consume(colorSchemeLocal).surface.value.toLong()
                    val primaryColor = composer.consume(colorSchemeLocal).primary.value.toLong()
                    var onAddClick = composer.rememberedValue()
                    if (onAddClick == empty) {
                        onAddClick = StateResetAction(mode, 25)
                        composer.updateRememberedValue(onAddClick)
                    }
                    AppComponents.ActionButton(surfaceColor, addText, 0, 0, primaryColor, 0, 0, onAddClick as Function0<*>, composer, 12586368, 96)
                    AppComponents.Space(0, 0, composer, 1)

                    val saveText = AppUtils.resolveText("@save_changes")
                    var onSaveClick = composer.rememberedValue()
                    if (onSaveClick == empty) {
                        onSaveClick = StateResetAction(mode, 26)
                        composer.updateRememberedValue(onSaveClick)
                    }
                    AppComponents.ActionButton(0L, saveText, 0, 0, 0L, 0, 0, onSaveClick as Function0<*>, composer, 12586368, 113)
                    // Closes the column node opened by startReusableNode in this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        return Unit
    }
}
