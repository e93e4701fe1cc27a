package app.studio

import androidx.compose.ui.semantics.SemanticsProperties
import app.ui2.AppPage
import app.ui2.ElementItem
import app.ui2.PrefsStore
import app.ui2.UiState
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pages of a project through the real MainActivity: the pages manager, the page's JSON, its elements, its float and nav buttons and the icon picker. */
class PagesTest : StudioHarness() {
    /** The saved project "Shop" as the prefs hold it. */
    private fun saved(): UiState =
        json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), PrefsStore.getPref("projects")).single().ui

    /** Taps [text], scrolling down first while it lies below the screen. */
    private fun tapBelow(text: String) {
        waitFor { text in host.texts() }
        // Slow swipes: a fling would carry a tall list (the templates' cards) past the text.
        repeat(40) { if (host.findText(text) == null) host.drag(host.width / 2f, host.height * 0.6f, host.height * 0.4f, 40) }
        tap(text)
    }

    /** Opens the page menu of the page row [label] and taps its entry [entry]. */
    private fun pageMenu(label: String, entry: String) {
        tap("Menu $label")
        waitFor { "Delete page" in host.texts() }
        tapBelow(entry)
        waitFor { "Delete page" !in host.texts() }
    }

    @Test
    fun pagesAreAddedDuplicatedHiddenMadeMainAndDeletedAndKept() {
        openShop(AppPage(name = "Home", type = "Main"))
        tap("All pages")
        // A new page from a template (it comes out unnamed), and a copy of a saved page.
        tap("Add a new page")
        waitFor { "Choose your page" in host.texts() }
        tap("Splash")
        tapBelow("Create page")
        waitFor { "Page 1 (1)" in host.texts() }
        tap("Add a new page")
        tapBelow("Duplicate page")
        tap("Page 0 (Home)")
        tapBelow("Create page")
        waitFor { "Page 2 (Home)" in host.texts() }
        assertEquals(listOf("Main", "Splash", "Main"), saved().pages.map { it.type })

        // The page menu: set as main page, duplicate (the copy goes after it), hide, delete.
        pageMenu("Page 1 (1)", "Set as main page")
        waitFor { "Page 1 (1) - Main page" in host.texts() && saved().appSettings.mainPage == 1 }
        pageMenu("Page 1 (1) - Main page", "Duplicate page")
        waitFor { "Page 3 (Home)" in host.texts() }
        assertEquals(listOf("Main", "Splash", "Splash", "Main"), saved().pages.map { it.type })
        pageMenu("Page 3 (Home)", "Hide page")
        waitFor { !saved().pages[3].studioShow }
        pageMenu("Page 0 (Home)", "Delete page")
        waitFor { "Page 3 (Home)" !in host.texts() && saved().pages.size == 3 }
        saved().let { ui ->
            assertEquals(listOf("Splash", "Splash", "Main"), ui.pages.map { it.type })
            assertEquals(0, ui.appSettings.mainPage) // the main page follows its page
        }
        controller.pause().stop().destroy()

        // Seen after a second start: the pages, the main page and the hidden page's menu.
        start(shows = "Projects")
        tap("Projects")
        tap("Shop")
        tap("All pages")
        waitFor { "Page 0 (0) - Main page" in host.texts() && "Page 2 (Home)" in host.texts() }
        tap("Menu Page 2 (Home)")
        waitFor { "Show page" in host.texts() && "Hide page" !in host.texts() }
    }

    @Test
    fun pageJsonEditorRefusesBrokenJsonAndSavesAPage() {
        openShop(AppPage(name = "Home", type = "Main"))
        tap("All pages")
        // The JSON editor refuses text that isn't a page and saves one that is.
        pageMenu("Page 0 (Home) - Main page", "Edit as JSON")
        waitFor { host.texts().any { "\"type\": \"Main\"" in it } } // the page's JSON is loaded into the editor first
        host.typeText("{\"name\":\"Broken\"")
        tap("Save")
        waitFor { "This is not a valid page (JSON); nothing was saved." in host.texts() }
        assertEquals("Home", saved().pages.single().name)
        host.typeText("{\"name\":\"Start\",\"type\":\"Splash\"}")
        tap("Save")
        waitFor { saved().pages.singleOrNull()?.let { it.name == "Start" && it.type == "Splash" } == true }
        tapLast("Back")
        waitFor { "Page 0 (Start) - Main page" in host.texts() }
    }

    @Test
    fun elementsAreAddedFromTheGalleryEditedMovedAndDeleted() {
        openShop(AppPage(name = "Home", type = "Main"))
        tap("All pages")
        tap("Page 0 (Home) - Main page")
        // The samples gallery adds a sample element; the toolbar closes after each add.
        for (sample in listOf("Li: Lorem ipsum", "Hr")) {
            tap("Element options")
            tap("Add an element")
            tap(sample)
            waitFor { "Add an element" !in host.texts() }
        }
        waitFor { elementTypes() == listOf("Li", "Hr") }

        // A row's dialog opens the element editor; its text is saved as typed.
        tap("Lorem ipsum")
        tapLast("Edit the element")
        host.typeText("Hello", "@lorem1")
        waitFor { elementOf(0).text == "Hello" }
        // Items take a JSON list: text that isn't one is refused and the element keeps its items.
        host.typeText("not a list", "[]")
        waitFor { host.nodes().any { SemanticsProperties.Error in it.config && "not a list" in host.textsOf(it) } }
        assertTrue(elementOf(0).items.isEmpty())
        // The title size, size and hide-by-name list go through the element property writer; a
        // size that is not a number is refused and the element keeps its size.
        host.typeText("28", "20")
        host.typeText("24", "0")
        host.typeText("[\"promo\"]", "[]")
        waitFor { elementOf(0).let { it.titleSize == 28 && it.size == 24 && it.hideByName == listOf<Any?>("promo") } }
        host.typeText("big", "24")
        waitFor { host.nodes().any { SemanticsProperties.Error in it.config && "big" in host.textsOf(it) } }
        assertEquals(24, elementOf(0).size)
        // The element's On click opens the commands editor; a command is added to its list.
        tapBelow("Edit commands")
        tap("Add a command")
        host.typeText("toast", "Name")
        host.typeText("Hi", "Arguments")
        tapLast("Save")
        waitFor { "toast (Hi)" in host.texts() }
        tap("Add a command")
        host.typeText("toast", "Name")
        host.typeText("Bye", "Arguments")
        tapLast("Save")
        waitFor { host.texts().filter { it.startsWith("toast") } == listOf("toast (Hi)", "toast (Bye)") }
        // A command's menu (ItemContentLambda kind 1) moves it up, then deletes the other.
        tap("toast (Bye)")
        tap("Move up")
        waitFor { host.texts().filter { it.startsWith("toast") } == listOf("toast (Bye)", "toast (Hi)") }
        tap("toast (Hi)")
        tap("Delete the command")
        waitFor { host.texts().filter { it.startsWith("toast") } == listOf("toast (Bye)") }
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        waitFor { "Add a command" !in host.texts() }
        tapLast("Back")
        waitFor { "Hello" in host.texts() && "Edit the element" !in host.texts() }

        // The row's dialog moves the element down, then deletes it.
        tap("Hello")
        tapLast("Move down")
        waitFor { elementTypes() == listOf("Hr", "Li") }
        tap("Hello")
        tapLast("Delete the element")
        waitFor { elementTypes() == listOf("Hr") && "Hello" !in host.texts() }
    }

    @Test
    fun anEBookPageListsItsSubPagesAndTheirHeadersDeleteOne() {
        val sub: (String) -> List<Any> = { text -> mutableListOf(ElementItem(type = "Text", text = text)) }
        openShop(AppPage(name = "Book", type = "EBook", pages = mutableListOf<Any>(sub("One"), sub("Two"), sub("Three"))))
        tap("All pages")
        tap("Page 0 (Book) - Main page")
        // Each sub-page's rows with its header after them; sub-pages 0 and 1 can't be deleted.
        waitFor { listOf("One", "Two", "Three").all { it in host.texts() } }
        assertEquals(3, host.texts().count { it == "Break the page" })
        assertEquals(1, host.texts().count { it == "Delete page" })
        tapBelow("Delete page")
        waitFor { saved().pages[0].pages.size == 2 && "Three" !in host.texts() && "One" in host.texts() }
    }

    @Test
    fun anEBookPagesOptionsDeleteItsLastPage() {
        val sub: (String) -> List<Any> = { text -> mutableListOf(ElementItem(type = "Text", text = text)) }
        openShop(AppPage(name = "Book", type = "EBook", pages = mutableListOf<Any>(sub("One"), sub("Two"))))
        tap("All pages")
        tap("Page 0 (Book) - Main page")
        tap("Page options")
        // The page options' removal button, beside its break button, takes the last page away.
        tapBelow("Delete page")
        waitFor { saved().pages[0].pages.size == 1 }
    }

    @Test
    fun navButtonIconIsPickedFromTheIconSearch() {
        openShop(AppPage(name = "Home", type = "Main"))
        tap("All pages")
        tap("Page 0 (Home) - Main page")
        // The page options add a float button and a nav button, saved with the project.
        tap("Page options")
        tap("Add a float button")
        tap("Add a nav button")
        waitFor { "Float button 1" in host.texts() && "Nav button 1" in host.texts() }
        assertEquals(1, saved().pages[0].floatButtons.size)
        tap("Nav button 1")
        // The nav button's logo opens the icon picker; a searched icon's tap sets it.
        tapBelow("Pick an icon")
        waitFor { "Choose" in host.texts() }
        host.typeText("heart-pulse", "Search the icons")
        tapLast("heart-pulse")
        waitFor { "bi bi-heart-pulse" in host.texts() }
        tapLast("Back") // the nav button's editor keeps the project as it closes
        waitFor { saved().appNav.items.singleOrNull()?.logo?.startsWith("bi bi-heart-pulse") == true }
    }

    private fun elementOf(index: Int): ElementItem = saved().pages[0].elements[index] as ElementItem

    private fun elementTypes(): List<String> = saved().pages[0].elements.map { (it as ElementItem).type }
}
