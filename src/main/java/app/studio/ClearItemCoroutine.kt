/*
 * Removes entry itemId from app appId's page list only when the page type is Wizard or EBook, then
 * always shows the loading page.
 */
package app.studio

import app.AppState
import app.ui2.AppUtils

class ClearItemCoroutine(
    private val appId: Int,
    private val itemId: Int
) {
    suspend fun run() {
        if (AppUtils.getPage(appId).type in listOf("Wizard", "EBook")) {
            (AppState.config.appPages[appId].pages as MutableList<Any>).removeAt(itemId)
        }
        AppUtils.showLoadingPage()
    }
}
