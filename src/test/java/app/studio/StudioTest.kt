package app.studio

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.HeadlessComposeHost
import androidx.activity.compose.composeHost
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.AppServer
import ui.applin.core.MainActivity
import java.io.File

/** The studio through the real MainActivity: its project list with the main menu's new-project form, and links. */
class StudioTest : StudioHarness() {
    @Test
    fun projectIsCreatedListedKeptAndDeleted() {
        start()
        newProject("", "")
        waitFor { "Fill in every field." in host.texts() }
        // The wizard's title lines (the chat's ScreenContentLambda kinds 1 and 12).
        assertTrue("Choose your application type" in host.texts())
        host.typeText("Shop", "Project name")
        host.typeText("app.shop", "Project id")
        tap("Create project")
        // The project list comes up and holds the project at once; one made right after it joins it.
        waitFor { "Shop" in host.texts() && PrefsStore.getPref("projects").contains("app.shop") }
        waitFor { server.apps.containsKey("app.shop") } // registered with item-app-new
        newProject("Blog", "app.blog")
        waitFor { "Blog" in host.texts() && "Shop" in host.texts() && PrefsStore.getPref("projects").contains("app.blog") }
        hold("Blog")
        waitFor { host.texts().any { it.startsWith("Delete this for good?") } }
        host.advance(300)
        tapLast("Delete")
        waitFor { "Blog" !in host.texts() && PrefsStore.getPref("projects").contains("app.shop") }

        // An app id that the server holds for another user fails the availability check.
        server.apps["app.taken"] = "another user's key"
        newProject("Taken", "app.taken")
        waitFor { AppState.errorMessage.value.isNotEmpty() && AppState.errorMessage.value in host.texts() }
        assertTrue(!PrefsStore.getPref("projects").contains("app.taken"))
        tap("Back")

        // The same app id again is refused and the list keeps one project.
        newProject("Shop two", "app.shop")
        waitFor { "The app id app.shop is already in use." in host.texts() }
        tap("Back")
        tap("Projects")
        assertEquals(1, host.texts().count { it == "Shop" })

        // A long press on the project's row (ItemContentLambda) asks to delete it.
        hold("Shop")
        waitFor { host.texts().any { it.startsWith("Delete this for good?") } }
        host.advance(300) // the dialog settles before its own Delete button, the last on screen, is tapped
        tapLast("Delete")
        waitFor { "No projects yet" in host.texts() }
        assertTrue(!PrefsStore.getPref("projects").contains("app.shop"))
    }

    @Test
    fun linkOpensTheReleaseItNamesAndAnUnknownLinkNothing() {
        val release = ItemRelease(appName = "Demo shop", appVersion = "1.2", appVersionCode = 5)
        server.items[1] = mapOf("app" to "app.demo", "type" to "Release", "key" to "k", "secret" to json.encodeToString(ItemRelease.serializer(), release))
        start("https://studio.example/d/1")
        waitFor(20_000) { "Demo shop" in host.texts() && "Demo shop 1.2 (5)" in host.texts() }
        controller.pause().stop().destroy()

        // A fresh start, as a new process would have it, with a link to no known screen.
        AppState.deepLink.value = ""
        ActionComposables.detailsRelease.value = ""
        AppState.title.value = ""
        start("https://studio.example/zz/1")
        host.advance(30)
        assertTrue("Demo shop" !in host.texts())
        assertEquals("Studio", AppState.title.value)
    }

    @Test
    fun menuOpensItsRoutesAndTheLanguageAndThemeChoicesAreKept() {
        start()
        // The menu's terms page shows the studio's terms, and back returns to the menu.
        openMenu()
        scrollDown()
        tap("Terms & privacy")
        waitFor { host.texts().any { it.startsWith("Terms of use") } }
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        waitFor { "About the studio" in host.texts() }

        // Persian is chosen from the languages screen, laid out right to left, and kept.
        scrollDown()
        tap("Languages")
        tap("فارسی")
        waitFor { "منو" in host.texts() }
        assertTrue(AppUtils.isRtl())
        assertEquals("fa", PrefsStore.getPref("locale"))

        // The dark theme from the theme options is kept in the prefs.
        tap("پروژه‌ها")
        tap("افزودن")
        tap("پوسته")
        tap("تیره")
        waitFor { PrefsStore.getPref("theme") == "2" }
    }

