@file:JvmName("RobolectricMain")

package ui.applin.core

import android.os.Looper
import androidx.activity.compose.HeadlessComposeHost
import androidx.activity.compose.composeHost
import org.junit.Test
import server.AppServer
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command: launches MainActivity under Robolectric and runs the user's steps.
 * Steps come from the program arguments and from the system property app.steps (split on spaces;
 * quote a step that holds spaces: "tap:'Create project'"). Settings (system properties):
 * app.data (app data folder, default target/app-data), app.screens (screenshots, default target/screens),
 * app.balances (wallet balances the local server starts with, as "package/store=amount,..."),
 * app.link (a link the activity is opened with, as a phone opens the app from a link),
 * app.qualifiers (the phone's screen as Robolectric's resource qualifiers give it, e.g. "w1280dp-h800dp-land":
 * a screen of 7 inches or more, which the studio lays out for large screens; default Robolectric's phone),
 * app.uploads (the folder the local upload host keeps uploaded files in, default the app data folder's name + ".uploads"),
 * app.upload.quota (the largest file in bytes that the upload host accepts, default 20 MiB).
 * They travel as system properties because the Robolectric sandbox loads its own copy of the classes.
 */
fun main(args: Array<String>) {
    val steps = splitSteps(System.getProperty("app.steps", "")) + args
    System.setProperty("app.steps.list", steps.joinToString("\u0000"))
    System.setProperty("app.data", File(System.getProperty("app.data", "target/app-data")).absolutePath)
    System.setProperty("app.screens", File(System.getProperty("app.screens", "target/screens")).absolutePath)
    System.clearProperty("app.failed")
    // The servers' stand-in on localhost; app.balances seeds its wallet ("ui.applin/ZarinPal=1200,...").
    val server = AppServer()
    System.getProperty("app.balances", "").split(',').filter { '=' in it }.forEach { server.balances[it.substringBefore('=')] = it.substringAfter('=') }
    System.setProperty("app.server", server.url)
    // The upload host's stand-in: an FTP account whose files the server stand-in serves at /files/.
    val uploads = ftp.UploadServer(File(System.getProperty("app.uploads") ?: (System.getProperty("app.data") + ".uploads")), System.getProperty("app.upload.quota", "").toLongOrNull() ?: 20L * 1024 * 1024)
    server.uploads = uploads.filesDir
    System.setProperty("app.upload", uploads.address)
    // The login's mail host's stand-in: each mail it receives (the sign-in code) is printed as it arrives.
    // The last code mailed is also kept as app.mail.code, which a step types as {mail.code} ("type:Code={mail.code}").
    val mails = mail.MailServer { println("[mail] " + mail.MailServer.describe(it)); mail.MailServer.code(it)?.let { code -> System.setProperty("app.mail.code", code) } }
    System.setProperty("app.mail", mails.address)
    // user:DIR among the steps: a second phone (another user's, with the app data folder DIR) runs the
    // steps after it against the same servers, so that what one user sends, the other receives.
    val all = System.getProperty("app.steps.list", "").split("\u0000").filter { it.isNotEmpty() }
    val phones = mutableListOf(System.getProperty("app.data")!! to mutableListOf<String>())
    all.forEach { if (it.startsWith("user:")) phones += File(it.removePrefix("user:")).absolutePath to mutableListOf() else phones.last().second += it }
    File(System.getProperty("app.screens")!!).listFiles { f -> f.name.matches(Regex("step-\\d+\\.png")) }?.forEach { it.delete() }
    val apk = System.getProperty("app.apk")
    var first = 0
    var ok = true
    for ((i, phone) in phones.withIndex()) {
        if (i > 0) println("[user] another phone: the app data of ${phone.first}")
        System.setProperty("app.data", phone.first)
        System.setProperty("app.steps.list", phone.second.joinToString("\u0000"))
        System.setProperty("app.steps.first", first.toString())
        if (apk == null) System.clearProperty("app.apk") else System.setProperty("app.apk", apk)
        val result = JUnitCore().run(program(fresh = i > 0))
        result.failures.forEach { System.err.println(it.trace) }
        ok = ok && result.wasSuccessful()
        first += phone.second.size + 1
        if (System.getProperty("app.failed") != null) break
    }
    mails.close()
    uploads.close()
    server.close()
    exitProcess(if (ok && System.getProperty("app.failed") == null) 0 else 1)
}

/** Splits on whitespace, keeping quoted parts ('...' or "...") together and dropping the quotes. */
fun splitSteps(s: String): List<String> {
    val out = ArrayList<String>()
    val cur = StringBuilder()
    var quote: Char? = null
    var inWord = false
    for (ch in s) {
        when {
            quote != null && ch == quote -> quote = null
            quote != null -> cur.append(ch)
            ch == '\'' || ch == '"' -> { quote = ch; inWord = true }
            ch.isWhitespace() -> { if (inWord) out += cur.toString(); cur.clear(); inWord = false }
            else -> { cur.append(ch); inWord = true }
        }
    }
    if (inWord) out += cur.toString()
    return out
}

/** How long the start and a tap or type wait for what they need on screen (the first screen, the step's text or field). */
private const val SHOWN_WAIT_MS = 10_000L

/** Not named *Test, so Surefire does not pick it up. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppProgram {
    private val dataDir = File(System.getProperty("app.data")!!)
    private val screensDir = File(System.getProperty("app.screens")!!)
    private val filesDir: File get() = RuntimeEnvironment.getApplication().filesDir

    @Test
    fun run() {
        val steps = System.getProperty("app.steps.list", "").split("\u0000").filter { it.isNotEmpty() }
        val first = System.getProperty("app.steps.first", "0").toInt()
        screensDir.mkdirs()
        if (dataDir.isDirectory) dataDir.copyRecursively(filesDir, overwrite = true)

        val link = System.getProperty("app.link").orEmpty()
        val intent = if (link.isEmpty()) null else android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))
        useResourceApkAsSource()
        // The phone's screen (app.qualifiers): its size and density, as the activity's display metrics give them.
        System.getProperty("app.qualifiers").orEmpty().let { if (it.isNotEmpty()) RuntimeEnvironment.setQualifiers(it) }
        // The phone's media player reads each address as a minute of media (Robolectric's player needs to be told).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Online, as a phone on a network is: its active network reaches the internet.
        val connectivity = controller.get().getSystemService(android.net.ConnectivityManager::class.java)!!
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val activity = controller.get()
        val host = checkNotNull(activity.composeHost) { "MainActivity did not call setContent" }
        // A text that the last phone copied is on this one's clipboard, as its user sent it over.
        System.getProperty("app.clipboard")?.let { activity.getSystemService(android.content.ClipboardManager::class.java)!!.setPrimaryClip(android.content.ClipData.newPlainText("", it)) }
        settle(host)
        // The first screen comes as on a phone, before its user's first step (the app's start-up may take a while).
        pumpUntil(host, SHOWN_WAIT_MS) { host.texts().isNotEmpty() }
        report(host, first, if (first == 0) "start" else "user:$dataDir")

        for ((i, step) in steps.withIndex()) {
            val n = first + i + 1
            settle(host)
            try {
                runStep(host, activity, step)
            } catch (e: RuntimeException) {
                if (e !is NoSuchElementException && e !is IllegalArgumentException) throw e
                println("[$n $step] failed: ${e.message}")
                report(host, n, step)
                System.setProperty("app.failed", "true")
                break
            }
            settle(host)
            if (activity.isFinishing) {
                saveData()
                println("[$n $step] the activity finished (the app closed); ${steps.size - n} step(s) left undone")
                controller.pause().stop().destroy()
                return
            }
            report(host, n, step)
            // What the step started (a link, a dial, a share ...), as Robolectric records it.
            while (true) println("[$n $step] started: " + (shadowOf(activity.application).nextStartedActivity ?: break).toUri(0))
        }
        controller.pause().stop().destroy()
        saveData()
    }

    private fun runStep(host: HeadlessComposeHost, activity: MainActivity, step: String) {
        val kind = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (kind) {
            "tap" -> { awaitShown(host) { host.findText(arg) }; host.clickText(arg) }
            // taplast:TEXT: the last of the texts on screen, such as a dialog's button named as the entry under it.
            "taplast" -> { awaitShown(host) { host.nodes().lastOrNull { n -> host.textsOf(n).any { it == arg } } }
                host.nodes().last { n -> host.textsOf(n).any { it == arg } }.boundsInRoot.center.let { host.click(it.x, it.y) } }
            // hold:TEXT: a long press on the text (a project row's delete).
            "hold" -> { awaitShown(host) { host.findText(arg) }; host.findText(arg)!!.boundsInRoot.center.let { host.longClick(it.x, it.y) } }
            // tapat:X,Y: a tap at that point of the screen (pixels, as the step screenshots show it), for a control with no text.
            "tapat" -> host.click(arg.substringBefore(',').toFloat(), arg.substringAfter(',').toFloat())
            "type" -> if ('=' in arg) { awaitShown(host) { host.findField(arg.substringBefore('=')) }; host.typeText(mailCode(arg.substringAfter('=')), arg.substringBefore('=')) }
                      else { awaitShown(host) { host.findField() }; host.typeText(mailCode(arg)) }
            "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
            // A swipe over the middle of the screen: scroll:down shows what is below, scroll:up what is above.
            // scroll:down:PX / scroll:up:PX: a slow swipe of PX pixels that stops before it lets go, so it does not fling.
            "scroll" -> if (':' in arg) slowDrag(host, arg.substringBefore(':') == "up", requireNotNull(arg.substringAfter(':').toFloatOrNull()) { "scroll:down:PX needs pixels: '$step'" })
                        else host.drag(host.width / 2f, host.height * if (arg == "up") 0.3f else 0.7f, host.height * if (arg == "up") 0.7f else 0.3f)
            // swipe:left:Y / swipe:right:Y: a sideways swipe at the height Y (pixels, as the screenshots show it),
            // over a row that scrolls sideways (the new-project templates): left shows what lies to the right.
            "swipe" -> sideDrag(host, arg.substringBefore(':') == "left", requireNotNull(arg.substringAfter(':').toFloatOrNull()) { "swipe:left:Y needs a height: '$step'" })
            "wait" -> pumpFor(host, requireNotNull(arg.toLongOrNull()) { "wait needs milliseconds: '$step'" })
            "pick" -> pick(activity, arg)
            // allow:PERMISSION: the phone's user allows the app a permission in the settings (allow:POST_NOTIFICATIONS).
            "allow" -> shadowOf(activity.application).grantPermissions("android.permission.$arg")
            else -> throw IllegalArgumentException("unknown step '$step' (tap:TEXT, taplast:TEXT, hold:TEXT, tapat:X,Y, type:LABEL=TEXT, type:TEXT, back, scroll:down, scroll:up, scroll:down:PX, wait:MS, pick:FILE, pick:, allow:PERMISSION, user:DIR)")
        }
    }

    /**
     * Answers the picker the app opened last (an activity started for a result, such as
     * ACTION_GET_CONTENT), as a phone's picker does: with the file:// Uri of [path] from this
     * machine, or cancelled when [path] is empty.
     */
    private fun pick(activity: MainActivity, path: String) {
        val started = shadowOf(activity).nextStartedActivityForResult
            ?: throw NoSuchElementException("pick: the app opened no picker")
        if (path.isEmpty()) {
            shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null)
            return
        }
        val file = File(path).absoluteFile
        require(file.isFile) { "pick: no file '$path'" }
        println("[pick] ${started.intent.action} ${started.intent.type} -> ${file.toURI()}")
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
    }

    /** A sideways swipe across most of the screen's width at the height [y]; [left] moves the content to the left. */
    private fun sideDrag(host: HeadlessComposeHost, left: Boolean, y: Float) {
        val from = host.width * if (left) 0.9f else 0.1f
        val to = host.width * if (left) 0.1f else 0.9f
        host.scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Press, androidx.compose.ui.geometry.Offset(from, y), type = androidx.compose.ui.input.pointer.PointerType.Touch)
        for (i in 1..10) {
            host.advance()
            host.scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Move, androidx.compose.ui.geometry.Offset(from + (to - from) * i / 10, y), type = androidx.compose.ui.input.pointer.PointerType.Touch)
        }
        host.scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Release, androidx.compose.ui.geometry.Offset(to, y), type = androidx.compose.ui.input.pointer.PointerType.Touch)
        host.advance(2)
    }

    private fun slowDrag(host: HeadlessComposeHost, up: Boolean, px: Float) {
        val x = host.width / 2f
        val from = host.height * if (up) 0.2f else 0.8f
        val to = from + if (up) px else -px
        host.scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Press, androidx.compose.ui.geometry.Offset(x, from), type = androidx.compose.ui.input.pointer.PointerType.Touch)
        for (i in 1..20) {
            host.advance()
            Thread.sleep(16)
            host.scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Move, androidx.compose.ui.geometry.Offset(x, from + (to - from) * i / 20), type = androidx.compose.ui.input.pointer.PointerType.Touch)
        }
        // Held still for a while before it lets go: no speed is left to fling with.
        repeat(10) {
            host.advance(1, 50)
            Thread.sleep(50)
            host.scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Move, androidx.compose.ui.geometry.Offset(x, to), type = androidx.compose.ui.input.pointer.PointerType.Touch)
        }
        host.scene.sendPointerEvent(androidx.compose.ui.input.pointer.PointerEventType.Release, androidx.compose.ui.geometry.Offset(x, to), type = androidx.compose.ui.input.pointer.PointerType.Touch)
        host.advance(2)
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /** Renders frames with real sleeps for [ms], the frame clock following real time; runs main-looper work. */
    private fun pumpFor(host: HeadlessComposeHost, ms: Long) = pumpUntil(host, ms) { false }

    /** Renders frames as [pumpFor] does until [cond] holds or [ms] have passed. */
    private fun pumpUntil(host: HeadlessComposeHost, ms: Long, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        var last = System.currentTimeMillis()
        while (!cond()) {
            val now = System.currentTimeMillis()
            if (now >= end) break
            host.advance(1, (now - last).coerceAtLeast(1))
            last = now
            idleMain()
            Thread.sleep(16)
        }
    }

    /**
     * Waits, as the tests' taps do, up to [SHOWN_WAIT_MS] for the node that [find] gives to be on screen and
     * in the same place a frame later (a screen still coming or moving); the step then runs, and fails if it is not there.
     */
    private fun awaitShown(host: HeadlessComposeHost, find: () -> androidx.compose.ui.semantics.SemanticsNode?) =
        pumpUntil(host, SHOWN_WAIT_MS) { find()?.boundsInRoot.let { it != null && host.advance().let { _ -> find()?.boundsInRoot == it } } }

    /** Pumps frames until nothing is pending for a few frames in a row (at most ~2 s, for endless animations). */
    private fun settle(host: HeadlessComposeHost) {
        var quiet = 0
        val end = System.currentTimeMillis() + 2_000
        while (quiet < 3 && System.currentTimeMillis() < end) {
            idleMain()
            host.advance()
            idleMain()
            if (host.hasInvalidations()) quiet = 0 else quiet++
        }
    }

    private var toastsSeen = 0

    private fun report(host: HeadlessComposeHost, n: Int, step: String) {
        val texts = host.texts().joinToString(" | ") { it.replace("\n", "\\n") }
        println("[$n $step] texts: $texts")
        // A toast the step brought up (a phone shows it over the screen for a moment).
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        if (toasts > toastsSeen) println("[$n $step] toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        toastsSeen = toasts
        // A notification that the step brought up (the phone shows it in its bar).
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).allNotifications
        posted.drop(notificationsSeen).forEach { println("[$n $step] notification: ${it.extras.getString("android.title")} | ${it.extras.getString("android.text")}") }
        notificationsSeen = posted.size
        host.savePng(File(screensDir, "step-$n.png"))
        saveData()
    }

    private var notificationsSeen = 0

    /** Mirrors the app's files dir into the app data folder. */
    private fun saveData() {
        RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)?.primaryClip
            ?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let { System.setProperty("app.clipboard", it.toString()) }
        dataDir.mkdirs()
        dataDir.listFiles()?.forEach { it.deleteRecursively() }
        filesDir.copyRecursively(dataDir, overwrite = true)
    }
}

