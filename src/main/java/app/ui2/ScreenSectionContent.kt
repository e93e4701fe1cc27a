/*
 * Draws one of four composable screen sections when invoked with a Composer and change flags. The
 * branch value is fixed at construction and picks the section. Branch 0 draws a code text field
 * and a login button. Branch 1 draws a column of app information rows, branch 2 a list whose
 * content closure is built from the payload list, and any other value a contact panel with avatar,
 * name and menu entries. Every branch first asks the composer whether to execute and otherwise
 * skips its group. Callbacks are cached with rememberedValue and updateRememberedValue, so their
 * call order inside each group must stay the same on every recomposition.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/**
 * The primary constructor is private, so instances come only from the two secondary constructors.
 * Fields are typed loosely and each branch of invoke casts them to what it expects, so a branch
 * paired with the wrong payload type fails with a cast exception during composition.
 */
class ScreenSectionContent private constructor(
    val branch: Int,
    val payload: Any?,
    val stateValue: MutableState<Any?>,
    val firstArg: Any?,
    val secondArg: Any?
) : (Any, Composer, Int) -> Unit {

    /**
     * Always yields branch 1. The three nullable strings are read by invoke as app name, version
     * and package name.
     */
    constructor(
        payload: String?,
        firstArg: String?,
        secondArg: String?,
        stateValue: MutableState<Any?>
    ) : this(1, payload, stateValue, firstArg, secondArg)

    /**
     * The caller chooses the branch. The two extra states become firstArg and secondArg, which
     * branch 0, branch 2 and the default branch cast back to MutableState.
     */
    constructor(
        payload: Any?,
        stateValue: MutableState<Any?>,
        firstArg: MutableState<Any?>,
        secondArg: MutableState<Any?>,
        branch: Int
    ) : this(branch, payload, stateValue, firstArg, secondArg)

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any, p2: Composer, p4: Int) {
        var lastParameter = p4
        // Any branch value other than 0, 1 or 2 falls through to the contact panel, which requires
        // the payload to be a Friend.
        when (branch) {
            0 -> {
                // Branch 0 needs a no-argument action as payload and two states as firstArg and
                // secondArg; all of them are passed on to the remembered click handler.
                val action = payload as () -> Unit
                val setConnecting = firstArg as MutableState<Any?>
                val setError = secondArg as MutableState<Any?>

                // When shouldExecute reports nothing to redo, the else path calls skipToGroupEnd
                // and the composer keeps the content it emitted before.
                if (p2.shouldExecute((lastParameter and 17) != 16, lastParameter and 1)) {
                    val stateObj = stateValue
                    val otpCode = stateObj.value as String?
                    val keyboardOptions = l0.o0_2(8, 123)
                    val placeholder = AppUtils.resolveText("@otp_code")
                    // The setter is created only on first composition and then reused, because it
                    // wraps the stateValue field, which the same instance always reads again.
                    var updaterRef = p2.rememberedValue()
                    if (updaterRef === Composer.Empty) {
                        val li = app.ui.StateSetter(stateObj, 27)
                        p2.updateRememberedValue(li)
                        updaterRef = li
                    }
                    CommonWidgets.textField(
                        otpCode,
                        updaterRef as (String) -> Unit,
                        true, false, 0, 0,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0,
                        placeholder,
                        keyboardOptions,
                        Modifier,
                        p2,
                        432,
                        14155776, 32760
                    )
                    CommonWidgets.spacer(0, 0, p2, 1)
                    CommonWidgets.spacer(0, 0, p2, 1)

                    val loginLabel = AppUtils.resolveText("@login")
                    // Checking changed(action) rebuilds the click handler when a new action
                    // arrives; without this check the remembered handler would keep calling the
                    // first action it captured.
                    val actionChanged = p2.changed(action)
                    var actionRef = p2.rememberedValue()
                    if (actionChanged || actionRef === Composer.Empty) {
                        val cb = app.ui.ClickHandler(action, setConnecting, stateObj, setError, 3)
                        p2.updateRememberedValue(cb)
                        actionRef = cb
                    }
                    CommonWidgets.button(
                        0L, loginLabel, 0, 0, 0L, 0, 0,
                        actionRef as () -> Unit,
                        p2,
                        3456, 113
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }

            1 -> {
                val appName = payload as String?
                val appVersion = firstArg as String?
                val packageName = secondArg as String?

                if (p2.shouldExecute((lastParameter and 17) != 16, lastParameter and 1)) {
                    // Column node: measure policy, composition locals, key hash and modifier
                    val columnModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.d_2.a, 16f)
                    val columnPolicy = d0.s_2.a(d0.i_2.g(12f), q1.d_2.r, p2, 6)
                    val keyHash = p2.compositeKeyHashCode.hashCode()
                    val locals = p2.currentCompositionLocalMap
                    val materialized = q1.a_2.c(p2, columnModifier)
                    val factory = o2.i_2.b
                    // startReusableNode is paired with the endNode at the end of this branch.
                    // createNode runs only while inserting, and useNode reuses the existing node
                    // on recomposition.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(factory)
                    } else {
                        p2.useNode()
                    }
                    e1.b_2.x(p2, columnPolicy, o2.i_2.e)
                    e1.b_2.x(p2, locals, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    // The key-hash setter runs only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash leaves the node as it
                    // is.
                    if (p2.inserting || p2.rememberedValue() != keyHash) {
                        x.p0_2.c(keyHash, p2, keyHash, setKeyHash)
                    }
                    e1.b_2.x(p2, materialized, o2.i_2.c)

                    val appNames = AppUtils.resolveText("@app_names")
                    val m = Modifier
                    CommonWidgets.infoRow(appNames, appName, 0L, 0, null, 0L, 0, null, m, m, m, 0, false, p2, 905969664, 6, 6396)

                    val appVer = AppUtils.resolveText("@app_version")
                    // toString on a null version gives the text "null", so this row always has a
                    // value.
                    CommonWidgets.infoRow(appVer, appVersion.toString(), 0L, 0, null, 0L, 0, null, m, m, m, 0, false, p2, 905969664, 6, 6396)

                    // Each side opens a replace group with its own key so the composer can tell
                    // the two layouts apart; the shared endReplaceGroup below closes whichever
                    // group was opened.
                    if (packageName != "ui.hostapp") {
                        p2.startReplaceGroup(1585005885)
                        val applinVer = AppUtils.resolveText("@applin_version")
                        CommonWidgets.infoRow(applinVer, "1.0.6", 0L, 0, null, 0L, 0, null, m, m, m, 0, false, p2, 905969712, 6, 6396)
                    } else {
                        p2.startReplaceGroup(1585237486)
                    }
                    p2.endReplaceGroup()

                    // In the fixed package the developer name comes from a text resource.
                    // Elsewhere the row appears only when a developer is configured, and the empty
                    // group keeps the start and end calls balanced.
                    if (packageName == "ui.hostapp") {
                        p2.startReplaceGroup(1585307949)
                        val devText = AppUtils.resolveText("@developed_by")
                        val name = AppUtils.resolveText("@developer_name")
                        CommonWidgets.infoRow(devText, name, 0L, 0, null, 0L, 0, null, m, m, m, 0, false, p2, 905969664, 6, 6396)
                    } else {
                        if (AppConfig.get().settings.developer.length > 0) {
                            p2.startReplaceGroup(1585633883)
                            val devText = AppUtils.resolveText("@developed_by")
                            CommonWidgets.infoRow(devText, AppConfig.get().settings.developer, 0L, 0, null, 0L, 0, null, m, m, m, 0, false, p2, 905969664, 6, 6396)
                        } else {
                            p2.startReplaceGroup(1585867406)
                        }
                    }
                    p2.endReplaceGroup()

                    val lic = AppUtils.resolveText("@license")
                    // Falls back to "ASL" when the configured licence is blank or cannot be read
                    val defParam = if (packageName == "ui.hostapp") "ASL" else runCatching {
                        val configured = AppConfig.get().settings.license
                        if (configured.isBlank()) "ASL" else configured
                    }.getOrElse { "ASL" }
                    CommonWidgets.infoRow(lic, defParam, 0L, 0, null, 0L, 0, null, m, m, m, 0, false, p2, 905969664, 6, 6396)

                    // Website row. The fixed package shows a constant address with a remembered
                    // click callback; other packages show the configured site, if one is set, with
                    // a pointer-input handler instead.
                    if (packageName == "ui.hostapp") {
                        p2.startReplaceGroup(1586311853)
                        val web = AppUtils.resolveText("@official_website")
                        val url = "https://official-site.example"
                        // The link color is read with consume from a composition local, so it
                        // follows whatever value the enclosing tree provides.
                        val colors = (p2.consume(a1.o0_2.a) as a1.n0_2).a
                        var updaterRef = p2.rememberedValue()
                        if (updaterRef === Composer.Empty) {
                            val li = ClickCallback(stateValue, 27)
                            p2.updateRememberedValue(li)
                            updaterRef = li
                        }
                        CommonWidgets.infoRow(web, url, 0L, 0, null, colors, 0, null, m, androidx.compose.foundation.a_2.e(m, null, updaterRef as () -> Unit, 15), m, 0, false, p2, 100663344, 6, 6364)
                        p2.endReplaceGroup()
                    } else {
                        if (AppConfig.get().settings.website.length > 0) {
                            p2.startReplaceGroup(1586818486)
                            val web = AppUtils.resolveText("@official_website")
                            val url = AppConfig.get().settings.website
                            val colors = (p2.consume(a1.o0_2.a) as a1.n0_2).a
                            var updaterRef = p2.rememberedValue()
                            if (updaterRef === Composer.Empty) {
                                val li = PointerHandler(stateValue, 2)
                                p2.updateRememberedValue(li)
                                updaterRef = li
                            }
                            // pointerInput keyed on Unit keeps one gesture handler across
                            // recompositions instead of restarting it.
                            CommonWidgets.infoRow(web, url, 0L, 0, null, colors, 0, null, m, m.pointerInput(Unit, updaterRef as PointerInputEventHandler), m, 0, false, p2, 100663296, 6, 6364)
                            p2.endReplaceGroup()
                        } else {
                            p2.startReplaceGroup(1587395086)
                            p2.endReplaceGroup()
                        }
                    }
                    // Closes the column node opened by startReusableNode above.
                    p2.endNode()
                } else {
                    p2.skipToGroupEnd()
                }
            }

            2 -> {
                // A null list is allowed here; it is passed through unchanged to the item content
                // closure.
                val users = payload as List<*>?
                val u1 = firstArg as MutableState<Any?>
                val u2 = secondArg as MutableState<Any?>

                if (p2.shouldExecute((lastParameter and 17) != 16, lastParameter and 1)) {
                    // changedInstance compares by identity. A new list object, even with equal
                    // items, rebuilds the content closure, while the same instance reuses the
                    // cached one.
                    val flag = p2.changedInstance(users)
                    var closureRef = p2.rememberedValue()
                    if (flag || closureRef === Composer.Empty) {
                        val ls = ItemListContent(users, stateValue, u1, u2, 1)
                        p2.updateRememberedValue(ls)
                        closureRef = ls
                    }
                    td.h_2.a(null, null, null, false, null, null, null, false, null, closureRef as (Any?) -> Unit, p2, 0, 511)
                } else {
                    p2.skipToGroupEnd()
                }
            }

            else -> {
                // The default branch needs a Friend payload. firstArg holds the microphone flag
                // and secondArg the lock flag, and both are read as Boolean below.
                val friend = payload as app.chat.Friend
                val u1 = firstArg as MutableState<Any?>
                val u2 = secondArg as MutableState<Any?>

                if (p2.shouldExecute((lastParameter and 17) != 16, lastParameter and 1)) {
                    // Column node: measure policy, composition locals, key hash and modifier
                    val horizontalPadding = 16f
                    val m = Modifier
                    val columnModifier = androidx.compose.foundation.layout.c_2.l(m, horizontalPadding, 30f, horizontalPadding, 0.0f, 8)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, p2, 0)
                    val columnKeyHash = p2.compositeKeyHashCode.hashCode()
                    val columnLocals = p2.currentCompositionLocalMap
                    val columnMaterialized = q1.a_2.c(p2, columnModifier)
                    val factory = o2.i_2.b
                    // Outer column node, closed by the last endNode of this branch. The avatar box
                    // and the title box nest inside it, each with its own start and end.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(factory)
                    } else {
                        p2.useNode()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(p2, columnPolicy, setMeasurePolicy)
                    val setLocals = o2.i_2.d
                    e1.b_2.x(p2, columnLocals, setLocals)
                    val setKeyHash = o2.i_2.f
                    if (p2.inserting || p2.rememberedValue() != columnKeyHash) {
                        x.p0_2.c(columnKeyHash, p2, columnKeyHash, setKeyHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(p2, columnMaterialized, setModifier)

                    // Box node holding the avatar
                    val boxAlignment = q1.d_2.j
                    val fill = androidx.compose.foundation.layout.d_2.a
                    val avatarPolicy = d0.l_2.d(boxAlignment, false)
                    val avatarKeyHash = p2.compositeKeyHashCode.hashCode()
                    val avatarLocals = p2.currentCompositionLocalMap
                    val avatarMaterialized = q1.a_2.c(p2, fill)
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(factory)
                    } else {
                        p2.useNode()
                    }
                    e1.b_2.x(p2, avatarPolicy, setMeasurePolicy)
                    e1.b_2.x(p2, avatarLocals, setLocals)
                    if (p2.inserting || p2.rememberedValue() != avatarKeyHash) {
                        x.p0_2.c(avatarKeyHash, p2, avatarKeyHash, setKeyHash)
                    }
                    e1.b_2.x(p2, avatarMaterialized, setModifier)

                    // The avatar's click action is remembered once inside the avatar box group and
                    // is never rebuilt.
                    app.chat.ChatPanelWidgets.avatar(
                        friend.name,
                        128, false,
                        friend.key,
                        friend.photo,
                        true,
                        run {
                            var rk = p2.rememberedValue()
                            if (rk === Composer.Empty) {
                                val action = SimpleAction(23)
                                p2.updateRememberedValue(action)
                                rk = action
                            }
                            rk as () -> Unit
                        },
                        p2, 1769904, 0
                    )
                    p2.endNode()
                    d0.c_2.b(p2, androidx.compose.foundation.layout.d_2.d(m, 5f))

                    // Box node holding the title
                    val titlePolicy = d0.l_2.d(boxAlignment, false)
                    val titleKeyHash = p2.compositeKeyHashCode.hashCode()
                    val titleLocals = p2.currentCompositionLocalMap
                    val titleMaterialized = q1.a_2.c(p2, fill)
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(factory)
                    } else {
                        p2.useNode()
                    }
                    e1.b_2.x(p2, titlePolicy, setMeasurePolicy)
                    e1.b_2.x(p2, titleLocals, setLocals)
                    if (p2.inserting || p2.rememberedValue() != titleKeyHash) {
                        x.p0_2.c(titleKeyHash, p2, titleKeyHash, setKeyHash)
                    }
                    e1.b_2.x(p2, titleMaterialized, setModifier)
                    // The friend's name is drawn inside its own box, with a left padding applied
                    // to the text modifier.
                    a1.p8_2.b(
                        friend.name, androidx.compose.foundation.layout.c_2.l(m, 10f, 0.0f, 0.0f, 0.0f, 14), 0L,
                        td.h_2.J(20), null, null, AppUtils.fontFamily(), 0L, null, null, 0L, 0, false, 0, 0, null, p2, 24624,
                        0, 261996
                    )
                    p2.endNode()
                    d0.c_2.b(p2, androidx.compose.foundation.layout.d_2.d(m, 20f))

                    // Remembered values are matched by their position in the current group. That
                    // is why the entries shown only some of the time are wrapped in replace
                    // groups, while these three fixed entries are not.
                    app.chat.ChatPanelWidgets.menuItem("bi bi-plus-lg", AppUtils.resolveText("@af2"), 0L, null, run { var rk = p2.rememberedValue(); if (rk === Composer.Empty) { val ac = app.chat.StateResetAction(stateValue, 20); p2.updateRememberedValue(ac); rk = ac }; rk as () -> Unit }, p2, 24582, 12)
                    app.chat.ChatPanelWidgets.menuItem("bi bi-wallet", AppUtils.resolveText("@sel"), 0L, null, run { var rk = p2.rememberedValue(); if (rk === Composer.Empty) { val ac = app.chat.StateResetAction(stateValue, 25); p2.updateRememberedValue(ac); rk = ac }; rk as () -> Unit }, p2, 24582, 12)
                    app.chat.ChatPanelWidgets.menuItem("bi bi-chat", AppUtils.resolveText("@sse"), 0L, null, run { var rk = p2.rememberedValue(); if (rk === Composer.Empty) { val ac = app.chat.UiStateSetter(stateValue, 0); p2.updateRememberedValue(ac); rk = ac }; rk as () -> Unit }, p2, 24582, 12)

                    // Only admin links get the edit entry; the other path opens an empty group
                    // with a different key.
                    if (app.chat.SecretChatUtils.isAdminLink(friend.key)) {
                        p2.startReplaceGroup(146904306)
                        app.chat.ChatPanelWidgets.menuItem("bi bi-pen", AppUtils.resolveText("@eg"), 0L, null, run { var rk = p2.rememberedValue(); if (rk === Composer.Empty) { val ac = app.chat.UiStateSetter(stateValue, 2); p2.updateRememberedValue(ac); rk = ac }; rk as () -> Unit }, p2, 24582, 12)
                    } else { p2.startReplaceGroup(146977342) }
                    p2.endReplaceGroup()

                    // A null or non-Boolean value throws here. Example: false gives the icon with
                    // a "-mute" suffix and the "@mute" label, and true gives the plain icon with
                    // "@unmute".
                    val micCondition = u1.value as Boolean
                    // The join/leave action is rebuilt when the friend instance changes, so it
                    // acts on the friend being shown.
                    app.chat.ChatPanelWidgets.menuItem(
                        "bi bi-mic" + (if (!micCondition) "-mute" else ""),
                        AppUtils.resolveText(if (!micCondition) "@mute" else "@unmute"),
                        0L, null,
                        run { val friendChanged = p2.changedInstance(friend); var rk = p2.rememberedValue(); if (friendChanged || rk === Composer.Empty) { val a = app.chat.JoinLeaveAction(friend, u1, 3); p2.updateRememberedValue(a); rk = a }; rk as () -> Unit },
                        p2, 0, 12
                    )

                    if (app.chat.SecretChatUtils.isAdminLink(friend.key)) {
                        p2.startReplaceGroup(147189661)
                        // For admin links the lock flag picks the entry: false gives "bi bi-lock"
                        // with "@lock_it", and true gives "bi bi-unlock" with "@unlock_it". Two
                        // archive entries follow, the second tinted with a theme color.
                        val ssVal = u2.value as Boolean
                        app.chat.ChatPanelWidgets.menuItem(if (!ssVal) "bi bi-lock" else "bi bi-unlock", AppUtils.resolveText(if (!ssVal) "@lock_it" else "@unlock_it"), 0L, null, run { var rk = p2.rememberedValue(); if (rk === Composer.Empty) { val ac = DualStateAction(u2, stateValue, 1); p2.updateRememberedValue(ac); rk = ac }; rk as () -> Unit }, p2, 24576, 12)
                        app.chat.ChatPanelWidgets.menuItem("bi bi-archive", AppUtils.resolveText("@clr"), 0L, null, run { var rk = p2.rememberedValue(); if (rk === Composer.Empty) { val ac = app.chat.StateResetAction(stateValue, 0); p2.updateRememberedValue(ac); rk = ac }; rk as () -> Unit }, p2, 24582, 12)
                        app.chat.ChatPanelWidgets.menuItem("bi bi-archive", AppUtils.resolveText("@rleft"), (p2.consume(a1.o0_2.a) as a1.n0_2).w, null, run { var rk = p2.rememberedValue(); if (rk === Composer.Empty) { val ac = app.chat.StateResetAction(stateValue, 1); p2.updateRememberedValue(ac); rk = ac }; rk as () -> Unit }, p2, 24582, 8)
                    } else {
                        p2.startReplaceGroup(147538783)
                        // Non-admin links get one tinted archive entry with the "@left" label
                        // instead.
                        app.chat.ChatPanelWidgets.menuItem("bi bi-archive", AppUtils.resolveText("@left"), (p2.consume(a1.o0_2.a) as a1.n0_2).w, null, run { var rk = p2.rememberedValue(); if (rk === Composer.Empty) { val ac = app.chat.StateResetAction(stateValue, 2); p2.updateRememberedValue(ac); rk = ac }; rk as () -> Unit }, p2, 24582, 8)
                    }
                    p2.endReplaceGroup()
                    // Adds space below the last menu entry, still inside the outer column.
                    app.chat.ChatPanelWidgets.bottomSpace(40, 6, p2, 0)
                    // Closes the outer column node started before the avatar box.
                    p2.endNode()
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
