/*
 * Bundles six composable bodies behind one Function3, chosen by a when on a and fed the captured
 * values d and g. Branch 0 builds a pointer-input modifier from an interaction source and a
 * callback. Branch 1 builds an animated-offset modifier. Both return that modifier, while the
 * other branches emit UI and return Unit. Branch 2 shows sender and encrypted-message rows whose
 * details depend on one shared string state. Branch 3 shows a friend row with avatar, preview and
 * unread badge. Branch 4 shows a clickable project row, and every other value of a fills a menu
 * scope and renders it. Each stored object follows one pattern: read a slot with O, build the
 * object when the slot equals e1.n_2.a or a change check is true, and write it back with j0.
 */
package l0

import app.ui.k6_2
import app.ui.p8_2
import app.ui.x1_2
import app.ui.z1_2
import app.ui.z7_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import chat.ChatViews
import app.chat.FieldValueAction
import app.chat.Friend
import chat.TextHelper
import coil.compose.SingletonAsyncImagePainterKt
import app.ui2.AppComponents
import app.ui2.SetValueAction
import common.StringResources
import e1.r2
import e1.s2_2
import app.studio.ActionComposables
import app.studio.SetActionValue
import app.studio.StudioProjectItem
import ui.applin.core.ComposeKt

/**
 * Composable lambda holding several bodies; [a] selects which body runs, [d] and [g] hold the
 * values it captured.
 */
