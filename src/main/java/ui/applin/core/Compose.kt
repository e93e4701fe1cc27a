@file:JvmName("ComposeKt")
@file:JvmMultifileClass

package ui.applin.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import app.ui2.AppState
import app.ui2.isRtl
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxSize
import kotlinx.coroutines.launch

/** The running activity, set by MainActivity when it is created. */
lateinit var activity: Activity

lateinit var application: Application

lateinit var appContext: Context

fun currentActivity(): Activity = activity

/**
 * The app's theme and direction: the theme choice (AppState.selectedTab: 0 the system's, 1 light,
 * 2 dark) picks the colours, and a right-to-left language lays the screen out right to left.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val systemDark = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    // AppScreen applies the saved theme and language while it composes, below this level; a write
    // there doesn't recompose this level, so the choice is followed from outside the composition.
    val choice by remember { snapshotFlow { AppState.selectedTab.intValue to isRtl() } }.collectAsState(AppState.selectedTab.intValue to isRtl())
    val dark = when (choice.first) { 1 -> false; 2 -> true; else -> systemDark }
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        CompositionLocalProvider(LocalLayoutDirection provides if (choice.second) LayoutDirection.Rtl else LayoutDirection.Ltr, content = content)
    }
}

// The restart lambda app/ui2/ComposeBridge calls this.

/**
 * An item row's [content], laid out in the app's direction (right to left for a right-to-left
 * language), dimmed while not [enabled] and described by [title] for accessibility; [index] keys
 * it, so each row keeps its own state when rows move.
 * [content] returns `Any?` so that Java restart lambdas can hand over a ComposableLambda,
 * whose invoke returns Object.
 */
@Composable
fun directionalContent(index: Int, enabled: Boolean, title: String, content: @Composable () -> Any?) {
    key(index) {
        CompositionLocalProvider(LocalLayoutDirection provides if (isRtl()) LayoutDirection.Rtl else LayoutDirection.Ltr) {
            Box(Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.38f).semantics { contentDescription = title }) { content() }
        }
    }
}

// The studio's step rows (app/studio/StepContent) call these.

/**
 * [content] in a box [size] dp square, centred: the icon cell at the start of a row, as the
 * wizard's step rows put their icon in it.
 */
@Composable
fun contentBox(size: Int, content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit) {
    Box(
        androidx.compose.ui.Modifier.size(size.dp),
        contentAlignment = androidx.compose.ui.Alignment.Center,
        content = content,
    )
}

/**
 * [content] in a box [size] dp high that takes the width left in its row or column, at its start
 * and centred vertically: the label cell of the wizard's step rows.
 */
@Composable
fun fillContentBox(size: Int, content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit) {
    Box(
        androidx.compose.ui.Modifier.fillMaxWidth().height(size.dp),
        contentAlignment = androidx.compose.ui.Alignment.CenterStart,
        content = content,
    )
}

// The studio's downloads and app-type rows (DownloadTask, AppLinkContent).

/**
 * The running activity, as the app's Kotlin tasks ask for it (its cache directory, its windows).
 * Java reads the same [activity] through its getter, ComposeKt.getActivity(), hence the JVM name.
 */
@JvmName("runningActivity")
fun getActivity(): Activity = activity

// app/ui2/StepAction calls this.

/** The application's context, as MainActivity sets it (the same value as [appContext]). */
fun appContext(): Context = appContext

// The studio's home and project blocks (app/studio/HomeScreenBlocks) call this with their composer.

private val visibilityBoxBody: @Composable (@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) -> Unit =
    { content -> androidx.compose.foundation.layout.Column(content = content) }

/**
 * A box that shows [content] (a block of the caller's column) in a column of its own. The callers
 * pass [visibility] "gone" and leave the first argument at its default (bit 0 of [defaults]), so
 * the content shows at once, taking only the room it needs.
 */
fun visibilityBox(
    delay: Int,
    visibility: String,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    (visibilityBoxBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(content, composer, changed and 1)
}

// The listing type form (app.ui2.ListingScreenContent) and the studio's step pages call this.

/**
 * A part of a form that comes and goes with an animation: [content] fades and grows in, the
 * [index]-th part of its form 60 ms after the one before; [visibility] "gone" lets it shrink away
 * when it leaves (it takes no room then), any other value only fades it out.
 */
@Composable
fun labeledIcon(index: Int = 0, visibility: String = "gone", content: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit) {
    val state = androidx.compose.runtime.remember { androidx.compose.animation.core.MutableTransitionState(false) }
    state.targetState = true
    val delay = index * 60
    androidx.compose.animation.AnimatedVisibility(
        visibleState = state,
        enter = androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(delayMillis = delay)) +
            androidx.compose.animation.expandVertically(androidx.compose.animation.core.tween(delayMillis = delay)),
        exit = if (visibility == "gone") androidx.compose.animation.fadeOut() + androidx.compose.animation.shrinkVertically()
            else androidx.compose.animation.fadeOut(),
        content = content,
    )
}

