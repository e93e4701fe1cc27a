package app.studio

import androidx.activity.compose.setContent
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.PrefsStore
import app.ui2.appMarket
import app.ui2.json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The premium plans, the course dialog and the store links through the real MainActivity. */
class PremiumTest : StudioHarness() {
    /** The course the learn screen has open (AppState.language), as the other tests have it. */
    private var course = ""

    @Before
    fun clearPlan() {
        forgetPlan()
        course = AppState.language.value
    }

    @After
    fun resetMarket() {
        forgetPlan()
        appMarket = "ZarinPal"
        AppState.premium.value = false
        AppState.language.value = course
    }

    /** No plan known, as in a fresh process. */
    private fun forgetPlan() {
        AppState.loggedIn.value = false
        AppState.placeholder.value = ""
        AppState.lastOffset.intValue = 0
        AppState.lastIndex.intValue = 0
        AppState.defaultFontSize.floatValue = 0f
    }

    /** Starts with [balance] in the wallet of the current market and opens the plan picker. */
    private fun openPlans(balance: String) {
        server.balances["ui.applin/$appMarket"] = balance
        start()
        openMenu()
        tap("Premium")
        // What premium gives, then its summary once (HomeScreenBlocks kind 22).
        waitFor { host.texts().containsAll(listOf("Free APK builds", "Light web apps", "Free AI", "Unlock chat", "Unlock shop", "Unlock themes", "Half price themes")) }
        assertEquals(1, host.texts().count { it == "One plan unlocks all of these for its whole period." })
        scrollDown()
        tap("Next")
        waitFor { "Choose a plan" in host.texts() }
    }

    @Test
    fun planPickerIsPricedFromTheWalletAndTooSmallABalanceShowsTheNotice() {
        openPlans("1500")
        assertTrue(textsWhileScrolling().containsAll(listOf("1 month", "600 IRT", "3 months", "1,260 IRT", "6 months", "2,520 IRT", "1 year", "5,040 IRT")))
        tap("1 year")
        scrollDown()
        tap("Buy premium")
        waitFor { host.texts().any { "holds too little" in it && "1,500 IRT" in it } }
        assertEquals("1500", server.balances["ui.applin/ZarinPal"])
        assertTrue(server.items.isEmpty())
    }

    @Test
    fun planBoughtFromTheWalletIsActiveAndStillSoAfterASecondStart() {
        openPlans("1500")
        tap("3 months")
        scrollDown()
        tap("Buy premium")
        waitFor { "Premium 3 months" in host.texts() }
        assertEquals(240f, server.balances.getValue("ui.applin/ZarinPal").toFloat(), 0.01f)
        assertTrue(AppState.isPremium())
        // The plan went to the server encrypted with the app's own key, and is kept in the settings.
        val item = server.items.values.single { it["type"] == "Premium" }
        val plan = json.decodeFromString(ItemPremium.serializer(), AppUtils.decryptAes(item.getValue("secret")))
        assertEquals("3M", plan.plan)
        assertEquals(item["secret"], PrefsStore.getPref("premium"))

        controller.pause().stop().destroy()
        forgetPlan()
        AppState.title.value = ""
        start(shows = "Menu")
        openMenu()
        tap("Premium")
        waitFor { "Premium 3 months" in host.texts() }
        assertTrue(AppState.isPremium())
        assertEquals("3M", AppState.premiumPlan.value)
        assertTrue(AppState.lastOffset.intValue in 89..92)
        assertTrue(host.texts().any { it.matches(Regex("\\d+ / \\d+")) })
    }

    @Test
    fun planPricesFollowTheStoreAndThePremiumTier() {
        appMarket = "Tether"
        openPlans("100")
        assertTrue(textsWhileScrolling().containsAll(listOf("$60.00", "$126.00", "$252.00", "$504.00")))
        // Premium halves a theme and makes a token free; without it the token costs its price.
        AppState.loggedIn.value = true
        assertEquals(10f, AppScreens.scaleForTier(ProductKind.Theme, 20f), 0f)
        assertEquals(0f, AppScreens.scaleForTier(ProductKind.Token, 20f), 0f)
        AppState.loggedIn.value = false
        assertEquals(20f, AppScreens.scaleForTier(ProductKind.Theme, 20f), 0f)
        assertEquals(2f, AppScreens.scaleForTier(ProductKind.Token, 20f), 0f)
    }

    @Test
    fun remainingDaysOfAPlanAndAnExpiredOne() {
        val format = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
        start()
        // A one-month plan bought ten days ago, as the server keeps it for this user's key.
        val bought = ItemPremium("1M", LocalDateTime.now().minusDays(10).format(format))
        val secret = AppUtils.encryptAes(json.encodeToString(ItemPremium.serializer(), bought))
        server.items[7] = mapOf("app" to "ui.applin", "type" to "Premium", "key" to PrefsStore.getPref("public"), "secret" to secret)
        openMenu()
        tap("Premium")
        // The plan's three checks (active, days left, days covered) each ask the server.
        waitFor { "Premium 1 month" in host.texts() && AppState.lastOffset.intValue > 0 && AppState.lastIndex.intValue > 0 }
        assertTrue("${AppState.lastOffset.intValue}", AppState.lastOffset.intValue in 17..21)
        assertTrue("${AppState.lastIndex.intValue}", AppState.lastIndex.intValue in 28..31)
        waitFor { host.texts().contains("${AppState.lastOffset.intValue} / ${AppState.lastIndex.intValue}") }
        // The days-left answer keeps the plan as the server sent it, so later checks read it from the settings.
        assertEquals(secret, PrefsStore.getPref("premium"))

        // Two months on, the same plan has no days left and is no longer active.
        val expired = ItemPremium("1M", LocalDateTime.now().minusMonths(2).format(format))
        var days = -1
        var active = true
        AppScreens.remainingDays({ days = it }, expired)
        AppScreens.isSubscriptionActive({ active = it }, expired)
        assertEquals(0, days)
        assertFalse(active)
    }

    @Test
    fun courseBoughtWithTooSmallABalanceShowsTheNotice() {
        server.balances["ui.applin/ZarinPal"] = "1000"
        start()
        waitFor { AppState.defaultFontSize.floatValue == 1000f }
        AppState.language.value = "Studio/intro"
        controller.get().setContent { AppScreens.coursePurchaseDialog(false) {} }
        waitFor { "Studio course" in host.texts() }
        tap("Buy")
        waitFor { host.texts().any { "holds too little" in it && "1,000 IRT" in it } }
        assertTrue(server.events.none { "crs" in it })
    }

    @Test
    fun storeLinksStartTheIntentsTheCodeBuilds() {
        start()
        controller.get().setContent { AppScreens.Screens.GetApplinScreen {} }
        val activity = shadowOf(controller.get())
        // A copy from outside the stores lists every source.
        tap("Direct download")
        assertEquals("https://download.example/get", activity.nextStartedActivity.dataString)
        tap("Get it on Myket")
        assertEquals("https://myket.ir/app/ui.applin", activity.nextStartedActivity.dataString)
        // The CafeBazaar entry (NavigateAction case 12) opens the same address as the Myket one.
        tap("Get it on CafeBazaar")
        assertEquals("https://myket.ir/app/ui.applin", activity.nextStartedActivity.dataString)

        // A Myket copy links to its own store only.
        appMarket = "Myket"
        controller.get().setContent { AppScreens.Screens.GetApplinScreen {} }
        tap("Get it on Myket")
        assertEquals("https://myket.ir/app/ui.applin", activity.nextStartedActivity.dataString)
    }
}
