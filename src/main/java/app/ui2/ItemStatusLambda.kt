/*
 * Suspending helpers for item screens: one copies a page's items into state every 100 ms, one
 * starts a delayed selection from a page's settings, and one posts a view record when the status
 * reads accepted or published in any case.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.Locale

val ItemStatusLambda1_1: suspend (Int, MutableState<List<Any?>>) -> Unit = { index, state ->
    delay(100)
    while (true) {
        // Loops until the calling coroutine is cancelled; toList hands state a new list each tick.
        val items = AppState.config.pages[index].items
        state.value = items.toList()
        delay(100)
    }
}
val ItemStatusLambda2_1: suspend (Int, MutableState<List<AppPage>>) -> Unit = { index, state ->
    selectAfterDelay(state.value[index].timeout, state.value[index].finish, state.value[index].target)
}
val ItemStatusLambda3_1: suspend (Int, MutableState<String>) -> Unit = { index, state ->
    val query = state.value.lowercase(Locale.ROOT)
    if (setOf("accepted", "published").contains(query)) {
        val url = "https://service.example/api/v1/item-view"
        val appId = AppState.config.app.id
        val parameters = mapOf("id" to index.toString(), "app" to appId)
        postWithDefaultToken(url, parameters, null)
    }
}