/**
 * Makes the app's resource APK (the one aapt builds: binary manifest and resources, named by
 * android_resource_apk in com/android/tools/test_config.properties) the app's own APK, as
 * PackageManager reports it in applicationInfo.sourceDir; the release build reads it. [apk]
 * names another APK instead. Returns the APK set.
 */
fun useResourceApkAsSource(apk: File? = null): File {
    val file = apk ?: System.getProperty("app.apk")?.let(::File) ?: File(java.util.Properties().apply {
        AppProgram::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use { load(it) }
    }.getProperty("android_resource_apk"))
    val app = RuntimeEnvironment.getApplication()
    val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
    info.applicationInfo!!.sourceDir = file.path
    info.applicationInfo!!.publicSourceDir = file.path
    app.applicationInfo.sourceDir = file.path
    app.applicationInfo.publicSourceDir = file.path
    return file
}

// A start from an APK that the release build wrote.

/**
 * The program to run: AppProgram, or, with the start option `apk:FILE` among the steps (taken out of
 * them; the system property app.apk does the same), AppProgram on that APK as a phone starts an
 * installed app: [ApkRunner] makes it the app's own APK, so the app's package is the one its
 * manifest names and its assets (the embedded config and key that the build packed) are the APK's.
 */
fun program(fresh: Boolean = false): org.junit.runner.Request {
    val steps = System.getProperty("app.steps.list", "").split("\u0000").filter { it.isNotEmpty() }
    steps.lastOrNull { it.startsWith("apk:") }?.let { System.setProperty("app.apk", File(it.removePrefix("apk:")).absolutePath) }
    System.setProperty("app.steps.list", steps.filterNot { it.startsWith("apk:") }.joinToString("\u0000"))
    val apk = System.getProperty("app.apk") ?: return if (fresh) org.junit.runner.Request.runner(PhoneRunner(AppProgram::class.java))
        else org.junit.runner.Request.aClass(AppProgram::class.java)
    require(File(apk).isFile) { "apk: no file '$apk'" }
    return org.junit.runner.Request.runner(ApkRunner(AppProgram::class.java))
}

