/*
 * Builds one of three composable bodies behind a single three-argument invoke, chosen by the
 * variant the constructor stores: a contact panel with its action rows, an editor that lists a
 * type's fields and categories, or a toolbar of icon buttons for a screen. The six constructor
 * values are reused across variants, and the same field means different things per variant, so
 * each branch casts friend and onFriendChanged back to what its constructor put there. Every
 * branch follows the same pattern. It checks the change flags, opens a layout node through
 * helpers.ComposeNodes, emits children, and closes the node with endNode. Click handlers are
 * cached with rememberedValue and updateRememberedValue. The editor also mutates the lists held by
 * AppState.current() during composition and reports each change through the stored callback.
 * Composer slots are matched by position, so the order of remember, changed and group calls inside
 * a branch must stay the same on every pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import helpers.MaterialCalls as p8_2
import androidx.compose.ui.Modifier as FillElement
import app.studio.EditorDialogs
import app.studio.RunAction
import app.studio.StateHandler
import app.studio.StateSetter
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppType
import app.ui2.AppUtils
import app.ui2.icon
import app.ui2.kind
import app.ui2.label
import app.ui2.required
import app.ui2.size
import app.ui2.CallbackAction
import app.ui2.SimpleAction
import app.ui2.StatePairAction
import java.util.Locale

/**
 * Composable content used in three places, picked by [variant]:
 * 0 draws the contact details with its actions, 1 draws the field and category editor of a type,
 * anything else draws the toolbar buttons of a screen.
 */
