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

/** The wallet (G3, G4, G5, G8) through the real MainActivity, the server and the billing stand-ins. */
class WalletTest : StudioHarness() {
    @After
    fun resetMarket() {
        appMarket = "ZarinPal"
        MarketApp.paid = false
        synchronized(MarketApp.purchases) { MarketApp.purchases.clear() }
    }

    /** Starts with these balances of ui.applin ("store" to amount) and opens the wallet from the menu. */
    private fun openWallet(vararg balances: Pair<String, String>) {
        for ((store, amount) in balances) server.balances["ui.applin/$store"] = amount
        start()
        tap("Menu")
        scrollDown()
        tap("Wallet")
        waitFor { "Charge the wallet" in host.texts() }
    }

    /** Asks for a charge of [amount], the terms accepted when [accept]. */
    private fun charge(amount: String, accept: Boolean = true) {
        host.typeText(amount, "Amount")
        scrollDown()
        if (accept) tap("I have read the terms and accept them")
        tap("Charge the wallet")
    }

    /** Installs the market app (version [version]) that the billing stand-in talks to. */
    private fun installMarket(version: Long = 1000) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ir.mservices.market"; longVersionCode = version })
        MarketApp.install(app, "ir.mservices.market")
    }

    @Test
    fun theBalancesOfTheFourStoresAreReadAtTheStart() {
        openWallet("ZarinPal" to "1500", "Myket" to "300", "CafeBazaar" to "40", "Tether" to "7")
        waitFor { listOf("1,500 IRT", "300 IRT", "40 IRT", "$7.00").all { it in host.texts() } }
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
        waitFor { "The amount must be at least 50 IRT." in host.texts() }
        host.typeText("20000")
        scrollDown()
        tap("Charge the wallet")
        waitFor { "The amount must be at most 10,000 IRT." in host.texts() }
        tap("I have read the terms and accept them")
        host.typeText("100")
        scrollDown()
        tap("Charge the wallet")
        waitFor { host.texts().any { "accept the terms" in it } }
        assertTrue(server.charges.isEmpty())
    }

    @Test
    fun aMarketPurchaseIsAnsweredUnpaid() {
        appMarket = "Myket"
        openWallet("Myket" to "300")
        // No market app on the phone: the billing service is unavailable.
        charge("100")
        waitFor { "The payment failed." in host.texts() }
        // The market app answers, but nothing pays the purchase.
        installMarket()
        scrollDown()
        tap("Charge the wallet")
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
        scrollDown()
        tap("Withdraw")
        host.typeText("6037991234567890", "Bank card number")
        scrollDown()
        tap("I have read the terms and accept them")
        scrollDown()
        tap("Withdraw")
        waitFor { "Withdraw requests" in host.texts() && "Pending" in host.texts() }
        val sent = server.withdraws.single()
        assertEquals(listOf("1500.0", "6037991234567890", "credit"), listOf(sent["amount"], sent["address"], sent["method"]))
        assertEquals("0.0", server.balances["ui.applin/ZarinPal"])
    }

    @Test
    fun aWithdrawLargerThanTheBalanceIsRefused() {
        openWallet("ZarinPal" to "1500")
        scrollDown()
        tap("Withdraw")
        host.typeText("2000", "Amount to withdraw")
        host.typeText("6037991234567890", "Bank card number")
        scrollDown()
        tap("I have read the terms and accept them")
        scrollDown()
        tap("Withdraw")
        waitFor { "The amount is more than the balance." in host.texts() }
        assertTrue(server.withdraws.isEmpty())
        assertEquals("1500", server.balances["ui.applin/ZarinPal"])
    }
}
