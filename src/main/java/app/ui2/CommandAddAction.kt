package app.ui2

import androidx.compose.runtime.MutableState

/**
 * The command dialog's save in the commands editor (app/studio/CommandEditorContent): the new
 * command (name, arguments, inner commands) goes to the end of the list in [state], through a new
 * list so that readers of [state] see it. This is screen 19 of SupportScreenContent, which waits
 * in pending/ with the chat and support screens it also holds.
 */
class CommandAddAction(@JvmField val state: MutableState<Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val name = p1 as String
        val first = p2 as List<*>
        val second = p3 as List<*>
        val commands = (state.value as List<*>).toMutableList()
        @Suppress("UNCHECKED_CAST")
        commands.add(Command(name, first as List<String>, second as List<Command>))
        state.value = commands
        return Unit
    }
}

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
