package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.layout.Layout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.studio.AppScreens
import app.ui.ItemDeleteLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// The generated app's server-backed list page and the shop's pay link.

/**
 * The body of the Listing page [index] ([page]) as the built app shows it: the server's items of
 * the page's listing type for this app (item-app-view, list "<app>:<type>"). The items of a type of
 * the studio's (a shop item, a ticket, a release, a theme, a log) are drawn by the list
 * renderer (ListItemRenderer kind 0): a shop item ("Shop": an OnlineShop) its title, text, price
 * with its discount and a pay button that opens its pay link (PaymentLinkLambda), a ticket and a
 * release as the studio's lists draw them. The items of the project's own listing types are drawn
 * by the listing row (ListingItemRenderer): their fields (their secret, decrypted)
 * filled into the type's elements (ComposeKt.Elements4Listing), shown while they hold the page's
 * search text (its title search, when the page shows it) and the category picked among the type's
 * categories. An item it can't read as the type isn't shown. The user's own items (their key is the
 * user's public key) have a delete button (ItemDeleteLambda kind 2: item-del), after which the list
 * is asked for again. An empty list shows the page's empty state (CardContent: its
 * empty logo, else its listing type's, a line, and its empty text, "@no_items" when it has none).
 */
@Composable
fun ListingPageBody(index: Int, page: AppPage) {
    val app = AppState.getConfig().appSettings.appId
    val type = page.listingType
    val version = remember(index) { mutableIntStateOf(0) }
    val items = remember(index) { Ref.ObjectRef<SnapshotStateList<Item>>().apply { element = mutableStateListOf() } }
    val loaded = remember(index) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(index, type, version.intValue) {
        val params = linkedMapOf("app" to app, "type" to type, "list" to "$app:$type", "mode" to "dynamic", "key" to PrefsStore.getPref("public"))
        postWithDefaultToken(ITEM_LIST_URL, params) { answer ->
            runCatching { itemListJson.decodeFromString(ListSerializer(Item.serializer()), answer) }.onSuccess {
                items.element.clear()
                items.element.addAll(it)
            }
        }
        loaded.value = true
    }
    val studioType = type.lowercase() in listOf("shop", "ticket", "theme", "release", "log")
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).semantics { contentDescription = "$app:$type" }, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (!studioType) ListingFilters(page)
        if (items.element.isEmpty()) {
            if (!loaded.value) Text(resolveText("@loading"), Modifier.fillMaxWidth().padding(24.dp), textAlign = TextAlign.Center)
            // The list's empty state as CardContent draws it: the page's empty logo (else its
            // listing type's), a line, and its empty text, each in its colour and size.
            else Column(Modifier.fillMaxWidth().padding(24.dp)) {
                CardContent(0, index, 0, "", page.emptyText.ifEmpty { "@no_items" }, AppState.getConfig().pages)
            }
        }
        // An item the list renderer can't read as the page's type (another form) isn't shown.
        val shown = items.element.toList().filter { listRendererReads(type, it) }
        // The listing row (ListingItemRenderer) reads each item's fields; it draws an item
        // only while it holds the search text and the selected category.
        val row = if (studioType) null else ListingItemRenderer(
            shown.map { json.decodeFromString<Map<String, String>>(StringResources.decryptAes(it.secret)) }, AppState.getConfig().pages, index)
        shown.forEachIndexed { at, item ->
            val own = item.key.isNotEmpty() && item.key == PrefsStore.getPref("public")
            val delete: (() -> Unit)? = if (!own) null else {
                {
                    scope.launch {
                        ItemDeleteLambda(items, items.element.indexOf(item), 2).invoke()
                        version.intValue++
                    }
                }
            }
            if (studioType) Card(Modifier.fillMaxWidth()) {
                ListingRow(delete, Modifier.padding(8.dp)) {
                    // The list renderer (ListItemRenderer kind 0) draws the server's items by their
                    // type: a shop item, a ticket, a release with its actions.
                    ListItemRenderer(items.element.toList(), type, "dynamic", items, index, false).render(ColumnItemScope, items.element.indexOf(item))
                }
            } else ListingRow(delete) { row!!.invoke(ColumnItemScope, at, currentComposer, 0) }
        }
    }
}

/**
 * The search and the category of a listing page ([page]) of one of the project's listing types,
 * which the listing row (ListingItemRenderer) filters the items by: the page's title search when it
 * shows one (titleSearchShow: a field with its hint, "@search" when it has none, and its logo),
 * which holds AppState.searchQuery, and the listing type's categories, each a chip that picks the
 * category (AppState.category) or, picked already, lets it go.
 */
