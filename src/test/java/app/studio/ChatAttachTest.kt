package app.studio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import app.chat.Friend
import app.chat.MediaState
import app.chat.SecretChatUtils
import app.ui2.AppState
import ftp.UploadServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.file.Files

/**
 * Chat attachments: a photo, a file and a voice message picked or recorded in the
 * composer, uploaded to the upload host (the local FTP server) and sent as a sealed media line
 * "![_] <address>"; the chat shows them, a photo opens in the image viewer, a received file in the
 * phone's viewer, a voice message plays. A file over its kind's limit, or one the host refuses, is not sent.
 */
class ChatAttachTest : ChatHarness() {
    private lateinit var uploads: UploadServer

    /** Starts the upload host (refusing files over [quota] bytes) and opens Alice's chat with Bob. */
    private fun openBobsChat(quota: Long = 20L * 1024 * 1024) {
        uploads = UploadServer(Files.createTempDirectory("uploads").toFile(), quota)
        server.uploads = uploads.filesDir
        System.setProperty("app.upload", uploads.address)
        openChats(Friend(name = "Bob", key = bob.first))
        tap("Bob")
        waitFor { "Message" in host.texts() }
    }

    @After
    fun closeUploads() {
        if (::uploads.isInitialized) uploads.close()
        System.clearProperty("app.upload")
    }

    /** Answers the picker the app started with [file], as the phone's gallery does. */
    private fun pick(file: File) {
        val activity = controller.get()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Taps a message's media, over its caption [text] (a tap on the caption opens the message's menu). */
    private fun tapAbove(text: String) {
        waitFor { host.findText(text) != null }
        host.advance(30)
        host.findText(text)!!.boundsInRoot.let { host.click(it.center.x, it.top - 40f) }
    }

    private fun tempFile(name: String, size: Int): File =
        File(Files.createTempDirectory("pick").toFile(), name).apply { writeBytes(ByteArray(size) { (it * 31 + 7).toByte() }) }

    /** The lines Bob's app opens of the sealed [secret] with his private key, without the header line. */
    private fun openedByBob(secret: String) = SecretChatUtils.rsaDecryptChunks(secret, bob.second).lines().drop(1)

    @Test
    fun aPhotoIsUploadedSentAsAMediaLineAndOpensInTheViewer() {
        openBobsChat()
        tap("bi bi-paperclip")
        tap("Photo")
        val photo = tempFile("shop.png", 3000)
        pick(photo)
        // The picked photo waits above the field, named.
        waitFor { "Attachment" in host.texts() && "shop.png" in host.texts() }
        host.typeText("Our shop", "Message")
        tap("bi bi-mic")
        waitFor(15_000) { server.messages.size == 1 }
        val (media, caption) = openedByBob(server.messages.single()["secret"]!!)
        assertTrue(media, media.startsWith("![_] http://uploads.example/files/") && media.endsWith("_shop.png"))
        assertEquals("Our shop", caption)
        // The upload host keeps the photo under the address's name.
        assertArrayEquals(photo.readBytes(), File(uploads.filesDir, media.substringAfterLast('/')).readBytes())

        // The chat shows the message; a tap on its photo (above its caption) opens it in the image viewer, back returns to the chat.
        waitFor { "Our shop" in host.texts() && "Attachment" !in host.texts() }
        tapAbove("Our shop")
        waitFor { MediaState.mediaType.value == "photo" && "Message" !in host.texts() }
        assertEquals(media.removePrefix("![_] "), AppState.mediaUrl())
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        waitFor { "Our shop" in host.texts() && "Message" in host.texts() }
    }

