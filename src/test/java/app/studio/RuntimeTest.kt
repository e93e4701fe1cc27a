package app.studio

import androidx.compose.ui.semantics.SemanticsActions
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
}