/** [labeledIcon] at the form's first place, [contentDescription] as its visibility ("gone"), as RejectListLambda names it. */
@Composable
fun labeledIcon(contentDescription: String, content: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit) =
    labeledIcon(0, contentDescription, content)

private val labeledIconBody: @Composable (Int, String, @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit) -> Unit =
    { index, visibility, content -> labeledIcon(index, visibility, content) }

/**
 * [labeledIcon] with the caller's composer; bit 0 of [defaults] keeps index 0, bit 1 "gone".
 * [content] is a column's content (the wizards' sections take a ColumnScope).
 */
fun labeledIcon(index: Int, visibility: String, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    val body: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit =
        { androidx.compose.foundation.layout.Column { content.invoke(this, androidx.compose.runtime.currentComposer, 0) } }
    (labeledIconBody as Any as androidx.compose.runtime.internal.ComposableLambda)
        .invoke(if (defaults and 1 != 0) 0 else index, if (defaults and 2 != 0) "gone" else visibility, body, composer, changed and 1)
}

/** [labeledIcon] with the caller's composer under the name SupportScreenContent (kinds 8 and 20) gives it. */
fun WithVisibility(index: Int, visibility: String, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    labeledIcon(index, visibility, content, composer, changed, defaults)

// The element rows of the page element editor (app/ui2/ItemRow) call this.

/**
 * [directionalContent] with the composer passed by hand and [content] as a remembered composable
 * lambda, as the element rows (app/ui2/ItemRow) call it.
 */
fun directionalContent(index: Int, enabled: Boolean, title: String, content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer, changed: Int) =
    app.editor.EditorCalls.directionalContent(index, enabled, title, content, composer, changed)

// ---- the generated app's page body (ContentRouter mode 0) ----

/**
 * Page [index] of the open project as the built app shows it (ContentRouter mode 0): its body
 * ([pageColumn]) with the page's float buttons over the body's bottom end ([floatButtons]), over
 * the project's bottom navigation ([navigationBar]). [premium] is the paid-plan flag the router
 * passes on. A page out of range shows nothing.
 */
@Composable
fun pageBody(index: Int, premium: Boolean) {
    val page = AppState.getConfig().pages.getOrNull(index) ?: return
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) {
            pageColumn(index, page)
            floatButtons(page)
        }
        navigationBar(index)
    }
}

/**
 * The float buttons of [page], as the studio's float button editor (ItemStyleContent) writes them,
 * one above another at the bottom end: each its logo (logoSize dp) on a surface of its colour,
 * size (dp), corner radius and elevation; a tap runs its onClick commands, a long press its
 * onLongClick commands ([runCommands]).
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
private fun androidx.compose.foundation.layout.BoxScope.floatButtons(page: app.ui2.AppPage) {
    if (page.floatButtons.isEmpty()) return
    Column(Modifier.align(Alignment.BottomEnd).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        page.floatButtons.forEach { button ->
            androidx.compose.material3.Surface(
                Modifier.size(button.size.dp).combinedClickable(onLongClick = { runCommands(button.onLongClick) }) { runCommands(button.onClick) },
                shape = androidx.compose.foundation.shape.RoundedCornerShape(button.radius.dp),
                color = app.ui2.themeColor(button.color),
                shadowElevation = button.elevation.dp,
            ) {
                Box(contentAlignment = Alignment.Center) { app.ui2.AppComponents.specIconOf(button.logo, button.logoSize) }
            }
        }
    }
}

/**
 * The project's bottom navigation, under page [index], as the studio's nav button editor
 * (PageHeaderContent) writes its items: each item its logo (logoHover, when it has one, while the
 * item's page is the one shown) over its text, in the item's text colour, size and style (the bar's
 * logo and text sizes when the item has none). A tap is ActionInvoker kind 2: the
 * item's page (currentPage) is selected unless it is the one shown, then its onClick commands run
 * ([NavItemAction]); while the page is being edited in the studio, neither. Nothing when the
 * project has no items.
 */
