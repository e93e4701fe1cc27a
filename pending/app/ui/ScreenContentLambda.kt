/*
 * Bundles many unrelated three-argument callbacks into one class, with each body picked by kind.
 * Kinds 0 to 2 are measure policies: they take a measure context, a child measurable and size
 * constraints, measure the child, and report a layout size together with a placer. Kinds 23 and 24
 * are retry predicates that look only at the third argument, either a thrown cause or an HTTP
 * response, and return a Boolean. Every other kind is a composable body that takes a composer and
 * a changed bitmask, then either emits widgets or skips its group. Each body casts its arguments,
 * so the argument types must match the kind or a ClassCastException is thrown.
 */
package app.ui

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import app.AppState
import app.UiKit
import app.Widgets
import cards.Cards
import composeinternal.LambdaFactory
import composeutil.KeyHashHelper
import errors.Exceptions
import fonts.AppFonts
import layout.ChildMeasurable
import layout.MeasureContext
import layoutpolicy.Arrangements
import layoutpolicy.VerticalPolicies
import network.ConnectTimeoutError
import node.NodeOps
import app.premium.PremiumScreenContent
import response.Response
import retry.RequestTimeoutError
import retry.RetryLogs
import runtime.ComposerEmpty
import runtime.MutableValue
import runtime.RuntimeOps
import runtime.UiComposer
import runtime.UiComposerImpl
import support.InsetPlacer
import support.Insets
import uicore.Alignments
import uicore.BaseModifier
import uicore.ModifierMaterializer
import ui.applin.core.RenderContent
import units.ConstraintsOps
import units.SizeConstraints

