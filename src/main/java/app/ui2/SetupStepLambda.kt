/*
 * Emits one of several Compose fragments, chosen by the integer kind fixed at construction, and
 * reads the three stored arguments differently for each kind: as strings, state holders, callbacks
 * or model objects. invoke receives a scope, the composer and a changed-bits Int, casts them per
 * branch, and either builds the fragment or, when R rejects the changed bits, calls only U. Nested
 * containers are opened through a recurring sequence of composer calls, and conditional sections
 * are bracketed by Z and p(false) calls. Callbacks are built and handed to j0 only when O()
 * returns the empty marker. The file-level suppression lets the code reference members that Kotlin
 * visibility rules would otherwise reject.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui2

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import coil.compose.SingletonAsyncImageKt
import coil.compose.SingletonAsyncImagePainterKt
import common.GroupInfo
import common.GroupWidgets
import common.Hashing
import content.TextContentLambda
import dialogs.DialogTextLambda
import features.Pricing
import features.ProductType
import features.SharedComposables
import features.StateClickLambda
import features.TextChangeLambda
import indicators.ProgressLambda
import ui.applin.core.ComposeCalls as ComposeKt

/**
 * Composable content lambda shared by several screens. [kind] selects which content is emitted
 * and how [firstArg], [secondArg] and [thirdArg] are read.
 */
class SetupStepLambda : Function3<Any?, Any?, Any?, Unit> {
    @JvmField
    val kind: Int
    /**
     * firstArg's type depends on kind. It is a state holder for kinds 3, 5, 6, 7 and the theme
     * row, a String for kinds 0, 2, 4 and 8, and the SelectedFile for kind 1. If the stored type
     * does not match the kind, invoke fails with a ClassCastException at the cast, before anything
     * is emitted.
     */
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?
    @JvmField
    val thirdArg: Any?

