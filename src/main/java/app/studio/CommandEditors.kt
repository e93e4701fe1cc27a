package app.studio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui2.Command
import app.ui2.ComposerCalls
import app.ui2.StudioPageFrame
import app.ui2.WebRoute
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer

// The commands and web-route rules editor (app/studio/CommandEditorContent) as the studio's
// setting fields open it (ActionComposables.fieldEditor for FieldType.Route and WebRoute).

/**
 * The dialog that adds a web route ([route] null; bit 0 of [defaults]) or edits [route]: its link
 * and its commands; save hands both to [onSave], [onDismiss] closes it. The web-route rules editor
 * (CommandEditorContent) calls it with the caller's composer.
 */
fun AddCommandMenu(
    route: WebRoute?,
    onDismiss: Function0<*>,
    onSave: Function2<*, *, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) = ComposerCalls.editRoute(if (defaults and 1 != 0) null else route, onDismiss, onSave, composer, changed and 0x7e)

/**
 * The full-screen editor of a click's commands ([kind] 0, FieldType.Route) or of a web page's
 * route rules (any other kind, FieldType.WebRoute), holding the list that the JSON [value] names.
 * Its save hands the edited list, as JSON of the same shape, to [onChange] (the field's writer into
 * the open project) and then keeps the project (saveOpenProject); back or the save closes it
 * through [onDone].
 */
@Composable
fun CommandEditorPage(kind: Int, value: String, onChange: (String) -> Unit, onDone: () -> Unit) {
    val state = remember(kind, value) {
        val list: List<Any?> = runCatching {
            if (kind == 0) json.decodeFromString(ListSerializer(Command.serializer()), value.ifBlank { "[]" })
            else json.decodeFromString(ListSerializer(WebRoute.serializer()), value.ifBlank { "[]" })
        }.getOrDefault(emptyList())
        mutableStateOf<Any?>(list)
    }
    val content = remember(kind, state) {
        CommandEditorContent(kind, state, { onDone() }) { list ->
            @Suppress("UNCHECKED_CAST")
            val text = if (kind == 0) json.encodeToString(ListSerializer(Command.serializer()), list as List<Command>)
            else json.encodeToString(ListSerializer(WebRoute.serializer()), list as List<WebRoute>)
            onChange(text)
            saveOpenProject()
        }
    }
    StudioPageFrame(if (kind == 0) "@commands" else "@routes", onDone, scroll = false) {
        content.invoke(this, currentComposer, 0)
    }
}
