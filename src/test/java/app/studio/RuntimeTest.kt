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

    /** Taps the design tab's play button (an icon without text: the clickable node at the right, above the tab bar). */
    private fun tapPlay() {
        waitFor { "All pages" in host.texts() }
        host.advance(30)
        val play = host.nodes().last {
            SemanticsActions.OnClick in it.config && host.textsOf(it).isEmpty() && it.children.isEmpty() &&
                it.boundsInRoot.center.x > host.width * 0.7f && it.boundsInRoot.center.y < host.height * 0.85f
        }.boundsInRoot.center
        host.click(play.x, play.y)
    }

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
