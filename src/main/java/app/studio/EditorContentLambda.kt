/*
 * Draws studio screen bodies from one two-argument function object whose branch is picked by
 * caseIndex: case 0 prepares editor state and hands it to MainContentLambda, case 2 builds the
 * studio shell, case 5 draws a close icon, and cases 15 and 21 call CmsScreen and ShopScreen
 * directly. In case 2 one remembered string, sectionState, drives everything: when it is non-empty
 * a matching section overlay is drawn, and the same instance is passed to every menu action, every
 * section close action and the bottom panel content. Below the overlay an outer column holds a top
 * bar, then a box with the body for AppState.currentTab() and, on the design tab, a bottom action
 * bar; a separate bottom bar for unrestricted users follows that column. Most remembered objects
 * follow one pattern: a value is read from the composer and compared with the empty sentinel by
 * identity, and only on a match is a new object built and stored with j0, so a pass that reads
 * back a stored object skips the creation.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.studio

import androidx.compose.ui.Modifier as FillElement
import app.settings.SettingsScreens
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui.PanelContentLambda
import app.ui.StateEffectLambda

/** Composable bodies of the studio screens, selected by [caseIndex]. */
class EditorContentLambda(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor that discards its first argument, so EditorContentLambda(x, 2) behaves
     * exactly like EditorContentLambda(2) for any x.
     */
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Casts its two untyped arguments itself: in the composable cases rawComposer must be an
     * e1.o_2 that is also an e1.t_2 and rawChanged must be an Int, otherwise the cast throws
     * ClassCastException before anything is drawn. The result is Unit for every caseIndex,
     * including values with no branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        // defaultShape is read up front but used only as the shape argument of the top bar
        // background in case 2.
        val defaultShape = x1.h0_2.a
        // empty is the sentinel each remembered read is compared against with ===, so identity,
        // not equality, decides whether a value still has to be created.
        val empty = e1.n_2.a
        // layoutDirection starts as Ltr on every call and is switched to Rtl only inside case 0,
        // so no other case reads a flipped value.
        var layoutDirection = l3.m.Ltr
        val rtl = l3.m.Rtl
        when (caseIndex) {
            0 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                // The body runs only when R returns true, and its two arguments come from the low
                // two bits of changed. For changed = 2, (2 and 3) is 2, so R gets 0 and false; for
                // changed = 0 it gets 0 and true, and for changed = 1 it gets 1 and true. When R
                // returns false the branch only calls U.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // EditorSetup is called before any remembered value is read, so it runs on
                    // every pass that reaches the body, ahead of the state reads below.
                    StudioScreens.EditorSetup(0, composer)
                    // Only AppUtils.isRtl() decides the direction handed into p2.o1_2.n.a below; a
                    // false result keeps Ltr.
                    if (AppUtils.isRtl()) {
                        layoutDirection = rtl
                    }
                    // firstText starts from an empty string; e1.b_2.t builds it and j0 stores it
                    // only when the read returns the empty sentinel, so a pass that reads back a
                    // stored object skips the creation. The five reads after it repeat this shape
                    // in a fixed order.
                    var firstRemembered = composer.O()
                    if (firstRemembered === empty) {
                        firstRemembered = e1.b_2.t("")
                        composer.j0(firstRemembered)
                    }
                    val firstText = firstRemembered as e1.c1_2<String>
                    var secondRemembered = composer.O()
                    if (secondRemembered === empty) {
                        secondRemembered = e1.b_2.t("")
                        composer.j0(secondRemembered)
                    }
                    val secondText = secondRemembered as e1.c1_2<String>
                    var thirdRemembered = composer.O()
                    if (thirdRemembered === empty) {
                        thirdRemembered = e1.b_2.t("")
                        composer.j0(thirdRemembered)
                    }
                    val thirdText = thirdRemembered as e1.c1_2<String>
                    // The index starts from -1: when the read returns empty, a1.z1_2.e(-1,
                    // composer) supplies the object, and otherwise the stored one is cast to
                    // e1.b1_2.
                    val indexRemembered = composer.O()
                    val selectedIndex =
                        (if (indexRemembered === empty) a1.z1_2.e(-1, composer) else indexRemembered) as e1.b1_2
                    // visibleFlag is the only remembered Boolean and starts as TRUE, while the
                    // four text values all start empty.
                    var flagRemembered = composer.O()
                    if (flagRemembered === empty) {
                        flagRemembered = e1.b_2.t(java.lang.Boolean.TRUE)
                        composer.j0(flagRemembered)
                    }
                    val visibleFlag = flagRemembered as e1.c1_2<Boolean>
                    var fourthRemembered = composer.O()
                    if (fourthRemembered === empty) {
                        fourthRemembered = e1.b_2.t("")
                        composer.j0(fourthRemembered)
                    }
                    val fourthText = fourthRemembered as e1.c1_2<String>
                    // The content lambda receives the remembered values in the order second,
                    // first, index, flag, fourth, third rather than the order they were created;
                    // MainContentLambda takes them by position, so any change to its parameters
                    // must keep this list in step. The direction chosen above goes in through
                    // p2.o1_2.n.a alongside that content.
                    e1.b_2.a(
                        p2.o1_2.n.a(layoutDirection),
                        m1.d_2.d(
                            -1699798583, true,
                            MainContentLambda(secondText, firstText, selectedIndex, visibleFlag, fourthText, thirdText),
                            composer
                        ),
                        composer, 56
                    )
                } else {
                    // A pass that fails the R check calls only U, so none of the six values is
                    // read or created on it.
                    composer.U()
                }
            }
            2 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // sectionState starts as an empty string, so the first pass draws no overlay;
                    // a non-empty value selects one of the named sections below.
                    var sectionRemembered = composer.O()
                    if (sectionRemembered === empty) {
                        sectionRemembered = e1.b_2.t("")
                        composer.j0(sectionRemembered)
                    }
                    val sectionState = sectionRemembered as e1.c1_2<String>
                    // An empty value takes the else arm, which still makes a Z and p(false) pair,
                    // so both arms issue matching calls.
                    if (sectionState.value.length > 0) {
                        composer.Z(-1356389970)
                        // Each recognised value draws one screen and passes a close action built
                        // from sectionState plus its own index, stored once. Several values map to
                        // a different id for openSection: for example "design" opens "pages"
                        // titled by translating "@pages", "item" opens "listing.items" titled by
                        // AppState.itemsTitle(), and "sale" opens "sales". Unrecognised values go
                        // to o1.t_2.u together with sectionState.
                        when (sectionState.value) {
                            "support" -> {
                                composer.Z(-874971054)
                                val title = AppUtils.translate("@ticket_support")
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 21)
                                    composer.j0(onClose)
                                }
                                StudioScreens.openSection("support", title, onClose as Function0<Unit>, composer, 0)
                                composer.p(false)
                            }
                            "design" -> {
                                composer.Z(-875039449)
                                val title = AppUtils.translate("@pages")
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 19)
                                    composer.j0(onClose)
                                }
                                StudioScreens.openSection("pages", title, onClose as Function0<Unit>, composer, 0)
                                composer.p(false)
                            }
                            "locale" -> {
                                composer.Z(-875021326)
                                val title = AppUtils.translate("@strings_locales")
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 11)
                                    composer.j0(onClose)
                                }
                                StudioScreens.openSection("locale", title, onClose as Function0<Unit>, composer, 0)
                                composer.p(false)
                            }
                            "add" -> {
                                composer.Z(-874954477)
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 22)
                                    composer.j0(onClose)
                                }
                                // The "add", "key", "logo" and "setting" values show dedicated
                                // screens that take only the close action instead of going through
                                // openSection with a title.
                                StudioScreens.AddScreen(onClose as Function0<Unit>, composer, 6)
                                composer.p(false)
                            }
                            "key" -> {
                                composer.Z(-875023772)
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 10)
                                    composer.j0(onClose)
                                }
                                // This screen comes from SettingsScreens rather than
                                // StudioScreens, as does the one for "setting" further down.
                                SettingsScreens.PaymentKeysScreen(onClose as Function0<Unit>, composer, 6)
                                composer.p(false)
                            }
                            "run" -> {
                                composer.Z(-1354085554)
                                // The "run" value draws nothing: StateEffectLambda gets
                                // sectionState, null and 7, is stored once, and is handed to
                                // e1.b_2.e with Unit as the second argument, so the same stored
                                // lambda object is passed on each pass while "run" stays selected.
                                var effect = composer.O()
                                if (effect === empty) {
                                    effect = StateEffectLambda(sectionState, null, 7)
                                    composer.j0(effect)
                                }
                                e1.b_2.e(composer, Unit, effect as Function2<Any?, Any?, Any?>)
                                composer.p(false)
                            }
                            "item" -> {
                                composer.Z(-874991696)
                                val title = AppState.itemsTitle()
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 15)
                                    composer.j0(onClose)
                                }
                                StudioScreens.openSection("listing.items", title, onClose as Function0<Unit>, composer, 0)
                                composer.p(false)
                            }
                            "logo" -> {
                                composer.Z(-875030135)
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 9)
                                    composer.j0(onClose)
                                }
                                StudioScreens.LogoScreen("", "", false, onClose as Function0<Unit>, composer, 3126, 4)
                                composer.p(false)
                            }
                            "sale" -> {
                                composer.Z(-874977966)
                                val title = AppUtils.translate("@sales_management")
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 20)
                                    composer.j0(onClose)
                                }
                                StudioScreens.openSection("sales", title, onClose as Function0<Unit>, composer, 0)
                                composer.p(false)
                            }
                            "type" -> {
                                composer.Z(-874984937)
                                val title = AppUtils.translate("@listing_types")
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 16)
                                    composer.j0(onClose)
                                }
                                StudioScreens.openSection("listing.types", title, onClose as Function0<Unit>, composer, 0)
                                composer.p(false)
                            }
                            "theme" -> {
                                composer.Z(-1355636329)
                                // The theme builder is gated twice: here by AppState.isPremium(),
                                // and in the design menu by StudioScreens.isThemeBuilderHidden().
                                // Non-premium users get PremiumRequiredDialog with close index 13
                                // instead of the builder's index 12; the inner Z pair sits inside
                                // the outer one, so both p(false) calls are needed, the inner
                                // first and then the outer.
                                if (AppState.isPremium()) {
                                    composer.Z(-1355589581)
                                    val title = AppUtils.translate("@theme_builder")
                                    var onClose = composer.O()
                                    if (onClose === empty) {
                                        onClose = SectionActionLambda(sectionState, 12)
                                        composer.j0(onClose)
                                    }
                                    StudioScreens.openSection("theme", title, onClose as Function0<Unit>, composer, 0)
                                    composer.p(false)
                                } else {
                                    composer.Z(-1355324934)
                                    var onClose = composer.O()
                                    if (onClose === empty) {
                                        onClose = SectionActionLambda(sectionState, 13)
                                        composer.j0(onClose)
                                    }
                                    StudioComponents.PremiumRequiredDialog(
                                        true, onClose as Function0<Unit>, composer, 54, 0
                                    )
                                    composer.p(false)
                                }
                                composer.p(false)
                            }
                            "release" -> {
                                composer.Z(-874998572)
                                val title = AppUtils.translate("@project_releases")
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 14)
                                    composer.j0(onClose)
                                }
                                StudioScreens.openSection("release", title, onClose as Function0<Unit>, composer, 0)
                                composer.p(false)
                            }
                            "setting" -> {
                                composer.Z(-875033004)
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 6)
                                    composer.j0(onClose)
                                }
                                SettingsScreens.ProjectDetailsScreen(onClose as Function0<Unit>, composer, 6)
                                composer.p(false)
                            }
                            else -> o1.t_2.u(composer, -874951858, false, sectionState, "")
                        }
                        // Closes the pair opened for the non-empty case after whichever section
                        // branch ran.
                        composer.p(false)
                    } else {
                        composer.Z(-1353647555)
                        composer.p(false)
                    }
                    // The shell code below runs on every pass that passes the R check, regardless
                    // of sectionState.
                    val topArrangement = d0.i_2.c
                    val startAlignment = q1.d_2.r
                    // Every layout node in this case repeats one sequence: compute a policy and a
                    // materialized modifier, take composer.T.hashCode(), call d0, then
                    // k(nodeConstructor) when S is true or m0 otherwise, and finally pass policy,
                    // local map, hash and modifier through their o2.i_2 setters, in that order.
                    val columnPolicy = d0.s_2.a(topArrangement, startAlignment, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifierCompanion = q1.p_2.a
                    val materialized = q1.a_2.c(composer, modifierCompanion)
                    val nodeConstructor = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = o2.i_2.d
                    e1.b_2.x(composer, localMap, setLocalMap)
                    val setHash = o2.i_2.f
                    // The hash setter runs only when S is true or the value read back differs from
                    // hashCode; with S false and an unchanged value it is skipped, while the
                    // policy, local map and modifier are passed through e1.b_2.x on every pass.
                    if (composer.S || composer.O() != hashCode) {
                        x.p0_2.c(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, materialized, setModifier)
                    // The top bar gets 30f in the second padding position, full width, and a fixed
                    // 60f height applied after the background.
                    val topPadding = androidx.compose.foundation.layout.c_2.l(modifierCompanion, 0f, 30f, 0f, 0f, 13)
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val topBarModifier = q1.a_2.d(topPadding.then(fillWidth))
                    // Background and bar colors both read field p of the a1.n0_2 value obtained
                    // through colorScheme, so the two always use the same color.
                    val colorScheme = a1.o0_2.a
                    val topBarSized = androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.a_2.a(
                            topBarModifier,
                            (composer.j(colorScheme) as a1.n0_2).p, defaultShape
                        ), 60f
                    )
                    val topBarColors = a1.l_2.l((composer.j(colorScheme) as a1.n0_2).p, composer, 24576)
                    val zero = 0f
                    // StudioScreens.topBarContent supplies what is drawn inside the bar, and zero
                    // is passed through a1.l_2.m together with 62.
                    a1.l_2.c(
                        topBarSized, null, topBarColors, a1.l_2.m(62, zero), StudioScreens.topBarContent, composer,
                        196608, 18
                    )
                    // scrollState is created on every pass, but only the design tab attaches it,
                    // through r0.f_2.u with true.
                    val scrollState = r0.f_2.t(composer)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    // The box between the outer column and the tab body is aligned by q1.d_2.a and
                    // uses fillMaxSize.
                    val boxPolicy = d0.l_2.d(q1.d_2.a, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocalMap = composer.l()
                    val boxModifier = q1.a_2.c(composer, fillMaxSize)
                    // The box reuses the nodeConstructor and setters captured for the outer
                    // column; only its policy, hash, local map and modifier differ.
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, boxPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, boxLocalMap, setLocalMap)
                    if (composer.S || composer.O() != boxHash) {
                        x.p0_2.c(boxHash, composer, boxHash, setHash)
                    }
                    e1.b_2.x(composer, boxModifier, setModifier)
                    // The inner column holds only the tab body, so the action bar drawn after it
                    // shares the box rather than this column.
                    val innerPolicy = d0.s_2.a(topArrangement, startAlignment, composer, 0)
                    val innerHash = composer.T.hashCode()
                    val innerLocalMap = composer.l()
                    val innerModifier = q1.a_2.c(composer, modifierCompanion)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, innerPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, innerLocalMap, setLocalMap)
                    if (composer.S || composer.O() != innerHash) {
                        x.p0_2.c(innerHash, composer, innerHash, setHash)
                    }
                    e1.b_2.x(composer, innerModifier, setModifier)
                    // The tab body is chosen from AppState.currentTab(): "design" shows a
                    // scrollable menu, "cms", "chat" and "shop" show their screens, and any other
                    // tab draws nothing beyond an empty Z and p(false) pair.
                    when (AppState.currentTab()) {
                        "design" -> {
                            composer.Z(1340939350)
                            val scrollModifier = r0.f_2.u(modifierCompanion, scrollState, true)
                            val designPolicy = d0.s_2.a(topArrangement, startAlignment, composer, 0)
                            val designHash = composer.T.hashCode()
                            val designLocalMap = composer.l()
                            val designModifier = q1.a_2.c(composer, scrollModifier)
                            composer.d0()
                            if (composer.S) {
                                composer.k(nodeConstructor)
                            } else {
                                composer.m0()
                            }
                            e1.b_2.x(composer, designPolicy, setMeasurePolicy)
                            e1.b_2.x(composer, designLocalMap, setLocalMap)
                            if (composer.S || composer.O() != designHash) {
                                x.p0_2.c(designHash, composer, designHash, setHash)
                            }
                            e1.b_2.x(composer, designModifier, setModifier)
                            // DesignHeader sits above the padded menu column inside the scrolling
                            // column, so it scrolls along with the items.
                            StudioComponents.DesignHeader(null, composer, 0)
                            // The menu column is inset 16f on both sides and 40f in the last
                            // padding position.
                            val horizontalPadding = 16f
                            val menuPadding = androidx.compose.foundation.layout.c_2.l(
                                modifierCompanion, horizontalPadding, 0f, horizontalPadding, 40f, 2
                            )
                            val menuPolicy = d0.s_2.a(topArrangement, startAlignment, composer, 0)
                            val menuHash = composer.T.hashCode()
                            val menuLocalMap = composer.l()
                            val menuModifier = q1.a_2.c(composer, menuPadding)
                            composer.d0()
                            if (composer.S) {
                                composer.k(nodeConstructor)
                            } else {
                                composer.m0()
                            }
                            e1.b_2.x(composer, menuPolicy, setMeasurePolicy)
                            e1.b_2.x(composer, menuLocalMap, setLocalMap)
                            if (composer.S || composer.O() != menuHash) {
                                x.p0_2.c(menuHash, composer, menuHash, setHash)
                            }
                            e1.b_2.x(composer, menuModifier, setModifier)
                            // Only unrestricted users see the entry that lists all pages, and it
                            // uses SectionStateLambda with index 29 rather than
                            // SectionActionLambda.
                            if (!AppState.isRestricted()) {
                                composer.Z(1195121817)
                                val pagesTitle = AppUtils.translate("@show_design_all_pages")
                                var onPages = composer.O()
                                if (onPages === empty) {
                                    onPages = SectionStateLambda(sectionState, 29)
                                    composer.j0(onPages)
                                }
                                AppComponents.MenuItem(
                                    "bi bi-layout-sidebar:primary", pagesTitle, 0L, onPages as Function0<Unit>,
                                    composer, 3078, 4
                                )
                                composer.p(false)
                            } else {
                                composer.Z(-1605673709)
                                composer.p(false)
                            }
                            val detailsTitle = AppUtils.translate("@project_details")
                            var onDetails = composer.O()
                            if (onDetails === empty) {
                                // Menu actions use indices 0 to 5, 7 and 8 with sectionState, none
                                // of which repeats an index used by the section close actions
                                // above. Project details and logo design are shown to every user
                                // regardless of restriction.
                                onDetails = SectionActionLambda(sectionState, 0)
                                composer.j0(onDetails)
                            }
                            AppComponents.MenuItem(
                                "bi bi-gear:primary", detailsTitle, 0L, onDetails as Function0<Unit>, composer, 3078, 4
                            )
                            val logoTitle = AppUtils.translate("@logo_design")
                            var onLogo = composer.O()
                            if (onLogo === empty) {
                                onLogo = SectionActionLambda(sectionState, 1)
                                composer.j0(onLogo)
                            }
                            AppComponents.MenuItem(
                                "bi bi-palette:primary", logoTitle, 0L, onLogo as Function0<Unit>, composer, 3078, 4
                            )
                            // Restricted users see only project details, logo design and releases,
                            // three items. For an unrestricted user with payments disabled and the
                            // theme builder hidden, the list is pages, details, logo, locales,
                            // sales, support and releases, seven items; enabling both adds payment
                            // keys and theme builder for nine.
                            if (!AppState.isRestricted()) {
                                composer.Z(-1604957113)
                                // Payment keys need both an unrestricted user and a true result
                                // from AppUtils.isPaymentEnabled().
                                if (AppUtils.isPaymentEnabled()) {
                                    composer.Z(1195153938)
                                    val keysTitle = AppUtils.translate("@payment_keys")
                                    var onKeys = composer.O()
                                    if (onKeys === empty) {
                                        onKeys = SectionActionLambda(sectionState, 2)
                                        composer.j0(onKeys)
                                    }
                                    AppComponents.MenuItem(
                                        "bi bi-wallet2:primary", keysTitle, 0L, onKeys as Function0<Unit>, composer,
                                        3078, 4
                                    )
                                    composer.p(false)
                                } else {
                                    composer.Z(-1604684685)
                                    composer.p(false)
                                }
                                val localesTitle = AppUtils.translate("@strings_locales")
                                var onLocales = composer.O()
                                if (onLocales === empty) {
                                    onLocales = SectionActionLambda(sectionState, 3)
                                    composer.j0(onLocales)
                                }
                                AppComponents.MenuItem(
                                    "bi bi-translate:primary", localesTitle, 0L, onLocales as Function0<Unit>,
                                    composer, 3078, 4
                                )
                                val salesTitle = AppUtils.translate("@sales_management")
                                var onSales = composer.O()
                                if (onSales === empty) {
                                    onSales = SectionActionLambda(sectionState, 4)
                                    composer.j0(onSales)
                                }
                                AppComponents.MenuItem(
                                    "bi bi-bar-chart:primary", salesTitle, 0L, onSales as Function0<Unit>, composer,
                                    3078, 4
                                )
                                val supportTitle = AppUtils.translate("@ticket_support")
                                var onSupport = composer.O()
                                if (onSupport === empty) {
                                    onSupport = SectionActionLambda(sectionState, 5)
                                    composer.j0(onSupport)
                                }
                                AppComponents.MenuItem(
                                    "bi bi-ticket:primary", supportTitle, 0L, onSupport as Function0<Unit>, composer,
                                    3078, 4
                                )
                                if (!StudioScreens.isThemeBuilderHidden()) {
                                    composer.Z(1195195258)
                                    val themeTitle = AppUtils.translate("@theme_builder")
                                    var onTheme = composer.O()
                                    if (onTheme === empty) {
                                        onTheme = SectionActionLambda(sectionState, 7)
                                        composer.j0(onTheme)
                                    }
                                    AppComponents.MenuItem(
                                        "bi bi-paint-bucket:primary", themeTitle, 0L, onTheme as Function0<Unit>,
                                        composer, 3078, 4
                                    )
                                    composer.p(false)
                                } else {
                                    composer.Z(-1603396077)
                                    composer.p(false)
                                }
                                composer.p(false)
                            } else {
                                composer.Z(-1603346477)
                                composer.p(false)
                            }
                            val releasesTitle = AppUtils.translate("@project_releases")
                            var onReleases = composer.O()
                            if (onReleases === empty) {
                                onReleases = SectionActionLambda(sectionState, 8)
                                composer.j0(onReleases)
                            }
                            AppComponents.MenuItem(
                                "bi bi-google-play:primary", releasesTitle, 0L, onReleases as Function0<Unit>,
                                composer, 3078, 4
                            )
                            // A spacer of 60 follows the releases item at the end of the menu
                            // column.
                            AppComponents.VerticalSpacer(60, 6, composer, 0)
                            a1.z1_2.u(composer, true, true, false)
                        }
                        "cms" -> {
                            composer.Z(1344582129)
                            // This resets the CMS section to "info" only when the branch is first
                            // composed on entry to the tab, not on later passes.
                            if (composer.O() === empty) {
                                AppState.cmsSection.value = "info"
                                // Storing Unit right after the reset makes later reads return
                                // something other than empty, which is what limits the reset to
                                // that first pass.
                                composer.j0(Unit)
                            }
                            // CmsScreen is called with 0 here; case 15 calls it again with flags
                            // from e1.b_2.A(1).
                            StudioScreens.CmsScreen(0, composer)
                            composer.p(false)
                        }
                        "chat" -> {
                            composer.Z(1345276529)
                            // Chat and shop share the premium gate used for the theme section;
                            // non-premium users get PremiumRequiredDialog whose close action is
                            // StudioActionLambda(0) for chat and StudioActionLambda(29) for shop,
                            // neither of which takes sectionState.
                            if (AppState.isPremium()) {
                                composer.Z(1345326842)
                                AppComponents.ChatScreen(65, 54, 0, composer, true)
                                composer.p(false)
                            } else {
                                composer.Z(1345452175)
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = StudioActionLambda(0)
                                    composer.j0(onClose)
                                }
                                StudioComponents.PremiumRequiredDialog(true, onClose as Function0<Unit>, composer, 54, 0)
                                composer.p(false)
                            }
                            composer.p(false)
                        }
                        "shop" -> {
                            composer.Z(1344795130)
                            if (AppState.isPremium()) {
                                composer.Z(1344845443)
                                // ShopScreen is called with 0 here; case 21 calls it again with
                                // flags from e1.b_2.A(1).
                                StudioComponents.ShopScreen(0, composer)
                                composer.p(false)
                            } else {
                                composer.Z(1344962127)
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = StudioActionLambda(29)
                                    composer.j0(onClose)
                                }
                                StudioComponents.PremiumRequiredDialog(true, onClose as Function0<Unit>, composer, 54, 0)
                                composer.p(false)
                            }
                            composer.p(false)
                        }
                        else -> {
                            composer.Z(1345738863)
                            composer.p(false)
                        }
                    }
                    // This p(true) matches the d0 of the inner column, ending the tab body before
                    // the action bar condition is checked.
                    composer.p(true)
                    // currentTab() is read a second time here instead of reusing the switch above;
                    // only the design tab gets the bottom action bar.
                    if (AppState.currentTab() == "design") {
                        composer.Z(1981746957)
                        // The bottom inset is 80f for unrestricted users and 20f for restricted
                        // ones, applied to fillMaxSize in the fourth padding position.
                        val barPadding = androidx.compose.foundation.layout.c_2.l(
                            fillMaxSize, 0f, 0f, 0f,
                            if (!AppState.isRestricted()) 80f else 20f, 7
                        )
                        val barPolicy = d0.s_2.a(topArrangement, startAlignment, composer, 0)
                        val barHash = composer.T.hashCode()
                        val barLocalMap = composer.l()
                        val barModifier = q1.a_2.c(composer, barPadding)
                        composer.d0()
                        if (composer.S) {
                            composer.k(nodeConstructor)
                        } else {
                            composer.m0()
                        }
                        e1.b_2.x(composer, barPolicy, setMeasurePolicy)
                        e1.b_2.x(composer, barLocalMap, setLocalMap)
                        if (composer.S || composer.O() != barHash) {
                            x.p0_2.c(barHash, composer, barHash, setHash)
                        }
                        e1.b_2.x(composer, barModifier, setModifier)
                        // The panel content receives the same sectionState instance as the menu
                        // items and overlays, with index 18.
                        AppComponents.BottomActionBar(
                            0, 0, m1.d_2.d(1053588137, true, PanelContentLambda(sectionState, 18), composer),
                            composer, 384, 3
                        )
                        // p(true) matches the bar column's d0, and p(false) closes the Z opened
                        // for the design-tab condition.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.Z(1982681049)
                        composer.p(false)
                    }
                    // These two p(true) calls match the box and then the outer column, in reverse
                    // order of their d0 calls.
                    composer.p(true)
                    composer.p(true)
                    // The bottom bar node is opened only after the outer column has been closed,
                    // so it is a sibling of that column, and only unrestricted users get it.
                    if (!AppState.isRestricted()) {
                        composer.Z(-1344119860)
                        val bottomModifier = q1.a_2.d(fillMaxSize)
                        // The bottom box aligns by q1.d_2.m and fills the size; its bar is full
                        // width with zero insets passed to c_2.i.
                        val bottomPolicy = d0.l_2.d(q1.d_2.m, false)
                        val bottomHash = composer.T.hashCode()
                        val bottomLocalMap = composer.l()
                        val bottomMaterialized = q1.a_2.c(composer, bottomModifier)
                        composer.d0()
                        if (composer.S) {
                            composer.k(nodeConstructor)
                        } else {
                            composer.m0()
                        }
                        e1.b_2.x(composer, bottomPolicy, setMeasurePolicy)
                        e1.b_2.x(composer, bottomLocalMap, setLocalMap)
                        if (composer.S || composer.O() != bottomHash) {
                            x.p0_2.c(bottomHash, composer, bottomHash, setHash)
                        }
                        e1.b_2.x(composer, bottomMaterialized, setModifier)
                        // Unlike the top bar, this bar takes its color from
                        // AppUtils.themeColor("surface"), a corner shape from
                        // AppUtils.dimensions().cornerRadius through k0.e_2.a, 1f rather than zero
                        // in a1.l_2.m, and StudioScreens.bottomBarContent as content.
                        a1.l_2.c(
                            androidx.compose.foundation.layout.c_2.i(
                                androidx.compose.foundation.layout.d_2.o(fillWidth), zero, zero
                            ),
                            k0.e_2.a(AppUtils.dimensions().cornerRadius),
                            a1.l_2.l(AppUtils.themeColor("surface", 0L, composer, 2), composer, 24576),
                            a1.l_2.m(62, 1f), StudioScreens.bottomBarContent, composer, 196614, 16
                        )
                        // p(true) matches the bottom box's d0, and p(false) closes the Z opened
                        // for the restriction check.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.Z(-1341089827)
                        composer.p(false)
                    }
                } else {
                    // A pass of case 2 that fails the R check calls only U, so sectionState is not
                    // read and no overlay or layout code runs.
                    composer.U()
                }
            }
            // Case 5 draws only the "bi bi-x-lg" icon, passing 16 and 54 to AppUtils.Icon as
            // given.
            5 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    AppUtils.Icon(16, 54, composer, "bi bi-x-lg")
                } else {
                    composer.U()
                }
            }
            // Cases below restart a composable with updated changed flags.
            15 -> StudioScreens.CmsScreen(e1.b_2.A(1), rawComposer as e1.o_2)
            // rawChanged is not read here; ShopScreen receives e1.b_2.A(1) and the composer cast
            // only to e1.o_2.
            21 -> StudioComponents.ShopScreen(e1.b_2.A(1), rawComposer as e1.o_2)
        }
        // Any caseIndex without a branch, such as 1, 3 or 4, makes no calls at all and still
        // returns Unit.
        return Unit
    }
}
