/*
 * Renders one entry of a lazy message list and carries out whatever action is currently set for
 * that entry. The single invoke casts its four arguments to the item scope, index, composer and
 * change flags, skips all work when the flags show nothing changed, then reads items[index] as a
 * String and decodes it. A per-item remembered string state is shared between this code and the
 * remembered setters handed to menus, dialogs and the bubble; each recomposition dispatches on its
 * value to run a side effect or show a dialog. Kind 0 then emits a row with an avatar and a
 * bubble, only for messages with a fixed prefix, while kind 1 emits the bubble box directly for
 * every entry. The constructor used fixes both the kind and the runtime type of extra, which each
 * branch casts back.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import composition.ComposableLambdas
import content.LabeledText
import coroutines.Launcher
import helpers.ComposeHelpers
import kotlin.jvm.internal.Ref
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.RowPolicies
import layouts.Spacers
import material.Cards
import material.ColorScheme
import material.ColorSchemes
import material.GroupEnds
import material.MenuItemsContent
import node.NodeSetters
import runtime.ComposeOps
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import runtime.SlotMarkers
import shapes.Shapes
import app.ui2.AppComponents
import shared.AppState
import app.ui2.MenuStateSetter
import shared.StringResources
import app.coroutines.SyncTask
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import util.ComposeUtil

/**
 * Compiled content lambda for one entry of the message list.
 * Kind 0 renders group messages, kind 1 renders chat messages.
 */
