package app.studio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import app.ui2.AppPage
import app.ui2.ElementItem
import app.ui2.PrefsStore
import app.ui2.json
import ftp.UploadServer
import kotlinx.serialization.builtins.ListSerializer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URI
import java.nio.file.Files

/**
 * An element's source picked on the phone and uploaded over FTP to the upload host (the local
 * stubs/ftp host), whose URL the element keeps and the server stand-in serves back; a file over
 * its kind's limit and an upload the host refuses leave the source as it was.
 */
class UploadTest : StudioHarness() {
    private val oldSrc = "https://nimbo.example/img/20943804.webp"
    private lateinit var uploads: UploadServer

    /** Starts the upload host (refusing files over [quota] bytes) and opens the Photo element's editor. */
    private fun openPhotoEditor(quota: Long = 20L * 1024 * 1024) {
        uploads = UploadServer(Files.createTempDirectory("uploads").toFile(), quota)
        server.uploads = uploads.filesDir
        System.setProperty("app.upload", uploads.address)
        openShop(AppPage(type = "Main", name = "Home", elements = listOf(ElementItem(type = "Photo", text = "Cover", src = oldSrc))))
        tap("All pages")
        tap("Page 0 (Home) - Main page")
        tap("Cover")
        host.drag(host.width / 2f, host.height * 0.3f, host.height * 0.7f)
        tap("Edit the element")
        // The source's upload button, labelled with the source's file name, opens the source choice.
        waitFor { "Source" in host.texts() }
        tapBelow("20943804.webp")
        tapBelow("Gallery")
    }

    /** Scrolls the editor slowly (no fling) until the text [text] stands on screen, then taps it. */
    private fun tapBelow(text: String) {
        waitFor { text in host.texts() }
        fun y() = host.nodes().first { text in host.textsOf(it) }.let { it.positionInRoot.y + it.size.height / 2 }
        for (i in 1..15) {
            val y = y()
            if (y > host.height * 0.15f && y < host.height * 0.85f) break
            slowScroll((y - host.height / 2f).coerceIn(-host.height * 0.5f, host.height * 0.5f))
            // Until the list stands still.
            var last = Float.NaN
            host.advanceUntil(3_000) { val now = y(); (now == last).also { last = now } }
        }
        tap(text)
    }

    /** A swipe up by [px] that holds still before it lets go, as the start command's scroll:down:PX. */
    private fun slowScroll(px: Float) {
        val x = host.width / 2f
        val from = host.height * if (px > 0) 0.75f else 0.25f
        fun send(type: PointerEventType, y: Float) = host.scene.sendPointerEvent(type, Offset(x, y), type = PointerType.Touch)
        send(PointerEventType.Press, from)
        // The pointer's events carry the real time: slow moves, then held still, leave no speed to fling with.
        for (i in 1..20) { host.advance(); Thread.sleep(16); send(PointerEventType.Move, from - px * i / 20) }
        repeat(10) { host.advance(1, 50); Thread.sleep(50); send(PointerEventType.Move, from - px) }
        send(PointerEventType.Release, from - px)
        host.advance(10)
    }

    /** Answers the picker the app started with [file], as the phone's gallery does. */
    private fun pick(file: File) {
        val activity = controller.get()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun photoSrc(): String =
        json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), PrefsStore.getPref("projects")).single()
            .ui.pages[0].elements.single().let { (it as ElementItem).src }

    private fun tempFile(name: String, size: Int): File =
        File(Files.createTempDirectory("pick").toFile(), name).apply { writeBytes(ByteArray(size) { (it * 31 + 7).toByte() }) }

    @After
    fun closeUploads() {
        if (::uploads.isInitialized) uploads.close()
        System.clearProperty("app.upload")
    }

    @Test
    fun pickedPhotoIsUploadedAndItsUrlKeptAndServed() {
        openPhotoEditor()
        val photo = tempFile("shop.png", 3000)
        pick(photo)
        waitFor { "shop.png · 3000 B" in host.texts() }
        tapBelow("Upload")
        waitFor(15_000) { photoSrc().startsWith("http://uploads.example/files/") }
        val url = photoSrc()
        waitFor { "shop.png" in host.texts() && url in host.texts() } // the upload label and the source field
        val name = url.substringAfterLast('/')
        assertArrayEquals(photo.readBytes(), File(uploads.filesDir, name).readBytes())
        // The URL's path, fetched from the server stand-in that stands for uploads.example.
        val served = URI(server.url + URI(url).path).toURL().readBytes()
        assertArrayEquals(photo.readBytes(), served)
    }

    @Test
    fun tooLargePhotoAndRefusedUploadsLeaveTheSourceAsItWas() {
        openPhotoEditor(quota = 1000)
        // An image over 1 MiB is refused by the picker's handler.
        pick(tempFile("big.png", 1024 * 1024 + 1))
        waitFor { host.texts().any { it.startsWith("The file is too large") } }
        assertTrue("Upload" !in host.texts())
        assertEquals(oldSrc, photoSrc())

        // A login the host doesn't know: nothing is stored. (The source choice stays open for another pick.)
        tapBelow("Gallery")
        pick(tempFile("small.png", 3000))
        waitFor { "small.png · 3000 B" in host.texts() && host.texts().none { it.startsWith("The file is too large") } }
        System.setProperty("app.upload", uploads.address.replace(uploads.user, "stranger"))
        tapBelow("Upload")
        waitFor(15_000) { "The upload failed: the upload host refused the file." in host.texts() }
        assertTrue(uploads.stored.isEmpty() && uploads.refused.isEmpty())

        // The right login, but a file over the account's quota: the host refuses it.
        System.setProperty("app.upload", uploads.address)
        tapBelow("Upload")
        waitFor(15_000) { uploads.refused.isNotEmpty() && "The upload failed: the upload host refused the file." in host.texts() }
        assertTrue(uploads.filesDir.listFiles()!!.isEmpty())
        assertEquals(oldSrc, photoSrc())
        assertTrue("20943804.webp" in host.texts())
    }
}
