package app.studio

import androidx.compose.ui.semantics.SemanticsActions
import app.ui2.AppNav
import app.ui2.AppNavStyle
import app.ui2.AppPage
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.ItemRelease
import app.ui2.Pref
import app.ui2.PrefsStore
import app.ui2.UiState
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.security.MessageDigest

/**
 * The theme shop through the real MainActivity: a theme built in the theme builder is found in
 * the shop (Menu → New project → Install a theme) and installed into another project with the
 * wizard (ThemeInstallContent), which brings the theme's colours and keeps its token.
 */
class ThemeShopTest : StudioHarness() {
    @After
    fun forgetPlan() {
        AppState.loggedIn.value = false
    }

    /** The theme's project: a bottom bar and a page in the tertiary colour. */
    private val shop = StudioProjectItem("Shop", UiState(
        AppSettings(appId = "app.shop", appName = "Shop"),
        appNav = AppNav(AppNavStyle(color = "tertiary", textColor = "onTertiary")),
        pages = listOf(AppPage(type = "Main", name = "Home", color = "tertiary")),
    ))

    /** The project the theme goes into, in the default colours. */
    private val blog = StudioProjectItem("Blog", UiState(AppSettings(appId = "app.blog", appName = "Blog"), pages = listOf(AppPage(type = "Main", name = "Start"))))

    /** Saves [projects] (and [prefs]) as the app's prefs before it starts. */
    private fun saveProjects(vararg prefs: Pair<String, String>) {
        val projects = json.encodeToString(ListSerializer(StudioProjectItem.serializer()), listOf(blog, shop))
        val file = File(RuntimeEnvironment.getApplication().filesDir, "prefs.json")
        file.writeText(json.encodeToString(Pref.serializer(), Pref(linkedMapOf("welcome" to "1", "locale" to "en", "projects" to projects, *prefs))))
    }

