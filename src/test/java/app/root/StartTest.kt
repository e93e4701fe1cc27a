package app.root

import android.os.Looper
import androidx.activity.compose.HeadlessComposeHost
import androidx.activity.compose.composeHost
import app.studio.StudioProjectItem
import app.ui2.AppPage
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.Pref
import app.ui2.PrefsStore
import app.ui2.UiState
import app.ui2.isLicensed
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.AppServer
import ui.applin.core.MainActivity
import java.io.File

/** The program's start through the real MainActivity, with the servers' stand-in on localhost. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: AppServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity: MainActivity get() = controller.get()
    private val host: HeadlessComposeHost get() = activity.composeHost!!

    @Before
    fun setUp() {
        server = AppServer()
        System.setProperty("app.server", server.url)
        // The app's state is process-wide; each test starts as a fresh process would.
        PrefsStore.prefs = Pref()
        AppState.title.value = ""
        AppState.fontFamily.value = "fa"
        AppState.selectedTab.intValue = 1
    }

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.close()
        System.clearProperty("app.server")
    }

    private fun savedPrefs(vararg prefs: Pair<String, String>) {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "prefs.json")
        file.writeText(json.encodeToString(Pref.serializer(), Pref(linkedMapOf(*prefs))))
    }

    private fun projects(vararg names: String): String = json.encodeToString(ListSerializer(StudioProjectItem.serializer()),
        names.map { StudioProjectItem(it, UiState(AppSettings(appId = "app.$it", appName = it, summary = "$it summary"), pages = listOf(AppPage(name = "Home")))) })

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun waitFor(timeoutMs: Long = 5_000, cond: () -> Boolean) =
        assertTrue(host.texts().toString(), host.advanceUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idle(); cond() })

    @Test
    fun firstStartFetchesBalancesAndShowsWelcomeInPersian() {
        server.balances["ui.applin/ZarinPal"] = "1500"
        server.balances["ui.applin/Tether"] = "7"
        start()
        waitFor { "شروع" in host.texts() && AppState.tetherFontSize.floatValue == 7f }
        assertEquals(1500f, AppState.zarinpalFontSize.floatValue)
        assertEquals(1500f, AppState.defaultFontSize.floatValue)
        assertFalse(isLicensed())

        host.clickText("شروع")
        waitFor { "هنوز پروژه‌ای نیست" in host.texts() }
        // Right to left: the studio's page bar starts on the right, so its menu entry is on the left.
        assertTrue(host.findText("منو")!!.boundsInRoot.right < host.width / 3)
        assertTrue(File(activity.filesDir, "prefs.json").readText().contains("\"welcome\":\"1\""))
    }

    @Test
    fun secondStartShowsSplashWithSavedThemeAndLocaleThenStudio() {
        savedPrefs("welcome" to "1", "theme" to "2", "locale" to "en", "projects" to "[]", "cache:app:markdown:0" to "# Home")
        start()
        waitFor { "Design and build mobile and web apps" in host.texts() }
        assertEquals(2, AppState.selectedTab.intValue)
        // The start blanks the cached texts and keeps every other pref.
        assertEquals("", PrefsStore.getPref("cache:app:markdown:0"))
        assertTrue("cache:app:markdown:0" in PrefsStore.prefs.prefs)
        assertEquals("1", PrefsStore.getPref("welcome"))
        waitFor(6_000) { "No projects yet" in host.texts() }
        assertTrue(host.findText("Menu")!!.boundsInRoot.left > host.width * 2 / 3)
    }

    @Test
    fun backStepsOutOfTheProjectScreens() {
        savedPrefs("welcome" to "1", "locale" to "en", "projects" to projects("Shop"))
        start()
        waitFor(6_000) { "Shop" in host.texts() }
        host.clickText("Shop")
        waitFor { "Project details" in host.texts() && AppState.getTitle() == "Studio.Manage" }
        // Opened through its row (SelectAction, then StudioResetJob): the studio name is the summary, no page is selected.
        assertEquals("Shop", AppState.summary.value)
        assertEquals(-1, AppState.getPageCount())
        activity.onBackPressed()
        waitFor { AppState.getTitle() == "Studio" }
        waitFor { "Shop" in host.texts() }
    }

    // The app's JSON format (DispatchFunction kind 11) is lenient: a saved project whose name is
    // written without quotes is still read and listed.
    @Test
    fun savedProjectWithAnUnquotedNameIsListed() {
        val saved = projects("Shop").replace("\"AppName\":\"Shop\"", "\"AppName\":Shop")
        assertTrue(saved, "\"AppName\":Shop," in saved)
        savedPrefs("welcome" to "1", "locale" to "en", "projects" to saved)
        start()
        waitFor(6_000) { "Shop" in host.texts() }
    }

    // A screen of 7 inches or more restores the saved project selection.

    @Test
    @Config(qualifiers = "w1200dp-h1900dp")
    fun largeScreenWithoutProjectsOpensStudio() {
        savedPrefs("welcome" to "1", "locale" to "en")
        start()
        waitFor { AppState.getTitle() == "Studio" }
    }

    @Test
    @Config(qualifiers = "w1200dp-h1900dp")
    fun largeScreenRestoresTheSavedSelection() {
        savedPrefs("welcome" to "1", "locale" to "en", "projects" to projects("One", "Two"), "desktop:sel" to "1")
        start()
        waitFor { AppState.getTitle() == "Studio.Manage" }
        assertEquals("app.Two", AppState.getPackageName())
        assertEquals("Two summary", AppState.summary.value)
        assertEquals("Two", AppState.getConfig().appSettings.appName)
    }

    // The workspace on a large screen is the layout of EditorContentLambda case 0 and
    // StudioSidebarContent: the sidebar's menu beside the workspace, whose page opens its editor.
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun largeScreenWorkspaceShowsTheSidebarAndThePagesEditor() {
        savedPrefs("welcome" to "1", "locale" to "en", "projects" to projects("Shop"))
        start()
        waitFor { AppState.getTitle() == "Studio.Manage" && "My app" in host.texts() }
        host.clickText("My app")
        waitFor { "All pages" in host.texts() }
        host.clickText("All pages")
        waitFor { "Page 0 (Home)" in host.texts() }
        host.clickText("Page 0 (Home)")
        waitFor { "Page options" in host.texts() }
        assertEquals(0, AppState.getPageCount())
        // The sidebar (300 dp) is on the left; the page's editor fills the pane beside it.
        assertTrue(host.findText("Page options")!!.boundsInRoot.left > host.findText("All pages")!!.boundsInRoot.right)
    }

    // The toolbar's menu is the settings form (SettingsScreenContent page 0): "My account" shows its
    // account entries, and an entry's "studio.*" command opens its page over the layout.
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun largeScreenMenuEntriesOpenTheirPages() {
        savedPrefs("welcome" to "1", "locale" to "en", "projects" to projects("Shop"))
        start()
        waitFor { "My app" in host.texts() }
        host.click(30f, 30f)
        waitFor { "My account" in host.texts() && "Terms & privacy" in host.texts() }
        assertTrue("Set a PIN" !in host.texts())
        host.clickText("My account")
        waitFor { "Set a PIN" in host.texts() && "Reset keys" in host.texts() }
        host.clickText("My account")
        waitFor { "Set a PIN" !in host.texts() }
        host.clickText("Languages")
        waitFor { "English" in host.texts() && "فارسی" in host.texts() && "My account" !in host.texts() }
    }

    // A project made from the large-screen menu is added as the phone's project list adds it:
    // saved, and listed in the sidebar's projects, which open.
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun largeScreenProjectMadeFromTheMenuIsSavedAndListed() {
        savedPrefs("welcome" to "1", "locale" to "en", "projects" to projects("Shop"))
        start()
        waitFor { "My app" in host.texts() }
        host.click(30f, 30f)
        waitFor { "New project" in host.texts() }
        host.clickText("New project")
        waitFor { "Blank app" in host.texts() }
        host.clickText("Blank app")
        waitFor { "Project name" in host.texts() }
        host.typeText("Garden", "Project name")
        host.typeText("app.garden", "Project id")
        host.clickText("Create project")
        waitFor { PrefsStore.getPref("projects").contains("app.garden") && "Garden" in host.texts() }
    }

    @Test
    @Config(qualifiers = "w1200dp-h1900dp")
    fun largeScreenWithABadSavedIndexFallsBackToStudio() {
        savedPrefs("welcome" to "1", "locale" to "en", "projects" to projects("One"), "desktop:sel" to "5")
        start()
        waitFor { AppState.getTitle() == "Studio" }
    }
}
