/*
 * Sends apiEndPoint's value through callChatApi while pageText is true. It then stores the reply
 * in AppState.config().items[pageIndex] in the form that page's type in jsonStr picks, copies the
 * raw reply to chatJson, saves, and lowers both flags. An exception before the end leaves pageText
 * true.
 */
package app.studio

import androidx.compose.runtime.MutableState
import java.util.Locale
import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.AppComponents
import app.holder.ValueHolder

suspend fun pageLoadCoroutine(
    pageIndex: Int,
    pageText: MutableState<Boolean>,
    apiEndPoint: MutableState<String>,
    jsonStr: MutableState<List<AppPage>>,
    chatJson: MutableState<String>,
    isLoading: MutableState<Boolean>
) {
    pageText.value = true
    val requestBody = apiEndPoint.value
    val chatGpt = ValueHolder(23)
    val chatResult: String = chatGpt.callChatApi(requestBody)
    val pageList = jsonStr.value
    val pageType = pageList[pageIndex].type
    // Lowercasing with Locale.ROOT makes "Wizard" match "wizard" on any device locale. Unlisted
    // types store nothing but still reach save.
    val lowercase: String = pageType.lowercase(Locale.ROOT)
    // Stores the result in the page according to the page type
    when (lowercase) {
        "main", "form", "term", "text", "listing" -> {
            AppState.config().items[pageIndex].elements = ArrayList(
                AppUtils.parseElements(chatResult)
            )
        }
        "markdown" -> {
            AppState.config().items[pageIndex].markDownText = chatResult
        }
        "wizard", "ebook" -> {
            val pages = AppState.config().items[pageIndex].pages as MutableList<Any>
            val pageIndexStr: String = AppComponents.readPreference(AppState.summary() + ":" + pageIndex + ":insidePage")
            // An empty preference reads as page 0 and a negative index is clamped to 0, so "-2"
            // gives 0. Non-numeric text throws.
            val parsedIndex = Integer.parseInt(if (pageIndexStr.length == 0) "0" else pageIndexStr)
            val insidePage = if (parsedIndex < 0) 0 else parsedIndex
            pages[insidePage] = ArrayList(AppUtils.parseElements(chatResult))
        }
    }

    chatJson.value = chatResult
    AppUtils.save()
    isLoading.value = false
    pageText.value = false
}
