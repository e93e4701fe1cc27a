/*
 * Runs one of several Compose UI bodies, or a coroutine undelivered-element callback, chosen by
 * the integer a_3 given at construction, with d and g as its two captured inputs. invoke reads a_3
 * on every call and dispatches. Kinds 7 and 9 go to the private bodies a and b, kinds 0, 2–6 and 8
 * run inline, and every other kind throws. Each composable kind has the same shape: p2 is the
 * composer and p3 the changed mask, and a skip test chooses between emitting nodes and
 * skipToGroupEnd. Each layout node is opened with startReusableNode, created or reused, configured
 * through the ComposeNodes setters, filled with children and closed with endNode. Callbacks and
 * state live in remembered slots, so the order of rememberedValue reads in each branch must stay
 * the same from pass to pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package bc

import app.ui.d4_2
import app.ui.f3_2
import app.ui.n0_2
import helpers.ComposeNodes as o0_2
import app.ui.p3_2
import helpers.WalletCalls as p8_2
import app.ui.y6
import app.ui.y8_2
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.Modifier as FillElement
import helpers.ComposeNodes.weight as LayoutWeightElement
import controls.Controls
import d0.t0_2
import d0.u_2
import d0.z0_2
import e1.c1_2
import e1.r2
import e1.t_2
import e1.v0_2
import app.flow.v_2
import kotlin.jvm.internal.Ref
import messages.Messages
import messages.RowIcons
import messages.Session
import o2.a0
import screens.AmountOptions
import screens.Announcement
import screens.AppState
import screens.AppUi
import app.ui2.AppUtils
import app.studio.WorkspaceCalls
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import kotlinx.coroutines.internal.callUndeliveredElement
import helpers.StudioLayouts
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import screens.NoOpAction
import screens.Order
import screens.OrderRow
import screens.PaymentCallback
import screens.ResetModeAction
import screens.SetModeAction
import screens.StyledText
import screens.SubmitChargeAction
import screens.ToggleAction
import ui.applin.core.labeledIcon as Header
import x.l1_2
import x.p0_2
import ui.paragraph.e0_2

/**
 * Shared body for several composable and callback lambdas; [a_3] selects which one runs,
 * [d] and [g] hold its captured values.
 */