@Suppress("UNCHECKED_CAST")
class FormSection private constructor(
    @JvmField val variant: Int,
    @JvmField val section: Int,
    @JvmField val mode: e1.c1_2<*>,
    @JvmField val inputText: e1.c1_2<*>,
    @JvmField val friend: Any?,
    @JvmField val onFriendChanged: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Toolbar variant (2). The run state goes into friend and is later handed to RunAction. The
     * last holder goes into onFriendChanged and is passed to RunAction as the preview state.
     * section indexes AppState.current().screens, and mode's value is read as a Boolean.
     */
    constructor(
        section: Int,
        runState: e1.b1_2,
        mode: e1.c1_2<*>,
        inputText: e1.c1_2<*>,
        onFriendChanged: e1.c1_2<*>
    ) : this(2, section, mode, inputText, runState, onFriendChanged)

    /**
     * Editor variant (1). The type is kept in friend and the no-argument callback in
     * onFriendChanged. section is the index into AppState.current().types that every move, delete
     * and duplicate writes through. mode's value is compared with "f" and "c", and inputText
     * receives the bottom "add" actions.
     */
    constructor(
        type: AppType,
        mode: e1.c1_2<*>,
        section: Int,
        onFriendChanged: () -> Unit,
        inputText: e1.c1_2<*>
    ) : this(1, section, mode, inputText, type, onFriendChanged)

    /**
     * Contact variant (0). The contact is kept in friend, and onFriendChanged is later read as a
     * Boolean-valued holder that drives the mute row. A section of -1 shows only the add row; any
     * other value shows the chat, edit, delete and optional server rows. mode's value is read as a
     * Boolean here.
     */
    constructor(
        friend: Friend,
        section: Int,
        mode: e1.c1_2<*>,
        inputText: e1.c1_2<*>,
        onFriendChanged: e1.c1_2<*>
    ) : this(0, section, mode, inputText, friend, onFriendChanged)

    /**
     * Emits a padded column made of three parts: a header row with the type's icon and name, a
     * collapsible list of fields, and a collapsible list of categories. The flags argument and the
     * outer node follow the same rules as the other variants in invoke. Each row keeps its own
     * remembered string, and that string decides which dialog, menu or list mutation runs on the
     * next pass.
     */
    private fun typeEditor(scope: Any?, composerArg: Any?, changed: Any?): Any {
        val type = friend as AppType
        val onChanged = onFriendChanged as () -> Unit
        val flags = changed as Int
        // Worked values: flags 16 gives 16 and 0x11 = 16, so shouldCompose is false; flags 17
        // gives 17; flags 0 gives 0. The last two make it true. The result goes to
        // composer.shouldExecute together with the low bit, and a false answer leads to
        // skipToGroupEnd at the end of the method.
        val shouldCompose = (flags and 0x11) != 16
        val composer = composerArg as e1.t_2
        if (composer.shouldExecute(shouldCompose, flags and 1)) {
            // A single 16 dp value is used as the column's start, end and bottom padding, with a
            // zero top. It is reused as the header row's padding and as the width of the spacer
            // after the icon.
            val padding = 16f
            val modifier = androidx.compose.ui.Modifier
            val paddedModifier = modifier.padding(androidx.compose.ui.unit.Dp(padding), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(padding), androidx.compose.ui.unit.Dp(padding))
            // Each layout node needs its measure policy, composite key hash, composition locals
            // and materialized modifier captured before the node is opened. These values are then
            // written into the node right after it is created or reused.
            val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = helpers.ComposeNodes.materialize(composer, paddedModifier)
            // The same node factory is reused for the nested header row, since every container
            // here is created through it.
            val nodeFactory = helpers.ComposeNodes.constructor()
            // startReusableNode must be matched by the endNode at the bottom of this method.
            // Between them, a new node is created on first insertion, and otherwise the existing
            // node in this position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The three setter functions are fetched once here and shared by the header row below,
            // so both nodes are updated through the same setters.
            val setMeasurePolicy = helpers.ComposeNodes.setMeasurePolicy()
            helpers.ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = helpers.ComposeNodes.setCompositionLocals()
            helpers.ComposeNodes.set(composer, columnLocals, setLocals)
            val setKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
            // The key hash is written only when composer.inserting is set or the stored value differs from
            // the current hash. The policy, locals and modifier are written every time, in this
            // order. The same sequence repeats for each nested container below.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                helpers.ComposeNodes.setKeyHash(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = helpers.ComposeNodes.setModifier()
            helpers.ComposeNodes.set(composer, columnModifier, setModifier)
            // Header row: 16 dp of padding on every side, children laid out from the start and
            // centered vertically.
            val headerModifier = modifier.padding(androidx.compose.ui.unit.Dp(padding))
            val rowPolicy = helpers.ComposeNodes.rowPolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, composer, 0)
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = helpers.ComposeNodes.materialize(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            helpers.ComposeNodes.set(composer, rowPolicy, setMeasurePolicy)
            helpers.ComposeNodes.set(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                helpers.ComposeNodes.setKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            helpers.ComposeNodes.set(composer, rowModifier, setModifier)
            // Only the part of the icon string before the first ":" is drawn. For example, "bi
            // bi-plus-lg:primary" becomes "bi bi-plus-lg", and a string with no ":" is used whole.
            AppUtils.drawIcon(50, 48, composer, type.icon.split(":")[0])
            helpers.ComposeNodes.spacer(composer, modifier.width(androidx.compose.ui.unit.Dp(padding)))
            // The type name is drawn at size 18 in bold, pushed down with 10 dp of top padding so
            // it lines up with the 48-sized icon.
            AppComponents.styledText(
                type.name, 0L, 18, "bold", 0,
                modifier.padding(androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(10f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f)),
                0, 0, composer, 200064, 210
            )
            // Closes the header row only; the outer column stays open until the final endNode of
            // this method.
            composer.endNode()
            val fieldsTitle = AppUtils.translate("@fields")
            // The "fields" toggle is built from mode only when its slot is still empty. It
            // therefore keeps the mode reference it was first given for the life of this slot.
            var toggleFields = composer.rememberedValue()
            val openSection = mode
            val empty = androidx.compose.runtime.Composer.Empty
            if (toggleFields === empty) {
                toggleFields = StateHandler(openSection, 28)
                composer.updateRememberedValue(toggleFields)
            }
            AppComponents.menuItem("", fieldsTitle, 0L, toggleFields as () -> Unit, composer, 3078, 4)
            // The field list appears only when mode's value is exactly "f", and the category list
            // further down appears only for "c". Because both read one value, at most one of the
            // two lists is expanded at a time.
            val fieldsOpen = openSection.value as String == "f"
            val typeIndex = section
            // inputText is viewed as a String holder here. The two bottom "add" items write to it,
            // instead of writing to any single row's state.
            val dialogState = inputText as e1.c1_2<String>
            if (fieldsOpen) {
                // The outer group key marks the expanded case and the inner one wraps the per-row
                // loop. The collapsed case uses its own empty group, so slots from one state are
                // not matched against the other.
                composer.startReplaceGroup(965415522)
                composer.startReplaceGroup(-107404097)
                // The loop walks a copy made by toList. Removing or appending entries in AppState
                // from inside a row branch does not change what this pass iterates; the new
                // contents appear on the next composition.
                type.fields.toList().forEachIndexed { position, field ->
                    val next = position + 1
                    // Every row gets its own remembered string state, starting as "". Because
                    // slots are positional, a row's state belongs to its index rather than to a
                    // particular field. After a move or delete, the state stays with the index.
                    var rowState = composer.rememberedValue()
                    if (rowState === empty) {
                        rowState = androidx.compose.runtime.mutableStateOf("")
                        composer.updateRememberedValue(rowState)
                    }
                    val fieldState = rowState as e1.c1_2<String>
                    // The row's current string picks the work for this pass. "up", "down", "del"
                    // and "dup" change the type's field list at once and call onChanged. "add",
                    // "edit" and "hot" show a field dialog, and "sel" shows the options menu. Any
                    // other value, including "", emits an empty group.
                    when (fieldState.value) {
                        "up" -> {
                            helpers.ComposeNodes.groupAndReset(composer, -2106156281, false, fieldState, "")
                            try {
                                // Worked swap: at position 2, previousIndex is 1, and the entries
                                // at 1 and 2 trade places as fresh copies. At position 0,
                                // previousIndex is -1, so fields[-1] throws before anything is
                                // written.
                                val fields = AppState.current().types[typeIndex].fields
                                val previousIndex = position - 1
                                val previous = fields[previousIndex]
                                // Copies are taken before either index is overwritten, so the
                                // second assignment does not read a value the first one just
                                // replaced.
                                val moved = AppState.current().types[typeIndex].fields[position].copy()
                                val swapped = previous.copy()
                                AppState.current().types[typeIndex].fields[previousIndex] = moved
                                AppState.current().types[typeIndex].fields[position] = swapped
                            } catch (e: Throwable) {
                                // the first entry cannot move up
                            }
                            // onChanged runs after the try block, so it fires whether the swap
                            // succeeded or was caught.
                            onChanged()
                        }
                        "add" -> {
                            composer.startReplaceGroup(-2107663935)
                            // The add action is rebuilt when composer.changed(onChanged) returns true or
                            // nothing is stored yet, so the stored action always wraps the current
                            // onChanged.
                            val callbackChanged = composer.changed(onChanged)
                            var addAction = composer.rememberedValue()
                            if (callbackChanged || addAction === empty) {
                                addAction = CallbackAction(onChanged, fieldState, 18)
                                composer.updateRememberedValue(addAction)
                            }
                            // Opened as a new-field dialog: position 0, every field value null and
                            // both flags false. It closes through the wrapped callback.
                            EditorDialogs.fieldDialog(
                                typeIndex, false, false, 0, null, null, null, null, null, false,
                                addAction as () -> Unit, composer, 0, 1022
                            )
                            composer.endReplaceGroup()
                        }
                        "del" -> {
                            composer.startReplaceGroup(-2104549334)
                            composer.endReplaceGroup()
                            fieldState.value = ""
                            // Removing shifts every later entry down by one index. The row state is
                            // cleared first.
                            AppState.current().types[typeIndex].fields.removeAt(position)
                            onChanged()
                        }
                        "dup" -> {
                            composer.startReplaceGroup(-2104915258)
                            composer.endReplaceGroup()
                            fieldState.value = ""
                            // The copy is appended at the end of the list rather than next to the
                            // original. A name such as "email" becomes "email_duplicated", and an
                            // empty name stays empty.
                            val original = AppState.current().types[typeIndex].fields[position]
                            AppState.current().types[typeIndex].fields
                                .add(original.copy(name = if (original.name.length > 0) original.name + "_duplicated" else ""))
                            onChanged()
                        }
                        "hot" -> {
                            composer.startReplaceGroup(-2106778296)
                            // The "hot" branch reads the same field values as "edit" into locals.
                            // It differs in passing true as the third dialog argument and in using
                            // code 20 for its callback wrapper instead of 19.
                            val name = field.name
                            val label = field.label
                            // size is passed to the dialog as text, so the dialog receives its
                            // string form rather than the number.
                            val size = field.size.toString()
                            val value = field.value
                            val required = field.required
                            val kind = field.kind
                            val callbackChanged = composer.changed(onChanged)
                            var editAction = composer.rememberedValue()
                            if (callbackChanged || editAction === empty) {
                                editAction = CallbackAction(onChanged, fieldState, 20)
                                composer.updateRememberedValue(editAction)
                            }
                            EditorDialogs.fieldDialog(
                                typeIndex, true, true, position, name, label, kind, size, value, required,
                                editAction as () -> Unit, composer, 432, 0
                            )
                            composer.endReplaceGroup()
                        }
                        "sel" -> {
                            // The options menu needs eight handlers. Each is built once from this
                            // row's state with its own code and cached in its own slot, in the
                            // fixed order add, edit, quick edit, up, down, duplicate, delete and
                            // dismiss. Reordering these blocks would hand cached handlers to the
                            // wrong menu entries.
                            composer.startReplaceGroup(209213202)
                            var addOption = composer.rememberedValue()
                            if (addOption === empty) {
                                addOption = StateSetter(fieldState, 15)
                                composer.updateRememberedValue(addOption)
                            }
                            val onAdd = addOption as () -> Unit
                            var editOption = composer.rememberedValue()
                            if (editOption === empty) {
                                editOption = StateSetter(fieldState, 16)
                                composer.updateRememberedValue(editOption)
                            }
                            val onEdit = editOption as () -> Unit
                            var quickEditOption = composer.rememberedValue()
                            if (quickEditOption === empty) {
                                quickEditOption = StateSetter(fieldState, 17)
                                composer.updateRememberedValue(quickEditOption)
                            }
                            val onQuickEdit = quickEditOption as () -> Unit
                            var upOption = composer.rememberedValue()
                            if (upOption === empty) {
                                upOption = StateSetter(fieldState, 18)
                                composer.updateRememberedValue(upOption)
                            }
                            val onUp = upOption as () -> Unit
                            var downOption = composer.rememberedValue()
                            if (downOption === empty) {
                                downOption = StateSetter(fieldState, 19)
                                composer.updateRememberedValue(downOption)
                            }
                            val onDown = downOption as () -> Unit
                            var duplicateOption = composer.rememberedValue()
                            if (duplicateOption === empty) {
                                duplicateOption = StateSetter(fieldState, 20)
                                composer.updateRememberedValue(duplicateOption)
                            }
                            val onDuplicate = duplicateOption as () -> Unit
                            var deleteOption = composer.rememberedValue()
                            if (deleteOption === empty) {
                                deleteOption = StateHandler(fieldState, 29)
                                composer.updateRememberedValue(deleteOption)
                            }
                            val onDelete = deleteOption as () -> Unit
                            var dismissOption = composer.rememberedValue()
                            if (dismissOption === empty) {
                                dismissOption = StateSetter(fieldState, 0)
                                composer.updateRememberedValue(dismissOption)
                            }
                            // The seven labels are looked up through AppUtils.translate on every
                            // pass, so they follow the current language. The handlers stay cached.
                            EditorDialogs.optionsMenu(
                                onAdd, onEdit, onQuickEdit, onUp, onDown, onDuplicate, onDelete,
                                dismissOption as () -> Unit, AppUtils.translate("@add_field"),
                                AppUtils.translate("@edit_field"), AppUtils.translate("@edit_field_fast"),
                                AppUtils.translate("@up_field"), AppUtils.translate("@down_field"),
                                AppUtils.translate("@duplicate_field"), AppUtils.translate("@delete_field"),
                                false, composer, 14380470, 0, 32768
                            )
                            composer.endReplaceGroup()
                        }
                        "down" -> {
                            helpers.ComposeNodes.groupAndReset(composer, -2105531321, false, fieldState, "")
                            try {
                                // Worked swap: at position 1, next is 2, and the entries at 1 and
                                // 2 trade places as copies. For the last row, fields[next] throws
                                // before either index is written.
                                val current = AppState.current().types[typeIndex].fields[position]
                                val moved = AppState.current().types[typeIndex].fields[next].copy()
                                val swapped = current.copy()
                                AppState.current().types[typeIndex].fields[position] = moved
                                AppState.current().types[typeIndex].fields[next] = swapped
                            } catch (e: Throwable) {
                                // the last entry cannot move down
                            }
                            // As with "up", onChanged fires even when the swap was skipped by the
                            // catch.
                            onChanged()
                        }
                        "edit" -> {
                            composer.startReplaceGroup(-2107402233)
                            // The dialog gets the field values as read during this composition.
                            // The second true argument and the current position tell it which
                            // entry it is editing.
                            val name = field.name
                            val label = field.label
                            val size = field.size.toString()
                            val value = field.value
                            val required = field.required
                            val kind = field.kind
                            val callbackChanged = composer.changed(onChanged)
                            var editAction = composer.rememberedValue()
                            if (callbackChanged || editAction === empty) {
                                editAction = CallbackAction(onChanged, fieldState, 19)
                                composer.updateRememberedValue(editAction)
                            }
                            EditorDialogs.fieldDialog(
                                typeIndex, true, false, position, name, label, kind, size, value, required,
                                editAction as () -> Unit, composer, 432, 0
                            )
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // An empty group keeps the slot layout the same for rows whose state
                            // is "" or any value not handled above.
                            composer.startReplaceGroup(-2103647141)
                            composer.endReplaceGroup()
                        }
                    }
                    // Each field row ends with a menu item showing its name. Tapping it sets the
                    // row's state through the cached setter built with code 1.
                    val fieldName = field.name
                    var selectAction = composer.rememberedValue()
                    if (selectAction === empty) {
                        selectAction = StateSetter(fieldState, 1)
                        composer.updateRememberedValue(selectAction)
                    }
                    AppComponents.menuItem(
                        "bi bi-input-cursor:primary", fieldName, 0L, selectAction as () -> Unit, composer, 3078, 4
                    )
                }
                composer.endReplaceGroup()
                // Below the list, one "add field" item writes code 2 into the shared dialog state
                // rather than into any row's state.
                val addFieldTitle = AppUtils.translate("@add_field")
                var addFieldAction = composer.rememberedValue()
                if (addFieldAction === empty) {
                    addFieldAction = StateSetter(dialogState, 2)
                    composer.updateRememberedValue(addFieldAction)
                }
                AppComponents.menuItem(
                    "bi bi-plus-lg:primary", addFieldTitle, 0L, addFieldAction as () -> Unit, composer, 3078, 4
                )
                // Closes the outer group opened when the field list was expanded.
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(969757320)
                composer.endReplaceGroup()
            }
            // The categories toggle is a StateSetter on mode with code 3, while the fields toggle
            // is a StateHandler with code 28. Both are cached once.
            val categoriesTitle = AppUtils.translate("@categories")
            var toggleCategories = composer.rememberedValue()
            if (toggleCategories === empty) {
                toggleCategories = StateSetter(openSection, 3)
                composer.updateRememberedValue(toggleCategories)
            }
            AppComponents.menuItem("", categoriesTitle, 0L, toggleCategories as () -> Unit, composer, 3078, 4)
            // The category list appears only when mode's value is exactly "c".
            if (openSection.value as String == "c") {
                composer.startReplaceGroup(970026679)
                composer.startReplaceGroup(-107255228)
                // Categories are iterated directly rather than through toList, and each row again
                // keeps its own remembered string.
                type.categories.forEachIndexed { position, category ->
                    val next = position + 1
                    var rowState = composer.rememberedValue()
                    if (rowState === empty) {
                        rowState = androidx.compose.runtime.mutableStateOf("")
                        composer.updateRememberedValue(rowState)
                    }
                    val categoryState = rowState as e1.c1_2<String>
                    when (categoryState.value) {
                        "up" -> {
                            helpers.ComposeNodes.groupAndReset(composer, -1915748113, false, categoryState, "")
                            try {
                                // Same swap as for fields: position 0 reads index -1 and throws
                                // into the catch, leaving the list unchanged.
                                val categories = AppState.current().types[typeIndex].categories
                                val previousIndex = position - 1
                                val previous = categories[previousIndex]
                                val moved = AppState.current().types[typeIndex].categories[position].copy()
                                val swapped = previous.copy()
                                AppState.current().types[typeIndex].categories[previousIndex] = moved
                                AppState.current().types[typeIndex].categories[position] = swapped
                            } catch (e: Throwable) {
                                // the first entry cannot move up
                            }
                            onChanged()
                        }
                        "add" -> {
                            composer.startReplaceGroup(-1916239556)
                            val callbackChanged = composer.changed(onChanged)
                            var addAction = composer.rememberedValue()
                            if (callbackChanged || addAction === empty) {
                                addAction = CallbackAction(onChanged, categoryState, 16)
                                composer.updateRememberedValue(addAction)
                            }
                            // The category dialog is opened with position 0 for adding, and its
                            // callback wraps onChanged with code 16.
                            EditorDialogs.categoryDialog(typeIndex, 0, addAction as () -> Unit, composer, 0, 2)
                            composer.endReplaceGroup()
                        }
                        "del" -> {
                            // A removal at an index that is no longer present throws, and the
                            // catch keeps composition going. onChanged runs either way.
                            helpers.ComposeNodes.groupAndReset(composer, -1914057559, false, categoryState, "")
                            try {
                                AppState.current().types[typeIndex].categories.removeAt(position)
                            } catch (e: Throwable) {
                                // entry already gone
                            }
                            onChanged()
                        }
                        "dup" -> {
                            composer.startReplaceGroup(-1914491311)
                            composer.endReplaceGroup()
                            categoryState.value = ""
                            // Duplicates are appended at the end. A name such as "work" becomes
                            // "work_duplicated", and an empty name stays empty.
                            val original = AppState.current().types[typeIndex].categories[position]
                            AppState.current().types[typeIndex].categories
                                .add(original.copy(name = if (original.name.length > 0) original.name + "_duplicated" else ""))
                            onChanged()
                        }
                        "sel" -> {
                            composer.startReplaceGroup(1323739453)
                            // Eight cached handlers in the same fixed order as the field menu,
                            // built with codes 5 to 12 on this row's state.
                            var addOption = composer.rememberedValue()
                            if (addOption === empty) {
                                addOption = StateSetter(categoryState, 5)
                                composer.updateRememberedValue(addOption)
                            }
                            val onAdd = addOption as () -> Unit
                            var editOption = composer.rememberedValue()
                            if (editOption === empty) {
                                editOption = StateSetter(categoryState, 6)
                                composer.updateRememberedValue(editOption)
                            }
                            val onEdit = editOption as () -> Unit
                            var quickEditOption = composer.rememberedValue()
                            if (quickEditOption === empty) {
                                quickEditOption = StateSetter(categoryState, 7)
                                composer.updateRememberedValue(quickEditOption)
                            }
                            val onQuickEdit = quickEditOption as () -> Unit
                            var upOption = composer.rememberedValue()
                            if (upOption === empty) {
                                upOption = StateSetter(categoryState, 8)
                                composer.updateRememberedValue(upOption)
                            }
                            val onUp = upOption as () -> Unit
                            var downOption = composer.rememberedValue()
                            if (downOption === empty) {
                                downOption = StateSetter(categoryState, 9)
                                composer.updateRememberedValue(downOption)
                            }
                            val onDown = downOption as () -> Unit
                            var duplicateOption = composer.rememberedValue()
                            if (duplicateOption === empty) {
                                duplicateOption = StateSetter(categoryState, 10)
                                composer.updateRememberedValue(duplicateOption)
                            }
                            val onDuplicate = duplicateOption as () -> Unit
                            var deleteOption = composer.rememberedValue()
                            if (deleteOption === empty) {
                                deleteOption = StateSetter(categoryState, 11)
                                composer.updateRememberedValue(deleteOption)
                            }
                            val onDelete = deleteOption as () -> Unit
                            var dismissOption = composer.rememberedValue()
                            if (dismissOption === empty) {
                                dismissOption = StateSetter(categoryState, 12)
                                composer.updateRememberedValue(dismissOption)
                            }
                            // The category menu uses its own label keys. The same key serves both
                            // edit entries, and the move entries use "@back_to_start" and
                            // "@send_to_end".
                            EditorDialogs.optionsMenu(
                                onAdd, onEdit, onQuickEdit, onUp, onDown, onDuplicate, onDelete,
                                dismissOption as () -> Unit, AppUtils.translate("@add_category"),
                                AppUtils.translate("@edit_category"), AppUtils.translate("@edit_category"),
                                AppUtils.translate("@back_to_start"), AppUtils.translate("@send_to_end"),
                                AppUtils.translate("@duplicate_category"), AppUtils.translate("@delete_category"),
                                false, composer, 14380470, 196608, 0
                            )
                            composer.endReplaceGroup()
                        }
                        "down" -> {
                            helpers.ComposeNodes.groupAndReset(composer, -1915116209, false, categoryState, "")
                            try {
                                // At position 0 with two categories, next is 1 and the two swap.
                                // For the last category, next is out of range and the catch leaves
                                // the list as it was.
                                val current = AppState.current().types[typeIndex].categories[position]
                                val moved = AppState.current().types[typeIndex].categories[next].copy()
                                val swapped = current.copy()
                                AppState.current().types[typeIndex].categories[position] = moved
                                AppState.current().types[typeIndex].categories[next] = swapped
                            } catch (e: Throwable) {
                                // the last entry cannot move down
                            }
                            onChanged()
                        }
                        "edit" -> {
                            composer.startReplaceGroup(-1916001321)
                            val callbackChanged = composer.changed(onChanged)
                            var editAction = composer.rememberedValue()
                            if (callbackChanged || editAction === empty) {
                                editAction = CallbackAction(onChanged, categoryState, 17)
                                composer.updateRememberedValue(editAction)
                            }
                            // The dialog is opened for the existing category at this position,
                            // with its callback wrapping onChanged under code 17.
                            EditorDialogs.categoryDialog(typeIndex, position, editAction as () -> Unit, composer, 0, 0)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(-1912864152)
                            composer.endReplaceGroup()
                        }
                    }
                    // As with the type icon, only the part before the first ":" is shown. The
                    // category's own icon is used instead of a fixed one.
                    val categoryIcon = category.icon.split(":")[0]
                    val categoryName = category.name
                    var selectAction = composer.rememberedValue()
                    if (selectAction === empty) {
                        selectAction = StateSetter(categoryState, 13)
                        composer.updateRememberedValue(selectAction)
                    }
                    AppComponents.menuItem(categoryIcon, categoryName, 0L, selectAction as () -> Unit, composer, 3072, 4)
                }
                composer.endReplaceGroup()
                // The "add category" item writes code 14 into the shared dialog state, below the
                // list.
                val addCategoryTitle = AppUtils.translate("@add_category")
                var addCategoryAction = composer.rememberedValue()
                if (addCategoryAction === empty) {
                    addCategoryAction = StateSetter(dialogState, 14)
                    composer.updateRememberedValue(addCategoryAction)
                }
                AppComponents.menuItem(
                    "bi bi-plus-lg:primary", addCategoryTitle, 0L, addCategoryAction as () -> Unit, composer, 3078, 4
                )
                // Closes the outer group opened when the category list was expanded.
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(973733256)
                composer.endReplaceGroup()
            }
            // Closes the column opened at the top of this method; every nested node has been
            // closed by now.
            composer.endNode()
        } else {
            // When shouldExecute says no, the group is skipped as a whole and the output of the
            // last pass is kept.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on variant. 0 draws the contact panel inline, 1 hands off to typeEditor, and
     * every other value draws the toolbar. All three return Unit and use the same flag test to
     * decide whether to recompose.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val empty = androidx.compose.runtime.Composer.Empty
        when (variant) {
            0 -> {
                val contact = friend as Friend
                val mutedState = onFriendChanged as e1.c1_2<Boolean>
                val flags = changed as Int
                // The same test as in typeEditor: flags 16 makes shouldCompose false, while 0 or
                // 17 make it true.
                val shouldCompose = (flags and 0x11) != 16
                val composer = composerArg as e1.t_2
                if (composer.shouldExecute(shouldCompose, flags and 1)) {
                    val padding = 16f
                    val modifier = androidx.compose.ui.Modifier
                    // The contact column has 16 dp on the start and end, 30 dp on top and no
                    // bottom padding.
                    val paddedModifier = modifier.padding(androidx.compose.ui.unit.Dp(padding), androidx.compose.ui.unit.Dp(30f), androidx.compose.ui.unit.Dp(padding), androidx.compose.ui.unit.Dp(0.0f))
                    val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = helpers.ComposeNodes.materialize(composer, paddedModifier)
                    // One node factory is reused for the column and for the avatar and title boxes
                    // nested inside it.
                    val nodeFactory = helpers.ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = helpers.ComposeNodes.setMeasurePolicy()
                    helpers.ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = helpers.ComposeNodes.setCompositionLocals()
                    helpers.ComposeNodes.set(composer, columnLocals, setLocals)
                    val setKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        helpers.ComposeNodes.setKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = helpers.ComposeNodes.setModifier()
                    helpers.ComposeNodes.set(composer, columnModifier, setModifier)
                    // The avatar and the title each sit in a full-width box that centers its
                    // child, so both are horizontally centered in the column.
                    val center = androidx.compose.ui.Alignment.Center
                    val fill: FillElement = androidx.compose.ui.Modifier.fillMaxWidth()
                    val avatarPolicy = helpers.ComposeNodes.boxPolicy(center, false)
                    val avatarHash = composer.compositeKeyHashCode.hashCode()
                    val avatarLocals = composer.currentCompositionLocalMap
                    val avatarModifier = helpers.ComposeNodes.materialize(composer, fill)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, avatarPolicy, setMeasurePolicy)
                    helpers.ComposeNodes.set(composer, avatarLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != avatarHash) {
                        helpers.ComposeNodes.setKeyHash(avatarHash, composer, avatarHash, setKeyHash)
                    }
                    helpers.ComposeNodes.set(composer, avatarModifier, setModifier)
                    val name = contact.name
                    val publicKey = contact.publicKey
                    val image = contact.image
                    // The avatar's click action is a SimpleAction with code 23, built once and
                    // kept for as long as this slot lives.
                    var avatarAction = composer.rememberedValue()
                    if (avatarAction === empty) {
                        avatarAction = SimpleAction(23)
                        composer.updateRememberedValue(avatarAction)
                    }
                    // The avatar is drawn at size 128 from the contact's name, public key and
                    // image.
                    ChatComponents.avatar(
                        name, 128, false, publicKey, image, true, avatarAction as () -> Unit, composer, 1769904, 0
                    )
                    composer.endNode()
                    // 5 dp of space separates the avatar box from the name box.
                    helpers.ComposeNodes.spacer(composer, modifier.height(androidx.compose.ui.unit.Dp(5f)))
                    val titlePolicy = helpers.ComposeNodes.boxPolicy(center, false)
                    val titleHash = composer.compositeKeyHashCode.hashCode()
                    val titleLocals = composer.currentCompositionLocalMap
                    val titleModifier = helpers.ComposeNodes.materialize(composer, fill)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, titlePolicy, setMeasurePolicy)
                    helpers.ComposeNodes.set(composer, titleLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != titleHash) {
                        helpers.ComposeNodes.setKeyHash(titleHash, composer, titleHash, setKeyHash)
                    }
                    helpers.ComposeNodes.set(composer, titleModifier, setModifier)
                    // The name is drawn at 20 sp with the app's font family and 10 dp of start
                    // padding.
                    p8_2.text(
                        contact.name, modifier.padding(androidx.compose.ui.unit.Dp(10f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f)), 0L,
                        androidx.compose.ui.unit.TextUnit(20f, androidx.compose.ui.unit.TextUnitType.Sp), null, null, AppUtils.fontFamily(), 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 261996
                    )
                    composer.endNode()
                    // 20 dp of space separates the name from the action rows.
                    helpers.ComposeNodes.spacer(composer, modifier.height(androidx.compose.ui.unit.Dp(20f)))
                    // a saved username takes precedence over the contact's own
                    val savedUsername = AppComponents.readSetting(contact.publicKey + ":username")
                    if ((if (savedUsername.length == 0) contact.username else savedUsername).length > 0) {
                        composer.startReplaceGroup(264010473)
                        // The setting is read a second time inside the group to get the value that
                        // is actually displayed.
                        val storedUsername = AppComponents.readSetting(contact.publicKey + ":username")
                        val username = if (storedUsername.length == 0) contact.username else storedUsername
                        // The username action is rebuilt when composer.changed(contact) returns true or
                        // nothing is stored, so it refers to the current contact.
                        val friendChanged = composer.changed(contact)
                        var usernameAction = composer.rememberedValue()
                        if (friendChanged || usernameAction === empty) {
                            usernameAction = FriendAction(contact, 1)
                            composer.updateRememberedValue(usernameAction)
                        }
                        ChatComponents.actionRow("bi bi-at", username, 0L, "en", usernameAction as () -> Unit, composer, 3078, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(264333369)
                        composer.endReplaceGroup()
                    }
                    // The formatted key is split into 30-character pieces. Only the first piece is
                    // shown, followed by "...", so a 70-character key shows its first 30
                    // characters. A key of 30 characters or fewer is shown whole, still with "..."
                    // added.
                    val keyPreview = KeyUtils.format(contact.publicKey).chunked(30)[0] + "..."
                    // The key row's action is rebuilt whenever composer.changed reports a new
                    // contact. Without this, it would keep acting on the contact it was first
                    // built for.
                    val friendChanged = composer.changed(contact)
                    var keyAction = composer.rememberedValue()
                    if (friendChanged || keyAction === empty) {
                        keyAction = FriendAction(contact, 2)
                        composer.updateRememberedValue(keyAction)
                    }
                    ChatComponents.actionRow("bi bi-key", keyPreview, 0L, "en", keyAction as () -> Unit, composer, 3078, 4)
                    // section -1 leads to the single add row in the else branch. Any other value
                    // gives the chat, edit and delete rows, plus the server rows when they apply.
                    if (section != -1) {
                        composer.startReplaceGroup(264585895)
                        // The chat row appears only while mode's value is false.
                        if (!(mode.value as Boolean)) {
                            composer.startReplaceGroup(-1931127528)
                            val chatLabel = AppUtils.translate("@sse")
                            var chatAction = composer.rememberedValue()
                            if (chatAction === empty) {
                                // The chat, edit, clear, delete and add rows each cache a
                                // StateAction on inputText with a distinct code (11 to 15), built
                                // once per slot.
                                chatAction = StateAction(inputText, 11)
                                composer.updateRememberedValue(chatAction)
                            }
                            ChatComponents.actionRow("bi bi-chat", chatLabel, 0L, null, chatAction as () -> Unit, composer, 24582, 12)
                        } else {
                            composer.startReplaceGroup(264633945)
                        }
                        composer.endReplaceGroup()
                        val editLabel = AppUtils.translate("@ef")
                        var editAction = composer.rememberedValue()
                        if (editAction === empty) {
                            editAction = StateAction(inputText, 12)
                            composer.updateRememberedValue(editAction)
                        }
                        ChatComponents.actionRow("bi bi-pen", editLabel, 0L, null, editAction as () -> Unit, composer, 24582, 12)
                        // The mute, clear and block rows are added only when the contact's type is
                        // exactly "Secret-Server".
                        if (contact.type == "Secret-Server") {
                            composer.startReplaceGroup(264771244)
                            if (!(mode.value as Boolean)) {
                                composer.startReplaceGroup(-1931120920)
                                // Worked values: with mutedState false, the row shows "bi
                                // bi-mic-mute" and "@mute"; with true, it shows "bi bi-mic" and
                                // "@unmute".
                                val muteIcon = "bi bi-mic" + (if (!mutedState.value) "-mute" else "")
                                val muteLabel = AppUtils.translate(if (!mutedState.value) "@mute" else "@unmute")
                                // The mute action depends on both the contact and the muted
                                // holder, so it is rebuilt when composer.changed reports a
                                // different contact.
                                val contactChanged = composer.changed(contact)
                                var muteAction = composer.rememberedValue()
                                if (contactChanged || muteAction === empty) {
                                    muteAction = FriendStateAction(contact, mutedState, 2)
                                    composer.updateRememberedValue(muteAction)
                                }
                                ChatComponents.actionRow(muteIcon, muteLabel, 0L, null, muteAction as () -> Unit, composer, 0, 12)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(265007929)
                                composer.endReplaceGroup()
                            }
                            val clearLabel = AppUtils.translate("@clr")
                            var clearAction = composer.rememberedValue()
                            if (clearAction === empty) {
                                clearAction = StateAction(inputText, 13)
                                composer.updateRememberedValue(clearAction)
                            }
                            ChatComponents.actionRow("bi bi-archive", clearLabel, 0L, null, clearAction as () -> Unit, composer, 24582, 12)
                            // Both the block label and its color follow mode's value. false gives
                            // "@block" in the theme's error color, and true gives "@unblock" in
                            // green.
                            val blockLabel = AppUtils.translate(if (!(mode.value as Boolean)) "@block" else "@unblock")
                            val blockColor: Long
                            if (!(mode.value as Boolean)) {
                                composer.startReplaceGroup(-1931104850)
                                // Color.value is a ULong. toLong keeps its bits unchanged, and
                                // that form is what actionRow takes for its color argument.
                                blockColor = composer.consume(helpers.ComposeNodes.colorScheme()).error.value.toLong()
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1931104306)
                                composer.endReplaceGroup()
                                blockColor = androidx.compose.ui.graphics.Color.Green.value.toLong()
                            }
                            var blockAction = composer.rememberedValue()
                            if (blockAction === empty) {
                                // The block action wraps both mode and inputText. It is built once
                                // and not rebuilt when the contact changes.
                                blockAction = StatePairAction(mode, inputText, 2)
                                composer.updateRememberedValue(blockAction)
                            }
                            ChatComponents.actionRow("bi bi-ban", blockLabel, blockColor, null, blockAction as () -> Unit, composer, 24582, 8)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(265398777)
                            composer.endReplaceGroup()
                        }
                        // The delete row is shown for every section other than -1, in the theme's
                        // error color.
                        val deleteLabel = AppUtils.translate("@def")
                        val deleteColor = composer.consume(helpers.ComposeNodes.colorScheme()).error.value.toLong()
                        var deleteAction = composer.rememberedValue()
                        if (deleteAction === empty) {
                            deleteAction = StateAction(inputText, 14)
                            composer.updateRememberedValue(deleteAction)
                        }
                        ChatComponents.actionRow("bi bi-archive", deleteLabel, deleteColor, null, deleteAction as () -> Unit, composer, 24582, 8)
                        composer.endReplaceGroup()
                    } else {
                        // The add row is the only action row shown when section is -1.
                        composer.startReplaceGroup(265534185)
                        val addLabel = AppUtils.translate("@af")
                        var addAction = composer.rememberedValue()
                        if (addAction === empty) {
                            addAction = StateAction(inputText, 15)
                            composer.updateRememberedValue(addAction)
                        }
                        ChatComponents.actionRow("bi bi-plus-lg", addLabel, 0L, null, addAction as () -> Unit, composer, 24582, 12)
                        composer.endReplaceGroup()
                    }
                    // A fixed footer closes the list of rows before the column node ends.
                    ChatComponents.footer(40, 6, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> return typeEditor(scope, composerArg, changed)
            else -> {
                // Toolbar variant: friend holds the run state and onFriendChanged the preview
                // state, both handed to RunAction below.
                val runState = friend as e1.b1_2
                val previewState = onFriendChanged as e1.c1_2<*>
                val flags = changed as Int
                val shouldCompose = (flags and 0x11) != 16
                val composer = composerArg as e1.t_2
                if (composer.shouldExecute(shouldCompose, flags and 1)) {
                    val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    // The toolbar column takes the bare Modifier, with no padding or size.
                    val columnModifier = helpers.ComposeNodes.materialize(composer, androidx.compose.ui.Modifier)
                    val nodeFactory = helpers.ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, columnPolicy, helpers.ComposeNodes.setMeasurePolicy())
                    helpers.ComposeNodes.set(composer, columnLocals, helpers.ComposeNodes.setCompositionLocals())
                    val setKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        helpers.ComposeNodes.setKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    helpers.ComposeNodes.set(composer, columnModifier, helpers.ComposeNodes.setModifier())
                    // The stars button appears only while mode's value is true. Its click uses
                    // code 29 on inputText, and its long click is a SimpleAction with code 23.
                    if (mode.value as Boolean) {
                        composer.startReplaceGroup(632613521)
                        var starsClick = composer.rememberedValue()
                        if (starsClick === empty) {
                            starsClick = StateSetter(inputText, 29)
                            composer.updateRememberedValue(starsClick)
                        }
                        val onStars = starsClick as () -> Unit
                        var starsLongClick = composer.rememberedValue()
                        if (starsLongClick === empty) {
                            starsLongClick = SimpleAction(23)
                            composer.updateRememberedValue(starsLongClick)
                        }
                        AppComponents.iconButton(
                            "bi bi-stars:on-primary", onStars, starsLongClick as () -> Unit, null,
                            0, 0, 0, 0, 0, 0, null, composer, 438, 2040
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(632801877)
                        composer.endReplaceGroup()
                    }
                    // The screen type is lowercased with Locale.ROOT so matching does not depend
                    // on the device language. For example, "Markdown" becomes "markdown" and
                    // matches the list below.
                    val screenType = AppState.current().screens[section].type.lowercase(Locale.ROOT)
                    // only these screen types offer the source view toggle
                    when (screenType) {
                        "wizard", "profile", "form", "main", "term", "text", "ebook", "listing", "markdown" -> {
                            composer.startReplaceGroup(633001455)
                            // Worked values: when mode's value is true the icon is "bi
                            // bi-braces:on-primary", otherwise "bi bi-markdown:on-primary". The
                            // click flips mode through the setter built with code 26.
                            val sourceIcon = "bi bi-" + (if (mode.value as Boolean) "braces" else "markdown") + ":on-primary"
                            var sourceClick = composer.rememberedValue()
                            if (sourceClick === empty) {
                                sourceClick = StateSetter(mode, 26)
                                composer.updateRememberedValue(sourceClick)
                            }
                            val onSource = sourceClick as () -> Unit
                            var sourceLongClick = composer.rememberedValue()
                            if (sourceLongClick === empty) {
                                sourceLongClick = SimpleAction(23)
                                composer.updateRememberedValue(sourceLongClick)
                            }
                            AppComponents.iconButton(
                                sourceIcon, onSource, sourceLongClick as () -> Unit, null,
                                0, 0, 0, 0, 0, 0, null, composer, 432, 2040
                            )
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(633371285)
                            composer.endReplaceGroup()
                        }
                    }
                    // The filled play icon is used only when AppUtils reports playing and not
                    // paused. In every other case the outlined icon is shown.
                    val runIcon = if (AppUtils.isPlaying() && !AppUtils.isPaused()) "bi bi-play-fill:on-primary" else "bi bi-play:on-primary"
                    // The run button appears only while mode's value is false. Its RunAction is
                    // built once from the run and preview states.
                    if (!(mode.value as Boolean)) {
                        composer.startReplaceGroup(633722329)
                        var runClick = composer.rememberedValue()
                        if (runClick === empty) {
                            runClick = RunAction(runState, previewState)
                            composer.updateRememberedValue(runClick)
                        }
                        val onRun = runClick as () -> Unit
                        var runLongClick = composer.rememberedValue()
                        if (runLongClick === empty) {
                            runLongClick = SimpleAction(23)
                            composer.updateRememberedValue(runLongClick)
                        }
                        AppComponents.iconButton(
                            runIcon, onRun, runLongClick as () -> Unit, null,
                            0, 0, 0, 0, 0, 0, null, composer, 432, 2040
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(634425781)
                        composer.endReplaceGroup()
                    }
                    // Closes the toolbar column.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
