/*
 * Puts four behaviors of the web route editor behind one three-argument function type, chosen by
 * kind. Kind 0 draws styled text and kind 1 draws a clickable icon-and-label tile. Kind 2 is a
 * callback that replaces one route in a shared list, and any other kind draws a column of route
 * menu items. The composable kinds cast p2 to the composer and p3 to the changed flags, then
 * either emit nodes or skip to the group end. Click actions are kept with rememberedValue and
 * rebuilt only when index changes or nothing is stored yet, and each kind casts owner and value to
 * the types it expects.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import helpers.ComposeNodes
import app.chat.FieldValueAction
import app.studio.IndexSelectAction
import app.studio.ListEditAction

// Composable and callback lambdas of the web route editor; [kind] selects which one runs.
class WebRouteLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke; the typed constructors set 2 or 0, and the four-argument
     * constructor accepts any value.
     */
    @JvmField
    val kind: Int

    /**
     * Kind 0 passes it straight to AppComponents.text, while the other kinds use it as a list
     * position and as a key for rebuilding remembered actions.
     */
    @JvmField
    val index: Int

    /**
     * Held as Any? because its type depends on kind: TextStyleSpec for kind 0, e1.b1_2 for kind 1,
     * and an e1.c1_2 holding the route list for kind 2 and the menu.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val value: Any?

    constructor(owner: e1.c1_2<*>, index: Int, value: ListHolder) {
        // Captures a route list and the entry at index so the callback can rebuild that entry when
        // it is called.
        kind = 2
        this.owner = owner
        this.index = index
        this.value = value
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as e1.t_2
                val changed = (p3 as Number).toInt()
                val style = owner as TextStyleSpec
                // The first argument is whether bits 0 and 4 of changed are anything but exactly
                // 0x10; with changed = 0x10 it is false, so execution is left to the composer
                // alone.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // resolveColor receives the style colour together with the scheme's secondary
                    // colour as its raw Long bits.
                    val color = AppWidgets.resolveColor(
                        style.color,
                        composer.consume(ComposeNodes.colorScheme()).secondary.value.toLong(),
                        composer,
                        0
                    )
                    AppComponents.text(value as String, color, style.size, style.font, 0, null, index, 0, composer, 0, 176)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p2 as e1.t_2
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val position = index
                    // A new index or an empty slot produces a fresh IndexSelectAction, so the
                    // click acts on the current position rather than a stale one.
                    val positionChanged = composer.changed(position)
                    val selection = owner as e1.b1_2
                    var onClick: Any? = composer.rememberedValue()
                    if (positionChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = IndexSelectAction(position, selection, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val base = Modifier
                    // The cast requires the remembered action to be a () -> Unit, and
                    // padding(0.dp) leaves the clickable area unchanged.
                    val clickable = base.clickable(onClick = onClick as () -> Unit)
                        .padding(0.dp)
                    val fill: Modifier = Modifier.fillMaxSize()
                    val outerModifier = clickable.then(fill)
                    val center = Alignment.CenterHorizontally
                    val arrangement = Arrangement.Center
                    val item = value as IconLabel

                    // outer clickable node
                    val outerPolicy = ComposeNodes.columnPolicy(arrangement, center, composer, 54)
                    val outerHash = composer.compositeKeyHashCode.hashCode()
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerContent = ComposeNodes.materialize(composer, outerModifier)
                    val constructor = ComposeNodes.constructor()
                    // Two nodes open here and in the inner block; the two endNode calls at the end
                    // close them inner first, so icon, spacer and text land inside the padded
                    // node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These setters are reused for the inner node, so both nodes get policy,
                    // locals, hash and modifier through the same setters in the same order.
                    val setPolicy = ComposeNodes.setMeasurePolicy()
                    ComposeNodes.set(composer, outerPolicy, setPolicy)
                    val setLocals = ComposeNodes.setCompositionLocals()
                    ComposeNodes.set(composer, outerLocals, setLocals)
                    val setHash = ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        ComposeNodes.setKeyHash(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = ComposeNodes.setModifier()
                    ComposeNodes.set(composer, outerContent, setModifier)

                    // inner padded node holding icon and label
                    val innerModifier = base.padding(16.dp).then(fill)
                    val innerPolicy = ComposeNodes.columnPolicy(arrangement, center, composer, 54)
                    val innerHash = composer.compositeKeyHashCode.hashCode()
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerContent = ComposeNodes.materialize(composer, innerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, innerPolicy, setPolicy)
                    ComposeNodes.set(composer, innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        ComposeNodes.setKeyHash(innerHash, composer, innerHash, setHash)
                    }
                    ComposeNodes.set(composer, innerContent, setModifier)
                    AppWidgets.icon(48, 48, composer, item.icon)
                    AppComponents.spacer(0, 0, composer, 1)
                    AppComponents.text(item.text, 0L, 0, null, 0, null, 0, 0, composer, 0, 254)
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                // Kind 2 is a callback, not a composable: p1 is the new route name, p2 its
                // argument list, and p3 is ignored.
                val name = p1 as String
                val args = p2 as List<Nothing>
                val routes = owner as e1.c1_2<Any?>
                // Editing a copy and assigning a new list leaves the old list unmodified; an index
                // past the end throws IndexOutOfBoundsException.
                val updated = (routes.value as List<*>).toMutableList()
                val holder = value as ListHolder
                val position = index
                // Only name and args change; the old holder's cmds carry over, so renaming the
                // entry at index 2 keeps its commands.
                updated[position] = ListHolder(name, args, holder.cmds)
                routes.value = updated
                return Unit
            }

            else -> {
                val composer = p2 as e1.t_2
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val padded = Modifier.padding(16.dp)
                    // routes and selected are both handed to the up, down, duplicate and delete
                    // actions.
                    val routes = owner as e1.c1_2<Any?>
                    val selected = value as e1.c1_2<Any?>
                    val policy = ComposeNodes.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val content = ComposeNodes.materialize(composer, padded)
                    val constructor = ComposeNodes.constructor()
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, policy, ComposeNodes.setMeasurePolicy())
                    ComposeNodes.set(composer, locals, ComposeNodes.setCompositionLocals())
                    val setHash = ComposeNodes.setCompositeKeyHash()
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        ComposeNodes.setKeyHash(hash, composer, hash, setHash)
                    }
                    ComposeNodes.set(composer, content, ComposeNodes.setModifier())

                    val addLabel = AppWidgets.localize("@add_web_route")
                    // Add and edit depend only on routes and are created only when the slot is
                    // empty, so a later change of index does not rebuild them.
                    var addAction: Any? = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (addAction === empty) {
                        addAction = FieldValueAction(routes, 14)
                        composer.updateRememberedValue(addAction)
                    }
                    AppComponents.menuItem("bi bi-plus-lg", addLabel, 0L, addAction as () -> Unit, composer, 3078, 4)

                    val editLabel = AppWidgets.localize("@edit_web_route")
                    var editAction: Any? = composer.rememberedValue()
                    if (editAction === empty) {
                        editAction = FieldValueAction(routes, 15)
                        composer.updateRememberedValue(editAction)
                    }
                    AppComponents.menuItem("bi bi-pen", editLabel, 0L, editAction as () -> Unit, composer, 3078, 4)

                    val upLabel = AppWidgets.localize("@up_web_route")
                    val position = index
                    // Each position-dependent action calls changed(position) itself, so every
                    // remembered action gets its own check.
                    val upChanged = composer.changed(position)
                    var upAction: Any? = composer.rememberedValue()
                    if (upChanged || upAction === empty) {
                        // Up and down use the constructor taking position first, while duplicate
                        // and delete use the one taking routes first.
                        upAction = ListEditAction(position, routes, selected, 4)
                        composer.updateRememberedValue(upAction)
                    }
                    AppComponents.menuItem("bi bi-chevron-up", upLabel, 0L, upAction as () -> Unit, composer, 6, 4)

                    val downLabel = AppWidgets.localize("@down_web_route")
                    val downChanged = composer.changed(position)
                    var downAction: Any? = composer.rememberedValue()
                    if (downChanged || downAction === empty) {
                        downAction = ListEditAction(position, routes, selected, 5)
                        composer.updateRememberedValue(downAction)
                    }
                    AppComponents.menuItem("bi bi-chevron-down", downLabel, 0L, downAction as () -> Unit, composer, 6, 4)

                    val duplicateLabel = AppWidgets.localize("@duplicate_web_route")
                    val duplicateChanged = composer.changed(position)
                    var duplicateAction: Any? = composer.rememberedValue()
                    if (duplicateChanged || duplicateAction === empty) {
                        duplicateAction = ListEditAction(routes, selected, position, 6)
                        composer.updateRememberedValue(duplicateAction)
                    }
                    AppComponents.menuItem("bi bi-clipboard", duplicateLabel, 0L, duplicateAction as () -> Unit, composer, 6, 4)

                    val deleteLabel = AppWidgets.localize("@delete_web_route")
                    val deleteChanged = composer.changed(position)
                    var deleteAction: Any? = composer.rememberedValue()
                    if (deleteChanged || deleteAction === empty) {
                        deleteAction = ListEditAction(routes, selected, position, 7)
                        composer.updateRememberedValue(deleteAction)
                    }
                    AppComponents.menuItem("page_delete", deleteLabel, 0L, deleteAction as () -> Unit, composer, 6, 4)
                    // Closes the single column opened above, so all six menu items are its
                    // children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Accepts any kind; owner and value must match the types the chosen branch casts to, or invoke
     * throws ClassCastException.
     */
    constructor(index: Int, kind: Int, owner: e1.c1_2<*>, value: Any?) {
        this.kind = kind
        this.index = index
        this.owner = owner
        this.value = value
    }

    /**
     * Builds the kind 0 text drawer: the text, its style, and the index passed through to
     * AppComponents.text.
     */
    constructor(owner: TextStyleSpec, value: String, index: Int) {
        kind = 0
        this.owner = owner
        this.value = value
        this.index = index
    }
}
