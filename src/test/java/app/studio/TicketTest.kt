package app.studio

import app.ui2.AppUtils
import app.ui2.ItemTicket
import app.ui2.json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The project's support tickets through the real MainActivity and the server stand-in. */
class TicketTest : StudioHarness() {
    @Test
    fun ticketIsSentListedAndShowsItsAnswer() {
        openShop()
        scrollDown()
        tapRow("Ticket support")
        waitFor { "No tickets yet" in host.texts() }
        tap("New ticket")
        host.typeText("Crash on start", "Ticket title")
        host.typeText("The app closes when opened", "Ticket text")
        host.typeText("dev@example.com", "E-mail")
        tap("Send ticket")
        waitFor { "Crash on start" in host.texts() && "Waiting for an answer" in host.texts() }
        val (id, sent) = server.items.entries.single { it.value["type"] == "Ticket" }
        assertEquals("app.shop", sent["app"])

        // The support's answer, written into the kept ticket, shows when the list is asked again.
        val ticket = json.decodeFromString(ItemTicket.serializer(), AppUtils.decryptAes(sent.getValue("secret")))
        server.items[id] = sent + ("secret" to AppUtils.encryptAes(json.encodeToString(ItemTicket.serializer(), ticket.copy(reply = "Fixed in 1.1"))))
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        tapRow("Ticket support")
        waitFor { host.texts().any { "Fixed in 1.1" in it } }
    }

    @Test
    fun aTicketListTheServerCannotGiveShowsNoTickets() {
        openShop()
        server.close()
        scrollDown()
        tapRow("Ticket support")
        waitFor { "No tickets yet" in host.texts() }
    }
}
