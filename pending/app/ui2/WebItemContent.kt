/*
 * Renders one of two composable contents, chosen by which constructor built the object. Mode 0
 * draws a list row for the OptionItem at index in itemsState, and mode 1 draws an exposed dropdown
 * field with its menu. The two constructors store values of different types in the same Any fields
 * (onClick, selectedState, title), and invoke casts them back according to mode, so each field may
 * only be read in the branch that matches the constructor used. In mode 0, selectedState switches
 * the row between a normal view and a search view, and the action row's callback toggles that
 * state and clears the query through onSelect. Every lambda handed to a child is cached in the
 * composer's remembered slots and rebuilt only when an input it captures reports a change.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ui.applin.core.actionRow
import ui.applin.core.editActions
import ui.applin.core.pageRow

class WebItemContent : (Any, Composer, Int) -> Unit {
    /**
     * Row constructor (mode 0). Each invoke reads itemsState.value as a List<OptionItem> at index,
     * so index must stay within that list for as long as this object is composed.
     */
    constructor (
        index: Int,
        itemsState: MutableState<Any>,
        onClick: () -> Unit,
        query: String,
        onSelect: (String) -> Unit,
        selectedState: MutableState<Boolean>,
        title: String
    ) : super() {
        mode = 0
        this.index = index
        this.itemsState = itemsState
        this.onClick = onClick
        this.query = query
        this.onSelect = onSelect
        this.selectedState = selectedState
        this.title = title
    }

    /**
     * Dropdown constructor (mode 1). Here itemsState must hold a Boolean expanded flag, the
     * options list goes into selectedState, listState into onClick and the selection counter into
     * title, and index becomes the corner percentage of the field's shape.
     */
    constructor (
        index: Int,
        query: String,
        itemsState: MutableState<Any>,
        selectedState: List<OptionItem>,
        onSelect: (String) -> Unit,
        listState: List<OptionItem>, title: MutableIntState
    ) : super() {
        mode = 1
        this.index = index
        this.query = query
        this.itemsState = itemsState
        this.selectedState = selectedState
        this.onSelect = onSelect
        onClick = listState
        this.title = title
    }

    /**
     * 0 selects the row branch; the dropdown constructor sets 1, and any value other than 0 takes
     * the dropdown branch.
     */
    val mode: Int
    val index: Int
    val itemsState: MutableState<Any>
    val onClick: Any
    val query: String
    val onSelect: (String) -> Unit
    val selectedState: Any
    val title: Any
    /**
     * In mode 0 scope is ignored; in mode 1 it must be an ExposedDropdownMenuBoxScope, because the
     * anchor modifier and the menu are built from it.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when(mode) {
            0 -> {
                val onClick = onClick as () -> Unit
                val selectedState = selectedState as MutableState<Boolean>
                var title = title as String
                // The body runs only when the composer reports that parameters may have changed or
                // that recomposition is forced; otherwise skipToGroupEnd keeps the previous output
                // unchanged.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    val background = StringResources.parseColor(
                        (itemsState.value as List<OptionItem>)[index].backgroundColor,
                        0L, composer, 0b0000000000000010
                    )
                    // Row node filling the item, tinted with the item's background color
                    val rowModifier = Modifier.background(background, RectangleShape).fillMaxSize()
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    // Emits the row layout node. A new ComposeUiNode is created only while
                    // inserting; otherwise the existing node is reused, and its measure policy,
                    // composition locals and modifier are applied to it again.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    // The composite key hash is kept in a remembered slot and pushed to the node
                    // only on first insertion or when it differs from the stored value, so an
                    // unchanged hash causes no node update.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    // hasIcon is the item's connected flag and hasTitle is true when its action
                    // string is non-empty; together they choose the leading content below.
                    val hasIcon = (itemsState.value as List<OptionItem>)[index].connected
                    val hasTitle = (itemsState.value as List<OptionItem>)[index].action.isNotEmpty()
                    // While selected, the leading slot becomes a pageRow whose callback closes the
                    // search view.
                    if (selectedState.value) {
                        composer.startReplaceGroup(-522912969)
                        val items = itemsState.value as List<Any?>
                        // No input is compared here, so the close lambda is built on the first
                        // composition and reused afterwards.
                        var onClose = composer.rememberedValue()
                        if (onClose === Composer.Empty) {
                            onClose = { selectedState.value = false }
                            composer.updateRememberedValue(onClose)
                        }
                        pageRow(index, items, onClose as () -> Unit, composer, 0b0000000110000000)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-522771423)
                        // Leading content by case: connected with an action gives editActions with
                        // code 6; not connected with an action gives code 7; neither gives a
                        // pageRow that forwards onClick; connected without an action gives a 20 dp
                        // spacer.
                        if (hasIcon && hasTitle) {
                            composer.startReplaceGroup(-522747212)
                            val items = itemsState.value as List<Any?>
                            // The action object is rebuilt whenever index changes, so the cached
                            // callback always carries the current row's index.
                            val indexChanged = composer.changed(index)
                            var onAction = composer.rememberedValue()
                            if (indexChanged || onAction === Composer.Empty) {
                                onAction = OptionAction(index, itemsState, 6)
                                composer.updateRememberedValue(onAction)
                            }
                            editActions(index, items, onAction as () -> Unit, composer, 0b0000000000000000)
                            composer.endReplaceGroup()
                        } else if (!hasIcon && hasTitle) {
                            composer.startReplaceGroup(-522265100)
                            val items = itemsState.value as List<Any?>
                            val indexChanged = composer.changed(index)
                            var onAction = composer.rememberedValue()
                            if (indexChanged || onAction === Composer.Empty) {
                                onAction = OptionAction(index, itemsState, 7)
                                composer.updateRememberedValue(onAction)
                            }
                            editActions(index, items, onAction as () -> Unit, composer, 0b0000000000000000)
                            composer.endReplaceGroup()
                        } else if (!hasIcon && !hasTitle) {
                            composer.startReplaceGroup(-521791203)
                            val items = itemsState.value as List<Any?>
                            // The cached wrapper is replaced whenever the caller passes a
                            // different onClick instance.
                            val onClickChanged = composer.changed(onClick)
                            var onPageClick = composer.rememberedValue()
                            if (onClickChanged || onPageClick === Composer.Empty) {
                                onPageClick = { onClick() }
                                composer.updateRememberedValue(onPageClick)
                            }
                            pageRow(index, items, onPageClick as () -> Unit, composer, 0b0000000000000000)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-521631398)
                            Spacer(composer, Modifier.width(20.dp))
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    val onSelect = onSelect
                    // Second part of the row: a search field while selected, otherwise the title
                    // box.
                    if (selectedState.value) {
                        composer.startReplaceGroup(-521457922)
                        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                        val clear = Color.Transparent
                        val hint = (itemsState.value as List<OptionItem>)[index].searchHint
                        // The placeholder is the item's searchHint, or the text resolved for
                        // "@search" when the hint is empty. This local shadows the query property,
                        // which is why the field's value is passed as this.query.
                        val query = if (hint.isEmpty()) StringResources.resolveText(
                            "@search"
                        ) else hint
                        // Each edit in the field is forwarded to onSelect; the wrapper is rebuilt
                        // only when onSelect changes.
                        val onSelectChanged = composer.changed(onSelect)
                        var onQueryChange = composer.rememberedValue()
                        if (onSelectChanged || onQueryChange === Composer.Empty) {
                            onQueryChange = { text: String -> onSelect(text) }
                            composer.updateRememberedValue(onQueryChange)
                        }
                        AppComponents.searchField(
                            this.query, onQueryChange as (String) -> Unit, false, false, 0, false, 0, 0,
                            clear, clear, 0L, 0L, 0L, clear, 0L, query, keyboardOptions, null, Modifier,
                            composer, 905969664, 102239232, 154876
                        )
                        composer.endReplaceGroup()
                    } else {
                        // The box gets weight 1 with fill set, so it takes the row width left over
                        // by the leading slot and the action row.
                        composer.startReplaceGroup(-520751215)
                        // Weighted box holding the item title
                        val boxModifier = Modifier.fillMaxHeight().then(LayoutWeightElement(1.0f, true))
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = composer.materializeModifier(boxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            composer.updateRememberedValue(boxKeyHash)
                            composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                        // A non-empty constructor title wins. Otherwise the item's own title is
                        // used, and that one may also be empty.
                        if (title.isEmpty()) {
                            val itemTitle = (itemsState.value as List<OptionItem>)[index].title
                            title = if (itemTitle.isEmpty()) "" else itemTitle
                        }
                        // Text color, font size and font weight all come from the same OptionItem
                        // as the title fallback.
                        AppComponents.titleText(
                            title,
                            StringResources.parseColor(
                                (itemsState.value as List<OptionItem>)[index].textColor,
                                0L, composer, 0b0000000000000010
                            ),
                            (itemsState.value as List<OptionItem>)[index].fontSize,
                            (itemsState.value as List<OptionItem>)[index].fontWeight,
                            0b0000000000000000, null, index, 0b0000, composer, 0b0000, 0b10110000
                        )
                        // Closes only the box node. The row node stays open until after actionRow,
                        // so the action row is the row's last child.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // Toggling the selection also calls onSelect with an empty string, so the
                    // query is cleared both when the search view opens and when it closes. The
                    // lambda is rebuilt when onSelect changes.
                    val onSelectChanged = composer.changed(onSelect)
                    var onActions = composer.rememberedValue()
                    if (onSelectChanged || onActions === Composer.Empty) {
                        onActions = {
                            selectedState.value = !selectedState.value
                            onSelect("")
                        }
                        composer.updateRememberedValue(onActions)
                    }
                    actionRow(index, itemsState.value as List<Any?>, onActions as () -> Unit, composer, 0b0000000000000000)
                    // Closes the row node opened by startReusableNode above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Casts back the values that the dropdown constructor stored in repurposed fields.
                val options = selectedState as List<Any?>
                val listState = onClick as List<Any?>
                val selection = title as MutableIntState
                val menuScope = scope as ExposedDropdownMenuBoxScope
                // When the caller left the scope's bits at zero, the composer is asked whether
                // menuScope differs from the last composition, and 4 is ORed in if it does, 2 if
                // not; bit 8 selects changedInstance instead of changed. Example: changed 0 with
                // an unchanged scope gives dirty 2.
                val dirty = if (changed and 6 == 0) {
                    changed or (if (if (changed and 8 == 0) composer.changed(menuScope) else composer.changedInstance(menuScope)) 4 else 2)
                } else {
                    changed
                }
                // The same skip rule as in mode 0, applied to the recomputed dirty bits.
                if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
                    // RoundedCornerShape with an Int treats it as a percentage of the shape's
                    // size, so an index of 50 makes fully rounded ends.
                    val shape = RoundedCornerShape(index)
                    // menuAnchor ties the field to the dropdown so the menu is positioned against
                    // it; the field spans the full width.
                    val fieldModifier = with(menuScope) { Modifier.menuAnchor() }.fillMaxWidth()
                    // A no-op change handler is created once, so text typed into the field is
                    // dropped by this callback, and query stays the caller's value.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = { _: String -> }
                        composer.updateRememberedValue(onValueChange)
                    }
                    val expandedState = itemsState
                    // The trailing icon reads expandedState when it composes, so its arrow follows
                    // the current expanded flag.
                    val trailingIcon: @Composable () -> Unit = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value as Boolean)
                    }
                    a1.v4_2.a(
                        query, onValueChange as (String) -> Unit, fieldModifier, false, true, null, null,
                        trailingIcon, null, null, null, false, 0, 0, shape, null, composer,
                        805330992, 0, 6290920
                    )
                    // expanded is read once here for the menu, while onDismiss, created only once,
                    // writes false back into the same state.
                    val expanded = expandedState.value as Boolean
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = { expandedState.value = false }
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The menu content is a remembered composable lambda around an OptionMenuItems
                    // instance that receives options, onSelect, listState, selection and
                    // expandedState; the fixed key keeps one lambda instance across
                    // recompositions.
                    menuScope.ExposedDropdownMenu(
                        expanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f,
                        rememberComposableLambda(
                            -1689005380, true,
                            OptionMenuItems(options, onSelect, listState, selection, expandedState), composer
                        ),
                        composer, 48, 6 or (dirty shl 3 and 0x70)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
