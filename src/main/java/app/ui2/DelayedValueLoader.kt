/*
 * Loops forever, so the caller's coroutine must be cancelled to stop it; each pass picks a source
 * and writes it to outValues. With useItems set, items is copied. Otherwise the page type decides:
 * EBook and Wizard pages serialize the chosen sub-page's elements and parse them as template JSON,
 * and MarkDown pages parse their markdown text. Other pages use their own elements only when items
 * is empty, and a copy of items when it is not.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.ListSerializer

// Refreshes the shown values from the current page every 100 ms.
suspend fun refreshValuesLoop(useItems: Boolean, pageIndex: Int, items: List<ElementItem>, subIndex: Int, outValues: MutableState<Any?>) {
    while (true) {
        delay(100)
        if (!useItems) {
            val set = mutableSetOf<String>("EBook", "Wizard")
            if (set.contains(AppState.config.items[pageIndex].type)) {
                // Any failure in this branch, including a bad cast or index, is discarded, and
                // outValues keeps its last value.
                try {
                    val elem = AppState.config.items[pageIndex].pages[subIndex] as List<ElementItem>
                    val serialized =
                        AppUtils.json.encodeToString(ListSerializer(ElementItem.serializer()), elem)
                    outValues.value = AppUtils.parseTemplateJson(serialized, mutableMapOf())
                } catch (e: Throwable) {
                }
            } else if (AppState.config.items[pageIndex].type == "MarkDown") {
                outValues.value = AppUtils.parseMarkdown(AppState.config.items[pageIndex].markDownText)
            } else if (items.isEmpty()) {
                val elem = AppState.config.items[pageIndex].elements as List<ElementItem>
                val serialized =
                    AppUtils.json.encodeToString(ListSerializer(ElementItem.serializer()), elem)
                outValues.value = AppUtils.parseTemplateJson(serialized, mutableMapOf())
            } else {
                outValues.value = items.toList()
            }
        } else {
            outValues.value = items.toList()
        }
    }
}
