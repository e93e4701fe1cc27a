@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.studio

import androidx.compose.ui.Modifier
import app.settings.SettingsScreens
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui.PanelContentLambda
import app.ui.StateEffectLambda

/** Composable bodies of the studio screens, selected by [caseIndex]. */
class EditorContentLambda(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is ignored, so both constructors produce the same instance for the same
     * caseIndex.
     */
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Remembered values come back untyped and are cast to their generic state and function types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        // Shared across cases: the default shape for backgrounds, the marker for an unset slot,
        // and both layout directions.
        val defaultShape = x1.h0_2.a
        val empty = e1.n_2.a
        var layoutDirection = l3.m.Ltr
        val rtl = l3.m.Rtl
        when (caseIndex) {
            0 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                // The second argument is false only when the low two bits of changed are exactly
                // 2. For example, 6 gives 6 and 3 = 2, so it is false, while 7 gives 3, so it is
                // true. Every case below applies the same test.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    StudioScreens.EditorSetup(0, composer)
                    // layoutDirection starts as Ltr for every invoke call and is switched here
                    // only. It is never reset within the call.
                    if (AppUtils.isRtl()) {
                        layoutDirection = rtl
                    }
                    // Each text state starts as "" and is created only when its slot reads as
                    // `empty`. The four slots are read in a fixed order, so adding or removing one
                    // shifts all the later slots.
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
                    val indexRemembered = composer.O()
                    // The index starts at -1. Unlike the text states, it is not written back here
                    // with j0.
                    val selectedIndex =
                        (if (indexRemembered === empty) a1.z1_2.e(-1, composer) else indexRemembered) as e1.b1_2
                    var flagRemembered = composer.O()
                    if (flagRemembered === empty) {
                        // The flag starts as TRUE.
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
                    // The arguments follow MainContentLambda's parameter order, not declaration
                    // order here: second comes before first and fourth before third. Keep that
                    // order if the constructor changes.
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
                    composer.U()
                }
            }
            2 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var sectionRemembered = composer.rememberedValue()
                    if (sectionRemembered === empty) {
                        sectionRemembered = androidx.compose.runtime.mutableStateOf("")
                        composer.updateRememberedValue(sectionRemembered)
                    }
                    val sectionState = sectionRemembered as e1.c1_2<String>
                    // The section state starts as "", so no section is opened until a menu action
                    // sets a name. Unknown names fall through to the else branch.
                    if (sectionState.value.length > 0) {
                        // Every branch opens with composer.Z using its own key and closes with
                        // composer.p(false), even an empty else. When adding a section, give it a
                        // new key and keep that pairing.
                        composer.startReplaceGroup(-1356389970)
                        when (sectionState.value) {
                            "support" -> {
                                composer.startReplaceGroup(-874971054)
                                val title = AppUtils.translate("@ticket_support")
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    // Each close action captures sectionState together with a
                                    // distinct index. It is built only when the slot reads as
                                    // `empty`, so the same instance is passed on later passes.
                                    onClose = SectionActionLambda(sectionState, 21)
                                    composer.updateRememberedValue(onClose)
                                }
                                // The name passed here is the same as the section string, but that
                                // is not true for every section. "design" opens "pages", "item"
                                // opens "listing.items", "sale" opens "sales" and "type" opens
                                // "listing.types".
                                StudioScreens.openSection("support", title, onClose as Function0<Unit>, composer, 0)
                                composer.endReplaceGroup()
                            }
                            "design" -> {
                                composer.startReplaceGroup(-875039449)
                                val title = AppUtils.translate("@pages")
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 19)
                                    composer.updateRememberedValue(onClose)
                                }
                                StudioScreens.openSection("pages", title, onClose as Function0<Unit>, composer, 0)
                                composer.endReplaceGroup()
                            }
                            "locale" -> {
                                composer.startReplaceGroup(-875021326)
                                val title = AppUtils.translate("@strings_locales")
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 11)
                                    composer.updateRememberedValue(onClose)
                                }
                                StudioScreens.openSection("locale", title, onClose as Function0<Unit>, composer, 0)
                                composer.endReplaceGroup()
                            }
                            "add" -> {
                                composer.Z(-874954477)
                                var onClose = composer.O()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 22)
                                    composer.j0(onClose)
                                }
                                StudioScreens.AddScreen(onClose as Function0<Unit>, composer, 6)
                                composer.p(false)
                            }
                            "key" -> {
                                composer.startReplaceGroup(-875023772)
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 10)
                                    composer.updateRememberedValue(onClose)
                                }
                                SettingsScreens.PaymentKeysScreen(onClose as Function0<Unit>, composer, 6)
                                composer.endReplaceGroup()
                            }
                            "run" -> {
                                composer.startReplaceGroup(-1354085554)
                                var effect = composer.rememberedValue()
                                if (effect === empty) {
                                    // The effect captures sectionState. It is passed with Unit as
                                    // its key argument, so the key itself never changes between
                                    // passes.
                                    effect = StateEffectLambda(sectionState, null, 7)
                                    composer.updateRememberedValue(effect)
                                }
                                WorkspaceCalls.launchedEffect(composer, Unit, effect as Function2<Any?, Any?, Any?>)
                                composer.endReplaceGroup()
                            }
                            "item" -> {
                                composer.startReplaceGroup(-874991696)
                                val title = AppState.itemsTitle()
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 15)
                                    composer.updateRememberedValue(onClose)
                                }
                                StudioScreens.openSection("listing.items", title, onClose as Function0<Unit>, composer, 0)
                                composer.endReplaceGroup()
                            }
                            "logo" -> {
                                composer.startReplaceGroup(-875030135)
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 9)
                                    composer.updateRememberedValue(onClose)
                                }
                                // The logo screen opens with two empty strings and false. The
                                // close action is the only argument that depends on section state.
                                StudioScreens.LogoScreen("", "", false, onClose as Function0<Unit>, composer, 3126, 4)
                                composer.endReplaceGroup()
                            }
                            "sale" -> {
                                composer.startReplaceGroup(-874977966)
                                val title = AppUtils.translate("@sales_management")
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 20)
                                    composer.updateRememberedValue(onClose)
                                }
                                StudioScreens.openSection("sales", title, onClose as Function0<Unit>, composer, 0)
                                composer.endReplaceGroup()
                            }
                            "type" -> {
                                composer.startReplaceGroup(-874984937)
                                val title = AppUtils.translate("@listing_types")
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 16)
                                    composer.updateRememberedValue(onClose)
                                }
                                StudioScreens.openSection("listing.types", title, onClose as Function0<Unit>, composer, 0)
                                composer.endReplaceGroup()
                            }
                            "theme" -> {
                                // Outer group for theme. The premium check nests a second
                                // Z/p(false) pair inside it, so two p(false) calls end this
                                // branch.
                                composer.startReplaceGroup(-1355636329)
                                if (AppState.isPremium()) {
                                    composer.startReplaceGroup(-1355589581)
                                    val title = AppUtils.translate("@theme_builder")
                                    var onClose = composer.rememberedValue()
                                    if (onClose === empty) {
                                        onClose = SectionActionLambda(sectionState, 12)
                                        composer.updateRememberedValue(onClose)
                                    }
                                    StudioScreens.openSection("theme", title, onClose as Function0<Unit>, composer, 0)
                                    composer.endReplaceGroup()
                                } else {
                                    composer.startReplaceGroup(-1355324934)
                                    var onClose = composer.rememberedValue()
                                    if (onClose === empty) {
                                        onClose = SectionActionLambda(sectionState, 13)
                                        composer.updateRememberedValue(onClose)
                                    }
                                    StudioComponents.PremiumRequiredDialog(
                                        true, onClose as Function0<Unit>, composer, 54, 0
                                    )
                                    composer.endReplaceGroup()
                                }
                                composer.endReplaceGroup()
                            }
                            "release" -> {
                                composer.startReplaceGroup(-874998572)
                                val title = AppUtils.translate("@project_releases")
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 14)
                                    composer.updateRememberedValue(onClose)
                                }
                                StudioScreens.openSection("release", title, onClose as Function0<Unit>, composer, 0)
                                composer.endReplaceGroup()
                            }
                            "setting" -> {
                                composer.startReplaceGroup(-875033004)
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    onClose = SectionActionLambda(sectionState, 6)
                                    composer.updateRememberedValue(onClose)
                                }
                                SettingsScreens.ProjectDetailsScreen(onClose as Function0<Unit>, composer, 6)
                                composer.endReplaceGroup()
                            }
                            else -> WorkspaceCalls.emptyGroupAndReset(composer, -874951858, false, sectionState, "")
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1353647555)
                        composer.endReplaceGroup()
                    }
                    val topArrangement = androidx.compose.foundation.layout.Arrangement.Top
                    val startAlignment = androidx.compose.ui.Alignment.Start
                    val columnPolicy = helpers.ComposeNodes.columnPolicy(topArrangement, startAlignment, composer, 0)
                    // The hash is read before the node is opened. The check at the matching
                    // setHash step then compares against this value.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val materialized = helpers.ComposeNodes.materialize(composer, modifierCompanion)
                    val nodeConstructor = helpers.ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = helpers.ComposeNodes.setMeasurePolicy()
                    helpers.ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = helpers.ComposeNodes.setCompositionLocals()
                    helpers.ComposeNodes.set(composer, localMap, setLocalMap)
                    val setHash = helpers.ComposeNodes.setCompositeKeyHash()
                    // This write runs when composer.S is set or the stored value no longer equals
                    // hashCode. When neither holds, the write is skipped. The same test repeats
                    // for each node opened below.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        helpers.ComposeNodes.setKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = helpers.ComposeNodes.setModifier()
                    helpers.ComposeNodes.set(composer, materialized, setModifier)
                    // This adds 30 of top padding before the full-width fill. The bar is then
                    // given a height of 60 below.
                    val topPadding = WorkspaceCalls.padding(modifierCompanion, 0f, 30f, 0f, 0f, 13)
                    val fillWidth: androidx.compose.ui.Modifier = WorkspaceCalls.fillMaxWidth
                    val topBarModifier = WorkspaceCalls.clipToBounds(topPadding.then(fillWidth))
                    val colorScheme = helpers.ComposeNodes.colorScheme()
                    val topBarSized = WorkspaceCalls.height(
                        WorkspaceCalls.background(
                            topBarModifier,
                            composer.consume(colorScheme).surface, defaultShape
                        ), 60f
                    )
                    val topBarColors = WorkspaceCalls.cardColors(composer.consume(colorScheme).surface, composer, 24576)
                    val zero = 0f
                    // Top bar with elevation set to zero. The bar colour and the background both
                    // come from the same colour scheme field p.
                    WorkspaceCalls.card(
                        topBarSized, null, topBarColors, WorkspaceCalls.cardElevation(62, zero), StudioScreens.topBarContent, composer,
                        196608, 18
                    )
                    // The scroll state is created on every pass through case 2. It is only
                    // attached to a modifier in the design tab.
                    val scrollState = WorkspaceCalls.rememberScrollState(composer)
                    val fillMaxSize: androidx.compose.ui.Modifier = WorkspaceCalls.fillMaxSize
                    val boxPolicy = helpers.ComposeNodes.boxPolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = helpers.ComposeNodes.materialize(composer, fillMaxSize)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, boxPolicy, setMeasurePolicy)
                    helpers.ComposeNodes.set(composer, boxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        helpers.ComposeNodes.setKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    helpers.ComposeNodes.set(composer, boxModifier, setModifier)
                    val innerPolicy = helpers.ComposeNodes.columnPolicy(topArrangement, startAlignment, composer, 0)
                    val innerHash = composer.compositeKeyHashCode.hashCode()
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerModifier = helpers.ComposeNodes.materialize(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, innerPolicy, setMeasurePolicy)
                    helpers.ComposeNodes.set(composer, innerLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        helpers.ComposeNodes.setKeyHash(innerHash, composer, innerHash, setHash)
                    }
                    helpers.ComposeNodes.set(composer, innerModifier, setModifier)
                    when (AppState.currentTab()) {
                        "design" -> {
                            composer.startReplaceGroup(1340939350)
                            val scrollModifier = WorkspaceCalls.verticalScroll(modifierCompanion, scrollState, true)
                            val designPolicy = helpers.ComposeNodes.columnPolicy(topArrangement, startAlignment, composer, 0)
                            val designHash = composer.compositeKeyHashCode.hashCode()
                            val designLocalMap = composer.currentCompositionLocalMap
                            val designModifier = helpers.ComposeNodes.materialize(composer, scrollModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            helpers.ComposeNodes.set(composer, designPolicy, setMeasurePolicy)
                            helpers.ComposeNodes.set(composer, designLocalMap, setLocalMap)
                            if (composer.inserting || composer.rememberedValue() != designHash) {
                                helpers.ComposeNodes.setKeyHash(designHash, composer, designHash, setHash)
                            }
                            helpers.ComposeNodes.set(composer, designModifier, setModifier)
                            StudioComponents.DesignHeader(null, composer, 0)
                            val horizontalPadding = 16f
                            val menuPadding = WorkspaceCalls.padding(
                                modifierCompanion, horizontalPadding, 0f, horizontalPadding, 40f, 2
                            )
                            val menuPolicy = helpers.ComposeNodes.columnPolicy(topArrangement, startAlignment, composer, 0)
                            val menuHash = composer.compositeKeyHashCode.hashCode()
                            val menuLocalMap = composer.currentCompositionLocalMap
                            val menuModifier = helpers.ComposeNodes.materialize(composer, menuPadding)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            helpers.ComposeNodes.set(composer, menuPolicy, setMeasurePolicy)
                            helpers.ComposeNodes.set(composer, menuLocalMap, setLocalMap)
                            if (composer.inserting || composer.rememberedValue() != menuHash) {
                                helpers.ComposeNodes.setKeyHash(menuHash, composer, menuHash, setHash)
                            }
                            helpers.ComposeNodes.set(composer, menuModifier, setModifier)
                            if (!AppState.isRestricted()) {
                                composer.startReplaceGroup(1195121817)
                                val pagesTitle = AppUtils.translate("@show_design_all_pages")
                                var onPages = composer.rememberedValue()
                                if (onPages === empty) {
                                    onPages = SectionStateLambda(sectionState, 29)
                                    composer.updateRememberedValue(onPages)
                                }
                                AppComponents.menuItem(
                                    "bi bi-layout-sidebar:primary", pagesTitle, 0L, onPages as Function0<Unit>,
                                    composer, 3078, 4
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1605673709)
                                composer.endReplaceGroup()
                            }
                            val detailsTitle = AppUtils.translate("@project_details")
                            var onDetails = composer.rememberedValue()
                            if (onDetails === empty) {
                                onDetails = SectionActionLambda(sectionState, 0)
                                composer.updateRememberedValue(onDetails)
                            }
                            AppComponents.menuItem(
                                "bi bi-gear:primary", detailsTitle, 0L, onDetails as Function0<Unit>, composer, 3078, 4
                            )
                            val logoTitle = AppUtils.translate("@logo_design")
                            var onLogo = composer.rememberedValue()
                            if (onLogo === empty) {
                                onLogo = SectionActionLambda(sectionState, 1)
                                composer.updateRememberedValue(onLogo)
                            }
                            AppComponents.menuItem(
                                "bi bi-palette:primary", logoTitle, 0L, onLogo as Function0<Unit>, composer, 3078, 4
                            )
                            if (!AppState.isRestricted()) {
                                composer.startReplaceGroup(-1604957113)
                                // Payment keys need both an unrestricted session and payments
                                // enabled.
                                if (AppUtils.isPaymentEnabled()) {
                                    composer.startReplaceGroup(1195153938)
                                    val keysTitle = AppUtils.translate("@payment_keys")
                                    var onKeys = composer.rememberedValue()
                                    if (onKeys === empty) {
                                        onKeys = SectionActionLambda(sectionState, 2)
                                        composer.updateRememberedValue(onKeys)
                                    }
                                    AppComponents.menuItem(
                                        "bi bi-wallet2:primary", keysTitle, 0L, onKeys as Function0<Unit>, composer,
                                        3078, 4
                                    )
                                    composer.endReplaceGroup()
                                } else {
                                    composer.startReplaceGroup(-1604684685)
                                    composer.endReplaceGroup()
                                }
                                val localesTitle = AppUtils.translate("@strings_locales")
                                var onLocales = composer.rememberedValue()
                                if (onLocales === empty) {
                                    onLocales = SectionActionLambda(sectionState, 3)
                                    composer.updateRememberedValue(onLocales)
                                }
                                AppComponents.menuItem(
                                    "bi bi-translate:primary", localesTitle, 0L, onLocales as Function0<Unit>,
                                    composer, 3078, 4
                                )
                                val salesTitle = AppUtils.translate("@sales_management")
                                var onSales = composer.rememberedValue()
                                if (onSales === empty) {
                                    onSales = SectionActionLambda(sectionState, 4)
                                    composer.updateRememberedValue(onSales)
                                }
                                AppComponents.menuItem(
                                    "bi bi-bar-chart:primary", salesTitle, 0L, onSales as Function0<Unit>, composer,
                                    3078, 4
                                )
                                val supportTitle = AppUtils.translate("@ticket_support")
                                var onSupport = composer.rememberedValue()
                                if (onSupport === empty) {
                                    onSupport = SectionActionLambda(sectionState, 5)
                                    composer.updateRememberedValue(onSupport)
                                }
                                AppComponents.menuItem(
                                    "bi bi-ticket:primary", supportTitle, 0L, onSupport as Function0<Unit>, composer,
                                    3078, 4
                                )
                                // The theme entry can be hidden separately through
                                // isThemeBuilderHidden, even in an unrestricted session.
                                if (!StudioScreens.isThemeBuilderHidden()) {
                                    composer.startReplaceGroup(1195195258)
                                    val themeTitle = AppUtils.translate("@theme_builder")
                                    var onTheme = composer.rememberedValue()
                                    if (onTheme === empty) {
                                        onTheme = SectionActionLambda(sectionState, 7)
                                        composer.updateRememberedValue(onTheme)
                                    }
                                    AppComponents.menuItem(
                                        "bi bi-paint-bucket:primary", themeTitle, 0L, onTheme as Function0<Unit>,
                                        composer, 3078, 4
                                    )
                                    composer.endReplaceGroup()
                                } else {
                                    composer.startReplaceGroup(-1603396077)
                                    composer.endReplaceGroup()
                                }
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1603346477)
                                composer.endReplaceGroup()
                            }
                            val releasesTitle = AppUtils.translate("@project_releases")
                            var onReleases = composer.rememberedValue()
                            if (onReleases === empty) {
                                onReleases = SectionActionLambda(sectionState, 8)
                                composer.updateRememberedValue(onReleases)
                            }
                            AppComponents.menuItem(
                                "bi bi-google-play:primary", releasesTitle, 0L, onReleases as Function0<Unit>,
                                composer, 3078, 4
                            )
                            // Spacer with a height of 60, leaving room under the last menu item.
                            AppComponents.VerticalSpacer(60, 6, composer, 0)
                            WorkspaceCalls.endGroups(composer, true, true, false)
                        }
                        "cms" -> {
                            composer.startReplaceGroup(1344582129)
                            // This overwrites any other CMS section with "info" every time this
                            // branch runs, not only on first entry to the tab.
                            AppState.cmsSection.value = "info"
                            StudioScreens.CmsScreen(0, composer)
                            composer.endReplaceGroup()
                        }
                        "chat" -> {
                            composer.startReplaceGroup(1345276529)
                            // Chat and shop are both premium-only. Non-premium users get
                            // PremiumRequiredDialog, and each dialog has its own close action.
                            if (AppState.isPremium()) {
                                composer.startReplaceGroup(1345326842)
                                AppComponents.ChatScreen(65, 54, 0, composer, true)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1345452175)
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    onClose = StudioActionLambda(0)
                                    composer.updateRememberedValue(onClose)
                                }
                                StudioComponents.PremiumRequiredDialog(true, onClose as Function0<Unit>, composer, 54, 0)
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                        "shop" -> {
                            composer.startReplaceGroup(1344795130)
                            if (AppState.isPremium()) {
                                composer.startReplaceGroup(1344845443)
                                StudioComponents.ShopScreen(0, composer)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1344962127)
                                var onClose = composer.rememberedValue()
                                if (onClose === empty) {
                                    onClose = StudioActionLambda(29)
                                    composer.updateRememberedValue(onClose)
                                }
                                StudioComponents.PremiumRequiredDialog(true, onClose as Function0<Unit>, composer, 54, 0)
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(1345738863)
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endNode()
                    if (AppState.currentTab() == "design") {
                        composer.startReplaceGroup(1981746957)
                        val barPadding = WorkspaceCalls.padding(
                            fillMaxSize, 0f, 0f, 0f,
                            if (!AppState.isRestricted()) 80f else 20f, 7
                        )
                        val barPolicy = helpers.ComposeNodes.columnPolicy(topArrangement, startAlignment, composer, 0)
                        val barHash = composer.compositeKeyHashCode.hashCode()
                        val barLocalMap = composer.currentCompositionLocalMap
                        val barModifier = helpers.ComposeNodes.materialize(composer, barPadding)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        helpers.ComposeNodes.set(composer, barPolicy, setMeasurePolicy)
                        helpers.ComposeNodes.set(composer, barLocalMap, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != barHash) {
                            helpers.ComposeNodes.setKeyHash(barHash, composer, barHash, setHash)
                        }
                        helpers.ComposeNodes.set(composer, barModifier, setModifier)
                        AppComponents.BottomActionBar(
                            0, 0, WorkspaceCalls.rememberLambda(1053588137, true, PanelContentLambda(sectionState, 18), composer),
                            composer, 384, 3
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1982681049)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    composer.endNode()
                    // The bottom bar is drawn only for unrestricted sessions. It is aligned inside
                    // a full-size box using q1.d_2.m.
                    if (!AppState.isRestricted()) {
                        composer.startReplaceGroup(-1344119860)
                        val bottomModifier = WorkspaceCalls.clipToBounds(fillMaxSize)
                        val bottomPolicy = helpers.ComposeNodes.boxPolicy(androidx.compose.ui.Alignment.BottomCenter, false)
                        val bottomHash = composer.compositeKeyHashCode.hashCode()
                        val bottomLocalMap = composer.currentCompositionLocalMap
                        val bottomMaterialized = helpers.ComposeNodes.materialize(composer, bottomModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        helpers.ComposeNodes.set(composer, bottomPolicy, setMeasurePolicy)
                        helpers.ComposeNodes.set(composer, bottomLocalMap, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != bottomHash) {
                            helpers.ComposeNodes.setKeyHash(bottomHash, composer, bottomHash, setHash)
                        }
                        helpers.ComposeNodes.set(composer, bottomMaterialized, setModifier)
                        // The bottom bar corner radius comes from the app dimensions, and its
                        // colour comes from the theme's "surface" entry.
                        WorkspaceCalls.card(
                            WorkspaceCalls.padding(
                                WorkspaceCalls.wrapContentHeight(fillWidth), zero, zero
                            ),
                            WorkspaceCalls.roundedShape(AppUtils.dimensions().cornerRadius),
                            WorkspaceCalls.cardColors(AppUtils.themeColor("surface", 0L, composer, 2), composer, 24576),
                            WorkspaceCalls.cardElevation(62, 1f), StudioScreens.bottomBarContent, composer, 196614, 16
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1341089827)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val changed = rawChanged as Int
                val composer = (rawComposer as e1.o_2) as e1.t_2
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppUtils.Icon(16, 54, composer, "bi bi-x-lg")
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Cases below restart a composable with updated changed flags.
            15 -> StudioScreens.CmsScreen(e1.b_2.A(1), rawComposer as e1.o_2)
            21 -> StudioComponents.ShopScreen(e1.b_2.A(1), rawComposer as e1.o_2)
        }
        // Every case yields Unit. Only cases 26 to 28 return it early.
        return Unit
    }
}