    constructor(firstArg: e1.c1_2<Any?>, secondArg: ThemeInfo, thirdArg: String) {
        // No when branch matches 9, so this constructor always produces the theme row. That branch
        // reads firstArg as the expanded state, secondArg as the ThemeInfo and thirdArg as the
        // fallback subtitle.
        kind = 9
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Parameters arrive in the order third, first, second, then kind, so a caller passes
     * thirdArg's value first. The body assigns each one back to its matching field.
     */
    constructor(thirdValue: Any?, firstValue: Any?, secondValue: Any?, kind: Int) {
        this.kind = kind
        this.thirdArg = thirdValue
        this.firstArg = firstValue
        this.secondArg = secondValue
    }

    /**
     * Fixes kind to 1. The String named onRemove lands in thirdArg, and branch 1 reads it as the
     * icon name before appending ":on-primary". progress becomes secondArg and drives the progress
     * bar at the bottom of that branch.
     */
    constructor(file: SelectedFile, onRemove: String, progress: e1.a1_2) {
        kind = 1
        firstArg = file
        thirdArg = onRemove
        secondArg = progress
    }

    /**
     * The scope cast differs by branch: kind 6 and the theme row cast p1 to d0.u_2, and every
     * other branch casts it to d0.p_2. Passing the other scope type throws before any output. p3
     * must be an Int in every branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Both values are read once here and shared by the inline branches. buildInstallStep and
        // buildActionRow read q1.p_2.a and e1.n_2.a again on their own.
        val modifierCompanion = q1.p_2.a
        // emptyValue is compared by identity (===) with what O() returns. Only on a match does a
        // branch construct a new callback object.
        val emptyValue = e1.n_2.a
        when (kind) {
            8 -> buildActionRow(p1, p2, p3)
            7 -> {
                // Key field and translated word field
                val sourceKey = thirdArg as String
                val keyState = firstArg as e1.c1_2<Any?>
                val wordState = secondArg as e1.c1_2<Any?>
                p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                // Only bits 0 and 4 of changed affect shouldCompose. For changed = 16, 16 and 0x11
                // = 16, so shouldCompose is false. For changed = 17 or 0 the masked value is 17 or
                // 0, so it is true.
                val shouldCompose = (changed and 0x11) != 16
                // R receives the lowest bit of changed together with shouldCompose. When it
                // returns false, the whole branch is skipped and U() is the only call made.
                if (composer.R(changed and 1, shouldCompose)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q1.a_2.c(composer, modifierCompanion)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, localMap, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    // The key-hash step runs when S is true or O() differs from keyHash, and is
                    // skipped otherwise. The same condition recurs for each nested container
                    // below.
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, materialized, o2.i_2.c)
                    val keyValue = keyState.value as String
                    // isExisting and isNew are always opposites derived from sourceKey. With
                    // sourceKey "" the field gets isNew = true and isExisting = false; with
                    // "title" the values swap. They fill the fourth and sixth arguments of
                    // labeledInputField.
                    val isExisting = sourceKey.length > 0
                    val isNew = sourceKey.length == 0
                    val keyLabel = UiUtils.translate("@string_key")
                    // If O() returns anything other than emptyValue, that object is cast to
                    // (String) -> Unit and used as is. keyState is therefore captured only when
                    // TextChangeLambda tag 4 is first constructed here.
                    var keyChange = composer.O()
                    if (keyChange === emptyValue) {
                        keyChange = TextChangeLambda(keyState, 4)
                        composer.j0(keyChange)
                    }
                    AppComponents.labeledInputField(keyValue, keyChange as (String) -> Unit, false, isNew, 0, isExisting, 0, 0,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, keyLabel, null, null, modifierCompanion, composer, 48, 100663296, 229332)
                    AppComponents.Space(0, 0, composer, 1)
                    // The word field reads wordState separately from the key field. Its callback
                    // is TextChangeLambda tag 5 over wordState, built under the same O()/j0 check.
                    val wordValue = wordState.value as String
                    var wordChange = composer.O()
                    if (wordChange === emptyValue) {
                        wordChange = TextChangeLambda(wordState, 5)
                        composer.j0(wordChange)
                    }
                    AppComponents.labeledInputField(wordValue, wordChange as (String) -> Unit, false, false, 0, false, 0, 0,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, UiUtils.translate("@translated_word"), null, null, modifierCompanion,
                        composer, 48, 100663296, 229372)
                    // This p(true) pairs with the d0() opened at the top of this branch. Both
                    // input fields must stay between the two calls to remain inside that
                    // container.
                    composer.p(true)
                } else {
                    composer.U()
                }
            }

            6 -> buildInstallStep(p1, p2, p3)
            5 -> {
                // Group avatar, name and name input
                val group = thirdArg as GroupInfo
                val nameState = firstArg as e1.c1_2<Any?>
                // The declared type is e1.r2 although the cast is to e1.c1_2, so only e1.r2
                // members are reachable. Its value is read further down as the avatar image URI
                // string.
                val imageState: e1.r2 = secondArg as e1.c1_2<Any?>
                p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.R(changed and 1, shouldCompose)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q1.a_2.c(composer, modifierCompanion)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = o2.i_2.d
                    e1.b_2.x(composer, localMap, setLocalMap)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, materialized, setModifier)
                    val centerAlignment = q1.d_2.j
                    // FillElement is the import alias for androidx.compose.ui.Modifier. The same
                    // fillWidth value is materialized for both the avatar box and the title box.
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val boxPolicy = d0.l_2.d(centerAlignment, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocalMap = composer.l()
                    val boxModifier = q1.a_2.c(composer, fillWidth)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, boxPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, boxLocalMap, setLocalMap)
                    if (composer.S || composer.O() != boxKeyHash) {
                        x.p0_2.c(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, boxModifier, setModifier)
                    val name = nameState.value as String
                    // An empty name is replaced by translate("@ng"). For example, name "" shows
                    // that translation, while name "Team" shows "Team".
                    val displayName = if (name.length == 0) UiUtils.translate("@ng") else name
                    val imageUri = imageState.value as String
                    val groupId = group.id
                    var avatarClick = composer.O()
                    // The avatar click is NoOpLambda tag 23, constructed only when O() returns
                    // emptyValue. Kind 4 uses the same tag for its long-click.
                    if (avatarClick === emptyValue) {
                        avatarClick = NoOpLambda(23)
                        composer.j0(avatarClick)
                    }
                    GroupWidgets.avatar(displayName, 128, true, imageUri, groupId, false, avatarClick as () -> Unit, composer,
                        1769904, 0)
                    // This p(true) pairs with the avatar box's d0(). The calls that follow, down
                    // to the title box, sit outside that box but still inside the outer column.
                    composer.p(true)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 5f))
                    val titlePolicy = d0.l_2.d(centerAlignment, false)
                    val titleKeyHash = composer.T.hashCode()
                    val titleLocalMap = composer.l()
                    val titleModifier = q1.a_2.c(composer, fillWidth)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, titlePolicy, setMeasurePolicy)
                    e1.b_2.x(composer, titleLocalMap, setLocalMap)
                    if (composer.S || composer.O() != titleKeyHash) {
                        x.p0_2.c(titleKeyHash, composer, titleKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, titleModifier, setModifier)
                    // nameState.value is read again here instead of reusing name. It applies the
                    // same empty-name fallback, so the avatar label and the title always agree for
                    // a given pass.
                    val titleName = nameState.value as String
                    a1.p8_2.b(if (titleName.length == 0) UiUtils.translate("@ng") else titleName,
                        androidx.compose.foundation.layout.c_2.l(modifierCompanion, 10f, 0.0f, 0.0f, 0.0f, 14), 0L,
                        td.h_2.J(20), null, null, UiUtils.appFontFamily(), 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 261996)
                    composer.p(true)
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 20f))
                    GroupWidgets.spacer(0, 0, composer, 1)
                    a1.p8_2.b(UiUtils.translate("@gn"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142)
                    GroupWidgets.spacer(0, 0, composer, 1)
                    val inputName = nameState.value as String
                    var nameChange = composer.O()
                    if (nameChange === emptyValue) {
                        // The name field's callback is StateUpdateLambda tag 18 over nameState.
                        // The avatar label, the title and this field all read nameState.value, so
                        // they all show the same stored text.
                        nameChange = StateUpdateLambda(nameState, 18)
                        composer.j0(nameChange)
                    }
                    GroupWidgets.textField(inputName, nameChange as (String) -> Unit, false, false, 0, false, 0,
                        UiUtils.translate("@gn"), 0L, 0L, 0L, 0L, 0L, 0L, null, modifierCompanion, composer, 48, 196608,
                        32636)
                    GroupWidgets.spacer(0, 0, composer, 1)
                    // Pairs with the d0() that opened the outer column at the start of this
                    // branch.
                    composer.p(true)
                } else {
                    composer.U()
                }
            }

            4 -> {
                // Add button; admins of the item get extra space below it
                val ownerKey = thirdArg as String
                // itemId takes part only in the admin-key comparison below. It is never shown on
                // screen.
                val itemId = firstArg as String
                val dialogState = secondArg as e1.c1_2<Any?>
                p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.R(changed and 1, shouldCompose)) {
                    var addClick = composer.O()
                    if (addClick === emptyValue) {
                        // The add button's click is StateActionLambda tag 10 over dialogState. It
                        // is built only when O() returns emptyValue, so dialogState is captured at
                        // that moment.
                        addClick = StateActionLambda(dialogState, 10)
                        composer.j0(addClick)
                    }
                    val onAdd = addClick as () -> Unit
                    var longClick = composer.O()
                    if (longClick === emptyValue) {
                        longClick = NoOpLambda(23)
                        composer.j0(longClick)
                    }
                    AppComponents.iconFab("bi bi-plus-lg:on-primary", onAdd, longClick as () -> Unit, null, 0, 0, 0, 0, 0, 0,
                        null, composer, 438, 2040)
                    // isLoggedIn is checked first, so Session.current().account is never touched
                    // while logged out. Both the logged-out path and the non-admin path use the
                    // same Z constant.
                    if (UiUtils.isLoggedIn()) {
                        // ownerKey must equal the exact string accountId + ":items:" + itemId +
                        // ":admin". For account id "u1" and item "42" that is "u1:items:42:admin";
                        // only then is the extra Space with 80 emitted.
                        if (ownerKey == Session.current().account.id + ":items:" + itemId + ":admin") {
                            composer.Z(-303180047)
                            AppComponents.Space(80, 6, composer, 0)
                        } else {
                            composer.Z(-808641097)
                        }
                    } else {
                        composer.Z(-808641097)
                    }
                    // One p(false) closes whichever of the three Z calls ran above. That keeps the
                    // Z/p count the same on all paths.
                    composer.p(false)
                } else {
                    composer.U()
                }
            }

            3 -> {
                // PIN settings: current PIN, new PIN and destroy PIN
                val currentPin = thirdArg as e1.c1_2<Any?>
                val newPin = firstArg as e1.c1_2<Any?>
                val destroyPin = secondArg as e1.c1_2<Any?>
                p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.R(changed and 1, shouldCompose)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q1.a_2.c(composer, modifierCompanion)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, localMap, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, materialized, o2.i_2.c)
                    // getSetting("pin") is read afresh in each condition of this branch. The
                    // current-PIN field appears only when that setting is non-empty; with no
                    // stored PIN, the branch moves straight to the new-PIN check.
                    if (AppComponents.getSetting("pin").length > 0) {
                        composer.Z(1114222619)
                        val value = currentPin.value as String
                        val label = UiUtils.translate("@cp")
                        var onChange = composer.O()
                        if (onChange === emptyValue) {
                            // The three PIN fields get a1.y8_2 callbacks with tags 19, 20 and 21,
                            // each bound to its own state. Each is built only when O() returns
                            // emptyValue.
                            onChange = a1.y8_2(currentPin, 19)
                            composer.j0(onChange)
                        }
                        AppComponents.inputField(value, onChange as (String) -> Unit, false, false, 0, 0, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0, label, null, modifierCompanion, composer, 48, 12582912, 98300)
                        AppComponents.Space(0, 0, composer, 1)
                        composer.p(false)
                    } else {
                        composer.Z(1114361964)
                        composer.p(false)
                    }
                    // New PINs are only editable when no PIN is set or the current one matches
                    if (AppComponents.getSetting("pin").length == 0 ||
                        Hashing.hash(currentPin.value as String) == AppComponents.getSetting("pin")
                    ) {
                        // Hashing.hash of the typed value is compared with the stored setting, so
                        // the match can succeed only if the stored "pin" is in the same hashed
                        // form. A partly typed current PIN fails the check and takes the
                        // Z(1114361964)-style empty arm below.
                        composer.Z(1114477315)
                        val value = newPin.value as String
                        val label = UiUtils.translate("@np")
                        var onChange = composer.O()
                        if (onChange === emptyValue) {
                            onChange = a1.y8_2(newPin, 20)
                            composer.j0(onChange)
                        }
                        AppComponents.inputField(value, onChange as (String) -> Unit, false, false, 0, 0, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0, label, null, modifierCompanion, composer, 48, 12582912, 98300)
                        AppComponents.Space(0, 0, composer, 1)
                        val destroyValue = destroyPin.value as String
                        val destroyLabel = UiUtils.translate("@ndp")
                        var onDestroyChange = composer.O()
                        if (onDestroyChange === emptyValue) {
                            onDestroyChange = a1.y8_2(destroyPin, 21)
                            composer.j0(onDestroyChange)
                        }
                        AppComponents.inputField(destroyValue, onDestroyChange as (String) -> Unit, false, false, 0, 0, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0, destroyLabel, null, modifierCompanion, composer, 48, 12582912, 98300)
                        AppComponents.Space(0, 0, composer, 1)
                        // The button appears when either the "pin" or the "destroyPIN" setting is
                        // non-empty. With neither set, only the two new-PIN fields and their
                        // spacers are emitted.
                        if (AppComponents.getSetting("pin").length > 0 || AppComponents.getSetting("destroyPIN").length > 0) {
                            composer.Z(1115022171)
                            val buttonModifier =
                                androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.a, 60f)
                            val buttonColors =
                                a1.s_2.a((composer.j(a1.o0_2.a) as a1.n0_2).n, 0L, composer, 14)
                            var buttonClick = composer.O()
                            if (buttonClick === emptyValue) {
                                // ButtonActionLambda tag 11 is built without any state argument,
                                // unlike the PIN field callbacks. Like them, it is created only
                                // when O() returns emptyValue.
                                buttonClick = ButtonActionLambda(11)
                                composer.j0(buttonClick)
                            }
                            a1.l_2.a(buttonClick as () -> Unit, buttonModifier, false, null, buttonColors, null, null,
                                AppComponents.pinButtonContent, composer, 805306422, 492)
                            composer.p(false)
                        } else {
                            composer.Z(1115794412)
                            composer.p(false)
                        }
                        // Closes the section opened by Z(1114477315). The nested button section
                        // with its own Z/p(false) pair sits inside it.
                        composer.p(false)
                    } else {
                        composer.Z(1115808300)
                        composer.p(false)
                    }
                    // Pairs with the column's d0() at the start of this branch. Both PIN sections
                    // are emitted between the two calls.
                    composer.p(true)
                } else {
                    composer.U()
                }
            }

            2 -> {
                // Optional title and subtitle above a rounded box holding the given content
                val title = thirdArg as String
                val subtitle = firstArg as String
                // boxContent is called once with three arguments, and whatever it returns is
                // ignored. It must accept the composer as its second argument.
                val boxContent = secondArg as (Any?, Any?, Any?) -> Any?
                p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.R(changed and 1, shouldCompose)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q1.a_2.c(composer, modifierCompanion)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = o2.i_2.d
                    e1.b_2.x(composer, localMap, setLocalMap)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, materialized, setModifier)
                    // The title and subtitle are each shown only when non-empty, through
                    // TextContentLambda tags 4 and 5 wrapped by m1.d_2.d. Each arm ends with
                    // p(false).
                    if (title.length > 0) {
                        composer.Z(-433485066)
                        ComposeKt.visibilityBox(0, "gone",
                            m1.d_2.d(-1183656174, true, TextContentLambda(title, 4), composer), composer, 432, 1)
                        composer.p(false)
                    } else {
                        composer.Z(-433350526)
                        composer.p(false)
                    }
                    if (subtitle.length > 0) {
                        composer.Z(-433311001)
                        ComposeKt.visibilityBox(0, "gone",
                            m1.d_2.d(-35529349, true, TextContentLambda(subtitle, 5), composer), composer, 432, 1)
                        composer.p(false)
                    } else {
                        composer.Z(-433192798)
                        composer.p(false)
                    }
                    // The Space with 15 is emitted when either text is present. For example, title
                    // "" with subtitle "Hint" still gets it, while two empty strings skip it. The
                    // single p(false) below closes whichever Z ran.
                    if (title.length > 0 || subtitle.length > 0) {
                        composer.Z(1371501254)
                        AppComponents.Space(15, 6, composer, 0)
                    } else {
                        composer.Z(-433128318)
                    }
                    composer.p(false)
                    // The box modifier reads field p of the a1.n0_2 value that composer.j returns
                    // for a1.o0_2.a, and uses a rounded shape built from k0.e_2.a(16).
                    val boxModifier = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.a),
                        (composer.j(a1.o0_2.a) as a1.n0_2).p, k0.e_2.a(16))
                    val boxPolicy = d0.l_2.d(q1.d_2.a, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocalMap = composer.l()
                    val boxMaterialized = q1.a_2.c(composer, boxModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, boxPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, boxLocalMap, setLocalMap)
                    if (composer.S || composer.O() != boxKeyHash) {
                        x.p0_2.c(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, boxMaterialized, setModifier)
                    // boxContent receives androidx.compose.foundation.layout.a_2.a, the composer
                    // and 6 as changed bits. It is invoked between the box's setup calls and the
                    // closing p(true).
                    boxContent.invoke(androidx.compose.foundation.layout.a_2.a, composer, 6)
                    // Two p(true) calls in a row: the first pairs with the inner box's d0(), the
                    // second with the outer column's d0().
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.U()
                }
            }

            1 -> {
                // Selected file: image preview or icon with name and size, then a progress bar
                val file = firstArg as SelectedFile
                val iconName = thirdArg as String
                val progressState = secondArg as e1.a1_2
                p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.R(changed and 1, shouldCompose)) {
                    val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                    val paddedModifier = androidx.compose.foundation.layout.c_2.h(fillWidth, 16f)
                    val verticalArrangement = d0.i_2.c
                    val startAlignment = q1.d_2.r
                    val columnPolicy = d0.s_2.a(verticalArrangement, startAlignment, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q1.a_2.c(composer, paddedModifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = o2.i_2.d
                    e1.b_2.x(composer, localMap, setLocalMap)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, materialized, setModifier)
                    // file.type must equal "image" exactly. Any other value, including "IMAGE" or
                    // "", shows the icon, name and size row instead.
                    if (file.type == "image") {
                        composer.Z(555039472)
                        // Coil's AsyncImage loads file.uri asynchronously, with "Selected Image"
                        // as the content description. The composer is passed explicitly along with
                        // the bit-mask arguments.
                        SingletonAsyncImageKt.AsyncImage_gl8XCv8(file.uri, "Selected Image",
                            androidx.compose.foundation.a_2.a(
                                r0.f_2.k(androidx.compose.foundation.layout.d_2.d(fillWidth, 200f), k0.e_2.a(8)),
                                x1.r_2.e, x1.h0_2.a), null, null, null, m2.j_2.a, 0.0f, null, 0,
                            false, null, composer, 1572912, 0, 4024)
                        composer.p(false)
                    } else {
                        composer.Z(555523661)
                        val centerVertically = q1.d_2.p
                        val rowPolicy = d0.x0_2.a(d0.i_2.a, centerVertically, composer, 48)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocalMap = composer.l()
                        val rowModifier = q1.a_2.c(composer, fillWidth)
                        composer.d0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.m0()
                        }
                        e1.b_2.x(composer, rowPolicy, setMeasurePolicy)
                        e1.b_2.x(composer, rowLocalMap, setLocalMap)
                        if (composer.S || composer.O() != rowKeyHash) {
                            x.p0_2.c(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        e1.b_2.x(composer, rowModifier, setModifier)
                        val iconBoxModifier = androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.d_2.j(modifierCompanion, 80f),
                            (composer.j(a1.o0_2.a) as a1.n0_2).a, k0.e_2.a)
                        val boxPolicy = d0.l_2.d(q1.d_2.j, false)
                        val boxKeyHash = composer.T.hashCode()
                        val boxLocalMap = composer.l()
                        val boxModifier = q1.a_2.c(composer, iconBoxModifier)
                        composer.d0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.m0()
                        }
                        e1.b_2.x(composer, boxPolicy, setMeasurePolicy)
                        e1.b_2.x(composer, boxLocalMap, setLocalMap)
                        if (composer.S || composer.O() != boxKeyHash) {
                            x.p0_2.c(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        e1.b_2.x(composer, boxModifier, setModifier)
                        // The icon string is iconName with ":on-primary" appended. For example,
                        // "bi bi-file" becomes "bi bi-file:on-primary".
                        UiUtils.icon(32, 48, composer, iconName + ":on-primary")
                        composer.p(true)
                        d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.m(modifierCompanion, 10f))
                        val textPolicy = d0.s_2.a(verticalArrangement, startAlignment, composer, 0)
                        val textKeyHash = composer.T.hashCode()
                        val textLocalMap = composer.l()
                        val textModifier = q1.a_2.c(composer, modifierCompanion)
                        composer.d0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.m0()
                        }
                        e1.b_2.x(composer, textPolicy, setMeasurePolicy)
                        e1.b_2.x(composer, textLocalMap, setLocalMap)
                        if (composer.S || composer.O() != textKeyHash) {
                            x.p0_2.c(textKeyHash, composer, textKeyHash, setKeyHash)
                        }
                        e1.b_2.x(composer, textModifier, setModifier)
                        a1.p8_2.b(file.name, null, 0L, td.h_2.J(20), null, d3.t_2.m, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 1597440, 0, 262062)
                        val size = file.size
                        // Sizes use 1024-based units in floating point. For example, 500 gives
                        // 0.49 KB, so "500 B"; 1536 gives 1.5 KB, so "1.50 KB"; 1048576 gives
                        // exactly 1.0 MB, so "1.00 MB". String.format uses the default locale, so
                        // the decimal separator can vary by device.
                        val kilobytes = size / 1024.0
                        val megabytes = kilobytes / 1024.0
                        val sizeText = if (megabytes >= 1.0) {
                            String.format("%.2f MB", megabytes)
                        } else if (kilobytes >= 1.0) {
                            String.format("%.2f KB", kilobytes)
                        } else {
                            "$size B"
                        }
                        val sizeTextSize = td.h_2.J(14)
                        a1.p8_2.b(sizeText, null, x1.r_2.d, sizeTextSize, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 24960, 0, 262122)
                        a1.z1_2.u(composer, true, true, false)
                    }
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 8f))
                    // progressState is cast to e1.g1_2 before k() is called. The object passed in
                    // as e1.a1_2 must therefore also be of that type, or this cast throws.
                    a1.l5_2.d((progressState as e1.g1_2).k(), fillWidth, (composer.j(a1.o0_2.a) as a1.n0_2).a, 0L, 0,
                        composer, 48)
                    composer.p(true)
                } else {
                    composer.U()
                }
            }

            0 -> {
                // List of selectable options, one per icon
                val selectedValue = thirdArg as String
                // optionText, selectedValue and onSelect are passed unchanged to all nine widgets
                // below.
                val optionText = firstArg as String
                val onSelect = secondArg as () -> Unit
                p1 as d0.p_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.R(changed and 1, shouldCompose)) {
                    val paddedModifier = androidx.compose.foundation.layout.c_2.h(modifierCompanion, 16f)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q1.a_2.c(composer, paddedModifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, localMap, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, materialized, o2.i_2.c)
                    // Nine RemoveWidget calls run in a fixed order, each pairing one icon class
                    // with an id string from "1" to "9". The arguments are otherwise identical, so
                    // reordering or renumbering these lines changes which id each icon carries.
                    AppComponents.RemoveWidget(selectedValue, optionText, onSelect, "bi bi-shield-slash", "1", composer)
                    AppComponents.RemoveWidget(selectedValue, optionText, onSelect, "bi bi-x-circle", "2", composer)
                    AppComponents.RemoveWidget(selectedValue, optionText, onSelect, "bi bi-hand-thumbs-down", "3", composer)
                    AppComponents.RemoveWidget(selectedValue, optionText, onSelect, "bi bi-heartbreak", "4", composer)
                    AppComponents.RemoveWidget(selectedValue, optionText, onSelect, "bi bi-fire", "5", composer)
                    AppComponents.RemoveWidget(selectedValue, optionText, onSelect, "bi bi-question-octagon", "6", composer)
                    AppComponents.RemoveWidget(selectedValue, optionText, onSelect, "bi bi-robot", "7", composer)
                    AppComponents.RemoveWidget(selectedValue, optionText, onSelect, "bi bi-eye-slash", "8", composer)
                    AppComponents.RemoveWidget(selectedValue, optionText, onSelect, "bi bi-cash-stack", "9", composer)
                    composer.p(true)
                } else {
                    composer.U()
                }
            }

            else -> {
                // Theme row: image or placeholder, title and subtitle
                val expandedState = firstArg as e1.c1_2<Any?>
                val theme = secondArg as ThemeInfo
                val fallbackSubtitle = thirdArg as String
                p1 as d0.u_2
                val composer = p2 as e1.t_2
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                if (composer.R(changed and 1, shouldCompose)) {
                    val noPadding = androidx.compose.foundation.layout.c_2.h(modifierCompanion, 0f)
                    var clickAction = composer.O()
                    if (clickAction === emptyValue) {
                        // Click and long-click both wrap expandedState, as StateClickLambda tags
                        // 25 and 26. Each is built only when O() returns emptyValue.
                        clickAction = StateClickLambda(expandedState, 25)
                        composer.j0(clickAction)
                    }
                    val onClick = clickAction as () -> Unit
                    var longClickAction = composer.O()
                    if (longClickAction === emptyValue) {
                        longClickAction = StateClickLambda(expandedState, 26)
                        composer.j0(longClickAction)
                    }
                    // The clickable modifier wraps noPadding, so the taps apply to the whole outer
                    // row, including the image and both texts.
                    val clickableModifier =
                        androidx.compose.foundation.a_2.f(noPadding, onClick, longClickAction as () -> Unit, 239)
                    val centerVertically = q1.d_2.p
                    val startArrangement = d0.i_2.a
                    val rowPolicy = d0.x0_2.a(startArrangement, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q1.a_2.c(composer, clickableModifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = o2.i_2.d
                    e1.b_2.x(composer, localMap, setLocalMap)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, materialized, setModifier)
                    // innerPadding is used twice: as the inner row's padding and as the width
                    // passed to the spacer between image and text.
                    val innerPadding = 16f
                    val innerModifier = androidx.compose.foundation.layout.c_2.h(modifierCompanion, innerPadding)
                    val innerPolicy = d0.x0_2.a(startArrangement, q1.d_2.o, composer, 0)
                    val innerKeyHash = composer.T.hashCode()
                    val innerLocalMap = composer.l()
                    val innerMaterialized = q1.a_2.c(composer, innerModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, innerPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, innerLocalMap, setLocalMap)
                    if (composer.S || composer.O() != innerKeyHash) {
                        x.p0_2.c(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, innerMaterialized, setModifier)
                    // A non-empty theme.imageUrl is loaded through Coil's
                    // rememberAsyncImagePainter, with theme.title as the description. An empty URL
                    // shows SharedComposables.placeholderImage through sizedBox at 50 instead.
                    if (theme.imageUrl.length > 0) {
                        composer.Z(-197026458)
                        r9.e_2.a(SingletonAsyncImagePainterKt.rememberAsyncImagePainter_EHKIwbg(theme.imageUrl, null, null,
                            null, 0, null, composer, 0, 62), theme.title,
                            r0.f_2.k(androidx.compose.foundation.layout.d_2.j(modifierCompanion, 50f), k0.e_2.a), null,
                            m2.j_2.a, 0.0f, composer, 24576, 104)
                        composer.p(false)
                    } else {
                        composer.Z(-196681211)
                        ComposeKt.sizedBox(50, SharedComposables.placeholderImage, composer, 54)
                        composer.p(false)
                    }
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.m(modifierCompanion, innerPadding))
                    if (!(1.0f > 0.0)) {
                        e0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) is the element behind a weight-1 modifier
                    // with fill, so the text column takes the width left over in the inner row.
                    val element = LayoutWeightElement(1.0f, true)
                    val textPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val textKeyHash = composer.T.hashCode()
                    val textLocalMap = composer.l()
                    val textModifier = q1.a_2.c(composer, element)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, textPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, textLocalMap, setLocalMap)
                    if (composer.S || composer.O() != textKeyHash) {
                        x.p0_2.c(textKeyHash, composer, textKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, textModifier, setModifier)
                    AppComponents.styledText(theme.title, 0L, 18, "bold", 0, null, 0, 0, composer, 3456, 242)
                    val subtitle = theme.subtitle
                    // An empty theme.subtitle falls back to thirdArg. For example, subtitle ""
                    // with fallback "Default" shows "Default"; any non-empty subtitle wins.
                    AppComponents.styledText(if (subtitle.length == 0) fallbackSubtitle else subtitle,
                        (composer.j(a1.o0_2.a) as a1.n0_2).f, 14, null, 0, null, 0, 0, composer, 384, 248)
                    // This call follows the two styled texts and is the last one in the theme-row
                    // branch.
                    a1.z1_2.u(composer, true, true, true)
                } else {
                    composer.U()
                }
            }
        }
    }

    /**
     * Install step of the theme setup: step icon, status text, a progress bar while extracting
     * and the action button whose label depends on the current step and the theme price.
     */
    private fun buildInstallStep(p1: Any?, p2: Any?, p3: Any?) {
        // thirdArg is the ThemeInfo, firstArg holds step strings such as "step5.extract" and
        // "step5.finish", and secondArg is the action callback wrapped later into
        // StepActionLambda.
        val theme = thirdArg as ThemeInfo
        val stepState = firstArg as e1.c1_2<Any?>
        val onAction = secondArg as () -> Unit
        p1 as d0.u_2
        val composer = p2 as e1.t_2
        val changed = p3 as Int
        val shouldCompose = (changed and 0x11) != 16
        if (composer.R(changed and 1, shouldCompose)) {
            // useAlternatePrice() decides whether alternatePrice or price is passed to
            // Pricing.priceFor with ProductType.Theme. The result drives only the button label.
            val basePrice = if (UiUtils.useAlternatePrice()) theme.alternatePrice else theme.price
            val price = Pricing.priceFor(ProductType.Theme, basePrice)
            val step = stepState.value as String
            // The step checks come before the price check, so extraction and finish override the
            // pay label even for a paid theme. Otherwise price 0.0f gives "@install_theme", and a
            // price of 4.99f gives translate("@pay " + formatPrice(4.99f)).
            val buttonText = when {
                step == "step5.extract" -> UiUtils.translate("@installing")
                step == "step5.finish" -> UiUtils.translate("@finish")
                // This is exact float equality, so any nonzero result, however small, selects the
                // pay label.
                price == 0.0f -> UiUtils.translate("@install_theme")
                else -> UiUtils.translate("@pay " + UiUtils.formatPrice(price))
            }
            // stepState.value is read separately for the label, the status and the icon. Each read
            // maps the same two steps and falls back to a default for any other string.
            val statusStep = stepState.value as String
            val statusText = when (statusStep) {
                "step5.extract" -> UiUtils.translate("@installing")
                "step5.finish" -> UiUtils.translate("@theme_was_successfully_installed")
                else -> UiUtils.translate("@ready_to_install")
            }
            val iconStep = stepState.value as String
            val stepIcon = when (iconStep) {
                "step5.extract" -> "bi bi-gear:primary"
                "step5.finish" -> "bi bi-check-circle:green"
                else -> "bi bi-palette:primary"
            }
            val horizontalPadding = 32f
            val paddedModifier = androidx.compose.foundation.layout.c_2.l(q1.p_2.a, horizontalPadding, 0.0f,
                horizontalPadding, 0.0f, 10)
            val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = q1.a_2.c(composer, paddedModifier)
            val nodeFactory = o2.i_2.b
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            e1.b_2.x(composer, columnPolicy, o2.i_2.e)
            e1.b_2.x(composer, localMap, o2.i_2.d)
            val setKeyHash = o2.i_2.f
            if (composer.S || composer.O() != keyHash) {
                x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
            }
            e1.b_2.x(composer, materialized, o2.i_2.c)
            ComposeKt.visibilityBox(0, "gone", m1.d_2.d(-1357789950, true, TextContentLambda(stepIcon, 11), composer),
                composer, 432, 1)
            AppComponents.Space(0, 0, composer, 1)
            ComposeKt.visibilityBox(0, "gone", m1.d_2.d(1988700793, true, TextContentLambda(statusText, 12), composer),
                composer, 432, 1)
            AppComponents.Space(0, 0, composer, 1)
            // The extra progress bar and its Space appear only while the step is exactly
            // "step5.extract". Both Z arms end with p(false).
            if ((stepState.value as String) == "step5.extract") {
                composer.Z(2094508586)
                val progressModifier = r0.f_2.k(
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.a, 5f),
                    k0.e_2.a(0))
                val colorsLocal = a1.o0_2.a
                a1.l5_2.e(progressModifier, (composer.j(colorsLocal) as a1.n0_2).a,
                    (composer.j(colorsLocal) as a1.n0_2).p, 0, 0.0f, composer, 0, 24)
                AppComponents.Space(0, 0, composer, 1)
                composer.p(false)
            } else {
                composer.Z(2095009267)
                composer.p(false)
            }
            AppComponents.Space(0, 0, composer, 1)
            // clickAction is rebuilt when f(onAction) returns true or O() returns the empty
            // marker. Every other callback in this file depends on the empty-marker check alone.
            val actionChanged = composer.f(onAction)
            var clickAction = composer.O()
            if (actionChanged || clickAction === e1.n_2.a) {
                clickAction = StepActionLambda(onAction, stepState, 15)
                composer.j0(clickAction)
            }
            // The button takes buttonText and the cached StepActionLambda, which receives both
            // onAction and stepState.
            AppComponents.primaryButton(0L, buttonText, 0, 0, 0L, 0, 0, clickAction as () -> Unit, composer, 3456, 113)
            AppComponents.Space(0, 0, composer, 1)
            // Pairs with the padded column's d0() opened above.
            composer.p(true)
        } else {
            composer.U()
        }
    }

