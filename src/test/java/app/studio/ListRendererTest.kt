package app.studio

import app.ui2.AppPage
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.AppType
import app.ui2.AppUtils
import app.ui2.ElementItem
import app.ui2.UiState
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import java.net.ServerSocket

/**
 * The server's lists as the list renderer (ListItemRenderer kind 0) draws them, through
 * the real MainActivity. The listing page's items and the shop's pay button (ListPagesTest),
 * the theme shop (ThemeShopTest) and the tickets (TicketTest) run through it too; here are
 * its other branches.
 */
class ListRendererTest : StudioHarness() {
    @After
    fun forgetPlan() {
        AppState.loggedIn.value = false
    }

    /** Starts with the project "Shop" whose one page lists the items of the listing type "Product" (its elements show "{title}"). */
    private fun openProducts() = openShop(UiState(AppSettings(appId = "app.shop", appName = "Shop"),
        pages = listOf(AppPage(name = "Goods", type = "Listing", listingType = "Product", emptyText = "No goods")),
        appTypes = listOf(AppType("Product", "bi bi-box", listOf(ElementItem(type = "Text", text = "{title}")), "", mutableListOf(), mutableListOf()))))

    /** A listing page whose list the server can't give (no server answers) shows the page's empty text, and no item. */
    @Test
    fun aListingTheServerCannotGiveShowsItsEmptyText() {
        openProducts()
        server.items[1] = mapOf("app" to "app.shop", "type" to "Product", "key" to "seller", "secret" to AppUtils.encryptAes("""{"title":"Red shoes"}"""))
        // The server goes away: its address now leads to a port that nothing listens on.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("app.server", "http://127.0.0.1:$closedPort")
        tapPlay()
        waitFor { "No goods" in host.texts() }
        assertFalse("Red shoes" in host.texts())
    }

    /** An item of the listing that doesn't hold the type's fields (no secret, or not a JSON object) is left out; the others show. */
    @Test
    fun aListingItemThatCannotBeReadIsLeftOut() {
        openProducts()
        server.items[1] = mapOf("app" to "app.shop", "type" to "Product", "key" to "seller")
        server.items[2] = mapOf("app" to "app.shop", "type" to "Product", "key" to "seller", "secret" to AppUtils.encryptAes("a plain note"))
        server.items[3] = mapOf("app" to "app.shop", "type" to "Product", "key" to "seller", "secret" to AppUtils.encryptAes("""{"title":"Blue hat"}"""))
        tapPlay()
        waitFor { "Blue hat" in host.texts() }
        assertFalse("a plain note" in host.texts() || "No goods" in host.texts())
    }

    /** The theme builder lists the user's own published theme as its badge: its name and its version. */
    @Test
    fun theUsersOwnThemeIsListedAsItsBadge() {
        openShop(UiState(AppSettings(appId = "app.shop", appName = "Shop", appVersion = "2.5", appVersionCode = 7), pages = listOf(AppPage(name = "Home", type = "Main"))))
        // The theme builder is for premium users (the plan's flag, as PremiumItemPublisher sets it).
        AppState.loggedIn.value = true
        scrollDown()
        tapRow("Theme builder")
        waitFor { "No themes yet" in host.texts() }
        tap("Add")
        waitFor { "Add a theme" in host.texts() }
        tapLast("Add")
        waitFor { server.items.values.any { it["type"] == "Theme" } }
        waitFor { "2.5 (7)" in host.texts() && "Shop" in host.texts() }
        assertFalse("No themes yet" in host.texts())
    }
}
