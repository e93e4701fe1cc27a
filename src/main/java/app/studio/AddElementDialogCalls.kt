@file:JvmName("AddElementDialogCalls")

package app.studio

import androidx.compose.runtime.Composer
import app.ui2.ElementItem

/** [AddElementDialog] with the composer passed by hand, as the element rows (app/ui2/ItemRow) call it. */
fun AddElementDialog(id: Int, onClose: () -> Unit, onAdd: (ElementItem) -> Unit, composer: Composer, changed: Int) =
    app.editor.EditorCalls.addElementDialog(id, onClose, onAdd, composer, changed)
