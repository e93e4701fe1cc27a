package app.ui2

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProjectFormatTest {
    private val json = Json

    @Test
    fun projectSurvivesWriteAndRead() {
        val button = ElementItem(type = "Button", text = "Go", onClick = mutableListOf(Command("open", listOf("2"))))
        val box = ElementItem(type = "Box", elements = mutableListOf(button))
        val project = UiState(
            appSettings = AppSettings(appId = "app.demo", appName = "Demo", appVersionCode = 3),
            appNav = AppNav(items = listOf(AppNavItem(logo = "bi bi-house", text = "Home", onClick = listOf(Command("page", listOf("0")))))),
            pages = listOf(AppPage(name = "Home", elements = listOf(box)), AppPage(name = "About", titleText = "About us")),
        )
        project.appLocales.addTranslation("fa", "@home", "خانه")

        val text = json.encodeToString(UiState.serializer(), project)
        val back = json.decodeFromString(UiState.serializer(), text)

        assertEquals(project.appSettings, back.appSettings)
        assertEquals(project.appNav, back.appNav)
        assertEquals(project.appPages, back.appPages)
        assertEquals(project.appLocales.translations, back.appLocales.translations)
        // the hand-written keys are the ones on the wire
        assert("\"AppSettings\":{\"AppID\":\"app.demo\"" in text) { text }
    }

    @Test
    fun releaseReadsHandWrittenKeysAndDefaults() {
        val release = json.decodeFromString(ItemRelease.serializer(),
            """{"AppName":"Demo","AppVersion.Code":7,"Theme.Price.USD":2.5,"Release.Type":"theme"}""")

        assertEquals("Demo", release.appName)
        assertEquals(7, release.appVersionCode)
        assertEquals(2.5f, release.usd)
        assertEquals("theme", release.releaseType)
        assertEquals("0.1", release.appVersion)
        assertEquals("ASL", release.license)
        assertEquals("white", release.appLogoColor)
    }

    @Test
    fun unknownKeyIsRejected() {
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(ItemRelease.serializer(), """{"AppName":"Demo","Price":1}""")
        }
    }
}
