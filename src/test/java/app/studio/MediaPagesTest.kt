package app.studio

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.media3.ui.PlayerView
import app.ui2.AppPage
import app.ui2.ElementItem
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowMediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The generated app's web, media and PDF pages as the studio's play button shows them. */
class MediaPagesTest : StudioHarness() {

    /** The Android views that the page put in the activity (AndroidView), of type [T]. */
    private inline fun <reified T : View> views(): List<T> = allViews(controller.get().findViewById<View>(android.R.id.content)!!).filterIsInstance<T>()

    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /** A web page loads its address in the WebView. */
    @Test
    fun webPageLoadsItsAddress() {
        openShop(AppPage(name = "Site", type = "Web", webURL = "https://shop.example/home"))
        tapPlay()
        waitFor { views<WebView>().isNotEmpty() }
        assertEquals("https://shop.example/home", shadowOf(views<WebView>().single()).lastLoadedUrl)
    }

    /** Media players as Robolectric records them: each MediaPlayer made from now on, with any address playing a minute. */
    private fun recordPlayers(): List<ShadowMediaPlayer> {
        val made = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> made += shadow }
        return made
    }

    /** A video page's player plays and pauses from its controller's button. */
    @Test
    fun videoPagePlaysAndPauses() {
        recordPlayers()
        openShop(AppPage(name = "Clip", type = "Video", src = "https://media.example/clip.mp4"))
        tapPlay()
        waitFor { views<PlayerView>().isNotEmpty() }
        val view = views<PlayerView>().single()
        view.playPauseButton.performClick()
        waitFor { view.player!!.isPlaying }
        assertEquals("Pause", view.playPauseButton.contentDescription)
        view.playPauseButton.performClick()
        waitFor { !view.player!!.isPlaying }
    }

    /** A voice element plays its sound and pauses it. */
    @Test
    fun voiceElementPlaysAndPauses() {
        val players = recordPlayers()
        openShop(AppPage(name = "Home", type = "Main", elements = listOf(ElementItem(type = "Voice", src = "https://media.example/song.mp3", text = "Song"))))
        tapPlay()
        waitFor { "Song" in host.texts() && players.any { it.state == ShadowMediaPlayer.State.PREPARED } }
        val voice = players.single { it.dataSource != null && it.state == ShadowMediaPlayer.State.PREPARED }
        tap("Play")
        waitFor { voice.state == ShadowMediaPlayer.State.STARTED && "Pause" in host.texts() }
        tap("Pause")
        waitFor { voice.state == ShadowMediaPlayer.State.PAUSED && "Play" in host.texts() }
    }

    /** A PDF page shows each page of its file, rendered (BackgroundTaskContinuation case 1), one under another. */
    @Test
    fun pdfPageShowsItsPages() {
        val file = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "guide.pdf")
        org.apache.pdfbox.pdmodel.PDDocument().use { document ->
            repeat(2) { document.addPage(org.apache.pdfbox.pdmodel.PDPage(org.apache.pdfbox.pdmodel.common.PDRectangle(300f, 200f))) }
            document.save(file)
        }
        openShop(AppPage(name = "Guide", type = "PDF", src = file.path))
        tapPlay()
        waitFor { "1" in host.texts() && "2" in host.texts() }
        assertTrue("3" !in host.texts() && "This PDF can't be read." !in host.texts())
    }

    /** A PDF page whose file can't be read shows that instead of pages. */
    @Test
    fun unreadablePdfPageSaysSo() {
        val file = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "broken.pdf")
        file.writeText("not a PDF")
        openShop(AppPage(name = "Guide", type = "PDF", src = file.path))
        tapPlay()
        waitFor { "This PDF can't be read." in host.texts() }
    }
}
