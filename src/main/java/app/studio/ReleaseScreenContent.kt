/*
 * Draws one of three parts of the release screen, picked by the variant field: 0 builds the
 * toolbar row, 1 builds the column of sections with the manage-screen list, and any other value
 * hands a list content to ReleaseLists.releaseColumn. Every part first asks composer.R with the
 * change flags and calls composer.U instead when R returns false. Toolbar buttons each pair a
 * SimpleAction(23) with a ReleaseAction built from one state and a distinct code. The title and
 * several sections depend on whether AppState.currentScreen() is "Studio.Manage".
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.studio

import androidx.compose.foundation.layout.LayoutWeightElement

import app.lists.LazyLists
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.SimpleAction
import app.ui2.StateContent
import app.ui2.StringResources
import ui.applin.core.visibilityContainer

/**
 * Values of variant other than 0 and 1 all go to the list-column branch. Of the states, only
 * actionState (through k() after a cast to e1.h1_2) and titleState (through value) are read here;
 * the others are only forwarded to ReleaseAction, StateContent and ReleaseListContent.
 */
class ReleaseScreenContent(
    val variant: Int,
    val actionState: e1.b1_2,
    val selectedState: e1.c1_2<*>,
    val titleState: e1.c1_2<*>,
    val stepState: e1.c1_2<*>
) : ob.q_2<Any?, Any?, Any?, Any?> {

    /**
     * Fixes variant at 2, so instances made this way always take the else branch of invoke.
     */
    constructor(actionState: e1.b1_2, selectedState: e1.c1_2<*>, titleState: e1.c1_2<*>, stepState: e1.c1_2<*>) :
        this(2, actionState, selectedState, titleState, stepState)

    /**
     * In every variant the second argument is cast to the composer and the third to the Int change
     * flags; modifier and empty are shared by all three branches.
     */
    override fun invoke(o: Any?, o1: Any?, o3: Any?): Any? {
        val modifier = q1.p_2.a
        val empty = e1.n_2.a
        when (variant) {
            0 -> {
                val changed = o3 as Int
                val composer = o1 as e1.t_2
                // The same flag test as in ReleaseStepsContent: changed = 16 makes the second
                // argument false, while 17 makes it true; a false result from R sends this branch
                // to composer.U().
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Toolbar row: leading button, title, optional selection buttons and trailing buttons
                    val colorSchemeLocal = a1.o0_2.a
                    // The row's colour is the p field of the a1.n0_2 object read with composer.j,
                    // the same lookup that later gives the title text its f field.
                    val rowModifier = androidx.compose.foundation.a_2.a(
                        modifier, (composer.j(colorSchemeLocal) as a1.n0_2).p, x1.h0_2.a
                    ).then(androidx.compose.foundation.layout.d_2.c)
                    val rowAlignment = q1.d_2.p
                    val rowPolicy = d0.x0_2.a(d0.i_2.a, rowAlignment, composer, 48)
                    val rowKey = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = q1.a_2.c(composer, rowModifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = o2.i_2.d
                    e1.b_2.x(composer, rowLocals, setLocals)
                    val setCompositeKey = o2.i_2.f
                    if (composer.S || composer.O() != rowKey) {
                        x.p0_2.c(rowKey, composer, rowKey, setCompositeKey)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, rowMaterialized, setModifier)

                    // Every toolbar button is built alike: a 60f size through d_2.j, clipped by
                    // r0.f_2.k to buttonShape, passed with a SimpleAction(23) to a_2.e, then given
                    // a1.l_2.m(62, 0f) and a ReleaseAction for a1.l_2.b. Only the state, the
                    // ReleaseAction code and the content differ: 25 leading, 26 step, 27
                    // selection, 28 first trailing and 24 second trailing.
                    val buttonSize = 60f
                    val buttonShape = k0.e_2.a
                    val leadingClip = r0.f_2.k(androidx.compose.foundation.layout.d_2.j(modifier, buttonSize), buttonShape)
                    var leadingClick = composer.O()
                    // A new SimpleAction is built only when O returns the e1.n_2.a object, and it
                    // is then passed to j0; otherwise the object O returned is used. The same
                    // pattern repeats for every click and action value in this branch.
                    if (leadingClick === empty) {
                        leadingClick = SimpleAction(23)
                        composer.j0(leadingClick)
                    }
                    val leadingModifier = androidx.compose.foundation.a_2.e(leadingClip, null, leadingClick as ob.a_2<*>, 15)
                    val noElevation = 0f
                    val leadingElevation = a1.l_2.m(62, noElevation)
                    var leadingAction = composer.O()
                    if (leadingAction === empty) {
                        // The leading button acts on selectedState with code 25; its content is
                        // ReleaseComposables.leadingButtonContent.
                        leadingAction = ReleaseAction(selectedState, 25)
                        composer.j0(leadingAction)
                    }
                    a1.l_2.b(
                        leadingAction as ob.a_2<*>, leadingModifier, false, buttonShape, null, leadingElevation,
                        ReleaseComposables.leadingButtonContent, composer, 100663302
                    )

                    val titleBase = androidx.compose.foundation.layout.d_2.b
                    if (!(1.0f > 0.0)) {
                        e0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the title box weight 1 with fill, so
                    // it takes whatever row width the 60f buttons leave, growing or shrinking as
                    // buttons appear.
                    val titleModifier = titleBase.then(LayoutWeightElement(1.0f, true))
                    val boxPolicy = d0.l_2.d(q1.d_2.i, false)
                    val boxKey = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = q1.a_2.c(composer, titleModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, boxPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, boxLocals, setLocals)
                    if (composer.S || composer.O() != boxKey) {
                        x.p0_2.c(boxKey, composer, boxKey, setCompositeKey)
                    }
                    e1.b_2.x(composer, boxMaterialized, setModifier)
                    // In the manage screen the custom title wins, then the app title, then the default name
                    var title: String
                    // Example: on "Studio.Manage" with titleState "" and AppState.appTitleState
                    // "Notes", the title is "Notes"; with both empty it is the "@webapp" or
                    // "@app_name" string, depending on isWebApp. On any other screen titleState is
                    // never read. A null or non-String value in either state makes the cast throw.
                    if (AppState.currentScreen() == "Studio.Manage") {
                        title = titleState.value as String
                        if (title.length == 0) {
                            title = AppState.appTitleState.value as String
                            if (title.length == 0) {
                                if (AppState.isWebApp()) {
                                    title = StringResources.get("@webapp")
                                } else {
                                    title = StringResources.get("@app_name")
                                }
                            }
                        }
                    } else if (AppState.isWebApp()) {
                        title = StringResources.get("@webapp")
                    } else {
                        title = StringResources.get("@app_name")
                    }
                    AppComponents.text(
                        title, (composer.j(colorSchemeLocal) as a1.n0_2).f, 20, "normal", 0, null, 0, 0,
                        composer, 3456, 240
                    )
                    // Pairs with the title box's d0; the row gets its own p(true) at the end of
                    // this branch.
                    composer.p(true)

                    // The step and selection buttons appear only when actionState.k() is not -1;
                    // with -1 an empty group under a different key is emitted instead, and the
                    // trailing buttons follow directly after the title.
                    if ((actionState as e1.h1_2).k() != -1) {
                        composer.Z(573734873)
                        val stepClip = r0.f_2.k(androidx.compose.foundation.layout.d_2.j(modifier, buttonSize), buttonShape)
                        var stepClick = composer.O()
                        if (stepClick === empty) {
                            stepClick = SimpleAction(23)
                            composer.j0(stepClick)
                        }
                        val stepModifier = androidx.compose.foundation.a_2.e(stepClip, null, stepClick as ob.a_2<*>, 15)
                        val stepElevation = a1.l_2.m(62, noElevation)
                        var stepAction = composer.O()
                        if (stepAction === empty) {
                            stepAction = ReleaseAction(stepState, 26)
                            composer.j0(stepAction)
                        }
                        a1.l_2.b(
                            stepAction as ob.a_2<*>, stepModifier, false, buttonShape, null, stepElevation,
                            m1.d_2.d(-819268499, true, StateContent(stepState, 17), composer), composer, 100663302
                        )
                        val selectionClip = r0.f_2.k(androidx.compose.foundation.layout.d_2.j(modifier, buttonSize), buttonShape)
                        var selectionClick = composer.O()
                        if (selectionClick === empty) {
                            selectionClick = SimpleAction(23)
                            composer.j0(selectionClick)
                        }
                        val selectionModifier = androidx.compose.foundation.a_2.e(selectionClip, null, selectionClick as ob.a_2<*>, 15)
                        val selectionElevation = a1.l_2.m(62, noElevation)
                        var selectionAction = composer.O()
                        if (selectionAction === empty) {
                            selectionAction = ReleaseAction(selectedState, 27)
                            composer.j0(selectionAction)
                        }
                        a1.l_2.b(
                            selectionAction as ob.a_2<*>, selectionModifier, false, buttonShape, null, selectionElevation,
                            ReleaseComposables.selectionButtonContent, composer, 100663302
                        )
                        composer.p(false)
                    } else {
                        composer.Z(576175813)
                        composer.p(false)
                    }

                    // The two trailing buttons are drawn whatever actionState holds; both act on
                    // selectedState, with codes 28 and 24.
                    val firstClip = r0.f_2.k(androidx.compose.foundation.layout.d_2.j(modifier, buttonSize), buttonShape)
                    var firstClick = composer.O()
                    if (firstClick === empty) {
                        firstClick = SimpleAction(23)
                        composer.j0(firstClick)
                    }
                    val firstModifier = androidx.compose.foundation.a_2.e(firstClip, null, firstClick as ob.a_2<*>, 15)
                    val firstElevation = a1.l_2.m(62, noElevation)
                    var firstAction = composer.O()
                    if (firstAction === empty) {
                        firstAction = ReleaseAction(selectedState, 28)
                        composer.j0(firstAction)
                    }
                    a1.l_2.b(
                        firstAction as ob.a_2<*>, firstModifier, false, buttonShape, null, firstElevation,
                        ReleaseComposables.firstTrailingButtonContent, composer, 100663302
                    )
                    val secondClip = r0.f_2.k(androidx.compose.foundation.layout.d_2.j(modifier, buttonSize), buttonShape)
                    var secondClick = composer.O()
                    if (secondClick === empty) {
                        secondClick = SimpleAction(23)
                        composer.j0(secondClick)
                    }
                    val secondModifier = androidx.compose.foundation.a_2.e(secondClip, null, secondClick as ob.a_2<*>, 15)
                    val secondElevation = a1.l_2.m(62, noElevation)
                    var secondAction = composer.O()
                    if (secondAction === empty) {
                        secondAction = ReleaseAction(selectedState, 24)
                        composer.j0(secondAction)
                    }
                    a1.l_2.b(
                        secondAction as ob.a_2<*>, secondModifier, false, buttonShape, null, secondElevation,
                        ReleaseComposables.secondTrailingButtonContent, composer, 100663302
                    )
                    // Pairs with the d0 call for the row at the top of this branch.
                    composer.p(true)
                } else {
                    composer.U()
                }
            }
            1 -> {
                val changed = o3 as Int
                val composer = o1 as e1.t_2
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The manage-screen check is made three times in this column, each time with
                    // its own pair of Z keys, so the leading spacer, the manager section and the
                    // list each appear only on "Studio.Manage".
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = q1.a_2.c(composer, modifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, columnLocals, o2.i_2.d)
                    val setCompositeKey = o2.i_2.f
                    if (composer.S || composer.O() != columnKey) {
                        x.p0_2.c(columnKey, composer, columnKey, setCompositeKey)
                    }
                    e1.b_2.x(composer, columnMaterialized, o2.i_2.c)
                    if (AppState.currentScreen() == "Studio.Manage") {
                        composer.Z(431714387)
                        AppComponents.spacer(50, 6, composer, 0)
                        composer.p(false)
                    } else {
                        composer.Z(431804721)
                        composer.p(false)
                    }
                    // Items are placed in this fixed order: first section, spacer, second section,
                    // the manager section on the manage screen, another spacer, then the list;
                    // each section goes through visibilityContainer with 0 and "gone".
                    visibilityContainer(0, "gone", ReleaseComposables.firstSectionContent, composer, 432, 1)
                    AppComponents.spacer(0, 0, composer, 1)
                    visibilityContainer(0, "gone", ReleaseComposables.secondSectionContent, composer, 432, 1)
                    if (AppState.currentScreen() == "Studio.Manage") {
                        composer.Z(432520573)
                        visibilityContainer(0, "gone", ReleaseComposables.managerSectionContent, composer, 432, 1)
                        composer.p(false)
                    } else {
                        composer.Z(432755057)
                        composer.p(false)
                    }
                    AppComponents.spacer(0, 0, composer, 1)
                    if (AppState.currentScreen() == "Studio.Manage") {
                        composer.Z(432986224)
                        val listModifier = androidx.compose.foundation.layout.d_2.a
                        val listSpacing = 16f
                        // 16f is used for all four sides of d0.t0_2 and for the spacing passed to
                        // d0.i_2.g.
                        val listPadding = d0.t0_2(listSpacing, listSpacing, listSpacing, listSpacing)
                        val listArrangement = d0.i_2.g(listSpacing)
                        // The list content follows the same O and j0 pattern and uses the
                        // four-argument ReleaseListContent constructor, whereas the else branch
                        // uses a five-argument one with a leading 0.
                        var listContent = composer.O()
                        if (listContent === empty) {
                            listContent = ReleaseListContent(actionState, selectedState, titleState, stepState)
                            composer.j0(listContent)
                        }
                        LazyLists.column(
                            listModifier, null, listPadding, listArrangement, null, null, false, null,
                            listContent as ob.l_2<*, *>, composer, 805331334, 490
                        )
                        composer.p(false)
                    } else {
                        composer.Z(436339153)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.U()
                }
            }
            else -> {
                val changed = o3 as Int
                val composer = o1 as e1.t_2
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The new content is passed to j0 before being assigned to listContent, so the
                    // object given to releaseColumn is the one handed to j0.
                    var listContent = composer.O()
                    if (listContent === empty) {
                        val content = ReleaseListContent(0, actionState, selectedState, titleState, stepState)
                        composer.j0(content)
                        listContent = content
                    }
                    ReleaseLists.releaseColumn(listContent as ob.l_2<*, *>, composer, 6)
                } else {
                    composer.U()
                }
            }
        }
        // Every variant returns bb.z_2.a, whether R let it draw or not.
        return bb.z_2.a
    }
}
