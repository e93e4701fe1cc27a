package app.studio

import app.ui2.AppPage
import app.ui2.ElementItem
import org.junit.Assert.assertFalse
import org.junit.Test

/** The generated app's page parts on paths the other runtime tests don't take. */
class RuntimePartsTest : StudioHarness() {

    /** An e-book's pages come through its own pager content (ComposeSurfaceLambda kind 0): the first, then the next with its next text. */
    @Test
    fun eBookTurnsToItsNextPage() {
        openShop(AppPage(name = "Book", type = "EBook", wizardNextText = "Turn", pages = listOf(
            listOf(ElementItem(type = "Text", text = "Chapter one")),
            listOf(ElementItem(type = "Text", text = "Chapter two")),
        )))
        tapPlay()
        waitFor { "Chapter one" in host.texts() && "1 / 2" in host.texts() && "Turn" in host.texts() }
        tap("Turn")
        waitFor { "Chapter two" in host.texts() && "2 / 2" in host.texts() }
        assertFalse("Turn" in host.texts())
    }
}
