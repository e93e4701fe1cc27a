package app.studio

import androidx.compose.ui.semantics.SemanticsProperties
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.AppType
import app.ui2.AppTypeCategory
import app.ui2.PrefsStore
import app.ui2.UiState
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

/** The project's sales, orders and earnings and its shop editor through the real MainActivity and the server stand-in. */
class ShopTest : StudioHarness() {
    /** No plan, as in a fresh process, for the tests that follow. */
    @After
    fun forgetPlan() {
        AppState.loggedIn.value = false
    }

    /** Starts with the saved project "Shop", whose listing type "Shop" has the category "Hats", and opens its workspace. */
    private fun openShopWithCategories() {
        val shopType = AppType("Shop", "bi bi-bag", arrayListOf(), "", arrayListOf(), arrayListOf(AppTypeCategory("Hats", "bi bi-star")))
        openShop(UiState(AppSettings(appId = "app.shop", appName = "Shop"), appTypes = listOf(shopType)))
    }

    /** The shop editor's tab buttons (products, categories, orders), left to right. */
    private fun tapShopTab(index: Int) {
        waitFor { host.nodes().count { SemanticsProperties.ToggleableState in it.config } >= 3 }
        val tabs = host.nodes().filter { SemanticsProperties.ToggleableState in it.config }.sortedBy { it.boundsInRoot.left }
        val center = tabs[index].boundsInRoot.center
        host.click(center.x, center.y)
    }

    /** The categories of the saved project's listing type "Shop". */
    private fun savedCategories() =
        json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), PrefsStore.getPref("projects")).single().ui.appTypes.single().categories.map { it.name }

    /** Whether the server list [list] is on screen with the user's item in it: the item's row shows its key, the user's. */
    private fun listed(list: String, key: String) = host.texts().let { list in it && key in it }

    @Test
    fun salesOrdersAndEarningsAreListedAndTheShopEditorSavesACategory() {
        openShopWithCategories()
        val key = PrefsStore.getPref("public")
        server.items[100] = mapOf("app" to "app.shop", "type" to "earns", "key" to key)
        server.items[101] = mapOf("app" to "app.shop", "type" to "Shop", "key" to key)
        scrollDown()
        tapRow("Sales management")
        waitFor { listed("app.shop:earns", key) }
        @Suppress("DEPRECATION") controller.get().onBackPressed()

        // The shop tab is for premium users: a paid plan sets AppState.loggedIn (PremiumItemPublisher).
        AppState.loggedIn.value = true
        tapLast("Shop")
        waitFor { listed("app.shop:shop", key) }
        tapShopTab(2)
        waitFor { listed("app.shop:earns", key) }
        tapShopTab(1)
        tap("Hats")
        tap("Edit the category")
        host.typeText("Caps", "Name")
        host.typeText("bi bi-award:error", "Category logo")
        tap("Save")
        waitFor { "Caps" in host.texts() }
        assertEquals(listOf("Caps"), savedCategories())
        assertTrue("\"Name\":\"Caps\",\"Logo\":\"bi bi-award:error\"" in PrefsStore.getPref("projects"))
    }

    @Test
    fun aCategorySavedWithAnEmptyNameIsDuplicatedWithAnEmptyName() {
        openShopWithCategories()
        AppState.loggedIn.value = true
        tapLast("Shop")
        tapShopTab(1)
        waitFor { "Hats" in host.texts() }
        val row = host.findText("Hats")!!.boundsInRoot.center
        tap("Hats")
        tap("Edit the category")
        host.typeText("", "Name")
        tap("Save")
        waitFor { "Hats" !in host.texts() }
        assertEquals(listOf(""), savedCategories())

        // The empty row, where "Hats" was: its copy keeps the empty name (no "_duplicated" after it).
        host.click(row.x, row.y)
        tap("Duplicate the category")
        waitFor { AppState.getConfig().appTypes.single().categories.size == 2 }
        assertEquals(listOf("", ""), AppState.getConfig().appTypes.single().categories.map { it.name })
    }

    @Test
    fun aThemeBuiltInTheThemeBuilderIsPublishedAndListed() {
        openShop()
        // The theme builder is for premium users: a paid plan sets AppState.loggedIn (PremiumItemPublisher).
        AppState.loggedIn.value = true
        scrollDown()
        tapRow("Theme builder")
        waitFor { "No themes yet" in host.texts() }
        tap("Add")
        waitFor { "Add a theme" in host.texts() }
        host.typeText("10", "Theme price (USD)")
        // The revenue-share calculator: the studio keeps a tenth, half of it for premium buyers.
        scrollDown()
        scrollDown()
        tap("Revenue share (USD)")
        waitFor { "Studio's share: $1.00" in host.texts() && "Designer's share: $9.00" in host.texts() }
        tap("Premium users")
        waitFor { "Designer's share: $4.50" in host.texts() }
        tapLast("Add")
        waitFor { host.texts().any { it.startsWith("Theme ") } }
        val theme = server.items.values.single { it["type"] == "Theme" }
        assertEquals("app.shop", theme["app"])
        assertEquals(10f, json.decodeFromString(app.ui2.ItemRelease.serializer(), theme.getValue("secret")).usd)
    }
}
