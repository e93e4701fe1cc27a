// The column below is emitted by hand, as the library's inline Layout does, through the UI node
// setters the library keeps internal (published for its inline functions).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui2.ComposerCalls

import app.ui2.AppComponents

/**
 * Holds each entry's label and callback. When invoked as composable content, it emits them as icon
 * menu items in a padded column, in a fixed order: add, edit, optional align, move up, move down,
 * copy, archive. Only showAlign changes how many items appear.
 */
class ActionButtonRow(
    val addText: String,
    val onAdd: Function0<Any?>,
    val editText: String,
    val onEdit: Function0<Any?>,
    val showAlign: Boolean,
    val alignText: String,
    val onAlign: Function0<Any?>,
    val moveUpText: String,
    val onMoveUp: Function0<Any?>,
    val moveDownText: String,
    val onMoveDown: Function0<Any?>,
    val copyText: String,
    val onCopy: Function0<Any?>,
    val archiveText: String,
    val onArchive: Function0<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p0 is not read. p1 is cast to the composer type and p2 to the Int change flags, so other
     * argument types throw ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {

        val p1 = p1 as e1.t_2
        val i = p2 as Int
        // (i and 17) != 16 is false only when bit 4 is set and bit 0 is clear. For i = 16 the
        // composer may skip the body. For i = 0 or i = 17 the column is always emitted.
        if (p1.shouldExecute((i and 17) != 16, i and 1)) {
            // Column node with 16 padding that hosts the buttons
            val modifier = Modifier.padding(16.dp)
            val measurePolicy = ComposerCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1, 0)
            // Folds the 64-bit key hash into an Int by XOR of its two halves, for example
            // 0x1_0000_0002 gives 1 xor 2 = 3.
            val compositeKeyHash = java.lang.Long.hashCode(p1.compositeKeyHashCode)
            val localMap = p1.currentCompositionLocalMap
            val materialized = p1.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Every IconMenuItem below becomes a child of this node until endNode, so this call
            // and endNode must stay paired on every path through the branch.
            p1.startReusableNode()
            // On the first pass a new node is built from the factory. On later passes the existing
            // node is reused, and the setters below update it in place.
            if (p1.inserting) p1.createNode(nodeFactory) else p1.useNode()
            Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash lives in a remembered slot, so the setter runs only for a new node or when
            // the hash differs from the stored one.
            if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                p1.updateRememberedValue(compositeKeyHash); p1.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(p1).set(materialized, ComposeUiNode.SetModifier)

            val addAction = onAdd
            AppComponents.IconMenuItem(
                "bi bi-plus-lg",
                addText,
                0L,
                addAction,
                p1,
                6,
                4
            )

            val editAction = onEdit
            AppComponents.IconMenuItem(
                "bi bi-pen",
                editText,
                0L,
                editAction,
                p1,
                6,
                4
            )

            // A single variable carries each item's callback in turn, and each item is given the
            // value assigned just before its call.
            var action: Function0<Any?>
            if (showAlign) {
                // Each branch opens a replace group with its own key, and the else branch opens an
                // empty one. Toggling showAlign then swaps only this group, and the items after it
                // keep their positions.
                p1.startReplaceGroup(1923752469)

                action = onAlign
                AppComponents.IconMenuItem(
                    "bi bi-text-center",
                    alignText,
                    0L,
                    action,
                    p1,
                    6,
                    4
                )
            } else {
                p1.startReplaceGroup(-493171397)
            }
            // Closes whichever of the two groups the branch above opened.
            p1.endReplaceGroup()

            action = onMoveUp
            AppComponents.IconMenuItem(
                "bi bi-chevron-up",
                moveUpText,
                0L,
                action,
                p1,
                6,
                4
            )

            action = onMoveDown
            AppComponents.IconMenuItem(
                "bi bi-chevron-down",
                moveDownText,
                0L,
                action,
                p1,
                6,
                4
            )

            action = onCopy
            AppComponents.IconMenuItem(
                "bi bi-clipboard",
                copyText,
                0L,
                action,
                p1,
                6,
                4
            )

            action = onArchive
            AppComponents.IconMenuItem(
                "bi bi-archive:red",
                archiveText,
                0L,
                action,
                p1,
                6,
                4
            )

            p1.endNode()
        } else {
            // shouldExecute returned false, so the body is skipped and the column emitted on an
            // earlier pass stays as it was.
            p1.skipToGroupEnd()
        }

        return Unit
    }
}