/**
 * Runs the app from the APK that [apk] names (the system property app.apk), in place of the resource APK
 * that aapt makes: the APK's resources and assets are the app's, and its package id is the one
 * its binary manifest carries (read with app.build.BinaryXml, as the release build writes it).
 */
open class ApkRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    /** The APK to start from. */
    protected open fun apk(): File = File(System.getProperty("app.apk")!!)

    override fun getBuildSystemApiProperties(): java.util.Properties = java.util.Properties().apply {
        putAll(super.getBuildSystemApiProperties())
        val apk = apk()
        setProperty("android_resource_apk", apk.absolutePath)
        setProperty("android_custom_package", app.build.BinaryXml(archive.Archive.read(apk)["AndroidManifest.xml"]!!.data).packageName)
    }
}

/** Runs the app in a sandbox of its own, as on another phone: none of the classes' state of an earlier run is kept. */
class PhoneRunner(klass: Class<*>) : RobolectricTestRunner(klass, defaultInjector().build())

// The login's code in a step.

/**
 * [text] with {mail.code} replaced by the last sign-in code the local mail server received, and
 * {clipboard} by what the app copied last (a paste, as on a phone).
 */
private fun mailCode(text: String): String = text.replace("{mail.code}", System.getProperty("app.mail.code", ""))
    .replace("{clipboard}", org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)
        ?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString().orEmpty())
