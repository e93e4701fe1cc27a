package app.studio

import app.ui2.AppState
import app.ui2.appMarket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The premium screen the menu opens, as app/studio/PremiumContent draws it, through the real MainActivity. */
class ThemeInstallTest : StudioHarness() {
    /** No plan and no balance, as in a fresh process, for the tests that follow. */
    @After
    fun forgetPlan() {
        AppState.loggedIn.value = false
        AppState.placeholder.value = ""
        AppState.defaultFontSize.floatValue = 0f
    }

    @Test
    fun thePremiumScreenShowsWhatPremiumGivesThenListsTheFourPlansInOrder() {
        server.balances["ui.applin/$appMarket"] = "100"
        start()
        openMenu()
        tap("Premium")
        // Its first page (ComposeScreenContent kind 9): what premium gives, then Next.
        waitFor { "Free APK builds" in host.texts() && "Next" in host.texts() }
        scrollDown()
        tap("Next")
        // The plan picker (PremiumPlansPanel): one card a plan, top to bottom 1M, 3M, 6M, 1Y.
        waitFor { "Choose a plan" in host.texts() && "1 month" in host.texts() }
        // The cards are drawn lazily as the column scrolls: the plans in the order they come in.
        val plans = listOf("1 month", "3 months", "6 months", "1 year")
        val order = mutableListOf<String>()
        repeat(4) { order += host.texts().filter { it in plans && it !in order }; scrollDown(); host.advance(30) }
        assertEquals(plans, order)
        waitFor { "Buy premium" in host.texts() }
    }
}
