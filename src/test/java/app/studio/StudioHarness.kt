package app.studio

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.HeadlessComposeHost
import androidx.activity.compose.composeHost
import androidx.compose.ui.semantics.SemanticsActions
import app.ui2.AppPage
import app.ui2.AppSettings
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.ItemRelease
import app.ui2.Pref
import app.ui2.PrefsStore
import app.ui2.UiState
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.AppServer
import ui.applin.core.MainActivity
import java.io.File

/** Starts the real MainActivity under Robolectric with the server stand-in, and steps through its screens as a user does. */
@RunWith(RobolectricTestRunner::class)
abstract class StudioHarness {
    protected lateinit var server: AppServer
    protected lateinit var controller: ActivityController<MainActivity>
    protected val host: HeadlessComposeHost get() = controller.get().composeHost!!

    @Before
    fun setUp() {
        server = AppServer()
        System.setProperty("app.server", server.url)
        PrefsStore.prefs = Pref()
        AppState.title.value = ""
        AppState.email.value = ""
        AppState.currentTab.value = "design"
        AppState.loggedIn.value = false // no premium plan known, as in a fresh process
        AppState.deepLink.value = "" // no link opened the app, and no details page open
        ActionComposables.detailsRelease.value = ""
        synchronized(ir.myket.billingclient.util.IABReceiver.a) { ir.myket.billingclient.util.IABReceiver.b.clear() } // no market listener of an earlier test's app
        val file = File(RuntimeEnvironment.getApplication().filesDir, "prefs.json")
        file.writeText(json.encodeToString(Pref.serializer(), Pref(linkedMapOf("welcome" to "1", "locale" to "en"))))
    }

    /** Starts the app, opened with [link] when one is given, and waits for the studio. */
    protected fun start(link: String? = null, shows: String = "No projects yet") {
        val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Online, as a phone on a network is: its active network reaches the internet.
        val connectivity = controller.get().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        waitFor(6_000) { shows in host.texts() }
    }

    @After
    fun tearDown() {
        if (!controller.get().isDestroyed) controller.pause().stop().destroy()
        server.close()
        System.clearProperty("app.server")
    }

    protected fun waitFor(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val held = host.advanceUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idle(); cond() }
        assertTrue(host.texts().toString(), held) // the texts on screen when the wait ended
    }

    protected fun tap(text: String, atStart: Boolean = false) {
        // A text laid out below the screen (a swipe that came before the page had settled) or above it is swiped to.
        repeat(3) {
            if (host.advanceUntil(3_000) { shadowOf(Looper.getMainLooper()).idle(); host.findText(text) != null }) return@repeat
            val below = host.nodes().lastOrNull { it.boundsInRoot.center.y >= host.height && text in host.textsOf(it) }
            if (below != null) scrollDown()
            // A fling on a slow machine can carry it past the top: swiped back.
            else if (host.nodes().any { it.boundsInRoot.center.y < 0 && text in host.textsOf(it) }) host.drag(host.width / 2f, host.height * 0.4f, host.height * 0.6f)
        }
        // On screen, not only laid out below it, and still there, in the same place, once the page has settled.
        waitFor { host.findText(text)?.boundsInRoot.let { it != null && host.advance(30).let { _ -> host.findText(text)?.boundsInRoot == it } } }
        if (atStart) host.findText(text)!!.boundsInRoot.let { host.click(it.left + 8f, it.center.y) } else host.clickText(text)
    }

    /** Presses the text [text] long (a project row's delete). */
    protected fun hold(text: String) {
        waitFor { host.findText(text) != null }
        host.advance(30)
        host.findText(text)!!.boundsInRoot.center.let { host.longClick(it.x, it.y) }
    }

    /** Taps the last of the texts [text] on screen (a dialog's button over the page's). */
    protected fun tapLast(text: String) {
        waitFor { text in host.texts() }
        val center = host.nodes().last { host.textsOf(it) == listOf(text) }.boundsInRoot.center
        host.click(center.x, center.y)
    }

    /** Taps the design tab's play button, an icon without text: the first of the action bar's buttons at the bottom end, above the tab bar. */
    protected fun tapPlay() {
        waitFor { "All pages" in host.texts() }
        host.advance(30)
        // The design tab's action bar at the bottom end: play, then add.
        val bar = host.nodes().filter {
            SemanticsActions.OnClick in it.config && host.textsOf(it).isEmpty() && it.children.isEmpty() &&
                it.boundsInRoot.center.x > host.width * 0.4f && it.boundsInRoot.center.y < host.height * 0.85f
        }
        val play = bar.filter { it.boundsInRoot.center.y == bar.last().boundsInRoot.center.y }.minBy { it.boundsInRoot.center.x }.boundsInRoot.center
        host.click(play.x, play.y)
    }

    /** Taps a workspace row at its text's start: the design tab's action bar (play, add) floats over the rows' ends. */
    protected fun tapRow(text: String) = tap(text, atStart = true)

    protected fun scrollDown() = host.drag(host.width / 2f, host.height * 0.7f, host.height * 0.3f)

    /** Taps the card [text] of a sideways row of cards at the part of the card that is on screen (its text may lie off it). */
    protected fun tapCard(text: String) {
        waitFor { host.nodes().any { text in host.textsOf(it) } }
        host.advance(30)
        var node = host.nodes().first { text in host.textsOf(it) }
        while (node.boundsInRoot.isEmpty && node.parent != null) node = node.parent!!
        host.click(node.boundsInRoot.center.x, node.boundsInRoot.center.y)
    }

    /** The texts seen on screen while the page is scrolled down [times] times, for a list drawn lazily. */
    protected fun textsWhileScrolling(times: Int = 4): Set<String> {
        val seen = host.texts().toMutableSet()
        repeat(times) { scrollDown(); host.advance(30); seen += host.texts() }
        return seen
    }

    /** Opens the studio's menu, once more when the tap was lost while the studio still settled (its items are laid out, off screen, while it is closed). */
    protected fun openMenu() {
        fun moved(open: Boolean) = host.nodes().any { "Online support" in host.textsOf(it) && if (open) it.boundsInRoot.left >= 0f else it.boundsInRoot.right > 1f }
        tap("Menu")
        if (!host.advanceUntil(3_000) { moved(false) }) tap("Menu")
        waitFor { moved(true) }
    }

    protected fun newProject(name: String, id: String) {
        openMenu()
        tap("New project")
        tap("Blank app")
        if (name.isNotEmpty()) host.typeText(name, "Project name")
        if (id.isNotEmpty()) host.typeText(id, "Project id")
        scrollDown()
        tap("Create project")
    }

    /** Starts with the saved project "Shop" and opens its workspace. */
    protected fun openShop(vararg pages: AppPage) = openShop(UiState(AppSettings(appId = "app.shop", appName = "Shop"), pages = pages.toList()))

    /** Starts with the saved project "Shop", whose config is [state], and opens its workspace. */
    protected fun openShop(state: UiState) {
        val shop = StudioProjectItem("Shop", state)
        val projects = json.encodeToString(ListSerializer(StudioProjectItem.serializer()), listOf(shop))
        val file = File(RuntimeEnvironment.getApplication().filesDir, "prefs.json")
        file.writeText(json.encodeToString(Pref.serializer(), Pref(linkedMapOf("welcome" to "1", "locale" to "en", "projects" to projects))))
        start(shows = "Projects")
        tap("Projects")
        tap("Shop")
    }
}