@Composable
private fun navigationBar(index: Int) {
    val config = AppState.getConfig()
    val items = config.appNav.items
    if (items.isEmpty()) return
    val style = config.appNav.style
    androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth().background(app.ui2.themeColor(style.color)).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        items.forEachIndexed { i, item ->
            val click = remember(index, i, item, config.pages) { app.ui.ActionInvoker(index, 2, NavItemAction(item), item, config.pages) }
            val shown = item.pageId.isNotEmpty() && config.pages.getOrNull(index)?.id == item.pageId
            Column(Modifier.weight(1f).clickable(onClick = click), horizontalAlignment = Alignment.CenterHorizontally) {
                val logo = if (shown && item.logoHover.isNotEmpty()) item.logoHover else item.logo
                if (logo.isNotEmpty()) app.ui2.AppComponents.specIconOf(logo, if (item.logoSize > 0) item.logoSize else style.logoSize)
                if (item.text.isNotEmpty()) Text(
                    app.ui2.resolveText(item.text), color = app.ui2.themeColor(item.textColor),
                    fontSize = (if (item.textSize > 0) item.textSize else style.textSize).sp,
                    fontWeight = if (item.textStyle == "bold") androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
                )
            }
        }
    }
}

/**
 * The click state of navigation item [item] that ActionInvoker kind 2 writes: "onClick" runs the
 * item's commands ([runCommands], on the app's command scope, so that they run also when the click
 * has moved the app to another page and this bar has left the screen); "edit" (the page is being
 * edited) does nothing.
 */
private class NavItemAction(private val item: app.ui2.AppNavItem) : androidx.compose.runtime.MutableState<String> {
    override var value: String = ""
        set(value) {
            field = value
            if (value == "onClick") runCommands(item.onClick)
        }

    override fun component1(): String = value
    override fun component2(): (String) -> Unit = { value = it }
}

/**
 * The body of page [index] ([page]): its title bar when shown, then by its type: a splash page its
 * text and logo (and its timer), a web, video, PDF, wizard / e-book or listing page its own view, a
 * Markdown page its text as the studio's editor renders it (AppScreens.parseMarkdown), a photo or
 * chat page its type and source, then the page's elements in order, as every other type (Main,
 * Blank, Form, Profile, Term, Text, a type this build doesn't know) shows them; an empty page its
 * empty text.
 */
@Composable
private fun pageColumn(index: Int, page: app.ui2.AppPage) {
    val pad = Modifier.padding(horizontal = 16.dp)
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (page.titleShow && page.titleText.isNotEmpty())
            Text(app.ui2.resolveText(page.titleText), pad, style = MaterialTheme.typography.titleLarge)
        when (page.type) {
            "Wizard", "EBook" -> pagedPageBody(index, page)
            "Listing" -> app.ui2.ListingPageBody(index, page)
            "MarkDown" -> Text(app.studio.AppScreens.parseMarkdown(page.markdownCacheKey), pad)
            "Splash" -> {
                if (page.splashLogo.isNotEmpty()) app.ui2.AppComponents.specIconOf(page.splashLogo, page.splashLogoSize)
                if (page.splashText.isNotEmpty()) Text(app.ui2.resolveText(page.splashText), pad, fontSize = page.splashTextSize.sp)
            }
            "Web" -> webPage(index, page)
            "PDF" -> pdfPage(page)
            "Video" -> mediaPlayerView(app.ui2.resolveText(page.src), page.autoShow, page.controlShow)
            "Photo", "Chat" -> {
                val source = listOf(page.webURL, page.src).firstOrNull { it.isNotEmpty() }.orEmpty()
                Text(page.type + (if (source.isNotEmpty()) ": $source" else ""), pad)
            }
        }
        if (page.type == "Splash" && page.timeout > 0) splashTimer(index)
        page.elements.forEach { (it as? app.ui2.ElementItem)?.let { element -> pageElement(element) } }
        if (page.elements.isEmpty() && page.emptyText.isNotEmpty() && page.type !in listOf("Listing", "Wizard", "EBook")) Text(app.ui2.resolveText(page.emptyText), pad)
    }
}

/**
 * One element of a page by its type: a text its text, a button its label, an input its field with
 * its hint, an image, icon, logo or photo its icon (and alt text), a card its title over its text,
 * a row, column or box its text then its child elements (items), Hr a divider, Br a gap; any other
 * type its text or title.
 */