    @Test
    fun workspaceSectionsSaveIntoTheProjectAndAreSeenAfterARestart() {
        openShop()
        // The workspace's design tab lists the project's sections.
        waitFor { "Strings & locales" in host.texts() && "Project releases" in host.texts() }

        // The project details section saves an edited name into the saved project.
        tapRow("Project details")
        tap("Name")
        host.typeText("Shop Two", "Name")
        tap("Save")
        waitFor { "Shop Two" in PrefsStore.getPref("projects") }
        // Its version code takes a number only: a word is refused, a number is kept.
        tap("Version code")
        host.typeText("twelve", "Version code")
        assertFalse("twelve" in host.texts())
        host.typeText("12", "Version code")
        tap("Save")
        waitFor { "\"AppVersion.Code\":12" in PrefsStore.getPref("projects") }
        tap("Close")

        // A market payment key is saved into the project too.
        scrollDown()
        tapRow("Payment keys")
        tap("Myket payment key")
        host.typeText("MIIBKEY", "Myket payment key")
        tap("Save")
        waitFor { "MIIBKEY" in PrefsStore.getPref("projects") }
        controller.pause().stop().destroy()

        start(shows = "Projects")
        tap("Projects")
        waitFor { "Shop Two" in host.texts() }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone tall enough for a listing type's fields above the tab bar
    fun projectStringsAndListingTypesAreSaved() {
        openShop()
        // A string of the project's language, saved with the project.
        scrollDown()
        tapRow("Strings & locales")
        host.typeText("greeting", "Key")
        tapLast("Add")
        host.typeText("Hello", "Value")
        tapLast("Save")
        waitFor { "fa" in host.texts() }
        scrollDown()
        tap("Save")
        waitFor { "greeting" in PrefsStore.getPref("projects") && "Hello" in PrefsStore.getPref("projects") }
        @Suppress("DEPRECATION") controller.get().onBackPressed()

        // A listing type made in the CMS tab is saved into the project.
        tap("CMS")
        tap("Add a listing type")
        host.typeText("Products") // the form's first field, the name
        host.typeText("bi bi-box:primary", "Listing type logo")
        scrollDown()
        tapLast("Add a listing type")
        // A tap while the swiped form still moves only stops it: then once more.
        if (!host.advanceUntil(3_000) { "Cancel" !in host.texts() }) tapLast("Add a listing type")
        waitFor { "Fields" in host.texts() && "\"Name\":\"Products\",\"Logo\":\"bi bi-box:primary\"" in PrefsStore.getPref("projects") }

        // A field of it added and edited in the field form (CardEditorContent); the fast edit
        // asks only for its name and hint.
        tap("Add the field")
        host.typeText("colour", "Name")
        host.typeText("The hat colour", "Hint")
        host.typeText("red", "Value")
        tapLast("Save")
        waitFor { "\"name\":\"colour\",\"hint\":\"The hat colour\",\"type\":\"Text\",\"max\":-1,\"hot\":true,\"value\":\"red\"" in PrefsStore.getPref("projects") }
        tap("colour")
        tap("Edit the field")
        host.typeText("blue", "Value")
        tapLast("Save")
        waitFor { "\"value\":\"blue\"" in PrefsStore.getPref("projects") }
        tap("colour")
        tap("Fast edit")
        waitFor { "Hint" in host.texts() && "Value" !in host.texts() }
        host.typeText("color", "Name")
        tapLast("Save")
        waitFor { "\"name\":\"color\",\"hint\":\"The hat colour\"" in PrefsStore.getPref("projects") }
    }

    @Test
    fun webAppWizardGoesThroughItsStepsAndSavesTheProject() {
        val shop = StudioProjectItem("app.shop", UiState(AppSettings(appId = "app.shop", appName = "Shop")))
        File(RuntimeEnvironment.getApplication().filesDir, "prefs.json").writeText(json.encodeToString(Pref.serializer(), Pref(linkedMapOf(
            "welcome" to "1", "locale" to "en", "projects" to json.encodeToString(ListSerializer(StudioProjectItem.serializer()), listOf(shop))))))
        start(shows = "Projects")
        openMenu()
        tap("New project")
        tapCard("Web app") // The template cards' second, at the screen's edge
        tap("Next")
        // Step 2 (the new-project form's fields) refuses empty fields and an id in use.
        tap("Next")
        waitFor { "Fill in every field." in host.texts() }
        host.typeText("My Blog", "Project name")
        host.typeText("app.shop", "Project id")
        host.typeText("https://blog.example", "Official web site")
        tap("Next")
        waitFor { "The app id app.shop is already in use." in host.texts() }
        host.typeText("blog.web", "Project id")
        tap("Next")
        waitFor { "Android permissions" in host.texts() }
        // Step 3's rows open the new web app's details and its logo.
        tap("Web app details")
        waitFor { "Project details" in host.texts() && "https://blog.example" in host.texts() }
        tap("Close")
        tap("Logo design")
        waitFor { "Set the logo design" in host.texts() }
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        waitFor { "Set the logo design" !in host.texts() }
        scrollDown()
        tap("Next")
        waitFor { "Choose how it is released" in host.texts() }
        scrollDown()
        tap("Release")
        waitFor(8_000) { "Get the APK file" in host.texts() }
        val saved = PrefsStore.getPref("projects")
        assertTrue(saved, "blog.web" in saved && "https://blog.example" in saved)
        assertEquals("ads", PrefsStore.getPref("build:blog.web"))
    }

}
