/*
 * Routes the app's top-level screen and prepares its state on launch. AppScreen reads saved prefs
 * into shared UI state (theme, locale, a large-screen flag), runs initialize once, then picks a
 * screen from the shared title value. A description dialog and the PIN lock are checked before
 * that routing. initialize takes one of two paths. In embedded mode it decrypts a bundled config
 * asset and returns early. Otherwise it syncs stores, resets state and sets title to Welcome,
 * Splash, Studio or Studio.Manage, which recomposes AppScreen onto that screen.
 */
package app.root

import android.util.Base64
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import app.ui2.UiState as AppConfig
import app.studio.AppFrame
import app.ui2.AppState.description
import app.ui2.AppState.getConfig
import app.ui2.AppState.getPremium
import app.ui2.AppState.getTitle
import app.ui2.AppState.selectedTab as isDark
import app.ui2.AppState.fontFamily as lang
import app.ui2.AppState.loading
import app.ui2.AppState.setConfig
import app.ui2.AppState.setPackageName
import app.ui2.AppState.setPageCount
import app.ui2.AppState.setSortOrder
import app.ui2.AppState.setSummary
import app.ui2.AppState.setTabIndex
import app.ui2.AppState.title
import app.ui2.AppState.token
import app.studio.InfoDialog
import app.ui2.PrefsStore.clearCache
import app.ui2.AppConfigHolder.defaultConfig
import app.ui2.fetchStore
import app.ui2.PrefsStore.getPref
import app.ui2.isBusy
import app.ui2.isLicensed
import app.ui2.json
import app.ui2.initAndRoute as prepare
import app.ui2.refreshLicense
import app.ui2.PrefsStore.setPref
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.serialization.builtins.ListSerializer
import app.ui2.isEmbedded
import app.studio.Compose
import app.studio.Hosting
import app.studio.StudioProjectItem as Project
import app.studio.ProjectManager
import app.studio.Splash
import app.studio.Studio
import app.studio.StudioPage
import app.studio.Welcome
import app.studio.Windows
import ui.applin.core.application

// Stores synced on launch
val stores = listOf("ZarinPal", "Myket", "CafeBazaar", "Tether")

/**
 * Main app screens handler.
 */
@Composable
fun AppScreen() {
    // Set dark or light theme
    val theme = getPref("theme").ifEmpty { "0" }

    isDark.value = theme.toInt()

    // Reset SDK mode
    remember { setPref("sdk-mode", "0") }

    // Apply the saved locale
    if (getPref("locale").isNotEmpty()) {
        // The locale is applied only when one is saved; otherwise lang keeps its current value.
        lang.value = getPref("locale")
    }

    // Calculate device size in inches
    val config = LocalConfiguration.current
    val dpi = LocalDensity.current.density
    // Dividing dp by 160 gives inches, and the diagonal follows from Pythagoras: 600 by 960 dp
    // gives 3.75 and 6.0 inches, so sqrt(14.06 + 36) ≈ 7.08, and loading becomes true.
    val display = sqrt(
        (config.screenWidthDp / 160f).pow(2) +
                (config.screenHeightDp / 160f).pow(2)
    )

    // Flag screens of 7 inches or more
    loading.value = display >= 7.0

    // Purge cache on launch
    if (isLicensed()) {
        clearCache("cache:")
    }

    // Keyed on Unit, initialize runs once when AppScreen enters composition, not on each
    // recomposition; the title it sets drives the when below.
    LaunchedEffect(Unit) {
        initialize()
    }

    // Show the description when there is one
    if (description.value.isNotEmpty()) {
        // Dismissing clears description, so the dialog disappears on the next recomposition.
        InfoDialog({ description.value = "" }) {
            Text(app.ui2.resolveText(description.value))
        }
    }

    // The PIN lock: while a PIN is kept, a new run of the app shows the lock
    // (app/ui2/PinActionHandler kind 0 checks the PIN) until it is unlocked.
    if (app.ui2.AppComponents.isPinLocked()) {
        // Returning here keeps every titled screen out of composition while the lock is shown.
        app.ui2.AppComponents.PinLockScreen()
        return
    }

    // Compose the app and it's UI
    when (getTitle()) {
        "Welcome" -> Welcome()

        "Splash" -> Splash()

        "Compose" -> {
            // The same target is used for the in-screen back action and the system back key.
            val onBack = { title.value = "Studio.Page" }

            AppFrame { Compose(onBack) }

            BackHandler { onBack() }
        }

        "Studio" -> AppFrame { Studio() }

        "Studio.Manage" -> {
            // Busy users without premium get Windows instead of the project manager.
            if (isBusy() && !getPremium()) Windows()

            else ProjectManager()

            // Back steps up one level: Studio.Page to Studio.Manage, Studio.Manage to Studio.
            BackHandler { title.value = "Studio" }
        }

        "Studio.Page" -> {
            StudioPage()

            BackHandler { title.value = "Studio.Manage" }
        }
    }
}