class ChatItemLambda private constructor(
    val kind: Int,
    val items: List<*>,
    val account: Friend,
    val chatId: String,
    val scope: Ref.ObjectRef<*>,
    val menuState: MutableState<*>,
    val extra: Any
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Selects kind 1 and stores a String as extra. Kind 1 casts extra to String both for the
     * delete task and for the bubble content, so of the two public constructors only this one fits
     * that branch.
     */
    constructor(items: List<*>, account: Friend, chatId: String, extra: String, scope: Ref.ObjectRef<*>, menuState: MutableState<*>) : this(1, items, account, chatId, scope, menuState, extra)

    /**
     * Selects kind 0 with a MutableState as extra, which kind 0 casts back when it launches the
     * delete task. The two overloads differ in where extra sits relative to scope and in its type.
     */
    constructor(items: List<*>, account: Friend, chatId: String, scope: Ref.ObjectRef<*>, menuState: MutableState<*>, extra: MutableState<*>) : this(0, items, account, chatId, scope, menuState, extra)

    /**
     * Each argument is cast on entry: o to LazyItemScope, o3 and o5 to Number and o4 to Composer,
     * so a caller passing other types fails with ClassCastException. Both kinds return Unit.
     */
    override fun invoke(o: Any?, o3: Any?, o4: Any?, o5: Any?): Any? {
        // Sentinel that rememberedValue returns for a slot never written. Every remember block
        // below compares against it by identity, so it creates its value only on first composition
        // and reuses the stored one afterwards.
        val empty = SlotMarkers.empty
        when (kind) {
            0 -> {
                val itemScope = o as LazyItemScope
                val index = (o3 as Number).toInt()
                val composer = o4 as Composer
                val changed = (o5 as Number).toInt()
                var dirty: Int
                // Mask 6 holds what the caller already knows about itemScope. When those bits are
                // zero, the composer is asked, and 4 (changed) or 2 (same) is or-ed in.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Same scheme for index under mask 0x30: 32 when the composer reports it changed,
                // 16 when it is the same.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                // Work can be skipped only when the masked bits equal exactly 146, meaning bits 2,
                // 16 and 128 are set and bit 1 is clear. Example: changed = 0 with both arguments
                // unchanged gives dirty 18, masked 18, so shouldRender is true. changed = 128 with
                // both unchanged gives 146, so it is false.
                val shouldRender = (dirty and 0x93) != 146
                val c = composer as ComposerImpl
                // The low dirty bit and shouldRender are both passed to shouldExecute. When it
                // declines, the else branch calls skipToGroupEnd instead of recomposing.
                if (c.shouldExecute(dirty and 1, shouldRender)) {
                    // items must hold Strings and index must be in range, otherwise this line
                    // throws.
                    val message = items[index] as String
                    // Opens the item group that the end(false) after the prefix check closes.
                    // Every remember and node call in between lives inside it, so starts and ends
                    // must stay balanced on every path.
                    c.startReplaceGroup(-872671355)
                    // The message is decoded with the account key. It counts as public when its
                    // parsed header id equals the localized "public" label. For public messages,
                    // shown is the localized form of the raw message instead of the decoded text.
                    val decoded = ChatUi.decodeKey(message, account.key)
                    val isPublic = ChatHelper.parseHeader(decoded).id == AppComponents.localizedLabel("public")
                    val shown = if (isPublic) AppComponents.localizedLabel(message) else decoded
                    // rememberedValue reads slots in call order, so this action state must stay
                    // the first remember in the group. It starts as an empty string, which matches
                    // no branch below, so nothing happens until a setter writes a value.
                    var remembered = c.rememberedValue()
                    if (remembered === empty) {
                        remembered = ComposeOps.mutableStateOf("")
                        c.updateRememberedValue(remembered)
                    }
                    val action = remembered as MutableState<*>
                    val value = action.value as String
                    // Each branch opens its own replace group key, or hands a key to
                    // closeGroupAndReset. This keeps the slots remembered in one branch from being
                    // read back as another branch's values.
                    when (value) {
                        "delete" -> {
                            c.startReplaceGroup(-863928178)
                            c.end(false)
                            val appScope = ChatScopes.scope
                            val extraState = extra as MutableState<*>
                            // The delete group is opened and closed empty before the launch, so
                            // the group layout matches the other branches. The SyncTask gets the
                            // raw message, action state, chatId, account, scope, menuState and
                            // extra cast to MutableState, so extra must be that type for kind 0.
                            Launcher.launch(appScope, null, SyncTask(message, action, chatId, account, scope, menuState, extraState, null, 3), 3)
                        }
                        "report" -> {
                            c.startReplaceGroup(-864204264)
                            val shortText = ChatHelper.shorten(shown, 0, 6)
                            var dismiss = c.rememberedValue()
                            if (dismiss === empty) {
                                dismiss = MenuStateSetter(action, 12)
                                c.updateRememberedValue(dismiss)
                            }
                            // The dismiss setter is remembered once and then reused, so later
                            // recompositions pass the same function instance. The dialog is
                            // labeled "Group" and shows shown after shorten(shown, 0, 6).
                            AppComponents.showReportDialog("Group", shortText, dismiss as () -> Unit, c, 390)
                            c.end(false)
                        }
                        "pin" -> {
                            // Pin, copy, edit and reply hand their group key, the action state and
                            // an empty string to closeGroupAndReset, then act inline. Here pin
                            // stores shown in the shared pinned state and posts it under the
                            // account id.
                            ComposeHelpers.closeGroupAndReset(c, -864944761, false, action, "")
                            AppState.pinnedMessage.value = shown
                            ComposeHelpers.postPin(account.id, ":pin", shown)
                            val shortText = ChatHelper.shorten(shown, 0, 6)
                            // The invite sync runs only when isCaseSensitive(chatId) is true. It
                            // uses the same shorten(…, 0, 6) text as the report dialog.
                            if (ChatUi.isCaseSensitive(chatId)) {
                                ChatHelper.syncInvite("pin", shortText, account)
                            }
                        }
                        "copy" -> {
                            ComposeHelpers.closeGroupAndReset(c, -865157421, false, action, "")
                            // Copy uses shorten(shown, 0, 4), which differs from the arguments
                            // used by pin and report.
                            StringResources.copyToClipboard(ChatHelper.shorten(shown, 0, 4))
                        }
                        "edit" -> {
                            ComposeHelpers.closeGroupAndReset(c, -864601312, false, action, "")
                            // Edit stores the raw entry from items, not the decoded text, while
                            // pin and reply store shown.
                            AppState.editingMessage.value = message
                        }
                        "menu" -> {
                            c.startReplaceGroup(-872396634)
                            var dismiss = c.rememberedValue()
                            if (dismiss === empty) {
                                dismiss = MenuStateSetter(action, 2)
                                c.updateRememberedValue(dismiss)
                            }
                            // The menu content lambda has a fixed key and receives the account,
                            // the public flag, shown and the action state. Its dismissal uses a
                            // setter remembered in this group's own slot.
                            ChatUi.menuHost(dismiss as () -> Unit, ComposableLambdas.composableLambda(331170227, true, MessageContent(account, isPublic, shown, action), c), c, 54)
                            c.end(false)
                        }
                        "show" -> {
                            c.startReplaceGroup(-867910500)
                            // The sender id for this dialog is parsed from decoded, not from
                            // shown, while the dialog body shows the raw message.
                            val senderId = ChatHelper.parseHeader(decoded).id
                            val title = StringResources.resolve("@cl")
                            var dismiss = c.rememberedValue()
                            if (dismiss === empty) {
                                dismiss = MenuStateSetter(action, 10)
                                c.updateRememberedValue(dismiss)
                            }
                            // Dismiss and confirm are two setters over the same action state,
                            // built with different numbers. Their slot order follows call order,
                            // so the two remember blocks must keep their sequence.
                            var confirm = c.rememberedValue()
                            if (confirm === empty) {
                                confirm = MenuStateSetter(action, 11)
                                c.updateRememberedValue(confirm)
                            }
                            AppComponents.dialog(title, null, null, dismiss as () -> Unit, confirm as () -> Unit, false,
                                ComposableLambdas.composableLambda(-1483346222, true, LabeledText(2, senderId, message), c), c, 1600512, 38)
                            c.end(false)
                        }
                        "reply" -> {
                            ComposeHelpers.closeGroupAndReset(c, -864403935, false, action, "")
                            AppState.replyingTo.value = shown
                        }
                        else -> {
                            // No recognised action, including the initial empty string: an empty
                            // group keeps the group sequence consistent with the other branches.
                            c.startReplaceGroup(-863485064)
                            c.end(false)
                        }
                    }
                    // Only entries whose shown text starts with this exact prefix, compared
                    // case-sensitively, get the row, avatar and bubble. Any other entry emits an
                    // empty group and draws nothing.
                    if (shown.startsWith("!SGH::", false)) {
                        c.startReplaceGroup(-863285269)
                        // Row holding the sender avatar and the message bubble
                        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.vertical, c, 0)
                        val keyHash = c.compoundKeyHash.hashCode()
                        val locals = c.currentLocals()
                        val modifierRoot = ModifierRoot
                        val rowModifier = ModifierMaterializer.materialize(c, modifierRoot)
                        val factory = NodeSetters.constructor
                        c.startReusableNode()
                        if (c.inserting) {
                            c.createNode(factory)
                        } else {
                            c.useNode()
                        }
                        ComposeOps.setNodeProperty(c, rowPolicy, NodeSetters.setMeasurePolicy)
                        ComposeOps.setNodeProperty(c, locals, NodeSetters.setLocals)
                        val setKeyHash = NodeSetters.setKeyHash
                        // The key hash is applied only on insert, or when the current slot holds a
                        // different value, so an unchanged hash causes no write.
                        if (c.inserting || c.rememberedValue() != keyHash) {
                            ComposeUtil.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                        }
                        ComposeOps.setNodeProperty(c, rowModifier, NodeSetters.setModifier)
                        // Avatar and spacer appear only for non-public messages. Public ones get
                        // an empty group in their place so the group count still matches.
                        if (!isPublic) {
                            c.startReplaceGroup(793738283)
                            // Flag that decides whether the friend dialog shows, false at first.
                            // The setters for closing the dialog and the setter passed to the
                            // avatar all wrap this same state.
                            var rememberedOpen = c.rememberedValue()
                            if (rememberedOpen === empty) {
                                rememberedOpen = ComposeOps.mutableStateOf(false)
                                c.updateRememberedValue(rememberedOpen)
                            }
                            val dialogOpen = rememberedOpen as MutableState<*>
                            // The sender header is parsed from shown, which for a non-public
                            // message is the decoded text.
                            val sender = ChatHelper.parseHeader(shown)
                            if (dialogOpen.value as Boolean) {
                                c.startReplaceGroup(793961421)
                                // Linear search of AppState.friends by id, without a break. With
                                // duplicate ids the last match wins, and -2 remains when nothing
                                // matches. Example: ids [a, b, a] with sender a give 2.
                                var foundIndex = -2
                                AppState.friends.forEachIndexed { idx, friend ->
                                    if (friend.id == sender.id) {
                                        foundIndex = idx
                                    }
                                }
                                // A known friend opens the dialog at its index with false.
                                // Otherwise, unless the sender id equals the localized public
                                // label, the dialog opens with -1 and true. The public-label case
                                // shows nothing.
                                if (foundIndex >= 0) {
                                    c.startReplaceGroup(794410859)
                                    var close = c.rememberedValue()
                                    if (close === empty) {
                                        close = MenuStateSetter(dialogOpen, 14)
                                        c.updateRememberedValue(close)
                                    }
                                    ChatUi.friendDialog(foundIndex, sender, false, null, close as () -> Unit, c, 25024, 8)
                                    c.end(false)
                                } else if (sender.id != AppComponents.localizedLabel("public")) {
                                    c.startReplaceGroup(794750898)
                                    var close = c.rememberedValue()
                                    if (close === empty) {
                                        close = MenuStateSetter(dialogOpen, 15)
                                        c.updateRememberedValue(close)
                                    }
                                    ChatUi.friendDialog(-1, sender, true, null, close as () -> Unit, c, 25030, 8)
                                    c.end(false)
                                } else {
                                    c.startReplaceGroup(795034393)
                                    c.end(false)
                                }
                                c.end(false)
                            } else {
                                c.startReplaceGroup(795080025)
                                c.end(false)
                            }
                            val name = sender.name
                            val senderId = sender.id
                            val avatar = sender.avatar
                            var open = c.rememberedValue()
                            if (open === empty) {
                                open = MenuStateSetter(dialogOpen, 16)
                                c.updateRememberedValue(open)
                            }
                            // The avatar is drawn at 64 with the name, id and avatar from the
                            // parsed header. It receives the remembered setter over the dialog
                            // flag as its callback.
                            Avatars.avatar(name, 64, false, senderId, avatar, false, open as () -> Unit, c, 1572912, 36)
                            Spacers.spacer(c, androidx.compose.foundation.layout.d_2.m(modifierRoot, 5f))
                            c.end(false)
                        } else {
                            c.startReplaceGroup(795443097)
                            c.end(false)
                        }
                        // Bubble box, aligned by message origin
                        val boxModifier = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.d_2.a, 0.0f, 4f, 1)
                        // Public messages are aligned to the end of the box and others to the
                        // start. Kind 1 uses the same rule.
                        val boxPolicy = BoxPolicies.boxMeasurePolicy(if (isPublic) Alignments.end else Alignments.start, false)
                        val boxKeyHash = c.compoundKeyHash.hashCode()
                        val boxLocals = c.currentLocals()
                        val boxMaterialized = ModifierMaterializer.materialize(c, boxModifier)
                        val boxFactory = NodeSetters.constructor
                        c.startReusableNode()
                        if (c.inserting) {
                            c.createNode(boxFactory)
                        } else {
                            c.useNode()
                        }
                        ComposeOps.setNodeProperty(c, boxPolicy, NodeSetters.setMeasurePolicy)
                        ComposeOps.setNodeProperty(c, boxLocals, NodeSetters.setLocals)
                        val setBoxKeyHash = NodeSetters.setKeyHash
                        if (c.inserting || c.rememberedValue() != boxKeyHash) {
                            ComposeUtil.applyKeyHash(boxKeyHash, c, boxKeyHash, setBoxKeyHash)
                        }
                        ComposeOps.setNodeProperty(c, boxMaterialized, NodeSetters.setModifier)
                        // The bubble modifier starts from ModifierRoot with 8, 0 and 300. Then
                        // a_2.e attaches a remembered setter over the action state.
                        val bubbleSize = androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.c_2.j(modifierRoot, 8f, 0.0f, 2), 300f)
                        var openMenu = c.rememberedValue()
                        if (openMenu === empty) {
                            openMenu = MenuStateSetter(action, 17)
                            c.updateRememberedValue(openMenu)
                        }
                        val bubbleModifier = androidx.compose.foundation.a_2.e(bubbleSize, null, openMenu as () -> Unit, 15)
                        val elevation = Cards.elevation(62, 0)
                        val shape = Shapes.rounded(15)
                        val color: Long
                        // The bubble color comes from the current ColorScheme: primary for public
                        // messages, secondary otherwise. Each choice has its own group key, and
                        // both are closed by the single end that follows.
                        if (isPublic) {
                            c.startReplaceGroup(1875482838)
                            color = (c.consume(ColorSchemes.local) as ColorScheme).primary
                        } else {
                            c.startReplaceGroup(1875484088)
                            color = (c.consume(ColorSchemes.local) as ColorScheme).secondary
                        }
                        c.end(false)
                        val colors = Cards.colors(color, c, 24576)
                        // The card content lambda gets the public flag, the raw and decoded
                        // message, chatId, scope and 0. Kind 1 passes extra in place of chatId,
                        // and 1.
                        Cards.card(bubbleModifier, shape, colors, elevation,
                            ComposableLambdas.composableLambda(954136193, true, BubbleContent(isPublic, message, decoded, chatId, scope, 0), c),
                            c, 196608, 16)
                        // No separate end follows for the prefix group, the row node or the box
                        // node, so this call is what closes them before the item group ends.
                        GroupEnds.endGroups(c, true, true, false)
                    } else {
                        c.startReplaceGroup(-859090504)
                        c.end(false)
                    }
                    c.end(false)
                } else {
                    // Nothing changed: the earlier output is kept, and no remember, side effect,
                    // dialog or node update runs.
                    c.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Chat branch. It uses the same argument casts and change-flag arithmetic as kind
                // 0, so the worked values given there apply here too.
                val itemScope = o as LazyItemScope
                val index = (o3 as Number).toInt()
                val composer = o4 as Composer
                val changed = (o5 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val skipBit = dirty and 1
                val c = composer as ComposerImpl
                if (c.shouldExecute(skipBit, shouldRender)) {
                    val message = items[index] as String
                    c.startReplaceGroup(-1077416415)
                    // The sender is decoded from the message alone, with no account key. An empty
                    // result marks the message public, and then shown is the localized raw
                    // message.
                    val decoded = ChatUi.decodeSender(message)
                    val isPublic = decoded.length == 0
                    val shown = if (isPublic) AppComponents.localizedLabel(message) else decoded
                    var remembered = c.rememberedValue()
                    if (remembered === empty) {
                        remembered = ComposeOps.mutableStateOf("")
                        c.updateRememberedValue(remembered)
                    }
                    val action = remembered as MutableState<*>
                    val value = action.value as String
                    when (value) {
                        "delete" -> {
                            c.startReplaceGroup(-1069989808)
                            c.end(false)
                            val appScope = ChatScopes.scope
                            val extraText = extra as String
                            // Delete casts extra to String and passes it after chatId. It builds
                            // the SyncTask with 4 instead of 3, and a MutableState extra would
                            // throw here.
                            Launcher.launch(appScope, null, SyncTask(message, action, chatId, extraText, account, scope, menuState, null, 4), 3)
                        }
                        "report" -> {
                            c.startReplaceGroup(-1077404543)
                            var dismiss = c.rememberedValue()
                            if (dismiss === empty) {
                                dismiss = MenuStateSetter(action, 18)
                                c.updateRememberedValue(dismiss)
                            }
                            // The report uses the label "Chat" and the full decoded text, unlike
                            // kind 0, which uses shortened shown text.
                            AppComponents.showReportDialog("Chat", decoded, dismiss as () -> Unit, c, 390)
                            c.end(false)
                        }
                        "pin" -> {
                            // Unlike kind 0, pin here has no isCaseSensitive check and never calls
                            // syncInvite.
                            ComposeHelpers.closeGroupAndReset(c, -1070602802, false, action, "")
                            AppState.pinnedMessage.value = shown
                            ComposeHelpers.postPin(account.id, ":pin", shown)
                        }
                        "copy" -> {
                            ComposeHelpers.closeGroupAndReset(c, -1070796831, false, action, "")
                            // Copy uses the same shorten(shown, 0, 4) call as kind 0.
                            StringResources.copyToClipboard(ChatHelper.shorten(shown, 0, 4))
                        }
                        "edit" -> {
                            ComposeHelpers.closeGroupAndReset(c, -1070360754, false, action, "")
                            AppState.editingMessage.value = message
                        }
                        "menu" -> {
                            c.startReplaceGroup(-1077148173)
                            var dismiss = c.rememberedValue()
                            if (dismiss === empty) {
                                dismiss = MenuStateSetter(action, 19)
                                c.updateRememberedValue(dismiss)
                            }
                            // The menu content comes from MenuItemsContent built with 2, the
                            // action state and the public flag, instead of the account-based
                            // content used in kind 0.
                            ChatUi.menuHost(dismiss as () -> Unit, ComposableLambdas.composableLambda(1686013338, true, MenuItemsContent(2, action, isPublic), c), c, 54)
                            c.end(false)
                        }
                        "show" -> {
                            c.startReplaceGroup(-1075772207)
                            // The show dialog body gets the public flag, the localized public
                            // label, the account id and the raw message, rather than a sender id
                            // parsed from a header.
                            val publicLabel = AppComponents.localizedLabel("public")
                            val accountId = account.id
                            val title = StringResources.resolve("@cl")
                            var dismiss = c.rememberedValue()
                            if (dismiss === empty) {
                                dismiss = MenuStateSetter(action, 26)
                                c.updateRememberedValue(dismiss)
                            }
                            var confirm = c.rememberedValue()
                            if (confirm === empty) {
                                confirm = MenuStateSetter(action, 27)
                                c.updateRememberedValue(confirm)
                            }
                            AppComponents.dialog(title, null, null, dismiss as () -> Unit, confirm as () -> Unit, false,
                                ComposableLambdas.composableLambda(-807207441, true, MessageContent(isPublic, publicLabel, accountId, message), c), c, 1600512, 38)
                            c.end(false)
                        }
                        "reply" -> {
                            ComposeHelpers.closeGroupAndReset(c, -1070179249, false, action, "")
                            AppState.replyingTo.value = shown
                        }
                        else -> {
                            c.startReplaceGroup(-1069581414)
                            c.end(false)
                        }
                    }
                    // Bubble box, aligned by message origin
                    val boxModifier = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.d_2.a, 0.0f, 4f, 1)
                    // There is no row, avatar or prefix check here, so the box and card are
                    // emitted for every entry. The node setup order is the same as in kind 0.
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(if (isPublic) Alignments.end else Alignments.start, false)
                    val keyHash = c.compoundKeyHash.hashCode()
                    val locals = c.currentLocals()
                    val boxMaterialized = ModifierMaterializer.materialize(c, boxModifier)
                    val factory = NodeSetters.constructor
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeOps.setNodeProperty(c, boxPolicy, NodeSetters.setMeasurePolicy)
                    ComposeOps.setNodeProperty(c, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        ComposeUtil.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeOps.setNodeProperty(c, boxMaterialized, NodeSetters.setModifier)
                    // The bubble is built the same way as in kind 0, but its setter is remembered
                    // with 29.
                    val bubbleSize = androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.c_2.j(ModifierRoot, 8f, 0.0f, 2), 300f)
                    var openMenu = c.rememberedValue()
                    if (openMenu === empty) {
                        openMenu = MenuStateSetter(action, 29)
                        c.updateRememberedValue(openMenu)
                    }
                    val bubbleModifier = androidx.compose.foundation.a_2.e(bubbleSize, null, openMenu as () -> Unit, 15)
                    val elevation = Cards.elevation(62, 0)
                    val shape = Shapes.rounded(15)
                    val color: Long
                    // Primary or secondary color by public flag, each under its own group key,
                    // closed by the single end below.
                    if (isPublic) {
                        c.startReplaceGroup(-379349995)
                        color = (c.consume(ColorSchemes.local) as ColorScheme).primary
                    } else {
                        c.startReplaceGroup(-379348745)
                        color = (c.consume(ColorSchemes.local) as ColorScheme).secondary
                    }
                    c.end(false)
                    val colors = Cards.colors(color, c, 24576)
                    // extra is cast to String again for the bubble content, so every kind 1 entry
                    // that renders needs a String extra.
                    val extraText = extra as String
                    Cards.card(bubbleModifier, shape, colors, elevation,
                        ComposableLambdas.composableLambda(-1924434432, true, BubbleContent(isPublic, message, decoded, extraText, scope, 1), c),
                        c, 196608, 16)
                    // end(true) closes the box node started above, then end(false) closes the item
                    // group, mirroring the order in which they were opened.
                    c.end(true)
                    c.end(false)
                } else {
                    // Skipped path: the earlier output is kept, and no action branch or node
                    // update runs.
                    c.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