@Composable
private fun pageElement(element: app.ui2.ElementItem) {
    val pad = Modifier.padding(horizontal = element.margin.coerceIn(0, 48).dp).then(if (element.type != "Button" && element.onClick.isNotEmpty()) Modifier.clickable { runCommands(element.onClick) } else Modifier)
    val text = app.ui2.resolveText(element.text)
    when (element.type) {
        "Text" -> Text(text, pad, fontSize = element.textSize.sp)
        "Button" -> Button(onClick = { runCommands(element.onClick) }, modifier = pad) { Text(text.ifEmpty { app.ui2.resolveText(element.title) }) }
        "Input" -> {
            var value by remember { mutableStateOf("") }
            OutlinedTextField(value, { value = it }, pad.fillMaxWidth(), label = { Text(app.ui2.resolveText(element.hint)) })
        }
        "Image", "Icon", "Logo", "Photo" -> {
            if (element.logo.isNotEmpty()) app.ui2.AppComponents.specIconOf(element.logo, if (element.size > 0) element.size else 48)
            if (element.alt.isNotEmpty()) Text(app.ui2.resolveText(element.alt), pad)
        }
        "Card" -> Card(pad.fillMaxWidth()) {
            if (element.title.isNotEmpty()) Text(app.ui2.resolveText(element.title), Modifier.padding(12.dp), style = MaterialTheme.typography.titleMedium)
            if (text.isNotEmpty()) Text(text, Modifier.padding(12.dp))
        }
        "Row", "Column", "Box" -> {
            listOf(text, app.ui2.resolveText(element.title)).firstOrNull { it.isNotEmpty() }?.let { Text(it, pad) }
            element.items.forEach { (it as? app.ui2.ElementItem)?.let { child -> pageElement(child) } }
        }
        "Hr", "Line" -> HorizontalDivider(pad)
        "Br", "Space" -> Spacer(Modifier.height(if (element.size > 0) element.size.dp else 16.dp))
        "Video" -> mediaPlayerView(app.ui2.resolveText(element.src), false, true)
        "Voice" -> voicePlayer(element)
        else -> listOf(text, app.ui2.resolveText(element.title)).firstOrNull { it.isNotEmpty() }?.let { Text(it, pad) }
    }
}

// The premium screen's content (app/premium/PremiumScreenContent) draws its blocks through these.

/**
 * A block of a page that comes in with the page's other parts: [content] as [labeledIcon] shows
 * it, the [delay]-th part of its page; [visibility] "gone" lets it take no room when it leaves.
 */
@Composable
fun ContentBlock(delay: Int = 0, visibility: String = "gone", content: @Composable Any.() -> Unit) =
    labeledIcon(delay, visibility) { content() }

/** A [ContentBlock] that spans its row ([span] -1: the whole of it). */
@Composable
fun SpannedContentBlock(span: Int, visibility: String, content: @Composable Any.() -> Unit) =
    ContentBlock(if (span < 0) 0 else span, visibility, content)

/** A page's element (app.ui2.parseWidget reads it from its JSON) drawn as the page draws it, in [modifier]. */
@Composable
fun RenderWidget(widget: app.ui2.ElementItem, modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Column(modifier) { pageElement(widget) }
}
// The web page, drawn by pageBody for a page of type "Web".

/** The web page's file chooser request that waits for the picker's answer (FileChooserChromeClient). */
var fileChooserCallback: android.webkit.ValueCallback<Array<android.net.Uri>>? = null

/** The picker that a web page's file input opens (FileChooserChromeClient), set while a web page is shown. */
lateinit var fileChooserLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>

/**
 * A page of type "Web": its address (webURL) in a WebView that WebViewFactory makes, with its hide
 * lists, link rules (webRoutes) and external-link choice; a file a link leads to (AppState.fileUrl)
 * opens in the browser. Offline, the page's error text and logo with a retry button.
 */
