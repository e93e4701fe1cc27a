/*
 * Renders the Compose blocks of the home, premium and project screens through one Function3 whose
 * kind field, fixed at construction, picks the block that invoke emits. invoke casts its three
 * arguments to a scope, a composer and an Int of changed flags. Each branch then either emits its
 * content or, when the flags allow skipping, calls skipToGroupEnd. Blocks that own a layout node
 * repeat one sequence: resolve the measure policy and modifier, start a reusable node, create or
 * reuse it, write the policy, locals, key hash and modifier, emit the children, and end the node.
 * Callbacks and state live in the composer's remembered slots, which are read in a fixed order so
 * that each call site finds its own value again on recomposition. The field editors read current
 * values from AppState on every run and pass edits to remembered setter objects.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.studio

import androidx.compose.ui.Modifier as FillElement
import coil.compose.AsyncImagePainter
import helpers.ComposeNodes
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import common.EmptyAction
import app.ui2.ListActions
import helpers.StudioLayouts
import fields.FieldSetter
import forms.TextFieldSetter
import java.util.Locale
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ui.applin.core.visibilityBox

/**
 * Composable content blocks for the home, premium and project screens; [kind] selects the block.
 */
class HomeScreenBlocks(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the instance with kind 24, so invoke hands every call to renderDevFooter.
     */
    constructor(context: e1.c1_2<*>) : this(24)

    private fun renderDevFooter(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as d0.p_2
        val composer = p2 as e1.t_2
        val changed = p3 as Int
        // Only bits 0x11 of the flags matter here: the result is false only when they equal 16,
        // meaning bit 4 is set and bit 0 is clear. For example, 0x10 gives false and 0x11 or 0
        // give true. Bit 0 is forwarded separately as the second argument.
        val notSkippable = (changed and 0x11) != 16
        // When shouldExecute returns false, the else branch calls skipToGroupEnd, and the content
        // emitted on the previous run stays as it was.
        if (composer.shouldExecute(notSkippable, changed and 1)) {
            // Column measure policy that stacks children from the top and aligns them to the start
            // edge. It is resolved before the node is started so that it can be written onto the
            // node below.
            val columnPolicy = ComposeNodes.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // Hash of the composer's current position in the tree. It is written onto the node
            // further down, and only when needed.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap
            // Resolves the plain Modifier against the composer before the node exists, so the
            // result can be attached after creation.
            val modifier = ComposeNodes.materialize(composer, Modifier)
            val nodeFactory: o2.a0 = ComposeNodes.constructor()
            // From here until endNode, everything emitted becomes a child of this column node.
            composer.startReusableNode()
            // inserting is true the first time this node is composed, so a fresh node is built
            // from the factory. On later runs the existing node is reused in place.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Policy, composition locals, key hash and modifier are written in this order through
            // the setter lambdas that ComposeNodes supplies.
            ComposeNodes.set(composer, columnPolicy, ComposeNodes.setMeasurePolicy())
            ComposeNodes.set(composer, locals, ComposeNodes.setCompositionLocals())
            val setKeyHash: o2.h_2 = ComposeNodes.setCompositeKeyHash()
            // The key hash is written only for a new node, or when the composer's remembered value
            // differs from the current hash. This skips a redundant write when nothing has moved.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeNodes.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            // The modifier materialized above is attached last, after the node is fully
            // configured.
            ComposeNodes.set(composer, modifier, ComposeNodes.setModifier())
            AppComponents.spacer(0, 0, composer, 1)
            // devFooterContent is handed to visibilityBox together with the fixed visibility value
            // gone and two flag ints for the callee.
            visibilityBox(0, "gone", ProjectScreens.devFooterContent, composer, 432, 1)
            AppComponents.spacer(0, 0, composer, 1)
            // The text key goes through AppUtils.resolveText before display, unlike several labels
            // further down that pass their key as is.
            AppComponents.label(AppUtils.resolveText("@applin_crs_dev"), 0L, 0, null, 0, null, 0, 0, composer, 0, 254)
            AppComponents.spacer(0, 0, composer, 1)
            composer.startReplaceGroup(-1621305623)
            composer.endReplaceGroup()
            // Closes the column opened by startReusableNode. The executing path always reaches
            // this call, and the skipping path never opens the node.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits two key editors, one for each payment key stored in the project's info, through
     * ProjectScreens.keyInputDialogue with a text field type. The current key is read from
     * AppState.getProject() on every run. The setter passed as the change callback is created once
     * and then kept in the composer's remembered slots.
     */
    private fun renderPaymentKeys(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as d0.u_2
        val composer = p2 as e1.t_2
        val changed = p3 as Int
        val notSkippable = (changed and 0x11) != 16
        if (composer.shouldExecute(notSkippable, changed and 1)) {
            val sharedState: qc.s_2 = AppUtils.sharedState
            val cafeBazaarKey = AppState.getProject().info.cafeBazaarKey
            // The first remembered slot here holds the first setter. Composer.Empty marks a slot
            // that was never written, so FieldSetter(18) is built and stored only on the first
            // composition, and the same instance is passed on every later run.
            var cafeBazaarSetter = composer.rememberedValue()
            val emptyMarker: e1.v0_2 = androidx.compose.runtime.Composer.Empty
            if (cafeBazaarSetter === emptyMarker) {
                cafeBazaarSetter = FieldSetter(18)
                composer.updateRememberedValue(cafeBazaarSetter)
            }
            val onCafeBazaarKey = cafeBazaarSetter as Function1<*, *>
            val textType = FieldType.Text
            // The arguments are the text key used as the title, the current value, the field type
            // and the change callback, followed by a flag int for the callee.
            ProjectScreens.keyInputDialogue("@paymentkey_cafebazaar", cafeBazaarKey, textType, onCafeBazaarKey, composer, 3462)
            val myketKey = AppState.getProject().info.myketKey
            // Second remembered slot. Slots are matched by the order of reads, so inserting
            // another remembered read above this one would change which stored object each read
            // receives on an existing composition.
            var myketSetter = composer.rememberedValue()
            if (myketSetter === emptyMarker) {
                myketSetter = FieldSetter(19)
                composer.updateRememberedValue(myketSetter)
            }
            // The same text field type is reused for the second editor. Only the title key, the
            // value and the setter differ.
            ProjectScreens.keyInputDialogue("@paymentkey_myket", myketKey, textType, myketSetter as Function1<*, *>, composer, 3462)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits editors for the project's name, version, version code, email, website, developer,
     * license and summary, then adds a main page editor only for apps that are not web apps. Each
     * editor pairs a value read fresh from AppState.getProject().info with a setter remembered on
     * first composition. FieldSetter 24 to 29 and 20, and TextFieldSetter 0 and 1, choose the
     * setter variant for each field.
     */
    private fun renderAppDetails(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as d0.u_2
        val composer = p2 as e1.t_2
        val changed = p3 as Int
        val notSkippable = (changed and 0x11) != 16
        if (composer.shouldExecute(notSkippable, changed and 1)) {
            val sharedState: qc.s_2 = AppUtils.sharedState
            val name = AppState.getProject().info.name
            // Same remember-once pattern as in renderPaymentKeys: a setter is built only while its
            // slot still holds Composer.Empty, and the nine slots in this method are read in the
            // order shown.
            var nameSetter = composer.rememberedValue()
            val emptyMarker: e1.v0_2 = androidx.compose.runtime.Composer.Empty
            if (nameSetter === emptyMarker) {
                nameSetter = FieldSetter(24)
                composer.updateRememberedValue(nameSetter)
            }
            val onName = nameSetter as Function1<*, *>
            val textType = FieldType.Text
            ProjectScreens.keyInputDialogue("@name", name, textType, onName, composer, 3462)
            // The project is fetched again for each field rather than held in a local, so each
            // editor shows what getProject() returns at the moment it is read.
            val version = AppState.getProject().info.version
            var versionSetter = composer.rememberedValue()
            if (versionSetter === emptyMarker) {
                versionSetter = FieldSetter(25)
                composer.updateRememberedValue(versionSetter)
            }
            ProjectScreens.keyInputDialogue("@version", version, textType, versionSetter as Function1<*, *>, composer, 3462)
            // The numeric version code is shown as text, so 12 becomes "12", and the editor is set
            // to FieldType.Int.
            val versionCode = AppState.getProject().info.versionCode.toString()
            var versionCodeSetter = composer.rememberedValue()
            if (versionCodeSetter === emptyMarker) {
                versionCodeSetter = FieldSetter(26)
                composer.updateRememberedValue(versionCodeSetter)
            }
            val onVersionCode = versionCodeSetter as Function1<*, *>
            ProjectScreens.keyInputDialogue("@version_code", versionCode, FieldType.Int, onVersionCode, composer, 3462)
            val email = AppState.getProject().info.email
            var emailSetter = composer.rememberedValue()
            if (emailSetter === emptyMarker) {
                emailSetter = FieldSetter(27)
                composer.updateRememberedValue(emailSetter)
            }
            ProjectScreens.keyInputDialogue("@email", email, textType, emailSetter as Function1<*, *>, composer, 3462)
            val website = AppState.getProject().info.website
            var websiteSetter = composer.rememberedValue()
            if (websiteSetter === emptyMarker) {
                websiteSetter = FieldSetter(28)
                composer.updateRememberedValue(websiteSetter)
            }
            val onWebsite = websiteSetter as Function1<*, *>
            // The website is edited with FieldType.Link instead of the shared text type.
            ProjectScreens.keyInputDialogue("@website", website, FieldType.Link, onWebsite, composer, 3462)
            val developer = AppState.getProject().info.developer
            var developerSetter = composer.rememberedValue()
            if (developerSetter === emptyMarker) {
                developerSetter = FieldSetter(29)
                composer.updateRememberedValue(developerSetter)
            }
            ProjectScreens.keyInputDialogue("@developer", developer, textType, developerSetter as Function1<*, *>, composer, 3462)
            val license = AppState.getProject().info.license
            var licenseSetter = composer.rememberedValue()
            if (licenseSetter === emptyMarker) {
                // License and summary use TextFieldSetter instead of FieldSetter, and their
                // setters are still remembered only once.
                licenseSetter = TextFieldSetter(0)
                composer.updateRememberedValue(licenseSetter)
            }
            val onLicense = licenseSetter as Function1<*, *>
            // License uses FieldType.License and summary uses FieldType.TextArea. These are the
            // only two fields in this method with those types.
            ProjectScreens.keyInputDialogue("@license", license, FieldType.License, onLicense, composer, 3462)
            val summary = AppState.getProject().info.summary
            var summarySetter = composer.rememberedValue()
            if (summarySetter === emptyMarker) {
                summarySetter = TextFieldSetter(1)
                composer.updateRememberedValue(summarySetter)
            }
            val onSummary = summarySetter as Function1<*, *>
            ProjectScreens.keyInputDialogue("@summary", summary, FieldType.TextArea, onSummary, composer, 3462)
            // The main page editor exists only outside web apps. Each branch opens a replace group
            // with its own key, so the remembered setter inside the first branch is never matched
            // against the other branch's slots when isWebApp changes between runs.
            if (!AppState.isWebApp()) {
                composer.startReplaceGroup(256067509)
                // mainPage is converted with toString before editing and handed to an editor typed
                // FieldType.Page.
                val mainPage = AppState.getProject().info.mainPage.toString()
                var mainPageSetter = composer.rememberedValue()
                if (mainPageSetter === emptyMarker) {
                    mainPageSetter = FieldSetter(20)
                    composer.updateRememberedValue(mainPageSetter)
                }
                val onMainPage = mainPageSetter as Function1<*, *>
                ProjectScreens.keyInputDialogue("@mainpage", mainPage, FieldType.Page, onMainPage, composer, 3462)
                composer.endReplaceGroup()
            } else {
                // Empty group on the web app side. It gives that branch its own group key even
                // though it emits nothing.
                composer.startReplaceGroup(256266436)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on kind. Cases 0 to 23 render inline, and 24, 26 and 27 delegate to the private
     * renderers above. Any other value, including negatives, renders the app-level name and
     * version editors. Each branch casts p2 to the composer and p3 to an Int, so arguments of
     * other types fail with ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Icon spec used by kinds 4 and 7 when the app is a web app.
        val browserIcon = "bi bi-browser-chrome:primary"
        val baseModifier = Modifier
        // Value the composer returns for a remembered slot that was never written. Every
        // remembered-value check below compares against it by identity.
        val emptyMarker: e1.v0_2 = androidx.compose.runtime.Composer.Empty
        when (kind) {
            0 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // Kind 0 draws the app indicator icon with arguments 64 and 54. Kind 3 draws
                    // the same spec with 32 and 54.
                    AppUtils.icon(64, 54, composer, "bi bi-app-indicator:primary")
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // Kind 1 shows the resolved @no_projects text, and kind 5 emits an identical
                    // label.
                    AppComponents.label(AppUtils.resolveText("@no_projects"), 0L, 0, null, 0, null, 0, 0, composer, 0, 254)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 2 builds a column around the firstBlockStart and firstBlockEnd slots, both
            // passed the fixed value gone, with a spacer between them. Kind 6 repeats this shape
            // with the second block slots.
            2 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    val columnPolicy = ComposeNodes.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    // baseModifier is the plain Modifier, so this column adds no size, padding or
                    // background of its own.
                    val modifier = ComposeNodes.materialize(composer, baseModifier)
                    val nodeFactory: o2.a0 = ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, columnPolicy, ComposeNodes.setMeasurePolicy())
                    ComposeNodes.set(composer, locals, ComposeNodes.setCompositionLocals())
                    val setKeyHash: o2.h_2 = ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeNodes.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifier, ComposeNodes.setModifier())
                    visibilityBox(0, "gone", ProjectScreens.firstBlockStart, composer, 432, 1)
                    AppComponents.spacer(0, 0, composer, 1)
                    visibilityBox(0, "gone", ProjectScreens.firstBlockEnd, composer, 432, 1)
                    // Ends the column node. The three children above are all that it holds.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    AppUtils.icon(32, 54, composer, "bi bi-app-indicator:primary")
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // Kind 4 picks the icon by platform: a web app gets browserIcon and any other
                    // app gets the app indicator. Kind 7 makes the same choice with 32 as the
                    // first argument instead of 64.
                    AppUtils.icon(64, 48, composer, if (!AppState.isWebApp()) "bi bi-app-indicator:primary" else browserIcon)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    AppComponents.label(AppUtils.resolveText("@no_projects"), 0L, 0, null, 0, null, 0, 0, composer, 0, 254)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    val columnPolicy = ComposeNodes.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = ComposeNodes.materialize(composer, baseModifier)
                    val nodeFactory: o2.a0 = ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, columnPolicy, ComposeNodes.setMeasurePolicy())
                    ComposeNodes.set(composer, locals, ComposeNodes.setCompositionLocals())
                    val setKeyHash: o2.h_2 = ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeNodes.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifier, ComposeNodes.setModifier())
                    visibilityBox(0, "gone", ProjectScreens.secondBlockStart, composer, 432, 1)
                    AppComponents.spacer(0, 0, composer, 1)
                    visibilityBox(0, "gone", ProjectScreens.secondBlockEnd, composer, 432, 1)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    AppUtils.icon(32, 48, composer, if (!AppState.isWebApp()) "bi bi-app-indicator:primary" else browserIcon)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // Kind 8 draws the paint bucket icon in the same call form as kind 3.
                    AppUtils.icon(32, 54, composer, "bi bi-paint-bucket:primary")
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 9 places a single icon, called with 128, inside its own column node instead of
            // emitting it directly into the caller's scope.
            9 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    val columnPolicy = ComposeNodes.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = ComposeNodes.materialize(composer, baseModifier)
                    val nodeFactory: o2.a0 = ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, columnPolicy, ComposeNodes.setMeasurePolicy())
                    ComposeNodes.set(composer, locals, ComposeNodes.setCompositionLocals())
                    val setKeyHash: o2.h_2 = ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeNodes.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifier, ComposeNodes.setModifier())
                    AppUtils.icon(128, 54, composer, "bi bi-journal-code:primary")
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // Kinds 10, 12 and 15 emit the same gem icon call with arguments 90 and 54.
                    AppUtils.icon(90, 54, composer, "bi bi-gem:primary")
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // The label is the current premiumDays count, a space and the
                    // @premium_days_expire key. For example, 7 gives "7 @premium_days_expire". The
                    // string is passed without resolveText.
                    AppComponents.label(AppState.premiumDays.intValue.toString() + " @premium_days_expire", 0L, 0, null, 0, null, 0, 0, composer, 0, 254)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    AppUtils.icon(90, 54, composer, "bi bi-gem:primary")
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // Kinds 13 and 16 produce the same bold @premium label with 23 as the third
                    // argument. The key is passed without resolveText.
                    AppComponents.label("@premium", 0L, 23, "bold", 0, null, 0, 0, composer, 3462, 242)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // Kinds 14 and 17 each show one text key passed as is: @premium_require here
                    // and @premium_summary in kind 17.
                    AppComponents.label("@premium_require", 0L, 0, null, 0, null, 0, 0, composer, 6, 254)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    AppUtils.icon(90, 54, composer, "bi bi-gem:primary")
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    AppComponents.label("@premium", 0L, 23, "bold", 0, null, 0, 0, composer, 3462, 242)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    AppComponents.label("@premium_summary", 0L, 0, null, 0, null, 0, 0, composer, 6, 254)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                // Kind 18 casts its scope to the same type as kinds 20 to 23. It builds a Box that
                // fills the available space, painted with the theme's surface color, and centers a
                // single list icon.
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // The surface color comes from composer.consume on ComposeNodes.colorScheme(),
                    // so the background follows the scheme supplied by the surrounding tree.
                    // RectangleShape leaves the corners square.
                    val background = Modifier.fillMaxSize().background(
                        (composer.consume(ComposeNodes.colorScheme()) as a1.n0_2).surface, RectangleShape
                    )
                    // Center alignment keeps the icon in the middle of the filled area.
                    val boxPolicy: m2.r0_2 = ComposeNodes.boxPolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = ComposeNodes.materialize(composer, background)
                    val nodeFactory: o2.a0 = ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, boxPolicy, ComposeNodes.setMeasurePolicy())
                    ComposeNodes.set(composer, locals, ComposeNodes.setCompositionLocals())
                    val setKeyHash: o2.h_2 = ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeNodes.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifier, ComposeNodes.setModifier())
                    AppUtils.icon(18, 54, composer, "bi bi-list")
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val scope = p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // Kind 19 loads a remote logo image through StudioLayouts.asyncImagePainter
                    // and draws it at 100 dp. The image is clipped to a rounded shape, cropped
                    // with ContentScale.Crop and given no content description.
                    val painter: AsyncImagePainter = StudioLayouts.asyncImagePainter(
                        "https://studio.example/img/logo.png",
                        composer
                    )
                    val center: q1.k_2 = Alignment.Center
                    StudioLayouts.image(
                        painter, null,
                        baseModifier.size(100f.dp).clip(RoundedCornerShape(1000)), center,
                        ContentScale.Crop, composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 20 lays out the studio header in a column with 32 dp padding at start and end.
            // It holds a spacer, the studioHeaderContent slot passed with gone, a 20 dp gap, the
            // bold title in the primary color, the summary in the secondary color and a closing
            // spacer.
            20 -> {
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    val padding = 32f
                    val modifierCompanion = Modifier
                    val paddedModifier = modifierCompanion.padding(start = padding.dp, end = padding.dp)
                    val columnPolicy = ComposeNodes.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = ComposeNodes.materialize(composer, paddedModifier)
                    val nodeFactory: o2.a0 = ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, columnPolicy, ComposeNodes.setMeasurePolicy())
                    ComposeNodes.set(composer, locals, ComposeNodes.setCompositionLocals())
                    val setKeyHash: o2.h_2 = ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeNodes.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifier, ComposeNodes.setModifier())
                    AppComponents.spacer(0, 0, composer, 1)
                    visibilityBox(0, "gone", ProjectScreens.studioHeaderContent, composer, 432, 1)
                    // The 20 dp vertical gap is drawn through StudioLayouts.spacer, unlike the
                    // AppComponents.spacer calls around it.
                    StudioLayouts.spacer(composer, modifierCompanion.height(20f.dp))
                    val studioTitle = AppUtils.resolveText("@applin_studio")
                    val colorLocal: e1.s2_2 = ComposeNodes.colorScheme()
                    // The primary color is taken as its packed value converted to Long, the
                    // numeric form that label receives as its second argument.
                    val titleColor = (composer.consume(colorLocal) as a1.n0_2).primary.value.toLong()
                    // fillWidth is shared by the title and the summary, so both span the column's
                    // width.
                    val fillWidth: FillElement = Modifier.fillMaxWidth()
                    AppComponents.label(studioTitle, titleColor, 20, "bold", 3, fillWidth, -1, 0, composer, 1772928, 128)
                    AppComponents.label(
                        AppUtils.resolveText("@applin_summary"), (composer.consume(colorLocal) as a1.n0_2).secondary.value.toLong(), 0, null, 0, fillWidth, -1, 0, composer,
                        1769472, 156
                    )
                    AppComponents.spacer(50, 6, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 21 shows a horizontal row of six creation cards, followed by a padded text
            // block. A remembered integer state that starts at 0 is handed to the row's item
            // content together with the card list.
            21 -> {
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    val remembered = composer.rememberedValue()
                    // The first remembered slot holds the state holder. It is created only while
                    // the slot is empty and then survives recomposition, so its value persists for
                    // as long as this block stays in the composition.
                    val stateHolder = (if (remembered === emptyMarker) mutableIntStateOf(0).also { composer.updateRememberedValue(it) } else remembered) as e1.b1_2
                    // The six cards go into a fixed-size array and are copied to a list with
                    // filterNotNull. Every index from 0 to 5 is filled, so the list keeps all six
                    // cards in array order.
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
                    val cardList = cards.filterNotNull()
                    val fillWidth: FillElement = Modifier.fillMaxWidth()
                    val spacing = 16f
                    // 16 dp padding on every side of the row and 16 dp spacing between cards.
                    val contentPadding = PaddingValues(spacing.dp, spacing.dp, spacing.dp, spacing.dp)
                    val arrangement: d0.g_2 = Arrangement.spacedBy(spacing.dp)
                    // composer.changed stores the new list in its own slot and reports whether it
                    // differs from the list stored last time. It runs before the rememberedValue
                    // read below, and that order fixes which slot each call uses.
                    val listChanged = composer.changed(cardList)
                    var gridContent = composer.rememberedValue()
                    // The row's content lambda is rebuilt on first composition or when the list is
                    // reported as changed, and the new instance replaces the stored one. Otherwise
                    // the stored instance is passed again.
                    if (listChanged || gridContent === emptyMarker) {
                        gridContent = ListActions(2, stateHolder, cardList)
                        composer.updateRememberedValue(gridContent)
                    }
                    // lazyRow receives full width, the padding, the spacing and the remembered
                    // item content. The column that follows is a sibling of the row, not part of
                    // it.
                    StudioLayouts.lazyRow(fillWidth, contentPadding, arrangement, gridContent as Function1<*, *>, composer)
                    val padding = 32f
                    // Padding for the text column under the row, 32 dp at start and end only. The
                    // row above keeps its own 16 dp padding.
                    val paddedModifier = Modifier.padding(start = padding.dp, end = padding.dp)
                    val columnPolicy = ComposeNodes.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = ComposeNodes.materialize(composer, paddedModifier)
                    val nodeFactory: o2.a0 = ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, columnPolicy, ComposeNodes.setMeasurePolicy())
                    ComposeNodes.set(composer, locals, ComposeNodes.setCompositionLocals())
                    val setKeyHash: o2.h_2 = ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeNodes.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifier, ComposeNodes.setModifier())
                    AppComponents.spacer(0, 0, composer, 1)
                    // The text key is shown as given, followed by a spacer called with 20 and 6,
                    // which is also used to close kinds 22 and 23.
                    AppComponents.label("@webapp_get_applin_2_summary", 0L, 0, null, 0, null, 0, 0, composer, 6, 254)
                    AppComponents.spacer(20, 6, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 22 lists seven feature menu items in a column padded 32 dp at start and end,
            // then shows the @premium_summary text. Each item has its own remembered
            // EmptyAction(23) created on first composition. The seven slots are read in order, so
            // adding or removing an item changes which stored action every later item receives on
            // an existing composition.
            22 -> {
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    val padding = 32f
                    val paddedModifier = Modifier.padding(start = padding.dp, end = padding.dp)
                    val columnPolicy = ComposeNodes.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = ComposeNodes.materialize(composer, paddedModifier)
                    val nodeFactory: o2.a0 = ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, columnPolicy, ComposeNodes.setMeasurePolicy())
                    ComposeNodes.set(composer, locals, ComposeNodes.setCompositionLocals())
                    val setKeyHash: o2.h_2 = ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeNodes.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifier, ComposeNodes.setModifier())
                    var freeApkAction = composer.rememberedValue()
                    if (freeApkAction === emptyMarker) {
                        freeApkAction = EmptyAction(23)
                        composer.updateRememberedValue(freeApkAction)
                    }
                    // Each menu item takes an icon spec, a text key, 0L, the click action and flag
                    // ints. The same call form repeats for every item below, with only the icon,
                    // the key and the action slot changing.
                    AppComponents.menuItem("bi bi-android:green", "@free_apk", 0L, freeApkAction as Function0<*>, composer, 3126, 4)
                    var lightWebAppsAction = composer.rememberedValue()
                    if (lightWebAppsAction === emptyMarker) {
                        lightWebAppsAction = EmptyAction(23)
                        composer.updateRememberedValue(lightWebAppsAction)
                    }
                    AppComponents.menuItem("bi bi-browser-chrome:cyan", "@light_webapps", 0L, lightWebAppsAction as Function0<*>, composer, 3126, 4)
                    var freeAiAction = composer.rememberedValue()
                    if (freeAiAction === emptyMarker) {
                        freeAiAction = EmptyAction(23)
                        composer.updateRememberedValue(freeAiAction)
                    }
                    AppComponents.menuItem("bi bi-stars:magenta", "@free_ai", 0L, freeAiAction as Function0<*>, composer, 3126, 4)
                    var unlockChatAction = composer.rememberedValue()
                    if (unlockChatAction === emptyMarker) {
                        unlockChatAction = EmptyAction(23)
                        composer.updateRememberedValue(unlockChatAction)
                    }
                    AppComponents.menuItem("bi bi-chat:primary", "@unlock_chat", 0L, unlockChatAction as Function0<*>, composer, 3126, 4)
                    var unlockShopAction = composer.rememberedValue()
                    if (unlockShopAction === emptyMarker) {
                        unlockShopAction = EmptyAction(23)
                        composer.updateRememberedValue(unlockShopAction)
                    }
                    AppComponents.menuItem("bi bi-shop:error", "@unlock_shop", 0L, unlockShopAction as Function0<*>, composer, 3126, 4)
                    var unlockThemeAction = composer.rememberedValue()
                    if (unlockThemeAction === emptyMarker) {
                        unlockThemeAction = EmptyAction(23)
                        composer.updateRememberedValue(unlockThemeAction)
                    }
                    AppComponents.menuItem("bi bi-paint-bucket:primary", "@unlock_theme", 0L, unlockThemeAction as Function0<*>, composer, 3126, 4)
                    var offThemeAction = composer.rememberedValue()
                    if (offThemeAction === emptyMarker) {
                        offThemeAction = EmptyAction(23)
                        composer.updateRememberedValue(offThemeAction)
                    }
                    AppComponents.menuItem("bi bi-paint-bucket:secondary", "@off_theme", 0L, offThemeAction as Function0<*>, composer, 3126, 4)
                    AppComponents.spacer(0, 0, composer, 1)
                    // After the items come a spacer, the @premium_summary key shown as given and a
                    // closing spacer.
                    AppComponents.label("@premium_summary", 0L, 0, null, 0, null, 0, 0, composer, 6, 254)
                    AppComponents.spacer(20, 6, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 23 shows download entries in a column padded 32 dp at start and end. Which
            // entries appear depends on the market string returned by AppUtils.getMarket().
            23 -> {
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    val padding = 32f
                    val paddedModifier = Modifier.padding(start = padding.dp, end = padding.dp)
                    val columnPolicy = ComposeNodes.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = ComposeNodes.materialize(composer, paddedModifier)
                    val nodeFactory: o2.a0 = ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, columnPolicy, ComposeNodes.setMeasurePolicy())
                    ComposeNodes.set(composer, locals, ComposeNodes.setCompositionLocals())
                    val setKeyHash: o2.h_2 = ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeNodes.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    ComposeNodes.set(composer, modifier, ComposeNodes.setModifier())
                    AppComponents.spacer(0, 0, composer, 1)
                    // Store builds show only their own market link; other builds list every download source.
                    if (arrayOf("CafeBazaar", "Myket", "Tether").toList().contains(AppUtils.getMarket())) {
                        // The two branches use different group keys, so their remembered actions
                        // stay apart if the market value changes between runs.
                        composer.startReplaceGroup(-310528602)
                        // The title is built from the lowercased market value. For example, a
                        // market "Abc" gives "@get_abc". Locale.ROOT keeps the result the same
                        // whatever the device language. The contains check above needs an exact,
                        // case-sensitive match with one of the three entries.
                        val market = AppUtils.getMarket().lowercase(Locale.ROOT)
                        val marketTitle = "@get_" + market
                        var marketAction = composer.rememberedValue()
                        if (marketAction === emptyMarker) {
                            // MarketActions(9) is the single action for a matching market. The
                            // other branch keeps actions 10 to 12 in its own slots.
                            marketAction = MarketActions(9)
                            composer.updateRememberedValue(marketAction)
                        }
                        // Every download entry uses the same icon spec. Only the title key and the
                        // action differ.
                        AppComponents.menuItem("bi bi-google-play:primary", marketTitle, 0L, marketAction as Function0<*>, composer, 3078, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-310165654)
                        var directAction = composer.rememberedValue()
                        if (directAction === emptyMarker) {
                            directAction = MarketActions(10)
                            composer.updateRememberedValue(directAction)
                        }
                        // Builds whose market is not in the list get three entries in this order:
                        // direct download, then two store entries. Each has its own remembered
                        // MarketActions.
                        AppComponents.menuItem("bi bi-google-play:primary", "@get_direct", 0L, directAction as Function0<*>, composer, 3126, 4)
                        var myketAction = composer.rememberedValue()
                        if (myketAction === emptyMarker) {
                            myketAction = MarketActions(11)
                            composer.updateRememberedValue(myketAction)
                        }
                        AppComponents.menuItem("bi bi-google-play:primary", "@get_myket", 0L, myketAction as Function0<*>, composer, 3126, 4)
                        var cafeBazaarAction = composer.rememberedValue()
                        if (cafeBazaarAction === emptyMarker) {
                            cafeBazaarAction = MarketActions(12)
                            composer.updateRememberedValue(cafeBazaarAction)
                        }
                        AppComponents.menuItem("bi bi-google-play:primary", "@get_cafebazaar", 0L, cafeBazaarAction as Function0<*>, composer, 3126, 4)
                        composer.endReplaceGroup()
                    }
                    // The closing spacer runs after whichever branch was taken, outside both
                    // replace groups.
                    AppComponents.spacer(20, 6, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kinds 24, 26 and 27 delegate to the private renderers above, passing the same three
            // arguments unchanged.
            24 -> return renderDevFooter(p1, p2, p3)
            25 -> {
                val items = p1 as List<*>
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (!composer.shouldExecute(notSkippable, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> return renderPaymentKeys(p1, p2, p3)
            27 -> return renderAppDetails(p1, p2, p3)
            else -> {
                // Any kind not matched above, such as 28 or -1, edits the app-level name, version
                // and version code. Setters FieldSetter(21) to FieldSetter(23) are remembered once
                // each, in that order.
                val scope = p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val notSkippable = (changed and 0x11) != 16
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // Name and version come from AppState.getAppName and getAppVersion, not from
                    // getProject().info as in kind 27.
                    val appName = AppState.getAppName()
                    var nameSetter = composer.rememberedValue()
                    if (nameSetter === emptyMarker) {
                        nameSetter = FieldSetter(21)
                        composer.updateRememberedValue(nameSetter)
                    }
                    val onName = nameSetter as Function1<*, *>
                    val textType = FieldType.Text
                    ProjectScreens.keyInputDialogue("@name", appName, textType, onName, composer, 3462)
                    val appVersion = AppState.getAppVersion()
                    var versionSetter = composer.rememberedValue()
                    if (versionSetter === emptyMarker) {
                        versionSetter = FieldSetter(22)
                        composer.updateRememberedValue(versionSetter)
                    }
                    ProjectScreens.keyInputDialogue("@version", appVersion, textType, versionSetter as Function1<*, *>, composer, 3462)
                    // appVersionCode is read through intValue and shown as text, so 3 becomes "3",
                    // in an editor typed FieldType.Int.
                    val appVersionCode = AppState.appVersionCode.intValue.toString()
                    var versionCodeSetter = composer.rememberedValue()
                    if (versionCodeSetter === emptyMarker) {
                        versionCodeSetter = FieldSetter(23)
                        composer.updateRememberedValue(versionCodeSetter)
                    }
                    val onVersionCode = versionCodeSetter as Function1<*, *>
                    ProjectScreens.keyInputDialogue("@version_code", appVersionCode, FieldType.Int, onVersionCode, composer, 3462)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