    private fun savedBlog(): UiState = json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), PrefsStore.getPref("projects")).single { it.id == "Blog" }.ui

    /** The token the install keeps (StudioActions mode 19) for a theme named [name] with the server id [id]: the SHA-256 of "TOKEN-v1:<name>-<id>". */
    private fun token(name: String, id: String) = "shop-theme-token::" +
        MessageDigest.getInstance("SHA-256").digest("TOKEN-v1:$name-$id".toByteArray()).joinToString("") { "%02x".format(it) }

    /** Taps [text], scrolling the page down until it is on screen. */
    private fun tapBelow(text: String) {
        repeat(4) { if (host.findText(text) == null) { scrollDown(); host.advance(300) } }
        tapLast(text)
    }

    /** From the project list: the shop, the theme "Shop" and its details, up to the new project's form (step 2). */
    private fun openProjectStep() {
        openMenu()
        tap("New project")
        // The install-a-theme card is the last of the template row, past the screen's edge: the row is scrolled to it.
        waitFor { "Blank app" in host.texts() }
        val blank = host.findText("Blank app")!!.boundsInRoot.center
        val row = host.nodes().last { SemanticsActions.ScrollToIndex in it.config && it.boundsInRoot.contains(blank) }
        row.config[SemanticsActions.ScrollToIndex].action!!.invoke(7)
        tap("Install a theme")
        waitFor(30_000) { "Search themes" in host.texts() && "Shop" in host.texts() } // the shop asks the server for its themes
        tapLast("Shop")
        waitFor { "Theme details" in host.texts() && "Theme version" in host.texts() }
        tapBelow("Next")
        waitFor { "Complete your project details" in host.texts() }
    }

    /** From the project list: the shop, the theme "Shop", its details, an existing project (the first, Blog) and all its parts. */
    private fun openInstallStep() {
        openProjectStep()
        tapBelow("Select an existing project")
        waitFor { "Select a project to install the theme in" in host.texts() && "Blog (Blog)" in host.texts() }
        tapBelow("Next")
        waitFor { "Select the parts of the theme to install in your project" in host.texts() && "Bottom bar" in host.texts() }
        tapBelow("Next")
    }

    @Test
    fun aThemeBuiltInTheBuilderIsInstalledFromTheShopWithItsColoursAndItsTokenKept() {
        saveProjects()
        start(shows = "Projects")
        tap("Projects")
        tap("Shop")
        // The theme builder is for premium users (the plan's flag, as PremiumItemPublisher sets it).
        AppState.loggedIn.value = true
        scrollDown()
        tapRow("Theme builder")
        waitFor { "No themes yet" in host.texts() }
        tap("Add")
        waitFor { "Add a theme" in host.texts() }
        tapLast("Add")
        waitFor { server.items.values.any { it["type"] == "Theme" } }
        val themeId = server.items.entries.single { it.value["type"] == "Theme" }.key.toString()
        // The builder lists the user's theme; its menu (EditorToolbarContent kind 9) saves its file to Downloads.
        tap("0.1 (0)")
        waitFor { "Get the project file" in host.texts() && "Merge into the current project" in host.texts() && "Theme preview" in host.texts() }
        tap("Get the project file")
        waitFor { "File saved" in host.texts() }
        assertTrue(File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "Shop-0.1-0.applin").exists())
        controller.pause().stop().destroy()

        start(shows = "Projects")
        openInstallStep()
        waitFor { "Ready to install" in host.texts() }
        tapBelow("Install a theme")
        waitFor(20_000) { "The theme was installed" in host.texts() && "Finish" in host.texts() }
        // The theme's bottom bar (its colours) and its page are the project's now.
        val installed = savedBlog()
        assertEquals("tertiary", installed.appNav.style.color)
        assertEquals("onTertiary", installed.appNav.style.textColor)
        assertEquals(listOf("Start", "Home"), installed.pages.map { it.name })
        assertEquals("tertiary", installed.pages.last().color)
        assertEquals(token("Shop", themeId), PrefsStore.getPref("Blog:theme-token:Shop"))
        tapBelow("Finish")
        waitFor { "Theme details" !in host.texts() }
        controller.pause().stop().destroy()

        // After a second start the project still has the theme, and its token is kept.
        start(shows = "Projects")
        assertEquals("tertiary", savedBlog().appNav.style.color)
        assertEquals(token("Shop", themeId), PrefsStore.getPref("Blog:theme-token:Shop"))
    }

    /** The theme "Shop" as the builder leaves it, priced [irt] tomans: its project's file and its item on the server (id 1). */
    private fun publishShopTheme(irt: Float = 0f) {
        val theme = ItemRelease(appName = "Shop", appVersion = "0.1", appVersionCode = 0, irt = irt)
        File(RuntimeEnvironment.getApplication().filesDir, "Shop-0.1-0.applin").writeText(json.encodeToString(UiState.serializer(), shop.ui))
        server.items[1] = mapOf("app" to "app.shop", "type" to "Theme", "key" to "", "secret" to json.encodeToString(ItemRelease.serializer(), theme))
    }

    @Test
    fun aPaidThemeIsNotInstalledWhileTheWalletCannotPayForIt() {
        publishShopTheme(irt = 50_000f)
        saveProjects()
        start(shows = "Projects")
        openInstallStep()
        waitFor { "Ready to install" in host.texts() && "Pay 50,000 IRT" in host.texts() }
        tapBelow("Pay 50,000 IRT")
        // The empty wallet refuses: the refusal shows, and neither the project nor the token changes.
        waitFor(30_000) { host.texts().any { it.startsWith("The wallet did not pay") } && "Ready to install" in host.texts() }
        assertEquals(listOf("Start"), savedBlog().pages.map { it.name })
        assertEquals("", PrefsStore.getPref("Blog:theme-token:Shop"))
    }

    @Test
    fun aNewProjectMadeInTheWizardIsSavedWithTheTheme() {
        publishShopTheme()
        saveProjects()
        start(shows = "Projects")
        openProjectStep()
        // A project needs its name and app id.
        tapBelow("Next")
        waitFor { "Fill in every field." in host.texts() }
        host.typeText("Notes", "Project name")
        host.typeText("app.notes", "Project id")
        tapBelow("Next")
        waitFor { "Select the parts of the theme to install in your project" in host.texts() }
        tapBelow("Next")
        waitFor { "Ready to install" in host.texts() }
        tapBelow("Install a theme")
        waitFor(20_000) { "The theme was installed" in host.texts() }
        val notes = json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), PrefsStore.getPref("projects")).single { it.id == "app.notes" }.ui
        assertEquals("Notes", notes.appSettings.appName)
        assertEquals(listOf("Home"), notes.pages.map { it.name })
        assertEquals("tertiary", notes.appNav.style.color)
        assertEquals(token("Shop", "1"), PrefsStore.getPref("app.notes:theme-token:Shop"))
    }

    @Test
    fun aThemeAlreadyInstalledInTheProjectIsNotInstalledAgain() {
        // The theme "Shop" as the builder left it: its project's file, its item on the server, and
        // its token kept for Blog by an earlier install.
        publishShopTheme()
        saveProjects("Blog:theme-token:Shop" to token("Shop", "1"))
        start(shows = "Projects")
        openInstallStep()
        // The install step shows the theme as installed, and the project is left as it was.
        waitFor { "The theme was installed" in host.texts() && "Finish" in host.texts() }
        assertTrue("Ready to install" !in host.texts())
        host.advance(3_000)
        assertEquals(listOf("Start"), savedBlog().pages.map { it.name })
        assertEquals("surface", savedBlog().appNav.style.color)
    }
}
