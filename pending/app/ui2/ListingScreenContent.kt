package app.ui2

import androidx.compose.foundation.layout.FillElement
import java.io.Serializable
import kotlin.jvm.internal.Ref
import ui.applin.core.ComposeKt

/**
 * Composable content body; [kind] selects between the action sheet (0) and the listing editor (1).
 */
class ListingScreenContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Only the constructors set kind: 1 for the editor form, 0 for the action sheet, and invoke
     * casts every field back by that value.
     */
    @JvmField val kind: Int
    @JvmField val content: Any
    @JvmField val title: Any
    @JvmField val subtitle: Any
    @JvmField val label: Serializable
    @JvmField val tag: Any
    @JvmField val tagValue: Any
    @JvmField val secondaryTag: Any
    @JvmField val onPrimaryClick: Any
    @JvmField val onSecondaryClick: Any

    /**
     * Editor form, kind 1: the fields hold the editor's refs and states instead of the names they
     * carry.
     */
    constructor(
        content: Ref.ObjectRef<*>,
        title: e1.c1_2,
        subtitle: e1.c1_2,
        label: Ref.ObjectRef<*>,
        tag: e1.c1_2,
        tagValue: e1.c1_2,
        secondaryTag: e1.c1_2,
        onPrimaryClick: e1.c1_2,
        onSecondaryClick: e1.c1_2,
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
     * Action-sheet form, kind 0: title and subtitle hold the two button colors, and label, tag,
     * tagValue and secondaryTag hold the button texts.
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
        // Sentinel compared against slot reads, so a handler is built only when its slot was never
        // written.
        val empty = e1.n_2.a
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
                // isChanged is false only when bit 0 is clear and bit 4 is set: flags 16 or 18
                // give false, 17 gives true.
                val isChanged = (flags and 0x11) != 16
                val composerImpl = composer as e1.t_2
                // When R refuses, U is called instead and nothing below is emitted for this pass.
                if (composerImpl.R(flags and 1, isChanged)) {
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    // One value drives the column padding, the box corner radius and the box and
                    // row side padding, so changing it moves all of them together.
                    val padding = 16f
                    val columnModifier = androidx.compose.foundation.layout.c_2.h(fillWidth, padding)
                    val columnPolicy = d0.s_2.a(d0.i_2.g(12f), q1.d_2.r, composerImpl, 6)
                    val columnHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val columnMaterialized = q1.a_2.c(composerImpl, columnModifier)
                    val nodeFactory = o2.i_2.b
                    // Opens the column node. S decides between making a new node from nodeFactory
                    // and calling m0, and every d0 here needs a matching p(true) later.
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = o2.i_2.d
                    e1.b_2.x(composerImpl, columnLocals, setLocals)
                    val setHash = o2.i_2.f
                    // The hash setter runs only on a new node or when the stored value differs
                    // from columnHash.
                    if (composerImpl.S || composerImpl.O() != columnHash) {
                        x.p0_2.c(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composerImpl, columnMaterialized, setModifier)

                    // Rounded box that hosts the caller's content
                    val boxModifier = androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.d_2.o(fillWidth),
                            (composerImpl.j(a1.o0_2.a) as a1.n0_2).p,
                            k0.e_2.a(padding),
                        ),
                        padding, 0.0f, padding, 0.0f, 10,
                    )
                    // Same open and set sequence as the column, and it is closed by the p(true)
                    // right after the content call.
                    val boxPolicy = d0.l_2.d(q1.d_2.a, false)
                    val boxHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.l()
                    val boxMaterialized = q1.a_2.c(composerImpl, boxModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    e1.b_2.x(composerImpl, boxPolicy, setMeasurePolicy)
                    e1.b_2.x(composerImpl, boxLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != boxHash) {
                        x.p0_2.c(boxHash, composerImpl, boxHash, setHash)
                    }
                    e1.b_2.x(composerImpl, boxMaterialized, setModifier)
                    // The caller's content is drawn inside the box, so it gets the rounded
                    // background and side padding.
                    boxContent.invoke(androidx.compose.foundation.layout.a_2.a, composerImpl, 6)
                    composerImpl.p(true)

                    // Row with the two action buttons
                    val rowModifier = androidx.compose.foundation.layout.c_2.l(fillWidth, padding, 0.0f, padding, 0.0f, 10)
                    val rowPolicy = d0.x0_2.a(d0.i_2.f, q1.d_2.o, composerImpl, 6)
                    val rowHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = q1.a_2.c(composerImpl, rowModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    e1.b_2.x(composerImpl, rowPolicy, setMeasurePolicy)
                    e1.b_2.x(composerImpl, rowLocals, setLocals)
                    if (composerImpl.S || composerImpl.O() != rowHash) {
                        x.p0_2.c(rowHash, composerImpl, rowHash, setHash)
                    }
                    e1.b_2.x(composerImpl, rowMaterialized, setModifier)
                    val modifier = q1.p_2.a
                    // Both buttons use this same chain (a1_2.a with 1.0f, then height 50), so
                    // editing one alone makes them differ.
                    val weighted = d0.a1_2.a(modifier, 1.0f)
                    val buttonHeight = 50f
                    val primaryModifier = androidx.compose.foundation.layout.d_2.d(weighted, buttonHeight)
                    val primaryColors = a1.s_2.a(Utils.color(primaryColor, 0L, composerImpl, 2), 0L, composerImpl, 14)
                    // The handler stays cached in its slot and is rebuilt only when f reports
                    // primaryClick changed or the slot is still the sentinel.
                    val primaryChanged = composerImpl.f(primaryClick)
                    var primaryHandler: Any? = composerImpl.O()
                    if (primaryChanged || primaryHandler === empty) {
                        primaryHandler = a1.p3_2(primaryClick, 21)
                        composerImpl.j0(primaryHandler)
                    }
                    a1.l_2.a(
                        primaryHandler as () -> Unit, primaryModifier, false, null, primaryColors, null, null,
                        m1.d_2.d(-866829797, true, ButtonContent(primaryLabel, primaryTag, primaryColor, 0), composerImpl),
                        composerImpl, 805306368, 492,
                    )
                    // Gap between the two buttons.
                    d0.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.m(modifier, 8f))
                    val secondaryModifier = androidx.compose.foundation.layout.d_2.d(d0.a1_2.a(modifier, 1.0f), buttonHeight)
                    val secondaryColors = a1.s_2.a(Utils.color(secondaryColor, 0L, composerImpl, 2), 0L, composerImpl, 14)
                    // Same caching rule as the primary handler, but keyed on secondaryClick.
                    val secondaryChanged = composerImpl.f(secondaryClick)
                    var secondaryHandler: Any? = composerImpl.O()
                    if (secondaryChanged || secondaryHandler === empty) {
                        secondaryHandler = a1.p3_2(secondaryClick, 22)
                        composerImpl.j0(secondaryHandler)
                    }
                    a1.l_2.a(
                        secondaryHandler as () -> Unit, secondaryModifier, false, null, secondaryColors, null, null,
                        m1.d_2.d(-439140398, true, ButtonContent(secondaryLabel, secondaryTagText, secondaryColor, 1), composerImpl),
                        composerImpl, 805306368, 492,
                    )
                    // Closes the row; the next p(true) closes the column, so these two must stay
                    // in this order.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.U()
                }
            }
            else -> {
                // In this form content is the title ref and the other fields are editor states,
                // cast back in constructor order.
                val titleRef = content as Ref.ObjectRef<*>
                val nameState = title as e1.c1_2
                val logoState = subtitle as e1.c1_2
                val logoRef = label as Ref.ObjectRef<*>
                val logoStyleState = tag as e1.c1_2
                val viewOptions: e1.r2 = tagValue as e1.c1_2
                val viewLabels: e1.r2 = secondaryTag as e1.c1_2
                val selectedView = onPrimaryClick as e1.c1_2
                val saveState = onSecondaryClick as e1.c1_2
                val flags = changed as Int
                // Same rule as the other branch: false only when bit 0 is clear and bit 4 is set.
                val isChanged = (flags and 0x11) != 16
                val skipBit = flags and 1
                val composerImpl = composer as e1.t_2
                if (composerImpl.R(skipBit, isChanged)) {
                    // The column is built on this scroll state, so a form taller than the screen
                    // can scroll.
                    val scrollState = r0.f_2.t(composerImpl)
                    val modifier = q1.p_2.a
                    val columnModifier = r0.f_2.u(modifier, scrollState, true)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composerImpl, 0)
                    val columnHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val columnMaterialized = q1.a_2.c(composerImpl, columnModifier)
                    val nodeFactory = o2.i_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    e1.b_2.x(composerImpl, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composerImpl, columnLocals, o2.i_2.d)
                    val setHash = o2.i_2.f
                    if (composerImpl.S || composerImpl.O() != columnHash) {
                        x.p0_2.c(columnHash, composerImpl, columnHash, setHash)
                    }
                    e1.b_2.x(composerImpl, columnMaterialized, o2.i_2.c)
                    ComposeKt.e(0, "gone", m1.d_2.d(-2005120661, true, HeaderContent(2, titleRef), composerImpl), composerImpl, 432, 1)
                    Widgets.VerticalSpace(15, 6, composerImpl, 0)
                    val nameLabel = Utils.translate("@listing_type_name")
                    // The labels and the selector all use this inset on both sides.
                    val sidePadding = 32f
                    Widgets.Label(
                        nameLabel, 0L, 0, null, 0,
                        androidx.compose.foundation.layout.c_2.l(modifier, sidePadding, 0.0f, sidePadding, 0.0f, 10),
                        0, 0, composerImpl, 196608, 222,
                    )
                    ComposeKt.e(0, "gone", m1.d_2.d(503796820, true, app.studio.NameInput(nameState, 1), composerImpl), composerImpl, 432, 1)
                    Widgets.VerticalSpace(0, 0, composerImpl, 1)
                    Widgets.Label(
                        Utils.translate("@listing_type_logo"), 0L, 0, null, 0,
                        androidx.compose.foundation.layout.c_2.l(modifier, sidePadding, 0.0f, sidePadding, 0.0f, 10),
                        0, 0, composerImpl, 196608, 222,
                    )
                    ComposeKt.e(
                        0, "gone",
                        m1.d_2.d(-533319757, true, app.studio.LogoInput(logoState, logoRef, logoStyleState, 1), composerImpl),
                        composerImpl, 432, 1,
                    )
                    Widgets.VerticalSpace(0, 0, composerImpl, 1)
                    Widgets.Label(
                        Utils.translate("@listing_view"), 0L, 0, null, 0,
                        androidx.compose.foundation.layout.c_2.l(modifier, sidePadding, 0.0f, sidePadding, 0.0f, 10),
                        0, 0, composerImpl, 196608, 222,
                    )
                    // The value casts throw ClassCastException if the states hold anything other
                    // than a List, a List and a String.
                    val options = viewOptions.value as List<*>
                    val labels = viewLabels.value as List<*>
                    val selected = selectedView.value as String
                    val selectorModifier = androidx.compose.foundation.layout.c_2.l(modifier, sidePadding, 0.0f, sidePadding, 0.0f, 10)
                    // Built only while the slot is empty, so later passes reuse the setter made
                    // with the first selectedView.
                    var onViewSelected: Any? = composerImpl.O()
                    if (onViewSelected === empty) {
                        onViewSelected = app.studio.ValueSetter(selectedView, 0)
                        composerImpl.j0(onViewSelected)
                    }
                    Widgets.Selector(options, labels, selected, onViewSelected as Function1<*, *>, selectorModifier, 0, composerImpl, 27648, 32)
                    Widgets.VerticalSpace(0, 0, composerImpl, 1)
                    Widgets.VerticalSpace(0, 0, composerImpl, 1)
                    // The header and the save button both read the same titleRef, and its element
                    // must be a String.
                    val buttonText = titleRef.element as String
                    var onSave: Any? = composerImpl.O()
                    if (onSave === empty) {
                        onSave = app.studio.SaveClick(saveState, 3)
                        composerImpl.j0(onSave)
                    }
                    Widgets.ActionButton(0L, buttonText, 32, 32, 0L, 0, 0, onSave as () -> Unit, composerImpl, 12586368, 113)
                    Widgets.VerticalSpace(0, 0, composerImpl, 1)
                    // Matches the single d0 that opened the column.
                    composerImpl.p(true)
                } else {
                    composerImpl.U()
                }
            }
        }
        return Unit
    }
}
