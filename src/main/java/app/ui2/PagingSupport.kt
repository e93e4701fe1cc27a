package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

// What the generated app's wizard / e-book paging (DelayedValueLoader,
// PagePoller, ItemStatusLambda) and its server-backed lists read.

/** The page a splash page moves on to when its time is up (ItemStatusLambda2_1): its next page. */
val AppPage.target: Int get() = nextPage

/** The app's id, as ItemStatusLambda3_1 sends it with item-view. */
val AppSettings.id: String get() = appId

/** The open project's listing types, as PagePoller reads them from AppState.uiState. */
val MutableState<UiState>.appTypes: List<AppType> get() = value.appTypes

/**
 * Waits [timeout] seconds (a splash page's time), then shows the page [target] (-1: none, the
 * page stays). [finish]: the splash is left for good; the generated app keeps no page history
 * here for it to be dropped from.
 */
suspend fun selectAfterDelay(timeout: Int, finish: Boolean, target: Int) {
    delay(timeout.coerceAtLeast(0) * 1000L)
    if (target >= 0) selectPage(target)
}

/**
 * The elements that the JSON [text] (a list of elements, as the pollers encode a page's) holds,
 * a fresh copy each time, with each `{name}` in it replaced by [values]' entry for that name (the
 * fields of a listing item); with no values it is a plain copy.
 */
fun parseTemplateJson(text: String, values: Map<String, String>): List<ElementItem> {
    var filled = text
    for ((name, value) in values) {
        // The value goes in inside a JSON string, so it is escaped as one.
        val escaped = kotlinx.serialization.json.JsonPrimitive(value).toString().removeSurrounding("\"")
        filled = filled.replace("{$name}", escaped)
    }
    return json.decodeFromString(ListSerializer(ElementItem.serializer()), filled)
}

/** A page's item list (AppPage.items), as ItemStatusLambda1_1 reads it through AppState.config.pages. */
val ElementPage.items: MutableList<Any> get() = page.items

/** The open project's settings, as ItemStatusLambda3_1 reads them from AppState.config. */
val MutableState<UiState>.app: AppSettings get() = value.app

/** Moves [pager] to [page] in [scope], animated (the wizard / e-book buttons of ComposeKt.pageBody). */
fun scrollPagerTo(scope: kotlinx.coroutines.CoroutineScope, pager: androidx.compose.foundation.pager.PagerState, page: Int) {
    scope.launch { pager.animateScrollToPage(page) }
}
