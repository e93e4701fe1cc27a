package app.studio

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.ElementItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The generated app's pages as the studio runs them ("Compose"): a page's body by its type. */
class RuntimeTest : StudioHarness() {

    /** E1: the play button shows the selected page as the built app does: its title and each element's text. */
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
}
