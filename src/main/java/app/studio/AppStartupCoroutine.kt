/*
 * Runs one startup step chosen by variant. 0 prepares the card info and posts the app name with
 * the public key, 1 loads premium items, 2 sets the title after a pause, 3 to 5 show the loading
 * page, and any other value shows a notice.
 */
package app.studio

import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import kotlinx.coroutines.delay

internal object AppStartupCoroutine {
    suspend fun run(variant: Int) {
        when (variant) {
            0 -> {
                StudioActions.prepare(AppState.cardInfo.value)
                val app = AppState.cardInfo.appName
                AppUtils.postWithDefaultToken(
                    "https://studio-api.example/api/v1/item-app-new",
                    mutableMapOf("app" to app, "key" to AppComponents.resolveKey("public")),
                )
            }
            1 -> AppScreens.loadPremiumItems()
            2 -> {
                // The delay suspends without blocking a thread. If the coroutine is cancelled
                // during the wait, the title is never set.
                delay(3_000L)
                AppState.title.value = "Studio"
            }
            3, 4, 5 -> AppUtils.showLoadingPage()
            else -> StudioActions.showNotice("bi bi-gear", "Update Project Details.")
        }
    }
}
