package app.studio

import android.content.pm.PackageInfo
import app.ui2.AppState
import app.ui2.appMarket
import billing.MarketApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.ui2.Pref
import app.ui2.PrefsStore
import app.ui2.json
import java.io.File

/**
 * The wallet through the real MainActivity, the server and the billing stand-ins:
 * Menu -> Wallet draws the wallet screen (bc.b_2 kind 4), whose terms checkbox and terms
 * link ("Terms & privacy") are apart, and whose amount checks speak through toasts.
 */
class WalletTest : StudioHarness() {
    @After
    fun resetMarket() {
        appMarket = "ZarinPal"
        MarketApp.paid = false
        synchronized(MarketApp.purchases) { MarketApp.purchases.clear() }
    }

    /** Starts with these balances of ui.applin ("store" to amount) and opens the wallet from the menu. */
    private fun openWallet(vararg balances: Pair<String, String>, public: String = "") {
        for ((store, amount) in balances) server.balances["ui.applin/$store"] = amount
        if (public.isNotEmpty()) File(RuntimeEnvironment.getApplication().filesDir, "prefs.json")
            .writeText(json.encodeToString(Pref.serializer(), Pref(linkedMapOf("welcome" to "1", "locale" to "en", "public" to public, "private" to "private-of-the-user"))))
        start()
        openMenu()
        scrollDown()
        tap("Wallet")
        waitFor { "Charge the wallet" in host.texts() }
    }

    /** Asks for a charge of [amount], the terms accepted (their checkbox row ticked) when [accept]. */
    private fun charge(amount: String, accept: Boolean = true) {
        host.typeText(amount, "Amount")
        if (accept) tapShown("I have read the terms and accept them")
        tapShown("Charge the wallet")
    }

    /**
     * Presses what shows the first (or, [last], the last) [text] of the screen in the order drawn:
     * the button, row or link around it, as a tap would, through its click action, wherever the page
     * has scrolled it (a swipe over the wallet's page lands on its links and rows).
     */
    private fun tapShown(text: String, last: Boolean = false) {
        host.advance(200)
        waitFor { host.nodes().any { text in host.textsOf(it) } }
        val nodes = host.nodes().filter { text in host.textsOf(it) }
        var node: SemanticsNode? = if (last) nodes.last() else nodes.first()
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        host.advance(100)
    }