/** Merged three-argument lambdas; [kind] selects which body runs. */
class ScreenContentLambda(
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The return type depends on the kind: measure kinds return whatever layout or
     * layoutWithRulers produces, the retry kinds return a Boolean, and the composable kinds return
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The composable branches return this shared Unit value, so that Function3 always gets a
        // non-null result.
        val unit = Unit
        when (kind) {
            0 -> {
                val content = p1 as MeasureContext
                val singleColumnMeasurePolicy = p2 as ChildMeasurable
                val constraints = p3 as SizeConstraints
                // The child is measured against the incoming constraints unchanged, so the layout
                // takes exactly the child's measured width and height.
                val measureResult = singleColumnMeasurePolicy.measure(constraints.value)
                val width = measureResult.width
                val height = measureResult.height
                // Both lambdas are built fresh on each measure pass, and the placement lambda
                // keeps measureResult so the child it describes can be placed later.
                val placement = LayoutRulersLambda(0)
                val renderScope = PlaceChildLambda(measureResult, 0)
                // The empty map means this layout reports no alignment lines.
                return content.layoutWithRulers(width, height, emptyMap(), placement, renderScope)
            }
            1 -> {
                val content = p1 as MeasureContext
                val singleColumnMeasurePolicy = p2 as ChildMeasurable
                val constraints = p3 as SizeConstraints
                // The horizontal inset is rounded to whole pixels once and reused on both sides,
                // so the constraint offset and the reported width stay consistent.
                val widthPx = content.roundToPx(Insets.horizontal)
                // The constraints are offset by twice the inset on the width axis only, leaving
                // height untouched.
                val deflated = ConstraintsOps.offset(widthPx * 2, 0, constraints.value)
                val measureResult = singleColumnMeasurePolicy.measure(deflated)
                val height = measureResult.height
                // The two insets are taken back off the measured width. For example, with an inset
                // of 16 px and a measured width of 432, the reported width is 400.
                val width = measureResult.width - widthPx * 2
                // InsetPlacer gets the pixel inset, the measured child and an axis flag. The flag
                // is 1 here and 0 in the vertical variant below.
                return content.layout(width, height, emptyMap(), InsetPlacer(widthPx, 1, measureResult))
            }
            2 -> {
                val content = p1 as MeasureContext
                val singleColumnMeasurePolicy = p2 as ChildMeasurable
                val constraints = p3 as SizeConstraints
                // This mirrors kind 1 but works on the vertical axis. The width passes through
                // unchanged and only the height is offset.
                val heightPx = content.roundToPx(Insets.vertical)
                val deflated = ConstraintsOps.offset(0, heightPx * 2, constraints.value)
                val measureResult = singleColumnMeasurePolicy.measure(deflated)
                val width = measureResult.width
                // For example, with an inset of 8 px and a measured height of 216, the reported
                // height is 200.
                val height = measureResult.height - heightPx * 2
                return content.layout(width, height, emptyMap(), InsetPlacer(heightPx, 0, measureResult))
            }
            3 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, changed = 16 gives (0, false), changed = 17 gives (1, true),
                // and changed = 0 gives (0, true). When shouldRender returns false the group is
                // skipped, so nothing is recomposed.
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    UiKit.Icon(48, 54, composerImpl, "bi bi-braces")
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            4 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    // The resource-style key is passed as is, without UiKit.translate, unlike the
                    // text kinds 11 to 15.
                    Widgets.StyledText("@in_develop_summary", 0L, 0, null, 0, null, 0, 0, composerImpl, 6, 254)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            5 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    val f = 16f
                    // The float 16 goes into three of the four float slots of c_2.l, and 0 goes
                    // into the second.
                    val modifier = androidx.compose.foundation.layout.c_2.l(BaseModifier.instance, f, 0.0f, f, f, 2)
                    val policy = VerticalPolicies.create(Arrangements.top, Alignments.start, composerImpl, 0)
                    // The key hash is captured before the node starts, so it can be compared with
                    // the remembered value at the check below.
                    val hashCode = composerImpl.keyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = NodeOps.constructor
                    // Starting the node here must be matched by end(true) after the child content.
                    // On the first composition the node is created, and after that the existing
                    // node is reused.
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    // Policy, locals and modifier are written through setNodeValue in this fixed
                    // order, once per composition.
                    RuntimeOps.setNodeValue(composerImpl, policy, NodeOps.setPolicy)
                    RuntimeOps.setNodeValue(composerImpl, locals, NodeOps.setLocals)
                    val keyHashSetter = NodeOps.setKeyHash
                    // The key hash is reapplied only on insertion or when the remembered value
                    // differs, so an unchanged hash skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        KeyHashHelper.applyKeyHash(hashCode, composerImpl, hashCode, keyHashSetter)
                    }
                    RuntimeOps.setNodeValue(composerImpl, materialized, NodeOps.setModifier)
                    // The status text is read as a String. Any other stored type throws a
                    // ClassCastException here.
                    Widgets.StyledText(AppState.statusText.value as String, 0L, 0, null, 0, null, 0, 0, composerImpl, 0, 254)
                    // This closes the node opened at startNode, so the column and its text form a
                    // single emitted node.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            6 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                // Kinds 6 and 7 have empty bodies. When rendering is allowed nothing is emitted,
                // and otherwise the group is skipped.
                if (!composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    composerImpl.skipGroup()
                }
                return unit
            }
            7 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (!composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    composerImpl.skipGroup()
                }
                return unit
            }
            8 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    // The current content comes from AppState, is converted through
                    // UiKit.toContent, and is passed to RenderContent with flag true and a mask of
                    // 384.
                    RenderContent(UiKit.toContent(AppState.currentContent()), 0, true, null, composerImpl, 384, 10)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            9 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    // The translated failure message is drawn with d_2.c as its modifier and
                    // default styling in every other slot.
                    TextKit.Text(UiKit.translate("@failed_to_load_the_file"), androidx.compose.foundation.layout.d_2.c, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262140)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            10 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    // The accent colour is read from the palette composition local, so this text
                    // follows whichever palette the caller provides.
                    val color = (composerImpl.consume(PaletteLocals.current) as ColorPalette).accent
                    TextKit.Text(UiKit.translate("@remove_pins"), null, color, 0L, null, null, AppFonts.main, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262010)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            11 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    // Heading kinds 11, 13 and 15 use size 20 with "bold". The subtitle kinds 12
                    // and 14 below use size 16 with no weight and different trailing masks.
                    Widgets.StyledText(UiKit.translate("@color_picker"), 0L, 20, "bold", 0, null, 0, 0, composerImpl, 3456, 242)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            12 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    Widgets.StyledText(UiKit.translate("@choose_your_standard_color"), 0L, 16, null, 0, null, 0, 0, composerImpl, 384, 250)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            13 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    Widgets.StyledText(UiKit.translate("@logo_picker"), 0L, 20, "bold", 0, null, 0, 0, composerImpl, 3456, 242)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            14 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    Widgets.StyledText(UiKit.translate("@choose_your_logo"), 0L, 16, null, 0, null, 0, 0, composerImpl, 384, 250)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            15 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    Widgets.StyledText(UiKit.translate("@my_wallet"), 0L, 20, "bold", 0, null, 0, 0, composerImpl, 3456, 242)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            16 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (!composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    composerImpl.skipGroup()
                }
                return unit
            }
            17 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (!composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    composerImpl.skipGroup()
                }
                return unit
            }
            18 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    UiKit.Icon(90, 54, composerImpl, "bi bi-gem:primary")
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            19 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    // The day count is joined to the untranslated key. For example, if
                    // premiumDaysLeft returns "12", the text becomes "12 @premium_days_expire".
                    Widgets.StyledText(Widgets.premiumDaysLeft() + " @premium_days_expire", 0L, 0, null, 0, null, 0, 0, composerImpl, 0, 254)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            20 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    val sharedState = UiKit.sharedState
                    // The plan setting is keyed by account id and read three times. toInt throws
                    // NumberFormatException if the stored value is not an integer.
                    val isSingular = Widgets.readSetting("${AppState.profile().account.id}:premium:plan").toInt() == 1
                    // The branch is chosen by the plan number. A plan of "1" gives "1 @ms", and
                    // "3" gives "3 ms2". The result is then passed through translate.
                    val suffix = if (isSingular) {
                        Widgets.readSetting("${AppState.profile().account.id}:premium:plan") + " @ms"
                    } else {
                        Widgets.readSetting("${AppState.profile().account.id}:premium:plan") + " ms2"
                    }
                    // The card has an empty first string and the translated premium title. Its
                    // body is a composable lambda created by LambdaFactory with a fixed key,
                    // wrapping PremiumScreenContent kind 1 and the suffix.
                    Cards.InfoCard("", UiKit.translate("@premium"), LambdaFactory.create(150166879, true, PremiumScreenContent(UiKit.translate(suffix), 1), composerImpl), composerImpl, 390, 0)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            21 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (!composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    composerImpl.skipGroup()
                }
                return unit
            }
            22 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    // This is a column like kind 5, with a single 16f argument to c_2.h, and its
                    // rows come from the profile's stored items.
                    val modifier = androidx.compose.foundation.layout.c_2.h(BaseModifier.instance, 16f)
                    val policy = VerticalPolicies.create(Arrangements.top, Alignments.start, composerImpl, 0)
                    val hashCode = composerImpl.keyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = NodeOps.constructor
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    RuntimeOps.setNodeValue(composerImpl, policy, NodeOps.setPolicy)
                    RuntimeOps.setNodeValue(composerImpl, locals, NodeOps.setLocals)
                    val keyHashSetter = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        KeyHashHelper.applyKeyHash(hashCode, composerImpl, hashCode, keyHashSetter)
                    }
                    RuntimeOps.setNodeValue(composerImpl, materialized, NodeOps.setModifier)
                    // On the first composition the slot holds ComposerEmpty.value, so a state is
                    // created from the profile's store items and remembered. Later compositions
                    // reuse that state instead of rereading the items.
                    var stateValue = composerImpl.rememberedValue()
                    if (stateValue == ComposerEmpty.value) {
                        val sharedState = UiKit.sharedState
                        stateValue = RuntimeOps.newState(AppState.profile().store.items)
                        composerImpl.updateRememberedValue(stateValue)
                    }
                    val stateObj = stateValue as MutableValue
                    val sharedState = UiKit.sharedState
                    // The active entry comes first, then every other entry of the map.
                    Widgets.ListRow(AppState.profile().account.activeKey, composerImpl)
                    // This outer group wraps the whole loop, so the number of rows can change
                    // between compositions. It is closed by the end(false) after the loop.
                    composerImpl.startGroup(-2088195744)
                    // The remembered value must be a Map, and its keys are treated as Strings when
                    // rows are drawn.
                    for ((key, _) in (stateObj.value as Map<*, *>).entries) {
                        // Each iteration opens one of two groups with distinct keys, so a drawn
                        // row and a skipped active key keep separate slots. For example, with keys
                        // a, b, c and b active, the rows are b, a, c.
                        if (AppState.profile().account.activeKey != key) {
                            composerImpl.startGroup(-545306896)
                            Widgets.ListRow(key as String, composerImpl)
                        } else {
                            composerImpl.startGroup(275372708)
                        }
                        // This closes whichever group the branch opened, keeping starts and ends
                        // paired on every iteration.
                        composerImpl.end(false)
                    }
                    composerImpl.end(false)
                    // end(false) closes the loop group, and end(true) then closes the node started
                    // above.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipGroup()
                }
                return unit
            }
            23 -> {
                // Only the third argument is used. The first two are ignored.
                val cause = p3 as Throwable
                val logger = RetryLogs.logger
                // The timeout types are tested on the unwrapped exception, while the cancellation
                // test uses the original cause. A SocketTimeoutException therefore returns false,
                // and an IOException returns true.
                val ex = Exceptions.unwrapCancellation(cause)
                // Retry unless the failure is a timeout or a cancellation.
                return !(ex is RequestTimeoutError || ex is ConnectTimeoutError || ex is SocketTimeoutException || cause is CancellationException)
            }
            24 -> {
                // Only the status code decides. For example, 503 returns true, while 404 and 600
                // return false.
                val response = p3 as Response
                val code = response.status().code
                // Retry on server errors.
                return 500 <= code && code < 600
            }
            // Kinds 25 to 28 have empty bodies, like kinds 6 and 7: they either emit nothing or
            // skip the group.
            25, 26, 27, 28 -> {
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (!composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    composerImpl.skipGroup()
                }
                return unit
            }
            else -> {
                // Any kind not listed, including negative ones, is treated as an empty composable
                // body. A composer and an Int are still required in the second and third
                // arguments.
                val composer = p2 as UiComposer
                val changed = p3 as Int
                val composerImpl = composer as UiComposerImpl
                if (!composerImpl.shouldRender(changed and 1, (changed and 17) != 16)) {
                    composerImpl.skipGroup()
                }
                return unit
            }
        }
    }
}
