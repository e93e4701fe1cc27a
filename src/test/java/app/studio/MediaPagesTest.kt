package app.studio

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import app.ui2.AppPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The generated app's web, media and PDF pages as the studio's play button shows them. */
class MediaPagesTest : StudioHarness() {

    /** Taps the design tab's play button (as RuntimeTest does). */
    private fun tapPlay() {
        waitFor { "All pages" in host.texts() }
        host.advance(30)
        val play = host.nodes().last {
            SemanticsActions.OnClick in it.config && host.textsOf(it).isEmpty() && it.children.isEmpty() &&
                it.boundsInRoot.center.x > host.width * 0.7f && it.boundsInRoot.center.y < host.height * 0.85f
        }.boundsInRoot.center
        host.click(play.x, play.y)
    }

    /** The Android views that the page put in the activity (AndroidView), of type [T]. */
    private inline fun <reified T : View> views(): List<T> = allViews(controller.get().findViewById<View>(android.R.id.content)!!).filterIsInstance<T>()

    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /** E3: a web page loads its address in the WebView. */
    @Test
    fun webPageLoadsItsAddress() {
        openShop(AppPage(name = "Site", type = "Web", webURL = "https://shop.example/home"))
        tapPlay()
        waitFor { views<WebView>().isNotEmpty() }
        assertEquals("https://shop.example/home", shadowOf(views<WebView>().single()).lastLoadedUrl)
    }
}
