// The columns below are emitted by hand, as the library's inline Layout does, through the UI node
// setters the library keeps internal (published for its inline functions).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.studio

import androidx.compose.foundation.layout.Arrangement
import app.ui2.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import common.AppState
import app.ui2.AppUtils
import common.EmptyAction

/**
 * Composable content blocks of the editor, selected by [kind], all bound to [valueState].
 */
class EditorToolbarContent(
    val kind: Int,
    val valueState: MutableState<String>
) : Function3<Any, Composer, Int, Unit> {
    /**
     * Renders one fixed block chosen by kind. Kinds 0 and 1 are text inputs, and 2 and 3 are
     * icon-plus-text rows. Kinds 4, 7, 8 and 10 centre on one action button. Kinds 5 and 9 are
     * padded menu columns, and 6 is an unpadded column holding one button. Every other kind,
     * negative ones included, falls to the else block with one or two buttons. Every branch tests
     * the changed flags with shouldExecute, then either emits content and remembers callbacks or
     * calls skipToGroupEnd. kind never changes, so one instance always renders the same block.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The mask keeps bit 0 and bit 4 of changed, and the first argument is true unless
                // the result is exactly 16; bit 0 is passed as the second argument. Example:
                // changed = 16 gives 16 and 0x11 = 16, so the first argument is false and the
                // composer may skip. Changed = 0 gives 0, which is not 16, so the block runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Reading valueState.value here, during composition, records a snapshot read,
                    // so a later change to the state recomposes this block with the new text.
                    val value = this.valueState.value
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    val label = AppUtils.translate("@app_id")
                    // rememberedValue returns the next slot of this group, or Composer.Empty on
                    // first composition, so the handler is built once, stored with
                    // updateRememberedValue and reused afterwards. Slots are matched by position,
                    // so the remember calls in a branch must keep their order and count across
                    // runs.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // The cached object is not keyed on valueState. Whatever was built from
                        // the state held when the slot was first filled is reused later, even if
                        // an instance at this position holds a different state.
                        onValueChange = InputChangeEvent(this.valueState, 18)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Only the bare Modifier is passed here, unlike kind 1. The translated label
                    // is recomputed on every run rather than remembered.
                    AppComponents.InputField(
                        value,
                        onValueChange as (String) -> Unit,
                        false,
                        false,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        label,
                        keyboardOptions,
                        null,
                        Modifier,
                        composer,
                        48,
                        102236160,
                        163836
                    )
                } else {
                    // Reached when shouldExecute returns false; jumping to the group end leaves
                    // the previously emitted input and its remembered handler in place instead of
                    // emitting them again.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val value = this.valueState.value
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                    val label = AppUtils.translate("@listing_type_name")
                    // Only horizontal padding of 32.dp on each side is applied; top and bottom
                    // stay at zero.
                    val modifier = Modifier.padding(start = 32.dp, end = 32.dp)
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // This block builds a ValueChangeHandler with argument 3 rather than the
                        // InputChangeEvent of kind 0. Apart from that, the label and the modifier,
                        // the two input blocks are the same.
                        onValueChange = ValueChangeHandler(this.valueState, 3)
                        composer.updateRememberedValue(onValueChange)
                    }
                    AppComponents.InputField(
                        value,
                        onValueChange as (String) -> Unit,
                        false,
                        false,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        label,
                        keyboardOptions,
                        null,
                        modifier,
                        composer,
                        48,
                        102236160,
                        163836
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                // This block uses scope, so its change state is added into flags when the caller
                // left bits 1 and 2 clear: 4 if composer.changed(scope) reports a change, 2 if
                // not.
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                // The 0x13 mask also keeps the scope bits. Example: changed = 16 with an unchanged
                // scope gives flags = 18, masked 18, so the first argument is false. With a
                // changed scope, flags = 20, masked 16, and the block runs.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // Icon, gap and name are emitted in this order as siblings, so the gap
                    // separates the icon from the text.
                    AppUtils.IconView(
                        32, 54, composer,
                        "bi bi-upload"
                    )
                    AppComponents.Gap(10, 6,
                        composer, 0)
                    // Falls back to the last path segment when no display name can be resolved
                    val baseName: String = if (this.valueState.value.length == 0) {
                        "@upload_file"
                    } else {
                        // runCatching catches any Throwable raised by displayName and routes every
                        // such failure to the split fallback.
                        runCatching {
                            AppUtils.displayName(this.valueState.value)
                        }.getOrElse {
                            this.valueState.value.split("/").last()
                        }
                    }
                    // The second argument is read through composer.consume on every run of this
                    // block.
                    AppComponents.TextComponent(
                        baseName,
                        composer.consume(a1.o0_2.a).f,
                        16,
                        "normal",
                        0,
                        null,
                        0,
                        0,
                        composer,
                        3456,
                        240
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The icon name comes straight from valueState.value, so this row shows
                    // whatever icon string the state holds and recomposes when it changes.
                    AppUtils.IconView(
                        32, 48, composer,
                        valueState.value
                    )
                    AppComponents.Gap(10, 6,
                        composer, 0)
                    // The text key is passed as given, with no AppUtils.translate call in this
                    // block.
                    AppComponents.TextComponent(
                        "@edit_commands",
                        0L,
                        16,
                        "normal",
                        0,
                        null,
                        0,
                        0,
                        composer,
                        3462,
                        242
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StepStateSetter(this.valueState, 27)
                        composer.updateRememberedValue(onClick)
                    }
                    var onLongClick = composer.rememberedValue()
                    if (onLongClick === Composer.Empty) {
                        // Each call site builds and caches its own EmptyAction(23) for the long
                        // click, so the blocks do not share one instance.
                        onLongClick = EmptyAction(23)
                        composer.updateRememberedValue(onLongClick)
                    }
                    AppComponents.ActionButton(
                        "bi bi-plus-lg:on-primary",
                        onClick as () -> Unit,
                        onLongClick as () -> Unit,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        composer,
                        438,
                        2040
                    )
                    // An 80-wide gap follows the button inside the same group, so the button and
                    // the space are skipped or emitted together.
                    AppComponents.Gap(80, 6, composer,
                        0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The 16.dp padding goes into the column node's own modifier, so it wraps all
                    // four menu items.
                    val modifier = Modifier.padding(16.dp)
                    // Column node with top arrangement and start alignment
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The composite key hash identifies this node's position in the composition.
                    // It is written to the node only when inserting, or when it differs from the
                    // remembered one below.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // The modifier is materialized against the composer before the node starts, so
                    // it resolves with the locals of the current position.
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // On first composition createNode builds a new UI node from the factory. On
                    // later runs useNode takes the node already held there, so the setters below
                    // update it rather than rebuild it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, locals and modifier are pushed through Updater on every run;
                    // Updater.set applies the setter only when inserting or when the remembered
                    // value differs.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // On insertion the hash is always applied; later it is applied again only when
                    // the remembered slot no longer equals the current hash. This slot comes
                    // before the children's, so the children's remembered lookups follow it.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode)
                        composer.apply(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    val addLabel = AppUtils.translate("@add_listing_type")
                    var onAdd = composer.rememberedValue()
                    if (onAdd === Composer.Empty) {
                        // The four menu callbacks differ only in the second argument given to
                        // StateSetter2 (21, 22, 23, 24). Each is cached once, in its own slot, in
                        // item order.
                        onAdd = StateSetter2(valueState, 21)
                        composer.updateRememberedValue(onAdd)
                    }
                    AppComponents.MenuItem(
                        "bi bi-plus-lg",
                        addLabel,
                        0L,
                        onAdd as () -> Unit,
                        composer,
                        3078,
                        4,
                    )
                    val editLabel = AppUtils.translate("@edit_listing_type")
                    var onEdit = composer.rememberedValue()
                    if (onEdit === Composer.Empty) {
                        onEdit = StateSetter2(valueState, 22)
                        composer.updateRememberedValue(onEdit)
                    }
                    AppComponents.MenuItem(
                        "bi bi-pen",
                        editLabel,
                        0L,
                        onEdit as () -> Unit,
                        composer,
                        3078,
                        4,
                    )
                    val duplicateLabel = AppUtils.translate("@duplicate_listing_type")
                    var onDuplicate = composer.rememberedValue()
                    if (onDuplicate === Composer.Empty) {
                        onDuplicate = StateSetter2(valueState, 23)
                        composer.updateRememberedValue(onDuplicate)
                    }
                    AppComponents.MenuItem(
                        "bi bi-clipboard",
                        duplicateLabel,
                        0L,
                        onDuplicate as () -> Unit,
                        composer,
                        3078,
                        4,
                    )
                    val deleteLabel = AppUtils.translate("@delete_listing_type")
                    var onDelete = composer.rememberedValue()
                    if (onDelete === Composer.Empty) {
                        onDelete = StateSetter2(valueState, 24)
                        composer.updateRememberedValue(onDelete)
                    }
                    AppComponents.MenuItem(
                        "bi bi-archive:red",
                        deleteLabel,
                        0L,
                        onDelete as () -> Unit,
                        composer,
                        3078,
                        4,
                    )
                    // endNode closes the column opened by startReusableNode, and every MenuItem
                    // above has been emitted as its child. Each startReusableNode on this path
                    // needs exactly one endNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Column node with top arrangement and start alignment
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // Unlike kinds 5 and 9, this column gets the bare Modifier, so it has no
                    // padding.
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode)
                        composer.apply(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    // Kinds 6, 7 and 8 build StateSetterAction with 0, 5 and 8 respectively; only
                    // kind 6 wraps its button in a column node.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StateSetterAction(
                            this.valueState,
                            0
                        )
                        composer.updateRememberedValue(onClick)
                    }
                    var onLongClick = composer.rememberedValue()
                    if (onLongClick === Composer.Empty) {
                        onLongClick = EmptyAction(23)
                        composer.updateRememberedValue(onLongClick)
                    }
                    AppComponents.ActionButton(
                        "bi bi-plus-lg:on-primary",
                        onClick as () -> Unit,
                        onLongClick as () -> Unit,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        composer,
                        438,
                        2040
                    )
                    // Closes the column; the button above is its only child.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StateSetterAction(
                            this.valueState,
                            5
                        )
                        composer.updateRememberedValue(onClick)
                    }
                    var onLongClick = composer.rememberedValue()
                    if (onLongClick === Composer.Empty) {
                        onLongClick = EmptyAction(23)
                        composer.updateRememberedValue(onLongClick)
                    }
                    // Kinds 7, 8 and 10 emit the button directly into the caller's layout, with no
                    // wrapping node and no gap.
                    AppComponents.ActionButton(
                        "bi bi-plus-lg:on-primary",
                        onClick as () -> Unit,
                        onLongClick as () -> Unit,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        composer,
                        438,
                        2040
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StateSetterAction(
                            this.valueState,
                            8
                        )
                        composer.updateRememberedValue(onClick)
                    }
                    var onLongClick = composer.rememberedValue()
                    if (onLongClick === Composer.Empty) {
                        onLongClick = EmptyAction(23)
                        composer.updateRememberedValue(onLongClick)
                    }
                    AppComponents.ActionButton(
                        "bi bi-plus-lg:on-primary",
                        onClick as () -> Unit,
                        onLongClick as () -> Unit,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        composer,
                        438,
                        2040
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This is the same column emission as kind 5, with three menu items instead of
                    // four.
                    val modifier = Modifier.padding(16.dp)
                    // Column node with top arrangement and start alignment
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode)
                        composer.apply(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    val downloadLabel = AppUtils.translate("@get_app_file")
                    var onDownload = composer.rememberedValue()
                    if (onDownload === Composer.Empty) {
                        // The three menu callbacks are StepStateSetter2 with 12, 13 and 14, each
                        // cached once in its own slot.
                        onDownload = StepStateSetter2(valueState, 12)
                        composer.updateRememberedValue(onDownload)
                    }
                    AppComponents.MenuItem(
                        "bi bi-download",
                        downloadLabel,
                        0L,
                        onDownload as () -> Unit,
                        composer,
                        3078,
                        4,
                    )
                    val mergeLabel = AppUtils.translate("@merge_to_current_ui")
                    var onMerge = composer.rememberedValue()
                    if (onMerge === Composer.Empty) {
                        onMerge = StepStateSetter2(valueState, 13)
                        composer.updateRememberedValue(onMerge)
                    }
                    AppComponents.MenuItem(
                        "bi bi-layers",
                        mergeLabel,
                        0L,
                        onMerge as () -> Unit,
                        composer,
                        3078,
                        4,
                    )
                    val previewLabel = AppUtils.translate("@theme_preview")
                    var onPreview = composer.rememberedValue()
                    if (onPreview === Composer.Empty) {
                        onPreview = StepStateSetter2(valueState, 14)
                        composer.updateRememberedValue(onPreview)
                    }
                    AppComponents.MenuItem(
                        "bi bi-play",
                        previewLabel,
                        0L,
                        onPreview as () -> Unit,
                        composer,
                        3078,
                        4,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        // Kind 10 uses StepStateSetter2 with 16, the same class as the kind 9 menu
                        // items.
                        onClick = StepStateSetter2(valueState, 16)
                        composer.updateRememberedValue(onClick)
                    }
                    var onLongClick = composer.rememberedValue()
                    if (onLongClick === Composer.Empty) {
                        onLongClick = EmptyAction(23)
                        composer.updateRememberedValue(onLongClick)
                    }
                    AppComponents.ActionButton(
                        "bi bi-plus-lg:on-primary",
                        onClick as () -> Unit,
                        onLongClick as () -> Unit,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        composer,
                        438,
                        2040
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // AppState.busy() is read on every run; while it returns true the paint button
                    // is left out and only the plus button is shown.
                    if (!AppState.busy()) {
                        // Each branch opens a replace group with its own key, so when busy()
                        // flips, the composer discards the other branch's content and remembered
                        // handlers instead of matching slots across branches.
                        composer.startReplaceGroup(357590611)
                        var onPaint = composer.rememberedValue()
                        if (onPaint === Composer.Empty) {
                            onPaint = StepStateSetter2(valueState, 23)
                            composer.updateRememberedValue(onPaint)
                        }
                        var onPaintLongClick = composer.rememberedValue()
                        if (onPaintLongClick === Composer.Empty) {
                            onPaintLongClick = EmptyAction(23)
                            composer.updateRememberedValue(onPaintLongClick)
                        }
                        AppComponents.ActionButton(
                            "bi bi-paint-bucket:on-primary",
                            onPaint as () -> Unit,
                            onPaintLongClick as () -> Unit,
                            null,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            null,
                            composer,
                            438,
                            2040
                        )
                        composer.endReplaceGroup()
                    } else {
                        // The empty group keeps a group at this position in both branches, so the
                        // slots read after it line up the same way whichever branch ran.
                        composer.startReplaceGroup(357742449)
                        composer.endReplaceGroup()
                    }
                    // These lookups sit after the replace group, so their cached handlers survive
                    // busy() switching on and off.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StepStateSetter2(valueState, 24)
                        composer.updateRememberedValue(onClick)
                    }
                    var onLongClick = composer.rememberedValue()
                    if (onLongClick === Composer.Empty) {
                        onLongClick = EmptyAction(23)
                        composer.updateRememberedValue(onLongClick)
                    }
                    AppComponents.ActionButton(
                        "bi bi-plus-lg:on-primary",
                        onClick as () -> Unit,
                        onLongClick as () -> Unit,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        null,
                        composer,
                        438,
                        2040
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