class i1_2(
    @JvmField val a: Int,
    @JvmField val d: Any?,
    @JvmField val g: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the branch 1 body. The parameters arrive as (g, d) and are forwarded as (1, d, g), so
     * the Function0 lands in g and the Function1 in d, matching the casts in branch 1.
     */
    constructor(g: Function0<*>, d: Function1<*, *>) : this(1, d, g)

    /**
     * Dispatches on a, and any a outside 0 to 4 takes the else branch. Only branches 0 and 1
     * return something other than Unit, and only branches 2 onward read changedArg.
     */
    override fun invoke(first: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (a) {
            0 -> {
                // g must be a b0.i_2 and d a Function1; either cast throws ClassCastException
                // otherwise.
                val interactionSource = g as b0.i_2
                val composer = composerArg as e1.t_2
                composer.Z(-102778667)
                // The coroutine scope and the press state are built only when their slots hold
                // e1.n_2.a, with no change check, so a new g or d does not replace them.
                var scopeValue = composer.O()
                val empty = e1.n_2.a
                if (scopeValue === empty) {
                    scopeValue = e1.b_2.k(composer)
                    composer.j0(scopeValue)
                }
                val coroutineScope = scopeValue as zb.v_2
                var pressValue = composer.O()
                if (pressValue === empty) {
                    // Press state starts as null and is handed to both the dispose block and the
                    // pointer handler, which is how those two share it.
                    pressValue = e1.b_2.t(null)
                    composer.j0(pressValue)
                }
                val pressState = pressValue as e1.c1_2
                // callbackState comes from e1.b_2.w on every pass, with no slot check of its own,
                // and is then part of the pointer handler's change check.
                val callbackState = e1.b_2.w(d as Function1<*, *>, composer)
                val sourceChanged = composer.f(interactionSource)
                var disposeEffect = composer.O()
                // The dispose block is rebuilt only when the interaction source changes; e1.b_2.d
                // receives the source together with that block.
                if (sourceChanged || disposeEffect === empty) {
                    disposeEffect = x1_2(24, pressState, interactionSource)
                    composer.j0(disposeEffect)
                }
                e1.b_2.d(interactionSource, disposeEffect as Function1<Any?, Any?>, composer)
                // Non-short-circuit so every changed check runs.
                val inputsChanged = composer.h(coroutineScope) or composer.f(interactionSource) or
                    composer.f(callbackState)
                var pointerHandler = composer.O()
                // The handler closes over all four values, so a change in scope, source or
                // callback state builds a new one. Press state needs no check because it is the
                // same stored object on every pass.
                if (inputsChanged || pointerHandler === empty) {
                    pointerHandler = h1_2(coroutineScope, pressState, interactionSource, callbackState)
                    composer.j0(pointerHandler)
                }
                val handler = pointerHandler as PointerInputEventHandler
                // The handler and the source go to i2.h0_2.a with the base q1.p_2.a, and that
                // result is returned after p(false), which pairs with the Z call at the start of
                // the branch.
                val result = i2.h0_2.a(q1.p_2.a, interactionSource, handler)
                composer.p(false)
                return result
            }
            1 -> {
                val composer = composerArg as e1.t_2
                composer.Z(759876635)
                // Here g is a Function0 giving the target value, and d turns a Function0 into a
                // q1.s_2 modifier.
                val targetFunction = g as Function0<*>
                var targetValue = composer.O()
                val empty = e1.n_2.a
                // targetFunction is read only when this slot is empty, so the state keeps wrapping
                // the first function passed even if a later g differs.
                if (targetValue === empty) {
                    targetValue = e1.b_2.n(targetFunction)
                    composer.j0(targetValue)
                }
                val targetState = targetValue as r2
                var animatableValue = composer.O()
                // The animatable starts at the target's current value, which is unpacked from
                // field a of w1.b_2 and rewrapped. It uses w0.z_2.b as converter and w0.z_2.c as
                // threshold. It is built once, so later target changes reach it only through the
                // effect below.
                if (animatableValue === empty) {
                    val initialPacked = (targetState.value as w1.b_2).a
                    val initialOffset = w1.b_2(initialPacked)
                    val converter = w0.z_2.b
                    val thresholdPacked = w0.z_2.c
                    val threshold = w1.b_2(thresholdPacked)
                    animatableValue = v.c_2(initialOffset, converter, threshold, 8)
                    composer.j0(animatableValue)
                }
                val animatable = animatableValue as v.c_2
                val animatableChanged = composer.h(animatable)
                var effect = composer.O()
                // The effect block takes both the target state and the animatable and is rebuilt
                // when the animatable changes. e1.b_2.e receives Unit beside the block, a value
                // that never differs between passes.
                if (animatableChanged || effect === empty) {
                    effect = b1.p_2(targetState, animatable, null, 10)
                    composer.j0(effect)
                }
                val effectBlock = effect as Function2<Any?, Any?, Any?>
                e1.b_2.e(composer, Unit, effectBlock)
                // animatable.c is read during composition, and the provider is rebuilt whenever
                // that value changes, so d receives a fresh Function0 for each new value.
                val animatedValue = animatable.c
                val modifierFactory = d as Function1<Any?, Any?>
                val valueChanged = composer.f(animatedValue)
                var provider = composer.O()
                if (valueChanged || provider === empty) {
                    provider = b1.b1_2(animatedValue, 2)
                    composer.j0(provider)
                }
                val result = modifierFactory.invoke(provider as Function0<*>) as q1.s_2
                composer.p(false)
                return result
            }
            2 -> {
                val changedFlags = (changedArg as Number).toInt()
                // Bit 0 of changedArg becomes forceBit. shouldCompose is false only when bit 4 is
                // set and bit 0 is clear: 16 gives 16 and 0x11 = 16, so false, while 17 gives 17
                // and 0 gives 0, both true. When R returns false, the branch calls U and emits
                // nothing.
                val shouldCompose = (changedFlags and 0x11) != 16
                val forceBit = changedFlags and 1
                val composer = composerArg as e1.t_2
                if (composer.R(forceBit, shouldCompose)) {
                    val padded = androidx.compose.foundation.layout.c_2.h(q1.p_2.a, 0f)
                    // d is the sender text and g the encrypted text; both are cast to String.
                    val sender = d as String
                    val encrypted = g as String
                    // The column is emitted in a fixed order: measure policy, locals, a hash, then
                    // the modifier. The hash is rewritten only when S is true or the stored value
                    // differs from columnHash. d0 opens the column, and the single p(true) at the
                    // end matches it.
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = q1.a_2.c(composer, padded)
                    val createNode = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, columnLocals, o2.i_2.d)
                    val setHash = o2.i_2.f
                    if (composer.S || composer.O() != columnHash) {
                        x.p0_2.c(columnHash, composer, columnHash, setHash)
                    }
                    e1.b_2.x(composer, columnModifier, o2.i_2.c)
                    var expandedValue = composer.O()
                    val empty = e1.n_2.a
                    if (expandedValue === empty) {
                        // One string state serves both rows and starts as "", which matches
                        // neither "sender" nor "enc", so both details start hidden. Because it
                        // holds a single string, at most one detail shows at a time.
                        expandedValue = e1.b_2.t("")
                        composer.j0(expandedValue)
                    }
                    val expandedState = expandedValue as e1.c1_2
                    val senderLabel = StringResources.translate("@sender")
                    val senderChanged = composer.f(sender)
                    var senderClick = composer.O()
                    // The click action is rebuilt when the sender text changes and receives the
                    // sender, the shared state and 1. The message row uses the same class with the
                    // encrypted text and 2.
                    if (senderChanged || senderClick === empty) {
                        senderClick = SetValueAction(sender, expandedState, 1)
                        composer.j0(senderClick)
                    }
                    ChatViews.iconRow("bi bi-key", senderLabel, 0L, null, senderClick as () -> Unit, composer, 6, 12)
                    val showSender = (expandedState.value as String) == "sender"
                    val ltr = l3.m.Ltr
                    if (showSender) {
                        composer.Z(-309212904)
                        // The sender detail is emitted with the Ltr value from p2.o1_2.n and a
                        // composable lambda built from k6_2 with the sender and 1.
                        e1.b_2.a(p2.o1_2.n.a(ltr), m1.d_2.d(-509483805, true, k6_2(sender, 1), composer), composer, 56)
                        composer.p(false)
                    } else {
                        // The else path still calls Z with its own key and then p(false), with
                        // nothing between them.
                        composer.Z(-308688198)
                        composer.p(false)
                    }
                    val messageLabel = StringResources.translate("@enc_mes")
                    val messageChanged = composer.f(encrypted)
                    var messageClick = composer.O()
                    if (messageChanged || messageClick === empty) {
                        messageClick = SetValueAction(encrypted, expandedState, 2)
                        composer.j0(messageClick)
                    }
                    ChatViews.iconRow("bi bi-shield", messageLabel, 0L, null, messageClick as () -> Unit, composer, 6, 12)
                    // Same shape as the sender detail, but keyed on "enc" and built from k6_2 with
                    // the encrypted text and 2.
                    if ((expandedState.value as String) == "enc") {
                        composer.Z(-308301411)
                        e1.b_2.a(p2.o1_2.n.a(ltr), m1.d_2.d(1965521114, true, k6_2(encrypted, 2), composer), composer, 56)
                        composer.p(false)
                    } else {
                        composer.Z(-307289478)
                        composer.p(false)
                    }
                    // Matches the single d0 made at the start of this column.
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            3 -> {
                val changedFlags = (changedArg as Number).toInt()
                val shouldCompose = (changedFlags and 0x11) != 16
                val forceBit = changedFlags and 1
                val composer = composerArg as e1.t_2
                if (composer.R(forceBit, shouldCompose)) {
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val spacing = 12f
                    // The outer row fills the width and gets 12 from c_2.h; the same 12 is reused
                    // as the leading argument of the text column's c_2.l.
                    val rowModifier = androidx.compose.foundation.layout.c_2.h(fillWidth, spacing)
                    val centerVertically = q1.d_2.p
                    // d is the Friend shown and g the menu state that the avatar action receives.
                    val friend = d as Friend
                    val menuState = g as e1.c1_2
                    val start = d0.i_2.a
                    val rowPolicy = d0.x0_2.a(start, centerVertically, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = q1.a_2.c(composer, rowModifier)
                    val createNode = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = o2.i_2.d
                    e1.b_2.x(composer, rowLocals, setLocals)
                    val setHash = o2.i_2.f
                    if (composer.S || composer.O() != rowHash) {
                        x.p0_2.c(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, rowMaterialized, setModifier)
                    val name = friend.name
                    val avatarUrl = friend.avatarUrl
                    val avatarColor = friend.avatarColor
                    var avatarAction = composer.O()
                    // The avatar action has no change check, so it stays bound to the menu state
                    // from the first pass.
                    if (avatarAction === e1.n_2.a) {
                        avatarAction = FieldValueAction(menuState, 2)
                        composer.j0(avatarAction)
                    }
                    ChatViews.avatar(name, 52, false, avatarUrl, avatarColor, false, avatarAction as () -> Unit, composer,
                        1572912, 36)
                    val base = q1.p_2.a
                    // The text column takes weight 1 through d0.a1_2.a, so it gets the row width
                    // left after the 52 avatar.
                    val columnModifier = androidx.compose.foundation.layout.c_2.l(d0.a1_2.a(base, 1.0f), spacing, 0.0f,
                        0.0f, 0.0f, 14)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = q1.a_2.c(composer, columnModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, columnLocals, setLocals)
                    if (composer.S || composer.O() != columnHash) {
                        x.p0_2.c(columnHash, composer, columnHash, setHash)
                    }
                    e1.b_2.x(composer, columnMaterialized, setModifier)
                    // A third nested row inside the column holds the title, the preview and, when
                    // present, the badge. It uses the same start and q1.d_2.p policy as the outer
                    // row.
                    val titleRowPolicy = d0.x0_2.a(start, centerVertically, composer, 48)
                    val titleRowHash = composer.T.hashCode()
                    val titleRowLocals = composer.l()
                    val titleRowMaterialized = q1.a_2.c(composer, fillWidth)
                    composer.d0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, titleRowPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, titleRowLocals, setLocals)
                    if (composer.S || composer.O() != titleRowHash) {
                        x.p0_2.c(titleRowHash, composer, titleRowHash, setHash)
                    }
                    e1.b_2.x(composer, titleRowMaterialized, setModifier)
                    val title = friend.name
                    val colorSchemeLocal: s2_2 = a1.o0_2.a
                    // The title uses field a of the colour scheme and the preview uses field f;
                    // the badge picks between these two below.
                    val primaryColor = (composer.j(colorSchemeLocal) as a1.n0_2).a
                    val titleSize = td.h_2.J(16)
                    val titleWeight = d3.t_2.m
                    p8_2.b(title, d0.a1_2.a(base, 1.0f), primaryColor, titleSize, null, titleWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056)
                    // The preview limit is 10 when there are unread messages and 15 otherwise:
                    // newCount 3 gives 10, and newCount 0 gives 15. The shortened text then goes
                    // through wb.p_2.J with ":newG" and its translation, and next with ":new" and
                    // its translation, in that order.
                    val preview = wb.p_2.J(
                        wb.p_2.J(
                            TextHelper.shorten(friend.lastMessage, if (friend.newCount > 0) 10 else 15, 2),
                            ":newG",
                            StringResources.translate("@ng")
                        ),
                        ":new",
                        StringResources.translate("@new_friend")
                    )
                    val previewLineHeight = td.h_2.J(1)
                    val previewColor = (composer.j(colorSchemeLocal) as a1.n0_2).f
                    val previewSize = td.h_2.J(16)
                    val previewWeight = d3.t_2.j
                    p8_2.b(preview, d0.a1_2.a(base, 1.0f), previewColor, previewSize, null, previewWeight, null, 0L, null,
                        k3.k_2(6), previewLineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 258984)
                    // The badge and its 10 spacer appear only when newCount is above zero; a zero
                    // or negative count takes the empty else path.
                    if (friend.newCount > 0) {
                        composer.Z(-1750758016)
                        d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.m(base, 10f))
                        val badgeModifier = androidx.compose.foundation.layout.d_2.j(base, 30f)
                        val badgeColor: Long
                        // A muted friend gets colour f for the badge, otherwise colour a. Each
                        // choice has its own Z key, and the shared p(false) after them pairs with
                        // whichever one ran.
                        if (!friend.muted) {
                            composer.Z(-1026296030)
                            badgeColor = (composer.j(colorSchemeLocal) as a1.n0_2).a
                        } else {
                            composer.Z(-1026294780)
                            badgeColor = (composer.j(colorSchemeLocal) as a1.n0_2).f
                        }
                        composer.p(false)
                        val badgeColors: a1.a0 = a1.l_2.l(badgeColor, composer, 24576)
                        a1.l_2.c(badgeModifier, k0.e_2.a, badgeColors, a1.l_2.m(62, 0),
                            m1.d_2.d(1894511982, true, z7_2(10, friend), composer), composer, 196614, 16)
                        composer.p(false)
                    } else {
                        composer.Z(-1749398201)
                        composer.p(false)
                    }
                    // Three d0 calls were made in this branch (row, column and title row),
                    // matching the three true arguments, just as the single d0 in branch 2 is
                    // followed by one p(true).
                    z1_2.u(composer, true, true, true)
                } else {
                    composer.U()
                }
                return Unit
            }
            4 -> {
                val changedFlags = (changedArg as Number).toInt()
                // d is the menu state shared by both click actions, and g is the StudioProjectItem
                // shown.
                val menuState = d as e1.c1_2
                val shouldCompose = (changedFlags and 0x11) != 16
                val forceBit = changedFlags and 1
                val composer = composerArg as e1.t_2
                if (composer.R(forceBit, shouldCompose)) {
                    val base = q1.p_2.a
                    val padded = androidx.compose.foundation.layout.c_2.h(base, 0f)
                    var longClickValue = composer.O()
                    val empty = e1.n_2.a
                    // Both actions are built once, with no change check, and wrap the same menu
                    // state: 0 for the long click and 1 for the click.
                    if (longClickValue === empty) {
                        longClickValue = SetActionValue(menuState, 0)
                        composer.j0(longClickValue)
                    }
                    val longClickAction = longClickValue as () -> Unit
                    var clickValue = composer.O()
                    if (clickValue === empty) {
                        clickValue = SetActionValue(menuState, 1)
                        composer.j0(clickValue)
                    }
                    val clickableModifier = androidx.compose.foundation.a_2.f(padded, longClickAction,
                        clickValue as () -> Unit, 239)
                    val centerVertically = q1.d_2.p
                    val item = g as StudioProjectItem
                    val start = d0.i_2.a
                    val rowPolicy = d0.x0_2.a(start, centerVertically, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = q1.a_2.c(composer, clickableModifier)
                    val createNode = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = o2.i_2.d
                    e1.b_2.x(composer, rowLocals, setLocals)
                    val setHash = o2.i_2.f
                    if (composer.S || composer.O() != rowHash) {
                        x.p0_2.c(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, rowMaterialized, setModifier)
                    val gap = 16f
                    // The inner row gets 16 from c_2.h and aligns with q1.d_2.o rather than the
                    // outer row's q1.d_2.p. The same 16 is reused for the spacer after the
                    // picture.
                    val innerModifier = androidx.compose.foundation.layout.c_2.h(base, gap)
                    val innerPolicy = d0.x0_2.a(start, q1.d_2.o, composer, 0)
                    val innerHash = composer.T.hashCode()
                    val innerLocals = composer.l()
                    val innerMaterialized = q1.a_2.c(composer, innerModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, innerPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, innerLocals, setLocals)
                    if (composer.S || composer.O() != innerHash) {
                        x.p0_2.c(innerHash, composer, innerHash, setHash)
                    }
                    e1.b_2.x(composer, innerMaterialized, setModifier)
                    // A non-empty photo URL is loaded through Coil's rememberAsyncImagePainter
                    // into a 50 box passed through r0.f_2.k with k0.e_2.a, along with the display
                    // name. An empty URL shows the placeholder at 50 instead, so both paths use
                    // the same size.
                    if (item.owner.profile.photoUrl.length > 0) {
                        composer.Z(1071434659)
                        r9.e_2.a(
                            SingletonAsyncImagePainterKt.rememberAsyncImagePainter_EHKIwbg(item.owner.profile.photoUrl,
                                null, null, null, 0, null, composer, 0, 62),
                            item.owner.profile.displayName,
                            r0.f_2.k(androidx.compose.foundation.layout.d_2.j(base, 50f), k0.e_2.a), null, m2.j_2.a,
                            0.0f, composer, 24576, 104
                        )
                        composer.p(false)
                    } else {
                        composer.Z(1071967797)
                        ComposeKt.d(50, ActionComposables.avatarPlaceholder, composer, 54)
                        composer.p(false)
                    }
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.m(base, gap))
                    if (!(1.0f > 0.0)) {
                        e0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set lets the text column take the width left after the
                    // picture and spacer.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = q1.a_2.c(composer, weightElement)
                    composer.d0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, columnLocals, setLocals)
                    if (composer.S || composer.O() != columnHash) {
                        x.p0_2.c(columnHash, composer, columnHash, setHash)
                    }
                    e1.b_2.x(composer, columnMaterialized, setModifier)
                    // The display name is drawn at 18 bold with colour 0L; the subtitle is drawn
                    // at 14 with colour f from the scheme.
                    AppComponents.styledText(item.owner.profile.displayName, 0L, 18, "bold", 0, null, 0, 0, composer, 3456,
                        242)
                    AppComponents.styledText(item.subtitle, (composer.j(a1.o0_2.a) as a1.n0_2).f, 14, null, 0, null, 0,
                        0, composer, 384, 248)
                    // Three d0 calls were made in this branch (row, inner row and column),
                    // matching the three true arguments.
                    z1_2.u(composer, true, true, true)
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                val changedFlags = (changedArg as Number).toInt()
                val shouldCompose = (changedFlags and 0x11) != 16
                val forceBit = changedFlags and 1
                val composer = composerArg as e1.t_2
                if (composer.R(forceBit, shouldCompose)) {
                    // Uses the same flag test as branch 2. The y.d_2 scope is built once and kept
                    // across passes; d fills it, and g supplies the colours it is rendered with.
                    var scopeValue = composer.O()
                    if (scopeValue === e1.n_2.a) {
                        scopeValue = y.d_2()
                        composer.j0(scopeValue)
                    }
                    val menuScope = scopeValue as y.d_2
                    val content = d as Function1<Any?, Any?>
                    val colors = g as y.c_2
                    // The scope is reused across recompositions, so its items are rebuilt each time.
                    menuScope.a.clear()
                    content.invoke(menuScope)
                    // Rendering runs after content, so the scope holds only the items added during
                    // this pass.
                    menuScope.a(colors, composer, 0)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