@Suppress("UNCHECKED_CAST")
class b_2(
    @JvmField val a_3: Int,
    @JvmField val d: Any?,
    @JvmField val g: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a padded full-width row holding three children: a leading icon button, a weighted
     * column with the formatted AppState.notice text, and a trailing icon button whose action is
     * built from the captured session and text. d must be a Session and g a String, or the casts
     * throw ClassCastException. The row node stays open while the column node is opened and closed
     * inside it. The endNode after the text therefore closes only the column, and the final
     * endNode closes the row.
     */
    private fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val session = d as Session
        val text = g as String
        val changed = p3 as Int
        // Only the bits of 0x11 in the changed mask are tested. A mask of 16 gives 16, so
        // shouldRender is false and the composer may skip. A mask of 17 gives 17 and a mask of 0
        // gives 0, so both force rendering. The low bit also goes on separately as skipFlag.
        val shouldRender = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val composer = p2 as t_2
        // When shouldExecute returns false the whole body is replaced by skipToGroupEnd, so
        // nothing below runs and the row emitted on an earlier pass is kept.
        if (composer.shouldExecute(shouldRender, skipFlag)) {
            val padding = 8f
            val rowModifier = helpers.WalletCalls.padding(androidx.compose.ui.Modifier, padding)
                .then(androidx.compose.ui.Modifier.fillMaxWidth())
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            // The row policy is built before the node is started, because it is written into the
            // node by the first set call right after the node is created or reused.
            val rowPolicy: z0_2 = helpers.ComposeNodes.rowPolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
            // The key hash, the composition locals and the materialized modifier are read here,
            // before startReusableNode. The set calls below then write them into the node, and the
            // key hash is also compared with the remembered value to decide whether it needs
            // writing.
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap
            val modifier = helpers.ComposeNodes.materialize(composer, rowModifier)
            val factory: a0 = helpers.ComposeNodes.constructor()
            composer.startReusableNode()
            // inserting is true when this spot is composed for the first time, and then a new node
            // is built from factory. On later passes useNode takes the existing node, so the set
            // calls below update that node instead of adding another.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = helpers.ComposeNodes.setMeasurePolicy()
            helpers.ComposeNodes.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = helpers.ComposeNodes.setCompositionLocals()
            helpers.ComposeNodes.set(composer, locals, setLocals)
            val setKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
            // setKeyHash runs on insertion or when the stored value differs from keyHash. On a
            // recomposition with an unchanged hash the write is skipped.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                helpers.ComposeNodes.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = helpers.ComposeNodes.setModifier()
            helpers.ComposeNodes.set(composer, modifier, setModifier)
            // The value read from the slot is reused unless it is the sentinel androidx.compose.runtime.Composer.Empty; only then
            // is a new action created and stored. The action therefore keeps its identity across
            // passes.
            var dismiss = composer.rememberedValue()
            val empty: v0_2 = e1.n_2.a
            if (dismiss === empty) {
                dismiss = NoOpAction(23)
                composer.updateRememberedValue(dismiss)
            }
            helpers.WalletCalls.iconButton(dismiss as Function0<Unit>, null, false, null, null, RowIcons.leading, composer, 1572870, 62)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The column takes weight 1 inside the row, so it gets the width left over by the two
            // icon buttons. It also receives the row's padding value 8 as its first padding
            // argument.
            val weightModifier = helpers.MaterialCalls.padding(
                LayoutWeightElement(androidx.compose.ui.Modifier, 1.0f), padding, 0.0f, 0.0f,
                0.0f, 14,
            )
            val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = helpers.ComposeNodes.materialize(composer, weightModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                // The same factory serves the row and the column. Only the policy, locals, key
                // hash and modifier written below tell the two nodes apart.
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            helpers.ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
            helpers.ComposeNodes.set(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                helpers.ComposeNodes.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            helpers.ComposeNodes.set(composer, columnModifier, setModifier)
            // AppState.notice is read through getValue during composition, so the text shows the
            // value current at this pass. The value must be a String, or the cast throws.
            p8_2.text(
                Messages.format(AppState.notice.getValue() as String, 0, 6), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
            )
            // Closes the column only; the row is still open for the trailing button.
            composer.endNode()
            // The two changed calls are joined with the non-short-circuit or, so both always run.
            // With || a true first result would skip the second call and shift the slots read on
            // later passes. If either the session or the text differs from the last pass, a new
            // d4_2 is stored, so the button never keeps old captured values.
            val changedArgs = composer.changed(session) or composer.changed(text)
            var onSend = composer.rememberedValue()
            if (changedArgs || onSend === empty) {
                onSend = d4_2(28, session, text)
                composer.updateRememberedValue(onSend)
            }
            helpers.WalletCalls.iconButton(onSend as Function0<Unit>, null, false, null, null, RowIcons.trailing, composer, 1572864, 62)
            // Closes the row opened at the top of this body.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Wraps caller content in a column whose modifier comes from scroll with the state held in d.
     * g is invoked with ColumnScopeInstance, the composer and 6. Apart from the modifier it
     * follows the same node steps as a, with a single node and no remembered values.
     */
    private fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scroll = d as l1_2
        val content = g as m1.c_2
        val changed = p3 as Int
        val shouldRender = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val composer = p2 as t_2
        if (composer.shouldExecute(shouldRender, skipFlag)) {
            val scrollModifier = helpers.SidebarLayouts.scroll(androidx.compose.ui.Modifier, scroll, true)
            val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap
            val modifier = helpers.ComposeNodes.materialize(composer, scrollModifier)
            val factory: a0 = helpers.ComposeNodes.constructor()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            helpers.ComposeNodes.set(composer, columnPolicy, helpers.ComposeNodes.setMeasurePolicy())
            helpers.ComposeNodes.set(composer, locals, helpers.ComposeNodes.setCompositionLocals())
            val setKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                helpers.ComposeNodes.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            helpers.ComposeNodes.set(composer, modifier, helpers.ComposeNodes.setModifier())
            // The content runs between the set calls and endNode, so everything it emits becomes a
            // child of this column.
            content.invoke(androidx.compose.foundation.layout.ColumnScopeInstance, composer, 6)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on a_3, which is read afresh on each call. The values used by several kinds (ltr,
     * the empty marker, and g and d as second and first) are read once before the when. No branch
     * here, and neither a nor b, reads p1. Any kind without a branch, for example 11, reaches the
     * throw below with its number in the message.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.a_3
        val ltr = l3.m.Ltr
        val empty: v0_2 = e1.n_2.a
        val second = this.g
        val first = d
        when (kind) {
            // Kind 0 is not composable. first is the handler, second the element, and p3 the
            // CoroutineContext handed to callUndeliveredElement. p2 is ignored, and Unit is
            // returned after the call.
            0 -> {
                val onUndelivered = first as Function1<Any?, Unit>
                onUndelivered.callUndeliveredElement(second, p3 as kotlin.coroutines.CoroutineContext)
                return Unit
            }
            // Kind 2 renders one StyledText in a column on a full-width base padded by 20. second
            // is cast to d3.m and passed straight to the text call.
            2 -> {
                val item = first as StyledText
                val fontFamily = second as d3.m
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.shouldExecute(shouldRender, skipFlag)) {
                    val paddedFill = helpers.WalletCalls.padding(
                        androidx.compose.ui.Modifier.fillMaxWidth(),
                        20f,
                    )
                    val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = helpers.ComposeNodes.materialize(composer, paddedFill)
                    val factory: a0 = helpers.ComposeNodes.constructor()
                    // Same create-or-reuse steps as in a. The only child of this column is the
                    // text below, and endNode closes the column afterwards.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, columnPolicy, helpers.ComposeNodes.setMeasurePolicy())
                    helpers.ComposeNodes.set(composer, locals, helpers.ComposeNodes.setCompositionLocals())
                    val setKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        helpers.ComposeNodes.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    helpers.ComposeNodes.set(composer, modifier, helpers.ComposeNodes.setModifier())
                    val text = item.text
                    // AppUtils.color gets the item's color and, as its second argument, the
                    // secondary entry of the color scheme. That entry is read through
                    // composer.consume and turned into a Long.
                    val color = AppUtils.color(item.color, (composer.consume(o0_2.colorScheme()) as n0_2).secondary.value.toLong(), composer, 0)
                    val fontSize = helpers.WalletCalls.sp(item.fontSize)
                    // The text gets 10 as its fourth padding argument, and its size comes from
                    // item.fontSize through sp.
                    p8_2.text(
                        text, helpers.MaterialCalls.padding(androidx.compose.ui.Modifier, 0.0f, 0.0f, 0.0f, 10f, 7), color,
                        fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0,
                        261992,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 3 shows a one-based page counter. currentPage 0 with a list of 5 entries gives
            // "1 / 5", and currentPage 4 gives "5 / 5". second is read through getValue as a List
            // each pass, so the total follows its current value.
            3 -> {
                val pager = first as v_2
                val pages: r2 = second as c1_2<*>
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.shouldExecute(shouldRender, skipFlag)) {
                    p8_2.text(
                        "${pager.currentPage + 1} / ${(pages.getValue() as List<*>).size}", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 4 builds a charge and withdraw screen. first is a package name that is compared
            // with "ui.applin" and passed to the charge and withdraw forms. second is the callback
            // wrapped into the payment callbacks. Three remembered states drive the screen: mode
            // picks an action, amount holds the typed text and accepted holds the terms checkbox.
            // The select block reacts to the current mode, while the header, row and form below
            // are emitted on every pass.
            4 -> {
                val packageName = first as String
                val onPaid = second as Function0<Unit>
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.shouldExecute(shouldRender, skipFlag)) {
                    val vertical = androidx.compose.foundation.layout.Arrangement.Top
                    val start = androidx.compose.ui.Alignment.Start
                    val columnPolicy = helpers.ComposeNodes.columnPolicy(vertical, start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val base = androidx.compose.ui.Modifier
                    // base is plain Modifier. It is reused later for the spacer width, the form
                    // padding and the input field.
                    val modifier = helpers.ComposeNodes.materialize(composer, base)
                    val factory: a0 = helpers.ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The four setter values fetched here are reused by every node this kind opens
                    // later, the row and the form column, instead of being fetched again.
                    val setMeasurePolicy = helpers.ComposeNodes.setMeasurePolicy()
                    helpers.ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = helpers.ComposeNodes.setCompositionLocals()
                    helpers.ComposeNodes.set(composer, locals, setLocals)
                    val setKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        helpers.ComposeNodes.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = helpers.ComposeNodes.setModifier()
                    helpers.ComposeNodes.set(composer, modifier, setModifier)
                    // The header and the gap come first in the outer column, before any mode
                    // handling, so they appear whatever mode holds.
                    Header(0, "gone", AppUi.emptyHeader, composer, 432, 1)
                    AppUi.Gap(0, 0, composer, 1)
                    // scroll is obtained here and used only by the row's scroll modifier further
                    // down.
                    val scroll: l1_2 = helpers.ComposeNodes.scrollState(composer)
                    // mode, amount and accepted follow one pattern. Each is created with
                    // mutableStateOf only when its slot holds the empty marker and reused
                    // afterwards, so typed text and the checkbox survive recomposition. They must
                    // be read in this order on every pass, because slots are matched by position.
                    var modeSlot = composer.rememberedValue()
                    if (modeSlot === empty) {
                        modeSlot = androidx.compose.runtime.mutableStateOf("")
                        composer.updateRememberedValue(modeSlot)
                    }
                    val mode = modeSlot as c1_2<String>
                    var amountSlot = composer.rememberedValue()
                    if (amountSlot === empty) {
                        amountSlot = androidx.compose.runtime.mutableStateOf("")
                        composer.updateRememberedValue(amountSlot)
                    }
                    // amount is typed as holding Any?, but every read in this kind casts it to
                    // String, so anything written to it must be a String.
                    val amount = amountSlot as c1_2<Any?>
                    var acceptedSlot = composer.rememberedValue()
                    if (acceptedSlot === empty) {
                        acceptedSlot = androidx.compose.runtime.mutableStateOf(false)
                        composer.updateRememberedValue(acceptedSlot)
                    }
                    val accepted = acceptedSlot as c1_2<Any?>
                    val selected = mode.getValue() as String
                    // selected is read once, and the whole select block works on this snapshot. A
                    // write to mode inside the block, such as setValue("") in the less branch, is
                    // seen only on the next pass.
                    val isTerms = selected == "term"
                    // Running the block under the select label lets the order branch leave early
                    // with return@select without leaving invoke, so the row and form below are
                    // still emitted.
                    run select@{
                        if (isTerms) {
                            // Each branch opens a replace group with its own key and closes it.
                            // This lets the composer tell which branch ran on the previous pass
                            // and drop the slots of the branch no longer taken.
                            composer.startReplaceGroup(493300709)
                            val title = AppUtils.translate("@terms_amp_privacy")
                            var onClose = composer.rememberedValue()
                            if (onClose === empty) {
                                // ResetModeAction is remembered without keys. mode is itself
                                // remembered, so the action built on the first pass still refers
                                // to the same state holder on later passes.
                                onClose = ResetModeAction(mode, 28)
                                composer.updateRememberedValue(onClose)
                            }
                            // openPage is called during composition, so it runs again on each
                            // recomposition while mode stays "term".
                            Controls.openPage("wallet.terms", title, onClose as Function0<Unit>)
                            composer.endReplaceGroup()
                        } else {
                            // The order branch needs a non-empty "public" preference. With an
                            // empty one, "order" falls through to the checks below. None of them
                            // match "order", so the last else branch runs with its empty group.
                            if (selected == "order") {
                                if (AppUi.getPreference("public").length > 0) {
                                    composer.startReplaceGroup(493475549)
                                    // Only packageName "ui.applin" opens the orders page. Any
                                    // other package clears the "orders" preference instead, and
                                    // mode stays "order".
                                    if (packageName == "ui.applin") {
                                        composer.startReplaceGroup(-1092458008)
                                        val title = AppUtils.translate("@orders")
                                        var onClose = composer.rememberedValue()
                                        if (onClose === empty) {
                                            onClose = SetModeAction(mode, 0)
                                            composer.updateRememberedValue(onClose)
                                        }
                                        Controls.openPage("orders", title, onClose as Function0<Unit>)
                                        composer.endReplaceGroup()
                                    } else {
                                        composer.startReplaceGroup(-1092454374)
                                        composer.endReplaceGroup()
                                        AppUi.setPreference("orders", "")
                                    }
                                    composer.endReplaceGroup()
                                    return@select
                                }
                            }
                            // The charge branch needs a non-empty amount. "charge" with an empty
                            // amount falls through the withdraw and less tests to the last empty
                            // group.
                            if (selected == "charge" &&
                                (amount.getValue() as String).length > 0
                            ) {
                                composer.startReplaceGroup(493759974)
                                // When the terms checkbox is unchecked, no charge form is emitted.
                                // groupAndReset is called with a group key, mode and "", and a
                                // toast asks the user to accept the terms first.
                                if (!(accepted.getValue() as Boolean)) {
                                    helpers.ComposeNodes.groupAndReset(composer, 493782263, false, mode, "")
                                    Messages.toast(AppUtils.translate("@please_accept_the_terms_before_charge"))
                                } else {
                                    composer.startReplaceGroup(493972076)
                                    // productId and price both come from the amount text: "200"
                                    // gives "p200" and 200.0f, and an empty text would give a
                                    // price of 50.0f. toFloat throws NumberFormatException for
                                    // text that does not parse as a number.
                                    val productId = "p" + (amount.getValue() as String)
                                    val entered = amount.getValue() as String
                                    val price = (if (entered.length == 0) "50" else entered).toFloat()
                                    // Both callbacks are rebuilt when onPaid differs from the last
                                    // pass and kept otherwise, so the form is never handed a
                                    // callback bound to an earlier onPaid.
                                    // composer.changed(onPaid) is called once for each remembered
                                    // slot.
                                    val callbackChanged = composer.changed(onPaid)
                                    var onSuccess = composer.rememberedValue()
                                    if (callbackChanged || onSuccess === empty) {
                                        onSuccess = PaymentCallback(onPaid, mode, 4)
                                        composer.updateRememberedValue(onSuccess)
                                    }
                                    val successAction = onSuccess as Function0<Unit>
                                    val finishChanged = composer.changed(onPaid)
                                    var onFinish = composer.rememberedValue()
                                    if (finishChanged || onFinish === empty) {
                                        onFinish = p3_2(onPaid, 15)
                                        composer.updateRememberedValue(onFinish)
                                    }
                                    AppUtils.ChargeForm(
                                        productId, price, successAction, packageName,
                                        onFinish as Function0<Unit>, composer, 0, 0,
                                    )
                                    composer.endReplaceGroup()
                                }
                                composer.endReplaceGroup()
                            } else if (selected == "withdraw") {
                                composer.startReplaceGroup(494406293)
                                // limit is the figure handed to WithdrawForm. For the two gateway
                                // names compared here it is the balance. For any other gateway it
                                // is earnings when hasEarningsAccount() is true, and credit
                                // otherwise.
                                val gateway = AppUtils.gateway()
                                val limit: Float
                                if (gateway != "ZarinPal" && gateway != "Tether") {
                                    if (AppUtils.hasEarningsAccount()) {
                                        limit = AppState.earnings.floatValue
                                    } else {
                                        limit = AppState.credit.floatValue
                                    }
                                } else {
                                    limit = AppState.balance.floatValue
                                }
                                val callbackChanged = composer.changed(onPaid)
                                var onDone = composer.rememberedValue()
                                if (callbackChanged || onDone === empty) {
                                    // Uses the same PaymentCallback type as the charge branch,
                                    // with onPaid and mode, but with 5 instead of 4. It is rebuilt
                                    // under the same onPaid change rule.
                                    onDone = PaymentCallback(onPaid, mode, 5)
                                    composer.updateRememberedValue(onDone)
                                }
                                AppUi.WithdrawForm(limit, onDone as Function0<Unit>, packageName, composer, 0)
                                composer.endReplaceGroup()
                            } else if (selected == "less") {
                                composer.startReplaceGroup(494756965)
                                composer.endReplaceGroup()
                                val enteredValue = (amount.getValue() as String).toIntOrNull()
                                // The lower check runs first, so a value below 50 never reaches
                                // the upper check, which parses the same text again.
                                if ((enteredValue ?: 0) < 50) {
                                    mode.setValue("")
                                    // Each translated message holds a {0} placeholder, which is
                                    // replaced by the limit formatted through formatAmount.
                                    Messages.toast(
                                        AppUtils.translate("@less").replace("{0}", AppUtils.formatAmount(50.0f)),
                                    )
                                } else {
                                    val upperValue = (amount.getValue() as String).toIntOrNull()
                                    if ((upperValue ?: 0) > 10000) {
                                        mode.setValue("")
                                        Messages.toast(
                                            AppUtils.translate("@upper")
                                                .replace("{0}", AppUtils.formatAmount(10000.0f)),
                                        )
                                    }
                                }
                            } else {
                                // Any other mode value, including the initial "", emits only this
                                // empty group.
                                composer.startReplaceGroup(495161019)
                                composer.endReplaceGroup()
                            }
                        }
                    }
                    // The row is full width, uses a scroll modifier driven by scroll, and spaces
                    // its children 16 apart. The 16-wide spacer emitted first adds the same gap
                    // before the first card.
                    val fill: FillElement = androidx.compose.ui.Modifier.fillMaxWidth()
                    val scrollModifier = helpers.SidebarLayouts.scroll(fill, scroll, false)
                    val gap = 16f
                    val rowPolicy: z0_2 = helpers.ComposeNodes.rowPolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(gap)), androidx.compose.ui.Alignment.CenterVertically, composer, 6)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = helpers.ComposeNodes.materialize(composer, scrollModifier)
                    // The row reuses factory and the setters fetched for the outer column; only
                    // its policy, locals, key hash and modifier are its own.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, rowPolicy, setMeasurePolicy)
                    helpers.ComposeNodes.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        helpers.ComposeNodes.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    helpers.ComposeNodes.set(composer, rowModifier, setModifier)
                    helpers.ComposeNodes.spacer(composer, base.width(androidx.compose.ui.unit.Dp(gap)))
                    val gateway = AppUtils.gateway()
                    val primary = AppUtils.color("primary", 0L, composer, 2)
                    val onPrimary = AppUtils.color("on-primary", 0L, composer, 2)
                    // The main gateway card's action is a SetModeAction on mode. Each button in
                    // this kind passes its own number with it: 0 for the orders page, 1 here, 2
                    // for earnings and 3 for withdraw.
                    var onGatewayClick = composer.rememberedValue()
                    if (onGatewayClick === empty) {
                        onGatewayClick = SetModeAction(mode, 1)
                        composer.updateRememberedValue(onGatewayClick)
                    }
                    AppUi.GatewayCard(
                        gateway, primary, onPrimary, null, onGatewayClick as Function0<Unit>, composer, 24576,
                        8,
                    )
                    // The earnings card appears only when the gateway is one of the two names in
                    // this set, showsEarnings() is true and earnings is above zero. Both fallbacks
                    // open an empty group with the same key, so the composer sees one "no card"
                    // group whichever test failed.
                    val isStoreBuild = setOf("CafeBazaar", "Myket").contains(AppUtils.gateway())
                    // fallbackAmount is used only by the label below, when the amount text does
                    // not parse.
                    val fallbackAmount = 0.0f
                    if (isStoreBuild && AppUtils.showsEarnings()) {
                        if (AppState.earnings.floatValue > 0.0f) {
                            composer.startReplaceGroup(219684856)
                            val secondary = AppUtils.color("secondary", 0L, composer, 2)
                            val onSecondary = AppUtils.color("on-secondary", 0L, composer, 2)
                            var onEarningsClick = composer.rememberedValue()
                            if (onEarningsClick === empty) {
                                onEarningsClick = SetModeAction(mode, 2)
                                composer.updateRememberedValue(onEarningsClick)
                            }
                            // The earnings card shows the fixed gateway name given here rather
                            // than gateway(), with the secondary colors and "my_earnings" as its
                            // fourth argument.
                            AppUi.GatewayCard(
                                "ZarinPal", secondary, onSecondary, "my_earnings",
                                onEarningsClick as Function0<Unit>, composer, 27654, 0,
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(219886263)
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(219886263)
                        composer.endReplaceGroup()
                    }
                    // Closes the row; the outer column is still open for the amount list and the
                    // form.
                    composer.endNode()
                    // The eleven preset amounts are 50 and then 100 to 1000 in steps of 100. They
                    // are passed to AmountOptions through a Ref together with the amount state,
                    // and a new list and Ref are built on each pass.
                    val amountsRef = Ref.ObjectRef<List<String>>()
                    amountsRef.element = listOf(
                        "50", "100", "200", "300", "400", "500", "600", "700", "800", "900",
                        "1000",
                    )
                    StudioLayouts.lazyRow(
                        fill, androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp(gap)), androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(gap)),
                        AmountOptions(amountsRef, amount, 0), composer,
                    )
                    // The form column is padded with 32 in the first and third padding arguments
                    // and 5 in the second, through the same MaterialCalls.padding helper used
                    // elsewhere.
                    val sidePadding = 32f
                    val formModifier = helpers.MaterialCalls.padding(base, sidePadding, 5f, sidePadding, 0.0f, 8)
                    val formPolicy = helpers.ComposeNodes.columnPolicy(vertical, start, composer, 0)
                    val formKeyHash = composer.compositeKeyHashCode.hashCode()
                    val formLocals = composer.currentCompositionLocalMap
                    val formMaterialized = helpers.ComposeNodes.materialize(composer, formModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, formPolicy, setMeasurePolicy)
                    helpers.ComposeNodes.set(composer, formLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != formKeyHash) {
                        helpers.ComposeNodes.setKeyHash(formKeyHash, composer, formKeyHash, setKeyHash)
                    }
                    helpers.ComposeNodes.set(composer, formMaterialized, setModifier)
                    val enteredAmount = amount.getValue() as String
                    // The number keyboard option only sets the keyboard. The toIntOrNull and
                    // toFloatOrNull reads below still treat non-numeric text as null, and
                    // therefore as 0.
                    val keyboard = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number)
                    val priceHint = AppUtils.translate("@price")
                    val isStoreGateway = AppUtils.gateway() == "CafeBazaar" || AppUtils.gateway() == "Myket"
                    // The change handler is remembered once. It is given the amount state holder,
                    // not its value, so it stays bound to the same state as the text changes.
                    var onAmountChange = composer.rememberedValue()
                    if (onAmountChange === empty) {
                        onAmountChange = y8_2(amount, 18)
                        composer.updateRememberedValue(onAmountChange)
                    }
                    AppUi.InputField(
                        enteredAmount, onAmountChange as Function1<String, Unit>, false, false, 0, isStoreGateway,
                        0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L, priceHint, keyboard,
                        null, base, composer, 48, 102236160, 163804,
                    )
                    AppUi.Gap(0, 0, composer, 1)
                    // Shows the typed amount formatted: "150" becomes formatAmount(150.0f), while
                    // "" or "abc" falls back to formatAmount(0.0f).
                    val parsedAmount = (amount.getValue() as String).toFloatOrNull()
                    AppUi.Label(
                        AppUtils.formatAmount(parsedAmount ?: fallbackAmount), 0L, 0, null, 0, null, 0, 0,
                        composer, 0, 254,
                    )
                    AppUi.Gap(30, 6, composer, 0)
                    // The withdraw button appears only for the two gateway names in this set and a
                    // balance of at least 100. A balance of 100.0 shows it, 99.5 does not, and
                    // every other case emits one empty group under a shared key.
                    if (setOf("ZarinPal", "Tether").contains(AppUtils.gateway())) {
                        if (AppState.balance.floatValue >= 100.0f) {
                            composer.startReplaceGroup(1494674803)
                            val withdrawLabel = AppUtils.translate("@withdraw")
                            val surface = AppUtils.color("surface", 0L, composer, 2)
                            val withdrawColor = AppUtils.color("primary", 0L, composer, 2)
                            var onWithdraw = composer.rememberedValue()
                            if (onWithdraw === empty) {
                                onWithdraw = SetModeAction(mode, 3)
                                composer.updateRememberedValue(onWithdraw)
                            }
                            AppUi.FilledButton(
                                surface, withdrawLabel, 0, 0, withdrawColor, 0, 0, onWithdraw as Function0<Unit>,
                                composer, 12586368, 96,
                            )
                            AppUi.Gap(0, 0, composer, 1)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1494907365)
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(1494907365)
                        composer.endReplaceGroup()
                    }
                    AppUi.Gap(0, 0, composer, 1)
                    // The checkbox row shows accepted and writes it through y8_2, which is given
                    // the accepted state. Its third argument is a separate ResetModeAction on
                    // mode, distinct from the checkbox change handler.
                    val termsLabel = AppUtils.translate("@i_have_read_the_terms_and_accepted_it")
                    val isAccepted = accepted.getValue() as Boolean
                    var onTermsClick = composer.rememberedValue()
                    if (onTermsClick === empty) {
                        onTermsClick = ResetModeAction(mode, 29)
                        composer.updateRememberedValue(onTermsClick)
                    }
                    val termsAction = onTermsClick as Function0<Unit>
                    var onAcceptedChange = composer.rememberedValue()
                    if (onAcceptedChange === empty) {
                        onAcceptedChange = y8_2(accepted, 17)
                        composer.updateRememberedValue(onAcceptedChange)
                    }
                    Controls.CheckboxRow(
                        termsLabel, isAccepted, termsAction, onAcceptedChange as Function1<Boolean, Unit>,
                        composer, 3456, 0,
                    )
                    AppUi.Gap(0, 0, composer, 1)
                    val chargeLabel = AppUtils.translate("@charge_wallet")
                    // The button colors test the same range twice: an amount from 50 to 10000
                    // inclusive gets primary and on-primary, and anything else gets secondary and
                    // on-secondary. For example "10000" gives primary, while "10001" and "" (read
                    // as 0) give secondary. Each color lookup takes the composer, so it sits in
                    // its own keyed replace group.
                    val chargeValue = (amount.getValue() as String).toIntOrNull()
                    val chargeAmount: Int
                    if (chargeValue != null) {
                        chargeAmount = chargeValue
                    } else {
                        chargeAmount = 0
                    }
                    val buttonColor: Long
                    if (50 <= chargeAmount && chargeAmount < 10001) {
                        composer.startReplaceGroup(-1198684624)
                        buttonColor = AppUtils.color("primary", 0L, composer, 2)
                    } else {
                        composer.startReplaceGroup(-1198683822)
                        buttonColor = AppUtils.color("secondary", 0L, composer, 2)
                    }
                    // One endReplaceGroup closes whichever of the two groups was opened just
                    // above.
                    composer.endReplaceGroup()
                    val contentValue = (amount.getValue() as String).toIntOrNull()
                    val contentAmount: Int
                    if (contentValue != null) {
                        contentAmount = contentValue
                    } else {
                        contentAmount = 0
                    }
                    val contentColor: Long
                    if (50 <= contentAmount && contentAmount < 10001) {
                        composer.startReplaceGroup(-1198681261)
                        contentColor = AppUtils.color("on-primary", 0L, composer, 2)
                    } else {
                        composer.startReplaceGroup(-1198680363)
                        contentColor = AppUtils.color("on-secondary", 0L, composer, 2)
                    }
                    composer.endReplaceGroup()
                    // SubmitChargeAction receives the amount and mode state holders and is
                    // remembered without keys, so one instance serves all passes.
                    var onCharge = composer.rememberedValue()
                    if (onCharge === empty) {
                        onCharge = SubmitChargeAction(amount, mode, 0)
                        composer.updateRememberedValue(onCharge)
                    }
                    AppUi.FilledButton(
                        buttonColor, chargeLabel, 0, 0, contentColor, 0, 0, onCharge as Function0<Unit>, composer,
                        12586368, 96,
                    )
                    AppUi.Gap(0, 0, composer, 1)
                    // These two calls close the form column and then the outer column, the reverse
                    // of the order in which they were opened.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 5 renders one Order as a card. It holds a header row with the translated type
            // and an OrderRow, then an amount row with a direction icon. A toggle row that can
            // list each detail follows when the details text decodes to a non-empty map. second is
            // the state given to the toggle action and compared with "info".
            5 -> {
                val order = first as Order
                val expanded = second as c1_2<Any?>
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.shouldExecute(shouldRender, skipFlag)) {
                    val fill: FillElement = androidx.compose.ui.Modifier.fillMaxWidth()
                    var noop = composer.rememberedValue()
                    if (noop === empty) {
                        noop = NoOpAction(23)
                        composer.updateRememberedValue(noop)
                    }
                    // clickable is applied before padding, so the 20 padding lies inside the click
                    // target. The action is the remembered NoOpAction.
                    val cardModifier = helpers.WalletCalls.padding(
                        helpers.WalletCalls.clickable(
                            fill, null,
                            noop as Function0<Unit>, 15,
                        ),
                        20f,
                    )
                    val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = helpers.ComposeNodes.materialize(composer, cardModifier)
                    val factory: a0 = helpers.ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = helpers.ComposeNodes.setMeasurePolicy()
                    helpers.ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = helpers.ComposeNodes.setCompositionLocals()
                    helpers.ComposeNodes.set(composer, locals, setLocals)
                    val setKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        helpers.ComposeNodes.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = helpers.ComposeNodes.setModifier()
                    helpers.ComposeNodes.set(composer, modifier, setModifier)
                    // The header row spreads its children with SpaceBetween, so the label and the
                    // OrderRow block sit at opposite ends.
                    val rowPolicy: z0_2 = helpers.ComposeNodes.rowPolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.CenterVertically, composer, 6)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = helpers.ComposeNodes.materialize(composer, fill)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, rowPolicy, setMeasurePolicy)
                    helpers.ComposeNodes.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        helpers.ComposeNodes.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    helpers.ComposeNodes.set(composer, rowModifier, setModifier)
                    val type = order.type
                    val detailsText = order.details
                    val orderAmount = order.amount
                    val owner = order.owner
                    val label: String
                    // A "buy" order whose owner equals the "public" preference is labeled "sell",
                    // and every other order keeps its own type. For example, "buy" with a matching
                    // owner gives "@sell", with another owner "@buy", and type "sell" gives
                    // "@sell".
                    if (type == "buy") {
                        if (owner == AppUi.getPreference("public")) {
                            label = "sell"
                        } else {
                            label = order.type
                        }
                    } else {
                        label = order.type
                    }
                    AppUi.Label(AppUtils.translate("@" + label), 0L, 16, "bold", 5, null, 0, 0, composer, 3456, 226)
                    helpers.WalletCalls.provideLayoutDirection(ltr, helpers.ComposeNodes.lambda(-238197752, true, OrderRow(order), composer), composer, 56)
                    // Closes the header row; the card column stays open for the amount and
                    // details.
                    composer.endNode()
                    // The same owner test picks the arrow: orders whose owner equals the "public"
                    // preference get the green up caret, and all others get the red down caret.
                    val icon = if (owner == AppUi.getPreference("public")) {
                        "bi bi-caret-up-fill:green"
                    } else {
                        "bi bi-caret-down-fill:red"
                    }
                    val currency = order.currency
                    // currency picks the formatter. "USD" and "IRT" each have their own, and any
                    // other code, including an empty one, uses formatAmount.
                    val formattedAmount = if (currency == "USD") {
                        AppUtils.formatUsd(orderAmount)
                    } else if (currency == "IRT") {
                        AppUtils.formatToman(orderAmount)
                    } else {
                        AppUtils.formatAmount(orderAmount)
                    }
                    var onAmountClick = composer.rememberedValue()
                    if (onAmountClick === empty) {
                        onAmountClick = NoOpAction(23)
                        composer.updateRememberedValue(onAmountClick)
                    }
                    AppUi.IconRow(icon, formattedAmount, 0L, onAmountClick as Function0<Unit>, composer, 3072, 4)
                    // Unreadable or malformed details fall back to an empty map.
                    val details = runCatching {
                        val json = AppUtils.json
                        val decoded = AppUtils.decode(detailsText)
                        // An empty decode result is replaced by "{}", so it yields an empty map
                        // instead of a parse failure. Both cases lead to the empty-map branch
                        // below.
                        val source = if (decoded.length == 0) "{}" else decoded
                        val stringSerializer = String.serializer()
                        json.decodeFromString(MapSerializer(stringSerializer, stringSerializer), source) as Map<*, *>
                    }.getOrElse { LinkedHashMap<Any?, Any?>() }
                    // The details section needs at least one entry. The second decode inside it
                    // reads the same text that just produced a non-empty map here.
                    if (!details.isEmpty()) {
                        composer.startReplaceGroup(-465952252)
                        val detailsTitle = AppUtils.translate("@order_details")
                        var onToggle = composer.rememberedValue()
                        if (onToggle === empty) {
                            onToggle = ToggleAction(expanded, 5)
                            composer.updateRememberedValue(onToggle)
                        }
                        AppUi.IconRow("", detailsTitle, 0L, onToggle as Function0<Unit>, composer, 3078, 4)
                        // expanded is cast to String, so its value must be a String; the list
                        // shows only while it equals "info".
                        if ((expanded.getValue() as String) == "info") {
                            composer.startReplaceGroup(-465748954)
                            val json = AppUtils.json
                            val decoded = AppUtils.decode(detailsText)
                            val stringSerializer = String.serializer()
                            for (entry in (json.decodeFromString(MapSerializer(stringSerializer, stringSerializer), decoded) as Map<*, *>)
                                .entries) {
                                // Both the key and the value of each entry go through translate
                                // before reaching InfoRow.
                                val key = AppUtils.translate(entry.key as String)
                                val value = AppUtils.translate(entry.value as String)
                                val rowBase = androidx.compose.ui.Modifier
                                AppUi.InfoRow(
                                    key, value, 0L, 0, null, 0L, 0, null, rowBase, rowBase, rowBase, 0, false,
                                    composer, 905969664, 6,
                                    6396,
                                )
                            }
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-465272298)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-465258410)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 6 renders an Announcement card. A tap on the card runs a ToggleAction on the
            // expanded state, and the title and body are labels. A download row appears only when
            // file is non-empty, and a link card only when link is non-empty. The last child
            // passes the item to f3_2 inside provideLayoutDirection with ltr.
            6 -> {
                val expanded = first as c1_2<Any?>
                val item = second as Announcement
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.shouldExecute(shouldRender, skipFlag)) {
                    val fill: FillElement = androidx.compose.ui.Modifier.fillMaxWidth()
                    var onCardClick = composer.rememberedValue()
                    if (onCardClick === empty) {
                        onCardClick = ToggleAction(expanded, 1)
                        composer.updateRememberedValue(onCardClick)
                    }
                    // clickable wraps the full-width base before padding is added, so the padded
                    // area is part of the click target.
                    val clickable = helpers.WalletCalls.clickable(fill, null, onCardClick as Function0<Unit>, 15)
                    val padding = 20f
                    val paddedModifier = helpers.WalletCalls.padding(clickable, padding)
                    val columnPolicy = helpers.ComposeNodes.columnPolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = helpers.ComposeNodes.materialize(composer, paddedModifier)
                    val factory: a0 = helpers.ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    helpers.ComposeNodes.set(composer, columnPolicy, helpers.ComposeNodes.setMeasurePolicy())
                    helpers.ComposeNodes.set(composer, locals, helpers.ComposeNodes.setCompositionLocals())
                    val setKeyHash = helpers.ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        helpers.ComposeNodes.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    helpers.ComposeNodes.set(composer, modifier, helpers.ComposeNodes.setModifier())
                    val title = item.title
                    val spacing = 10f
                    val base = androidx.compose.ui.Modifier
                    // The title is size 20 and bold with a 10 padding value, and the body below is
                    // size 16 with 5, both as their fourth padding argument.
                    AppUi.Label(
                        title, 0L, 20, "bold", 0,
                        helpers.MaterialCalls.padding(base, 0.0f, 0.0f, 0.0f, spacing, 7), 0, 0, composer,
                        200064,
                        210,
                    )
                    AppUi.Label(
                        item.body, 0L, 16, null, 0,
                        helpers.MaterialCalls.padding(base, 0.0f, 0.0f, 0.0f, 5f, 7), 0, 0, composer,
                        196992,
                        218,
                    )
                    // A non-empty file adds a download row whose action is another ToggleAction on
                    // expanded, created with 3 instead of the card's 1.
                    if (item.file.length > 0) {
                        composer.startReplaceGroup(431090644)
                        var onDownload = composer.rememberedValue()
                        if (onDownload === empty) {
                            onDownload = ToggleAction(expanded, 3)
                            composer.updateRememberedValue(onDownload)
                        }
                        AppUi.IconRow(
                            "bi bi-download:primary", "@download_file", 0L, onDownload as Function0<Unit>, composer,
                            3126, 4,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(431216535)
                        composer.endReplaceGroup()
                    }
                    if (item.link.length > 0) {
                        composer.startReplaceGroup(431300080)
                        // The link card reuses padding, 20, as the argument to roundedShape, and
                        // spacing, 10, as its second padding argument.
                        val shape = WorkspaceCalls.roundedShape(padding)
                        val colors: a1.a0 = WorkspaceCalls.cardColors(AppUtils.color("on-primary", 0L, composer, 2), composer, 24576)
                        helpers.WalletCalls.card(
                            helpers.MaterialCalls.padding(fill, 0.0f, spacing, 0.0f, 0.0f, 13), shape,
                            colors,
                            null, helpers.ComposeNodes.lambda(-932891057, true, y6(4, item), composer), composer, 196614, 24,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(432027991)
                        composer.endReplaceGroup()
                    }
                    helpers.WalletCalls.provideLayoutDirection(ltr, helpers.ComposeNodes.lambda(1290845899, true, f3_2(14, item), composer), composer, 56)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 7 delegates to a, which needs a Session in d and a String in g.
            7 -> return a(p1, p2, p3)
            // An empty title falls back to second: a title of "" with fallback "Wallet" shows
            // "Wallet", while any non-empty title is shown as given.
            8 -> {
                val title = first as String
                val fallbackTitle = second as String
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.shouldExecute(shouldRender, skipFlag)) {
                    AppUi.Label(
                        if (title.length == 0) fallbackTitle else title, 0L, 20, "bold", 0, null, 0, 0, composer,
                        3456, 242,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 9 delegates to b, which needs the scroll state in d and the content in g.
            9 -> return b(p1, p2, p3)
        }
        // Kinds 1 (a span typeface of the Android text layout) and 10 (a drag gesture node's pointer
        // handler) copy internals of the Android Compose libraries that these desktop jars lack; their
        // lines wait in pending/bc/b_2.2.kt.
        throw IllegalStateException("b_2 kind $kind")
    }
}
