/*
 * Renders the chat composer as one composable body: a full-size box holding a column with an
 * optional banner, a weighted message card, an optional media picker or voice recorder chosen by
 * mode, and a bottom column. When isExpanded holds true, the bottom column shows only the expanded
 * bar. Otherwise it shows an optional download dialog, one quote bar for editing, reply or pending
 * media, and the input row with attach, text field, mode and send buttons, plus an optional attach
 * panel. State is read from the e1.c1_2 holders passed to the constructor and from ChatStore.
 * Callbacks are small action objects built over those same holders. Message loading comes from a
 * ComposerLoadEffect handed to e1.b_2.e while the column is built.
 */
package app.chat

import app.ui.y6
import app.ui.z1_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.ZIndexElement
import df.FilePicker
import e1.s2_2
import f.SearchLambda
import app.ui2.AppGlobals
import app.ui2.ChatStore
import app.ui2.SimpleAction
import app.ui2.StateAction
import app.ui2.StateConsumer
import app.ui2.StateEffect
import app.chat.StringNoOpConsumer
import app.ui2.TripleStateAction
import td.Card
import app.studio.DownloadDialog

/**
 * draftText, mode, mediaUri and isExpanded are passed into the callback objects built inside
 * invoke, so the reads here and the writes made by those callbacks go through the same holders.
 */
