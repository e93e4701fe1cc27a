@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui2

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.ui.geometry.Offset

/**
 * The position a text selection handle's OffsetProvider gives, packed as Offset packs it, for
 * Java (ContextLambda kind 1, a selection handle's semantics), which can't call its mangled provide
 * nor the handle info's constructor (its position is an Offset).
 */
object SelectionOffsets {
    @JvmStatic
    fun provide(provider: OffsetProvider): Long = provider.provide().packedValue

    @JvmStatic
    fun handleInfo(handle: Handle, position: Long, anchor: SelectionHandleAnchor, visible: Boolean): SelectionHandleInfo =
        SelectionHandleInfo(handle, Offset(position), anchor, visible)
}