@Composable
fun webPage(index: Int, page: app.ui2.AppPage) {
    val context = androidx.compose.ui.platform.LocalContext.current
    fileChooserLauncher = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        fileChooserCallback?.onReceiveValue(android.webkit.WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        fileChooserCallback = null
    }
    var online by remember { mutableStateOf(app.ui2.isNetworkAvailable(context)) }
    if (!online) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (page.webErrorLogo.isNotEmpty()) app.ui2.AppComponents.specIconOf(page.webErrorLogo, page.webErrorLogoSize)
            Text(app.ui2.resolveText(page.webErrorText.ifEmpty { "@offline" }), fontSize = page.webErrorTextSize.sp)
            Button(onClick = { online = app.ui2.isNetworkAvailable(context) }) { Text(app.ui2.resolveText("@retry")) }
        }
        return
    }
    val url = app.ui2.resolveText(page.webURL)
    val webView = remember { mutableStateOf<android.webkit.WebView?>(null) }
    val rules = remember { mutableStateOf(listOf<String>()) }
    val showRules = remember { mutableStateOf(false) }
    val fileType = remember { mutableStateOf("") }
    val factory = remember(url) {
        app.ui2.WebViewFactory(
            webView, url, index,
            page.webHideByName.map { it.toString() }, page.webHideByID.map { it.toString() }, page.webHideByTag.map { it.toString() },
            page.webRoutes.filterIsInstance<app.ui2.WebRoute>(),
            { webView.value?.loadUrl(url) }, { app.ui2.AppUtils.showToast("@payment_failed") },
            false, rules, showRules, fileType
        )
    }
    if (fileType.value.isNotEmpty()) {
        val file = AppState.fileUrl.value
        fileType.value = ""
        app.ui2.StringResources.openUrl(file)
    }
    val height = LocalConfiguration.current.screenHeightDp.dp
    androidx.compose.ui.viewinterop.AndroidView(factory, Modifier.fillMaxWidth().height(height))
}

// The video and audio players, drawn by pageBody for a "Video" page and by
// pageElement for a "Video" or "Voice" element.

/**
 * A video at [src] in media3's player view, as ContextLambda (kind 0) makes it: its controller
 * (play / pause) when [controlShow], shown by itself when [autoShow]; the player is released when
 * the view leaves the page.
 */
@Composable
fun mediaPlayerView(src: String, autoShow: Boolean, controlShow: Boolean) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val player = remember(src) {
        androidx.media3.exoplayer.ExoPlayer.Builder(context).build().apply {
            setMediaItem(androidx.media3.common.MediaItem.fromUri(src))
            prepare()
        }
    }
    androidx.compose.runtime.DisposableEffect(player) { onDispose { player.release() } }
    @Suppress("UNCHECKED_CAST")
    val factory = app.ui2.ContextLambda(player, autoShow, controlShow, 0) as (Context) -> androidx.media3.ui.PlayerView
    androidx.compose.ui.viewinterop.AndroidView(factory, Modifier.fillMaxWidth().height(240.dp))
}

/**
 * A "Voice" element: its sound (src) in a MediaPlayer that MediaPreparer (kind 1:
 * reset, the element's source, prepared asynchronously with its prepared and completion listeners)
 * prepares when the element shows, with a play / pause button (usable once prepared: WrappedLambda
 * kind 10) beside its text; the player stops and is released when the element leaves the page
 * (PlayerLambda kind 1).
 */
@Composable
fun voicePlayer(element: app.ui2.ElementItem) {
    val player = remember { android.media.MediaPlayer() }
    val prepared = remember { mutableStateOf(false) }
    val playing = remember { mutableStateOf(false) }
    androidx.compose.runtime.LaunchedEffect(element.src) {
        prepared.value = false
        @Suppress("UNCHECKED_CAST")
        val prepare = app.media2.MediaPreparer(player, element, { android.util.Log.e("Voice", "Can't play ${element.src}") }, prepared, playing, null, 1)
            as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        prepare()
    }
    @Suppress("UNCHECKED_CAST")
    androidx.compose.runtime.DisposableEffect(player, effect = app.ui2.PlayerLambda({ playing.value = false }, player, 1)
        as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
    androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth().padding(horizontal = element.margin.coerceIn(0, 48).dp), verticalAlignment = Alignment.CenterVertically) {
        @Suppress("UNCHECKED_CAST")
        val toggle = remember(player) { app.ui.WrappedLambda(player, prepared, playing, 10) as () -> Unit }
        Button(enabled = prepared.value, onClick = toggle) { Text(app.ui2.resolveText(if (playing.value) "@pause" else "@play")) }
        Spacer(Modifier.size(12.dp))
        Text(app.ui2.resolveText(listOf(element.text, element.title, element.alt).firstOrNull { it.isNotEmpty() }.orEmpty()))
    }
}

