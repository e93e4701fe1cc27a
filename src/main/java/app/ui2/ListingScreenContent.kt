/*
 * Renders one of two composable layouts chosen by kind, which is set by the constructor used. Kind
 * 0 builds a padded column holding a rounded surface box for the caller's content and a row of two
 * equal-width coloured buttons. Kind 1 builds a scrollable editor with a header, name and logo
 * inputs, a view selector and a save button. Both branches emit layout nodes in the same order:
 * start node, create or reuse, set measure policy, composition locals, key hash and modifier, emit
 * children, end node. Click handlers are kept in remembered slots so they survive recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier as FillElement
import java.io.Serializable
import kotlin.jvm.internal.Ref
import ui.applin.core.labeledIcon

/**
 * Composable content body; [kind] selects between the action sheet (0) and the listing editor (1).
 */
class ListingScreenContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Ten fields shared by both kinds. Invoke casts each to the type its kind stored, so a field's
     * name says little about its content in the other kind.
     */
    @JvmField val kind: Int
    @JvmField val content: Any
    @JvmField val title: Any
    @JvmField val subtitle: Any
    /**
     * Typed Serializable because it holds either a Ref.ObjectRef (kind 1) or a String (kind 0),
     * both of which implement it.
     */
    @JvmField val label: Serializable
    @JvmField val tag: Any
    @JvmField val tagValue: Any
    @JvmField val secondaryTag: Any
    @JvmField val onPrimaryClick: Any
    @JvmField val onSecondaryClick: Any

    /**
     * Kind 1 mapping: content is the ref whose element is the save button text, and title and
     * subtitle are the name and logo states. Label and tag are the logo ref and logo style state,
     * tagValue and secondaryTag are the view options and labels, and the two click fields are the
     * selected view and save states.
     */
    constructor(
        content: Ref.ObjectRef<*>,
        title: e1.c1_2<*>,
        subtitle: e1.c1_2<*>,
        label: Ref.ObjectRef<*>,
        tag: e1.c1_2<*>,
        tagValue: e1.c1_2<*>,
        secondaryTag: e1.c1_2<*>,
        onPrimaryClick: e1.c1_2<*>,
        onSecondaryClick: e1.c1_2<*>,
    ) {
        kind = 1
        this.content = content
        this.title = title
        this.subtitle = subtitle
        this.label = label
        this.tag = tag
        this.tagValue = tagValue
        this.secondaryTag = secondaryTag
        this.onPrimaryClick = onPrimaryClick
        this.onSecondaryClick = onSecondaryClick
    }

    /**
     * Kind 0 mapping: title and subtitle carry the primary and secondary button colour names.
     * Label and tag are the primary button's text and tag, and tagValue and secondaryTag are the
     * secondary button's text and tag.
     */
    constructor(
        content: m1.c_2,
        title: String,
        onPrimaryClick: () -> Unit,
        subtitle: String,
        onSecondaryClick: () -> Unit,
        label: String,
        tag: String,
        tagValue: String,
        secondaryTag: String,
    ) {
        kind = 0
        this.content = content
        this.title = title
        this.onPrimaryClick = onPrimaryClick
        this.subtitle = subtitle
        this.onSecondaryClick = onSecondaryClick
        this.label = label
        this.tag = tag
        this.tagValue = tagValue
        this.secondaryTag = secondaryTag
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Sentinel compared with rememberedValue to detect a slot that has never been filled.
        val empty = androidx.compose.runtime.Composer.Empty
        when (kind) {
            0 -> {
                val boxContent = content as m1.c_2
                val primaryColor = title as String
                val primaryClick = onPrimaryClick as () -> Unit
                val secondaryColor = subtitle as String
                val secondaryClick = onSecondaryClick as () -> Unit
                val primaryLabel = label as String
                val primaryTag = tag as String
                val secondaryLabel = tagValue as String
                val secondaryTagText = secondaryTag as String
                val flags = changed as Int
                // Example: flags = 16 makes isChanged false, so the body can be skipped; flags =
                // 0, 1 or 17 make it true.
                val isChanged = (flags and 0x11) != 16
                val composerImpl = composer as e1.t_2
                if (composerImpl.shouldExecute(isChanged, flags and 1)) {
                    // Column fills the width with 16dp padding and stacks its children 12dp apart,
                    // starting at the left.
                    val fillWidth: FillElement = androidx.compose.ui.Modifier.fillMaxWidth()
                    val padding = 16f
                    val columnModifier = fillWidth.padding(androidx.compose.ui.unit.Dp(padding))
                    val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f)), androidx.compose.ui.Alignment.Start, composerImpl, 6)
                    val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = helpers.ComposeNodes.materialize(composerImpl, columnModifier)
                    val nodeFactory = helpers.ComposeNodes.constructor()
                    // Every node must be started, created or reused, configured and later closed
                    // with endNode in this order, or the slot table goes out of step.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = helpers.ComposeNodes.setMeasurePolicy()
                    helpers.ComposeNodes.set(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = helpers.ComposeNodes.setCompositionLocals()
                    helpers.ComposeNodes.set(composerImpl, columnLocals, setLocals)
                    val setHash = helpers.ComposeNodes.setCompositeKeyHash()
                    // The key hash is written on first insertion or when the stored one differs,
                    // avoiding a redundant write on stable recompositions.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        helpers.ComposeNodes.setKeyHash(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = helpers.ComposeNodes.setModifier()
                    helpers.ComposeNodes.set(composerImpl, columnMaterialized, setModifier)

                    // Rounded box that hosts the caller's content
                    val boxModifier = helpers.MaterialCalls.padding(
                        (
                            fillWidth.wrapContentHeight()).background(
                            composerImpl.consume(helpers.ComposeNodes.colorScheme()).surface,
                            androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(padding)),
                        ),
                        padding, 0.0f, padding, 0.0f, 10,
                    )
                    // Box aligns content top-start. Its modifier adds a surface background with
                    // 16dp rounded corners and 16dp horizontal padding.
                    val boxPolicy = helpers.ComposeNodes.boxPolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val boxMaterialized = helpers.ComposeNodes.materialize(composerImpl, boxModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    helpers.ComposeNodes.set(composerImpl, boxPolicy, setMeasurePolicy)
                    helpers.ComposeNodes.set(composerImpl, boxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        helpers.ComposeNodes.setKeyHash(boxHash, composerImpl, boxHash, setHash)
                    }
                    helpers.ComposeNodes.set(composerImpl, boxMaterialized, setModifier)
                    // Caller's content is drawn inside the box scope; endNode then closes the box,
                    // so the following row becomes a sibling inside the column.
                    boxContent.invoke(helpers.ComposeNodes.boxScope(), composerImpl, 6)
                    composerImpl.endNode()

                    // Row with the two action buttons
                    val rowModifier = fillWidth.padding(androidx.compose.ui.unit.Dp(padding), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(padding), androidx.compose.ui.unit.Dp(0.0f))
                    // Row centres the buttons horizontally and vertically.
                    val rowPolicy = helpers.ComposeNodes.rowPolicy(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically, composerImpl, 6)
                    val rowHash = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = helpers.ComposeNodes.materialize(composerImpl, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    helpers.ComposeNodes.set(composerImpl, rowPolicy, setMeasurePolicy)
                    helpers.ComposeNodes.set(composerImpl, rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                        helpers.ComposeNodes.setKeyHash(rowHash, composerImpl, rowHash, setHash)
                    }
                    helpers.ComposeNodes.set(composerImpl, rowMaterialized, setModifier)
                    val modifier = androidx.compose.ui.Modifier
                    // Both buttons get weight 1, so they split the width left after the 8dp spacer
                    // equally, each 50dp tall.
                    val weighted = helpers.ComposeNodes.weight(modifier, 1.0f)
                    val buttonHeight = 50f
                    val primaryModifier = weighted.height(androidx.compose.ui.unit.Dp(buttonHeight))
                    // Button colours come from resolving the stored colour name through
                    // Utils.color.
                    val primaryColors = helpers.MaterialCalls.buttonColors(Utils.color(primaryColor, 0L, composerImpl, 2), 0L, composerImpl, 14)
                    // Handler is rebuilt only when the click lambda differs from the last
                    // composition or the slot is still empty; otherwise the remembered wrapper is
                    // reused.
                    val primaryChanged = composerImpl.changed(primaryClick)
                    var primaryHandler: Any? = composerImpl.rememberedValue()
                    if (primaryChanged || primaryHandler === empty) {
                        primaryHandler = a1.p3_2(primaryClick, 21)
                        composerImpl.updateRememberedValue(primaryHandler)
                    }
                    // ButtonContent receives the label, tag and colour with index 0 for the
                    // primary button and 1 for the secondary one.
                    helpers.MaterialCalls.button(
                        primaryHandler as () -> Unit, primaryModifier, false, null, primaryColors, null, null,
                        helpers.ComposeNodes.lambda(-866829797, true, ButtonContent(primaryLabel, primaryTag, primaryColor, 0), composerImpl),
                        composerImpl, 805306368, 492,
                    )
                    // Fixed 8dp gap between the two buttons.
                    helpers.ComposeNodes.spacer(composerImpl, modifier.width(androidx.compose.ui.unit.Dp(8f)))
                    val secondaryModifier = helpers.ComposeNodes.weight(modifier, 1.0f).height(androidx.compose.ui.unit.Dp(buttonHeight))
                    val secondaryColors = helpers.MaterialCalls.buttonColors(Utils.color(secondaryColor, 0L, composerImpl, 2), 0L, composerImpl, 14)
                    val secondaryChanged = composerImpl.changed(secondaryClick)
                    var secondaryHandler: Any? = composerImpl.rememberedValue()
                    if (secondaryChanged || secondaryHandler === empty) {
                        secondaryHandler = a1.p3_2(secondaryClick, 22)
                        composerImpl.updateRememberedValue(secondaryHandler)
                    }
                    helpers.MaterialCalls.button(
                        secondaryHandler as () -> Unit, secondaryModifier, false, null, secondaryColors, null, null,
                        helpers.ComposeNodes.lambda(-439140398, true, ButtonContent(secondaryLabel, secondaryTagText, secondaryColor, 1), composerImpl),
                        composerImpl, 805306368, 492,
                    )
                    // First endNode closes the row, the second closes the outer column; swapping
                    // or dropping one breaks the node tree.
                    composerImpl.endNode()
                    composerImpl.endNode()
                } else {
                    // Nothing changed, so the whole group is skipped and the previous output is
                    // kept.
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Casts undo the kind 1 constructor mapping; a mismatched constructor would throw
                // here.
                val titleRef = content as Ref.ObjectRef<*>
                val nameState = title as e1.c1_2<*>
                val logoState = subtitle as e1.c1_2<*>
                val logoRef = label as Ref.ObjectRef<*>
                val logoStyleState = tag as e1.c1_2<*>
                val viewOptions: e1.r2 = tagValue as e1.c1_2<*>
                val viewLabels: e1.r2 = secondaryTag as e1.c1_2<*>
                val selectedView = onPrimaryClick as e1.c1_2<*>
                val saveState = onSecondaryClick as e1.c1_2<*>
                val flags = changed as Int
                val isChanged = (flags and 0x11) != 16
                val skipBit = flags and 1
                val composerImpl = composer as e1.t_2
                if (composerImpl.shouldExecute(isChanged, skipBit)) {
                    // Scroll state is remembered by the helper, so the scroll position survives
                    // recomposition.
                    val scrollState = helpers.ComposeNodes.scrollState(composerImpl)
                    val modifier = androidx.compose.ui.Modifier
                    val columnModifier = modifier.verticalScroll(scrollState, true)
                    val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
                    val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = helpers.ComposeNodes.materialize(composerImpl, columnModifier)
                    val nodeFactory = helpers.ComposeNodes.constructor()
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    helpers.ComposeNodes.set(composerImpl, columnPolicy, helpers.ComposeNodes.setMeasurePolicy())
                    helpers.ComposeNodes.set(composerImpl, columnLocals, helpers.ComposeNodes.setCompositionLocals())
                    val setHash = helpers.ComposeNodes.setCompositeKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        helpers.ComposeNodes.setKeyHash(columnHash, composerImpl, columnHash, setHash)
                    }
                    helpers.ComposeNodes.set(composerImpl, columnMaterialized, helpers.ComposeNodes.setModifier())
                    // Header renders HeaderContent with mode 2 and the same text ref used for the
                    // save button.
                    labeledIcon(0, "gone", helpers.ComposeNodes.lambda(-2005120661, true, HeaderContent(2, titleRef), composerImpl), composerImpl, 432, 1)
                    Widgets.VerticalSpace(15, 6, composerImpl, 0)
                    // Each label is inset 32dp on both sides to line up with the inputs below.
                    val nameLabel = Utils.translate("@listing_type_name")
                    val sidePadding = 32f
                    Widgets.Label(
                        nameLabel, 0L, 0, null, 0,
                        modifier.padding(androidx.compose.ui.unit.Dp(sidePadding), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(sidePadding), androidx.compose.ui.unit.Dp(0.0f)),
                        0, 0, composerImpl, 196608, 222,
                    )
                    // Name input edits nameState directly.
                    labeledIcon(0, "gone", helpers.ComposeNodes.lambda(503796820, true, app.studio.NameInput(nameState, 1), composerImpl), composerImpl, 432, 1)
                    Widgets.VerticalSpace(0, 0, composerImpl, 1)
                    Widgets.Label(
                        Utils.translate("@listing_type_logo"), 0L, 0, null, 0,
                        modifier.padding(androidx.compose.ui.unit.Dp(sidePadding), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(sidePadding), androidx.compose.ui.unit.Dp(0.0f)),
                        0, 0, composerImpl, 196608, 222,
                    )
                    // Logo input gets the logo state, the logo ref and the style state together.
                    labeledIcon(
                        0, "gone",
                        helpers.ComposeNodes.lambda(-533319757, true, app.studio.LogoInput(logoState, logoRef, logoStyleState, 1), composerImpl),
                        composerImpl, 432, 1,
                    )
                    Widgets.VerticalSpace(0, 0, composerImpl, 1)
                    Widgets.Label(
                        Utils.translate("@listing_view"), 0L, 0, null, 0,
                        modifier.padding(androidx.compose.ui.unit.Dp(sidePadding), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(sidePadding), androidx.compose.ui.unit.Dp(0.0f)),
                        0, 0, composerImpl, 196608, 222,
                    )
                    // State values are read during composition, so a change to options, labels or
                    // the selected view triggers recomposition of this body.
                    val options = viewOptions.value as List<*>
                    val labels = viewLabels.value as List<*>
                    val selected = selectedView.value as String
                    val selectorModifier = modifier.padding(androidx.compose.ui.unit.Dp(sidePadding), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(sidePadding), androidx.compose.ui.unit.Dp(0.0f))
                    // Setter is stored once per slot with no change check, so it keeps the
                    // selectedView state passed on first composition.
                    var onViewSelected: Any? = composerImpl.rememberedValue()
                    if (onViewSelected === empty) {
                        onViewSelected = app.studio.ValueSetter(selectedView, 0)
                        composerImpl.updateRememberedValue(onViewSelected)
                    }
                    Widgets.Selector(options, labels, selected, onViewSelected as Function1<*, *>, selectorModifier, 0, composerImpl, 27648, 32)
                    Widgets.VerticalSpace(0, 0, composerImpl, 1)
                    Widgets.VerticalSpace(0, 0, composerImpl, 1)
                    // Button text is re-read from the ref each composition rather than remembered.
                    val buttonText = titleRef.element as String
                    // Like the view setter, the save handler is created once and keeps the
                    // saveState from first composition.
                    var onSave: Any? = composerImpl.rememberedValue()
                    if (onSave === empty) {
                        onSave = app.studio.SaveClick(saveState, 3)
                        composerImpl.updateRememberedValue(onSave)
                    }
                    // Save button with 32 in both size arguments, wired to the remembered handler.
                    Widgets.ActionButton(0L, buttonText, 32, 32, 0L, 0, 0, onSave as () -> Unit, composerImpl, 12586368, 113)
                    Widgets.VerticalSpace(0, 0, composerImpl, 1)
                    // Closes the scrollable column opened at the start of this branch.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Returns Unit for both kinds.
        return Unit
    }
}