@Composable
fun ManageScreen() {
    // Windows is shown only when busy and not premium; every other case shows Hosting.
    if (isBusy()) {
        if (!getPremium()) {
            Windows()
        } else {
            Hosting()
        }
    } else {
        Hosting()
    }
}

/**
 * Prepares the app state on launch: loads the embedded SDK config, or syncs
 * the stores and restores the last selected project.
 */
suspend fun initialize() {
    // The embedded path is skipped for the two listed package names, so they always take the
    // store-sync path below.
    if (isEmbedded() && application.packageName !in listOf("ui.applin", "web.app")) {
        setPref("sdk-mode", "1")

        val source = if (isEmbedded()) {
            runCatching {
                // Asset layout: name length, name, IV offset, IV (16 bytes), encrypted config
                val bytes = application.assets.open("ApplinUI").use { it.readBytes() }
                var result: String? = null

                if (bytes.size >= 2) {
                    // Example trace: a name length of 6 puts the name in bytes 1 to 6; if byte 7
                    // is 0, ivStart is 8, the IV is bytes 8 to 23, and the ciphertext runs from 24
                    // to the end.
                    val nameLength = bytes[0].toInt()

                    if (bytes.size >= nameLength + 2) {
                        val name = String(bytes, 1, nameLength, Charsets.UTF_8)
                        val ivStart = nameLength + 2 + bytes[nameLength + 1]
                        val dataStart = ivStart + 16

                        if (bytes.size >= dataStart && name == "Applin") {
                            val iv = bytes.copyOfRange(ivStart, dataStart)
                            val data = bytes.copyOfRange(dataStart, bytes.size)
                            val key = Base64.decode(bundleKey, 0)

                            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))

                            val text = String(cipher.doFinal(data), Charsets.UTF_8).trim()
                            // Cutting after the last closing brace drops any trailing text after
                            // the JSON object.
                            val end = text.lastIndexOf('}')

                            if (end != -1) {
                                result = text.substring(0, end + 1)
                            }
                        }
                    }
                }

                result
            }.getOrElse {
                // Any exception (missing asset, bad key or bad padding) falls back to the default
                // config as JSON.
                json.encodeToString(AppConfig.serializer(), defaultConfig)
            }.toString()
        } else {
            json.encodeToString(AppConfig.serializer(), defaultConfig)
        }

        // The decoded config and its package name become the global state, and tab 1 is selected
        // before prepare(true) runs. Returning skips store sync and project restore.
        setConfig(json.decodeFromString(AppConfig.serializer(), source))
        setPackageName(getConfig().info.packageName)
        setTabIndex(1)

        prepare(true)

        return
    }

    // Seeding an empty JSON array lets the project list decode below without failing on a first
    // run.
    if (getPref("projects").isEmpty()) {
        setPref("projects", "[]")
    }

    // One fetch per entry in stores, in list order, under the same package name.
    for (name in stores) {
        fetchStore("ui.applin", name)
    }

    refreshLicense()

    // Reset app state
    setPref("si", "0")
    setTabIndex(0)
    clearCache("cache:")

    if (!isBusy()) {
        // Welcome is shown only when the welcome pref is empty and the app runs as ui.applin;
        // otherwise Splash.
        val value = if (getPref("welcome").isEmpty() && application.packageName == "ui.applin") "Welcome" else "Splash"

        title.value = value

        // Exit
        return
    }

    val store = json.decodeFromString(ListSerializer(Project.serializer()), getPref("projects"))

    // No projects yet
    if (store.isEmpty()) {
        title.value = "Studio"

        // Exit
        return
    }

    // Restore last selection
    try {
        // A non-numeric or out-of-range saved index throws, and the catch below routes to Studio
        // instead.
        val index = getPref("desktop:sel").ifEmpty { "0" }.toInt()
        val sl = store[index]

        // Update global state
        setSortOrder(index)
        setSummary(sl.config.info.summary)
        setConfig(sl.config)
        setPackageName(sl.config.info.packageName)
        setPageCount(-1)
        token.value = ""

        // Update prefs
        setPref("desktop:sel", index.toString())

        // Update title
        title.value = "Studio.Manage"
    } catch (e: Throwable) {
        title.value = "Studio"
    }
}
