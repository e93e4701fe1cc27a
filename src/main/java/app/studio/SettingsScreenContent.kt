/*
 * Builds the content of several settings and editor screens through one function object. The index
 * fixed at construction picks which of seven branches invoke runs, and the two state holders
 * supply each branch's values and are captured by its handlers. Each branch casts composerArg and
 * changedArg, tests the changed bits, and then either emits its content or calls composer.U().
 * Handlers are created only when composer.O() returns the shared sentinel, and are then handed to
 * composer.j0. The branches read the holders' values as String or Boolean, so an index paired with
 * holders of other value types throws ClassCastException.
 */
package app.studio

import app.ui.l5_2
import actions.InputAction
import app.ui2.AppComponents
import common.AppState
import common.ClickAction
import common.StringResources
import widgets.NavigateAction
import widgets.ProfileWidgets

/**
 * One class serves seven different contents. An instance's index never changes, so it always
 * renders the same branch; both holders are passed by reference into the action objects built
 * inside invoke.
 */
class SettingsScreenContent(
    @JvmField val state: e1.c1_2<Any?>,
    @JvmField val otherState: e1.c1_2<Any?>,
    @JvmField val index: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Always returns Unit; every effect goes through composer. composerArg must be an e1.t_2 and
     * changedArg an Int, or the casts at the top of each branch throw.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel compared by identity (===) with each composer.O() result. A new handler is
        // built and passed to composer.j0 only when they are the same object; otherwise the object
        // that composer.O() returned is cast and used as the handler.
        val empty = e1.n_2.a
        when (index) {
            0 -> {
                val composer = composerArg as e1.t_2
                val changed = changedArg as Int
                // The second argument is false only when bit 0x10 is set and bit 0x01 is clear.
                // For example, changed = 16 gives 16 == 16 and so false, changed = 17 gives true,
                // and changed = 0 gives true. The else branch calls composer.U() instead of
                // emitting anything.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Outer scrollable column
                    val scrollState = r0.f_2.t(composer)
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val scrollable = r0.f_2.u(androidx.compose.foundation.layout.c_2.h(fillMaxSize, 0f), scrollState, true)
                    val colorSchemeLocal = a1.o0_2.a
                    val background = (composer.j(colorSchemeLocal) as a1.n0_2).p
                    val shape = x1.h0_2.a
                    val outerModifier = androidx.compose.foundation.a_2.a(scrollable, background, shape)
                    val arrangement = d0.i_2.c
                    val horizontalAlignment = q1.d_2.r
                    val outerPolicy = d0.s_2.a(arrangement, horizontalAlignment, composer, 0)
                    // The hash of composer.T is taken before the node starts. After the start, it
                    // is compared with composer.O() to decide whether the key-hash setter must
                    // run.
                    val outerKeyHash = composer.T.hashCode()
                    val outerLocals = composer.l()
                    val outerMaterialized = q1.a_2.c(composer, outerModifier)
                    val nodeFactory = o2.i_2.b
                    // Start of the node sequence repeated for the outer column, the inner column
                    // and both boxes. The steps are: start, create or reuse, then set the measure
                    // policy, locals, key hash and modifier in that order. Each such node is
                    // closed by one composer.p(true) after its children, so the four blocks need
                    // four matching closes.
                    composer.d0()
                    // When composer.S is true, a node is made from nodeFactory; otherwise
                    // composer.m0() is called. The setter steps below run in both cases.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o2.i_2.e
                    e1.b_2.x(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = o2.i_2.d
                    e1.b_2.x(composer, outerLocals, setLocals)
                    val setKeyHash = o2.i_2.f
                    // The key-hash setter is skipped only when composer.S is false and
                    // composer.O() equals the hash taken before the node started.
                    if (composer.S || composer.O() != outerKeyHash) {
                        x.p0_2.c(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, outerMaterialized, setModifier)

                    // Inner padded column
                    val sectionSpacing = 20f
                    // Same background and shape as the outer modifier, but sectionSpacing (20f)
                    // replaces the 0f the outer modifier passes to c_2.h.
                    val innerModifier = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.h(fillMaxSize, sectionSpacing),
                        (composer.j(colorSchemeLocal) as a1.n0_2).p, shape
                    )
                    val innerPolicy = d0.s_2.a(arrangement, horizontalAlignment, composer, 0)
                    val innerKeyHash = composer.T.hashCode()
                    val innerLocals = composer.l()
                    val innerMaterialized = q1.a_2.c(composer, innerModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, innerPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, innerLocals, setLocals)
                    if (composer.S || composer.O() != innerKeyHash) {
                        x.p0_2.c(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, innerMaterialized, setModifier)

                    // Box with the editable nickname
                    val boxAlignment = q1.d_2.j
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    // The box policy is built from boxAlignment with false. The nickname box below
                    // builds its policy the same way, so both boxes match.
                    val editorPolicy = d0.l_2.d(boxAlignment, false)
                    val editorKeyHash = composer.T.hashCode()
                    val editorLocals = composer.l()
                    val editorMaterialized = q1.a_2.c(composer, fillMaxWidth)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, editorPolicy, setMeasurePolicy)
                    e1.b_2.x(composer, editorLocals, setLocals)
                    if (composer.S || composer.O() != editorKeyHash) {
                        x.p0_2.c(editorKeyHash, composer, editorKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, editorMaterialized, setModifier)
                    // Fallback chain: the stored "nickname" value, then the user's nickname from
                    // AppState, then the "@app_name" resource outside the web app or "@webapp"
                    // inside it. For example, if both strings are empty and isWebApp() is false,
                    // the title is the resolved "@app_name".
                    var title = AppComponents.getStoredString("nickname")
                    if (title.isEmpty()) {
                        title = AppState.get().user.nickname
                        if (title.isEmpty()) {
                            if (!AppState.isWebApp()) {
                                title = StringResources.getStringResource("@app_name")
                            } else {
                                title = StringResources.getStringResource("@webapp")
                            }
                        }
                    }
                    // The stored "public" string is passed to EditableText as its fourth argument,
                    // next to the title.
                    val publicValue = AppComponents.getStoredString("public")
                    // The title handler is ClickAction(23). It captures neither state holder.
                    var titleAction = composer.O()
                    if (titleAction === empty) {
                        titleAction = ClickAction(23)
                        composer.j0(titleAction)
                    }
                    ProfileWidgets.EditableText(title, 128, true, publicValue, null, false, titleAction as () -> Unit, composer, 1769904, 16)
                    // Closes the editor box opened above, before the 5f call that follows it.
                    composer.p(true)
                    val modifier = q1.p_2.a
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, 5f))

                    // Box with the nickname text
                    val nicknamePolicy = d0.l_2.d(boxAlignment, false)
                    val nicknameKeyHash = composer.T.hashCode()
                    val nicknameLocals = composer.l()
                    val nicknameMaterialized = q1.a_2.c(composer, fillMaxWidth)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, nicknamePolicy, setMeasurePolicy)
                    e1.b_2.x(composer, nicknameLocals, setLocals)
                    if (composer.S || composer.O() != nicknameKeyHash) {
                        x.p0_2.c(nicknameKeyHash, composer, nicknameKeyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, nicknameMaterialized, setModifier)
                    // Same fallback chain as for the title, evaluated again. Both boxes therefore
                    // show the same text unless a source changes between the two reads.
                    var nickname = AppComponents.getStoredString("nickname")
                    if (nickname.isEmpty()) {
                        nickname = AppState.get().user.nickname
                        if (nickname.isEmpty()) {
                            if (!AppState.isWebApp()) {
                                nickname = StringResources.getStringResource("@app_name")
                            } else {
                                nickname = StringResources.getStringResource("@webapp")
                            }
                        }
                    }
                    // The text uses size argument 20. Its modifier passes 10f in the first
                    // position of c_2.l and 0f in the other three.
                    AppComponents.Text(
                        nickname, 0L, 20, null, 0,
                        androidx.compose.foundation.layout.c_2.l(modifier, 10f, 0f, 0f, 0f, 14), 0, 0, composer,
                        196992, 218
                    )
                    composer.p(true)
                    // Reuses sectionSpacing, so the gap after the nickname box matches the inner
                    // column's 20f.
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifier, sectionSpacing))
                    AppComponents.Gap(0, 0, composer, 1)

                    // Menu entries
                    val newProjectLabel = StringResources.getStringResource("@new_project")
                    // Every menu entry below follows the same pattern: resolve the label, then
                    // take or create its handler through the sentinel check. Across this branch,
                    // MenuAction gets each integer 0 through 13 exactly once, and NavigateAction
                    // gets 27, 28 and 29.
                    var newProjectAction = composer.O()
                    if (newProjectAction === empty) {
                        newProjectAction = MenuAction(state, 5)
                        composer.j0(newProjectAction)
                    }
                    AppComponents.MenuItem("bi bi-plus-lg:primary", newProjectLabel, 0L, newProjectAction as () -> Unit, composer, 3078, 4)
                    // Both branches open a group with their own composer.Z key and close it with
                    // composer.p(false). This keeps the open/close count equal whichever way the
                    // check goes.
                    if (!AppState.isWebApp()) {
                        composer.Z(-252747638)
                        val openInUiLabel = StringResources.getStringResource("@open_in_applin_ui")
                        var openInUiAction = composer.O()
                        if (openInUiAction === empty) {
                            openInUiAction = MenuAction(state, 6)
                            composer.j0(openInUiAction)
                        }
                        AppComponents.MenuItem("bi bi-play:primary", openInUiLabel, 0L, openInUiAction as () -> Unit, composer, 3078, 4)
                        composer.p(false)
                    } else {
                        composer.Z(-252486246)
                        composer.p(false)
                    }
                    val myAppLabel = StringResources.getStringResource("@my_applin")
                    var myAppAction = composer.O()
                    if (myAppAction === empty) {
                        // Only this entry's action is built on otherState; every other menu action
                        // in this branch captures state.
                        myAppAction = MenuAction(otherState, 7)
                        composer.j0(myAppAction)
                    }
                    AppComponents.MenuItem("bi bi-gear:primary", myAppLabel, 0L, myAppAction as () -> Unit, composer, 3078, 4)
                    // The five entries from "@pk" to "@sp" appear only when otherState holds true.
                    // A non-Boolean value here throws ClassCastException.
                    if (otherState.value as Boolean) {
                        composer.Z(-252186104)
                        val pkLabel = StringResources.getStringResource("@pk")
                        var pkAction = composer.O()
                        if (pkAction === empty) {
                            pkAction = MenuAction(state, 8)
                            composer.j0(pkAction)
                        }
                        AppComponents.MenuItem("bi bi-key", pkLabel, 0L, pkAction as () -> Unit, composer, 3078, 4)
                        val sunLabel = StringResources.getStringResource("@sun")
                        var sunAction = composer.O()
                        if (sunAction === empty) {
                            sunAction = MenuAction(state, 9)
                            composer.j0(sunAction)
                        }
                        AppComponents.MenuItem("bi bi-person", sunLabel, 0L, sunAction as () -> Unit, composer, 3078, 4)
                        val suLabel = StringResources.getStringResource("@su")
                        var suAction = composer.O()
                        if (suAction === empty) {
                            suAction = MenuAction(state, 10)
                            composer.j0(suAction)
                        }
                        AppComponents.MenuItem("bi bi-at", suLabel, 0L, suAction as () -> Unit, composer, 3078, 4)
                        val rkLabel = StringResources.getStringResource("@rk")
                        var rkAction = composer.O()
                        if (rkAction === empty) {
                            rkAction = MenuAction(state, 11)
                            composer.j0(rkAction)
                        }
                        AppComponents.MenuItem("bi bi-arrow-clockwise", rkLabel, 0L, rkAction as () -> Unit, composer, 3078, 4)
                        val spLabel = StringResources.getStringResource("@sp")
                        var spAction = composer.O()
                        if (spAction === empty) {
                            spAction = MenuAction(state, 12)
                            composer.j0(spAction)
                        }
                        AppComponents.MenuItem("bi bi-shield-lock", spLabel, 0L, spAction as () -> Unit, composer, 3078, 4)
                        composer.p(false)
                    } else {
                        composer.Z(-251153990)
                        composer.p(false)
                    }
                    // Unlike the neighbouring checks, each branch here only opens its group. The
                    // single composer.p(false) after the if closes whichever group was opened.
                    if (!AppState.isWebApp()) {
                        composer.Z(1793015899)
                        var premiumAction = composer.O()
                        if (premiumAction === empty) {
                            premiumAction = MenuAction(state, 13)
                            composer.j0(premiumAction)
                        }
                        AppComponents.MenuItem("bi bi-gem:primary", "@premium", 0L, premiumAction as () -> Unit, composer, 3126, 4)
                    } else {
                        composer.Z(-251002214)
                    }
                    composer.p(false)
                    val walletLabel = StringResources.getStringResource("@wallet")
                    var walletAction = composer.O()
                    if (walletAction === empty) {
                        // Wallet, languages and the suggestion entry use NavigateAction on state,
                        // not MenuAction.
                        walletAction = NavigateAction(state, 27)
                        composer.j0(walletAction)
                    }
                    AppComponents.MenuItem("bi bi-wallet2:primary", walletLabel, 0L, walletAction as () -> Unit, composer, 3078, 4)
                    val languagesLabel = StringResources.getStringResource("@languages")
                    var languagesAction = composer.O()
                    if (languagesAction === empty) {
                        languagesAction = NavigateAction(state, 28)
                        composer.j0(languagesAction)
                    }
                    AppComponents.MenuItem("bi bi-translate:primary", languagesLabel, 0L, languagesAction as () -> Unit, composer, 3078, 4)
                    // The suggestion entry is shown only when StringResources.get() equals one of
                    // the two listed names exactly. The comparison is case-sensitive.
                    if (listOf("Myket", "CafeBazaar").contains(StringResources.get())) {
                        composer.Z(1793032670)
                        val suggestionLabel = StringResources.getStringResource("@sug")
                        var suggestionAction = composer.O()
                        if (suggestionAction === empty) {
                            suggestionAction = NavigateAction(state, 29)
                            composer.j0(suggestionAction)
                        }
                        AppComponents.MenuItem("bi bi-chat-left-quote:primary", suggestionLabel, 0L, suggestionAction as () -> Unit, composer, 3078, 4)
                    } else {
                        composer.Z(-250479430)
                    }
                    composer.p(false)
                    val supportLabel = StringResources.getStringResource("@online_support")
                    var supportAction = composer.O()
                    if (supportAction === empty) {
                        // Support, tickets, terms, learn and info use MenuAction 0 to 4; the
                        // earlier entries took 5 to 13.
                        supportAction = MenuAction(state, 0)
                        composer.j0(supportAction)
                    }
                    AppComponents.MenuItem("bi bi-chat:primary", supportLabel, 0L, supportAction as () -> Unit, composer, 3078, 4)
                    val ticketsLabel = StringResources.getStringResource("@tickets")
                    var ticketsAction = composer.O()
                    if (ticketsAction === empty) {
                        ticketsAction = MenuAction(state, 1)
                        composer.j0(ticketsAction)
                    }
                    AppComponents.MenuItem("bi bi-ticket:primary", ticketsLabel, 0L, ticketsAction as () -> Unit, composer, 3078, 4)
                    val termsLabel = StringResources.getStringResource("@terms_amp_privacy")
                    var termsAction = composer.O()
                    if (termsAction === empty) {
                        termsAction = MenuAction(state, 2)
                        composer.j0(termsAction)
                    }
                    AppComponents.MenuItem("bi bi-journal:primary", termsLabel, 0L, termsAction as () -> Unit, composer, 3078, 4)
                    if (!AppState.isWebApp()) {
                        composer.Z(1793058036)
                        val learnLabel = StringResources.getStringResource("@applin_learn")
                        var learnAction = composer.O()
                        if (learnAction === empty) {
                            learnAction = MenuAction(state, 3)
                            composer.j0(learnAction)
                        }
                        AppComponents.MenuItem("bi bi-journal-code:primary", learnLabel, 0L, learnAction as () -> Unit, composer, 3078, 4)
                        composer.p(false)
                    } else {
                        composer.Z(-249610438)
                        composer.p(false)
                    }
                    val infoLabel = StringResources.getStringResource("@applin_info")
                    var infoAction = composer.O()
                    if (infoAction === empty) {
                        infoAction = MenuAction(state, 4)
                        composer.j0(infoAction)
                    }
                    AppComponents.MenuItem("bi bi-app-indicator:primary", infoLabel, 0L, infoAction as () -> Unit, composer, 3078, 4)
                    // These two closes end the inner column and then the outer column. Removing
                    // either one unbalances the node sequence opened at the top.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as e1.t_2
                val changed = changedArg as Int
                // Link editor: a column holding a text field bound to state and an edit button.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.p_2.a
                    val materialized = q1.a_2.c(composer, modifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, materialized, o2.i_2.c)
                    // state must hold a String here. Its current value fills the field, and
                    // StringStateSetter receives the edits.
                    val value = state.value as String
                    var onValueChange = composer.O()
                    if (onValueChange === empty) {
                        onValueChange = StringStateSetter(state, 7)
                        composer.j0(onValueChange)
                    }
                    AppComponents.MaterialTextField(
                        value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        "@link", null, null, modifier, composer, 48, 100859904, 229372
                    )
                    AppComponents.Gap(0, 0, composer, 1)
                    val colorSchemeLocal = a1.o0_2.a
                    val buttonColor = (composer.j(colorSchemeLocal) as a1.n0_2).p
                    val contentColor = (composer.j(colorSchemeLocal) as a1.n0_2).a
                    val editLabel = StringResources.getStringResource("@edit_commands")
                    var editAction = composer.O()
                    if (editAction === empty) {
                        // The edit button's action captures otherState, not the state being
                        // edited.
                        editAction = OpenAction(otherState, 15)
                        composer.j0(editAction)
                    }
                    // Button colors come from the fields p and a of the same color scheme value.
                    AppComponents.Button(buttonColor, editLabel, 0, 0, contentColor, 0, 0, editAction as () -> Unit, composer, 12582912, 108)
                    // Closes the column opened in this branch.
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            2 -> {
                val composer = composerArg as e1.t_2
                val changed = changedArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // 32f is passed in the first and third positions of c_2.l, with 0f in the
                    // other two.
                    val horizontalPadding = 32f
                    val modifier = q1.p_2.a
                    val paddedModifier = androidx.compose.foundation.layout.c_2.l(modifier, horizontalPadding, 0f, horizontalPadding, 0f, 10)
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = q1.a_2.c(composer, paddedModifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, materialized, o2.i_2.c)
                    AppComponents.Gap(0, 0, composer, 1)
                    AppComponents.Text("@webapp_domain", 0L, 0, null, 0, null, 0, 0, composer, 6, 254)
                    AppComponents.Gap(0, 0, composer, 1)
                    // The domain field starts from AppState.baseUrl() and reports edits through
                    // InputAction(26).
                    val domain = AppState.baseUrl()
                    val domainLabel = StringResources.getStringResource("@webapp_domain")
                    val domainKeyboard = l0.o0_2(5, 123)
                    var onDomainChange = composer.O()
                    if (onDomainChange === empty) {
                        onDomainChange = InputAction(26)
                        composer.j0(onDomainChange)
                    }
                    AppComponents.MaterialTextField(
                        domain, onDomainChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        domainLabel, domainKeyboard, null, modifier, composer, 48, 102236160, 163836
                    )
                    AppComponents.Gap(0, 0, composer, 1)
                    val showSublinkLabel = StringResources.getStringResource("@webapp_sublink_show")
                    // Branch 2 reads state as Boolean; it drives the switch and, below, whether
                    // the sublink fields appear.
                    val showSublink = state.value as Boolean
                    var onShowSublinkChange = composer.O()
                    if (onShowSublinkChange === empty) {
                        // StateSetter(state, 1) is the switch's change handler, so toggling it
                        // changes state, which the check below reads again.
                        onShowSublinkChange = StateSetter(state, 1)
                        composer.j0(onShowSublinkChange)
                    }
                    ComposeHelpers.SwitchRow(showSublinkLabel, showSublink, null, onShowSublinkChange as (Boolean) -> Unit, composer, 3072, 4)
                    // Opens a group with a distinct key on each side, each closed by
                    // composer.p(false). The sublink field, its summary and the gaps are emitted
                    // only while the switch value is true.
                    if (state.value as Boolean) {
                        composer.Z(969042973)
                        AppComponents.Gap(0, 0, composer, 1)
                        // The sublink field starts from AppState.webappSublink() and reports edits
                        // through InputAction(27), next to the domain field's 26.
                        val sublink = AppState.webappSublink()
                        val sublinkLabel = StringResources.getStringResource("@webapp_sublink")
                        val sublinkKeyboard = l0.o0_2(1, 123)
                        var onSublinkChange = composer.O()
                        if (onSublinkChange === empty) {
                            onSublinkChange = InputAction(27)
                            composer.j0(onSublinkChange)
                        }
                        AppComponents.MaterialTextField(
                            sublink, onSublinkChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            sublinkLabel, sublinkKeyboard, null, modifier, composer, 48, 102236160, 163836
                        )
                        AppComponents.Gap(0, 0, composer, 1)
                        AppComponents.Gap(0, 0, composer, 1)
                        ComposeHelpers.Summary(StringResources.getStringResource("@webapp_sublink_summary"), composer, 0)
                        AppComponents.Gap(0, 0, composer, 1)
                        composer.p(false)
                    } else {
                        composer.Z(969720478)
                        composer.p(false)
                    }
                    AppComponents.Gap(0, 0, composer, 1)
                    val nextLabel = StringResources.getStringResource("@next")
                    var nextAction = composer.O()
                    if (nextAction === empty) {
                        // The next button's action captures otherState, so moving on does not
                        // touch the sublink flag in state.
                        nextAction = PageStateSetter(otherState, 9)
                        composer.j0(nextAction)
                    }
                    AppComponents.Button(0L, nextLabel, 0, 0, 0L, 0, 0, nextAction as () -> Unit, composer, 12586368, 113)
                    AppComponents.Gap(0, 0, composer, 1)
                    // Closes the padded column opened in this branch.
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            3 -> {
                val composer = composerArg as e1.t_2
                val changed = changedArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The icon name comes from state. Branch 3 starts no column, so it has no
                    // closing composer.p(true).
                    StringResources.Icon(32, 48, composer, state.value as String)
                    AppComponents.Gap(10, 6, composer, 0)
                    // Value has the form "text:color"
                    val label = (otherState.value as String).split(":")[0]
                    // Text without a colon has no second part, so getOrNull(1) gives null, and an
                    // empty string is passed to parseColor.
                    val colorName = (otherState.value as String).split(":").getOrNull(1)
                    AppComponents.Text(
                        label,
                        StringResources.parseColor(colorName ?: "", (composer.j(a1.o0_2.a) as a1.n0_2).f, composer, 0),
                        16, "normal", 0, null, 0, 0, composer, 3456, 240
                    )
                } else {
                    composer.U()
                }
                return Unit
            }

            4 -> {
                val composer = composerArg as e1.t_2
                val changed = changedArg as Int
                if (composer.R(1 and changed, (changed and 0x11) != 16)) {
                    // Same icon and gap as branch 3. This branch also opens no node, so there is
                    // nothing to close.
                    StringResources.Icon(32, 48, composer, state.value as String)
                    AppComponents.Gap(10, 6, composer, 0)
                    // Strip the JSON array brackets and quotes
                    val text = (otherState.value as String).replace("[\"", "").replace("\"]", "").replace("\"", " ")
                    AppComponents.Text(
                        if (text.length > 80) text.chunked(80)[0] + "..." else text, 0L, 16, "normal", 0, null,
                        0, 0, composer, 3456, 242
                    )
                } else {
                    composer.U()
                }
                return Unit
            }

            5 -> {
                val composer = composerArg as e1.t_2
                val changed = changedArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = q1.p_2.a
                    val materialized = q1.a_2.c(composer, modifier)
                    val nodeFactory = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, columnPolicy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    if (composer.S || composer.O() != keyHash) {
                        x.p0_2.c(keyHash, composer, keyHash, setKeyHash)
                    }
                    e1.b_2.x(composer, materialized, o2.i_2.c)
                    // state must hold a String here. It fills the prompt field, and
                    // StateSetter(state, 7) receives the edits.
                    val value = state.value as String
                    val promptLabel = StringResources.getStringResource("@prompt")
                    var onValueChange = composer.O()
                    if (onValueChange === empty) {
                        onValueChange = StateSetter(state, 7)
                        composer.j0(onValueChange)
                    }
                    AppComponents.MaterialTextField(
                        value, onValueChange as (String) -> Unit, true, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L, promptLabel,
                        null, null, modifier, composer, 432, 100663296, 229368
                    )
                    // The extra gap and the l5_2.e call appear only while otherState holds true;
                    // each side opens its own group and closes it with composer.p(false).
                    if (otherState.value as Boolean) {
                        composer.Z(-1552633210)
                        AppComponents.Gap(0, 0, composer, 1)
                        // The modifier for that call adds 2f through d_2.d on top of the
                        // fill-width modifier.
                        val progressModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.a, 2f)
                        val colorSchemeLocal = a1.o0_2.a
                        l5_2.e(
                            progressModifier, (composer.j(colorSchemeLocal) as a1.n0_2).a,
                            (composer.j(colorSchemeLocal) as a1.n0_2).p, 0, 0f, composer, 6, 24
                        )
                        composer.p(false)
                    } else {
                        composer.Z(-1552198838)
                        composer.p(false)
                    }
                    AppComponents.Gap(0, 0, composer, 1)
                    // Closes the column opened in this branch, after the final gap.
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            else -> {
                val composer = composerArg as e1.t_2
                val changed = changedArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Default branch: one button whose label shows the current language, between
                    // two gaps. No node is opened, so nothing is closed.
                    AppComponents.Gap(0, 0, composer, 1)
                    val colorSchemeLocal = a1.o0_2.a
                    val buttonColor = (composer.j(colorSchemeLocal) as a1.n0_2).p
                    val contentColor = (composer.j(colorSchemeLocal) as a1.n0_2).a
                    // The resolved "@selected_language" text, a space, and state's String value
                    // are joined. For example, state "en" yields the resolved text followed by "
                    // en".
                    val languageLabel = StringResources.getStringResource("@selected_language") + " " + (state.value as String)
                    var languageAction = composer.O()
                    if (languageAction === empty) {
                        // DialogAction captures otherState. The button only shows state's value
                        // and does not change it.
                        languageAction = DialogAction(otherState, 1)
                        composer.j0(languageAction)
                    }
                    AppComponents.Button(buttonColor, languageLabel, 0, 0, contentColor, 0, 0, languageAction as () -> Unit, composer, 12586368, 96)
                    AppComponents.Gap(0, 0, composer, 1)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
