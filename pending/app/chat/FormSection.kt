package app.chat

import app.ui.p8_2
import androidx.compose.foundation.layout.FillElement
import app.studio.EditorDialogs
import app.studio.RunAction
import app.studio.StateHandler
import app.studio.StateSetter
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppType
import app.ui2.AppUtils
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
     * Variant 2 puts runState in the friend slot and the preview state in onFriendChanged. invoke
     * reads them back under the same types.
     */
    constructor(
        section: Int,
        runState: e1.b1_2,
        mode: e1.c1_2<*>,
        inputText: e1.c1_2<*>,
        onFriendChanged: e1.c1_2<*>
    ) : this(2, section, mode, inputText, runState, onFriendChanged)

    /**
     * Variant 1 puts the type in the friend slot and the refresh callback in onFriendChanged. mode
     * must hold a String and inputText a String state.
     */
    constructor(
        type: AppType,
        mode: e1.c1_2<*>,
        section: Int,
        onFriendChanged: () -> Unit,
        inputText: e1.c1_2<*>
    ) : this(1, section, mode, inputText, type, onFriendChanged)

    /**
     * Variant 0 puts the contact in friend and its muted Boolean state in onFriendChanged. mode
     * must hold a Boolean.
     */
    constructor(
        friend: Friend,
        section: Int,
        mode: e1.c1_2<*>,
        inputText: e1.c1_2<*>,
        onFriendChanged: e1.c1_2<*>
    ) : this(0, section, mode, inputText, friend, onFriendChanged)

    private fun typeEditor(scope: Any?, composerArg: Any?, changed: Any?): Any {
        // friend and onFriendChanged are shared slots whose types depend on the variant. Variant 1
        // is only built by the constructor taking an AppType and a () -> Unit, so these casts hold
        // for it.
        val type = friend as AppType
        val onChanged = onFriendChanged as () -> Unit
        val flags = changed as Int
        // 0x11 is 17, so the result is 16 only when bit 4 is set and bit 0 is clear. Example:
        // flags 16 gives false, while 17 and 0 both give true.
        val shouldCompose = (flags and 0x11) != 16
        val composer = composerArg as e1.t_2
        // When this check fails, nothing is drawn and the U branch at the end runs instead.
        if (composer.R(flags and 1, shouldCompose)) {
            val padding = 16f
            val modifier = q1.p_2.a
            val paddedModifier = androidx.compose.foundation.layout.c_2.l(modifier, padding, 0.0f, padding, padding, 2)
            val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = q1.a_2.c(composer, paddedModifier)
            val nodeFactory = o2.i_2.b
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            val setMeasurePolicy = o2.i_2.e
            e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
            val setLocals = o2.i_2.d
            e1.b_2.x(composer, columnLocals, setLocals)
            val setKeyHash = o2.i_2.f
            // The key hash is written only when composer.S is set or the stored value differs from
            // the current hash. The policy, locals and modifier are written every time, in this
            // order. The same sequence repeats for each nested container below.
            if (composer.S || composer.O() != columnHash) {
                x.p0_2.c(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = o2.i_2.c
            e1.b_2.x(composer, columnModifier, setModifier)
            val headerModifier = androidx.compose.foundation.layout.c_2.h(modifier, padding)
            val rowPolicy = d0.x0_2.a(d0.i_2.a, q1.d_2.o, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = q1.a_2.c(composer, headerModifier)
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            e1.b_2.x(composer, rowPolicy, setMeasurePolicy)
            e1.b_2.x(composer, rowLocals, setLocals)
            if (composer.S || composer.O() != rowHash) {
                x.p0_2.c(rowHash, composer, rowHash, setKeyHash)
            }
            e1.b_2.x(composer, rowModifier, setModifier)
            // The icon string carries a colon suffix that is dropped before drawing, so "bi
            // bi-plus-lg:primary" becomes "bi bi-plus-lg". A string without a colon is used whole,
            // and split always yields at least one element.
            AppUtils.drawIcon(50, 48, composer, type.icon.split(":")[0])
            d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.m(modifier, padding))
            AppComponents.styledText(
                type.name, 0L, 18, "bold", 0,
                androidx.compose.foundation.layout.c_2.l(modifier, 0.0f, 10f, 0.0f, 0.0f, 13),
                0, 0, composer, 200064, 210
            )
            composer.p(true)
            val fieldsTitle = AppUtils.translate("@fields")
            var toggleFields = composer.O()
            val openSection = mode
            val empty = e1.n_2.a
            // The toggle is created once, when the stored value is the `empty` sentinel. Later
            // passes reuse the same StateHandler instead of making a new one.
            if (toggleFields === empty) {
                toggleFields = StateHandler(openSection, 28)
                composer.j0(toggleFields)
            }
            AppComponents.menuItem("", fieldsTitle, 0L, toggleFields as () -> Unit, composer, 3078, 4)
            // For this variant, mode must hold a String. "f" opens the field list and "c" opens
            // the category list. Because one state holds both, at most one list is open at a time.
            // A non-String value throws ClassCastException here.
            val fieldsOpen = openSection.value as String == "f"
            val typeIndex = section
            val dialogState = inputText as e1.c1_2<String>
            if (fieldsOpen) {
                // In most branches, each Z call is matched by a later p(false). Keep these paired
                // when adding or removing a branch.
                composer.Z(965415522)
                composer.Z(-107404097)
                type.fields.forEachIndexed { position, field ->
                    val next = position + 1
                    // Each row gets its own String state starting at "". The row's branch below is
                    // chosen by that state's value: "up", "add", "del", "dup", "hot", "sel",
                    // "down" or "edit". Any other value, including "", draws only the row.
                    var rowState = composer.O()
                    if (rowState === empty) {
                        rowState = e1.b_2.t("")
                        composer.j0(rowState)
                    }
                    val fieldState = rowState as e1.c1_2<String>
                    when (fieldState.value) {
                        "up" -> {
                            o1.t_2.u(composer, -2106156281, false, dialogState, "")
                            try {
                                // Edits write through AppState.current().types[typeIndex], not
                                // through `type`. section must therefore be the index of the type
                                // being shown, or the rows and the edits refer to different types.
                                val fields = AppState.current().types[typeIndex].fields
                                val previousIndex = position - 1
                                val previous = fields[previousIndex]
                                // Moving up swaps this entry with the one before it and stores
                                // copies in both slots. Example: [a, b, c] with position 1 gives
                                // [b', a', c]. For position 0, previousIndex is -1, so the read
                                // throws before anything is written, the catch skips it, and the
                                // list stays unchanged.
                                val moved = AppState.current().types[typeIndex].fields[position].copy()
                                val swapped = previous.copy()
                                AppState.current().types[typeIndex].fields[previousIndex] = moved
                                AppState.current().types[typeIndex].fields[position] = swapped
                            } catch (e: Throwable) {
                                // the first entry cannot move up
                            }
                            // onChanged runs even when the swap was skipped, so the editor
                            // refreshes either way.
                            onChanged()
                        }
                        "add" -> {
                            composer.Z(-2107663935)
                            // The add action is rebuilt when composer.f(onChanged) returns true or
                            // nothing is stored yet, so the stored action always wraps the current
                            // onChanged.
                            val callbackChanged = composer.f(onChanged)
                            var addAction = composer.O()
                            // Without this rebuild, the stored CallbackAction would keep whichever
                            // onChanged was passed first.
                            if (callbackChanged || addAction === empty) {
                                addAction = CallbackAction(onChanged, fieldState, 18)
                                composer.j0(addAction)
                            }
                            EditorDialogs.fieldDialog(
                                typeIndex, false, false, 0, null, null, null, null, null, false,
                                addAction as () -> Unit, composer, 0, 1022
                            )
                            composer.p(false)
                        }
                        "del" -> {
                            composer.Z(-2104549334)
                            composer.p(false)
                            dialogState.value = ""
                            // Removing shifts every later entry down by one index. dialogState is
                            // cleared first.
                            AppState.current().types[typeIndex].fields.removeAt(position)
                            onChanged()
                        }
                        "dup" -> {
                            composer.Z(-2104915258)
                            composer.p(false)
                            dialogState.value = ""
                            // A duplicate is appended at the end of the list, not next to the
                            // original. A non-empty name gets a suffix, so "title" becomes
                            // "title_duplicated". An empty name stays empty.
                            val original = AppState.current().types[typeIndex].fields[position]
                            AppState.current().types[typeIndex].fields
                                .add(original.copy(name = if (original.name.length > 0) original.name + "_duplicated" else ""))
                            onChanged()
                        }
                        "hot" -> {
                            composer.Z(-2106778296)
                            val name = field.name
                            val label = field.label
                            val size = field.size.toString()
                            val value = field.value
                            val required = field.required
                            val kind = field.kind
                            val callbackChanged = composer.f(onChanged)
                            var editAction = composer.O()
                            if (callbackChanged || editAction === empty) {
                                editAction = CallbackAction(onChanged, fieldState, 20)
                                composer.j0(editAction)
                            }
                            EditorDialogs.fieldDialog(
                                typeIndex, true, true, position, name, label, kind, size, value, required,
                                editAction as () -> Unit, composer, 432, 0
                            )
                            composer.p(false)
                        }
                        "sel" -> {
                            composer.Z(209213202)
                            var addOption = composer.O()
                            if (addOption === empty) {
                                addOption = StateSetter(fieldState, 15)
                                composer.j0(addOption)
                            }
                            val onAdd = addOption as () -> Unit
                            var editOption = composer.O()
                            if (editOption === empty) {
                                editOption = StateSetter(fieldState, 16)
                                composer.j0(editOption)
                            }
                            val onEdit = editOption as () -> Unit
                            var quickEditOption = composer.O()
                            if (quickEditOption === empty) {
                                quickEditOption = StateSetter(fieldState, 17)
                                composer.j0(quickEditOption)
                            }
                            val onQuickEdit = quickEditOption as () -> Unit
                            var upOption = composer.O()
                            if (upOption === empty) {
                                upOption = StateSetter(fieldState, 18)
                                composer.j0(upOption)
                            }
                            val onUp = upOption as () -> Unit
                            var downOption = composer.O()
                            if (downOption === empty) {
                                downOption = StateSetter(fieldState, 19)
                                composer.j0(downOption)
                            }
                            val onDown = downOption as () -> Unit
                            var duplicateOption = composer.O()
                            if (duplicateOption === empty) {
                                duplicateOption = StateSetter(fieldState, 20)
                                composer.j0(duplicateOption)
                            }
                            val onDuplicate = duplicateOption as () -> Unit
                            var deleteOption = composer.O()
                            if (deleteOption === empty) {
                                deleteOption = StateHandler(fieldState, 29)
                                composer.j0(deleteOption)
                            }
                            val onDelete = deleteOption as () -> Unit
                            var dismissOption = composer.O()
                            if (dismissOption === empty) {
                                dismissOption = StateSetter(fieldState, 0)
                                composer.j0(dismissOption)
                            }
                            // The options menu for a field is shown only while this row's state is
                            // "sel". The labels are looked up by key each time it is drawn.
                            EditorDialogs.optionsMenu(
                                onAdd, onEdit, onQuickEdit, onUp, onDown, onDuplicate, onDelete,
                                dismissOption as () -> Unit, AppUtils.translate("@add_field"),
                                AppUtils.translate("@edit_field"), AppUtils.translate("@edit_field_fast"),
                                AppUtils.translate("@up_field"), AppUtils.translate("@down_field"),
                                AppUtils.translate("@duplicate_field"), AppUtils.translate("@delete_field"),
                                false, composer, 14380470, 0, 32768
                            )
                            composer.p(false)
                        }
                        "down" -> {
                            o1.t_2.u(composer, -2105531321, false, dialogState, "")
                            try {
                                val current = AppState.current().types[typeIndex].fields[position]
                                // Moving down swaps this entry with the one after it, storing
                                // copies in both slots. Example: [a, b, c] with position 1 gives
                                // [a, c', b']. For the last entry, next equals the list size, so
                                // the read throws before any write and the list stays unchanged.
                                val moved = AppState.current().types[typeIndex].fields[next].copy()
                                val swapped = current.copy()
                                AppState.current().types[typeIndex].fields[position] = moved
                                AppState.current().types[typeIndex].fields[next] = swapped
                            } catch (e: Throwable) {
                                // the last entry cannot move down
                            }
                            onChanged()
                        }
                        "edit" -> {
                            composer.Z(-2107402233)
                            val name = field.name
                            val label = field.label
                            val size = field.size.toString()
                            val value = field.value
                            val required = field.required
                            val kind = field.kind
                            val callbackChanged = composer.f(onChanged)
                            var editAction = composer.O()
                            if (callbackChanged || editAction === empty) {
                                editAction = CallbackAction(onChanged, fieldState, 19)
                                composer.j0(editAction)
                            }
                            EditorDialogs.fieldDialog(
                                typeIndex, true, false, position, name, label, kind, size, value, required,
                                editAction as () -> Unit, composer, 432, 0
                            )
                            composer.p(false)
                        }
                        else -> {
                            composer.Z(-2103647141)
                            composer.p(false)
                        }
                    }
                    // The row is drawn after any dialog or menu for it. Clicking it sets the row
                    // state through StateSetter(fieldState, 1).
                    val fieldName = field.name
                    var selectAction = composer.O()
                    if (selectAction === empty) {
                        selectAction = StateSetter(fieldState, 1)
                        composer.j0(selectAction)
                    }
                    AppComponents.menuItem(
                        "bi bi-input-cursor:primary", fieldName, 0L, selectAction as () -> Unit, composer, 3078, 4
                    )
                }
                composer.p(false)
                // The add entry comes after the last field and acts on dialogState, not on any row
                // state.
                val addFieldTitle = AppUtils.translate("@add_field")
                var addFieldAction = composer.O()
                if (addFieldAction === empty) {
                    addFieldAction = StateSetter(dialogState, 2)
                    composer.j0(addFieldAction)
                }
                AppComponents.menuItem(
                    "bi bi-plus-lg:primary", addFieldTitle, 0L, addFieldAction as () -> Unit, composer, 3078, 4
                )
                composer.p(false)
            } else {
                composer.Z(969757320)
                composer.p(false)
            }
            val categoriesTitle = AppUtils.translate("@categories")
            var toggleCategories = composer.O()
            if (toggleCategories === empty) {
                toggleCategories = StateSetter(openSection, 3)
                composer.j0(toggleCategories)
            }
            AppComponents.menuItem("", categoriesTitle, 0L, toggleCategories as () -> Unit, composer, 3078, 4)
            if (openSection.value as String == "c") {
                composer.Z(970026679)
                composer.Z(-107255228)
                type.categories.forEachIndexed { position, category ->
                    val next = position + 1
                    var rowState = composer.O()
                    if (rowState === empty) {
                        rowState = e1.b_2.t("")
                        composer.j0(rowState)
                    }
                    val categoryState = rowState as e1.c1_2<String>
                    when (categoryState.value) {
                        "up" -> {
                            o1.t_2.u(composer, -1915748113, false, categoryState, "")
                            try {
                                val categories = AppState.current().types[typeIndex].categories
                                val previousIndex = position - 1
                                val previous = categories[previousIndex]
                                // Same swap as for fields: [a, b, c] at position 1 becomes [b',
                                // a', c]. Position 0 reads index -1, throws before writing, and
                                // nothing changes.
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
                            composer.Z(-1916239556)
                            val callbackChanged = composer.f(onChanged)
                            var addAction = composer.O()
                            if (callbackChanged || addAction === empty) {
                                addAction = CallbackAction(onChanged, categoryState, 16)
                                composer.j0(addAction)
                            }
                            // Adding passes 0 as the position; editing passes the row's position.
                            EditorDialogs.categoryDialog(typeIndex, 0, addAction as () -> Unit, composer, 0, 2)
                            composer.p(false)
                        }
                        "del" -> {
                            o1.t_2.u(composer, -1914057559, false, categoryState, "")
                            try {
                                // A failed removal is ignored. onChanged still runs afterwards.
                                AppState.current().types[typeIndex].categories.removeAt(position)
                            } catch (e: Throwable) {
                                // entry already gone
                            }
                            onChanged()
                        }
                        "dup" -> {
                            composer.Z(-1914491311)
                            composer.p(false)
                            categoryState.value = ""
                            // A duplicated category is appended at the end of the list. The name
                            // rule matches fields: "news" becomes "news_duplicated" and "" stays
                            // "".
                            val original = AppState.current().types[typeIndex].categories[position]
                            AppState.current().types[typeIndex].categories
                                .add(original.copy(name = if (original.name.length > 0) original.name + "_duplicated" else ""))
                            onChanged()
                        }
                        "sel" -> {
                            composer.Z(1323739453)
                            var addOption = composer.O()
                            if (addOption === empty) {
                                addOption = StateSetter(categoryState, 5)
                                composer.j0(addOption)
                            }
                            val onAdd = addOption as () -> Unit
                            var editOption = composer.O()
                            if (editOption === empty) {
                                editOption = StateSetter(categoryState, 6)
                                composer.j0(editOption)
                            }
                            val onEdit = editOption as () -> Unit
                            var quickEditOption = composer.O()
                            if (quickEditOption === empty) {
                                quickEditOption = StateSetter(categoryState, 7)
                                composer.j0(quickEditOption)
                            }
                            val onQuickEdit = quickEditOption as () -> Unit
                            var upOption = composer.O()
                            if (upOption === empty) {
                                upOption = StateSetter(categoryState, 8)
                                composer.j0(upOption)
                            }
                            val onUp = upOption as () -> Unit
                            var downOption = composer.O()
                            if (downOption === empty) {
                                downOption = StateSetter(categoryState, 9)
                                composer.j0(downOption)
                            }
                            val onDown = downOption as () -> Unit
                            var duplicateOption = composer.O()
                            if (duplicateOption === empty) {
                                duplicateOption = StateSetter(categoryState, 10)
                                composer.j0(duplicateOption)
                            }
                            val onDuplicate = duplicateOption as () -> Unit
                            var deleteOption = composer.O()
                            if (deleteOption === empty) {
                                deleteOption = StateSetter(categoryState, 11)
                                composer.j0(deleteOption)
                            }
                            val onDelete = deleteOption as () -> Unit
                            var dismissOption = composer.O()
                            if (dismissOption === empty) {
                                dismissOption = StateSetter(categoryState, 12)
                                composer.j0(dismissOption)
                            }
                            // The category menu passes "@edit_category" for both edit entries, and
                            // uses "@back_to_start" and "@send_to_end" for the up and down
                            // entries.
                            EditorDialogs.optionsMenu(
                                onAdd, onEdit, onQuickEdit, onUp, onDown, onDuplicate, onDelete,
                                dismissOption as () -> Unit, AppUtils.translate("@add_category"),
                                AppUtils.translate("@edit_category"), AppUtils.translate("@edit_category"),
                                AppUtils.translate("@back_to_start"), AppUtils.translate("@send_to_end"),
                                AppUtils.translate("@duplicate_category"), AppUtils.translate("@delete_category"),
                                false, composer, 14380470, 196608, 0
                            )
                            composer.p(false)
                        }
                        "down" -> {
                            o1.t_2.u(composer, -1915116209, false, categoryState, "")
                            try {
                                val current = AppState.current().types[typeIndex].categories[position]
                                // Same swap as for fields: [a, b, c] at position 1 becomes [a, c',
                                // b']. The last position reads past the end, throws before
                                // writing, and nothing changes.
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
                            composer.Z(-1916001321)
                            val callbackChanged = composer.f(onChanged)
                            var editAction = composer.O()
                            if (callbackChanged || editAction === empty) {
                                editAction = CallbackAction(onChanged, categoryState, 17)
                                composer.j0(editAction)
                            }
                            EditorDialogs.categoryDialog(typeIndex, position, editAction as () -> Unit, composer, 0, 0)
                            composer.p(false)
                        }
                        else -> {
                            composer.Z(-1912864152)
                            composer.p(false)
                        }
                    }
                    // Only the part before the first colon is shown. An icon with no colon is used
                    // unchanged.
                    val categoryIcon = category.icon.split(":")[0]
                    val categoryName = category.name
                    var selectAction = composer.O()
                    if (selectAction === empty) {
                        selectAction = StateSetter(categoryState, 13)
                        composer.j0(selectAction)
                    }
                    AppComponents.menuItem(categoryIcon, categoryName, 0L, selectAction as () -> Unit, composer, 3072, 4)
                }
                composer.p(false)
                // The add entry comes after the last category and acts on dialogState.
                val addCategoryTitle = AppUtils.translate("@add_category")
                var addCategoryAction = composer.O()
                if (addCategoryAction === empty) {
                    addCategoryAction = StateSetter(dialogState, 14)
                    composer.j0(addCategoryAction)
                }
                AppComponents.menuItem(
                    "bi bi-plus-lg:primary", addCategoryTitle, 0L, addCategoryAction as () -> Unit, composer, 3078, 4
                )
                composer.p(false)
            } else {
                composer.Z(973733256)
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Dispatches on variant. 0 draws the contact view, 1 draws the type editor, and every other
     * value draws the toolbar. All three return Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val empty = e1.n_2.a
        when (variant) {
            0 -> {
                val contact = friend as Friend
                // For this variant, onFriendChanged must hold a Boolean state, and mode is read as
                // Boolean below. The private primary constructor lets only the three secondary
                // constructors pair a variant with its payload types, so these casts match.
                val mutedState = onFriendChanged as e1.c1_2<Boolean>
                val flags = changed as Int
                // Same test as in the type editor: flags 16 gives false, while 17 or 0 give true.
                val shouldCompose = (flags and 0x11) != 16
                val composer = composerArg as e1.t_2
                if (composer.R(flags and 1, shouldCompose)) {
                    val padding = 16f
                    val modifier = q1.p_2.a
                    val paddedModifier = androidx.compose.foundation.layout.c_2.l(modifier, padding, 30f, padding, 0.0f, 8)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = q1.a_2.c(composer, paddedModifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = o2.i_2.d
                    e1.b_2.x(composer, columnLocals, setLocals)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != columnHash) {
                        x.p0_2.c(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, columnModifier, setModifier)
                    val center = q1.d_2.j
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    val avatarPolicy = d0.l_2.d(center, false)
                    val avatarHash = composer.T.hashCode()
                    val avatarLocals = composer.l()
                    val avatarModifier = q1.a_2.c(composer, fill)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, avatarPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, avatarLocals, setLocals)
                    if (composer.S || composer.O() != avatarHash) {
                        x.p0_2.c(avatarHash, composer, avatarHash, setKeyHash)
                    }
                    e1.b_2.x(composer, avatarModifier, setModifier)
                    val name = contact.name
                    val publicKey = contact.publicKey
                    val image = contact.image
                    var avatarAction = composer.O()
                    if (avatarAction === empty) {
                        avatarAction = SimpleAction(23)
                        composer.j0(avatarAction)
                    }
                    // The avatar is drawn at size 128 and uses the contact's name, public key and
                    // image.
                    ChatComponents.avatar(
                        name, 128, false, publicKey, image, true, avatarAction as () -> Unit, composer, 1769904, 0
                    )
                    composer.p(true)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, 5f))
                    val titlePolicy = d0.l_2.d(center, false)
                    val titleHash = composer.T.hashCode()
                    val titleLocals = composer.l()
                    val titleModifier = q1.a_2.c(composer, fill)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, titlePolicy, setMeasurePolicy)
                    e1.b_2.x(composer, titleLocals, setLocals)
                    if (composer.S || composer.O() != titleHash) {
                        x.p0_2.c(titleHash, composer, titleHash, setKeyHash)
                    }
                    e1.b_2.x(composer, titleModifier, setModifier)
                    p8_2.b(
                        contact.name, androidx.compose.foundation.layout.c_2.l(modifier, 10f, 0.0f, 0.0f, 0.0f, 14), 0L,
                        td.h_2.J(20), null, null, AppUtils.fontFamily(), 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 261996
                    )
                    composer.p(true)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, 20f))
                    // a saved username takes precedence over the contact's own
                    val savedUsername = AppComponents.readSetting(contact.publicKey + ":username")
                    if ((if (savedUsername.length == 0) contact.username else savedUsername).length > 0) {
                        composer.Z(264010473)
                        val storedUsername = AppComponents.readSetting(contact.publicKey + ":username")
                        val username = if (storedUsername.length == 0) contact.username else storedUsername
                        // The username action is rebuilt when composer.h(contact) returns true or
                        // nothing is stored, so it refers to the current contact.
                        val friendChanged = composer.h(contact)
                        var usernameAction = composer.O()
                        if (friendChanged || usernameAction === empty) {
                            usernameAction = FriendAction(contact, 1)
                            composer.j0(usernameAction)
                        }
                        ChatComponents.actionRow("bi bi-at", username, 0L, "en", usernameAction as () -> Unit, composer, 3078, 4)
                        composer.p(false)
                    } else {
                        composer.Z(264333369)
                        composer.p(false)
                    }
                    // The first element of the formatted key's split is shown, and "..." is always
                    // appended, even when nothing was cut.
                    val keyPreview = wb.i_2.P(KeyUtils.format(contact.publicKey), 30)[0] + "..."
                    // Same rule for the key action: it is rebuilt for a new contact and kept
                    // otherwise.
                    val friendChanged = composer.h(contact)
                    var keyAction = composer.O()
                    if (friendChanged || keyAction === empty) {
                        keyAction = FriendAction(contact, 2)
                        composer.j0(keyAction)
                    }
                    ChatComponents.actionRow("bi bi-key", keyPreview, 0L, "en", keyAction as () -> Unit, composer, 3078, 4)
                    // A section of -1 shows only the add action. Any other value shows chat, edit,
                    // server-only actions and delete.
                    if (section != -1) {
                        composer.Z(264585895)
                        // When mode is true, the chat action and the mute action are hidden, and
                        // the block entry reads "@unblock".
                        if (!(mode.value as Boolean)) {
                            composer.Z(-1931127528)
                            val chatLabel = AppUtils.translate("@sse")
                            var chatAction = composer.O()
                            if (chatAction === empty) {
                                chatAction = StateAction(inputText, 11)
                                composer.j0(chatAction)
                            }
                            ChatComponents.actionRow("bi bi-chat", chatLabel, 0L, null, chatAction as () -> Unit, composer, 24582, 12)
                        } else {
                            composer.Z(264633945)
                        }
                        composer.p(false)
                        val editLabel = AppUtils.translate("@ef")
                        var editAction = composer.O()
                        if (editAction === empty) {
                            editAction = StateAction(inputText, 12)
                            composer.j0(editAction)
                        }
                        ChatComponents.actionRow("bi bi-pen", editLabel, 0L, null, editAction as () -> Unit, composer, 24582, 12)
                        // Mute, clear and block are offered only when contact.type is exactly
                        // "Secret-Server". The comparison is case sensitive.
                        if (contact.type == "Secret-Server") {
                            composer.Z(264771244)
                            if (!(mode.value as Boolean)) {
                                composer.Z(-1931120920)
                                // The icon and label show the action to take: while not muted they
                                // read "-mute" and "@mute", and while muted they read "@unmute".
                                val muteIcon = "bi bi-mic" + (if (!mutedState.value) "-mute" else "")
                                val muteLabel = AppUtils.translate(if (!mutedState.value) "@mute" else "@unmute")
                                val contactChanged = composer.h(contact)
                                var muteAction = composer.O()
                                if (contactChanged || muteAction === empty) {
                                    muteAction = FriendStateAction(contact, mutedState, 2)
                                    composer.j0(muteAction)
                                }
                                ChatComponents.actionRow(muteIcon, muteLabel, 0L, null, muteAction as () -> Unit, composer, 0, 12)
                                composer.p(false)
                            } else {
                                composer.Z(265007929)
                                composer.p(false)
                            }
                            val clearLabel = AppUtils.translate("@clr")
                            var clearAction = composer.O()
                            if (clearAction === empty) {
                                clearAction = StateAction(inputText, 13)
                                composer.j0(clearAction)
                            }
                            ChatComponents.actionRow("bi bi-archive", clearLabel, 0L, null, clearAction as () -> Unit, composer, 24582, 12)
                            // Block and unblock share one action, StatePairAction over mode and
                            // inputText. Only the label and colour depend on mode.
                            val blockLabel = AppUtils.translate(if (!(mode.value as Boolean)) "@block" else "@unblock")
                            val blockColor: Long
                            if (!(mode.value as Boolean)) {
                                composer.Z(-1931104850)
                                blockColor = (composer.j(a1.o0_2.a) as a1.n0_2).w
                                composer.p(false)
                            } else {
                                composer.Z(-1931104306)
                                composer.p(false)
                                blockColor = x1.r_2.h
                            }
                            var blockAction = composer.O()
                            if (blockAction === empty) {
                                blockAction = StatePairAction(mode, inputText, 2)
                                composer.j0(blockAction)
                            }
                            ChatComponents.actionRow("bi bi-ban", blockLabel, blockColor, null, blockAction as () -> Unit, composer, 24582, 8)
                            composer.p(false)
                        } else {
                            composer.Z(265398777)
                            composer.p(false)
                        }
                        val deleteLabel = AppUtils.translate("@def")
                        // Delete always uses the same colour as the block entry has while not
                        // blocked.
                        val deleteColor = (composer.j(a1.o0_2.a) as a1.n0_2).w
                        var deleteAction = composer.O()
                        if (deleteAction === empty) {
                            deleteAction = StateAction(inputText, 14)
                            composer.j0(deleteAction)
                        }
                        ChatComponents.actionRow("bi bi-archive", deleteLabel, deleteColor, null, deleteAction as () -> Unit, composer, 24582, 8)
                        composer.p(false)
                    } else {
                        composer.Z(265534185)
                        val addLabel = AppUtils.translate("@af")
                        var addAction = composer.O()
                        if (addAction === empty) {
                            addAction = StateAction(inputText, 15)
                            composer.j0(addAction)
                        }
                        ChatComponents.actionRow("bi bi-plus-lg", addLabel, 0L, null, addAction as () -> Unit, composer, 24582, 12)
                        composer.p(false)
                    }
                    // The footer is drawn after all actions, whichever branch ran.
                    ChatComponents.footer(40, 6, composer, 0)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            1 -> return typeEditor(scope, composerArg, changed)
            else -> {
                val runState = friend as e1.b1_2
                val previewState = onFriendChanged as e1.c1_2<*>
                val flags = changed as Int
                // Same test as the other variants: flags 16 gives false, while 17 or 0 give true.
                val shouldCompose = (flags and 0x11) != 16
                val composer = composerArg as e1.t_2
                if (composer.R(flags and 1, shouldCompose)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = q1.a_2.c(composer, q1.p_2.a)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, columnLocals, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != columnHash) {
                        x.p0_2.c(columnHash, composer, columnHash, setKeyHash)
                    }
                    e1.b_2.x(composer, columnModifier, o2.i_2.c)
                    // When mode is true, the stars button is shown and the run button below is
                    // hidden. When mode is false, only the run button is shown.
                    if (mode.value as Boolean) {
                        composer.Z(632613521)
                        var starsClick = composer.O()
                        if (starsClick === empty) {
                            starsClick = StateSetter(inputText, 29)
                            composer.j0(starsClick)
                        }
                        val onStars = starsClick as () -> Unit
                        var starsLongClick = composer.O()
                        if (starsLongClick === empty) {
                            starsLongClick = SimpleAction(23)
                            composer.j0(starsLongClick)
                        }
                        AppComponents.iconButton(
                            "bi bi-stars:on-primary", onStars, starsLongClick as () -> Unit, null,
                            0, 0, 0, 0, 0, 0, null, composer, 438, 2040
                        )
                        composer.p(false)
                    } else {
                        composer.Z(632801877)
                        composer.p(false)
                    }
                    // section indexes AppState.current().screens, and an index out of range throws
                    // here. Lowercasing with Locale.ROOT makes "Form" match "form" on any device
                    // locale.
                    val screenType = AppState.current().screens[section].type.lowercase(Locale.ROOT)
                    // only these screen types offer the source view toggle
                    when (screenType) {
                        "wizard", "profile", "form", "main", "term", "text", "ebook", "listing", "markdown" -> {
                            composer.Z(633001455)
                            // While mode is true the icon is braces, otherwise markdown.
                            val sourceIcon = "bi bi-" + (if (mode.value as Boolean) "braces" else "markdown") + ":on-primary"
                            var sourceClick = composer.O()
                            if (sourceClick === empty) {
                                sourceClick = StateSetter(mode, 26)
                                composer.j0(sourceClick)
                            }
                            val onSource = sourceClick as () -> Unit
                            var sourceLongClick = composer.O()
                            if (sourceLongClick === empty) {
                                sourceLongClick = SimpleAction(23)
                                composer.j0(sourceLongClick)
                            }
                            AppComponents.iconButton(
                                sourceIcon, onSource, sourceLongClick as () -> Unit, null,
                                0, 0, 0, 0, 0, 0, null, composer, 432, 2040
                            )
                            composer.p(false)
                        }
                        else -> {
                            composer.Z(633371285)
                            composer.p(false)
                        }
                    }
                    // The filled icon appears only while playing and not paused. Both stopped and
                    // paused states show the outline icon.
                    val runIcon = if (AppUtils.isPlaying() && !AppUtils.isPaused()) "bi bi-play-fill:on-primary" else "bi bi-play:on-primary"
                    if (!(mode.value as Boolean)) {
                        composer.Z(633722329)
                        var runClick = composer.O()
                        if (runClick === empty) {
                            // The run action is built once with runState and previewState. Later
                            // passes reuse it even if those arguments change.
                            runClick = RunAction(runState, previewState)
                            composer.j0(runClick)
                        }
                        val onRun = runClick as () -> Unit
                        var runLongClick = composer.O()
                        if (runLongClick === empty) {
                            runLongClick = SimpleAction(23)
                            composer.j0(runLongClick)
                        }
                        AppComponents.iconButton(
                            runIcon, onRun, runLongClick as () -> Unit, null,
                            0, 0, 0, 0, 0, 0, null, composer, 432, 2040
                        )
                        composer.p(false)
                    } else {
                        composer.Z(634425781)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
