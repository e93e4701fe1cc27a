package app.studio

import androidx.compose.ui.semantics.SemanticsActions
import app.ui2.AppPage
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.AppType
import app.ui2.AppTypeCategory
import app.ui2.AppUtils
import app.ui2.ElementItem
import app.ui2.PrefsStore
import app.ui2.UiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The generated app's paged and server-backed pages as the studio runs them ("Compose"). */
class ListPagesTest : StudioHarness() {

    /** A wizard shows its first step and "1 / 3", pages forward with its next button to the finish text, and back. */
    @Test
    fun wizardPagesForwardAndBack() {
        openShop(AppPage(name = "Intro", type = "Wizard", wizardNextText = "Go on", wizardNextTextFinish = "Done", pages = listOf(
            listOf(ElementItem(type = "Text", text = "Step one")),
            listOf(ElementItem(type = "Text", text = "Step two")),
            listOf(ElementItem(type = "Text", text = "Step three")),
        )))
        tapPlay()
        waitFor { "Step one" in host.texts() && "1 / 3" in host.texts() }
        tap("Go on")
        waitFor { "Step two" in host.texts() && "2 / 3" in host.texts() }
        tap("Go on")
        waitFor { "Step three" in host.texts() && "3 / 3" in host.texts() && "Done" in host.texts() }
        assertFalse("Go on" in host.texts())
        tap("Back")
        waitFor { "Step two" in host.texts() && "2 / 3" in host.texts() }
    }

    /** A splash page shows its text, and when its time is up the app moves on to its next page. */
    @Test
    fun splashMovesOnToItsNextPage() {
        openShop(AppPage(name = "Welcome", type = "Splash", splashText = "Hello there", timeout = 1, nextPage = 1),
            AppPage(name = "Home", type = "Main", elements = listOf(ElementItem(type = "Text", text = "The home page"))))
        tapPlay()
        waitFor { "Hello there" in host.texts() }
        waitFor { "The home page" in host.texts() && "Hello there" !in host.texts() }
    }

    /** Starts with the project "Shop" whose one page lists the items of the listing type [type] (its elements show "{title}"). */
    private fun openListing(type: String) = openShop(UiState(AppSettings(appId = "app.shop", appName = "Shop"),
        pages = listOf(AppPage(name = "Goods", type = "Listing", listingType = type, emptyText = "No goods")),
        appTypes = listOf(AppType(type, "bi bi-box", listOf(ElementItem(type = "Text", text = "{title}")), "", mutableListOf(), mutableListOf()))))

    /** A server item of app.shop of [type] with the fields [fields] (JSON, encrypted as the app keeps them) and the public key [key]. */
    private fun item(type: String, key: String, fields: String) =
        mapOf("app" to "app.shop", "type" to type, "key" to key, "secret" to AppUtils.encryptAes(fields))

    /** A listing page lists the server's items of its type; the user's own one is deleted (item-del) and the list comes back without it. */
    @Test
    fun listingPageListsItemsAndDeletesOne() {
        openListing("Product")
        server.items[1] = item("Product", PrefsStore.getPref("public").ifEmpty { "me" }.also { PrefsStore.setPref("public", it) }, """{"title":"Red shoes"}""")
        server.items[2] = item("Product", "someone-else", """{"title":"Blue hat"}""")
        server.items[3] = item("Ticket", "someone-else", """{"title":"Not a product"}""")
        tapPlay()
        waitFor { "Red shoes" in host.texts() && "Blue hat" in host.texts() }
        assertFalse("Not a product" in host.texts() || "No goods" in host.texts())
        tap("Delete")
        waitFor { "Red shoes" !in host.texts() && "Blue hat" in host.texts() }
        assertEquals(setOf(2, 3), server.items.keys)
        // The list's empty state: the page's empty text once no item of the type is left.
        server.items.remove(2)
        controller.pause().stop().destroy()
        start(shows = "Projects")
        tap("Projects")
        tap("Shop")
        tapPlay()
        waitFor { "No goods" in host.texts() }
    }

    /**
     * A listing page of the project's own type draws its items through the listing row; the page's search leaves the
     * items that hold the text, a category those of the category, and the category tapped again lets it go.
     */
    @Test
    fun listingItemsAreSearchedAndFilteredByCategory() {
        openShop(UiState(AppSettings(appId = "app.shop", appName = "Shop"),
            pages = listOf(AppPage(name = "Goods", type = "Listing", listingType = "Product", titleSearchShow = true, titleSearchHint = "Find a product")),
            appTypes = listOf(AppType("Product", "bi bi-box", listOf(ElementItem(type = "Text", text = "{title}")), "", mutableListOf(),
                mutableListOf(AppTypeCategory("Shoes"), AppTypeCategory("Hats"))))))
        server.items[1] = item("Product", "seller", """{"title":"Red shoes","category":"Shoes"}""")
        server.items[2] = item("Product", "seller", """{"title":"Blue shoes","category":"Shoes"}""")
        server.items[3] = item("Product", "seller", """{"title":"Blue hat","category":"Hats"}""")
        tapPlay()
        waitFor { listOf("Red shoes", "Blue shoes", "Blue hat").all { it in host.texts() } }
        host.typeText("blue", "Find a product")
        waitFor { "Blue shoes" in host.texts() && "Blue hat" in host.texts() && "Red shoes" !in host.texts() }
        tap("Hats")
        waitFor { "Blue hat" in host.texts() && "Blue shoes" !in host.texts() && "Red shoes" !in host.texts() }
        tap("Hats")
        waitFor { "Blue shoes" in host.texts() && "Blue hat" in host.texts() && "Red shoes" !in host.texts() }
    }

    @After
    fun clearTheFilter() {
        AppState.searchQuery.value = ""
        AppState.category.value = ""
    }

    /** A shop item's pay button asks the pay link for its price less the discount; no gateway paid it, so the payment failed. */
    @Test
    fun shopPayLinkIsAnsweredUnpaid() {
        openListing("Shop")
        server.items[1] = item("Shop", "seller", """{"Title":"Lamp","Text":"A desk lamp","Price":200.0,"Off":10}""")
        tapPlay()
        tap("Pay")
        waitFor { "The payment failed." in host.texts() }
        assertEquals(listOf(mapOf("price" to "180.0", "paid" to "0")), server.payRequests.toList())
        assertFalse("Paid" in host.texts())
    }

    /** A payment request that the pay server answers paid (the test's own call) shows the item paid. */
    @Test
    fun shopPayLinkAnsweredPaid() {
        openListing("Shop")
        server.items[1] = item("Shop", "seller", """{"Title":"Lamp","Price":50.0}""")
        server.payRequestsPaid = true
        tapPlay()
        tap("Pay")
        waitFor { "Paid" in host.texts() }
        assertEquals("1", server.payRequests.single()["paid"])
    }
}
