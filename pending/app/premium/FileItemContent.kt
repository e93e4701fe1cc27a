/*
 * Turns a path string into one piece of composable UI, chosen by an integer kind fixed at
 * construction. An instance is a two-argument function over a Composer and a changed bitmask, so
 * it can be passed wherever that lambda shape is expected. Kinds 0, 1, 2, 8, 9, 12, 13, 16 and 17
 * hand path to another renderer. The remaining kinds cast the composer to ComposerImpl, ask
 * shouldExecute whether to emit, and otherwise call skipToGroupEnd. Kinds 3 and 4 open a reusable
 * layout node, fill it with rows, then close it, reading remembered slots in a fixed order on
 * every pass.
 */
package app.premium

import app.studio.ActionComposables
import androidx.compose.foundation.layout.d_2
import app.chat.ChatMessageContent
import fields.InputFields
import fields.KeyFormat
import graphics.Colors
import graphics.Shapes
import helpers.ComposeHelpers
import layout.Alignments
import layout.BoxKt
import app.ui.ColorPalette
import app.ui.LocalColorScheme
import material.Texts
import node.ComposeNodes
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import ui.AlignmentCompanion
import ui.ComposedModifierKt
import ui.ModifierCompanion
import widgets.AppComponents
import app.ui2.AppUtils
import app.ui2.InitAction
import app.ui2.StringActionLambda
import java.io.File

/**
 * Renders path according to kind. Any kind without its own branch, including negative values,
 * falls to the else branch. Branch order in the when does not matter, since all constants are
 * distinct.
 */
