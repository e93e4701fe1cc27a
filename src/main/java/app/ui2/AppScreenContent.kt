/*
 * Draws one of five Compose screens picked by mode. It shares three state holders: selectionState,
 * read as a counter through e1.h1_2.k(), plus inputState and gotoState. invoke ignores its first
 * argument, takes the composer and change flags from the second and third, and returns Unit. Mode
 * 0 shows a coloured card and icons, mode 1 an email form, mode 2 a project picker and mode 3 a
 * grid of listing types. Any other mode shows a release screen whose label and row colours follow
 * the counter and a licence check. Handlers are built only when composer.O() yields the empty
 * marker, then stored through composer.j0.
 */
package app.ui2

import androidx.compose.ui.Modifier as FillElement
import ui.applin.core.labeledIcon
import app.ui2.AppComponents.dropdown
import app.ui2.AppComponents.resolveKey
import app.ui2.AppComponents.spacer
import app.ui2.AppComponents.textField
import app.ui2.AppUtils.formatPrice
import app.ui2.AppUtils.themeColor

/**
 * The three-argument invoke is the only entry point. What each holder must contain shifts with
 * mode: inputState holds a String in modes 1 and 2 but a Boolean on the release screen.
 */
class AppScreenContent : ob.q_2<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Values 0 to 3 have their own layouts, and every other value,
     * negative ones included, falls through to the release screen.
     */
    @JvmField
    val mode: Int
    /**
     * Cast to e1.h1_2 wherever its k() is read (mode 0, mode 3 and the release screen), so a
     * holder of another type throws ClassCastException there. Modes 1 and 2 only pass it on to
     * actions.
     */
    @JvmField
    val selectionState: e1.b1_2
    /**
     * Its value is cast to String in modes 1 and 2 and to Boolean on the release screen, so the
     * holder's content must match the mode it is paired with.
     */
    @JvmField
    val inputState: e1.c1_2<Any?>
    /**
     * Never read in this class. It is only handed to the validation, navigation and release
     * actions and to the icon content in mode 0.
     */
    @JvmField
    val gotoState: e1.c1_2<Any?>

    /**
     * Fixes mode to 2. This constructor has the same parameter types as the mode-1 constructor,
     * and the overloads differ only in where the e1.b1_2 argument sits (second here, last there).
     */
    constructor(inputState: e1.c1_2<Any?>, selectionState: e1.b1_2, gotoState: e1.c1_2<Any?>) {
        mode = 2
        this.inputState = inputState
        this.selectionState = selectionState
        this.gotoState = gotoState
    }

    /**
     * The only constructor that takes mode directly, and so the only way to reach mode 0, mode 3
     * and the release screen.
     */
    constructor(selectionState: e1.b1_2, inputState: e1.c1_2<Any?>, gotoState: e1.c1_2<Any?>, mode: Int) {
        this.mode = mode
        this.selectionState = selectionState
        this.inputState = inputState
        this.gotoState = gotoState
    }

    /**
     * Fixes mode to 1, with the e1.b1_2 argument placed last.
     */
    constructor(inputState: e1.c1_2<Any?>, gotoState: e1.c1_2<Any?>, selectionState: e1.b1_2) {
        mode = 1
        this.inputState = inputState
        this.gotoState = gotoState
        this.selectionState = selectionState
    }

    /**
     * p1 is never read. p2 must be an e1.t_2 and p3 an Int, or the casts at the top of each branch
     * throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Marker that values read from composer.O() are compared against. A handler or grid
        // content is constructed only when the read-back value equals it.
        val empty = e1.n_2.a
        when (mode) {
            0 -> {
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                // When composer.R returns false, the branch draws nothing and composer.U() runs
                // instead. Every mode opens with this same guard.
                if (composer.R(changed and 1, changed and 0x11 != 16)) {
                    // Column node
                    val measurePolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    // keyHash feeds the call to x.p0_2.c below, which runs only when composer.S is
                    // set or composer.O() differs from keyHash.
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val modifier = q1.a_2.c(composer, q1.p_2.a)
                    val nodeFactory = o2.i_2.b
                    // composer.d0 is matched by the composer.p(true) that ends this branch, and
                    // the spacer, card and icons are emitted between the two calls.
                    composer.d0()
                    // Exactly one of composer.k(nodeFactory) or composer.m0() follows d0, chosen
                    // by composer.S.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    // The measure policy, local map and modifier are each applied through
                    // e1.b_2.x, paired with their own o2.i_2 key.
                    e1.b_2.x(composer, measurePolicy, o2.i_2.e)
                    e1.b_2.x(composer, localMap, o2.i_2.d)
                    val setHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    spacer(0, 0, composer, 1)
                    val counter = selectionState as e1.h1_2
                    // The card appears only for counter values below 2, and its colour separates 0
                    // from the rest. Example: k() = 0 gives the "warning" colour, k() = 1 or any
                    // negative value gives "secondary", and k() = 2 gives no card.
                    if (counter.k() < 2) {
                        // Every conditional block in this method opens with composer.Z and a
                        // distinct key and closes with composer.p(false). This holds in both arms
                        // of each if, so opens and closes stay balanced.
                        composer.Z(641123815)
                        val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.a
                        val shape = k0.e_2.a(12)
                        val cardColor: Long
                        if (counter.k() == 0) {
                            composer.Z(1821802974)
                            cardColor = themeColor("warning", 0L, composer, 2)
                        } else {
                            composer.Z(1821803830)
                            cardColor = themeColor("secondary", 0L, composer, 2)
                        }
                        composer.p(false)
                        // The card body is IntStateContent over selectionState with index 0,
                        // wrapped by m1.d_2.d. The shape and colour chosen above are passed
                        // alongside it.
                        a1.l_2.c(
                            fillModifier,
                            shape,
                            a1.l_2.l(cardColor, composer, 24576),
                            a1.l_2.m(62, 0),
                            m1.d_2.d(-113229314, true, IntStateContent(selectionState, 0), composer),
                            composer,
                            196614,
                            16
                        )
                        spacer(0, 0, composer, 1)
                        composer.p(false)
                    } else {
                        composer.Z(642154007)
                        composer.p(false)
                    }
                    // The icon built on inputState shows only when the counter is exactly 0, and
                    // the one on gotoState below only when it is exactly 1, so at most one
                    // appears. For 2 or more, or below 0, neither does.
                    if (counter.k() == 0) {
                        composer.Z(642194245)
                        labeledIcon(
                            0,
                            "gone",
                            m1.d_2.d(-644991450, true, StateContent(inputState, 4), composer),
                            composer,
                            432,
                            1
                        )
                        spacer(0, 0, composer, 1)
                        composer.p(false)
                    } else {
                        composer.Z(642642071)
                        composer.p(false)
                    }
                    if (counter.k() == 1) {
                        composer.Z(642681658)
                        labeledIcon(
                            0,
                            "gone",
                            m1.d_2.d(116889861, true, StateContent(gotoState, 5), composer),
                            composer,
                            432,
                            1
                        )
                        spacer(0, 0, composer, 1)
                        composer.p(false)
                    } else {
                        composer.Z(643109303)
                        composer.p(false)
                    }
                    // Ends the node opened at composer.d0 above.
                    composer.p(true)
                } else composer.U()
            }

            // Email step: a text field over inputState and a next button. No column node is built
            // in this mode, so it has neither composer.d0 nor a closing composer.p(true).
            1 -> {
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                if (composer.R(changed and 1, changed and 0x11 != 16)) {
                    // inputState must hold a String here. The change handler a1.y8_2 below is
                    // built over the same holder.
                    val email = inputState.value as String
                    val keyboardOptions = l0.o0_2(6, 123)
                    val placeholder = resolveText("@email")
                    // A new handler is built only when the value read from composer.O() equals
                    // empty, and is then stored with composer.j0. Any other value read back is
                    // used as the handler directly.
                    var onChange = composer.O()
                    if (onChange == empty) {
                        onChange = a1.y8_2(inputState, 26)
                        composer.j0(onChange)
                    }
                    textField(
                        email,
                        onChange as ob.l_2<String, Unit>,
                        true,
                        false,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        placeholder,
                        keyboardOptions,
                        null,
                        q1.p_2.a,
                        composer,
                        432,
                        102236160,
                        163832
                    )
                    spacer(0, 0, composer, 1)
                    spacer(0, 0, composer, 1)
                    val nextLabel = resolveText("@next")
                    var onNext = composer.O()
                    if (onNext == empty) {
                        // Unlike every other button in this class, this action receives all three
                        // holders.
                        onNext = EmailValidationAction(inputState, gotoState, selectionState)
                        composer.j0(onNext)
                    }
                    button(
                        0L,
                        nextLabel,
                        0,
                        0,
                        0L,
                        0,
                        0,
                        onNext as ob.a_2<Unit>,
                        composer,
                        12586368,
                        113
                    )
                } else composer.U()
            }

            // Project picker: a dropdown of saved projects, a create button built as
            // IntStateAction(selectionState, 1), and a next button built as
            // NavigateAction(gotoState, 3).
            2 -> {
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                if (composer.R(changed and 1, changed and 0x11 != 16)) {
                    val padding = 32f
                    val baseModifier = q1.p_2.a
                    // Horizontal padding of 32 on both sides and none vertically. Only the column
                    // gets it; the dropdown uses the plain baseModifier.
                    val paddedModifier = androidx.compose.foundation.layout.c_2.l(
                        baseModifier, padding, 0.0f, padding, 0.0f, 10
                    )
                    // Column node
                    val measurePolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val modifier = q1.a_2.c(composer, paddedModifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, measurePolicy, o2.i_2.e)
                    e1.b_2.x(composer, localMap, o2.i_2.d)
                    val setHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    // Saved projects, shown as "name (id)" and selected by id
                    val projectsKey = resolveKey("projects")
                    // Decodes the stored value for the projects key as a list of
                    // StudioProjectItem. If the list is empty, labels and ids below are empty too.
                    val projects = json.a(
                        projectsKey,
                        pc.c_2(app.studio.StudioProjectItem.serializer(), 0)
                    ) as List<app.studio.StudioProjectItem>
                    // labels and ids come from the same indices, so position i in both refers to
                    // the same project. For a project named Demo with id p1, the label is "Demo
                    // (p1)" and the id is "p1".
                    val labels = projects.indices.map { index ->
                        projects[index].ui.name.text + " (" + projects[index].id + ")"
                    }
                    val ids = projects.indices.map { index -> projects[index].id }
                    // The current selection comes from inputState as a String, and onSelect is a
                    // ValueSetter over that same holder.
                    val selected = inputState.value as String
                    var onSelect = composer.O()
                    if (onSelect == empty) {
                        onSelect = app.studio.ValueSetter(inputState, 6)
                        composer.j0(onSelect)
                    }
                    dropdown(
                        labels,
                        ids,
                        selected,
                        onSelect as ob.l_2<String, Unit>,
                        baseModifier,
                        0,
                        composer,
                        27648,
                        32
                    )
                    spacer(0, 0, composer, 1)
                    val createLabel = resolveText("@create_a_new_project")
                    val colorSchemeLocal = a1.o0_2.a
                    // Both colours come from the value composer.j returns for a1.o0_2.a. It is
                    // read twice and cast to a1.n0_2 each time, taking field p for the container
                    // and field a for the content.
                    val containerColor = (composer.j(colorSchemeLocal) as a1.n0_2).p
                    val contentColor = (composer.j(colorSchemeLocal) as a1.n0_2).a
                    var onCreate = composer.O()
                    if (onCreate == empty) {
                        onCreate = app.studio.IntStateAction(selectionState, 1)
                        composer.j0(onCreate)
                    }
                    button(
                        containerColor,
                        createLabel,
                        0,
                        0,
                        contentColor,
                        0,
                        0,
                        onCreate as ob.a_2<Unit>,
                        composer,
                        12586368,
                        96
                    )
                    spacer(0, 0, composer, 1)
                    val nextLabel = resolveText("@next")
                    var onNext = composer.O()
                    if (onNext == empty) {
                        onNext = app.studio.NavigateAction(gotoState, 3)
                        composer.j0(onNext)
                    }
                    button(
                        0L,
                        nextLabel,
                        0,
                        0,
                        0L,
                        0,
                        0,
                        onNext as ob.a_2<Unit>,
                        composer,
                        12586368,
                        113
                    )
                    spacer(0, 0, composer, 1)
                    composer.p(true)
                } else composer.U()
            }

            // Listing-type screen: two header rows, a grid of six fixed cards, then either an add
            // button or an empty placeholder, depending on the counter.
            3 -> {
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                if (composer.R(changed and 1, changed and 0x11 != 16)) {
                    val heightModifier = androidx.compose.foundation.layout.c_2.h(q1.p_2.a, 0)
                    // Column node
                    val measurePolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val modifier = q1.a_2.c(composer, heightModifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, measurePolicy, o2.i_2.e)
                    e1.b_2.x(composer, localMap, o2.i_2.d)
                    val setHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    labeledIcon(0, "gone", xe.headerContent, composer, 432, 1)
                    labeledIcon(0, "gone", xe.subheaderContent, composer, 432, 1)
                    spacer(15, 6, composer, 0)
                    // A fresh list is created on every pass. The first card carries the "@new" key
                    // and the rest use plain labels.
                    val listingTypes = arrayListOf(
                        app.studio.ProjectCard("bi bi-plus-lg", "@new"),
                        app.studio.ProjectCard("bi bi-list", "Item"),
                        app.studio.ProjectCard("bi bi-journal", "Term"),
                        app.studio.ProjectCard("bi bi-sticky", "Note"),
                        app.studio.ProjectCard("bi bi-view-list", "Post"),
                        app.studio.ProjectCard("bi bi-info-circle", "Info")
                    )
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.a
                    val gap = 16f
                    val contentPadding = d0.t0_2(gap, gap, gap, gap)
                    val arrangement = d0.i_2.g(gap)
                    // Grid content a1.s3_2 is built again when composer.h(listingTypes) is true or
                    // the read-back value equals empty, and is then stored with composer.j0. It
                    // receives listingTypes along with selectionState and inputState.
                    val listChanged = composer.h(listingTypes)
                    var gridContent = composer.O()
                    if (listChanged || gridContent == empty) {
                        gridContent = a1.s3_2(listingTypes, selectionState, inputState, 19)
                        composer.j0(gridContent)
                    }
                    td.h_2.c(
                        fillModifier,
                        null,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        false,
                        null,
                        gridContent as ob.l_2<*, *>,
                        composer,
                        24966,
                        490
                    )
                    val counter = selectionState as e1.h1_2
                    // A counter above 0 adds a button built as NavigateAction(gotoState, 14), and
                    // exactly 0 shows the placeholder below, backed by
                    // IntStateAction(selectionState, 2). A negative counter shows neither.
                    if (counter.k() > 0) {
                        composer.Z(995042331)
                        val addLabel = resolveText("@add_listing_type")
                        var onAdd = composer.O()
                        if (onAdd == empty) {
                            onAdd = app.studio.NavigateAction(gotoState, 14)
                            composer.j0(onAdd)
                        }
                        button(
                            0L,
                            addLabel,
                            32,
                            32,
                            0L,
                            0,
                            0,
                            onAdd as ob.a_2<Unit>,
                            composer,
                            12586368,
                            113
                        )
                        spacer(0, 0, composer, 1)
                        composer.p(false)
                    } else {
                        composer.Z(995205701)
                        composer.p(false)
                    }
                    if (counter.k() == 0) {
                        composer.Z(995247954)
                        var onEmpty = composer.O()
                        if (onEmpty == empty) {
                            onEmpty = app.studio.IntStateAction(selectionState, 2)
                            composer.j0(onEmpty)
                        }
                        xe.emptyPlaceholder(
                            0,
                            onEmpty as ob.a_2<Unit>,
                            composer,
                            48,
                            1
                        )
                        composer.p(false)
                    } else {
                        composer.Z(995358469)
                        composer.p(false)
                    }
                    composer.p(true)
                } else composer.U()
            }

            else -> {
                // Release screen, taken for any mode outside 0 to 3: two release cards in a grid,
                // six feature rows whose colours follow the counter, optional freemium and options
                // controls, and a release button.
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                if (composer.R(changed and 1, changed and 0x11 != 16)) {
                    val releaseOptions = listOf(
                        app.studio.ReleaseCard(
                            resolveText("@applin_app"),
                            resolveText("@cloud_base"),
                            "bi bi-cloud:primary"
                        ),
                        app.studio.ReleaseCard(
                            resolveText("@android_app"),
                            resolveText("@installable"),
                            "bi bi-android:primary"
                        )
                    )
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.a
                    val gap = 16f
                    val contentPadding = d0.t0_2(gap, gap, gap, gap)
                    val arrangement = d0.i_2.g(gap)
                    val listChanged = composer.h(releaseOptions)
                    var gridContent = composer.O()
                    if (listChanged || gridContent == empty) {
                        // CardGridContent receives index 6, the counter holder and the two release
                        // cards. It is rebuilt under the same condition as the grid in mode 3.
                        gridContent = CardGridContent(6, selectionState, releaseOptions)
                        composer.j0(gridContent)
                    }
                    td.h_2.c(
                        fillModifier,
                        null,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        false,
                        null,
                        gridContent as ob.l_2<*, *>,
                        composer,
                        24966,
                        490
                    )
                    val counter = selectionState as e1.h1_2

                    // Unlicensed, non-freemium releases show the price on the button
                    var btnLabel: String
                    // With a counter of 0 the label is always "@release". Otherwise it stays
                    // "@release" when licensed or when inputState holds true, and becomes "@pay "
                    // plus a formatted price in all other cases. Example: counter 1, unlicensed,
                    // inputState false gives "@pay " followed by formatPrice(scaleForTier(Release,
                    // 300f)).
                    if (counter.k() != 0) {
                        // Because of short-circuiting, inputState is cast to Boolean at this point
                        // only when the app is not licensed.
                        if (AppState.isLicensed() || inputState.value as Boolean) {
                            btnLabel = "@release"
                        } else {
                            btnLabel = "@pay ".plus(
                                formatPrice(
                                    xe.scaleForTier(
                                        app.studio.ProductKind.Release,
                                        300f
                                    )
                                )
                            )
                        }
                    } else {
                        btnLabel = "@release"
                    }

                    // resolveText receives the whole label, including the appended price text in
                    // the pay case.
                    val releaseLabel = resolveText(btnLabel)
                    val padding = 32f
                    val paddedModifier = androidx.compose.foundation.layout.c_2.l(
                        q1.p_2.a, padding, 0.0f, padding, 0.0f, 10
                    )
                    // Column node
                    val measurePolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val modifier = q1.a_2.c(composer, paddedModifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, measurePolicy, o2.i_2.e)
                    e1.b_2.x(composer, localMap, o2.i_2.d)
                    val setHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    spacer(0, 0, composer, 1)

                    // Rows one, two and four always take field a of the a1.l_2.p(composer) value.
                    // The third, fifth and sixth switch between fields a and b according to the
                    // counter.
                    xe.featureRow(a1.l_2.p(composer).a, 0L, resolveText("@applin_app"), composer, 0)
                    xe.featureRow(
                        a1.l_2.p(composer).a,
                        0L,
                        resolveText("@generate_applin_app_app"),
                        composer,
                        0
                    )

                    var iconColor: Long
                    // The third row uses field a only when the counter is exactly 1, and field b
                    // for 0, for 2 and above, and for negatives.
                    if (counter.k() == 1) {
                        composer.Z(800657675)
                        iconColor = a1.l_2.p(composer).a
                    } else {
                        composer.Z(800658925)
                        iconColor = a1.l_2.p(composer).b
                    }

                    composer.p(false)
                    xe.featureRow(iconColor, 0L, resolveText("@generate_android_apk_apks"), composer, 0)
                    xe.featureRow(
                        a1.l_2.p(composer).a,
                        0L,
                        resolveText("@support_in_market_release"),
                        composer,
                        0
                    )
                    // Rows five and six use field a for a counter of 1 or 2 and field b otherwise,
                    // and k() is read again for each of them. Example: k() = 2 gives field b for
                    // row three and field a for rows five and six, while k() = 3 gives field b for
                    // all three.
                    val tier = counter.k()
                    var iconColor2: Long
                    if (1 <= tier && tier < 3) {
                        composer.Z(800667371)
                        iconColor2 = a1.l_2.p(composer).a
                    } else {
                        composer.Z(800668621)
                        iconColor2 = a1.l_2.p(composer).b
                    }

                    composer.p(false)
                    xe.featureRow(
                        iconColor2,
                        0L,
                        resolveText("@supports_online_applin_sdk_faster_and_lighter"),
                        composer,
                        0
                    )
                    val tier2 = counter.k()
                    var iconColor3: Long
                    if (1 <= tier2 && tier2 < 3) {
                        composer.Z(800673803)
                        iconColor3 = a1.l_2.p(composer).a
                    } else {
                        composer.Z(800675053)
                        iconColor3 = a1.l_2.p(composer).b
                    }

                    composer.p(false)
                    xe.featureRow(iconColor3, 0L, resolveText("@optimize_resources"), composer, 0)

                    // Extra controls for a counter of 1 and above: a freemium switch, shown only
                    // when unlicensed, and an options button built as ReleaseAction(gotoState, 0).
                    if (counter.k() >= 1) {
                        composer.Z(-948753751)
                        spacer(0, 0, composer, 1)

                        if (!AppState.isLicensed()) {
                            composer.Z(-948675383)
                            // The switch shows the same inputState Boolean that chooses between
                            // the release and pay labels above.
                            val freemium = inputState.value as Boolean
                            var onToggle = composer.O()
                            if (onToggle == empty) {
                                onToggle = app.studio.ValueSetter(inputState, 15)
                                composer.j0(onToggle)
                            }
                            xe.switchRow(
                                "@freemium",
                                freemium,
                                null,
                                onToggle as ob.l_2<Boolean, Unit>,
                                composer,
                                3078,
                                4
                            )
                            composer.p(false)
                        } else {
                            composer.Z(-948255426)
                            composer.p(false)
                        }

                        val optionsLabel = resolveText("@applin_sdk_options")
                        val containerColor = a1.l_2.p(composer).p
                        val contentColor = a1.l_2.p(composer).a
                        var onOptions = composer.O()
                        if (onOptions == empty) {
                            onOptions = app.studio.ReleaseAction(gotoState, 0)
                            composer.j0(onOptions)
                        }
                        button(
                            containerColor,
                            optionsLabel,
                            0,
                            0,
                            contentColor,
                            0,
                            0,
                            onOptions as ob.a_2<Unit>,
                            composer,
                            12586368,
                            96
                        )
                        composer.p(false)
                    } else {
                        composer.Z(-947688002)
                        composer.p(false)
                    }
                    spacer(0, 0, composer, 1)
                    // This button is always present in this mode. It uses ReleaseAction index 1,
                    // against index 0 for the options button, and the label chosen at the top of
                    // the branch.
                    var onRelease = composer.O()
                    if (onRelease == empty) {
                        onRelease = app.studio.ReleaseAction(gotoState, 1)
                        composer.j0(onRelease)
                    }
                    button(
                        0L,
                        releaseLabel,
                        0,
                        0,
                        0L,
                        0,
                        0,
                        onRelease as ob.a_2<Unit>,
                        composer,
                        12586368,
                        113
                    )
                    spacer(0, 0, composer, 1)
                    composer.p(true)
                } else composer.U()
            }
        }
        // Every mode ends here with Unit, whether or not the composer guard let it draw.
        return Unit
    }
}
