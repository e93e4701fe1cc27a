package app.ui2

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ui.applin.core.application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The store this copy of the app is sold through; a copy installed outside the stores pays through ZarinPal. */
var appMarket: String = "ZarinPal"

fun getMarket(): String = appMarket

/**
 * The app's JSON format, for the project files and the prefs file: the settings of
 * DispatchFunction's kind 11 (lenient, special floats, bad input values coerced, defaults written).
 */
@JvmField
@Suppress("UNCHECKED_CAST")
val json: Json = Json(builderAction = app.ui.compose.DispatchFunction(11) as kotlinx.serialization.json.JsonBuilder.() -> Unit)

/** True on a screen of 7 inches or more, as AppScreen measures it; such screens open the studio layout. */
fun isBusy(): Boolean = AppState.loading.value

private var licensed = false

/** True once the licence server has confirmed this install; refreshLicense asks it. */
fun isLicensed(): Boolean = licensed

suspend fun refreshLicense() {
    postWithDefaultToken("https://api.example/api/v1/license-check", mapOf("app" to AppState.getPackageName())) {
        licensed = it.trim() == "1"
    }
}

/** Whether this build carries an embedded project config, as a generated app does. */
fun isEmbedded(): Boolean = runCatching { application.assets.open("ApplinUI").close() }.isSuccess

/**
 * The address that a request for [url] goes to: the setting `app.server` (a system property)
 * replaces the `https://<host>.example` part, so a local server can answer.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("app.server").orEmpty()
    return if (server.isEmpty()) url else url.replace(Regex("^https?://[^/]+"), server.trimEnd('/'))
}

/**
 * Posts the params as a form, with the session token, to the app's server and hands the answer to
 * [callback], at the address [serverUrl] gives. A failed request leaves the callback uncalled.
 */
suspend fun postWithDefaultToken(url: String, params: Map<String, String>, callback: ((String) -> Unit)? = null) {
    val target = serverUrl(url)
    val form = (params + ("token" to AppState.token.value)).entries.joinToString("&") {
        URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
    }
    val answer = withContext(Dispatchers.IO) {
        runCatching {
            val connection = URL(target).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
            if (connection.responseCode != 200) null else connection.inputStream.use { it.readBytes().decodeToString() }
        }.getOrNull()
    }
    if (answer != null) callback?.invoke(answer)
}

/** Fetches the wallet balance of [pkg] in [store] and shows it in that store's balance state. */
suspend fun fetchStore(pkg: String, store: String) {
    // app.ui.ActionHandler2 kind 7 keeps the answer as the store's balance (and the market's)
    postWithDefaultToken("https://api.example/api/v1/wallet-balance", mapOf("app" to pkg, "store" to store)) { text ->
        app.ui.ActionHandler2(store, 7).invoke(text.trim())
    }
}

/** Starts a generated app on its embedded project: the project's pages are shown. */
fun initAndRoute(isSync: Boolean) {
    // An app starts on its main page ("Compose" shows the page AppState.pageCount names).
    AppState.setPageCount(AppState.getConfig().appSettings.mainPage)
    AppState.title.value = "Compose"
}

private val strings: Translations by lazy {
    val text = AppState::class.java.getResourceAsStream("/strings.json")!!.use { it.readBytes().decodeToString() }
    json.decodeFromString(LocaleSerializer, text)
}

/**
 * The text of an `@key` in the app's language (AppState.fontFamily), else in English, else the key
 * itself; a text without `@` is shown as it is.
 */
fun resolveText(text: String): String {
    if (!text.startsWith("@")) return text
    val key = text.substring(1)
    val translated = strings.translations[AppState.getFontFamily()]?.get(key) ?: strings.translations["en"]?.get(key)
    if (translated != null) return translated
    // "@key rest": the key's text followed by the rest, itself resolved ("@pay 600 IRT", "@a @b").
    val space = key.indexOf(' ')
    return if (space > 0) resolveText(text.substring(0, space + 1)) + " " + resolveText(key.substring(space + 1)) else key
}

/** The text of an `@key` in the language [language] (the strings table's), else the key itself; a text without `@` as it is. */
fun translateIn(text: String, language: String): String =
    if (!text.startsWith("@")) text else strings.translations[language]?.get(text.substring(1)) ?: text.substring(1)

/** Whether the app's language is written right to left. */
fun isRtl(): Boolean = AppState.getFontFamily() in listOf("fa", "ar")

/**
 * The utility facade as the app's Java and Kotlin callers name it (`AppUtils.json`,
 * `AppUtils.resolveText(..)`); the top-level functions above are the same members for callers
 * that import them one by one.
 */
object AppUtils {
    @JvmField
    val json: Json = app.ui2.json

    @JvmStatic
    fun getMarket(): String = app.ui2.getMarket()

    /** Whether [url] is a web address (String.isValidUrl); app/ui/WrappedLambda kind 8 checks a typed address so. */
    @JvmStatic
    fun isValidUrl(url: String): Boolean = url.isValidUrl()

    @JvmStatic
    fun isBusy(): Boolean = app.ui2.isBusy()

    @JvmStatic
    fun isLicensed(): Boolean = app.ui2.isLicensed()

    @JvmStatic
    fun isEmbedded(): Boolean = app.ui2.isEmbedded()

    @JvmStatic
    suspend fun postWithDefaultToken(url: String, params: Map<String, String>, callback: ((String) -> Unit)? = null) =
        app.ui2.postWithDefaultToken(url, params, callback)

    @JvmStatic
    fun initAndRoute(isSync: Boolean) = app.ui2.initAndRoute(isSync)

