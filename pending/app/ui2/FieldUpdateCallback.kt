/*
 * Behaves as one callback whose kind picks the branch. Kinds 0 to 2 take a String and write it
 * into the three states. Any other kind takes a LazyListContent and fills it with a settings
 * header item, then one item per entry of the list held in valueState. Every branch returns Unit.
 */
package app.ui2

import composables.ComposableBlock
import lazylist.LazyListContent
import runtime.ValueState
import app.studio.ListItemGetter
import app.studio.SettingsScreenContent

/** A handful of field-update callbacks for collection editors. */
class FieldUpdateCallback(
    @JvmField val nameState: ValueState<Any?>,
    @JvmField val statusState: ValueState<Any?>,
    @JvmField val valueState: ValueState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override operator fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val str = it as String
                nameState.value = str
                // The test reads nameState back instead of str. For example, "" sets statusState
                // to "secondary" and leaves valueState as it was, while "abc" is copied into
                // valueState.
                if ((nameState.value as String?) == "") {
                    statusState.value = "secondary"
                } else {
                    valueState.value = str
                }
                return Unit
            }
            // Kinds 1 and 2 perform the same three writes.
            1 -> {
                val str2 = it as String
                nameState.value = str2
                statusState.value = true
                valueState.value = false
            }
            2 -> {
                val str3 = it as String
                nameState.value = str3
                statusState.value = true
                valueState.value = false
            }
            else -> {
                val content = it as LazyListContent
                val state = nameState
                val settingsScreenContent = SettingsScreenContent(state, statusState, 6)
                LazyListContent.item(
                    content,
                    ComposableBlock(-2122397123, settingsScreenContent, true)
                )
                // The list is read once, and both its size and the same list object go to the item
                // getter and the item composable, so the count and the lookups use one snapshot.
                val entries = valueState.value as List<Any?>
                val size = entries.size
                val itemGetter = ListItemGetter(entries, 0)
                val listItemComposable2 = ListItemComposable2(3, state, entries)
                content.items(
                    size,
                    itemGetter,
                    ComposableBlock(802480018, listItemComposable2, true)
                )
            }
        }
        return Unit
    }
}