    /** Waits for the toast [text]. */
    private fun waitForToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.toString() == text }

    /** Installs the market app (version [version]) that the billing stand-in talks to. */
    private fun installMarket(version: Long = 1000) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ir.mservices.market"; longVersionCode = version })
        MarketApp.install(app, "ir.mservices.market")
    }

    @Test
    fun theBalancesOfTheFourStoresAreReadAtTheStart() {
        openWallet("ZarinPal" to "1500", "Myket" to "300", "CafeBazaar" to "40", "Tether" to "7")
        // Each under its name, in the money of the market the app pays through (TextLambda kinds 1 and 0).
        waitFor { listOf("ZarinPal", "1,500 IRT", "Myket", "300 IRT", "CafeBazaar", "40 IRT", "Tether", "7 IRT").all { it in host.texts() } }
        assertEquals(listOf(1500f, 300f, 40f, 7f, 1500f), listOf(AppState.zarinpalFontSize, AppState.myketFontSize,
            AppState.cafebazaarFontSize, AppState.tetherFontSize, AppState.defaultFontSize).map { it.floatValue })
    }

    @Test
    fun aChargeThroughTheGatewayIsAnsweredUnpaid() {
        openWallet("ZarinPal" to "500")
        charge("100")
        waitFor { "The payment failed." in host.texts() }
        val sent = server.charges.single()
        assertEquals(listOf("ui.applin", "ZarinPal", "100.0", "gateway", "0"), listOf(sent["app"], sent["store"], sent["amount"], sent["via"], sent["paid"]))
        assertEquals("500", server.balances["ui.applin/ZarinPal"])
    }

    @Test
    fun anAmountOutsideTheRangeOrTermsNotAcceptedAskForNothing() {
        openWallet("ZarinPal" to "500")
        charge("20")
        waitForToast("The amount must be at least 50 IRT.")
        host.typeText("20000")
        tapShown("Charge the wallet")
        waitForToast("The amount must be at most 10,000 IRT.")
        tapShown("I have read the terms and accept them")
        host.typeText("100")
        tapShown("Charge the wallet")
        waitForToast("Please accept the terms before charging.")
        assertTrue(server.charges.isEmpty())
    }

    @Test
    fun aMarketPurchaseIsAnsweredUnpaid() {
        appMarket = "Myket"
        openWallet("Myket" to "300")
        // No market app on the phone: the billing service is unavailable.
        charge("100")
        waitFor { "The payment failed." in host.texts() }
        // The market app answers, but nothing pays the purchase (the screen started over: ask again).
        installMarket()
        charge("100")
        waitFor(15_000) { "The payment failed." in host.texts() && server.calls.none { it.startsWith("/api/v1/wallet-charge") } }
        assertTrue(MarketApp.purchases.isEmpty())
        assertTrue(server.charges.isEmpty())
        assertEquals("300", server.balances["ui.applin/Myket"])
    }

    @Test
    fun aMarketPurchaseIsPaidOnlyByTheTestsOwnCall() {
        appMarket = "Myket"
        openWallet("Myket" to "300")
        installMarket()
        MarketApp.paid = true
        charge("100")
        waitFor(15_000) { "400 IRT" in host.texts() }
        val sent = server.charges.single()
        assertEquals(listOf("Myket", "100.0", "market", "p100", "1"), listOf(sent["store"], sent["amount"], sent["via"], sent["product"], sent["paid"]))
        assertTrue("the purchase is consumed", MarketApp.purchases.isEmpty())
    }

    @Test
    fun aWithdrawIsSentAndListed() {
        openWallet("ZarinPal" to "1500")
        tapShown("Withdraw")
        host.typeText("6037991234567890", "Bank card number")
        tapShown("I have read the terms and accept them")
        tapShown("Withdraw")
        waitFor { "Withdraw requests" in host.texts() && "Pending" in host.texts() }
        val sent = server.withdraws.single()
        assertEquals(listOf("1500.0", "6037991234567890", "credit"), listOf(sent["amount"], sent["address"], sent["method"]))
        assertEquals("0.0", server.balances["ui.applin/ZarinPal"])
    }

    @Test
    fun aWithdrawLargerThanTheBalanceIsRefused() {
        openWallet("ZarinPal" to "1500")
        tapShown("Withdraw")
        host.typeText("2000", "Amount to withdraw")
        host.typeText("6037991234567890", "Bank card number")
        tapShown("I have read the terms and accept them")
        tapShown("Withdraw")
        waitFor { "The amount is more than the balance." in host.texts() }
        assertTrue(server.withdraws.isEmpty())
        assertEquals("1500", server.balances["ui.applin/ZarinPal"])
    }

    /** Sends a withdraw of the whole balance to a bank card. */
    private fun withdrawAll() {
        tapShown("Withdraw")
        host.typeText("6037991234567890", "Bank card number")
        tapShown("I have read the terms and accept them")
        tapShown("Withdraw")
        waitFor { "Withdraw requests" in host.texts() }
    }

    @Test
    fun theChargesAndWithdrawsOfTheUserAreTheOrdersOfTheWallet() {
        openWallet("ZarinPal" to "1500", public = "key-of-the-user")
        charge("100")
        waitFor { "The payment failed." in host.texts() }
        withdrawAll()
        // The gateway's card opens the orders of the user, as the server keeps them.
        tapShown("ZarinPal", last = true)
        waitFor { "Orders" in host.texts() && "Charge" in host.texts() && "Withdraw" in host.texts() }
        assertTrue(host.texts().containsAll(listOf("100 IRT", "1,500 IRT")))
        assertEquals(listOf("key-of-the-user", "key-of-the-user"), server.items.values.filter { it["type"] == "Order" }.map { it["key"] })
        // The details the app sent with the charge, hidden from the server, open under the order.
        tapShown("Order details")
        waitFor { "Product" in host.texts() && "p100" in host.texts() }
        // A second tap closes them (StateUpdater4 kind 5).
        tapShown("Order details")
        waitFor { "p100" !in host.texts() }
    }

    @Test
    fun withoutAnAccountTheGatewayCardOpensNoOrders() {
        openWallet("ZarinPal" to "1500")
        PrefsStore.setPref("public", "") // no keys kept (the start made a pair)
        tapShown("ZarinPal", last = true)
        host.advance(500)
        assertTrue(host.texts().toString(), "Orders" !in host.texts())
        assertTrue(host.texts().contains("Charge the wallet"))
    }

    @Test
    fun theTermsLinkOpensTheWalletTermsAndTheBoxAloneAcceptsThem() {
        openWallet("ZarinPal" to "500")
        tapShown("Terms & privacy", last = true)
        waitFor { "Back" in host.texts() && host.texts().any { it.startsWith("Wallet terms") } }
        tapShown("Back", last = true)
        waitFor { host.texts().none { it.startsWith("Wallet terms") } && "Charge the wallet" in host.texts() }
        // The link opened the terms but accepted nothing.
        host.typeText("100", "Amount")
        tapShown("Charge the wallet")
        waitForToast("Please accept the terms before charging.")
        assertTrue(server.charges.isEmpty())
    }
}
