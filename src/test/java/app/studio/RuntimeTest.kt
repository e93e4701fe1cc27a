package app.studio

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import android.content.Intent
import app.ui2.AppNav
import app.ui2.AppNavItem
import app.ui2.AppPage
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.Command
import app.ui2.ElementItem
import app.ui2.FloatButton
import app.ui2.UiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The generated app's pages as the studio runs them ("Compose"): a page's body by its type. */
class RuntimeTest : StudioHarness() {

    /** The play button shows the selected page as the built app does: its title and each element's text. */
    @Test
    fun pageRendersItsElements() {
        openShop(AppPage(name = "Home", type = "Main", titleText = "Welcome home", elements = listOf(
            ElementItem(type = "Text", text = "Hello shoppers"),
            ElementItem(type = "Button", text = "Buy now"),
            ElementItem(type = "Card", title = "Deal", text = "Half price"),
        )))
        tapPlay()
        waitFor { listOf("Welcome home", "Hello shoppers", "Buy now", "Deal", "Half price").all { it in host.texts() } }
        assertEquals("Compose", AppState.title.value)
        assertFalse("All pages" in host.texts())
    }

    /** A page of a type the app doesn't know is drawn as a plain page: its elements in order. */
    @Test
    fun unknownPageTypeShowsItsElements() {
        openShop(AppPage(name = "Odd", type = "Hologram", elements = listOf(ElementItem(type = "Text", text = "Still here"))))
        tapPlay()
        waitFor { "Still here" in host.texts() }
        assertEquals("Compose", AppState.title.value)
    }

    /** A Markdown page shows its text as the studio's editor renders it: bold and italic, the markers gone. */
    @Test
    fun markdownPageShowsItsTextStyled() {
        openShop(AppPage(name = "Hours", type = "MarkDown", markDownText = "**Open** daily 9-17, *closed* on Fridays"))
        tapPlay()
        waitFor { "Open daily 9-17, closed on Fridays" in host.texts() }
        val shown = host.nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.single { it.text == "Open daily 9-17, closed on Fridays" }
        val styles = shown.spanStyles.associate { shown.text.substring(it.start, it.end) to it.item }
        assertEquals(FontWeight.Bold, styles["Open"]?.fontWeight)
        assertEquals(FontStyle.Italic, styles["closed"]?.fontStyle)
    }

    /**
     * The page frame: the project's bottom navigation shows its items on the played page, a tap on
     * an item opens its page, and the page's float button runs its command (a dial).
     */
    @Test
    fun navigationItemsAndFloatButtonRunTheirClicks() {
        openShop(UiState(
            AppSettings(appId = "app.shop", appName = "Shop"),
            appNav = AppNav(items = listOf(AppNavItem(text = "Home tab", currentPage = "Home"), AppNavItem(text = "Deals tab", currentPage = "Deals"))),
            pages = listOf(
                AppPage(name = "Home", type = "Main", elements = listOf(ElementItem(type = "Text", text = "Hello shoppers")),
                    floatButtons = mutableListOf(FloatButton(onClick = listOf(Command("dial", listOf("021555")))))),
                AppPage(name = "Deals", type = "Main", elements = listOf(ElementItem(type = "Text", text = "Half price today"))),
            ),
        ))
        tapPlay()
        waitFor { listOf("Hello shoppers", "Home tab", "Deals tab").all { it in host.texts() } }
        // The float button (an icon, no text) at the page's bottom end, above the navigation.
        val float = host.nodes().filter { SemanticsActions.OnClick in it.config && host.textsOf(it).isEmpty() && it.children.isEmpty() }
            .maxBy { it.boundsInRoot.center.x + it.boundsInRoot.center.y }.boundsInRoot.center
        host.click(float.x, float.y)
        waitFor { true }
        val dial = shadowOf(controller.get()).nextStartedActivity!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:021555", dial.dataString)
        tap("Deals tab")
        waitFor { "Half price today" in host.texts() }
        assertEquals(1, AppState.getPageCount())
        assertEquals("Compose", AppState.title.value)
    }

    /** Back from playing the project's main page (no page selected since it was opened) returns to the workspace. */
    @Test
    fun backFromPlayingTheMainPageReturnsToTheWorkspace() {
        openShop(AppPage(name = "Home", type = "Main", elements = listOf(ElementItem(type = "Text", text = "Hello shoppers"))))
        tapPlay()
        waitFor { "Hello shoppers" in host.texts() }
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        waitFor { "All pages" in host.texts() }
        assertEquals("Studio.Manage", AppState.title.value)
    }
}