    /**
     * Header icon, message text and a progress bar driven by the float state.
     */
    private fun buildActionRow(p1: Any?, p2: Any?, p3: Any?) {
        // thirdArg is the message and firstArg the title. They are handed to DialogTextLambda tag
        // 8 in message, title order.
        val message = thirdArg as String
        val title = firstArg as String
        val progressState = secondArg as e1.a1_2
        p1 as d0.p_2
        val composer = p2 as e1.t_2
        val changed = p3 as Int
        val shouldCompose = (changed and 0x11) != 16
        if (composer.R(changed and 1, shouldCompose)) {
            val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = q1.a_2.c(composer, q1.p_2.a)
            val nodeFactory = o2.i_2.b
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            e1.b_2.x(composer, columnPolicy, o2.i_2.e)
            e1.b_2.x(composer, localMap, o2.i_2.d)
            val setKeyHash = o2.i_2.f
            if (composer.S || composer.O() != keyHash) {
                x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
            }
            e1.b_2.x(composer, materialized, o2.i_2.c)
            ComposeKt.visibilityBox(0, "gone", SharedComposables.headerIcon, composer, 432, 1)
            AppComponents.Space(0, 0, composer, 1)
            ComposeKt.visibilityBox(0, "gone",
                m1.d_2.d(-516408024, true, DialogTextLambda(8, message, title), composer), composer, 432, 1)
            // The Space with 50 separates the text block from the progress bar. It differs from
            // the zero-argument Space used between the icon and the text.
            AppComponents.Space(50, 6, composer, 0)
            var progressValue = composer.O()
            if (progressValue === e1.n_2.a) {
                // ProgressLambda tag 11 wraps progressState and is passed to the bar as a () ->
                // Float provider rather than a fixed value. It is built only when O() returns the
                // empty marker.
                progressValue = ProgressLambda(11, progressState)
                composer.j0(progressValue)
            }
            val progress = progressValue as () -> Float
            val progressModifier = r0.f_2.k(
                androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.a, 5f),
                k0.e_2.a(0))
            val colorsLocal = a1.o0_2.a
            // The bar's two colors are fields a and p of the a1.n0_2 value read through composer.j
            // for a1.o0_2.a.
            a1.l5_2.c(progress, progressModifier, (composer.j(colorsLocal) as a1.n0_2).a,
                (composer.j(colorsLocal) as a1.n0_2).p, 0, 0.0f, null, composer, 6, 112)
            // Pairs with the column's d0(), so the header icon, text, Space and progress bar all
            // stay inside it.
            composer.p(true)
        } else {
            composer.U()
        }
    }
}