// The PDF page, drawn by pageBody for a page of type "PDF".

/**
 * A page of type "PDF": every page of the PDF file at its src (a path or a file: address), rendered
 * off the main thread by BackgroundTaskContinuation (case 1: PdfRenderer, a bitmap
 * a page) and shown one under another on white paper; a file that can't be read shows
 * "@pdf_unreadable".
 */
@Composable
fun pdfPage(page: app.ui2.AppPage) {
    val src = app.ui2.resolveText(page.src)
    val pages = remember(src) { mutableStateOf<List<androidx.compose.ui.graphics.ImageBitmap>?>(null) }
    val failed = remember(src) { mutableStateOf(false) }
    androidx.compose.runtime.LaunchedEffect(src) {
        try {
            val bitmaps = mutableStateOf<Any?>(null)
            @Suppress("UNCHECKED_CAST")
            val render = app.tasks.BackgroundTaskContinuation(java.io.File(src.removePrefix("file://")), bitmaps, null, 1)
                as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { render() }
            pages.value = (bitmaps.value as List<*>).map { (it as android.graphics.Bitmap).toImageBitmap() }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            android.util.Log.e("PDF", "Can't read $src", e)
            failed.value = true
        }
    }
    val pad = Modifier.padding(horizontal = 16.dp)
    when {
        failed.value -> Text(app.ui2.resolveText("@pdf_unreadable"), pad)
        pages.value == null -> androidx.compose.material3.LinearProgressIndicator(pad.fillMaxWidth())
        else -> pages.value!!.forEachIndexed { i, bitmap ->
            androidx.compose.foundation.Image(bitmap, "${i + 1}", pad.fillMaxWidth().background(androidx.compose.ui.graphics.Color.White),
                contentScale = androidx.compose.ui.layout.ContentScale.FillWidth)
        }
    }
}

/** An Android bitmap as a Compose image (Skia's N32 order here is B, G, R, A, byte by byte). */
private fun android.graphics.Bitmap.toImageBitmap(): androidx.compose.ui.graphics.ImageBitmap {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    val bytes = ByteArray(pixels.size * 4)
    pixels.forEachIndexed { i, p ->
        bytes[i * 4] = (p and 0xFF).toByte()
        bytes[i * 4 + 1] = (p shr 8 and 0xFF).toByte()
        bytes[i * 4 + 2] = (p shr 16 and 0xFF).toByte()
        bytes[i * 4 + 3] = (p ushr 24).toByte()
    }
    return org.jetbrains.skia.Image.makeRaster(org.jetbrains.skia.ImageInfo.makeN32Premul(width, height), bytes, width * 4)
        .toComposeImageBitmap()
}

// The element commands of the built app's pages (pageBody's clicks; app/ui2/ActionRunner).

/**
 * The command names an element's click may hold, each with the kind of app/ui2/ActionRunner that
 * runs it (its arguments in order): page/screen (a page's name), email (address, subject, body),
 * sms (number, message), copy and share (a text), chat/photo/video/pdf/web (a source, shown in the
 * project's page of that type), clear (a variable), open (a page type or name), clearall and
 * clearcache (a part of the variables' keys), eval (a variable, an arithmetic expression),
 * first (the first-run page, the page of later runs), set (an element's name, a property, a value),
 * link/url (a link), dial/call (a number).
 */
private val commandKinds = mapOf(
    "page" to 0, "email" to 1, "sms" to 2, "copy" to 3, "share" to 4, "chat" to 5, "clear" to 6,
    "screen" to 7, "open" to 8, "clearall" to 9, "clearcache" to 10, "photo" to 11, "video" to 12,
    "pdf" to 13, "web" to 14, "eval" to 15, "first" to 16, "set" to 17, "link" to 18, "url" to 18,
    "dial" to 19, "call" to 19,
)

/** Where the commands run: on the main thread, one failing command not stopping the app or the others. */
private val commandScope = kotlinx.coroutines.CoroutineScope(
    kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main.immediate +
        kotlinx.coroutines.CoroutineExceptionHandler { _, error -> android.util.Log.w("Commands", "A command failed", error) }
)

/**
 * Runs [commands] (an element's onClick: app.ui2.Command, by name and arguments) in order, each
 * through ActionRunner of its kind; a name the app doesn't know is skipped, and a command whose
 * target is missing (a page the project lacks, no arguments) does nothing and lets the next run.
 */