    /**
     * The settings a project's workspace opens with (app/studio/StudioResetJob), as the start's
     * restore of a project leaves them (AppRoot): no session token of the project before.
     */
    @JvmStatic
    fun initAppSettings() {
        AppState.token.value = ""
    }

    @JvmStatic
    fun resolveText(text: String): String = app.ui2.resolveText(text)

    @JvmStatic
    fun isRtl(): Boolean = app.ui2.isRtl()

    /**
     * Saves whether the user has accepted the terms (the charge form's checkbox, app.ui.StateSetter
     * kind 17) in the prefs as "1" or "0", so the choice outlasts the screen.
     */
    @JvmStatic
    fun setTermsState(accepted: Boolean) = PrefsStore.setPref("termsAccepted", if (accepted) "1" else "0")

    /** Puts [text] on the device clipboard as plain text, as the copy actions of the app do. */
    @JvmStatic
    fun copyToClipboard(text: String) {
        val clipboard = application.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text))
    }

    /** A colour name in the form the project files use: trimmed, lower case, words joined by '-' ("onPrimary" -> "on-primary"). */
    @JvmStatic
    fun mapColorName(name: String): String = colorNameOf(name)

    /**
     * The colour [name] stands for: a colour role of the app's theme ("primary", "on-primary",
     * "surface", ...), a plain colour name or a hex value ("#RRGGBB"); any other name gives [default].
     */
    @JvmStatic
    @JvmName("colorByName")
    @androidx.compose.runtime.Composable
    fun colorByName(name: String, default: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Color =
        themeColorOf(name, default)

    // Pages of the open project (r2a: ActionDispatcher, ProjectOpenAction).

    /** Page [index] of the open project (AppState.config); throws when there is no such page. */
    @JvmStatic
    fun getPage(index: Int): AppPage = app.ui2.getPage(index)

    /** Makes page [index] the one shown and edited (AppState.pageCount). */
    @JvmStatic
    fun selectPage(index: Int) = app.ui2.selectPage(index)

    /** Shows the loading page while the selected page is rebuilt from the changed project. */
    @JvmStatic
    suspend fun showLoadingPage() = app.ui2.showLoadingPage()

    // The built app's navigation items (app/ui/ActionInvoker kind 2) call these.

    /** [selectPage] under the name the navigation item's click gives it. */
    @JvmStatic
    fun select(index: Int) = selectPage(index)

    /** The index of the page named [name] ([indexOfScreen]), as a navigation item names its page. */
    @JvmStatic
    fun resolve(name: String): Int = indexOfScreen(name)

    /**
     * Whether the page is being edited: the studio draws it beside its editor (the large-screen
     * layout's preview) instead of running it as the built app does ("Compose", in play and in a
     * built app), so that a tap on it leaves the page and its commands alone.
     */
    @JvmStatic
    fun isEditing(): Boolean = AppState.title.value != "Compose"

    // app/ui2/StateUpdater2 and the studio's gesture handlers call this.

    /**
     * Whether the studio is in its edit mode (tab 0), where a tap or a long press on a page's
     * element opens its editor; while the project runs (tab 1, and always in a generated app) the
     * element's own click actions run instead.
     */
    @JvmStatic
    fun isFirstLaunch(): Boolean = AppState.tabIndex.intValue == 0

    // The studio's logo designer and wizard step rows (app/studio/LogoDesignContent, StepContent)
    // call these.

    /** The text of an `@key` in the app's language, as [resolveText] gives it. */
    @JvmStatic
    fun ts(text: String): String = resolveText(text)

    /** The colour [name] names, as the two-argument colorByName finds it, else the scheme's text colour on a surface. */
    @JvmStatic
    @JvmName("colorByName")
    @Composable
    fun colorByName(name: String): Color = colorByName(name, MaterialTheme.colorScheme.onSurface)

    /**
     * The icon of the `bi bi-<name>[:<colour>]` spec [cls], [size] dp square, centred in a box
     * [align] dp square (0 for no box, the icon alone).
     */
    @JvmStatic
    @Composable
    fun iconLayout(size: Int, align: Int, cls: String) {
        if (align > 0) {
            Box(Modifier.size(align.dp), contentAlignment = Alignment.Center) { AppComponents.specIcon(cls, size) }
        } else {
            AppComponents.specIcon(cls, size)
        }
    }

    // The studio's release details page (app/studio/DetailsPage) calls these.

    /** The text of an `@key` in the app's language, as resolveText gives it. */
    @JvmStatic
    fun localize(text: String): String = resolveText(text)

    /**
     * A release's date for display: the day of a "yyyy/MM/dd HH:mm:ss" stamp (the form
     * currentDateTime gives a release), "2024/05/01"; a date in another form is shown as it is.
     */
    @JvmStatic
    fun formatDate(date: String): String = runCatching {
        java.time.LocalDateTime.parse(date, java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))
            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"))
    }.getOrDefault(date)

    /** A price in dollars, with cents and grouped thousands: 1234.5 gives "$1,234.50". */
    @JvmStatic
    fun formatUsd(amount: Float): String = String.format(Locale.US, "$%,.2f", amount)

    /** A price in tomans (IRT), whole and with grouped thousands: 150000 gives "150,000 IRT". */
    @JvmStatic
    fun formatIrt(amount: Float): String = String.format(Locale.US, "%,d IRT", Math.round(amount.toDouble()))

    // The studio's app-type rows and listing field editor (AppLinkContent,
    // CardEditorContent).

    /** The colour name an icon spec or a text colour takes, in the project files' form (as [mapColorName] gives it). */
    @JvmStatic
    fun resolveColorName(name: String): String = mapColorName(name)

    /** The icon of a `bi bi-<name>[:<colour>]` spec, [size] dp square. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun iconLayout(spec: String, size: Int) = AppComponents.iconLayout(spec, size)

    /** The icon of [spec] (a `bi bi-<name>[:<colour>]` spec), [size] dp square, as the samples gallery gives them. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun iconLayout(size: Int, spec: String) = AppComponents.iconLayout(spec, size)

    /**
     * The input types a listing type's field can take (AppTypeField.type), as the listing form
     * (ListItemRenderer) draws them; any other type is drawn as plain text.
     */
    @JvmField
    val inputTypes: List<String> = listOf("Text", "Number", "TextArea", "URL", "List", "Logo", "Color", "Media", "Gallery")

    /** The values of a listing field's "edit item fast" choice (AppTypeField.hot), as Boolean.toString gives them. */
    @JvmField
    val fastAll: List<String> = listOf("true", "false")

    /**
     * The labels of [fastAll] for a right-to-left language: the strings table's words for yes and
     * no, in the app's language.
     */
    @JvmStatic
    val fastOn: List<String> get() = listOf(resolveText("@yes"), resolveText("@no"))

    /** The labels of [fastAll] for a left-to-right language, as [fastOn] gives them. */
    @JvmStatic
    val fastOff: List<String> get() = fastOn

    // The studio's premium plans and course purchase (AppScreens, PremiumItemPublisher).

    /** The current local time in the form the app stamps its items with, "2024/05/01 13:45:00". */
    @JvmStatic
    fun currentDateTime(): String =
        java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))

    /**
     * [text] encrypted with this install's AES key (the setting "app.aes", made on first use), as
     * Base64: the form the app keeps its premium plan in and sends it to the server.
     */
    @JvmStatic
    fun encryptAes(text: String): String {
        val cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, installAesKey())
        return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    /** The text that [encryptAes] gave [text] for; "" when [text] is not such a text. */
    @JvmStatic
    fun decryptAes(text: String): String = runCatching {
        val cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, installAesKey())
        String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(text.trim())), Charsets.UTF_8)
    }.getOrDefault("")

    private fun installAesKey(): javax.crypto.spec.SecretKeySpec {
        var key = PrefsStore.getPref("app.aes")
        if (key.isEmpty()) {
            val bytes = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }
            key = java.util.Base64.getEncoder().encodeToString(bytes)
            PrefsStore.setPref("app.aes", key)
        }
        return javax.crypto.spec.SecretKeySpec(java.util.Base64.getDecoder().decode(key), "AES")
    }

    /**
     * An amount in the currency of the market the app pays through: dollars for Tether
     * ("$12.50"), tomans otherwise ("150,000 IRT").
     */
    @JvmStatic
    fun formatAmount(amount: Float): String = if (getMarket() == "Tether") formatUsd(amount) else formatIrt(amount)

    /**
     * Buys the premium plan [plan] ("1M", "3M", "6M", "1Y", covering [days] days) for [price] from
     * the wallet, through PremiumItemPublisher. A payment the wallet refuses leaves the plan unbought
     * and shows "@payment_failed" as the studio's error message.
     */
    @JvmStatic
    suspend fun buyPro(price: Float, days: Int, plan: String) {
        try {
            app.studio.PremiumItemPublisher.publish(price, days, plan)
        } catch (refused: PaymentRefusedException) {
            AppState.errorMessage.value = resolveText("@payment_failed")
        }
    }

    // The studio's Markdown editor and release, page and shop screens (app/studio/AppScreens).

    /** The font of the Markdown page editor: a fixed-width one, so the text lines up with its line numbers. */
    @JvmStatic
    fun editorFontFamily(): androidx.compose.ui.text.font.FontFamily = androidx.compose.ui.text.font.FontFamily.Monospace

    /** The text of a release file [file] (its project's state as JSON). */
    @JvmStatic
    fun readSecureFile(file: java.io.File): String = file.readText()

    /** Tells the user [text] (an `@key` or a plain text) in the app's notice over the screen (AppState.description). */
    @JvmStatic
    fun setTopBarTitle(text: String) {
        AppState.description.value = resolveText(text)
    }

    /** The index of the open project's listing type named [name] (its tab), -1 when it has none. */
    @JvmStatic
    fun indexOfTab(name: String): Int = AppState.getConfig().appTypes.indexOfFirst { it.name == name }

    /** [indexOfTab] under the name a server list's empty state (ListingItemContent) gives it. */
    @JvmStatic
    fun typeKey(name: String): Int = indexOfTab(name)

    /** The text of an `@key` in the app's language, as [resolveText] gives it. */
    @JvmStatic
    fun translate(text: String): String = resolveText(text)

    /** Shows [text] (an `@key` or a plain text) for a moment at the bottom of the screen. */
    @JvmStatic
    fun showToast(text: String) {
        val activity = ui.applin.core.getActivity()
        activity.runOnUiThread { android.widget.Toast.makeText(activity, resolveText(text), android.widget.Toast.LENGTH_SHORT).show() }
    }

    // The studio's main menu and project lists call these.

    /** A main-menu label: the text of an `@key` in the app's language, any other text as it is. */
    @JvmStatic
    fun resolveTextForMenu(text: String): String = resolveText(text)

    /** The text of an `@key` in the app's language, as the project lists show their messages. */
    @JvmStatic
    fun lookupString(text: String): String = resolveText(text)

    /** Opens the store page of [packageName] (see the top-level openStoreDetails). */
    @JvmStatic
    fun openStoreDetails(packageName: String) = app.ui2.openStoreDetails(packageName)

    /** Whether [context] has a network that reaches the internet now. */
    @JvmStatic
    fun isNetworkAvailable(context: android.content.Context): Boolean = app.ui2.isNetworkAvailable(context)

    /** Keeps what depends on the saved project list in step after it changed (see the top-level onProjectsChanged). */
    @JvmStatic
    fun onProjectsChanged() = app.ui2.onProjectsChanged()

    // app/studio/AppItemContent (a release card's logo) calls this.

    /** The icon of [spec] (a `bi bi-<name>[:<colour>]` spec), [size] dp square, with the caller's composer (AppComponents.icon). */
    @JvmStatic
    fun iconLayout(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, spec: String) =
        AppComponents.icon(size, changed, composer, spec)

    // The studio's project details and payment keys blocks (app/studio/HomeScreenBlocks) read these.

    /** The app's JSON format, which the blocks hold while they write the open project's settings. */
    @JvmField
    val sharedState: Json = app.ui2.json

    /** The icon of [spec] (a `bi bi-<name>[:<colour>]` spec), [size] dp square, with the caller's composer. */
    @JvmStatic
    fun icon(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, spec: String) =
        AppComponents.icon(size, changed, composer, spec)

    // The project workspace (Studio.Manage, EditorContentLambda case 2).

    /**
     * Whether the studio offers the project's payment keys: when it is paid through its own gateway,
     * not through a market (myket, cafebazaar) that bills for it.
     */
    @JvmStatic
    fun isPaymentEnabled(): Boolean = getMarket().lowercase() !in listOf("myket", "cafebazaar")

    /** The studio's own sizes, in dp. */
    data class Dimensions(@JvmField val cornerRadius: Float)

    /** The studio's sizes: the corner radius of its cards and bars (the 20 dp its page cards use). */
    @JvmStatic
    fun dimensions(): Dimensions = Dimensions(cornerRadius = 20f)

    /** The theme colour named [name] (a packed colour; [default] unless bit 1 of [defaults] is set), with the caller's composer. */
    @JvmStatic
    fun themeColor(name: String, default: Long, composer: androidx.compose.runtime.Composer, defaults: Int): Long =
        AppComponents.resolveColor(name, default, composer, defaults)

    /** The icon of [spec] (a `bi bi-<name>[:<colour>]` spec), [size] dp square, with the caller's composer. */
    @JvmStatic
    fun Icon(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, spec: String) =
        AppComponents.icon(size, changed, composer, spec)

    /** [Icon] under the name the editors' toolbar blocks call (app/studio/EditorToolbarContent). */
    @JvmStatic
    fun IconView(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, spec: String) = AppComponents.icon(size, changed, composer, spec)

    /** The name of the file at [path] (a content address's display name, else its last path segment), as the upload row shows it. */
    @JvmStatic
    fun displayName(path: String): String = getFileName(android.net.Uri.parse(path))

    /** The icon of [spec] (a `bi bi-<name>[:<colour>]` spec), [size] dp square, as a studio card shows it (app/studio/ItemContentLambda). */
    @JvmStatic
    @Composable
    fun Icon(spec: String, size: Int) = AppComponents.specIconOf(spec, size)

    // The listing type editor and the screen toolbar (app.chat.FormSection,
    // app.ui2.ListingScreenContent, which know this object also as Utils).

    /** The icon of [spec] (a `bi bi-<name>[:<colour>]` spec), [size] dp square, with the caller's composer. */
    @JvmStatic
    fun drawIcon(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, spec: String) =
        AppComponents.icon(size, changed, composer, spec)

    /** The colour [name] names (a theme role, a plain colour or a hex value), packed; see AppComponents.resolveColor. */
    @JvmStatic
    fun color(name: String?, default: Long, composer: androidx.compose.runtime.Composer, defaults: Int): Long =
        AppComponents.resolveColor(name, default, composer, defaults)

    /** The app's text font: the theme's body font family. */
    @JvmStatic
    fun fontFamily(): androidx.compose.ui.text.font.FontFamily = androidx.compose.ui.text.font.FontFamily.Default

    /** The app's font family, as the setup steps (UiUtils) name [fontFamily]. */
    @JvmStatic
    fun appFontFamily(): androidx.compose.ui.text.font.FontFamily = fontFamily()

    /** Whether the user is logged in (AppState.loggedIn). */
    @JvmStatic
    fun isLoggedIn(): Boolean = AppState.loggedIn.value

    /** Whether prices are paid in dollars, the alternate price of a theme (isUsd). */
    @JvmStatic
    fun useAlternatePrice(): Boolean = isUsd()

    /** Whether the open page's preview is running (RunAction starts and stops it). */
    @JvmField
    val playing: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false)

    /** Whether the running preview is paused. */
    @JvmField
    val paused: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false)

    /** Whether the open page's preview is running. */
    @JvmStatic
    fun isPlaying(): Boolean = playing.value

    /** Whether the running preview is paused. */
    @JvmStatic
    fun isPaused(): Boolean = paused.value

    // The AI page generation (app/studio/PageLoadCoroutine.kt).

    /**
     * The elements of a page from an AI answer [text]: a JSON array of element objects, each with
     * its "@Type", in the project's element form (ElementItemSerializer); a surrounding Markdown
     * code fence is dropped. Any other answer (plain text, another JSON value, an entry that is no
     * element) is not a page and throws IllegalArgumentException, so nothing is stored.
     */
    @JvmStatic
    fun parseElements(text: String): List<ElementItem> {
        val body = text.trim().removePrefix("```json").removePrefix("```").removeSuffix("```").trim()
        val array = runCatching { json.parseToJsonElement(body) }.getOrNull() as? kotlinx.serialization.json.JsonArray
            ?: throw IllegalArgumentException("The answer is not a page's element list")
        return array.map { entry ->
            if (entry !is kotlinx.serialization.json.JsonObject || "@Type" !in entry) throw IllegalArgumentException("The answer holds an entry that is no element: $entry")
            json.decodeFromJsonElement(ElementItemSerializer, entry)
        }
    }

    /** Writes the open project (AppState.config) back into the saved projects, for the next start. */
    @JvmStatic
    fun save() = app.studio.saveOpenProject()

    // The element samples (app/ui/SampleComponents) add their pager's card pages through these.

    /** The index of the open project's page named [name], -1 when it has none. */
    @JvmStatic
    fun indexOfScreen(name: String): Int = AppState.getConfig().items.indexOfFirst { it.name == name }

    // ---- The Markdown page (app/ui2/FormatHandler, DelayedValueLoader) ----

    /**
     * A page's elements from Markdown text, as the Markdown editor's text becomes a page: one
     * "Text" element a paragraph (lines up to a blank line); a heading paragraph ("# ...") is
     * drawn bold and the larger the fewer its "#"s. Blank text gives no element.
     */
    @JvmStatic
    fun parseMarkdown(text: String): ArrayList<ElementItem> {
        val elements = ArrayList<ElementItem>()
        for (block in text.split(Regex("\\n\\s*\\n"))) {
            val paragraph = block.trim()
            if (paragraph.isEmpty()) continue
            val level = paragraph.takeWhile { it == '#' }.length
            val element = ElementItem(type = "Text", text = if (level > 0) paragraph.drop(level).trim() else paragraph)
            if (level > 0) {
                element.textStyle = "Bold"
                element.textSize = (30 - 3 * level).coerceAtLeast(16)
            }
            elements.add(element)
        }
        return elements
    }

    // ---- The upload (UploadHandler, FileUploadJob, SheetContentLambda) ----

    /** The name of the file [uri] points at: its display name (content://) or its last path segment. */
    @JvmStatic
    fun getFileName(uri: android.net.Uri): String {
        if (uri.scheme == android.content.ContentResolver.SCHEME_CONTENT) {
            runCatching {
                application.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
                    if (c.moveToFirst() && !c.isNull(0)) return c.getString(0)
                }
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/')?.ifEmpty { null } ?: "file"
    }

    /** The size in bytes of the file [uri] points at (its SIZE column, the file's length, or its bytes counted). */
    @JvmStatic
    fun getFileSize(context: android.content.Context, uri: android.net.Uri): Long {
        if (uri.scheme == android.content.ContentResolver.SCHEME_FILE) uri.path?.let { return java.io.File(it).length() }
        runCatching {
            context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.SIZE), null, null, null)?.use { c ->
                if (c.moveToFirst() && !c.isNull(0)) return c.getLong(0)
            }
        }
        return runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                var total = 0L
                val buffer = ByteArray(65536)
                while (true) { val n = input.read(buffer); if (n < 0) break; total += n }
                total
            } ?: 0L
        }.getOrDefault(0L)
    }

    /** The class of a file by its name's extension, as the upload limits are set: image, video, music or other. */
    @JvmStatic
    fun classifyFileType(fileName: String): String = when (fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)) {
        "jpg", "jpeg", "png", "gif", "webp", "bmp", "svg", "heic" -> "image"
        "mp4", "mkv", "avi", "mov", "webm", "3gp" -> "video"
        "mp3", "wav", "ogg", "m4a", "aac", "flac" -> "music"
        else -> "other"
    }

    /**
     * The name a file is uploaded under (public_html/files/<name>, the last part of its URL): a
     * random part that keeps two uploads of one name apart, "_", and [fileName] in URL-safe Base64,
     * which [decodeTokenPart] reads back.
     */
    @JvmStatic
    fun generateToken(fileName: String): String {
        val random = ByteArray(6).also { java.security.SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        return random + "_" + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(fileName.toByteArray(Charsets.UTF_8))
    }

    /** The file name that [generateToken] put into the last part of [value] (a name or an upload URL); throws when it holds none. */
    @JvmStatic
    fun decodeTokenPart(value: String): String {
        val part = value.trimEnd('/').substringAfterLast('/').substringAfter('_', "")
        require(part.isNotEmpty()) { "No uploaded file name in '$value'" }
        return String(java.util.Base64.getUrlDecoder().decode(part), Charsets.UTF_8)
    }

    /** The label of an upload field holding [value]: the uploaded file's name, else the last part of the address. */
    @JvmStatic
    fun formatLabel(value: String): String = runCatching { decodeTokenPart(value) }.getOrElse { value.split("/").last() }

    /** [value] as a label: a whole number without ".0" (3.0 gives "3"), any other as it is (2.5). */
    @JvmStatic
    fun formatFloat(value: Float): String = if (value % 1f == 0f && kotlin.math.abs(value) < 1e9f) value.toLong().toString() else value.toString()

    // The SDK choice of the build options (app/studio/StateResetAction2) reads this.

    /** This facade itself, as the decompiled callers touch it before they use the app's state. */
    @JvmStatic
    val shared: AppUtils get() = this

    // The wallet charge through the market's in-app billing (PurchaseCoroutine,
    // PurchaseLaunch, PurchaseResult).

    /** The market app each store's in-app billing goes through. */
    @JvmField
    val marketPackages: Map<String, String> = mapOf("Myket" to "ir.mservices.market", "CafeBazaar" to "com.farsitel.bazaar")

    /** Says that a payment failed: "@payment_failed" as the studio's error message. */
    @JvmStatic
    fun showPaymentFailed() {
        AppState.errorMessage.value = resolveText("@payment_failed")
    }

    /**
     * Charges [price] into the wallet of [packageName]: through the market's in-app billing (product
     * [productId]) when the app pays through a market, else through the server's payment gateway.
     * A paid charge is reported to the server, the balance is fetched again and [onSuccess] runs; an
     * unpaid one runs [onFinish] and shows that the payment failed.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ChargeForm(productId: String, price: Float, onSuccess: () -> Unit, packageName: String, onFinish: () -> Unit) {
        val market = getMarket()
        androidx.compose.runtime.LaunchedEffect(productId, price) {
            val reportPaid: () -> Unit = {
                inBackground {
                    postWithDefaultToken(
                        "https://api.example/api/v1/wallet-charge",
                        mapOf("app" to packageName, "store" to market, "amount" to price.toString(), "via" to "market", "product" to productId,
                            "key" to PrefsStore.getPref("public"), "details" to orderDetails(mapOf("@product_name" to productId, "@price" to formatAmount(price))))
                    )
                    fetchStore(packageName, market)
                    onSuccess()
                }
            }
            val marketPackage = marketPackages[market]
            if (marketPackage != null) {
                val billing = billing.BillingHolder(ui.applin.core.activity, marketPackage, packageName)
                PurchaseCoroutine(billing, onFinish, productId, reportPaid, packageName, price, null, 0).invoke(this, null)
            } else {
                var paid = false
                postWithDefaultToken(
                    "https://api.example/api/v1/wallet-charge",
                    mapOf("app" to packageName, "store" to market, "amount" to price.toString(), "via" to "gateway", "product" to productId,
                        "key" to PrefsStore.getPref("public"), "details" to orderDetails(mapOf("@product_name" to productId, "@price" to formatAmount(price))))
                ) { paid = it.trim() == "1" }
                if (paid) {
                    fetchStore(packageName, market)
                    onSuccess()
                } else {
                    onFinish()
                    showPaymentFailed()
                }
            }
        }
    }

    // The element commands of the built app's pages (app/ui2/ActionRunner) start these.

    /** Starts [intent] from the app's activity; a device without an app for it leaves it unstarted. */
    private fun startIntent(intent: android.content.Intent) {
        runCatching { ui.applin.core.getActivity().startActivity(intent) }
    }

    /** Opens the mail app on [uri] ("mailto:address") to write a mail to it (ACTION_SENDTO). */
    @JvmStatic
    fun sendEmail(uri: String) = uri.sendEmail()

    /** Opens the messages app on [uri] ("smsto:number") to write an SMS to it (ACTION_SENDTO). */
    @JvmStatic
    fun sendSms(uri: String) = uri.openApplication()

    /** Offers [text] to the apps that share plain text (ACTION_SEND in a chooser). */
    @JvmStatic
    fun shareText(text: String) = startIntent(
        android.content.Intent.createChooser(
            android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text),
            null,
        )
    )

    /** Opens [url] in the device's browser or the app that handles it (ACTION_VIEW). */
    @JvmStatic
    fun openUrl(url: String) = app.studio.openUrl(url)

    /** The address [link] as a Uri, for [openLink] (start-up task 4 opens the terms link). */
    @JvmStatic
    fun parseLink(link: String): android.net.Uri = android.net.Uri.parse(link)

    /** Opens [link] in the app that handles it (ACTION_VIEW), as [openUrl] does. */
    @JvmStatic
    fun openLink(link: android.net.Uri) = openUrl(link.toString())

    /** Opens the phone's dialer on [uri] ("tel:number"), for the user to call (ACTION_DIAL). */
    @JvmStatic
    fun dialPhone(uri: String) = uri.dialPhone()

    /** The index of the element named [name] on page [page] of the open project, -1 when it has none. */
    @JvmStatic
    fun indexOfComponent(name: String, page: Int): Int =
        AppState.getConfig().pages[page].elements.indexOfFirst { (it as? ElementItem)?.name == name }
    // The wizard / e-book pages' value refresh (DelayedValueLoader) calls this.

    /** The elements the JSON [text] holds, with `{name}` filled from [values] ([app.ui2.parseTemplateJson]). */
    @JvmStatic
    fun parseTemplateJson(text: String, values: Map<String, String>): List<ElementItem> = app.ui2.parseTemplateJson(text, values)
    // For app/chat/ChatHelper.

    /**
     * [postWithDefaultToken] for Java callers that hold a coroutine's [continuation] (ChatHelper's
     * chat requests): the post runs in it, and the answer goes to [callback]. [flags] is the
     * caller's mask of defaulted arguments; every argument here is given.
     */
    @JvmStatic
    fun postWithDefaultToken(url: String, params: Map<String, String>, callback: ((String) -> Any?)?, continuation: kotlin.coroutines.Continuation<Any?>, flags: Int): Any? {
        val request: suspend () -> Unit = { app.ui2.postWithDefaultToken(url, params, callback?.let { answer -> { text: String -> answer(text); Unit } }) }
        return request.startCoroutineUninterceptedOrReturn(continuation)
    }

    // The theme details and the theme shop show prices in one currency.

    /** Whether prices are shown in dollars: in the Tether copy of the studio; elsewhere in tomans (IRT). */
    @JvmStatic
    fun isUsd(): Boolean = !StringResources.isNotTether()
    // For the wallet's screen, bc.b_2 kind 4, and app/ui2/ClickActions.

    /** The gateway the wallet charges and pays out through: the market the app pays through ([getMarket]). */
    @JvmStatic
    fun gateway(): String = getMarket()

    /** Whether the user has an account that earnings are paid into: some earnings from sales are kept (AppState.earnings). */
    @JvmStatic
    fun hasEarningsAccount(): Boolean = AppState.earnings.floatValue > 0f

    /** Whether the wallet shows the user's earnings: a user with an account (the "public" key) sells in the stores. */
    @JvmStatic
    fun showsEarnings(): Boolean = PrefsStore.getPref("public").isNotEmpty()

    /** [amount] in Iranian toman ([formatIrt]), as an order in "IRT" shows it. */
    @JvmStatic
    fun formatToman(amount: Float): String = formatIrt(amount)

    /** The text that [text] hides (an order's details as the server keeps them: [decryptAes]); "" when it hides none. */
    @JvmStatic
    fun decode(text: String): String = decryptAes(text)

    /**
     * The details of an order the wallet asks for (text keys to values, as "@product_name" to the
     * product), hidden as the server keeps them and the orders page reads them back ([decode]).
     */
    @JvmStatic
    fun orderDetails(details: Map<String, String>): String =
        encryptAes(kotlinx.serialization.json.JsonObject(details.mapValues { kotlinx.serialization.json.JsonPrimitive(it.value) }).toString())

    /** "1" when the user has accepted the terms (as [setTermsState] keeps it), else "0" or "". */
    @JvmStatic
    fun termsAcceptedKey(): String = PrefsStore.getPref("termsAccepted")

    /** Keeps the terms as accepted; [key], [value] and [defaults] are the caller's defaulted arguments. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun saveTermsAcceptedDefault(key: String?, value: Int, defaults: Int) = setTermsState(true)

    /** Goes back, as the phone's back button does (the activity's back handling). */
    @JvmStatic
    fun goBack() {
        val activity = ui.applin.core.getActivity()
        activity.runOnUiThread { activity.onBackPressed() }
    }

    private val chargeFormBody: @androidx.compose.runtime.Composable (String, Float, () -> Unit, String, () -> Unit) -> Unit =
        { productId, price, onSuccess, packageName, onFinish -> ChargeForm(productId, price, onSuccess, packageName, onFinish) }

    /** [ChargeForm] with the caller's composer, as the wallet's screen calls it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ChargeForm(productId: String, price: Float, onSuccess: () -> Unit, packageName: String, onFinish: () -> Unit,
                   composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (chargeFormBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(productId, price, onSuccess, packageName, onFinish, composer, 0)
    }

    // The chat's attachments (app/chat/ChatMessageContent.kt, ChatInputParts.kt).

    /**
     * The name a chat attachment is uploaded under: a random part that keeps two uploads of one
     * name apart, "_", and [fileName] with what a URL can't hold made "_", its extension kept (the
     * chat tells an image, video or voice message by the extension of its address).
     */
    @JvmStatic
    fun formatFileName(fileName: String): String {
        val random = ByteArray(6).also { java.security.SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        return random + "_" + fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")
    }

    /**
     * The file name of the address [url] (a chat attachment's): the last part of its path without
     * the random part of [formatFileName] or [generateToken]; null when the address names no file.
     */
    @JvmStatic
    fun fileName(url: String): String? {
        val last = android.net.Uri.decode(url.substringBefore('?').trimEnd('/').substringAfterLast('/'))
        if (last.isEmpty()) return null
        Regex("^[0-9a-f]{12}_(.+)$").matchEntire(last)?.let { match ->
            val rest = match.groupValues[1]
            return if ('.' in rest) rest else runCatching { decodeTokenPart(last) }.getOrDefault(rest)
        }
        return last
    }

    // app.ui.ActionHandler2 (kinds 4 and 5) calls these.

    /** The text of the `@key` [key] (with or without its `@`) in the language [language], else as the app's language gives it. */
    @JvmStatic
    fun lookupString(key: String, language: String): String {
        val name = key.removePrefix("@")
        return strings.translations[language]?.get(name) ?: resolveText("@$name")
    }

    /**
     * Whether [digits] is a bank card number: 16 digits whose Luhn check sum (every second digit
     * from the right doubled, less 9 above 9) is a multiple of 10.
     */
    @JvmStatic
    fun isValidCardNumber(digits: String): Boolean {
        if (!Regex("^[0-9]{16}$").matches(digits)) return false
        val sum = digits.reversed().mapIndexed { index, c ->
            val d = c - '0'
            if (index % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }

    // A shop item's card (app/ui2/AppItemContent) draws its rating star and price with these.

    /** The icon of [spec] (a `bi bi-<name>[:<colour>]` spec), [size] dp square (AppComponents.specIconOf). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun BootstrapIcon(spec: String, size: Int) = AppComponents.specIconOf(spec, size)

    /** A price in the currency of the market the app pays through ([formatAmount]). */
    @JvmStatic
    fun formatPrice(price: Float): String = formatAmount(price)

    // The action wrapper app/ui2/ActionWrapper (kinds 6 and 7) calls this.

    /** Tells the user that the payment went through ("@payment_done") before the paid action runs. */
    @JvmStatic
    fun showPaymentSuccess() = showToast("@payment_done")

    // The start-up tasks (app/actions/ActionTask kinds 19, 27, 28) call this.

    /** Posts [params] to the studio's server at [url] with the user's token, as [postWithDefaultToken]. */
    suspend fun postRequest(url: String, params: Map<String, String>) = postWithDefaultToken(url, params)
}

// Pages of the open project (r2a: ActionDispatcher, ProjectOpenAction); the same members as
// AppUtils.getPage/selectPage/showLoadingPage.

/** Page [index] of the open project (AppState.config); throws when there is no such page. */
fun getPage(index: Int): AppPage = AppState.getConfig().pages[index]

/**
 * Makes page [index] the one shown and edited: AppState.pageCount holds the selected page, as
 * the project screen sets it when a page is tapped.
 */
fun selectPage(index: Int) = AppState.setPageCount(index)

/** How long the loading page stays before the selected page comes back. */
private const val LOADING_PAGE_MILLIS = 300L

/**
 * Shows the loading page while the selected page is rebuilt: callers have changed the project's
 * lists in place (a sub-page added or removed, elements saved), which no state holder notices, so
 * the selection goes to no page (-1, as on a freshly restored project) for a moment and then back
 * to the same page, which is then drawn anew from AppState.config. A page selected meanwhile (a
 * caller that launches this and then selects a page) is kept.
 */
suspend fun showLoadingPage() {
    val page = AppState.getPageCount()
    AppState.setPageCount(-1)
    kotlinx.coroutines.delay(LOADING_PAGE_MILLIS)
    if (AppState.getPageCount() == -1) AppState.setPageCount(page)

}

// app/studio/ProjectsLoader reads the saved project list through this.

/** The saved value of the setting [key] in the app's prefs (PrefsStore), "" when it has none. */
fun readSetting(key: String): String = PrefsStore.getPref(key)

// The studio's premium plans and support chat (AppScreens) import these one by one.

/** The app-wide coroutine scope (AppScope.appScope), for work that outlives the screen that starts it. */
val appScope: kotlinx.coroutines.CoroutineScope get() = AppScope.appScope

/** The app's saved settings as the studio reads and writes them: mId.getString(key) is PrefsStore.getPref(key). */
object mId {
    /** The saved value of the setting [key], "" when it has none. */
    @JvmStatic
    fun getString(key: String): String = PrefsStore.getPref(key)

    /** Saves [value] as the setting [key]. */
    @JvmStatic
    fun putString(key: String, value: String) = PrefsStore.setPref(key, value)

}

/** Thrown by a payment request that the wallet did not pay (AppComponents.requestPayment). */
class PaymentRefusedException(message: String) : Exception(message)

/**
 * The notice that the wallet of [pkg] holds too little for a purchase: it shows the balance of the
 * current market and offers to charge the wallet (AppComponents.WalletScreen); [onDismiss] closes it.
 */
@Composable
fun PackageDialog(pkg: String, onDismiss: () -> Unit) {
    val wallet = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    if (wallet.value) {
        AppComponents.WalletScreen(pkg) { wallet.value = false; onDismiss() }
        return
    }
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        title = { androidx.compose.material3.Text(resolveText("@wallet")) },
        text = {
            androidx.compose.material3.Text(
                resolveText("@not_enough_balance") + "\n" + resolveText("@balance") + ": " +
                    AppUtils.formatAmount(AppState.defaultFontSize.floatValue)
            )
        },
        confirmButton = {
            androidx.compose.material3.TextButton({ wallet.value = true }) { androidx.compose.material3.Text(resolveText("@charge_wallet")) }
        },
        dismissButton = {
            androidx.compose.material3.TextButton(onDismiss) { androidx.compose.material3.Text(resolveText("@close")) }
        }
    )
}

/**
 * The page the premium plans are shown on: a full-screen sheet headed "@premium" with a close
 * button ([onDismiss]), and [content] in a scrolling column below.
 */
@Composable
fun premiumPlansContainer(onDismiss: () -> Unit, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    fullScreenPage(resolveText("@premium"), onDismiss, content)
}

// The studio's Markdown page editor (app/studio/AppScreens: MarkdownPageContent) imports this.

/**
 * The text cached under [key] (`cache:<project key>:markdown:<page>[:<load>]`, kept in the app's
 * prefs, which the start of the app purges), "" when none is cached.
 */
fun readCachedString(key: String): String = PrefsStore.getPref(key)

// The web page's link rules (app/ui2/PageWebViewClient) call these on an address.

/** Whether this text is a web address (http or https with a host). */
fun String.isValidUrl(): Boolean =
    (startsWith("http://") || startsWith("https://")) && !android.net.Uri.parse(this).host.isNullOrEmpty()

/** Whether this address names a file with one of the extensions [extensions] ("mp4|avi|..."), with or without a query after it. */
fun String.isUrlWithExtension(extensions: String): Boolean =
    Regex("(?i).*\\.($extensions)(\\?.*)?$").matches(this)

/** Opens the phone's dialer on this `tel:` address. */
fun String.dialPhone() = startAddress(android.content.Intent.ACTION_DIAL)

/** Opens the app that handles this address (an `sms:` / `smsto:` one: the messages app, to that number). */
fun String.openApplication() = startAddress(if (startsWith("sms")) android.content.Intent.ACTION_SENDTO else android.content.Intent.ACTION_VIEW)

/** Opens the mail app on this `mailto:` address. */
fun String.sendEmail() = startAddress(android.content.Intent.ACTION_SENDTO)

private fun String.startAddress(action: String) {
    val intent = android.content.Intent(action, android.net.Uri.parse(this)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        ui.applin.core.getActivity().startActivity(intent)
    } catch (e: android.content.ActivityNotFoundException) {
        // no app on the phone handles it: the link does nothing, as the page's other app links do
    }
}

// The drafts' backups of the chat composer ("reply.bak", "media.bak"), which
// ChatHelper.formatText keeps and the composer's answers (app.ui.ScreenActionHandler) clear.
fun saveBackup(name: String, text: String) = AppComponents.writeString(name, text)
