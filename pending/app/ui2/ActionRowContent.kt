/*
 * Renders one row item as a padded box that takes taps and long presses, and shows a dialog,
 * editor or action handler picked by a remembered mode string. A gesture writes the mode,
 * recomposition runs the matching branch, and each branch's close callback resets the mode so only
 * the box is drawn again.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.jvm.internal.Ref
import ui.applin.core.AlignedBox
import app.studio.AddDialog
import app.studio.EditDialog
import app.editor.ItemEditor

@Composable
fun ActionRowContent(
    itemsInRow: List<RowItem>, context: String, bigMode: Ref.BooleanRef,
    rowIndex: Int, columnIndex: Int, onUpdate: () -> Unit,
    item: RowItem, onRemove: () -> Unit, index: Int
) {
    // Padding comes from the entry at index in itemsInRow, while actions and alignment come from
    // item; index must be in range or the lookup throws.
    val rowItem = itemsInRow[index]
    // Mode key for the when block; the reset value matches no branch, so no dialog is shown.
    var id by remember { mutableStateOf("") }

    // Every EditDialog close callback resets the mode, and each two-argument callback ignores its
    // arguments and only calls onUpdate.
    when (id) {
        "edit" -> EditDialog(
            { id = "" }, { id = "" }, { id = "" }, { id = "" },
            { _, _ -> onUpdate() },
            { _, _ -> onUpdate() },
            { _, _ -> onUpdate() },
            { _, _ -> onUpdate() },
            output = localizedString("@back_to_start"),
            reset = localizedString("@send_to_end")
        )

        "eedit" -> {
            // Context is read as up to three slash-separated integers; missing or non-numeric
            // parts become 0 for the first and -1 for the others. "3/5" gives bigOrIndex = index
            // and smallOrIndex = index, "3" gives smallOrIndex = -1, and "3/5/7" gives bigOrIndex
            // = 5.
            val parts = context.split("/")
            val int1 = parts.getOrNull(0)?.toIntOrNull() ?: 0
            val int2 = parts.getOrNull(1)?.toIntOrNull() ?: -1
            val int3 = parts.getOrNull(2)?.toIntOrNull() ?: -1
            val bigOrIndex = if (int3 == -1) index else int2
            val smallOrIndex = if (int2 == -1) -1 else index

            ItemEditor(
                rowIndex, int1, false, columnIndex,
                bigMode.element, bigOrIndex, smallOrIndex,
                { id = "" }
            )
        }

        "ehot" -> {
            // Same parsing as the branch above; only the true flag passed to ItemEditor differs.
            val parts = context.split("/")
            val int1 = parts.getOrNull(0)?.toIntOrNull() ?: 0
            val int2 = parts.getOrNull(1)?.toIntOrNull() ?: -1
            val int3 = parts.getOrNull(2)?.toIntOrNull() ?: -1
            val bigOrIndex = if (int3 == -1) index else int2
            val smallOrIndex = if (int2 == -1) -1 else index

            ItemEditor(
                rowIndex, int1, true, columnIndex,
                bigMode.element, bigOrIndex, smallOrIndex,
                { id = "" }
            )
        }

        "eadd" -> AddDialog(rowIndex, { id = ""; onUpdate() }, { onUpdate() })

        "onClick" -> HandleActions(
            item.onClick,
            { id = ""; onUpdate() },
            null
        )

        "onLongClick" -> HandleActions(
            item.center,
            { id = ""; onUpdate() },
            null
        )
    }

    // Captured by the row content below, so it is held in a shared reference.
    var modifier: Modifier = Modifier
        .pointerInput(Unit) {
            // A long press runs the item.center actions, while the clickable below sends a plain
            // tap to item.onClick.
            detectTapGestures(onLongPress = { id = "onLongClick" })
        }
        .clickable { id = "onClick" }
        .padding(rowItem.horizontalPadding, rowItem.verticalPadding, rowItem.horizontalPadding, rowItem.verticalPadding)

    AlignedBox(item.alignment) {
        Box(modifier = modifier)
    }
}
