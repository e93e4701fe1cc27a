package app.studio

import androidx.compose.foundation.layout.FillElement
import coil.compose.AsyncImagePainter
import coil.compose.SingletonAsyncImagePainterKt
import app.ui2.AppComponents
import common.AppState
import app.ui2.AppUtils
import common.EmptyAction
import app.ui2.ListActions
import fields.FieldSetter
import forms.TextFieldSetter
import java.util.Locale
import ui.applin.core.ComposeKt

/**
 * Composable content blocks for the home, premium and project screens; [kind] selects the block.
 */
class HomeScreenBlocks(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Whatever argument is given, this constructor always builds kind 24, the developer footer.
     */
    constructor(context: e1.c1_2) : this(24)

    private fun renderDevFooter(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as d0.p_2
        val composer = p2 as e1.t_2
        val changed = p3 as Int
        // notSkippable is false only when bit 0 of changed is clear and bit 4 is set, that is when
        // changed masked with 0x11 equals 16. For example 16 and 48 give false, while 0, 1 and 17
        // give true. Only bit 0 and this flag are passed to R, and when R returns false the block
        // calls U and draws nothing of its own.
        val notSkippable = (changed and 0x11) != 16
        if (composer.R(changed and 1, notSkippable)) {
            val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val locals = composer.l()
            val modifier = q1.a_2.c(composer, q1.p_2.a)
            val nodeFactory: o2.a0 = o2.i_2.b
            // Every block opened with d0 in this class ends with p(true) after its last child, so
            // new children belong before that closing call.
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            e1.b_2.x(composer, columnPolicy, o2.i_2.e)
            e1.b_2.x(composer, locals, o2.i_2.d)
            val setKeyHash: o2.h_2 = o2.i_2.f
            // The key hash goes to setKeyHash only when S is set or the value read back differs
            // from it. With S clear and an equal hash, for example, this step is skipped.
            if (composer.S || composer.O() != compositeKeyHash) {
                x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            e1.b_2.x(composer, modifier, o2.i_2.c)
            AppComponents.spacer(0, 0, composer, 1)
            ComposeKt.visibilityBox(0, "gone", ProjectScreens.devFooterContent, composer, 432, 1)
            AppComponents.spacer(0, 0, composer, 1)
            AppComponents.label(AppUtils.resolveText("@applin_crs_dev"), 0L, 0, null, 0, null, 0, 0, composer, 0, 254)
            AppComponents.spacer(0, 0, composer, 1)
            // Every Z call in this class is matched by a p(false) in the same branch, and each Z
            // key differs from the others. This pair holds no content and runs before the block's
            // closing p(true).
            composer.Z(-1621305623)
            composer.p(false)
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Shows the two store payment key editors. FieldSetter numbers 18 to 29 each appear exactly
     * once in this class: 18 and 19 here, 24 to 29 and 20 in the app details, and 21 to 23 in the
     * fallback branch.
     */
    private fun renderPaymentKeys(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as d0.u_2
        val composer = p2 as e1.t_2
        val changed = p3 as Int
        val notSkippable = (changed and 0x11) != 16
        if (composer.R(changed and 1, notSkippable)) {
            val sharedState: qc.s_2 = AppUtils.sharedState
            val cafeBazaarKey = AppState.getProject().info.cafeBazaarKey
            var cafeBazaarSetter = composer.O()
            val emptyMarker: e1.v0_2 = e1.n_2.a
            // A new setter is built only when the value read back is the empty marker, and that
            // new instance is then passed to j0. Otherwise the instance read back is used
            // unchanged.
            if (cafeBazaarSetter === emptyMarker) {
                cafeBazaarSetter = FieldSetter(18)
                composer.j0(cafeBazaarSetter)
            }
            val onCafeBazaarKey = cafeBazaarSetter as Function1<*, *>
            val textType = FieldType.Text
            ProjectScreens.keyInputDialogue("@paymentkey_cafebazaar", cafeBazaarKey, textType, onCafeBazaarKey, composer, 3462)
            val myketKey = AppState.getProject().info.myketKey
            var myketSetter = composer.O()
            if (myketSetter === emptyMarker) {
                myketSetter = FieldSetter(19)
                composer.j0(myketSetter)
            }
            ProjectScreens.keyInputDialogue("@paymentkey_myket", myketKey, textType, myketSetter as Function1<*, *>, composer, 3462)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Edits the project info fields in a fixed order, reading AppState.getProject() again for each
     * field. The version code is turned into text with toString and edited as FieldType.Int, and
     * the website is edited as FieldType.Link.
     */
    private fun renderAppDetails(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as d0.u_2
        val composer = p2 as e1.t_2
        val changed = p3 as Int
        val notSkippable = (changed and 0x11) != 16
        if (composer.R(changed and 1, notSkippable)) {
            val sharedState: qc.s_2 = AppUtils.sharedState
            val name = AppState.getProject().info.name
            var nameSetter = composer.O()
            val emptyMarker: e1.v0_2 = e1.n_2.a
            if (nameSetter === emptyMarker) {
                nameSetter = FieldSetter(24)
                composer.j0(nameSetter)
            }
            val onName = nameSetter as Function1<*, *>
            val textType = FieldType.Text
            ProjectScreens.keyInputDialogue("@name", name, textType, onName, composer, 3462)
            val version = AppState.getProject().info.version
            var versionSetter = composer.O()
            if (versionSetter === emptyMarker) {
                versionSetter = FieldSetter(25)
                composer.j0(versionSetter)
            }
            ProjectScreens.keyInputDialogue("@version", version, textType, versionSetter as Function1<*, *>, composer, 3462)
            val versionCode = AppState.getProject().info.versionCode.toString()
            var versionCodeSetter = composer.O()
            if (versionCodeSetter === emptyMarker) {
                versionCodeSetter = FieldSetter(26)
                composer.j0(versionCodeSetter)
            }
            val onVersionCode = versionCodeSetter as Function1<*, *>
            ProjectScreens.keyInputDialogue("@version_code", versionCode, FieldType.Int, onVersionCode, composer, 3462)
            val email = AppState.getProject().info.email
            var emailSetter = composer.O()
            if (emailSetter === emptyMarker) {
                emailSetter = FieldSetter(27)
                composer.j0(emailSetter)
            }
            ProjectScreens.keyInputDialogue("@email", email, textType, emailSetter as Function1<*, *>, composer, 3462)
            val website = AppState.getProject().info.website
            var websiteSetter = composer.O()
            if (websiteSetter === emptyMarker) {
                websiteSetter = FieldSetter(28)
                composer.j0(websiteSetter)
            }
            val onWebsite = websiteSetter as Function1<*, *>
            ProjectScreens.keyInputDialogue("@website", website, FieldType.Link, onWebsite, composer, 3462)
            val developer = AppState.getProject().info.developer
            var developerSetter = composer.O()
            if (developerSetter === emptyMarker) {
                developerSetter = FieldSetter(29)
                composer.j0(developerSetter)
            }
            ProjectScreens.keyInputDialogue("@developer", developer, textType, developerSetter as Function1<*, *>, composer, 3462)
            val license = AppState.getProject().info.license
            var licenseSetter = composer.O()
            if (licenseSetter === emptyMarker) {
                // License and summary use TextFieldSetter 0 and 1 rather than FieldSetter numbers.
                licenseSetter = TextFieldSetter(0)
                composer.j0(licenseSetter)
            }
            val onLicense = licenseSetter as Function1<*, *>
            ProjectScreens.keyInputDialogue("@license", license, FieldType.License, onLicense, composer, 3462)
            val summary = AppState.getProject().info.summary
            var summarySetter = composer.O()
            if (summarySetter === emptyMarker) {
                summarySetter = TextFieldSetter(1)
                composer.j0(summarySetter)
            }
            val onSummary = summarySetter as Function1<*, *>
            ProjectScreens.keyInputDialogue("@summary", summary, FieldType.TextArea, onSummary, composer, 3462)
            // The main page field appears only for projects that are not web apps. The web app
            // branch opens and closes its Z group with no content inside.
            if (!AppState.isWebApp()) {
                composer.Z(256067509)
                val mainPage = AppState.getProject().info.mainPage.toString()
                var mainPageSetter = composer.O()
                if (mainPageSetter === emptyMarker) {
                    mainPageSetter = FieldSetter(20)
                    composer.j0(mainPageSetter)
                }
                val onMainPage = mainPageSetter as Function1<*, *>
                ProjectScreens.keyInputDialogue("@mainpage", mainPage, FieldType.Page, onMainPage, composer, 3462)
                composer.p(false)
            } else {
                composer.Z(256266436)
                composer.p(false)
            }
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Kinds 0 to 27 each pick one block. Any other value, negative or above 27, falls to the last
     * branch, which edits the app name, version and version code. Every branch casts p1, p2 and p3
     * before it draws, so a null or wrongly typed argument throws before anything is emitted.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Only kinds 4 and 7 use this browser icon.
        val browserIcon = "bi bi-browser-chrome:primary"
        val baseModifier = q1.p_2.a
        // Every value read back below is compared with this one marker by identity (===), not by
        // equality.
        val emptyMarker: e1.v0_2 = e1.n_2.a
        when (kind) {
            0 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    AppUtils.icon(64, 54, composer, "bi bi-app-indicator:primary")
                } else {
                    composer.U()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    AppComponents.label(AppUtils.resolveText("@no_projects"), 0L, 0, null, 0, null, 0, 0, composer, 0, 254)
                } else {
                    composer.U()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.a_2.c(composer, baseModifier)
                    val nodeFactory: o2.a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash: o2.h_2 = o2.i_2.f
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    // First block: start box, spacer, end box. Kind 6 repeats this layout with the
                    // second block's boxes.
                    ComposeKt.visibilityBox(0, "gone", ProjectScreens.firstBlockStart, composer, 432, 1)
                    AppComponents.spacer(0, 0, composer, 1)
                    ComposeKt.visibilityBox(0, "gone", ProjectScreens.firstBlockEnd, composer, 432, 1)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    AppUtils.icon(32, 54, composer, "bi bi-app-indicator:primary")
                } else {
                    composer.U()
                }
                return Unit
            }
            4 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    // Web apps show the browser icon and every other project shows the app
                    // indicator. Kinds 0 and 3 always show the app indicator, whatever the project
                    // type.
                    AppUtils.icon(64, 48, composer, if (!AppState.isWebApp()) "bi bi-app-indicator:primary" else browserIcon)
                } else {
                    composer.U()
                }
                return Unit
            }
            5 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    // Same label as kind 1.
                    AppComponents.label(AppUtils.resolveText("@no_projects"), 0L, 0, null, 0, null, 0, 0, composer, 0, 254)
                } else {
                    composer.U()
                }
                return Unit
            }
            6 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.a_2.c(composer, baseModifier)
                    val nodeFactory: o2.a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash: o2.h_2 = o2.i_2.f
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    ComposeKt.visibilityBox(0, "gone", ProjectScreens.secondBlockStart, composer, 432, 1)
                    AppComponents.spacer(0, 0, composer, 1)
                    ComposeKt.visibilityBox(0, "gone", ProjectScreens.secondBlockEnd, composer, 432, 1)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            7 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    AppUtils.icon(32, 48, composer, if (!AppState.isWebApp()) "bi bi-app-indicator:primary" else browserIcon)
                } else {
                    composer.U()
                }
                return Unit
            }
            8 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    AppUtils.icon(32, 54, composer, "bi bi-paint-bucket:primary")
                } else {
                    composer.U()
                }
                return Unit
            }
            9 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.a_2.c(composer, baseModifier)
                    val nodeFactory: o2.a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash: o2.h_2 = o2.i_2.f
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    AppUtils.icon(128, 54, composer, "bi bi-journal-code:primary")
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            10 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    AppUtils.icon(90, 54, composer, "bi bi-gem:primary")
                } else {
                    composer.U()
                }
                return Unit
            }
            11 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    // The count comes first, joined by a space: a k() result of 12 gives "12
                    // @premium_days_expire".
                    AppComponents.label(AppState.premiumDays.k().toString() + " @premium_days_expire", 0L, 0, null, 0, null, 0, 0, composer, 0, 254)
                } else {
                    composer.U()
                }
                return Unit
            }
            12 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    AppUtils.icon(90, 54, composer, "bi bi-gem:primary")
                } else {
                    composer.U()
                }
                return Unit
            }
            13 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    AppComponents.label("@premium", 0L, 23, "bold", 0, null, 0, 0, composer, 3462, 242)
                } else {
                    composer.U()
                }
                return Unit
            }
            14 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    AppComponents.label("@premium_require", 0L, 0, null, 0, null, 0, 0, composer, 6, 254)
                } else {
                    composer.U()
                }
                return Unit
            }
            15 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    AppUtils.icon(90, 54, composer, "bi bi-gem:primary")
                } else {
                    composer.U()
                }
                return Unit
            }
            16 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    // Same label as kind 13. Kinds 10, 12 and 15 likewise draw the same gem icon.
                    AppComponents.label("@premium", 0L, 23, "bold", 0, null, 0, 0, composer, 3462, 242)
                } else {
                    composer.U()
                }
                return Unit
            }
            17 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    AppComponents.label("@premium_summary", 0L, 0, null, 0, null, 0, 0, composer, 6, 254)
                } else {
                    composer.U()
                }
                return Unit
            }
            18 -> {
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    val background = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.d_2.c,
                        (composer.j(a1.o0_2.a) as a1.n0_2).p, x1.h0_2.a
                    )
                    val boxPolicy: m2.r0_2 = d0.l_2.d(q1.d_2.j, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.a_2.c(composer, background)
                    val nodeFactory: o2.a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, boxPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash: o2.h_2 = o2.i_2.f
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    AppUtils.icon(18, 54, composer, "bi bi-list")
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            19 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    // Coil loads the image asynchronously, so the first frames may show no image
                    // until the load finishes. The painter is kept across recompositions for the
                    // same model.
                    val painter: AsyncImagePainter = SingletonAsyncImagePainterKt.rememberAsyncImagePainter_EHKIwbg(
                        "https://studio.example/img/logo.png",
                        null, null, null, 0, null, composer, 6, 62
                    )
                    val center: q1.k_2 = q1.d_2.j
                    r9.e_2.a(
                        painter, null,
                        r0.f_2.k(androidx.compose.foundation.layout.d_2.j(baseModifier, 100f), k0.e_2.a(1000)), center,
                        m2.j_2.a, 0.0f, composer, 27696, 96
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            20 -> {
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    val padding = 32f
                    val modifierCompanion = q1.p_2.a
                    val paddedModifier = androidx.compose.foundation.layout.c_2.l(modifierCompanion, padding, 0.0f, padding, 0.0f, 10)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.a_2.c(composer, paddedModifier)
                    val nodeFactory: o2.a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash: o2.h_2 = o2.i_2.f
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    AppComponents.spacer(0, 0, composer, 1)
                    ComposeKt.visibilityBox(0, "gone", ProjectScreens.studioHeaderContent, composer, 432, 1)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 20f))
                    val studioTitle = AppUtils.resolveText("@applin_studio")
                    val colorLocal: e1.s2_2 = a1.o0_2.a
                    val titleColor = (composer.j(colorLocal) as a1.n0_2).a
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    AppComponents.label(studioTitle, titleColor, 20, "bold", 3, fillWidth, -1, 0, composer, 1772928, 128)
                    AppComponents.label(
                        AppUtils.resolveText("@applin_summary"), (composer.j(colorLocal) as a1.n0_2).f, 0, null, 0, fillWidth, -1, 0, composer,
                        1769472, 156
                    )
                    AppComponents.spacer(50, 6, composer, 0)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            21 -> {
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    val remembered = composer.O()
                    // When the value read back is the empty marker, a1.z1_2.e(0, composer)
                    // supplies the state holder.
                    val stateHolder = (if (remembered === emptyMarker) a1.z1_2.e(0, composer) else remembered) as e1.b1_2
                    // Slots 0 to 5 are filled in the order below, so no null remains in the array
                    // once all six are set.
                    val cards = arrayOfNulls<StudioCard>(6)
                    val blankApp = StudioCard("bi bi-app", "@blank_app")
                    val webApp = StudioCard("bi bi-browser-chrome:cyan", "@web_app")
                    val eBookApp = StudioCard("bi bi-book:error", "@e_book_app")
                    val superApp = StudioCard("bi bi-layout-sidebar:magenta", "@super_app")
                    val chatApp = StudioCard("bi bi-chat", "@chat_app")
                    val installTheme = StudioCard("bi bi-paint-bucket:primary", "@install_theme")
                    cards[0] = blankApp
                    cards[1] = webApp
                    cards[2] = eBookApp
                    cards[3] = superApp
                    cards[4] = chatApp
                    cards[5] = installTheme
                    val cardList = a.a_2.P(cards)
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val spacing = 16f
                    val contentPadding = d0.t0_2(spacing, spacing, spacing, spacing)
                    val arrangement: d0.g_2 = d0.i_2.g(spacing)
                    val listChanged = composer.h(cardList)
                    var gridContent = composer.O()
                    // The grid content is rebuilt when h reports cardList as changed or when
                    // nothing is stored yet. Otherwise the stored ListActions is reused together
                    // with the stateHolder and cardList it was built with.
                    if (listChanged || gridContent === emptyMarker) {
                        gridContent = ListActions(2, stateHolder, cardList)
                        composer.j0(gridContent)
                    }
                    td.h_2.c(fillWidth, null, contentPadding, arrangement, null, null, false, null, gridContent as Function1<*, *>, composer, 24966, 490)
                    // This padded column is emitted after the grid call returns, not from the grid
                    // content.
                    val padding = 32f
                    val paddedModifier = androidx.compose.foundation.layout.c_2.l(q1.p_2.a, padding, 0.0f, padding, 0.0f, 10)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.a_2.c(composer, paddedModifier)
                    val nodeFactory: o2.a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash: o2.h_2 = o2.i_2.f
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    AppComponents.spacer(0, 0, composer, 1)
                    AppComponents.label("@webapp_get_applin_2_summary", 0L, 0, null, 0, null, 0, 0, composer, 6, 254)
                    AppComponents.spacer(20, 6, composer, 0)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            22 -> {
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    val padding = 32f
                    val paddedModifier = androidx.compose.foundation.layout.c_2.l(q1.p_2.a, padding, 0.0f, padding, 0.0f, 10)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.a_2.c(composer, paddedModifier)
                    val nodeFactory: o2.a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash: o2.h_2 = o2.i_2.f
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    // All seven menu items get their own EmptyAction(23). Only the icon and title
                    // tell them apart here.
                    var freeApkAction = composer.O()
                    if (freeApkAction === emptyMarker) {
                        freeApkAction = EmptyAction(23)
                        composer.j0(freeApkAction)
                    }
                    AppComponents.menuItem("bi bi-android:green", "@free_apk", 0L, freeApkAction as Function0<*>, composer, 3126, 4)
                    var lightWebAppsAction = composer.O()
                    if (lightWebAppsAction === emptyMarker) {
                        lightWebAppsAction = EmptyAction(23)
                        composer.j0(lightWebAppsAction)
                    }
                    AppComponents.menuItem("bi bi-browser-chrome:cyan", "@light_webapps", 0L, lightWebAppsAction as Function0<*>, composer, 3126, 4)
                    var freeAiAction = composer.O()
                    if (freeAiAction === emptyMarker) {
                        freeAiAction = EmptyAction(23)
                        composer.j0(freeAiAction)
                    }
                    AppComponents.menuItem("bi bi-stars:magenta", "@free_ai", 0L, freeAiAction as Function0<*>, composer, 3126, 4)
                    var unlockChatAction = composer.O()
                    if (unlockChatAction === emptyMarker) {
                        unlockChatAction = EmptyAction(23)
                        composer.j0(unlockChatAction)
                    }
                    AppComponents.menuItem("bi bi-chat:primary", "@unlock_chat", 0L, unlockChatAction as Function0<*>, composer, 3126, 4)
                    var unlockShopAction = composer.O()
                    if (unlockShopAction === emptyMarker) {
                        unlockShopAction = EmptyAction(23)
                        composer.j0(unlockShopAction)
                    }
                    AppComponents.menuItem("bi bi-shop:error", "@unlock_shop", 0L, unlockShopAction as Function0<*>, composer, 3126, 4)
                    var unlockThemeAction = composer.O()
                    if (unlockThemeAction === emptyMarker) {
                        unlockThemeAction = EmptyAction(23)
                        composer.j0(unlockThemeAction)
                    }
                    AppComponents.menuItem("bi bi-paint-bucket:primary", "@unlock_theme", 0L, unlockThemeAction as Function0<*>, composer, 3126, 4)
                    var offThemeAction = composer.O()
                    if (offThemeAction === emptyMarker) {
                        offThemeAction = EmptyAction(23)
                        composer.j0(offThemeAction)
                    }
                    AppComponents.menuItem("bi bi-paint-bucket:secondary", "@off_theme", 0L, offThemeAction as Function0<*>, composer, 3126, 4)
                    AppComponents.spacer(0, 0, composer, 1)
                    AppComponents.label("@premium_summary", 0L, 0, null, 0, null, 0, 0, composer, 6, 254)
                    AppComponents.spacer(20, 6, composer, 0)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            23 -> {
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    val padding = 32f
                    val paddedModifier = androidx.compose.foundation.layout.c_2.l(q1.p_2.a, padding, 0.0f, padding, 0.0f, 10)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.a_2.c(composer, paddedModifier)
                    val nodeFactory: o2.a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash: o2.h_2 = o2.i_2.f
                    if (composer.S || composer.O() != compositeKeyHash) {
                        x.p0_2.c(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    AppComponents.spacer(0, 0, composer, 1)
                    // Store builds show only their own market link; other builds list every download source.
                    if (cb.j_2.t0(arrayOf("CafeBazaar", "Myket", "Tether")).contains(AppUtils.getMarket())) {
                        // Each branch passes its own key to Z and ends with p(false) before the
                        // shared spacer.
                        composer.Z(-310528602)
                        // Lowercasing with Locale.ROOT keeps the key the same whatever the device
                        // language. For example "CafeBazaar" gives "@get_cafebazaar", "Myket"
                        // gives "@get_myket" and "Tether" gives "@get_tether".
                        val market = AppUtils.getMarket().lowercase(Locale.ROOT)
                        val marketTitle = "@get_" + market
                        var marketAction = composer.O()
                        if (marketAction === emptyMarker) {
                            // The same MarketActions(9) serves all three store builds, and only
                            // the title tells them apart.
                            marketAction = MarketActions(9)
                            composer.j0(marketAction)
                        }
                        AppComponents.menuItem("bi bi-google-play:primary", marketTitle, 0L, marketAction as Function0<*>, composer, 3078, 4)
                        composer.p(false)
                    } else {
                        composer.Z(-310165654)
                        var directAction = composer.O()
                        if (directAction === emptyMarker) {
                            directAction = MarketActions(10)
                            composer.j0(directAction)
                        }
                        AppComponents.menuItem("bi bi-google-play:primary", "@get_direct", 0L, directAction as Function0<*>, composer, 3126, 4)
                        var myketAction = composer.O()
                        if (myketAction === emptyMarker) {
                            myketAction = MarketActions(11)
                            composer.j0(myketAction)
                        }
                        AppComponents.menuItem("bi bi-google-play:primary", "@get_myket", 0L, myketAction as Function0<*>, composer, 3126, 4)
                        var cafeBazaarAction = composer.O()
                        if (cafeBazaarAction === emptyMarker) {
                            cafeBazaarAction = MarketActions(12)
                            composer.j0(cafeBazaarAction)
                        }
                        AppComponents.menuItem("bi bi-google-play:primary", "@get_cafebazaar", 0L, cafeBazaarAction as Function0<*>, composer, 3126, 4)
                        composer.p(false)
                    }
                    AppComponents.spacer(20, 6, composer, 0)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            24 -> return renderDevFooter(p1, p2, p3)
            25 -> {
                // Nothing is drawn in either case. The casts still throw if p1 is null or not a
                // List, or if p3 is not an Int.
                val items = p1 as List<*>
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (!composer.R(changed and 1, notSkippable)) {
                    composer.U()
                }
                return Unit
            }
            26 -> return renderPaymentKeys(p1, p2, p3)
            27 -> return renderAppDetails(p1, p2, p3)
            else -> {
                // Fallback for every kind outside 0 to 27. It edits the app's own name, version
                // and version code with FieldSetter 21 to 23.
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.R(changed and 1, notSkippable)) {
                    val appName = AppState.getAppName()
                    var nameSetter = composer.O()
                    if (nameSetter === emptyMarker) {
                        nameSetter = FieldSetter(21)
                        composer.j0(nameSetter)
                    }
                    val onName = nameSetter as Function1<*, *>
                    val textType = FieldType.Text
                    ProjectScreens.keyInputDialogue("@name", appName, textType, onName, composer, 3462)
                    val appVersion = AppState.getAppVersion()
                    var versionSetter = composer.O()
                    if (versionSetter === emptyMarker) {
                        versionSetter = FieldSetter(22)
                        composer.j0(versionSetter)
                    }
                    ProjectScreens.keyInputDialogue("@version", appVersion, textType, versionSetter as Function1<*, *>, composer, 3462)
                    // The version code is the k() result turned into text and edited as
                    // FieldType.Int, the same as the project version code.
                    val appVersionCode = AppState.appVersionCode.k().toString()
                    var versionCodeSetter = composer.O()
                    if (versionCodeSetter === emptyMarker) {
                        versionCodeSetter = FieldSetter(23)
                        composer.j0(versionCodeSetter)
                    }
                    val onVersionCode = versionCodeSetter as Function1<*, *>
                    ProjectScreens.keyInputDialogue("@version_code", appVersionCode, FieldType.Int, onVersionCode, composer, 3462)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