fun runCommands(commands: List<Any?>) {
    commandScope.launch {
        for (command in commands.filterIsInstance<app.ui2.Command>()) {
            val kind = commandKinds[command.name.trim().lowercase()] ?: continue
            // a page or screen command names a page of the project; one that names none is skipped
            if ((kind == 0 || kind == 7) && command.args.firstOrNull()?.let { app.ui2.AppUtils.indexOfScreen(it) }?.takeIf { it >= 0 } == null) continue
            @Suppress("UNCHECKED_CAST")
            val runner = app.ui2.ActionRunner(command.args, null, kind) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            runCatching { runner() }.onFailure { android.util.Log.w("Commands", "Command ${command.name} failed", it) }
        }
    }
}

// The generated app's wizard / e-book pages, drawn by pageBody.

/**
 * The body of the Wizard or EBook page [index] ([page]): its sub-pages in a pager that pages by
 * swipe or by its buttons, each drawn by the pager content (ComposeSurfaceLambda:
 * [ebookPage] / [insidePage], the sub-page's elements); under them the "current / total" line
 * (PagerIndicatorLambda), a back button from the second step on, and the next button (the page's
 * wizardNextText, wizardNextTextFinish on the last step, as ListItemLambda kind 2 draws them;
 * "@next" when the page has none; hidden when wizardNextShow is off), which moves to the next step.
 */
@Composable
private fun pagedPageBody(index: Int, page: app.ui2.AppPage) {
    val count = page.pages.size
    if (count == 0) return
    val pager = androidx.compose.foundation.pager.rememberPagerState { count }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // The pager content (ComposeSurfaceLambda): kind 0 an e-book's page, 1 a wizard's step.
    val content = remember(index, page.type) { app.ui2.ComposeSurfaceLambda(index, if (page.type == "EBook") 0 else 1) }
    androidx.compose.foundation.pager.HorizontalPager(pager, Modifier.fillMaxWidth()) { sub ->
        content.invoke(this, sub, androidx.compose.runtime.currentComposer, 0)
    }
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        app.ui2.PagerIndicatorLambda(pager, count, 0).invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
    androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        val at = pager.currentPage
        if (at > 0) androidx.compose.material3.TextButton({ app.ui2.scrollPagerTo(scope, pager, at - 1) }) { Text(app.ui2.resolveText("@back")) }
        else Spacer(Modifier)
        if (page.wizardNextShow) {
            val last = at == count - 1
            val own = if (last) page.wizardNextTextFinish else page.wizardNextText
            val label = own.ifEmpty { if (last) "" else "@next" }
            if (label.isNotEmpty()) Button({ if (!last) app.ui2.scrollPagerTo(scope, pager, at + 1) }) {
                // The page's own text (in its colour, size and style) as ListItemLambda (kind 2) draws it.
                if (own.isNotEmpty()) app.ui2.ListItemLambda(pager, count, AppState.getConfig().pages, index, 2).invoke(this, androidx.compose.runtime.currentComposer, 0)
                else Text(app.ui2.resolveText(label), fontSize = page.wizardNextTextSize.sp)
            }
        }
    }
}

/**
 * A splash page's timer: after the page's timeout (seconds) the app moves on to its next
 * page (ItemStatusLambda2_1: selectAfterDelay), as the built app's splash does.
 */
@Composable
private fun splashTimer(index: Int) {
    val pages = remember { mutableStateOf(AppState.getConfig().pages) }
    androidx.compose.runtime.LaunchedEffect(index) { app.ui2.ItemStatusLambda2_1(index, pages) }
}

// For app/ui2/ScreenContent.

/**
 * [content] shown by the element visibility [mode]: "gone" leaves it out, "invisible" keeps its
 * room but draws nothing, any other mode shows it.
 */
@Composable
fun Visibility(mode: String, content: @Composable () -> Unit) {
    when (mode) {
        "gone" -> {}
        "invisible" -> androidx.compose.foundation.layout.Box(Modifier.alpha(0f)) { content() }
        else -> content()
    }
}

// A listing's item (app/ui2/ListItemRenderer kind 0, ListingItemRenderer, ListingElementsAction).

/**
 * One item of a listing: its [fields] (the item's secret [json] read as a map) filled into the
 * elements of its listing type (the type [name], else the listing type of the page [page] of
 * [pages]), each drawn as a page draws its elements; a type without elements shows the fields'
 * values. [position] (the item's place in the list), [number] (its id at the server) and [label]
 * name the item; an [enabled] item runs [onClick] when tapped.
 */