class ComposerContent(
    val bottomPadding: Int,
    val chatState: Friend,
    val secretKey: String,
    val attachments: kotlin.jvm.internal.w_2,
    val chatTitle: String,
    val isExpanded: e1.c1_2<*>,
    val mode: e1.c1_2<*>,
    val mediaUri: e1.c1_2<*>,
    val draftText: e1.c1_2<*>,
    val isReadOnly: Boolean
) : ob.q_2<Any?, Any?, Any?, Any?> {
    /**
     * The box scope, composer and change bitmask arrive untyped and are cast first; both the drawn
     * path and the skipped path return the same unit value.
     */
    override fun invoke(
        boxScope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val scope = boxScope as d0.s0_2
        val impl = composer as e1.t_2
        var flags = changed as Int
        // When neither bit of mask 6 is set in changed, flags gains 4 if impl.f(scope) is true and
        // 2 otherwise, so the test below always sees one of those bits.
        if ((flags and 6) == 0) {
            flags = flags or if (impl.f(scope)) 4 else 2
        }
        val unit = bb.z_2.a
        // The test (flags and 0x13) != 18 is false only when bits 1 and 4 are set and bit 0 is
        // clear. For example, flags 18 gives 18 and false, while flags 20 gives 16 and true. When
        // impl.R returns false, the whole body is skipped and only impl.U() runs.
        if (impl.R(flags and 1, (flags and 0x13) != 18)) {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
            val paddedModifier = androidx.compose.foundation.layout.c_2.g(fillMaxSize, scope)
            // Each layout node below (box, column, bottom column, input row, attach panel) is
            // built by the same sequence: a policy, the impl.T hash, impl.l() and a modifier, then
            // impl.d0(), the impl.S choice between impl.k(nodeFactory) and impl.m0(), then the
            // measure-policy, locals, key-hash and modifier setter calls in this order.
            val boxPolicy = d0.l_2.d(q1.d_2.a, false)
            val boxKeyHash = impl.T.hashCode()
            val boxLocals = impl.l()
            val boxModifier = q1.a_2.c(impl, paddedModifier)
            val nodeFactory = o2.i_2.b
            impl.d0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.m0()
            }
            val setMeasurePolicy = o2.i_2.e
            e1.b_2.x(impl, boxPolicy, setMeasurePolicy)
            val setLocals = o2.i_2.d
            e1.b_2.x(impl, boxLocals, setLocals)
            val setKeyHash = o2.i_2.f
            // The key-hash setter runs only when impl.S is true or impl.O() differs from the hash
            // computed above, while the other three setters go through e1.b_2.x every time.
            if (impl.S || impl.O() != boxKeyHash) {
                x.p0_2.c(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            val setModifier = o2.i_2.c
            e1.b_2.x(impl, boxModifier, setModifier)
            val verticalArrangement = d0.i_2.c
            val horizontalAlignment = q1.d_2.r
            val columnPolicy = d0.s_2.a(verticalArrangement, horizontalAlignment, impl, 0)
            val columnKeyHash = impl.T.hashCode()
            val columnLocals = impl.l()
            val columnModifier = q1.a_2.c(impl, fillMaxSize)
            impl.d0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.m0()
            }
            e1.b_2.x(impl, columnPolicy, setMeasurePolicy)
            e1.b_2.x(impl, columnLocals, setLocals)
            if (impl.S || impl.O() != columnKeyHash) {
                x.p0_2.c(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            e1.b_2.x(impl, columnModifier, setModifier)
            // ComposerLoadEffect is handed to e1.b_2.e with the constant unit beside it. Its
            // variant 0 body seeds stored attachments, loads messages and repeats the load while
            // the screen value is chat.
            e1.b_2.e(impl, unit, ComposerLoadEffect(chatState, secretKey, attachments, chatTitle, isExpanded, null))
            // The banner is drawn only for a non-empty ChatStore.banner string. Both arms pass a
            // distinct constant to impl.Z and end with impl.p(false), a pairing that every
            // conditional arm in this method follows, empty arms included.
            if ((ChatStore.banner.getValue() as String).length > 0) {
                impl.Z(1798640765)
                a1.l_2.c(
                    ZIndexElement().then(androidx.compose.foundation.layout.d_2.a),
                    null,
                    a1.l_2.l((impl.j(a1.o0_2.a) as a1.n0_2).p, impl, 24576),
                    null,
                    m1.d_2.d(1959329299, true, y6(6, chatState), impl),
                    impl,
                    196614,
                    26
                )
                impl.p(false)
            } else {
                impl.Z(1800213922)
                impl.p(false)
            }
            val weight = 1.0
            if (!(weight > 0.0)) {
                e0.a_2.a("invalid weight; must be greater than zero")
            }
            // The card gets weight 1 with fill plus full width, so inside the column it takes the
            // height that the banner, picker and bottom column leave free.
            val listWeight: q1.s_2 = LayoutWeightElement(1.0f, true)
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.d_2.a
            val listModifier = listWeight.then(fillMaxWidth)
            val spacing = 8f

            // Card.render draws its content through SearchLambda, which captures the same
            // attachments, chat state, title, key and isExpanded holder that the load effect
            // receives.
            Card.render(
                androidx.compose.foundation.layout.c_2.h(listModifier, spacing),
                null,
                null,
                true,
                null,
                null,
                null,
                false,
                null,
                SearchLambda(
                    attachments,
                    chatState,
                    chatTitle,
                    secretKey,
                    isExpanded,
                    4
                ),
                impl,
                3072,
                502
            )
            // mode is read as a nullable string. A null or any other value, such as send-media,
            // takes the third arm and draws neither picker nor recorder.
            val modeValue = mode.getValue() as String?
            // If we switch to media mode, show the media picker
            val isMediaMode = modeValue == "media"
            val empty = e1.n_2.a
            if (isMediaMode) {
                impl.Z(1810841218)
                // Each callback is created only when impl.O() returns the e1.n_2.a marker, and is
                // then passed to impl.j0. In every other case, the object impl.O() returned is
                // cast and used as is. Every callback below follows this pattern.
                var onDismiss = impl.O()
                if (onDismiss === empty) {
                    onDismiss = StateAction(mode, 24)
                    impl.j0(onDismiss)
                }
                var onPick = impl.O()
                if (onPick === empty) {
                    // The picker callback is MicIconLambda over mediaUri and mode with variant 2.
                    // The recorder arm builds the same class over mode and mediaUri with variant
                    // 3.
                    onPick = MicIconLambda(mediaUri, mode, 2)
                    impl.j0(onPick)
                }
                StringNoOpConsumer.mediaPicker(
                    null,
                    onDismiss as ob.a_2<*>,
                    onPick as ob.l_2<*, *>,
                    impl,
                    432,
                    1
                )
                impl.p(false)
            } else if (modeValue == "mic") {
                impl.Z(1811094953)
                var onRecorded = impl.O()
                if (onRecorded === empty) {
                    onRecorded = MicIconLambda(mode, mediaUri, 3)
                    impl.j0(onRecorded)
                }
                ChatComponents.voiceRecorder(onRecorded as ob.l_2<*, *>, impl, 6)
                impl.p(false)
            } else {
                impl.Z(1811325314)
                impl.p(false)
            }

            // bottomPadding becomes the fourth of the four insets given to c_2.l for the bottom
            // column, and the other three are 0.
            val bottomSpace = bottomPadding.toFloat()
            val modifierCompanion = q1.p_2.a
            val bottomModifier = androidx.compose.foundation.layout.c_2.l(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomSpace, 7)
            val bottomPolicy = d0.s_2.a(verticalArrangement, horizontalAlignment, impl, 0)
            val bottomKeyHash = impl.T.hashCode()
            val bottomLocals = impl.l()
            val bottomNodeModifier = q1.a_2.c(impl, bottomModifier)
            impl.d0()
            if (impl.S) {
                impl.k(nodeFactory)
            } else {
                impl.m0()
            }
            e1.b_2.x(impl, bottomPolicy, setMeasurePolicy)
            e1.b_2.x(impl, bottomLocals, setLocals)
            if (impl.S || impl.O() != bottomKeyHash) {
                x.p0_2.c(bottomKeyHash, impl, bottomKeyHash, setKeyHash)
            }
            e1.b_2.x(impl, bottomNodeModifier, setModifier)

            // When isExpanded holds true, only the expanded bar is shown. The dialog, quote bar,
            // input row and attach panel are all skipped.
            if (isExpanded.getValue() as Boolean) {
                impl.Z(174601776)
                // Unlike the other callbacks, onCollapse is also rebuilt when impl.h(chatState)
                // returns true, so the ExpandToggleLambda is built over the chatState passed to
                // this instance.
                val friendChanged = impl.h(chatState)
                var onCollapse = impl.O()
                if (friendChanged || onCollapse === empty) {
                    onCollapse = ExpandToggleLambda(chatState, isExpanded, 1)
                    impl.j0(onCollapse)
                }
                ChatComponents.expandedBar(0, 1, impl, null, onCollapse as ob.a_2<*>)
                impl.p(false)
            } else {
                impl.Z(175268400)
                // The download dialog appears only when AppState.dialog equals the string
                // download. Its cancel and confirm actions are SimpleAction variants 10 and 11,
                // and statusText and statusDetail are both read from ChatStore.downloadStatus.
                if (AppState.dialog.getValue() == "download") {
                    impl.Z(174903282)
                    val downloadTitle = ChatStore.downloadTitle()
                    val downloadStatus = ChatStore.downloadStatus
                    val statusText = downloadStatus.getValue() as String
                    val statusDetail = downloadStatus.getValue() as String
                    var onCancel = impl.O()
                    if (onCancel === empty) {
                        onCancel = SimpleAction(10)
                        impl.j0(onCancel)
                    }
                    var onConfirm = impl.O()
                    if (onConfirm === empty) {
                        onConfirm = SimpleAction(11)
                        impl.j0(onConfirm)
                    }
                    DownloadDialog.render(
                        downloadTitle,
                        statusText,
                        statusDetail,
                        null,
                        onCancel as ob.a_2<*>,
                        onConfirm as ob.a_2<*>,
                        impl,
                        221184,
                        8
                    )
                    impl.p(false)
                } else {
                    impl.Z(175401080)
                    impl.p(false)
                }
                // Only one quote bar is shown, chosen in priority order: a non-empty editing id
                // first, then a non-empty reply text, then mode equal to send-media. For example,
                // with both an editing id and a reply text set, only the pen bar appears.
                val editingLength = ChatStore.editingId().length
                if (editingLength > 0) {
                    impl.Z(175484966)
                    // When the edited message text is empty, the preview falls back to the setting
                    // read under the editing id itself.
                    val messageText = ChatScreen.findMessageText(ChatStore.editingId())
                    val preview = ChatUtils.preview(
                        if (messageText.length == 0) StringNoOpConsumer.readSetting(ChatStore.editingId()) else messageText,
                        0,
                        6
                    )
                    var onClose = impl.O()
                    if (onClose === empty) {
                        onClose = StateAction(draftText, 26)
                        impl.j0(onClose)
                    }
                    ChatComponents.quoteBar("bi bi-pen", preview, onClose as ob.a_2<*>, impl, 390)
                    impl.p(false)
                } else if (ChatStore.replyText().length > 0) {
                    impl.Z(176237274)
                    val preview = ChatUtils.preview(ChatStore.replyText(), 0, 6)
                    var onClose = impl.O()
                    if (onClose === empty) {
                        onClose = StateAction(draftText, 27)
                        impl.j0(onClose)
                    }
                    ChatComponents.quoteBar("bi bi-reply", preview, onClose as ob.a_2<*>, impl, 390)
                    impl.p(false)
                } else if (mode.getValue() == "send-media") {
                    impl.Z(176867349)
                    // For pending media, the bar shows ChatUtils.fileName of mediaUri, and closing
                    // it runs TripleStateAction over mediaUri, draftText and mode.
                    val fileName = ChatUtils.fileName(mediaUri.getValue() as String)
                    var onClose = impl.O()
                    if (onClose === empty) {
                        onClose = TripleStateAction(mediaUri, draftText, mode, 3)
                        impl.j0(onClose)
                    }
                    ChatComponents.quoteBar("bi bi-image", fileName, onClose as ob.a_2<*>, impl, 390)
                    impl.p(false)
                } else {
                    impl.Z(177423768)
                    impl.p(false)
                }
                val rowPadding = androidx.compose.foundation.layout.c_2.k(fillMaxWidth, spacing, 0f, spacing, spacing)
                // The input row is styled in layers: padding values 8, 0, 8, 8 on full width, a
                // background from field b of the a1.o0_2.a local with rounded shape 40, inner
                // values 12 and 8, then rounded shape 15. The attach panel reuses localColors,
                // cornerRadius, horizontalPadding, clipRadius, rowArrangement and verticalCenter,
                // so changing them here restyles both.
                val localColors: s2_2 = a1.o0_2.a
                val surfaceColor = (impl.j(localColors) as a1.n0_2).b
                val cornerRadius = 40f
                val rowBackground = androidx.compose.foundation.a_2.a(rowPadding, surfaceColor, k0.e_2.a(cornerRadius))
                val horizontalPadding = 12f
                val rowInner = androidx.compose.foundation.layout.c_2.i(rowBackground, horizontalPadding, spacing)
                val clipRadius = 15f
                val rowModifier = r0.f_2.k(rowInner, k0.e_2.a(clipRadius))
                val verticalCenter = q1.d_2.p
                val rowArrangement = d0.i_2.a
                val rowPolicy = d0.x0_2.a(rowArrangement, verticalCenter, impl, 48)
                val rowKeyHash = impl.T.hashCode()
                val rowLocals = impl.l()
                val rowNodeModifier = q1.a_2.c(impl, rowModifier)
                impl.d0()
                if (impl.S) {
                    impl.k(nodeFactory)
                } else {
                    impl.m0()
                }
                e1.b_2.x(impl, rowPolicy, setMeasurePolicy)
                e1.b_2.x(impl, rowLocals, setLocals)
                if (impl.S || impl.O() != rowKeyHash) {
                    x.p0_2.c(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                e1.b_2.x(impl, rowNodeModifier, setModifier)
                // StateEffect(draftText, null, 5) is handed to e1.b_2.e beside the current editing
                // id rather than the constant unit used for the load effect, so the value it is
                // paired with changes whenever ChatStore.editingId() does.
                val editingId = ChatStore.editingId()
                var onEditingChanged = impl.O()
                if (onEditingChanged === empty) {
                    onEditingChanged = StateEffect(draftText, null, 5)
                    impl.j0(onEditingChanged)
                }
                e1.b_2.e(impl, editingId, onEditingChanged as ob.p_2<*, *, *>)
                var onAttach = impl.O()
                if (onAttach === empty) {
                    onAttach = SimpleAction(12)
                    impl.j0(onAttach)
                }
                // The attach button runs SimpleAction variant 12 and draws
                // ChatScreen.attachButtonContent.
                a1.l_2.e(onAttach as ob.a_2<*>, modifierCompanion, false, null, null, ChatScreen.attachButtonContent, impl, 1572918, 60)
                val text = draftText.getValue() as String
                // The placeholder comes from AppGlobals.localize with the key @mes, and both
                // colour slots of the field receive the value x1.r_2.m.
                val placeholder = AppGlobals.localize("@mes")
                val transparent = x1.r_2.m
                if (!(weight > 0.0)) {
                    e0.a_2.a("invalid weight; must be greater than zero")
                }
                // The field takes weight 1 with fill, so it spans the row width the buttons leave
                // free, and spacing is its only non-zero inset.
                val fieldModifier = androidx.compose.foundation.layout.c_2.l(
                    LayoutWeightElement(1.0f, true),
                    0.0f,
                    0.0f,
                    spacing,
                    0.0f,
                    11
                )
                var onTextChange = impl.O()
                if (onTextChange === empty) {
                    // Text edits go to StateConsumer variant 13 over draftText. The attach panel's
                    // file picker writes through variant 12 of the same class on the same holder.
                    onTextChange = StateConsumer(draftText, 13)
                    impl.j0(onTextChange)
                }
                ChatComponents.messageField(
                    text,
                    onTextChange as ob.l_2<*, *>,
                    false,
                    false,
                    0,
                    false,
                    0,
                    placeholder,
                    transparent,
                    transparent,
                    0L,
                    0L,
                    0L,
                    0L,
                    null,
                    fieldModifier,
                    impl,
                    905970096,
                    0,
                    31864
                )
                // In read-only mode the mode button is left out, but the send button is still
                // drawn, and both SendClickLambda and SendIconLambda receive readOnly.
                val readOnly = isReadOnly
                if (!readOnly) {
                    impl.Z(-716576268)
                    var onModeClick = impl.O()
                    if (onModeClick === empty) {
                        // onModeClick is StateAction variant 23 over mode, while the media
                        // picker's dismiss uses variant 24 of the same class on the same holder.
                        onModeClick = StateAction(mode, 23)
                        impl.j0(onModeClick)
                    }
                    a1.l_2.e(
                        onModeClick as ob.a_2<*>,
                        androidx.compose.foundation.layout.d_2.j(modifierCompanion, 60f),
                        false,
                        null,
                        null,
                        ChatScreen.modeButtonContent,
                        impl,
                        1572918,
                        60
                    )
                    impl.p(false)
                } else {
                    impl.Z(-716041952)
                    impl.p(false)
                }
                // SendClickLambda captures every composer value, including readOnly and all four
                // holders, and is built anew on each pass rather than through the impl.O() check.
                a1.l_2.e(
                    SendClickLambda(readOnly, secretKey, attachments, mediaUri, draftText, chatTitle, mode, chatState, isExpanded),
                    null,
                    false,
                    null,
                    null,
                    m1.d_2.d(1583520781, true, SendIconLambda(readOnly, 1), impl),
                    impl,
                    1572864,
                    62
                )
                // The input row's node sequence ends with impl.p(true), as does the attach
                // panel's, while conditional arms end with impl.p(false).
                impl.p(true)

                // The attach panel can only appear in the collapsed layout, because this code sits
                // in the arm where isExpanded is false.
                if (ChatStore.isAttachPanelOpen()) {
                    impl.Z(188047933)
                    val panelModifier = r0.f_2.k(
                        androidx.compose.foundation.layout.c_2.i(
                            androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.c_2.h(fillMaxWidth, spacing),
                                (impl.j(localColors) as a1.n0_2).b,
                                k0.e_2.a(cornerRadius)
                            ),
                            horizontalPadding,
                            spacing
                        ),
                        k0.e_2.a(clipRadius)
                    )
                    val panelPolicy = d0.x0_2.a(rowArrangement, verticalCenter, impl, 48)
                    val panelKeyHash = impl.T.hashCode()
                    val panelLocals = impl.l()
                    val panelNodeModifier = q1.a_2.c(impl, panelModifier)
                    impl.d0()
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.m0()
                    }
                    e1.b_2.x(impl, panelPolicy, setMeasurePolicy)
                    e1.b_2.x(impl, panelLocals, setLocals)
                    if (impl.S || impl.O() != panelKeyHash) {
                        x.p0_2.c(panelKeyHash, impl, panelKeyHash, setKeyHash)
                    }
                    e1.b_2.x(impl, panelNodeModifier, setModifier)
                    var onFilePicked = impl.O()
                    if (onFilePicked === empty) {
                        onFilePicked = StateConsumer(draftText, 12)
                        impl.j0(onFilePicked)
                    }
                    // FilePicker results go to StateConsumer(draftText, 12), which targets the
                    // draft holder rather than the attachments list.
                    FilePicker.render(onFilePicked as ob.l_2<*, *>, impl, 6)
                    impl.p(true)
                    impl.p(false)
                } else {
                    impl.Z(189027192)
                    impl.p(false)
                }
                impl.p(false)
            }
            // On the drawn path, the last call is z1_2.u with three true flags. The skipped path
            // instead ends with impl.U().
            z1_2.u(impl, true, true, true)
            return unit
        }
        impl.U()
        return unit
    }
}