    @Test
    fun aReceivedFileOpensInThePhonesViewerAndAVideoInThePlayer() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        openBobsChat()
        val url = "http://uploads.example/files/0123456789ab_report.pdf"
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(byBob("![_] $url\nThe report"), alice.first)))
        waitFor(20_000) { "report.pdf" in host.texts() && "PDF" in host.texts() && "The report" in host.texts() }
        tap("report.pdf")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)

        // A video message shows in its player; a tap on it (above its caption) opens the full-screen video player.
        val clip = "http://uploads.example/files/0123456789ab_clip.mp4"
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(byBob("![_] $clip\nThe clip"), alice.first)))
        waitFor(20_000) { "The clip" in host.texts() }
        tapAbove("The clip")
        waitFor { MediaState.mediaType.value == "video" && "Message" !in host.texts() }
        assertEquals(clip, AppState.mediaUrl())
    }

    @Test
    fun aFileOverItsLimitOrRefusedByTheHostIsNotSent() {
        openBobsChat(quota = 1000)
        // An image over 1 MiB is refused by the picker.
        tap("bi bi-paperclip")
        tap("Photo")
        pick(tempFile("big.png", 1024 * 1024 + 1))
        waitFor { "The file is too large for its kind (image)" in host.texts() }
        assertFalse("Attachment" in host.texts())

        // A file the host refuses (over the account's quota): nothing is sent, the file waits to be sent again.
        tap("File")
        pick(tempFile("notes.txt", 3000))
        waitFor { "Attachment" in host.texts() && "notes.txt" in host.texts() }
        tap("bi bi-mic")
        waitFor(15_000) { ShadowToast.getTextOfLatestToast()?.toString() == "The upload failed: the upload host refused the file." }
        assertTrue(server.messages.isEmpty() && uploads.filesDir.listFiles()!!.isEmpty())
        assertTrue("notes.txt" in host.texts())
    }

    @Test
    fun aVoiceMessageIsRecordedSentAndPlayed() {
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openBobsChat()
        // With the field empty, the send button (its microphone icon) opens the voice recorder, which has one too.
        tap("bi bi-mic")
        waitFor { host.texts().count { it == "bi bi-mic" } == 2 }
        tap("bi bi-mic")
        tap("bi bi-stop-circle")
        // The recording's preview names the file; sent, it waits in the composer.
        waitFor { host.texts().any { it.startsWith("voice_") && it.endsWith(".m4a") } }
        val name = host.texts().first { it.startsWith("voice_") && it.endsWith(".m4a") }
        // (The recorder stand-in of the test phone records nothing: the recording's bytes are written here.)
        File(controller.get().cacheDir, name).writeBytes(ByteArray(2000) { it.toByte() })
        tapLast("Send")
        waitFor { host.texts().count { it == "bi bi-mic" } == 1 }
        tap("bi bi-mic")
        waitFor(15_000) { server.messages.size == 1 }
        val media = openedByBob(server.messages.single()["secret"]!!).single()
        assertTrue(media, media.startsWith("![_] http://uploads.example/files/") && media.endsWith("_$name"))
        assertEquals(2000L, File(uploads.filesDir, media.substringAfterLast('/')).length())

        // The chat shows it as a voice message; its play button plays it.
        waitFor { "Voice message" in host.texts() }
        val label = host.nodes().first { "Voice message" in host.textsOf(it) }.boundsInRoot
        val play = host.nodes().last {
            SemanticsActions.OnClick in it.config && host.textsOf(it).isEmpty() &&
                it.boundsInRoot.center.y in label.top..label.bottom && it.boundsInRoot.center.x < label.left
        }.boundsInRoot.center
        host.advanceUntil(10_000) { shadowOf(android.os.Looper.getMainLooper()).idle(); players.any { it.state == ShadowMediaPlayer.State.PREPARED } }
        assertTrue(players.map { it.state }.toString(), players.any { it.state == ShadowMediaPlayer.State.PREPARED })
        host.click(play.x, play.y)
        host.advanceUntil(10_000) { shadowOf(android.os.Looper.getMainLooper()).idle(); players.any { it.state == ShadowMediaPlayer.State.STARTED } }
        // The player that plays reads the voice message's address.
        assertTrue(players.map { it.state }.toString(), players.any { it.state == ShadowMediaPlayer.State.STARTED && it.dataSource == DataSource.toDataSource(media.removePrefix("![_] ")) })
    }
}
