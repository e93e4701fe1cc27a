/*
 * Renders one of many small Compose content blocks, chosen by screenId, from a single shared
 * MutableState. The blocks are text and secure input fields, labeled fields, menu and action
 * columns, play and add buttons, a centered icon box, status labels and upload prompts, plus one
 * non-UI branch that appends a Command to a list. A caller builds the object with a state and an
 * id and hands it to Compose as a three-argument lambda. Compose then calls invoke with a scope
 * value, the Composer and the changed-bit mask, and invoke dispatches on screenId to inline code
 * or a private render method. Each block casts state.value to the type it expects and gives the
 * same state to the callbacks it creates. The file-level suppression and opt-in allow the internal
 * Compose runtime and layout calls used for skipping and for emitting nodes by hand.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import app.ui.EntryChangeHandlers
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui2.ComposerCalls.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ui.applin.core.WithVisibility
import app.chat.LabeledField
import app.chat.MenuActions
import app.chat.MenuRow
import app.chat.hashValue
import app.studio.ContentLambdas
import app.studio.FieldChangeHandlers
import app.studio.PlayerActions
import app.studio.StateEditor
import app.studio.SupportActions
import app.studio.TextChangeHandlers

// Content blocks selected by screenId; every block reads or writes the same state.
@Suppress("UNCHECKED_CAST")
class SupportScreenContent(
    @JvmField val state: MutableState<Any?>,
    @JvmField val screenId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * For every composable id, p2 must be the Composer and p3 the Int changed mask, and p1 is the
     * caller's scope value, which is unused except in the else branch. Id 19 is the exception:
     * there p1, p2 and p3 are data for a new Command and no Composer is involved. Ids 20 to 28
     * return whatever their helper returns (always Unit); the inline branches fall through to the
     * final return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every id from 0 to 28 has its own branch, so only a screenId outside that range reaches
        // the else branch at the end. Branch order does not matter, because each id matches
        // exactly one case.
        when (screenId) {
            24 -> return renderReplyText(p1, p2, p3)
            28 -> return renderProjectIdField(p1, p2, p3)
            22 -> return renderTicketBody(p1, p2, p3)
            23 -> return renderCategoryName(p1, p2, p3)
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // shouldExecute is given a flag that is true unless the masked bits equal exactly
                // 16, plus the force bit (changed and 1). For example, changed = 16 gives 16 and
                // 17 = 16, so the flag is false and the composer may skip. changed = 17 gives 17,
                // so the flag is true and the block runs. The same check guards every composable
                // block below.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val value = state.value as String
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    val label = resolveText("@ticket_title")
                    // On first composition rememberedValue returns Composer.Empty, so the handler
                    // is built once and stored in this slot. Later recompositions read back the
                    // same instance. The cache is not keyed on state, so the handler keeps the
                    // state it was built with for as long as the slot lives.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = EntryChangeHandlers(state, 23)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Here the field shows the current string from state, and the label is looked
                    // up through resolveText on each composition. The keyboard options are rebuilt
                    // on every run, while the change handler comes from the slot cache.
                    InputField(value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        label, keyboardOptions, null, Modifier, composer, 48, 102236160, 163836)
                } else {
                    // Skipping leaves the previously emitted content and its remembered slots in
                    // place. Without this call the group would be left unbalanced whenever
                    // shouldExecute returns false.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val value = state.value as String
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    val label = resolveText("@ticket_text")
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = EntryChangeHandlers(state, 22)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // This block and block 0 differ only in the label key, the EntryChangeHandlers
                    // index (22 versus 23) and the first trailing mask. They have to stay separate
                    // branches because each is reached through its own screenId.
                    InputField(value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        label, keyboardOptions, null, Modifier, composer, 432, 102236160, 163832)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> return renderOfficialWebsite(p1, p2, p3)
            26 -> return renderProjectId(p1, p2, p3)
            25 -> return renderProjectName(p1, p2, p3)
            21 -> return renderSupportOptions(p1, p2, p3)
            20 -> return renderGone(p1, p2, p3)
            // This branch appends data instead of composing. It reads the current list, copies it,
            // adds one Command and writes the copy back.
            19 -> {
                val name = p1 as String
                val first = p2 as List<*>
                val second = p3 as List<*>
                // toMutableList builds a new list, and the write goes back through state.value so
                // readers of state see it. Here state must hold a List, p1 a String, and p2 and p3
                // , or the casts throw.
                val commands = (state.value as List<*>).toMutableList()
                // The new Command always goes at the end. Duplicates are not checked, so calling
                // this twice with the same values adds two equal entries.
                commands.add(Command(name, first, second))
                state.value = commands
            }
            18 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Remembered values are positional: the first call here reads the play
                    // handler's slot, and the next call reads the secondary handler's slot. If
                    // these two lookups are reordered or one is removed, the cached handlers shift
                    // into the wrong roles.
                    var onPlay = composer.rememberedValue()
                    if (onPlay === Composer.Empty) {
                        onPlay = PlayerActions(state, 17)
                        composer.updateRememberedValue(onPlay)
                    }
                    var onPlaySecondary = composer.rememberedValue()
                    if (onPlaySecondary === Composer.Empty) {
                        onPlaySecondary = ConstantActions(23)
                        composer.updateRememberedValue(onPlaySecondary)
                    }
                    // The play button is always emitted. Its primary action is PlayerActions index
                    // 17, and its second callback is a ConstantActions instance with index 23.
                    ActionButton("bi bi-play:on-primary", onPlay as () -> Unit, onPlaySecondary as () -> Unit, null, 0, 0, 0, 0, 0, 0,
                        null, composer, 438, 2040)
                    // The add button is emitted only when StateSetter.isRestricted() returns
                    // false. It uses PlayerActions index 18 and another ConstantActions(23).
                    if (!StateSetter.isRestricted()) {
                        // Each branch opens a replace group with its own key, and the restricted
                        // branch emits an empty group. When isRestricted changes between
                        // compositions, the add button's slots are replaced cleanly instead of
                        // being matched against nothing.
                        composer.startReplaceGroup(-176529776)
                        var onAdd = composer.rememberedValue()
                        if (onAdd === Composer.Empty) {
                            onAdd = PlayerActions(state, 18)
                            composer.updateRememberedValue(onAdd)
                        }
                        var onAddSecondary = composer.rememberedValue()
                        if (onAddSecondary === Composer.Empty) {
                            onAddSecondary = ConstantActions(23)
                            composer.updateRememberedValue(onAddSecondary)
                        }
                        ActionButton("bi bi-plus-lg:on-primary", onAdd as () -> Unit, onAddSecondary as () -> Unit, null, 0, 0, 0, 0, 0, 0,
                            null, composer, 438, 2040)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-176275111)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // The box fills the available space and paints the theme's surface color, read
                    // from LocalColorScheme, with a rectangular shape.
                    val modifier = Modifier.fillMaxSize()
                        .background((composer.consume(LocalColorScheme) as ColorScheme).surface, RectangleShape)
                    // Children are aligned to the center. false is the propagate-min-constraints
                    // flag, so children are not forced to the box's minimum size.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The composite key hash identifies this position in the composition. It is
                    // stored on the node below so the node can be matched to its position.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // The modifier is materialized against the current composer before the node
                    // exists. The result is set on the node only after the measure policy and
                    // locals.
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // This starts a node group that can be reused. When composing for the first
                    // time (inserting), a new ComposeUiNode is created from the factory; otherwise
                    // the existing node is taken over and updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The Updater set calls only write a value to the node when it differs from
                    // the one recorded for this node.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The hash is applied only on insert or when it differs from the remembered
                    // one. For example, if a recomposition yields the same hash as last time,
                    // nothing is written; a different hash is remembered and applied.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // state must hold a Boolean here. true shows "bi bi-tablet" and false shows
                    // "bi bi-tablet-fill".
                    AppIcon(18, 48, composer, if (state.value as Boolean) "bi bi-tablet" else "bi bi-tablet-fill")
                    // Everything emitted between startReusableNode and endNode becomes a child of
                    // this box. Here that is only the icon.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // state must hold a Boolean. false picks the "@start_recording" key and true
                    // picks "@stop_recording". The text uses the app font family.
                    Text(resolveText(if (!(state.value as Boolean)) "@start_recording" else "@stop_recording"), null, 0L, 0L,
                        null, null, appFontFamily(), 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262014)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // This is a column with 16 dp of padding on every side, holding two menu rows.
                    val modifier = Modifier.padding(16.dp)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The labels are resolved on each composition, so a changed resource is picked
                    // up without resetting the cached handlers.
                    val personLabel = resolveText("@nf")
                    var onPerson = composer.rememberedValue()
                    if (onPerson === Composer.Empty) {
                        // The two rows differ only in icon, label key and MenuActions index (22
                        // and 23). Each index is fixed when the handler is first cached.
                        onPerson = MenuActions(state, 22)
                        composer.updateRememberedValue(onPerson)
                    }
                    MenuRow("bi bi-person", personLabel, 0L, null, onPerson as () -> Unit, composer, 24582, 12)
                    val peopleLabel = resolveText("@ng")
                    var onPeople = composer.rememberedValue()
                    if (onPeople === Composer.Empty) {
                        onPeople = MenuActions(state, 23)
                        composer.updateRememberedValue(onPeople)
                    }
                    MenuRow("bi bi-people", peopleLabel, 0L, null, onPeople as () -> Unit, composer, 24582, 12)
                    // This closes the column node, so both MenuRow outputs become its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // state must hold a String. Blocks 14, 12 and 11 are the same LabeledField
                    // with the third argument true; they differ only in label key and FieldSetters
                    // index (14, 16 and 15).
                    val value = state.value as String
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = FieldSetters(state, 14)
                        composer.updateRememberedValue(onValueChange)
                    }
                    LabeledField(value, onValueChange as (String) -> Unit, true, false, 0, false, 0, resolveText("@sun"),
                        0L, 0L, 0L, 0L, 0L, 0L, null, Modifier, composer, 432, 196608, 32632)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // This column has no modifier, so unlike blocks 15 and 3 it adds no padding.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The three rows use MenuActions indices 16, 17 and 18 in order. Their
                    // remembered slots follow the same order.
                    val saveLabel = resolveText("@bk")
                    var onSave = composer.rememberedValue()
                    if (onSave === Composer.Empty) {
                        onSave = MenuActions(state, 16)
                        composer.updateRememberedValue(onSave)
                    }
                    MenuRow("bi bi-save", saveLabel, 0L, null, onSave as () -> Unit, composer, 24582, 12)
                    val repeatLabel = resolveText("@rsk")
                    var onRepeat = composer.rememberedValue()
                    if (onRepeat === Composer.Empty) {
                        onRepeat = MenuActions(state, 17)
                        composer.updateRememberedValue(onRepeat)
                    }
                    MenuRow("bi bi-arrow-repeat", repeatLabel, 0L, null, onRepeat as () -> Unit, composer, 24582, 12)
                    val refreshLabel = resolveText("@rk")
                    var onRefresh = composer.rememberedValue()
                    if (onRefresh === Composer.Empty) {
                        onRefresh = MenuActions(state, 18)
                        composer.updateRememberedValue(onRefresh)
                    }
                    MenuRow("bi bi-arrow-clockwise", refreshLabel, 0L, null, onRefresh as () -> Unit, composer, 24582, 12)
                    // This closes the column with its three menu rows as children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val value = state.value as String
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // This block differs from block 14 only in the label key and in using
                        // FieldSetters index 16.
                        onValueChange = FieldSetters(state, 16)
                        composer.updateRememberedValue(onValueChange)
                    }
                    LabeledField(value, onValueChange as (String) -> Unit, true, false, 0, false, 0, resolveText("@rbj"),
                        0L, 0L, 0L, 0L, 0L, 0L, null, Modifier, composer, 432, 196608, 32632)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val value = state.value as String
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // This block differs from block 14 only in the label key and in using
                        // FieldSetters index 15.
                        onValueChange = FieldSetters(state, 15)
                        composer.updateRememberedValue(onValueChange)
                    }
                    LabeledField(value, onValueChange as (String) -> Unit, true, false, 0, false, 0, resolveText("@usr"),
                        0L, 0L, 0L, 0L, 0L, 0L, null, Modifier, composer, 432, 196608, 32632)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val value = state.value as String
                    val searchKeyboard = KeyboardOptions(keyboardType = KeyboardType.Text)
                    // The search field is inset 32 dp on the left and right only. The field's own
                    // modifier carries this padding, because no layout node is emitted around it.
                    val modifier = Modifier.padding(horizontal = 32.dp)
                    val searchLabel = resolveText("@search")
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = FieldSetters(state, 4)
                        composer.updateRememberedValue(onValueChange)
                    }
                    InputField(value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        searchLabel, searchKeyboard, null, modifier, composer, 48, 102236160, 163836)
                    // The spacer is emitted after the field, at the same level and not inside it.
                    Spacing(0, 0, composer, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // state must hold a String. It is passed through parseColor and then
                    // resolveColor with the composer, and the result colors the "@logo_color"
                    // text.
                    StyledText("@logo_color", resolveColor(parseColor(state.value as String), 0L, composer, 2), 0, null, 0, null,
                        0, 0, composer, 6, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // This nests another SupportScreenContent with id 9 and the same state,
                    // wrapped by rememberComposableLambda under a fixed key. The wrapper is
                    // remembered across recompositions, and its block is replaced on each run. The
                    // content is handed to WithVisibility with the "gone" argument.
                    WithVisibility(0, "gone", rememberComposableLambda(163031584, true, SupportScreenContent(state, 9), composer),
                        composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val value = state.value as String
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = EntryChangeHandlers(state, 29)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The label "@link" is passed as is, without resolveText. No keyboard options
                    // are given, and the handler is EntryChangeHandlers index 29.
                    InputField(value, onValueChange as (String) -> Unit, true, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        "@link", null, null, Modifier, composer, 432, 100859904, 229368)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // This column holds a secure input field and, conditionally, a spacer and a
                    // tip text below it.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val value = state.value as String
                    val pinLabel = resolveText("@epn")
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = EntryChangeHandlers(state, 24)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The secure field gets the plain Modifier that was also used to materialize
                    // the column's modifier.
                    SecureInputField(value, onValueChange as (String) -> Unit, false, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0,
                        pinLabel, null, modifier, composer, 48, 12582912, 98300)

                    // The tip is shown only while the entered value matches neither stored PIN
                    val shouldShowTip = hashValue(state.value as String) != loadSetting("pin")
                            && hashValue(state.value as String) != loadSetting("destroyPin")
                            && (state.value as String).length > 0
                    // The tip condition checks the empty case last. The first hash is always
                    // computed, and the second only when the first differs. For example, an empty
                    // value gives length 0, so no tip is shown whatever the hashes are.
                    if (shouldShowTip) {
                        // The shown and hidden cases use different replace-group keys, so the
                        // spacer and text are inserted or removed as a unit when the condition
                        // flips.
                        composer.startReplaceGroup(-460574744)
                        Spacing(0, 0, composer, 1)
                        Text(resolveText("@tip"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-460495942)
                        composer.endReplaceGroup()
                    }
                    // This ends the column, whose children are the field and, when present, the
                    // spacer and tip.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val value = state.value as String
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    val hash = resolveText("@transaction_hash")
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // This block and block 4 share the "@transaction_hash" label. Here the
                        // handler is EntryChangeHandlers index 25 and the sixth argument is false.
                        onValueChange = EntryChangeHandlers(state, 25)
                        composer.updateRememberedValue(onValueChange)
                    }
                    InputField(value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        hash, keyboardOptions, null, Modifier, composer, 48, 102236160, 163836)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val value = state.value as String
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    val hash = resolveText("@transaction_hash")
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = EntryChangeHandlers(state, 15)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Unlike block 5, the sixth argument is true and the first trailing mask is
                    // 196656. The handler is EntryChangeHandlers index 15.
                    InputField(value, onValueChange as (String) -> Unit, false, false, 0, true, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        hash, keyboardOptions, null, Modifier, composer, 196656, 102236160, 163804)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // This is a padded column of five menu rows. Each row caches its own
                    // KeyMenuActions handler, with indices 10 to 14 in the order the rows appear.
                    val modifier = Modifier.padding(16.dp)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val keyLabel = resolveText("@pk")
                    // As in the other columns, the five rememberedValue lookups are read in
                    // emission order. Inserting a row in the middle shifts every later cached
                    // handler on existing compositions.
                    var onKey = composer.rememberedValue()
                    if (onKey === Composer.Empty) {
                        onKey = KeyMenuActions(state, 10)
                        composer.updateRememberedValue(onKey)
                    }
                    MenuRow("bi bi-key", keyLabel, 0L, null, onKey as () -> Unit, composer, 24582, 12)
                    val personLabel = resolveText("@sun")
                    var onPerson = composer.rememberedValue()
                    if (onPerson === Composer.Empty) {
                        onPerson = KeyMenuActions(state, 11)
                        composer.updateRememberedValue(onPerson)
                    }
                    MenuRow("bi bi-person", personLabel, 0L, null, onPerson as () -> Unit, composer, 24582, 12)
                    val atLabel = resolveText("@su")
                    var onAt = composer.rememberedValue()
                    if (onAt === Composer.Empty) {
                        onAt = KeyMenuActions(state, 12)
                        composer.updateRememberedValue(onAt)
                    }
                    MenuRow("bi bi-at", atLabel, 0L, null, onAt as () -> Unit, composer, 24582, 12)
                    val refreshLabel = resolveText("@rk")
                    var onRefresh = composer.rememberedValue()
                    if (onRefresh === Composer.Empty) {
                        onRefresh = KeyMenuActions(state, 13)
                        composer.updateRememberedValue(onRefresh)
                    }
                    MenuRow("bi bi-arrow-clockwise", refreshLabel, 0L, null, onRefresh as () -> Unit, composer, 24582, 12)
                    val lockLabel = resolveText("@sp")
                    var onLock = composer.rememberedValue()
                    if (onLock === Composer.Empty) {
                        onLock = KeyMenuActions(state, 14)
                        composer.updateRememberedValue(onLock)
                    }
                    MenuRow("bi bi-shield-lock", lockLabel, 0L, null, onLock as () -> Unit, composer, 24582, 12)
                    // This closes the column, so all five rows become its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // The icon is emitted first, then a spacer, then the text. There is no layout
                    // node here, so these three calls sit in whatever layout the caller provides.
                    AppIcon(24, 54, composer, "bi bi-upload:primary")
                    Spacing(8, 6, composer, 0)
                    // state must hold a String. An empty string shows the resolved "@upload_photo"
                    // text; any other value is passed to decodeTokenPart, and its result is shown.
                    val text = if ((state.value as String).length == 0) {
                        resolveText("@upload_photo")
                    } else {
                        decodeTokenPart(state.value as String)
                    }
                    // The text uses the theme's primary color from LocalColorScheme.
                    StyledText(text, (composer.consume(LocalColorScheme) as ColorScheme).primary, 0, null, 0, null, 0, 0,
                        composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the two low parameter bits are unset, the caller has not said whether p1
                // changed, so the composer is asked. For example, changed = 0 with p1 unchanged
                // becomes 2; if p1 changed, it becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(p1)) 4 else 2)
                }
                // The mask 19 also covers p1's bits. For example, 18 and 19 = 18 lets the composer
                // skip, while 20 (p1 changed) gives 16, which is not 18, so the block runs.
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    AppIcon(32, 54, composer, "bi bi-upload")
                    Spacing(10, 6, composer, 0)
                    // The "@upload_file" key is passed to StyledText as is. For a non-empty value
                    // that decodeTokenPart rejects, a path such as "a/b/c.txt" falls back to
                    // "c.txt", and a value without "/" is shown whole.
                    val text = if ((state.value as String).length == 0) {
                        "@upload_file"
                    } else {
                        // Falls back to the last path segment when the value cannot be decoded
                        runCatching { decodeTokenPart(state.value as String) }
                            .getOrElse { (state.value as String).split("/").last() }
                    }
                    // The text uses the secondary theme color, size 16 and the "normal" style. Its
                    // masks differ from block 2 because those arguments are given explicitly.
                    StyledText(text, (composer.consume(LocalColorScheme) as ColorScheme).secondary, 16, "normal", 0, null, 0, 0,
                        composer, 3456, 240)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every inline branch, including id 19, ends here. Compose ignores the Unit return value.
        return Unit
    }

    private fun renderReplyText(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val value = state.value as String
            val replyLabel = resolveText("@reply_text")
            var onValueChange = composer.rememberedValue()
            if (onValueChange === Composer.Empty) {
                onValueChange = TextChangeHandlers(state, 4)
                composer.updateRememberedValue(onValueChange)
            }
            InputField(value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                replyLabel, null, null, Modifier, composer, 432, 100663296, 229368)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shown for id 28: a text field with the project-id hint. Edits go to FieldChangeHandlers
     * index 19. Id 26 uses the same hint with a different handler.
     */
    private fun renderProjectIdField(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val value = state.value as String
            val projectIdKeyboard = KeyboardOptions(keyboardType = KeyboardType.Text)
            val projectIdHint = resolveText("@project_id_e_g_ir_applin")
            var onValueChange = composer.rememberedValue()
            if (onValueChange === Composer.Empty) {
                onValueChange = FieldChangeHandlers(state, 19)
                composer.updateRememberedValue(onValueChange)
            }
            InputField(value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                projectIdHint, projectIdKeyboard, null, Modifier, composer, 48, 102236160, 163836)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shown for id 23: a category field inset 16 dp at start and end. Its handler is
     * FieldChangeHandlers index 17.
     */
    private fun renderCategoryName(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val value = state.value as String
            val categoryKeyboard = KeyboardOptions(keyboardType = KeyboardType.Text)
            val categoryHint = resolveText("@category_name")
            val modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            var onValueChange = composer.rememberedValue()
            if (onValueChange === Composer.Empty) {
                onValueChange = FieldChangeHandlers(state, 17)
                composer.updateRememberedValue(onValueChange)
            }
            InputField(value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                categoryHint, categoryKeyboard, null, modifier, composer, 48, 102236160, 163836)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shown for id 22: the whole UI comes from StateEditor, which is given this state and
     * composer. Nothing else is emitted here.
     */
    private fun renderTicketBody(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            StateEditor(state, composer)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shown for id 27: the website field asks for a URI keyboard, unlike the other fields, which
     * use Text. Its handler is FieldChangeHandlers index 14.
     */
    private fun renderOfficialWebsite(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val value = state.value as String
            val websiteKeyboard = KeyboardOptions(keyboardType = KeyboardType.Uri)
            val websiteHint = resolveText("@official_website")
            var onValueChange = composer.rememberedValue()
            if (onValueChange === Composer.Empty) {
                onValueChange = FieldChangeHandlers(state, 14)
                composer.updateRememberedValue(onValueChange)
            }
            InputField(value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                websiteHint, websiteKeyboard, null, Modifier, composer, 48, 102236160, 163836)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shown for id 25: a project name field with a Text keyboard, and edits go to
     * FieldChangeHandlers index 16.
     */
    private fun renderProjectName(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val value = state.value as String
            val nameKeyboard = KeyboardOptions(keyboardType = KeyboardType.Text)
            val nameHint = resolveText("@project_name")
            var onValueChange = composer.rememberedValue()
            if (onValueChange === Composer.Empty) {
                onValueChange = FieldChangeHandlers(state, 16)
                composer.updateRememberedValue(onValueChange)
            }
            InputField(value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                nameHint, nameKeyboard, null, Modifier, composer, 48, 102236160, 163836)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shown for id 26: this has the same hint and keyboard as renderProjectIdField, but it uses
     * TextChangeHandlers index 2 instead of FieldChangeHandlers.
     */
    private fun renderProjectId(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val value = state.value as String
            val idKeyboard = KeyboardOptions(keyboardType = KeyboardType.Text)
            val idHint = resolveText("@project_id_e_g_ir_applin")
            var onValueChange = composer.rememberedValue()
            if (onValueChange === Composer.Empty) {
                onValueChange = TextChangeHandlers(state, 2)
                composer.updateRememberedValue(onValueChange)
            }
            InputField(value, onValueChange as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                idHint, idKeyboard, null, Modifier, composer, 48, 102236160, 163836)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shown for id 21: a column with 16 dp of padding and three action items. Their SupportActions
     * indices are 17, 18 and 19, in the same order as the remembered slots.
     */
    private fun renderSupportOptions(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val modifier = Modifier.padding(16.dp)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val supportChat = resolveText("@applin_support_chat")
            var onChat = composer.rememberedValue()
            if (onChat === Composer.Empty) {
                onChat = SupportActions(state, 17)
                composer.updateRememberedValue(onChat)
            }
            ActionItem("bi bi-chat:primary", supportChat, 0L, onChat as () -> Unit, composer, 3078, 4)
            val supportAi = resolveText("@applin_support_ai")
            var onAi = composer.rememberedValue()
            if (onAi === Composer.Empty) {
                onAi = SupportActions(state, 18)
                composer.updateRememberedValue(onAi)
            }
            ActionItem("bi bi-stars:primary", supportAi, 0L, onAi as () -> Unit, composer, 3078, 4)
            val call = resolveText("@cmd_call")
            var onCall = composer.rememberedValue()
            if (onCall === Composer.Empty) {
                onCall = SupportActions(state, 19)
                composer.updateRememberedValue(onCall)
            }
            ActionItem("bi bi-phone:primary", call, 0L, onCall as () -> Unit, composer, 3078, 4)
            // This closes the column so the three ActionItem outputs become its children.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shown for id 20: a spacer followed by WithVisibility with the "gone" argument. It wraps
     * ContentLambdas index 0, which is given the same state, in a remembered composable lambda.
     */
    private fun renderGone(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        val changed = rawChanged as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            Spacing(0, 0, composer, 1)
            WithVisibility(0, "gone", rememberComposableLambda(971557452, true, ContentLambdas(state, 0), composer),
                composer, 432, 1)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
