// Stands in for the phone's window and the ComposeView that draws an activity's content: a headless
// desktop-Compose ImageComposeScene (Skia raster, no display) that renders frames to images, takes
// pointer input, and exposes the semantics tree (the texts on screen).
package androidx.activity.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.findDefaultNavigationEventDispatcherOwner
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineDispatcher
import org.jetbrains.skia.Color
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Surface
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext

@OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)
class HeadlessComposeHost(
    val width: Int,
    val height: Int,
    density: Float = 1f,
    content: @Composable () -> Unit,
) : AutoCloseable {
    private var nanos = 0L

    // Effects run on the thread that renders, as on a phone's main thread: what resumes them on
    // another thread (a request's answer, a delay()) waits here for the next frame.
    private val resumed = ConcurrentLinkedQueue<Runnable>()
    private val frameThread = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            resumed.add(block)
        }
    }
    val scene = ImageComposeScene(width, height, Density(density), frameThread) {
        val dispatcher = findDefaultNavigationEventDispatcherOwner()?.navigationEventDispatcher
        // The phone's back key presses back on the windows' dispatcher (BackDispatcher).
        DisposableEffect(dispatcher) { dispatcher?.addInput(BackDispatcher); onDispose { dispatcher?.removeInput(BackDispatcher) } }
        content()
    }

    /** Renders [frames] frames, moving the frame clock [frameMs] each. */
    fun advance(frames: Int = 1, frameMs: Long = 16) {
        repeat(frames) {
            // State written on other threads (a request's answer) is handed to the composition each
            // frame, as the phone's frame callbacks do.
            while (true) resumed.poll()?.run() ?: break
            Snapshot.sendApplyNotifications()
            nanos += frameMs * 1_000_000
            scene.render(nanos)
        }
    }

    /** Pumps frames (with real sleeps, for delay() and background work) until [cond] holds or time is up. */
    fun advanceUntil(timeoutMs: Long = 5_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            advance()
            if (cond()) return true
            Thread.sleep(5)
        }
        advance()
        return cond()
    }

    /** True while the scene has pending recomposition, layout or drawing. */
    fun hasInvalidations(): Boolean = scene.hasInvalidations()

    fun nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        scene.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return out
    }

    /** The texts a node carries: Text, ContentDescription and EditableText. */
    fun textsOf(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** All texts on screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap(::textsOf).filter { it.isNotEmpty() }

    private fun onScreen(n: SemanticsNode): Boolean {
        val c = n.boundsInRoot.center
        return !n.boundsInRoot.isEmpty && c.x >= 0 && c.y >= 0 && c.x < width && c.y < height
    }

    /** The first on-screen node whose text equals [text], else the first whose text contains it. */
    fun findText(text: String): SemanticsNode? {
        val shown = nodes().filter(::onScreen)
        return shown.firstOrNull { n -> textsOf(n).any { it == text } }
            ?: shown.firstOrNull { n -> textsOf(n).any { text in it } }
    }

    fun click(x: Float, y: Float) {
        val p = Offset(x, y)
        scene.sendPointerEvent(PointerEventType.Enter, p)
        scene.sendPointerEvent(PointerEventType.Move, p)
        scene.sendPointerEvent(PointerEventType.Press, p)
        advance()
        scene.sendPointerEvent(PointerEventType.Release, p)
        advance(2)
    }

    /** Presses at ([x], [y]) and holds past the long-press timeout before letting go, as a long press does. */
    fun longClick(x: Float, y: Float) {
        val p = Offset(x, y)
        scene.sendPointerEvent(PointerEventType.Enter, p)
        scene.sendPointerEvent(PointerEventType.Move, p)
        scene.sendPointerEvent(PointerEventType.Press, p)
        val end = System.currentTimeMillis() + 800
        while (System.currentTimeMillis() < end) {
            advance()
            Thread.sleep(10)
        }
        scene.sendPointerEvent(PointerEventType.Release, p)
        advance(2)
    }

    /** Drags a finger from ([x], [fromY]) to ([x], [toY]), as a swipe that scrolls the content under it. */
    fun drag(x: Float, fromY: Float, toY: Float, steps: Int = 10) {
        scene.sendPointerEvent(PointerEventType.Press, Offset(x, fromY), type = PointerType.Touch)
        for (i in 1..steps) {
            advance()
            scene.sendPointerEvent(PointerEventType.Move, Offset(x, fromY + (toY - fromY) * i / steps), type = PointerType.Touch)
        }
        scene.sendPointerEvent(PointerEventType.Release, Offset(x, toY), type = PointerType.Touch)
        advance(2)
    }

    /** Clicks the centre of the node that shows [text] (see [findText]); NoSuchElementException if none. */
    fun clickText(text: String) {
        val node = findText(text) ?: throw NoSuchElementException("no text '$text' on screen; texts=${texts()}")
        val c = node.boundsInRoot.center
        click(c.x, c.y)
    }

    /**
     * Sets [text] into an editable field (replacing its content, as the SetText action does): the one
     * whose label/text (its own or its descendants') equals or contains [label]; with no label, the
     * focused field or else the first one.
     */
    fun typeText(text: String, label: String? = null) {
        val field = findField(label) ?: throw NoSuchElementException("no text field${label?.let { " '$it'" } ?: ""} on screen; texts=${texts()}")
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        advance(2)
    }

    /** The editable field that [typeText] types into for [label], null while none is on screen. */
    fun findField(label: String? = null): SemanticsNode? {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        fun subtreeTexts(n: SemanticsNode): List<String> = textsOf(n) + n.children.flatMap(::subtreeTexts)
        return if (label.isNullOrEmpty()) {
            fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
        } else {
            fields.firstOrNull { f -> subtreeTexts(f).any { it == label } }
                ?: fields.firstOrNull { f -> subtreeTexts(f).any { label in it } }
        }
    }

    /** Renders the current frame over a white window background and writes it as PNG. */
    fun savePng(file: File): File {
        val surface = Surface.makeRasterN32Premul(width, height)
        surface.canvas.clear(Color.WHITE)
        surface.canvas.drawImage(scene.render(nanos), 0f, 0f)
        val data = surface.makeImageSnapshot().encodeToData(EncodedImageFormat.PNG) ?: error("PNG encode failed")
        file.absoluteFile.parentFile?.mkdirs()
        file.writeBytes(data.bytes)
        return file
    }

    override fun close() = scene.close()
}
