package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

/**
 * The app's texts, colours and JSON helpers as its screens call them (`StringResources.localize(..)`
 * from Kotlin, static calls from Java). Each member is written from its callers; where AppUtils
 * already does the work, the member calls it.
 */
object StringResources {

    // The restart lambda app/ui2/ActionHandler calls this.

    /** [label] as an underlined link in the theme's primary colour; a tap runs [action] (opens the terms). */
    @JvmStatic
    @Composable
    fun termsLink(label: String, action: () -> Unit) {
        Text(
            resolveText(label),
            Modifier.clickable(onClick = action).padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline
        )
    }

    /** The text of an `@key` in the app's language, as AppUtils.resolveText gives it. */
    @JvmStatic
    fun string(key: String): String = resolveText(key)

    /**
     * The colour a project names, as AppUtils.colorByName gives it; any other name gives [default].
     */
    @JvmStatic
    @JvmName("colorByName")
    @Composable
    fun colorByName(name: String, default: Color): Color = AppUtils.colorByName(name, default)

    /** The colour [name] names, else the scheme's text colour on a surface. */
    @JvmStatic
    @JvmName("colorByName")
    @Composable
    fun colorByName(name: String): Color = colorByName(name, MaterialTheme.colorScheme.onSurface)

    /** The colour name for text drawn on a [background] of that name: "primary" gives "on-primary", and back. */
    @JvmStatic
    fun textColorKey(background: String): String =
        if (background.startsWith("on-")) background.removePrefix("on-") else "on-$background"

    /** The app's JSON format, the same one as AppUtils.json. */
    @JvmField
    val json: kotlinx.serialization.json.Json = app.ui2.json

    /** Keeps whether the user accepted the terms, as AppUtils.setTermsState does. */
    @JvmStatic
    fun setTermsState(accepted: Boolean) = AppUtils.setTermsState(accepted)

    // The listing field editor (CardEditorContent).

    /** The text of an `@key` in the app's language, as AppUtils.resolveText gives it. */
    @JvmStatic
    fun resolveText(text: String): String = app.ui2.resolveText(text)

    /** Whether the app's language is written right to left, as AppUtils.isRtl tells. */
    @JvmStatic
    fun isRtlLanguage(): Boolean = isRtl()

    // The studio's premium checks and support chat (AppScreens).

    /**
     * Posts [params] to the app's server at [url], with the session token, and hands its answer to
     * [callback], as AppUtils.postWithDefaultToken does; a failed request leaves it uncalled.
     */
    @JvmStatic
    suspend fun request(url: String, params: Map<String, String>, callback: (String) -> Unit) =
        postWithDefaultToken(url, params, callback)

    /** The plain text of a text the app keeps encrypted (the premium plan), as AppUtils.decryptAes gives it. */
    @JvmStatic
    fun decode(text: String): String = AppUtils.decryptAes(text)

    /** Whether the app pays through a market other than Tether, so prices are in tomans, not dollars. */
    @JvmStatic
    fun isNotTether(): Boolean = getMarket() != "Tether"

    /** The text of an `@key` in the app's language, as resolveText gives it. */
    @JvmStatic
    fun getText(key: String): String = resolveText(key)

    // The studio's link handler (app/studio/AppScreens: handleDeepLink, "/a/<id>" and "/t/<id>").

    /**
     * The release [id] as the server gives it (item-view: the item as it was published, the release
     * in its secret), with its [ItemRelease.id] set; a release with an empty id when the server has
     * none or can't be reached.
     */
    @JvmStatic
    suspend fun release(id: String): ItemRelease {
        var release = ItemRelease()
        postWithDefaultToken(RELEASE_VIEW_URL, linkedMapOf("id" to id, "app" to AppState.getPackageName())) { answer ->
            // The item comes with the fields it was sent with (its token ...), as the server lists give them (itemListJson).
            runCatching { json.decodeFromString(ItemRelease.serializer(), itemListJson.decodeFromString(Item.serializer(), answer).secret) }.onSuccess {
                it.id = id
                release = it
            }
        }
        return release
    }

    /**
     * Opens the app [id] (a link "/a/<id>"): its release is loaded ([release]), its file
     * "<app name>-<version>-<version code>" downloaded and run in the app (ActionComposables.previewRelease);
     * an app the server doesn't know is told to the user.
     */
    @JvmStatic
    fun AppPage(id: String) = app.studio.openApp(id)

    /** The server's view of one item (item-view), as ItemViewLoader asks for it. */
    private const val RELEASE_VIEW_URL = "https://store.example/api/v1/item-view"

    // The page menu (app/ui2/EditToolbar kind 1).

    /** Page [index] of the open project. */
    @JvmStatic
    fun getPage(index: Int): AppPage = app.ui2.getPage(index)

    /** Whether the open project is locked by its theme: its pages' edit, JSON and hide/show entries are left out. */
    @JvmStatic
    fun isLocked(): Boolean = AppState.getConfig().appSettings.themeLock