class FileItemContent(
    val path: String,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    // The middle argument is ignored.
    constructor(path: String, ignored: Int, kind: Int) : this(path, kind)

    /**
     * shouldExecute gets the lowest bit of changed and whether the low two bits differ from 2. For
     * changed = 2 these are 0 and false. For changed = 3 they are 1 and true. Each kind that does
     * not delegate builds these two arguments the same way.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Because kind is a val, the same branch runs on every recomposition of one instance, so
        // the slot layout it writes stays the same between passes.
        when (kind) {
            // Delegating kinds pass changedFlags(1) instead of forwarding the incoming changed
            // value.
            0 -> ContentComposables.renderCodeBlock(path, composer, ComposeRuntime.changedFlags(1))
            3 -> {
                // The cast throws ClassCastException if a Composer of another implementation is
                // passed in.
                val c = composer as ComposerImpl
                if (c.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val alignment = Alignments.columnArrangement
                    val inner = AlignmentCompanion.columnAlignment
                    // The measure policy is built from the column arrangement and column alignment
                    // before the node is started, and it is applied to the node at 62.
                    val boxKtMeasurePolicy = BoxKt.measurePolicy(alignment, inner, c, 0)
                    val localMap = c.compoundKeyHash
                    // This hash is compared against the remembered value at 65 to decide whether
                    // the node's composite key hash must be written again.
                    val mapHash = localMap.hashCode()
                    val compositionContext = c.currentLocals()
                    val modifier = ComposedModifierKt.materialize(c, ModifierCompanion.instance)
                    val nodeConstructor = ComposeNodes.nodeFactory
                    // startReusableNode must come before createNode or useNode. The node it opens
                    // is closed by endGroup(true) at 83.
                    c.startReusableNode()
                    // While inserting, a fresh node is made from nodeFactory. Otherwise the node
                    // from the previous pass is reused in place.
                    if (c.inserting) c.createNode(nodeConstructor) else c.useNode()
                    // Measure policy, locals, key hash and modifier are written in this order.
                    // Reordering these calls changes the sequence of setters run against the node.
                    ComposeRuntime.update(c, boxKtMeasurePolicy, ComposeNodes.setMeasurePolicy)
                    ComposeRuntime.update(c, compositionContext, ComposeNodes.setLocals)
                    val mutableIntSetter = ComposeNodes.setCompositeKeyHash
                    // The composite key hash is rewritten on insertion or when the remembered
                    // value differs from mapHash. This rememberedValue call reads a slot before
                    // the path-keyed slot read at 77.
                    if (c.inserting || c.rememberedValue() != mapHash) {
                        ComposeHelpers.applyCompositeKeyHash(mapHash, c, mapHash, mutableIntSetter)
                    }
                    ComposeRuntime.update(c, modifier, ComposeNodes.setModifier)
                    // KeyFormat.format(path) is cut to its first 30 characters, and "..." is
                    // always appended. A 45-character result shows 30 characters plus "...", and a
                    // 10-character one shows all 10 plus "...". An empty result makes chunked
                    // return an empty list, and [0] then throws.
                    val shortName = "${KeyFormat.format(path).chunked(30)[0]}..."
                    // changed(path) runs on every pass before rememberedValue so the slots stay
                    // aligned. A new path rebuilds the copy action.
                    val pathChanged = c.changed(path)
                    var copyFn = c.rememberedValue()
                    if (pathChanged || copyFn == ComposerEmpty.marker) {
                        // The action is built from the current path, which is why a path change at
                        // 76 forces a new one.
                        copyFn = StringActionLambda(path, 0)
                        c.updateRememberedValue(copyFn)
                    }
                    // The row shows a key icon, the shortened name and the remembered action. The
                    // trailing integers are passed through unchanged.
                    InputFields.iconText("bi bi-key", shortName, 0L, "en", copyFn as Function0<*>, c, 3078, 4)
                    // endGroup(true) closes the reusable node opened at 60. Skipping it would
                    // leave the node group unbalanced.
                    c.endGroup(true)
                } else c.skipToGroupEnd()
            }
            // Uses the same node setup as kind 3, then emits two rows inside it: first the
            // directory, then the file name with an icon chosen by extension.
            4 -> {
                val c = composer as ComposerImpl
                if (c.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val alignment = Alignments.columnArrangement
                    val inner = AlignmentCompanion.columnAlignment
                    val boxKtMeasurePolicy = BoxKt.measurePolicy(alignment, inner, c, 0)
                    val localMap = c.compoundKeyHash
                    val mapHash = localMap.hashCode()
                    val compositionContext = c.currentLocals()
                    val modifier = ComposedModifierKt.materialize(c, ModifierCompanion.instance)
                    val nodeConstructor = ComposeNodes.nodeFactory
                    c.startReusableNode()
                    if (c.inserting) c.createNode(nodeConstructor) else c.useNode()
                    ComposeRuntime.update(c, boxKtMeasurePolicy, ComposeNodes.setMeasurePolicy)
                    ComposeRuntime.update(c, compositionContext, ComposeNodes.setLocals)
                    val mutableIntSetter = ComposeNodes.setCompositeKeyHash
                    if (c.inserting || c.rememberedValue() != mapHash) {
                        ComposeHelpers.applyCompositeKeyHash(mapHash, c, mapHash, mutableIntSetter)
                    }
                    ComposeRuntime.update(c, modifier, ComposeNodes.setModifier)
                    // parent is null for a path with no directory part, and an empty folder name
                    // is shown then.
                    val dirName: String = File(path).parent ?: ""
                    var copyFn = c.rememberedValue()
                    // Not keyed on path, so the action built on first composition is kept. The
                    // folder row and the file row each hold their own InitAction(23) in separate
                    // slots.
                    if (copyFn == ComposerEmpty.marker) {
                        copyFn = InitAction(23)
                        c.updateRememberedValue(copyFn)
                    }
                    // The folder icon name carries a ":primary" suffix after the icon, as the pdf
                    // icon at 126 carries ":error".
                    AppComponents.iconRow("bi bi-folder:primary", dirName, 0L, copyFn as Function0<*>, c, 3078, 4)
                    // Matching is case-sensitive and the first match wins. "photo.png" gets "bi
                    // bi-card-image", while "photo.PNG" falls through to "bi bi-file".
                    val iconName = if (path.endsWith( ".apk")) "bi bi-android"
                    else if (path.endsWith( ".applin")) "bi bi-app-indicator"
                    else if (path.endsWith( ".png") || path.endsWith( ".jpg") || path.endsWith( ".jpeg") || path.endsWith( ".gif") || path.endsWith( ".webp")) "bi bi-card-image"
                    else if (path.endsWith( ".mp4") || path.endsWith( ".mov") || path.endsWith( ".avi") || path.endsWith( ".mkv")) "bi bi-play"
                    else if (path.endsWith( ".mp3") || path.endsWith( ".wav") || path.endsWith( ".ogg")) "bi bi-music-note"
                    else if (path.endsWith( ".pdf")) "bi bi-file-pdf:error"
                    else if (path.endsWith( ".zip") || path.endsWith( ".rar") || path.endsWith( ".7z")) "bi bi-file-zip"
                    else "bi bi-file"
                    // name is the last path segment. For "docs/a.txt" the parent shown above is
                    // "docs" and this row shows "a.txt".
                    val fileOnly = File(path).name.toString()
                    var copyFn2 = c.rememberedValue()
                    if (copyFn2 == ComposerEmpty.marker) {
                        copyFn2 = InitAction(23)
                        c.updateRememberedValue(copyFn2)
                    }
                    // This second remembered slot is read after the first. Reordering the two
                    // blocks would swap which slot each row's action comes from.
                    AppComponents.iconRow(iconName, fileOnly, 0L, copyFn2 as Function0<*>, c, 3072, 4)
                    c.endGroup(true)
                } else c.skipToGroupEnd()
            }
            5 -> {
                val c = composer as ComposerImpl
                if (c.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    // Only image or media paths get a preview
                    if (AppUtils.hasExtension(path, "jpg|jpeg|png|gif|bmp|webp") || AppUtils.isSupportedMedia(path)) {
                        // Each branch opens a group with its own key, so the composer can tell a
                        // preview pass from a no-preview pass. Both groups are closed by the
                        // single endGroup(false) at 146.
                        c.startGroup(127727366)
                        AppUtils.preview(16, 48, c, path)
                    } else c.startGroup(127846530)
                    c.endGroup(false)
                } else c.skipToGroupEnd()
            }
            6 -> {
                val c = composer as ComposerImpl
                // Kinds 6, 7, 10 and 11 render straight from path without opening a layout node.
                if (c.shouldExecute(1 and changed, (changed and 3) != 2)) AppUtils.thumbnail(16, 48, c, path)
                else c.skipToGroupEnd()
            }
            7 -> {
                val c = composer as ComposerImpl
                if (c.shouldExecute(1 and changed, (changed and 3) != 2)) AppComponents.styledText(path, 0L, 0, null, 0, null, 0, 0, c, 0, 254)
                else c.skipToGroupEnd()
            }
            // Delegating kinds pass the composer through uncast, so they do not need a
            // ComposerImpl.
            8 -> AppUtils.renderBoxItem2(path, composer, ComposeRuntime.changedFlags(1))
            9 -> AppComponents.textSection(path, composer, ComposeRuntime.changedFlags(1))
            1 -> ContentComposables.renderSectionTitle(path, composer, ComposeRuntime.changedFlags(1))
            10 -> {
                val c = composer as ComposerImpl
                if (c.shouldExecute(1 and changed, (changed and 3) != 2)) InputFields.titleText(path, 0L, 25, c, 384, 2)
                else c.skipToGroupEnd()
            }
            11 -> {
                val c = composer as ComposerImpl
                if (c.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    // The value provided for LocalColorScheme must be a ColorPalette, or this cast
                    // throws.
                    val cb = c.consume(LocalColorScheme.key) as ColorPalette
                    // Kind 11 draws plain text in the palette's textColor.
                    Texts.text(path, null, cb.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262138)
                } else c.skipToGroupEnd()
            }
            12 -> ChatMessageContent.renderMessage(path, composer, ComposeRuntime.changedFlags(1))
            13 -> ChatMessageContent.renderInfo(path, composer, ComposeRuntime.changedFlags(1))
            14 -> {
                val c = composer as ComposerImpl
                if (c.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    // The text comes from labelFor(path) rather than from path itself, and the
                    // else branch does the same.
                    val label = AppUtils.labelFor(path)
                    val font = Shapes.rectangle
                    val baseM = d_2.q(ModifierCompanion.instance)
                    val bgRed = Colors.red
                    // Kind 14 draws the label on a red rectangle background. The else branch uses
                    // the same layout with the color named "gone".
                    Texts.text(label, androidx.compose.foundation.a_2.a(baseM, bgRed, font), 0L, 0L, null, null, AppUtils.fontFamily(), 0L, null, null, 0L, 0, false, 0, 0, null, c, 48, 3072, 253820)
                } else c.skipToGroupEnd()
            }
            15 -> {
                val c = composer as ComposerImpl
                if (c.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val cb = c.consume(LocalColorScheme.key) as ColorPalette
                    // Kind 15 calls the same styledText as kind 7 but passes the palette's
                    // textColor and 12 where kind 7 passes 0L and 0, with different trailing
                    // flags.
                    AppComponents.styledText(path, cb.textColor, 12, null, 0, null, 0, 0, c, 384, 248)
                } else c.skipToGroupEnd()
            }
            16 -> ActionComposables.renderHeader(path, composer, ComposeRuntime.changedFlags(1))
            17 -> ActionComposables.renderBody(path, composer, ComposeRuntime.changedFlags(1))
            2 -> ContentComposables.renderElementProperties(path, composer, ComposeRuntime.changedFlags(1))
            else -> {
                // Any kind not matched above lands here, including negative values and values
                // above 17.
                val c = composer as ComposerImpl
                if (c.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val label = AppUtils.labelFor(path)
                    val font = Shapes.rectangle
                    val baseM = d_2.q(ModifierCompanion.instance)
                    // colorNamed takes the composer, so the background color is resolved during
                    // composition on each pass that executes.
                    val goneBg = AppUtils.colorNamed("gone", 0L, c, 2)
                    // This call differs from kind 14 only in its background color source and in
                    // passing 0 instead of 48 as the first trailing flag.
                    Texts.text(label, androidx.compose.foundation.a_2.a(baseM, goneBg, font), 0L, 0L, null, null, AppUtils.fontFamily(), 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 3072, 253820)
                } else c.skipToGroupEnd()
            }
        }
    }
}
