/*
 * Keeps a Compose state in step with a page's or type's elements by polling in a loop that only
 * stops when its coroutine is cancelled. Each pass encodes the current list to JSON and stores
 * what StringResources.parseTemplateJson returns for it and filterMap.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.ListSerializer

// Refreshes the shown elements every 100 ms.
class PagePoller(
    private val pageIndex: Int,
    private val pages: List<AppPage>,
    private val pageName: String,
    private val filterMap: Map<String, String>,
    private val pagesState: MutableState<List<ElementItem>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(100)
        while (true) {
            // A negative pageIndex reads the app type named pageName instead of a page.
            val `object`: List<ElementItem> = if (pageIndex >= 0) {
                pages[pageIndex].elements as List<ElementItem>
            } else {
                val index = StringResources.typeIndex(pageName)
                AppState.uiState.appTypes[index].elements as List<ElementItem>
            }

            pagesState.value = StringResources.parseTemplateJson(
                StringResources.json.encodeToString(ListSerializer(ElementItem.serializer()), `object`),
                filterMap)
            delay(100)
        }
    }

}