@Composable
fun Elements4Listing(
    page: Int, fields: Map<String, String>, position: Int, number: Int, json: String?, name: String,
    pages: List<*>, label: String, enabled: Boolean, onClick: () -> Unit,
) = Elements4Listing(page, fields, position, number, json, name, pages, label, enabled, onClick, androidx.compose.runtime.currentComposer, 0, 0)

/**
 * [Elements4Listing] with the caller's composer, as the compiled callers (ListingItemRenderer) give
 * it: the bits of [defaults] keep the defaults of [number] (bit 3: 0), [json] (bit 4: null) and
 * [enabled] (bit 8: false). Its restart group is restarted by ListingElementsAction.
 */
@OptIn(androidx.compose.runtime.ComposeCompilerApi::class)
fun Elements4Listing(
    page: Int, fields: Map<String, String>, position: Int, number: Int, json: String?, name: String,
    pages: List<*>, label: String, enabled: Boolean, onClick: () -> Any?,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) {
    val restart = composer.startRestartGroup(1095910740)
    val id = if (defaults and 8 != 0) 0 else number
    val secret = if (defaults and 16 != 0) null else json
    val tappable = if (defaults and 256 != 0) false else enabled
    runtime.ComposeRuntime.draw(restart) { listingItem(page, fields, position, id, secret, name, pages, label, tappable, onClick) }
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(
        app.ui2.ListingElementsAction(page, fields, position, number, json, name, pages, label, enabled, onClick, changed, defaults)
            as (androidx.compose.runtime.Composer, Int) -> Unit
    )
}

@Composable
@Suppress("UNUSED_PARAMETER")
private fun listingItem(
    page: Int, fields: Map<String, String>, position: Int, number: Int, json: String?, name: String,
    pages: List<*>, label: String, enabled: Boolean, onClick: () -> Any?,
) {
    val config = AppState.getConfig()
    val typeName = (pages.getOrNull(page) as? app.ui2.AppPage)?.listingType.orEmpty()
    val typeIndex = app.ui2.StringResources.typeIndex(name).takeIf { it >= 0 } ?: app.ui2.StringResources.typeIndex(typeName)
    val template = config.appTypes.getOrNull(typeIndex)?.elements.orEmpty().filterIsInstance<app.ui2.ElementItem>()
    val elements = remember(typeIndex, json ?: fields.toString()) {
        runCatching {
            app.ui2.parseTemplateJson(app.ui2.json.encodeToString(kotlinx.serialization.builtins.ListSerializer(app.ui2.ElementItem.serializer()), template), fields)
        }.getOrDefault(emptyList())
    }
    Column(Modifier.fillMaxWidth().then(if (enabled) Modifier.clickable { onClick() } else Modifier)) {
        if (elements.isEmpty()) fields.values.forEach { Text(app.ui2.resolveText(it)) }
        elements.forEach { pageElement(it) }
    }
}

// The generated app's paged pages: the pager content
// (app/ui2/ComposeSurfaceLambda) draws each page of the pager through these.

/** Page [sub] of the e-book page [page] (ComposeSurfaceLambda kind 0): as [insidePage]. */
@Composable
fun ebookPage(sub: Int, page: Int) = insidePage(page, sub)

/** The elements of page [sub] of the e-book page [page] (app/ui2/PageComposable's EBookPageContent): as [insidePage]. */
@Composable
fun EBookElements(page: Int, sub: Int) = insidePage(page, sub)

/**
 * Step [sub] of the wizard page [page] (ComposeSurfaceLambda kind 1): the step's elements, read
 * anew from the project every 100 ms (refreshValuesLoop, app/ui2/DelayedValueLoader) and drawn as
 * a page's elements are.
 */
@Composable
fun insidePage(page: Int, sub: Int) {
    val values = remember(page, sub) { mutableStateOf<Any?>(emptyList<Any?>()) }
    androidx.compose.runtime.LaunchedEffect(page, sub) { app.ui2.refreshValuesLoop(false, page, emptyList(), sub, values) }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        (values.value as? List<*>).orEmpty().forEach { (it as? app.ui2.ElementItem)?.let { element -> pageElement(element) } }
    }
}

/** What stands for an image that isn't there, such as a project row's missing logo: the icon of [spec], [size] dp square. */
@Composable
fun placeholder(size: Int, spec: String) = app.ui2.AppComponents.specIconOf(spec, size)
