package bc

import app.ui.d4_2
import app.ui.f3_2
import app.ui.n0_2
import app.ui.o0_2
import app.ui.p3_2
import app.ui.p8_2
import app.ui.y6
import app.ui.y8_2
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import controls.Controls
import d0.t0_2
import d0.u_2
import d0.x0_2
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
import app.sync.lifecycle.o1_2
import screens.AmountOptions
import screens.Announcement
import screens.AppState
import screens.AppUi
import app.ui2.AppUtils
import screens.NoOpAction
import screens.Order
import screens.OrderRow
import screens.PaymentCallback
import screens.ResetModeAction
import screens.SetModeAction
import screens.StyledText
import screens.SubmitChargeAction
import screens.ToggleAction
import ui.applin.core.Header
import x.l1_2
import x.p0_2
import z.b0_2
import z.c0_2
import ui.paragraph.e0_2
import zb.x_2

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
     * Row with a leading dismiss button, a weighted text column and a trailing send button. Every
     * group opened with d0() must be closed by a matching p(true), innermost first.
     */
    private fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val session = d as Session
        val text = g as String
        val changed = p3 as Int
        val shouldRender = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val composer = p2 as t_2
        if (composer.R(skipFlag, shouldRender)) {
            val padding = 8f
            val rowModifier = androidx.compose.foundation.layout.c_2.h(q1.p_2.a, padding)
                .then(androidx.compose.foundation.layout.d_2.a)
            val centerVertically = q1.d_2.p
            val rowPolicy: z0_2 = x0_2.a(d0.i_2.a, centerVertically, composer, 48)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val modifier = q1.a_2.c(composer, rowModifier)
            val factory: a0 = o2.i_2.b
            composer.d0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            val setMeasurePolicy = o2.i_2.e
            e1.b_2.x(composer, rowPolicy, setMeasurePolicy)
            val setLocals = o2.i_2.d
            e1.b_2.x(composer, locals, setLocals)
            val setKeyHash = o2.i_2.f
            // The key hash is written only on first insertion or when the stored value differs, so
            // an unchanged hash costs no write on later passes.
            if (composer.S || composer.O() != keyHash) {
                p0_2.c(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = o2.i_2.c
            e1.b_2.x(composer, modifier, setModifier)
            // The value read from the slot is reused unless it is the sentinel e1.n_2.a; only then
            // is a new action created and stored. The action therefore keeps its identity across
            // passes.
            var dismiss = composer.O()
            val empty: v0_2 = e1.n_2.a
            if (dismiss === empty) {
                dismiss = NoOpAction(23)
                composer.j0(dismiss)
            }
            a1.l_2.e(dismiss as Function0<Unit>, null, false, null, null, RowIcons.leading, composer, 1572870, 62)
            // Rejects non-positive weights. With the literal 1.0f it never fires, but it must stay
            // if the weight becomes a variable.
            if (!(1.0f > 0.0)) {
                e0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightModifier = androidx.compose.foundation.layout.c_2.l(
                LayoutWeightElement(1.0f, true), padding, 0.0f, 0.0f,
                0.0f, 14,
            )
            val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = q1.a_2.c(composer, weightModifier)
            composer.d0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
            e1.b_2.x(composer, columnLocals, setLocals)
            if (composer.S || composer.O() != columnKeyHash) {
                p0_2.c(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            e1.b_2.x(composer, columnModifier, setModifier)
            p8_2.b(
                Messages.format(AppState.notice.getValue() as String, 0, 6), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
            )
            // Closes the weighted column; the p(true) after the send button closes the outer row.
            composer.p(true)
            // Uses `or`, not `||`, so both h(session) and f(text) run on every pass. Each records
            // its argument, and short-circuiting would skip the second record.
            val changedArgs = composer.h(session) or composer.f(text)
            var onSend = composer.O()
            // Recreated whenever session or text changed, so the send action never keeps stale
            // captured values.
            if (changedArgs || onSend === empty) {
                onSend = d4_2(28, session, text)
                composer.j0(onSend)
            }
            a1.l_2.e(onSend as Function0<Unit>, null, false, null, null, RowIcons.trailing, composer, 1572864, 62)
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Scrollable column that hands its scope to the captured content lambda.
     */
    private fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scroll = d as l1_2
        val content = g as m1.c_2
        val changed = p3 as Int
        val shouldRender = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val composer = p2 as t_2
        if (composer.R(skipFlag, shouldRender)) {
            val scrollModifier = r0.f_2.u(q1.p_2.a, scroll, true)
            val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val modifier = q1.a_2.c(composer, scrollModifier)
            val factory: a0 = o2.i_2.b
            composer.d0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            e1.b_2.x(composer, columnPolicy, o2.i_2.e)
            e1.b_2.x(composer, locals, o2.i_2.d)
            val setKeyHash = o2.i_2.f
            if (composer.S || composer.O() != keyHash) {
                p0_2.c(keyHash, composer, keyHash, setKeyHash)
            }
            e1.b_2.x(composer, modifier, o2.i_2.c)
            content.invoke(u_2.a, composer, 6)
            composer.p(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Dispatches on a_3. Branches 0 and 1 are plain callbacks, 2–9 render UI, and any other value
     * handles a pointer change. The casts of d and g must match the kind the instance was built
     * with.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.a_3
        val ltr = l3.m.Ltr
        val empty: v0_2 = e1.n_2.a
        val second = this.g
        val first = d
        when (kind) {
            0 -> {
                val onUndelivered = first as Function1<Any?, Unit>
                // Forwards the undelivered value to the captured handler; p1 and p2 are ignored
                // here.
                ec.a_2.a(onUndelivered, second, p3 as fb.g_2)
                return Unit
            }
            1 -> {
                val spannable = first as Spannable
                val resolver = second as h3.c_2
                val spanStyle = p1 as e0_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.f
                val styleWeight = spanStyle.c
                // Unset span fields fall back to defaults: weight d3.t_2.j, style 0, synthesis
                // 65535.
                val weight = if (styleWeight == null) d3.t_2.j else styleWeight
                val fontStyle = spanStyle.d
                val style = if (fontStyle != null) fontStyle.a else 0
                val fontSynthesis = spanStyle.e
                val synthesis = if (fontSynthesis != null) fontSynthesis.a else 65535
                val paint = resolver.a
                val resolved = (paint.j as d3.k_2).b(fontFamily, weight, style, synthesis)
                val typeface: Typeface
                // A result that is not a d3.d0_2 is wrapped together with the previous paint.o and
                // stored back on the paint. The typeface is then read from that holder.
                if (resolved !is d3.d0_2) {
                    val previous = paint.o
                    val holder = x9.c_2(resolved, previous)
                    paint.o = holder
                    typeface = holder.i as Typeface
                } else {
                    typeface = resolved.a as Typeface
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of start..end from
                // taking this typeface.
                spannable.setSpan(c3.b_2(1, typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return Unit
            }
            2 -> {
                val item = first as StyledText
                val fontFamily = second as d3.m
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.R(skipFlag, shouldRender)) {
                    val paddedFill = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.d_2.a,
                        20f,
                    )
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.a_2.c(composer, paddedFill)
                    val factory: a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    val text = item.text
                    val color = AppUtils.color(item.color, (composer.j(o0_2.a) as n0_2).f, composer, 0)
                    val fontSize = td.h_2.J(item.fontSize)
                    p8_2.b(
                        text, androidx.compose.foundation.layout.c_2.l(q1.p_2.a, 0.0f, 0.0f, 0.0f, 10f, 7), color,
                        fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0,
                        261992,
                    )
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            3 -> {
                val pager = first as v_2
                val pages: r2 = second as c1_2
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.R(skipFlag, shouldRender)) {
                    p8_2.b(
                        "${pager.j() + 1} / ${(pages.getValue() as List<*>).size}", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            // Wallet screen. mode selects an action ("", "term", "order", "charge", "withdraw",
            // "less"), amount holds the typed text, and accepted holds the terms checkbox.
            4 -> {
                val packageName = first as String
                val onPaid = second as Function0<Unit>
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.R(skipFlag, shouldRender)) {
                    val vertical = d0.i_2.c
                    val start = q1.d_2.r
                    val columnPolicy = d0.s_2.a(vertical, start, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val base = q1.p_2.a
                    val modifier = q1.a_2.c(composer, base)
                    val factory: a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = o2.i_2.d
                    e1.b_2.x(composer, locals, setLocals)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, modifier, setModifier)
                    Header(0, "gone", AppUi.emptyHeader, composer, 432, 1)
                    AppUi.Gap(0, 0, composer, 1)
                    val scroll: l1_2 = r0.f_2.t(composer)
                    // These three slots are read in sequence. Reordering them, or adding a slot
                    // read between them, would hand one state's stored value to another on later
                    // passes.
                    var modeSlot = composer.O()
                    if (modeSlot === empty) {
                        modeSlot = e1.b_2.t("")
                        composer.j0(modeSlot)
                    }
                    val mode = modeSlot as c1_2
                    var amountSlot = composer.O()
                    if (amountSlot === empty) {
                        amountSlot = e1.b_2.t("")
                        composer.j0(amountSlot)
                    }
                    val amount = amountSlot as c1_2
                    var acceptedSlot = composer.O()
                    if (acceptedSlot === empty) {
                        acceptedSlot = e1.b_2.t(false)
                        composer.j0(acceptedSlot)
                    }
                    val accepted = acceptedSlot as c1_2
                    val selected = mode.getValue() as String
                    val isTerms = selected == "term"
                    // Handles the current mode before the form is drawn. Each branch opens its own
                    // group with a distinct key so the branches do not share slots.
                    run select@{
                        if (isTerms) {
                            composer.Z(493300709)
                            val title = AppUtils.translate("@terms_amp_privacy")
                            var onClose = composer.O()
                            if (onClose === empty) {
                                onClose = ResetModeAction(mode, 28)
                                composer.j0(onClose)
                            }
                            Controls.openPage("wallet.terms", title, onClose as Function0<Unit>)
                            composer.p(false)
                        } else {
                            if (selected == "order") {
                                // Orders are handled only when the "public" preference is
                                // non-empty. With an empty preference, "order" falls through to
                                // the final else group.
                                if (AppUi.getPreference("public").length > 0) {
                                    composer.Z(493475549)
                                    // Only the "ui.applin" package opens the orders page. Any
                                    // other package clears the "orders" preference instead.
                                    if (packageName == "ui.applin") {
                                        composer.Z(-1092458008)
                                        val title = AppUtils.translate("@orders")
                                        var onClose = composer.O()
                                        if (onClose === empty) {
                                            onClose = SetModeAction(mode, 0)
                                            composer.j0(onClose)
                                        }
                                        Controls.openPage("orders", title, onClose as Function0<Unit>)
                                        composer.p(false)
                                    } else {
                                        composer.Z(-1092454374)
                                        composer.p(false)
                                        AppUi.setPreference("orders", "")
                                    }
                                    composer.p(false)
                                    // Skips the charge, withdraw and less handling once the order
                                    // branch has run.
                                    return@select
                                }
                            }
                            // Charging needs a non-empty amount. "charge" with an empty amount
                            // falls through to the final else group.
                            if (selected == "charge" &&
                                (amount.getValue() as String).length > 0
                            ) {
                                composer.Z(493759974)
                                // Without accepted terms, mode is reset to "" and a toast is
                                // shown; the charge form is not drawn.
                                if (!(accepted.getValue() as Boolean)) {
                                    o1.t_2.u(composer, 493782263, false, mode, "")
                                    Messages.toast(AppUtils.translate("@please_accept_the_terms_before_charge"))
                                } else {
                                    composer.Z(493972076)
                                    val productId = o4.v_2.b("p", amount.getValue() as String)
                                    val entered = amount.getValue() as String
                                    // amount is non-empty in this branch, so the "50" fallback is
                                    // not used here. The text must parse as a Float.
                                    val price = (if (entered.length == 0) "50" else entered).toFloat()
                                    // onSuccess and onFinish each check onPaid separately, because
                                    // every remembered slot needs its own change check.
                                    val callbackChanged = composer.f(onPaid)
                                    var onSuccess = composer.O()
                                    if (callbackChanged || onSuccess === empty) {
                                        onSuccess = PaymentCallback(onPaid, mode, 4)
                                        composer.j0(onSuccess)
                                    }
                                    val successAction = onSuccess as Function0<Unit>
                                    val finishChanged = composer.f(onPaid)
                                    var onFinish = composer.O()
                                    if (finishChanged || onFinish === empty) {
                                        onFinish = p3_2(onPaid, 15)
                                        composer.j0(onFinish)
                                    }
                                    AppUtils.ChargeForm(
                                        productId, price, successAction, packageName,
                                        onFinish as Function0<Unit>, composer, 0, 0,
                                    )
                                    composer.p(false)
                                }
                                composer.p(false)
                            } else if (selected == "withdraw") {
                                composer.Z(494406293)
                                val gateway = AppUtils.gateway()
                                val limit: Float
                                // With either of the two named gateways, the limit is the balance.
                                // Otherwise it is the earnings when an earnings account exists,
                                // else the credit.
                                if (gateway != "ZarinPal" && gateway != "Tether") {
                                    if (AppUtils.hasEarningsAccount()) {
                                        limit = AppState.earnings.k()
                                    } else {
                                        limit = AppState.credit.k()
                                    }
                                } else {
                                    limit = AppState.balance.k()
                                }
                                val callbackChanged = composer.f(onPaid)
                                var onDone = composer.O()
                                if (callbackChanged || onDone === empty) {
                                    onDone = PaymentCallback(onPaid, mode, 5)
                                    composer.j0(onDone)
                                }
                                AppUi.WithdrawForm(limit, onDone as Function0<Unit>, packageName, composer, 0)
                                composer.p(false)
                            } else if (selected == "less") {
                                composer.Z(494756965)
                                // The group is closed at once because the rest of this branch
                                // composes nothing.
                                composer.p(false)
                                val enteredValue = (amount.getValue() as String).toIntOrNull()
                                // Non-numeric or empty text counts as 0. Anything under 50 resets
                                // mode and shows the lower bound, e.g. "abc" → 0 → reset.
                                if ((enteredValue ?: 0) < 50) {
                                    mode.setValue("")
                                    Messages.toast(
                                        AppUtils.translate("@less").replace("{0}", AppUtils.formatAmount(50.0f)),
                                    )
                                } else {
                                    val upperValue = (amount.getValue() as String).toIntOrNull()
                                    // Above 10000 also resets mode, e.g. "20000". Amounts from 50
                                    // to 10000 leave mode at "less".
                                    if ((upperValue ?: 0) > 10000) {
                                        mode.setValue("")
                                        Messages.toast(
                                            AppUtils.translate("@upper")
                                                .replace("{0}", AppUtils.formatAmount(10000.0f)),
                                        )
                                    }
                                }
                            } else {
                                composer.Z(495161019)
                                composer.p(false)
                            }
                        }
                    }
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    val scrollModifier = r0.f_2.u(fill, scroll, false)
                    val gap = 16f
                    // Horizontal row of gateway cards, 16 apart; the first card always shows the
                    // current gateway.
                    val rowPolicy: z0_2 = x0_2.a(d0.i_2.g(gap), q1.d_2.o, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = q1.a_2.c(composer, scrollModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, rowPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, rowLocals, setLocals)
                    if (composer.S || composer.O() != rowKeyHash) {
                        p0_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, rowModifier, setModifier)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.m(base, gap))
                    val gateway = AppUtils.gateway()
                    val primary = AppUtils.color("primary", 0L, composer, 2)
                    val onPrimary = AppUtils.color("on-primary", 0L, composer, 2)
                    var onGatewayClick = composer.O()
                    if (onGatewayClick === empty) {
                        onGatewayClick = SetModeAction(mode, 1)
                        composer.j0(onGatewayClick)
                    }
                    AppUi.GatewayCard(
                        gateway, primary, onPrimary, null, onGatewayClick as Function0<Unit>, composer, 24576,
                        8,
                    )
                    val isStoreBuild = setOf("CafeBazaar", "Myket").contains(AppUtils.gateway())
                    val fallbackAmount = 0.0f
                    // The earnings card appears only for the two store gateways with earnings
                    // shown and earnings above zero.
                    if (isStoreBuild && AppUtils.showsEarnings()) {
                        if (AppState.earnings.k() > 0.0f) {
                            composer.Z(219684856)
                            val secondary = AppUtils.color("secondary", 0L, composer, 2)
                            val onSecondary = AppUtils.color("on-secondary", 0L, composer, 2)
                            var onEarningsClick = composer.O()
                            if (onEarningsClick === empty) {
                                onEarningsClick = SetModeAction(mode, 2)
                                composer.j0(onEarningsClick)
                            }
                            AppUi.GatewayCard(
                                "ZarinPal", secondary, onSecondary, "my_earnings",
                                onEarningsClick as Function0<Unit>, composer, 27654, 0,
                            )
                            composer.p(false)
                        } else {
                            composer.Z(219886263)
                            composer.p(false)
                        }
                    } else {
                        // Uses the same key as the inner else branch, so both "no earnings card"
                        // cases share one group.
                        composer.Z(219886263)
                        composer.p(false)
                    }
                    composer.p(true)
                    // Preset amounts from 50 to 1000, passed by reference to AmountOptions
                    // together with the amount state.
                    val amountsRef = Ref.ObjectRef<List<String>>()
                    amountsRef.element = listOf(
                        "50", "100", "200", "300", "400", "500", "600", "700", "800", "900",
                        "1000",
                    )
                    td.h_2.c(
                        fill, null, t0_2(gap, gap, gap, gap), d0.i_2.g(gap), null, null, false, null,
                        AmountOptions(amountsRef, amount, 0), composer, 24966, 490,
                    )
                    val sidePadding = 32f
                    val formModifier = androidx.compose.foundation.layout.c_2.l(base, sidePadding, 5f, sidePadding, 0.0f, 8)
                    val formPolicy = d0.s_2.a(vertical, start, composer, 0)
                    val formKeyHash = composer.T.hashCode()
                    val formLocals = composer.l()
                    val formMaterialized = q1.a_2.c(composer, formModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, formPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, formLocals, setLocals)
                    if (composer.S || composer.O() != formKeyHash) {
                        p0_2.c(formKeyHash, composer, formKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, formMaterialized, setModifier)
                    val enteredAmount = amount.getValue() as String
                    val keyboard = l0.o0_2(3, 123)
                    val priceHint = AppUtils.translate("@price")
                    val isStoreGateway = AppUtils.gateway() == "CafeBazaar" || AppUtils.gateway() == "Myket"
                    var onAmountChange = composer.O()
                    if (onAmountChange === empty) {
                        onAmountChange = y8_2(amount, 18)
                        composer.j0(onAmountChange)
                    }
                    AppUi.InputField(
                        enteredAmount, onAmountChange as Function1<String, Unit>, false, false, 0, isStoreGateway,
                        0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L, priceHint, keyboard,
                        null, base, composer, 48, 102236160, 163804,
                    )
                    AppUi.Gap(0, 0, composer, 1)
                    // Unparseable text shows as 0.0 through fallbackAmount.
                    val parsedAmount = (amount.getValue() as String).toFloatOrNull()
                    AppUi.Label(
                        AppUtils.formatAmount(parsedAmount ?: fallbackAmount), 0L, 0, null, 0, null, 0, 0,
                        composer, 0, 254,
                    )
                    AppUi.Gap(30, 6, composer, 0)
                    // The withdraw button appears only for the two named gateways when the balance
                    // is at least 100.
                    if (setOf("ZarinPal", "Tether").contains(AppUtils.gateway())) {
                        if (AppState.balance.k() >= 100.0f) {
                            composer.Z(1494674803)
                            val withdrawLabel = AppUtils.translate("@withdraw")
                            val surface = AppUtils.color("surface", 0L, composer, 2)
                            val withdrawColor = AppUtils.color("primary", 0L, composer, 2)
                            var onWithdraw = composer.O()
                            if (onWithdraw === empty) {
                                onWithdraw = SetModeAction(mode, 3)
                                composer.j0(onWithdraw)
                            }
                            AppUi.FilledButton(
                                surface, withdrawLabel, 0, 0, withdrawColor, 0, 0, onWithdraw as Function0<Unit>,
                                composer, 12586368, 96,
                            )
                            AppUi.Gap(0, 0, composer, 1)
                            composer.p(false)
                        } else {
                            composer.Z(1494907365)
                            composer.p(false)
                        }
                    } else {
                        composer.Z(1494907365)
                        composer.p(false)
                    }
                    AppUi.Gap(0, 0, composer, 1)
                    val termsLabel = AppUtils.translate("@i_have_read_the_terms_and_accepted_it")
                    val isAccepted = accepted.getValue() as Boolean
                    var onTermsClick = composer.O()
                    if (onTermsClick === empty) {
                        // The terms link and the checkbox are separate: the link changes mode, and
                        // the checkbox toggles accepted.
                        onTermsClick = ResetModeAction(mode, 29)
                        composer.j0(onTermsClick)
                    }
                    val termsAction = onTermsClick as Function0<Unit>
                    var onAcceptedChange = composer.O()
                    if (onAcceptedChange === empty) {
                        onAcceptedChange = y8_2(accepted, 17)
                        composer.j0(onAcceptedChange)
                    }
                    Controls.CheckboxRow(
                        termsLabel, isAccepted, termsAction, onAcceptedChange as Function1<Boolean, Unit>,
                        composer, 3456, 0,
                    )
                    AppUi.Gap(0, 0, composer, 1)
                    val chargeLabel = AppUtils.translate("@charge_wallet")
                    val chargeValue = (amount.getValue() as String).toIntOrNull()
                    val chargeAmount: Int
                    if (chargeValue != null) {
                        chargeAmount = chargeValue
                    } else {
                        chargeAmount = 0
                    }
                    val buttonColor: Long
                    // The button uses primary colors only for 50..10000 inclusive (< 10001). For
                    // example, 10000 is primary, while 10001 or empty text (→ 0) is secondary. The
                    // content-color test below must use the same bounds.
                    if (50 <= chargeAmount && chargeAmount < 10001) {
                        composer.Z(-1198684624)
                        buttonColor = AppUtils.color("primary", 0L, composer, 2)
                    } else {
                        composer.Z(-1198683822)
                        buttonColor = AppUtils.color("secondary", 0L, composer, 2)
                    }
                    composer.p(false)
                    val contentValue = (amount.getValue() as String).toIntOrNull()
                    val contentAmount: Int
                    if (contentValue != null) {
                        contentAmount = contentValue
                    } else {
                        contentAmount = 0
                    }
                    val contentColor: Long
                    if (50 <= contentAmount && contentAmount < 10001) {
                        composer.Z(-1198681261)
                        contentColor = AppUtils.color("on-primary", 0L, composer, 2)
                    } else {
                        composer.Z(-1198680363)
                        contentColor = AppUtils.color("on-secondary", 0L, composer, 2)
                    }
                    composer.p(false)
                    var onCharge = composer.O()
                    if (onCharge === empty) {
                        onCharge = SubmitChargeAction(amount, mode, 0)
                        composer.j0(onCharge)
                    }
                    AppUi.FilledButton(
                        buttonColor, chargeLabel, 0, 0, contentColor, 0, 0, onCharge as Function0<Unit>, composer,
                        12586368, 96,
                    )
                    AppUi.Gap(0, 0, composer, 1)
                    // Closes the form column and then the outer column, in that order.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            // Order card: a type label, a direction icon with the formatted amount, and optional
            // expandable details.
            5 -> {
                val order = first as Order
                val expanded = second as c1_2
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.R(skipFlag, shouldRender)) {
                    // The click handler is a cached no-op, so the card is clickable without any
                    // effect.
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    var noop = composer.O()
                    if (noop === empty) {
                        noop = NoOpAction(23)
                        composer.j0(noop)
                    }
                    val cardModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.a_2.e(
                            fill, null,
                            noop as Function0<Unit>, 15,
                        ),
                        20f,
                    )
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.a_2.c(composer, cardModifier)
                    val factory: a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = o2.i_2.d
                    e1.b_2.x(composer, locals, setLocals)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, modifier, setModifier)
                    val rowPolicy: z0_2 = x0_2.a(d0.i_2.g, q1.d_2.o, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = q1.a_2.c(composer, fill)
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, rowPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, rowLocals, setLocals)
                    if (composer.S || composer.O() != rowKeyHash) {
                        p0_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, rowModifier, setModifier)
                    val type = order.type
                    val detailsText = order.details
                    val orderAmount = order.amount
                    val owner = order.owner
                    val label: String
                    // A "buy" order owned by the current "public" preference is labelled "sell".
                    // Every other order uses its own type.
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
                    e1.b_2.a(o1_2.n.a(ltr), m1.d_2.d(-238197752, true, OrderRow(order), composer), composer, 56)
                    composer.p(true)
                    // Green up caret for the user's own orders, red down caret for all others.
                    val icon = if (owner == AppUi.getPreference("public")) {
                        "bi bi-caret-up-fill:green"
                    } else {
                        "bi bi-caret-down-fill:red"
                    }
                    val currency = order.currency
                    // "USD" and "IRT" have dedicated formatters; any other currency uses the
                    // generic amount format.
                    val formattedAmount = if (currency == "USD") {
                        AppUtils.formatUsd(orderAmount)
                    } else if (currency == "IRT") {
                        AppUtils.formatToman(orderAmount)
                    } else {
                        AppUtils.formatAmount(orderAmount)
                    }
                    var onAmountClick = composer.O()
                    if (onAmountClick === empty) {
                        onAmountClick = NoOpAction(23)
                        composer.j0(onAmountClick)
                    }
                    AppUi.IconRow(icon, formattedAmount, 0L, onAmountClick as Function0<Unit>, composer, 3072, 4)
                    // Unreadable or malformed details fall back to an empty map.
                    val details = runCatching {
                        val json: qc.d_2 = AppUtils.json
                        val decoded = AppUtils.decode(detailsText)
                        // An empty decode result parses as "{}" and yields an empty map, which
                        // hides the details section.
                        val source = if (decoded.length == 0) "{}" else decoded
                        val stringSerializer = pc.m1_2.a
                        json.a(source, pc.e0_2(stringSerializer, stringSerializer, 1)) as Map<*, *>
                    }.getOrElse { LinkedHashMap<Any?, Any?>() }
                    if (!details.isEmpty()) {
                        composer.Z(-465952252)
                        val detailsTitle = AppUtils.translate("@order_details")
                        var onToggle = composer.O()
                        if (onToggle === empty) {
                            onToggle = ToggleAction(expanded, 5)
                            composer.j0(onToggle)
                        }
                        AppUi.IconRow("", detailsTitle, 0L, onToggle as Function0<Unit>, composer, 3078, 4)
                        // Details rows are shown only while expanded holds "info"; ToggleAction
                        // changes that value.
                        if ((expanded.getValue() as String) == "info") {
                            composer.Z(-465748954)
                            val json: qc.d_2 = AppUtils.json
                            val decoded = AppUtils.decode(detailsText)
                            val stringSerializer = pc.m1_2.a
                            // Reached only after the earlier parse of the same detailsText gave a
                            // non-empty map. Keys and values must be Strings, or the casts throw.
                            for (entry in (json.a(decoded, pc.e0_2(stringSerializer, stringSerializer, 1)) as Map<*, *>)
                                .entries) {
                                val key = AppUtils.translate(entry.key as String)
                                val value = AppUtils.translate(entry.value as String)
                                val rowBase = q1.p_2.a
                                AppUi.InfoRow(
                                    key, value, 0L, 0, null, 0L, 0, null, rowBase, rowBase, rowBase, 0, false,
                                    composer, 905969664, 6,
                                    6396,
                                )
                            }
                            composer.p(false)
                        } else {
                            composer.Z(-465272298)
                            composer.p(false)
                        }
                        composer.p(false)
                    } else {
                        composer.Z(-465258410)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            6 -> {
                // Announcement card. Tapping it toggles expanded, and the download row and link
                // button appear only when their fields are non-empty.
                val expanded = first as c1_2
                val item = second as Announcement
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.R(skipFlag, shouldRender)) {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    var onCardClick = composer.O()
                    if (onCardClick === empty) {
                        onCardClick = ToggleAction(expanded, 1)
                        composer.j0(onCardClick)
                    }
                    val clickable = androidx.compose.foundation.a_2.e(fill, null, onCardClick as Function0<Unit>, 15)
                    val padding = 20f
                    val paddedModifier = androidx.compose.foundation.layout.c_2.h(clickable, padding)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.a_2.c(composer, paddedModifier)
                    val factory: a0 = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, modifier, o2.i_2.c)
                    val title = item.title
                    val spacing = 10f
                    val base = q1.p_2.a
                    AppUi.Label(
                        title, 0L, 20, "bold", 0,
                        androidx.compose.foundation.layout.c_2.l(base, 0.0f, 0.0f, 0.0f, spacing, 7), 0, 0, composer,
                        200064,
                        210,
                    )
                    AppUi.Label(
                        item.body, 0L, 16, null, 0,
                        androidx.compose.foundation.layout.c_2.l(base, 0.0f, 0.0f, 0.0f, 5f, 7), 0, 0, composer,
                        196992,
                        218,
                    )
                    // Each optional section opens a group in both branches, with different keys,
                    // so the slots after it stay aligned.
                    if (item.file.length > 0) {
                        composer.Z(431090644)
                        var onDownload = composer.O()
                        if (onDownload === empty) {
                            onDownload = ToggleAction(expanded, 3)
                            composer.j0(onDownload)
                        }
                        AppUi.IconRow(
                            "bi bi-download:primary", "@download_file", 0L, onDownload as Function0<Unit>, composer,
                            3126, 4,
                        )
                        composer.p(false)
                    } else {
                        composer.Z(431216535)
                        composer.p(false)
                    }
                    if (item.link.length > 0) {
                        composer.Z(431300080)
                        val shape = k0.e_2.a(padding)
                        val colors: a1.a0 = a1.l_2.l(AppUtils.color("on-primary", 0L, composer, 2), composer, 24576)
                        a1.l_2.c(
                            androidx.compose.foundation.layout.c_2.l(fill, 0.0f, spacing, 0.0f, 0.0f, 13), shape,
                            colors,
                            null, m1.d_2.d(-932891057, true, y6(4, item), composer), composer, 196614, 24,
                        )
                        composer.p(false)
                    } else {
                        composer.Z(432027991)
                        composer.p(false)
                    }
                    e1.b_2.a(o1_2.n.a(ltr), m1.d_2.d(1290845899, true, f3_2(14, item), composer), composer, 56)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            7 -> return a(p1, p2, p3)
            8 -> {
                // Falls back to the second title when the first is empty.
                val title = first as String
                val fallbackTitle = second as String
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composer = p2 as t_2
                if (composer.R(skipFlag, shouldRender)) {
                    AppUi.Label(
                        if (title.length == 0) fallbackTitle else title, 0L, 20, "bold", 0, null, 0, 0, composer,
                        3456, 242,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            9 -> return b(p1, p2, p3)
            else -> {
                // Pointer-change handler. node.i decides whether a change is accepted, and only
                // accepted changes are tracked and forwarded.
                val node = first as c0_2
                val tracker = second as j2.e_2
                val change = p1 as i2.t_2
                val previousChange = p2 as i2.t_2
                val offset = p3 as w1.b_2
                // Reset on every call, including for changes that node.i rejects.
                node.o = 0L
                if (node.i.invoke(change) as Boolean) {
                    // The first accepted change creates the channel if absent and then launches
                    // b0_2. node.n stops later changes from launching it again.
                    if (!node.n) {
                        // The channel is created before the launch, so the started coroutine sees
                        // it.
                        if (node.l == null) {
                            node.l = l_2.a(Int.MAX_VALUE, 6, null)
                        }
                        node.n = true
                        x_2.u(node.coroutineScope, null, b0_2(node, null), 3)
                    }
                    a.a_2.k(tracker, change, 0L)
                    // The delta is taken from the previous change and the offset, and is sent only
                    // when a channel exists.
                    val delta = w1.b_2.e(previousChange.c, offset.a)
                    val channel: r_2? = node.l
                    if (channel != null) {
                        channel.o(z.n_2(delta))
                    }
                }
                return Unit
            }
        }
    }
}