    // The sidebar's sheets (app/ui2/AppSidebarContent: the media-source picker, the icon picker and
    // the create-page flow) call these.

    /** The text of [key] in the app's language (resolveText; a text that is no key stays as it is). */
    @JvmStatic
    fun localize(key: String): String = resolveText(key)

    /** The text of [key] in the app's language, as a sub-page's header (app/ui2/PageComposable) labels its buttons. */
    @JvmStatic
    fun localized(key: String): String = resolveText(key)

    /** The colour [name] names, packed, with the caller's composer ([AppComponents.resolveColor]). */
    @JvmStatic
    fun resolveColor(name: String?, default: Long, composer: androidx.compose.runtime.Composer, defaults: Int): Long =
        AppComponents.resolveColor(name, default, composer, defaults)

    /**
     * Whether the media-source picker offers a link (a file given by its address rather than
     * uploaded): only while the app is online (AppState.connected), as the address is fetched.
     */
    @JvmStatic
    fun linkOptionAvailable(): Boolean = AppState.getConnected()

    // The sidebar of the studio (app/ui2/AppSidebarContent: the build options and the menu) calls these.

    /** Whether the studio's payments are offered here (AppUtils.isPaymentEnabled), as the sidebar shows the payment keys. */
    @JvmStatic
    fun paymentsAvailable(): Boolean = AppUtils.isPaymentEnabled()

    /** The place of the open project's listing type named [name] among its types, -1 when it has none of that name. */
    @JvmStatic
    fun listingTypeIndex(name: String): Int = AppState.getConfig().appTypes.indexOfFirst { it.name == name }

    /** The open project's page [index]. */
    @JvmStatic
    fun pageAt(index: Int): AppPage = AppState.getConfig().pages[index]

    // The store links and suggestions (app/studio/NavigateAction cases 9 to 12) call these.

    /** The market this copy of the app is sold and paid through ("Myket", "CafeBazaar", "Tether", "ZarinPal"). */
    @JvmStatic
    fun getMarket(): String = app.ui2.getMarket()

    /** Opens [url] in the device's browser, or in the store app that handles it (a store page). */
    @JvmStatic
    fun openUrl(url: String) = app.studio.openUrl(url)

    // The premium screen's plan picker (app/studio/PremiumPlansPanel) prices its plans with this.

    /** [amount] in the current market's money ("600 IRT", "$60.00" for Tether), as AppUtils.formatAmount writes it. */
    @JvmStatic
    fun formatAmount(amount: Float): String = AppUtils.formatAmount(amount)
    // The web page (app/ui2/PageWebViewClient) calls this.

    /**
     * Hides, in the page that [webView] shows, the elements whose name is in [names], whose id is
     * in [ids] and whose tag is in [tags] (the page's webHideByName / webHideByID / webHideByTag),
     * with a script run in the page; nothing runs when all three are empty.
     */
    @JvmStatic
    fun hideWebElements(webView: android.webkit.WebView, names: List<String>, ids: List<String>, tags: List<String>) {
        if (names.isEmpty() && ids.isEmpty() && tags.isEmpty()) return
        fun list(items: List<String>) = items.joinToString(",", "[", "]") { org.json.JSONObject.quote(it) }
        val script = "(function(){function hide(e){if(e)e.style.display='none';}" +
            list(names) + ".forEach(function(n){document.getElementsByName(n).forEach(hide);});" +
            list(ids) + ".forEach(function(i){hide(document.getElementById(i));});" +
            list(tags) + ".forEach(function(t){Array.prototype.forEach.call(document.getElementsByTagName(t),hide);});})();"
        webView.evaluateJavascript(script, null)
    }
    // The generated app's page pollers (PagePoller) and listing items call these.

    /** The place of the open project's listing type named [name] among its types (-1: none). */
    @JvmStatic
    fun typeIndex(name: String): Int = listingTypeIndex(name)

    /** The elements the JSON [text] holds, with `{name}` filled from [values] ([app.ui2.parseTemplateJson]). */
    @JvmStatic
    fun parseTemplateJson(text: String, values: Map<String, String>): List<ElementItem> = app.ui2.parseTemplateJson(text, values)

    /** Posts [params] with the session token to [url] at the app's server ([app.ui2.postWithDefaultToken]); ItemViewLoader sends item-view with it. */
    @JvmStatic
    suspend fun postWithDefaultToken(url: String, params: Map<String, String>, callback: ((String) -> Unit)? = null) =
        app.ui2.postWithDefaultToken(url, params, callback)
    // The encrypted chat (app/chat/SecretChatUtils) calls these.

    /** The font of the app's texts in its language (AppUtils.fontFamily). */
    @JvmStatic
    fun appFontFamily(): androidx.compose.ui.text.font.FontFamily = AppUtils.fontFamily()

    /** Puts [text] on the clipboard (AppUtils.copyToClipboard): the keys' backup, a friend's link. */
    @JvmStatic
    fun copyToClipboard(text: String) = AppUtils.copyToClipboard(text)

