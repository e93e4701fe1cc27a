/*
 * Sells a premium plan by requesting payment, posting an encrypted ItemPremium record, then
 * updating AppState, storing the secret locally and logging the sale, in that order.
 */
package app.studio

import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils

object PremiumItemPublisher {
    suspend fun publish(price: Float, itemId: Int, title: String) {
        // The plan key is "@s" plus the lowercased title, so "Gold" gives "@sgold".
        val key = "@s" + title.lowercase()
        val payload = mapOf("@product_name" to "@premium", "@premium_plan" to key)
        // If this call throws, nothing after it runs, so no record is posted, no state changes and
        // no log entry is made.
        AppComponents.requestPayment("ui.applin", price, payload)
        val itemPremium = ItemPremium(title, AppUtils.currentDateTime())
        val secretJson = AppUtils.json.encodeToString(ItemPremium.serializer(), itemPremium)
        val secret = AppUtils.encryptAes(secretJson)
        AppUtils.postWithDefaultToken(
            "https://api.example/api/v1/item-new",
            mapOf(
                "app" to "ui.applin",
                "type" to "Premium",
                "key" to AppComponents.loadString("public"),
                "secret" to secret
            )
        )
        AppState.loggedIn.value = true
        AppState.placeholder.value = title
        // The same itemId is written to both lastOffset and lastIndex.
        AppState.lastOffset.intValue = itemId
        AppState.lastIndex.intValue = itemId
        AppComponents.saveString("premium", secret)
        StudioActions.logActivity(
            "bi bi-gem",
            "Sell new Applin Premium plan: " + title + " [" + AppUtils.formatAmount(price) + "]."
        )
    }
}