@Composable
private fun ListingFilters(page: AppPage) {
    if (page.titleSearchShow) {
        OutlinedTextField(
            AppState.searchQuery.value, { AppState.searchQuery.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            placeholder = { Text(resolveText(page.titleSearchHint.ifEmpty { "@search" })) },
            leadingIcon = if (page.titleSearchLogo.isEmpty()) null else { { AppComponents.specIcon(page.titleSearchLogo, 24) } },
        )
    }
    val categories = AppState.getConfig().appTypes.getOrNull(AppUtils.indexOfTab(page.listingType))?.categories.orEmpty()
    if (categories.isNotEmpty()) Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        categories.forEach { category ->
            val picked = AppState.selectedCategory() == category.name
            FilterChip(picked, { AppState.category.value = if (picked) "" else category.name }, { Text(resolveText(category.name)) },
                leadingIcon = { AppComponents.specIcon(category.logo, 18) })
        }
    }
}

/**
 * A row of a listing: [content] (an item as its renderer draws it) with, when [onDelete] is given,
 * a delete button at its end that runs it. A row whose content draws nothing (an item that the
 * search or the category leaves out) takes no room, and shows no button.
 */
@Composable
private fun ListingRow(onDelete: (() -> Unit)?, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout({
        Column { content() }
        if (onDelete != null) IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, resolveText("@delete")) }
    }, modifier.fillMaxWidth()) { parts, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val button = parts.getOrNull(1)?.measure(loose)
        val body = parts[0].measure(loose.copy(maxWidth = (constraints.maxWidth - (button?.width ?: 0)).coerceAtLeast(0)))
        if (body.height == 0) return@Layout layout(0, 0) {}
        val height = maxOf(body.height, button?.height ?: 0)
        layout(constraints.maxWidth, height) {
            body.placeRelative(0, (height - body.height) / 2)
            button?.placeRelative(constraints.maxWidth - button.width, (height - button.height) / 2)
        }
    }
}

/**
 * A shop item (AppComponents.shopItem, as ListItemRenderer draws an OnlineShop): its card as the
 * AppItemContent draws it (its [photo], [title], [text], the [rating] beside a star,
 * the [fullPrice] struck through over the [price] less its discount when they differ), then the
 * pay button, which shows the item's pay link (PaymentLinkLambda with that price); the link's
 * answer shows under it. [onClick] (when given) runs on a tap of the item.
 */
@Composable
internal fun ShopItemImpl(title: String, text: String, photo: String, price: String, fullPrice: String, rating: Float, onClick: (() -> Unit)?) {
    val amount = price.toFloatOrNull() ?: 0f
    val full = fullPrice.toFloatOrNull() ?: amount
    val paying = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)) {
    with(AppItemContent(photo, resolveText(title), resolveText(text), rating, if (full != amount) AppUtils.formatAmount(full) else null, price)) { invoke() }
    if (!paying.value) {
        Button({ result.value = ""; paying.value = true }) { Text(resolveText("@pay")) }
    } else {
        Column {
            PaymentLinkLambda(amount, { paying.value = false; result.value = "@payment_done"; Unit }, { paying.value = false; result.value = "@payment_failed"; Unit })
                .invoke(this, currentComposer, 0)
        }
    }
    if (result.value.isNotEmpty()) Text(resolveText(result.value), color = if (result.value == "@payment_failed") MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
    }
}

/**
 * The pay link [url] (the payment request of the pay server, `app-pay-request?price=`) as the
 * shop's pay button opens it (PaymentLinkLambda; [index] -1: not a page of the project): the
 * request is sent, and the address it is answered with is the shop's callback, as the pay page's
 * client (PageWebViewClient) reads it: `https://shop.example/pay?status=success` runs [onPay],
 * `status=fail` (an unpaid request) or no answer runs [onCancel]. While it waits, a progress bar.
 * The lists (the pages' hidden names, ids, tags, routes) and flags are the web page's, unused for
 * a pay link.
 */
@Composable
fun PayLinkImpl(
    index: Int, hideByName: List<*>, url: String, hideById: List<*>, hideByTag: List<*>, routes: List<*>, files: List<*>,
    openExternal: Boolean, showLinks: Boolean, onPay: () -> Unit, onCancel: () -> Unit,
) {
    LaunchedEffect(url) {
        val answer = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            runCatching {
                val client = app.net.HttpClient().newBuilder().followRedirects(false).followSslRedirects(false).build()
                client.newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.header("Location").orEmpty() }
            }.getOrDefault("")
        }
        if (answer.startsWith("https://shop.example/pay?status=success")) onPay() else onCancel()
    }
    androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth().padding(vertical = 8.dp))
}

/**
 * The item scope of a list drawn in a plain column (a listing page, which scrolls with its page):
 * the item's parent is the column, so filling the parent fills the column.
 */
internal object ColumnItemScope : LazyItemScope {
    override fun Modifier.fillParentMaxSize(fraction: Float): Modifier = fillMaxSize(fraction)
    override fun Modifier.fillParentMaxWidth(fraction: Float): Modifier = fillMaxWidth(fraction)
    override fun Modifier.fillParentMaxHeight(fraction: Float): Modifier = fillMaxHeight(fraction)
}
