package app.studio

import androidx.compose.ui.semantics.SemanticsActions
import app.ui2.AppPage
import app.ui2.ElementItem
import org.junit.Assert.assertFalse
import org.junit.Test

/** The generated app's paged and server-backed pages as the studio runs them ("Compose"): issue 9, E6–E8. */
class ListPagesTest : StudioHarness() {

    /** Taps the design tab's play button (as RuntimeTest does: the text-less clickable node at the right, above the tab bar). */
    private fun tapPlay() {
        waitFor { "All pages" in host.texts() }
        host.advance(30)
        val play = host.nodes().last {
            SemanticsActions.OnClick in it.config && host.textsOf(it).isEmpty() && it.children.isEmpty() &&
                it.boundsInRoot.center.x > host.width * 0.7f && it.boundsInRoot.center.y < host.height * 0.85f
        }.boundsInRoot.center
        host.click(play.x, play.y)
    }

    /** E6: a wizard shows its first step and "1 / 3", pages forward with its next button to the finish text, and back. */
    @Test
    fun wizardPagesForwardAndBack() {
        openShop(AppPage(name = "Intro", type = "Wizard", wizardNextText = "Go on", wizardNextTextFinish = "Done", pages = listOf(
            listOf(ElementItem(type = "Text", text = "Step one")),
            listOf(ElementItem(type = "Text", text = "Step two")),
            listOf(ElementItem(type = "Text", text = "Step three")),
        )))
        tapPlay()
        waitFor { "Step one" in host.texts() && "1 / 3" in host.texts() }
        tap("Go on")
        waitFor { "Step two" in host.texts() && "2 / 3" in host.texts() }
        tap("Go on")
        waitFor { "Step three" in host.texts() && "3 / 3" in host.texts() && "Done" in host.texts() }
        assertFalse("Go on" in host.texts())
        tap("Back")
        waitFor { "Step two" in host.texts() && "2 / 3" in host.texts() }
    }
}
