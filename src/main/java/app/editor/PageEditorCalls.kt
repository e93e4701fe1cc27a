@file:JvmName("PageEditorCalls")

package app.editor

import androidx.compose.runtime.Composer

/**
 * [renderElementEditor] with the composer passed by hand, as the element rows (app/ui2/ItemRow)
 * call it: [defaults] marks the arguments left at their defaults (bit 2 [fast], 3 [subPage],
 * 4 [topLevel], 5 [child], 6 [grandchild]).
 */
fun renderElementEditor(
    pageIndex: Int, elementIndex: Int, fast: Boolean, subPage: Int, topLevel: Boolean, child: Int, grandchild: Int,
    onClose: () -> Unit, composer: Composer, changed: Int, defaults: Int
) = EditorCalls.renderElementEditor(pageIndex, elementIndex, fast, subPage, topLevel, child, grandchild, onClose, composer, changed, defaults)
