package app.ui2

import androidx.compose.runtime.MutableState

/**
 * The list content of the commands editor (app/studio/CommandEditorContent): one row a list entry
 * of [state], drawn by ListItemComposable2 with its chip and its dialogs. [kind] 21 lists commands
 * (ListItemComposable2 kind 1), 20 web routes (kind 2).
 */
class EditableListItems(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        val entries = state.value as List<Any?>
        val itemKind = if (kind == 21) 1 else 2
        scope.items(entries.size) { index ->
            ListItemComposable2(itemKind, state, entries).invoke(this, index, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