    // The list renderer (app/ui2/ListItemRenderer) reads the server's items with this.

    /**
     * The text a server item holds in its secret: what [AppUtils.encryptAes] made of it (a shop
     * item, a ticket), or the secret as it stands when it is no such text (a release or a theme,
     * which the release dialog sends as plain JSON).
     */
    @JvmStatic
    fun decryptAes(secret: String): String = AppUtils.decryptAes(secret).ifEmpty { secret }

    // The friend form (app/ui2/ContentBlock) calls these.

    /** The text of an `@key` in the app's language ([resolveText]). */
    @JvmStatic
    fun getString(key: String): String = resolveText(key)

    /** The font of the app's texts in its language (AppUtils.fontFamily). */
    @JvmStatic
    fun fontFamily(): androidx.compose.ui.text.font.FontFamily = AppUtils.fontFamily()

    /** [text] (an `@key` in the app's language) as a label of [fontSize] sp (0: the theme's), with the caller's composer. */
    @JvmStatic
    fun Label(fontSize: Int, changed: Int, composer: androidx.compose.runtime.Composer, text: String) =
        AppComponents.Label(text, 0L, fontSize, null, 0, null, 0, 0, composer, changed, 0)

    // ProfileActions (the user name's requests; kinds 7 and 8, the app's run) calls these.

    /**
     * Posts [params] to the server's [url] with the user's token and gives the answer to [callback]
     * (ResultCallback, app.ui.ActionHandler2); no answer (a failed request) calls nothing.
     */
    @JvmStatic
    suspend fun sendRequest(url: String, params: Map<String, String>, callback: (String) -> Any?) =
        app.ui2.postWithDefaultToken(url, params) { callback(it) }

    /** Starts the generated app on the open project again: its main page is shown ([AppUtils.initAndRoute]). */
    @JvmStatic
    fun reload(isSync: Boolean) = AppUtils.initAndRoute(isSync)

    // A page's empty state and a wizard's next label (app/ui2/ListItemLambda) read these.

    /** The index of the listing type [name] of the open project (AppUtils.indexOfTab), -1 when it has none. */
    @JvmStatic
    fun indexOfTab(name: String): Int = AppUtils.indexOfTab(name)

    /** The icon of [spec] (a `bi bi-<name>[:<colour>]` spec), [size] dp square, with the caller's composer (AppUtils.iconLayout). */
    @JvmStatic
    fun iconLayout(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, spec: String) =
        AppUtils.iconLayout(size, changed, composer, spec)

    // The large-screen menu's settings form (app/studio/SettingsScreenContent) calls these.

    /** The text of the `@key` [key] in the app's language. */
    @JvmStatic
    fun getStringResource(key: String): String = resolveText(key)

    /** The market the app is sold in ("CafeBazaar", "Myket", ...), as the form's suggestion entry asks. */
    @JvmStatic
    fun get(): String = getMarket()

    /** The icon of [spec], [size] dp square, with the caller's composer. */
    @JvmStatic
    fun Icon(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, spec: String) = iconLayout(size, changed, composer, spec)

    /** The colour named [name] (a theme colour or a colour name), else [default] (packed), packed, with the caller's composer. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun parseColor(name: String, default: Long, composer: androidx.compose.runtime.Composer, changed: Int): Long =
        resolveColor(name, default, composer, 0)

    /** The theme's colour of text on a surface (its onSurface), packed, from [composer]'s MaterialTheme. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun textColor(composer: androidx.compose.runtime.Composer): Long =
        composer.consume(app.ui.LocalColorScheme).onSurface.value.toLong()

    // The press handler app/ui2/ClickModeLambda calls this.

    /** Whether the studio is in its edit mode, where a tap on a page's element edits it ([AppUtils.isFirstLaunch]). */
    @JvmStatic
    fun isFirstLaunch(): Boolean = AppUtils.isFirstLaunch()

    // The chat composer's edit (SendSecretCoroutine), whose answer handler is the Java-style app.ui.ScreenActionHandler.

    /** Posts [params] to [url] as postWithDefaultToken does, the answer going to [callback]. */
    suspend fun postWithDefaultToken(url: String, params: Map<String, String>, callback: app.ui.ScreenActionHandler) =
        postWithDefaultToken(url, params) { callback(it) }

    /** The same for ChatSubmitCoroutine, which passes the call's default mask [flags] too. */
    suspend fun postWithDefaultToken(url: String, params: Map<String, String>, callback: app.ui.ScreenActionHandler, flags: Int) =
        postWithDefaultToken(url, params) { callback(it) }

    /** A friend's chat-send from ChatSubmitCoroutine, the new message's id going to [callback] (handlers.SendSecretHandler). */
    suspend fun postWithDefaultToken(url: String, params: Map<String, String>, callback: handlers.SendSecretHandler, flags: Int) =
        postWithDefaultToken(url, params, callback as (String) -> Unit)
}
