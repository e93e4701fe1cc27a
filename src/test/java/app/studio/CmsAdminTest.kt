package app.studio

import app.ui2.AppPage
import app.ui2.AppSettings
import app.ui2.AppType
import app.ui2.AppUtils
import app.ui2.ItemTicket
import app.ui2.Pref
import app.ui2.PrefsStore
import app.ui2.UiState
import app.ui2.json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The workspace's CMS tab and the admin panel through the real MainActivity and the
 * server stand-in, whose licence check always refuses.
 */
class CmsAdminTest : StudioHarness() {
    /** Starts with the saved project "Shop", which has the listing type "Products", and opens its workspace. */
    private fun openShopWithProducts() {
        val ui = UiState(AppSettings(appId = "app.shop", appName = "Shop"), pages = listOf(AppPage(name = "Home", type = "Main")),
            appTypes = arrayListOf(AppType("Products", "bi bi-bag", arrayListOf())))
        openShop(ui)
    }

    @Test
    fun aListingTypeEditedInTheCmsTabIsKeptAfterARestart() {
        openShopWithProducts()
        tap("CMS")
        tap("Products")
        tap("Edit the listing type")
        host.typeText("Goods") // the form's first field, the name
        scrollDown()
        tapLast("Edit the listing type")
        // A tap while the swiped form still moves only stops it: then once more.
        if (!host.advanceUntil(3_000) { "Cancel" !in host.texts() }) tapLast("Edit the listing type")
        waitFor { "Goods" in host.texts() && "Goods" in PrefsStore.getPref("projects") }
        assertFalse(PrefsStore.getPref("projects"), "Products" in PrefsStore.getPref("projects"))

        controller.pause().stop().destroy()
        start(shows = "Projects")
        tap("Projects")
        tap("Shop")
        tap("CMS")
        waitFor { "Goods" in host.texts() && "Products" !in host.texts() }

        // The open type's menu (EditorToolbarContent kind 5) duplicates it, and the copy is deleted.
        tap("Goods")
        tap("Duplicate the listing type")
        waitFor { "Goods_duplicated" in host.texts() && "Goods_duplicated" in PrefsStore.getPref("projects") }
        tap("Delete the listing type")
        waitFor { "Goods_duplicated" !in PrefsStore.getPref("projects") && "Goods" in host.texts() }
    }

    @Test
    fun withoutTheLicenceTheMenuHasNoAdminPanelAndTicketsAreTheUsersOwn() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "prefs.json")
        file.writeText(json.encodeToString(Pref.serializer(), Pref(linkedMapOf("welcome" to "1", "locale" to "en", "public" to "user-key", "private" to "user-private-key"))))
        // Tickets kept for the studio's support: one the user sent, one another user sent (which
        // only the admin panel's ticket list, panel-ticket, would show).
        fun ticket(title: String, key: String) = mapOf("app" to "ui.applin", "type" to "Ticket", "key" to key,
            "secret" to AppUtils.encryptAes(json.encodeToString(ItemTicket.serializer(), ItemTicket(title, "text", "", "", "", ""))))
        start(shows = "Projects")
        server.items[1] = ticket("My question", "user-key")
        server.items[2] = ticket("Someone else's question", "other-key")
        openMenu()
        waitFor { "Tickets" in host.texts() }
        assertTrue(server.calls.toString(), "/api/v1/license-check -> 403" in server.calls)
        assertFalse("Admin panel" in host.texts())

        // The menu's tickets entry opens the user's own tickets, not the admin list.
        scrollDown()
        tap("Tickets")
        waitFor(30_000) { "My question" in host.texts() }
        assertTrue("my_tickets" in host.texts())
        assertFalse("Someone else's question" in host.texts())
    }
}
