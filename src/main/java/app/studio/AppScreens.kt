/*
 * Composes the studio's screens and the plan checks behind them. The route in AppState.hint picks
 * a page in routeContent, StudioRoot's bottom bar switches between the logo page, the project list
 * and the main menu, and Menu opens full-screen pages from its own route state or from
 * AppState.pendingRoute. Most screens keep a small string state ("sel", "merge", "merge-done",
 * "del", ...) that a tap sets and the next composition acts on, usually clearing it first so the
 * step runs once. Project lists are kept as JSON under "projects" and react to one-shot commands
 * ("new", "del") left in shared AppState fields, which each list clears as it reads them. The
 * subscription helpers take a plan's purchase date and code (1M, 3M, 6M, 1Y) and report whether it
 * is active and how many days it has left or covers. loadPremiumItems feeds them a stored plan or
 * the server's answer.
 */
package app.studio

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import java.io.File
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.Item
import app.ui2.ItemRelease
import ui.applin.core.activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import app.ui2.readCachedString
import kotlinx.coroutines.CoroutineScope
import app.premium.pageSiteOutline
import app.ui2.LegalTerms
import android.os.Environment
import app.ui2.UiState
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import storage.loadFile
import ui.applin.core.getActivity
import androidx.compose.foundation.clickable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import app.ui2.AppScope
import app.ui2.StringResources
import app.ui2.mId
import app.dispatch.ActionDispatcher
import app.chat.Friend
import androidx.compose.runtime.MutableState
import app.chat.AccountScreens
import app.chat.ChatMessageContent
import app.ui.LocalColorScheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import app.ui2.AppTypeCategory
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.mutableStateListOf
import kotlinx.serialization.builtins.ListSerializer
import app.ui2.ActionMenu
import app.ui2.AppTextField
import app.ui2.EmptyPlaceholder
import app.ui2.PackageDialog
import app.ui2.appScope
import app.ui2.premiumPlansContainer
import app.ui2.putAppProperty
import android.annotation.SuppressLint
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.Collections


/**
 * Holds the screens as functions of one object with no fields of its own, so the screens exchange
 * state only through AppState, settings, files and remembered composition state.
 */
object AppScreens {
    /**
     * Card for release [it]. A tap sets step1State to "step1.show", and the next composition
     * renders the step; the step's close callback resets the state to hide it again.
     */
    @Composable
    fun fileBasedPage(fileNamePrefix: String, it: ItemRelease, item: Item = Item()) {
        // Example: prefix "shop", version 1.2 and code 7 give shop-1.2-7.applin in the app's files
        // directory, and showFile then receives shop-1.2-7, the name without its extension.
        val applinFile = File(activity.filesDir, "$fileNamePrefix-${it.appVersion}-${it.appVersionCode}.applin")
        var step1State by remember { mutableStateOf("") }
        if (step1State == "step1.show") {
            // The existence check runs on every composition while the step is shown, so showFile
            // is called again each time until the file is present.
            if (!applinFile.exists()) ActionComposables.showFile(applinFile.name.replace(".applin", "")) { }
            ActionComposables.renderStep(fileNamePrefix, it, item, "") { step1State = "" }
        }
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            TextButton(onClick = { step1State = "step1.show" }) {
                Text("$fileNamePrefix ${it.appVersion}")
            }
        }
    }

    /**
     * Shop theme page: a search field over the "dynamic-theme" tab, with the typed text held only
     * in value1 for this composition.
     */
    @Composable
    fun themeSearch() {
        var value1: String by remember { mutableStateOf("") }
        Box {
            AppComponents.searchField(
                value1,
                { value1 = it },
                placeholder = AppUtils.resolveText("@search_theme"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            )
            // This write happens during composition, so every recomposition sets the selected item
            // back to "Theme".
            AppState.selectedItem.value = "Theme"
            AppComponents.tab(60, defaultTabContentDescription = "themes", label = "Theme", key = "dynamic-theme")
        }
    }

    /**
     * Logo page, root page 0 of StudioRoot: the logo header centred on the theme's background
     * colour.
     */
    @Composable
    fun mainContent() {
        Box(
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center
        ) {
            Column {
                logoHeader()
            }
        }
        LaunchedEffect(Unit) { }
    }

    @Composable
    fun logoHeader() {
        // Image, size and text keys all follow AppState.isWebapp(). Web-app builds show the
        // "webapp" image at 200 dp with the "@webapp" texts; other builds show the "applin" image
        // at 120 dp with the studio texts.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val baseUrl = "https://app-host.example/img/"
            val imgName = if (AppState.isWebapp()) "webapp" else "applin"
            val logoUrl = "$baseUrl$imgName.png"
            // A 1000 dp corner radius is larger than half of either size, so the clip is a full
            // circle, and Crop fills that circle without stretching the image.
            Image(
                rememberAsyncImagePainter(logoUrl),
                null,
                Modifier.size(if (AppState.isWebapp()) 200.dp else 120.dp).clip(RoundedCornerShape(1000.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(20.dp))
            AppComponents.styledText(
                AppUtils.resolveText("@${if (AppState.isWebapp()) "webapp" else "applin_studio"}"),
                MaterialTheme.colorScheme.primary, 20, "bold", textAlign = -1
            )
            // The summary key adds "_sum" to the same base key, so a web-app build resolves
            // "@webapp_sum".
            AppComponents.styledText(
                AppUtils.resolveText("@${if (AppState.isWebapp()) "webapp" else "applin"}_sum"),
                MaterialTheme.colorScheme.secondary, textAlign = -1
            )
            AppComponents.bottomSpacer()
        }
    }

    @Composable fun getApplinStep1() {
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_1"), AppUtils.resolveText("@applin_studio"), ActionComposables.step1Content)
    }

    @Composable fun getApplinStep2() {
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_2"), AppUtils.resolveText("@applin_studio"), ActionComposables.step2Content)
    }

    @Composable fun getApplinStep3() {
        var num by remember { mutableIntStateOf(0) }
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_3"), AppUtils.resolveText("@applin_studio")) {
            Text("$num")
        }
    }

    @Composable fun getApplinStep4() {
        var num by remember { mutableIntStateOf(0) }
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_4"), AppUtils.resolveText("@applin_studio")) {
            Text("$num")
        }
    }

    @Composable fun getApplinStep5() {
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_5"), AppUtils.resolveText("@applin_studio"), ActionComposables.step5Content)
    }

    @Composable fun getApplinStep6() {
        ActionComposables.stepRow(AppUtils.resolveText("@webapp_get_applin_6"), AppUtils.resolveText("@applin_studio"), ActionComposables.step6Content)
    }

    /**
     * Course purchase dialog. Its buttons only set action; the when above the dialog acts on that
     * value in the following composition.
     */
    @Composable
    fun coursePurchaseDialog(premium: Boolean, onDismiss: () -> Unit) {
        var action by remember { mutableStateOf("") }
        // The course and its base price follow AppState.language: "Studio/..." costs 1600 and
        // "Code/..." 1200 before selectedModePrice scales them, and any other language gives 0.
        val isStudio = AppState.language.value.startsWith("Studio/")
        val price = when {
            // Course prices ignore login. Example: when StringResources.isNotTether() is false,
            // 1600 scales to 160; when it is true, the price stays 1600.
            isStudio -> selectedModePrice(ProductType.Course, 1600f)
            AppState.language.value.startsWith("Code/") -> selectedModePrice(ProductType.Course, 1200f)
            else -> 0f
        }
        // A "premium" choice shows the plans over this dialog. Closing the plans resets the action
        // and also closes this dialog through onDismiss.
        when (action) {
            "premium" -> showPremiumPlans(onDismiss = { action = ""; onDismiss() })
            "buy" -> {
                // The purchase goes through only when the price is at most
                // AppState.defaultFontSize. It then clears the action, closes the dialog and
                // records the event with "1" for the studio course or "2" for the code course.
                // Otherwise the notice is shown until its callback clears the action.
                if (price <= AppState.defaultFontSize.floatValue) {
                    action = ""
                    onDismiss()
                    AppComponents.track2("applin::studio::crs::${if (isStudio) "1" else "2"}", "1")
                } else AppComponents.notice("ui.applin") { action = "" }
            }
        }
        // The close button both calls onDismiss and resets action, so no chosen step is left
        // pending.
        AppComponents.dialog(
            AppUtils.resolveText("@${if (isStudio) "applin_studio_crs" else "applin_code_crs"}"),
            dismiss = AppUtils.resolveText("@close"),
            onDismiss = onDismiss,
            onDismissClick = { onDismiss(); action = "" }
        ) {
            Column {
                TextButton(onClick = { action = "buy" }) { Text(AppUtils.resolveText("@buy")) }
                TextButton(onClick = { action = "premium" }) { Text(AppUtils.resolveText("@premium")) }
            }
        }
    }

    // ---- members from AppScreens.2.kt ----

    @JvmStatic
    @Composable
    fun MarkdownPageContent(
        scrollTopSpacer: Int,
        scrollBottomSpacer: Int,
        pageIndex: Int,
        loadEpoch: Int,
        basePageStateWriteLock: Function1<Any, Unit>
    ) {
        // Edits one document page as plain text beside a gutter of line numbers. Every change of
        // the field, cursor moves included, is passed as text to basePageStateWriteLock.
        val stateSnapshot = AppState.INSTANCE
        // pages is a copy of the document's page list taken at first composition. The effect below
        // copies it once more after that composition, so a change made in between is picked up
        // once.
        val pages = remember { mutableStateOf(stateSnapshot.document.pages.toList()) }
        val onVisitBackRecorded = remember<suspend CoroutineScope.() -> Unit> {
            { pages.value = stateSnapshot.document.pages.toList() }
        }
        // With Unit as its key, this effect runs once each time the function enters composition;
        // onVisitBackRecorded is the effect's block, not a second key.
        LaunchedEffect(Unit, onVisitBackRecorded)

        // pageIndex must lie within the page list, or indexing throws IndexOutOfBoundsException.
        val page = pages.value[pageIndex]
        // The text source depends on the page type. MarkDown pages carry their own key. Wizard and
        // EBook pages read the cache entry for this page and loadEpoch, so each epoch has its own
        // entry. Other types read the entry without an epoch. Example: page 3 of a Wizard at epoch
        // 2 reads "cache:<cacheKey>:markdown:3:2".
        val cacheKey = when (page.type) {
            "MarkDown" -> page.markdownCacheKey
            "Wizard", "EBook" ->
                readCachedString("cache:${AppState.cacheKey()}:markdown:$pageIndex:$loadEpoch")
            else ->
                readCachedString("cache:${AppState.cacheKey()}:markdown:$pageIndex")
        }

        // Parse markdown to AnnotatedString
        val annotated = remember {
            // This state is remembered without keys, so the text is parsed once. A later change of
            // cacheKey does not replace what the field shows.
            mutableStateOf(TextFieldValue(parseMarkdown(cacheKey)))
        }

        // Holds one height per laid-out text line, refilled by onTextLayout on each layout; the
        // gutter draws one number per entry, so a wrapped line gets a taller label.
        val imageHeights = remember { mutableStateOf(arrayOf<Float>()) }
        val density = LocalDensity.current
        val scrollState = rememberScrollState()

        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = scrollTopSpacer.dp)
                    .verticalScroll(scrollState)
                    .imePadding(),
                verticalArrangement = Arrangement.Top
            ) {
                // padding with a single value applies scrollBottomSpacer to all four sides of the
                // row.
                Row(modifier = Modifier.fillMaxSize().padding(scrollBottomSpacer.dp)) {
                    // Numbered labels, one per measured height
                    if (imageHeights.value.isNotEmpty()) {
                        Column(modifier = Modifier.padding(end = 10.dp)) {
                            imageHeights.value.forEachIndexed { idx, height ->
                                Text(
                                    text = "${idx + 1}",
                                    modifier = Modifier.size(with(density) { height.toDp() }),
                                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
                                )
                            }
                        }
                    }

                    // Main markdown text
                    BasicTextField(
                        value = annotated.value,
                        onValueChange = remember(basePageStateWriteLock) {
                            { value: TextFieldValue ->
                                annotated.value = value
                                // The local state is updated first, so the field shows the edit.
                                // The callback is rebuilt only when basePageStateWriteLock itself
                                // changes.
                                basePageStateWriteLock(value.text)
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        readOnly = false,
                        textStyle = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = AppUtils.editorFontFamily()
                        ),
                        onTextLayout = remember {
                            { layout: TextLayoutResult ->
                                imageHeights.value = Array(layout.lineCount) { line ->
                                    layout.getLineBottom(line) - layout.getLineTop(line)
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /** Full-size surface in the color scheme's surface color. */
    @Composable
    fun PlaceholderText() {
        // Each "\\\n" in the text below puts a literal backslash at the end of its line before the
        // line break; the last lines end with plain newlines.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.surface,
            shadowElevation = 0.dp
        ) {
            Text(
                text = "No Agent response or any bullet?\\\n" +
                        "Pls: Start trying my app all around and found bug!\\\n" +
                        "Start to clean the app size.\\\n" +
                        "Start\n" +
                        "Send me your flower.\\\n" +
                        "Send a stamp to lucky day.\\\n" +
                        "Start my first heart beats every hours.\n" +
                        "Full blood filling the boat!\n" +
                        ""
            )
        }
    }


    // ---- members from AppScreens.3.kt ----
/**
 * Maps a route string to the composable that renders it; it holds no state of its own, only
 * AppState.
 */
    // This function controls Screen.
    @Composable
    fun routeContent(
        route: String = AppState.hint.value
    ) {
        // Unknown routes render nothing. Most branches use a column whose 90 dp top padding drops
        // to 0 while AppUtils.isBusy(). Several branches write AppState (selectedItem, footer,
        // tabIndex) during composition, repeating on each recomposition. Legal texts are looked up
        // by AppState.fontFamily: "wallet-<code>" falls back to "wallet-en"; "terms" uses
        // "webapp-<code>" for premium users and the bare code otherwise, falling back to the
        // English entry. The !! throws if that fallback is missing. Example: fontFamily "de" with
        // no "wallet-de" entry shows "wallet-en".
        when (route) { //ROUTE CONTENT
            "orders"        -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Order"; AppState.footer.value = AppComponents.footerText("public"); AppComponents.walletNavItem(0, "ui.applin", "my_wallet") } }
            "sales"         -> { EarnsScreen() }
            "wallet.terms"  -> { AppState.tabIndex.intValue = 1; Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppComponents.legalText(text = LegalTerms.termsByLanguage["wallet-" + AppState.fontFamily.value] ?: LegalTerms.termsByLanguage["wallet-en"]!!) } }
            "terms"         -> { AppState.tabIndex.intValue = 1; Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppComponents.legalText(text = if (AppState.getPremium()) (LegalTerms.termsByLanguage["webapp-" + AppState.fontFamily.value]) ?: LegalTerms.termsByLanguage["webapp-en"]!! else (LegalTerms.termsByLanguage[AppState.fontFamily.value]) ?: LegalTerms.termsByLanguage["en"]!!) } }
            "tickets"       -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Ticket"; AppState.footer.value = AppComponents.footerText("public"); AppComponents.navItem(0, 0, "ui.applin", true, "my_tickets", "Ticket", "dynamic-user", false) } }
            "support"       -> { TicketScreen() }
            "pages"         -> { ItemListScreen() }
            "shop.theme"    -> { themeSearch() }
            "theme"         -> { showThemeSettings() }
            "code"          -> { ActionComposables.codeEditor(false, 0, 0, 0) {} }
            "online"        -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppComponents.onlineStatus(true) } }
            "learn"         -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { pageSiteOutline() } }
            "release"       -> { releaseScreen() }
            "listing.types" -> { ActionComposables.listingTypes() }
            "listing.items" -> { ActionComposables.listingItems() }
            "locale"        -> { ActionComposables.locale() }
            "applin-support"-> { SecretUserCard() }
            "admin.logs"    -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Log"; AppComponents.navItem(0, 0, "ui.applin", false, "admin:logs", "Log", "panel-log", false) } }
            "admin.news"    -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "New"; AppComponents.navItem(0, 0, "ui.applin", false, "admin:news", "New", "panel-new", false) } }
            "admin.tickets" -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Ticket"; AppComponents.navItem(0, 0, "ui.applin", false, "admin:tickets", "Ticket", "panel-ticket", false) } }
            "admin.themes"  -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Theme"; AppComponents.navItem(0, 0, "ui.applin", false, "admin:themes", "Theme", "panel-theme", false) } }
            "admin.releases"-> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Release"; AppComponents.navItem(0, 0, "ui.applin", false, "admin:releases", "Release", "panel-release", false) } }
        }
    }

    // ---- members from AppScreens.4.kt ----
/**
 * Studio screens and subscription helpers.
 */

    @Composable
    fun showMergeFlow(release: ItemRelease) {
        // Release card. A tap sets action to "sel", which opens the release's actions; those
        // actions set the other values, handled here one composition later.
        val action = remember { mutableStateOf("") }
        val cardState = remember { mutableStateOf("") }
        // file is the release saved in the app's files directory as "<app
        // name>-<appVersion>-<appVersionCode>.applin". downloadFile has the same name in the
        // public Downloads directory, where "app" saves a copy.
        val file = File(getActivity().filesDir, "${AppState.buildUiState().app.name}-${release.appVersion}-${release.appVersionCode}.applin")
        val downloadFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath, "/${AppState.buildUiState().app.name}-${release.appVersion}-${release.appVersionCode}.applin")
        when (action.value) {
            "app" -> {
                // The release is loaded and handed to branch with the Downloads path only when the
                // file exists, and branch's callback clears the action; without the file, the
                // action is cleared at once.
                if(file.exists()) {
                    loadFile(file)
                    AppComponents.branch(downloadFile.path) {
                        action.value = ""
                    }
                } else {
                    action.value = ""
                }
            }
            "apk" -> {
                // The menu's APK entry (an APK release): the APK its build left, saved as releaseActions' "apk" saves it.
                val apk = File(getActivity().filesDir, "${AppState.uiState().app.appId}-${release.appVersion}-${release.appVersionCode}.apk")
                // The APK copy goes to Downloads under its own name, in the same directory as the
                // .applin copy.
                if (apk.exists()) { loadFile(apk); AppComponents.branch(File(downloadFile.parentFile, apk.name).path) { action.value = "" } } else action.value = ""
            }
            "sel" -> {
                // A missing file is requested under its name without ".applin" before the actions
                // dialog opens. fetch is called on each composition while the file is still
                // missing.
                if(!file.exists()) {
                    val code = file.name.replace(".applin", "")
                    fetch(code) { }
                }
                AppComponents.showDialog({ action.value = "" }) {
                    ReleaseActions(release, action)
                }
            }
            "preview" -> {
                // The action is cleared first so the preview runs once. The "debug" setting is set
                // to "1" even when the file is missing and nothing is previewed.
                action.value = ""
                AppComponents.putSetting("debug", "1")
                if(file.exists()) {
                    handleFilePreview(file)
                }
            }
            "merge" -> {
                // Confirming moves the action to "merge-done"; cancelling clears it.
                AppComponents.showAlert(
                    AppUtils.resolveText("@merge_to_current_ui"),
                    AppUtils.resolveText("@do_you_want_to_marge_this_release_to_your_current_ui_project"),
                    AppUtils.resolveText("@merge"),
                    "error",
                    confirmText = AppUtils.resolveText("@cancel"),
                    onConfirm = {
                        action.value = "merge-done"
                    },
                    onCancel = {
                        action.value = ""
                    },
                    content = mergeDialogContent,
                )
            }
            "merge-done" -> {
                // The action is cleared before the merge, so this branch is not entered again in a
                // later composition.
                action.value = ""
                if(file.exists()) {
                    // The file is read through readSecureFile and decoded as UiState. Malformed
                    // JSON throws from decodeFromString before setUiState, so the current state is
                    // not replaced.
                    val data = AppUtils.readSecureFile(file).toString()
                    AppState.setUiState(AppUtils.json.decodeFromString(UiState.serializer(), data))
                    // This runs after setUiState, so the app name it reads is taken once the
                    // merged state is in place.
                    AppState.updatePackageName(AppState.buildUiState().app.name)
                    reloadProject()
                    AppUtils.setTopBarTitle(AppUtils.resolveText("@this_version_was_successfully_merged"))
                }
            }
        }
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                // The whole card is the tap target and always opens the actions ("sel").
                action.value = "sel"
            },
            shape = RoundedCornerShape(16),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            ReleaseCard(release, cardState, action)
        }
    }

    /**
     * Theme list of the current app: path "<app name>:themes", type "dynamic-user", editable. A
     * floating add button opens AddThemeDialog, which resets showAdd when it closes.
     */
    @Composable
    fun showThemeSettings() {
        ScreenHeader()
        Box {
            // selectedItem and footer are written on every composition of this screen.
            AppState.selectedItem.value = "Theme"
            AppState.footer.value = AppComponents.labelFor("public")
            AppComponents.itemList(
                90,
                systemTab = "Theme",
                path = "${AppState.buildUiState().app.name}:themes",
                type = "dynamic-user",
                editable = true,
            )
            val showAdd = remember { mutableStateOf("") }
            if(showAdd.value == "add") {
                AddThemeDialog {
                    showAdd.value = ""
                }
            }
            AppComponents.floatingBar {
                ActionComposables.FButton("add", Modifier) { showAdd.value = "add" }
            }
        }
    }

    @Composable
    fun showLocaleLayout() {
        // The root starts on page 1, the project list. The index is remembered here, and
        // StudioRoot's bar changes it.
        val pageIndex = remember { mutableIntStateOf(1) }
        // Only "fa" switches to right-to-left; every other value of AppState.fontFamily lays out
        // left to right.
        val _layout = if(AppState.fontFamily.value == "fa") {
            LayoutDirection.Rtl
        } else {
            LayoutDirection.Ltr
        }
        CompositionLocalProvider(LocalLayoutDirection provides _layout) {
            StudioRoot(pageIndex)
        }
    }

    /**
     * Reports the number of days covered by the premium plan
     */
    fun planDurationDays(onChecked: (Int) -> Unit, premium: ItemPremium) {
        // premium.date must match yyyy/MM/dd HH:mm:ss; otherwise LocalDateTime.parse throws
        // DateTimeParseException and onChecked is never called.
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
        val subscriptionDate = LocalDateTime.parse(premium.date, formatter)
        val expiryDate = when (premium.plan) {
            "1M" -> subscriptionDate.plusMonths(1)
            "3M" -> subscriptionDate.plusMonths(3)
            "6M" -> subscriptionDate.plusMonths(6)
            "1Y" -> subscriptionDate.plusYears(1)
            else -> {
                // An unknown plan code reports 0 and returns without computing an expiry.
                onChecked(0)
                return
            }
        }
        // Month arithmetic follows the calendar, so the count depends on the start. A 1M plan
        // starting on the 31st of a month ends on the last day of a shorter next month, and 1Y
        // covers 365 or 366 days depending on a leap day.
        onChecked(ChronoUnit.DAYS.between(subscriptionDate, expiryDate).toInt())
    }

    /**
     * Renders a small Markdown subset (headings, inline code, bold, italic, links) as styled text
     */
    @JvmStatic
    fun parseMarkdown(text: String): AnnotatedString {
        // Walks the regex matches left to right. Text between matches is appended in the plain
        // colour, each match in its own style, and lastIndex moves past the match, so after the
        // loop only the tail is left to append.
        val builder = AnnotatedString.Builder()
        // These colours are fixed and do not follow the theme: black text, blue links and code,
        // gray headings, dark gray bold and italic.
        val textColor = Color.Black
        val linkColor = Color.Blue
        val headingColor = Color.Gray
        val emphasisColor = Color.DarkGray
        // At each position the alternatives are tried in this order: heading, inline code, bold,
        // italic, link. A heading is hashes and whitespace, then the rest of its line, since .
        // stops at a newline. Matches never overlap, and each non-greedy .*? stops at the first
        // closing mark.
        val tokens = Regex("(#+\\s.*)|(`.*?`)|(\\*\\*(.*?)\\*\\*)|(\\*(.*?)\\*)|(\\[(.*?)]\\((.*?)\\))").findAll(text)
        var lastIndex = 0
        for (match in tokens) {
            builder.pushStyle(SpanStyle(color = textColor))
            builder.append(text.substring(lastIndex, match.range.first))
            builder.pop()
            val token = match.value
            // The style follows the token's first characters. "**" is tested before "*", so
            // "**x**" is bold rather than italic.
            val style = when {
                token.startsWith("#") -> SpanStyle(color = headingColor, fontWeight = FontWeight.Bold)
                token.startsWith("`") && token.endsWith("`") -> SpanStyle(color = linkColor, fontFamily = FontFamily.Monospace)
                token.startsWith("**") && token.endsWith("**") -> SpanStyle(color = emphasisColor, fontWeight = FontWeight.Bold)
                token.startsWith("*") && token.endsWith("*") -> SpanStyle(color = emphasisColor, fontStyle = FontStyle.Italic)
                token.startsWith("[") && token.contains("](") -> SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)
                else -> SpanStyle(color = textColor)
            }
            // The strip chain removes bold, italic and code markers, while headings keep their
            // hashes. Example: "*a*" becomes "a*" and then "a"; "`f()`" becomes "f()".
            val plain = token.removePrefix("**").removeSuffix("**").removePrefix("*").removeSuffix("*").removePrefix("`").removeSuffix("`")
            // Links show only their label
            val display = Regex("\\[(.*?)]\\((.*?)\\)").replace(plain) { it.groupValues[1] }
            builder.pushStyle(style)
            builder.append(display)
            builder.pop()
            // range.last is inclusive, hence the +1.
            lastIndex = match.range.last + 1
        }
        builder.pushStyle(SpanStyle(color = textColor))
        // Empty input has no matches and yields a single empty span. Otherwise this appends the
        // text after the last match, or the whole text when nothing matched.
        builder.append(text.substring(lastIndex))
        builder.pop()
        return builder.toAnnotatedString()
    }

    /**
     * Checks if a user has an active subscription based on their plan
     */
    fun isSubscriptionActive(onChecked: (Boolean) -> Unit, premium: ItemPremium) {
        // The plan code is written to AppState.premiumPlan before any check, so it is recorded
        // even for an unknown plan that reports false.
        AppState.premiumPlan.value = premium.plan
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
        val subscriptionDate = LocalDateTime.parse(premium.date, formatter)
        // The current time comes from AppUtils.currentDateTime() and is parsed with the same
        // pattern, so that string must use the same format.
        val currentDate = LocalDateTime.parse(AppUtils.currentDateTime(), formatter)
        // isBefore is strict, so at the exact expiry instant the plan already counts as inactive.
        // Example: a 3M plan bought at 10:00 is active until just before 10:00 three calendar
        // months later.
        val result = when (premium.plan) {
            "1M" -> currentDate.isBefore(subscriptionDate.plusMonths(1)) // Valid for 1 month
            "3M" -> currentDate.isBefore(subscriptionDate.plusMonths(3)) // Valid for 3 months
            "6M" -> currentDate.isBefore(subscriptionDate.plusMonths(6)) // Valid for 6 months
            "1Y" -> currentDate.isBefore(subscriptionDate.plusYears(1))  // Valid for 1 year
            else -> false
        }
        onChecked(result)
    }

    /**
     * Calculates remaining days for an active subscription
     */
    fun remainingDays(onChecked: (Int) -> Unit, premium: ItemPremium) {

        // Parse subscription purchase date
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
        val subscriptionDate = LocalDateTime.parse(premium.date, formatter)

        // Get the current date
        val currentDate = LocalDateTime.parse(AppUtils.currentDateTime(), formatter)

        // Determine the expiry date based on the plan
        val expiryDate = when (premium.plan) {
            "1M" -> subscriptionDate.plusMonths(1) // 1 month
            "3M" -> subscriptionDate.plusMonths(3) // 3 months
            "6M" -> subscriptionDate.plusMonths(6) // 6 months
            "1Y" -> subscriptionDate.plusYears(1)  // 1 year
            else -> {
                // A plan code other than the four listed has no expiry and reports 0.
                onChecked(0) // No plan, no remaining days
                return
            }
        }

        // Check if the subscription is expired
        if (currentDate.isAfter(expiryDate)) {
            // At the exact expiry instant isAfter is false, so that case falls through to the
            // count below, which gives 0.
            onChecked(0) // Subscription expired
            return
        }

        // Calculate remaining days
        val daysRemaining = ChronoUnit.DAYS.between(currentDate, expiryDate).toInt()
        // DAYS.between counts whole days and drops the rest. 1 day and 23 hours left reports 1,
        // and under a day left reports 0 while isSubscriptionActive still reports the plan as
        // active.
        onChecked(daysRemaining.coerceAtLeast(0)) // Ensure no negative remaining days
    }

    @JvmStatic
    fun updateTitleForRoute() {
        // Sets the title for the route in AppState.hint. "chat-online" also rewrites the hint to
        // "online", so routeContent, which reads the hint by default, then renders the online
        // status.
        val hint = AppState.hint
        val route = hint.value
        when (route) {
            "tickets" -> AppState.title.value = "Studio"
            "orders" -> AppState.title.value = "Studio"
            "ads" -> AppState.title.value = "Studio"
            "earns" -> AppState.title.value = "Studio"
            "terms" -> AppState.title.value = "Studio"
            "shop.theme" -> AppState.title.value = "Studio"
            "chat-online" -> {
                // The title changes only when the app is not busy; the hint and subtitle change
                // either way.
                if (!AppUtils.isBusy()) AppState.title.value = "Studio.Page"
                hint.value = "online"
                AppState.subtitle.value = "@online_support"
            }
            "wallet.terms" -> {
                // The two listed package names get "Studio"; any other package gets "Compose".
                AppState.title.value = if(getActivity().packageName in listOf("ui.applin", "web.app")) {
                    "Studio"
                } else {
                    "Compose"
                }
            }
            "learn" -> {
                // With a language set, the title is left as it was and only the language input is
                // cleared.
                if(AppState.language.value.isEmpty()) AppState.title.value = "Studio"
                else AppState.languageInput.value = ""
            }
            else -> AppState.title.value = if(route.startsWith("admin")) {
                "Studio"
            } else {
                "Studio.Manage"
            }
        }
    }


    // ---- members from AppScreens.5.kt ----

    @JvmStatic
    suspend fun loadPremiumItems() {
        // Runs the three plan checks in turn, for slots 3, 4 and 5. Each check uses the plan saved
        // in the setting "premium" when there is one; otherwise it asks the server, sending the
        // app id and the "public" setting as the key.
        val first = get2Action(3)
        // The setting is read afresh before each check rather than once at the start.
        if (mId.getString("premium").isEmpty())
            StringResources.request(
                "https://service.example/api/v1/item-premium",
                mapOf("app" to "YOUR_APP_ID", "key" to mId.getString("public"))
            ) { load4Action(first, it) }
        else {
            // The stored value passes through StringResources.decode before JSON parsing. A
            // malformed value throws, and the checks after it do not run.
            val data = StringResources.json.decodeFromString(ItemPremium.serializer(), StringResources.decode(mId.getString("premium")))
            load4Action(first, data)
        }
        val second = get2Action(4)
        if (mId.getString("premium").isEmpty())
            StringResources.request(
                "https://service.example/api/v1/item-premium",
                mapOf("app" to "YOUR_APP_ID", "key" to mId.getString("public"))
            ) { load3Action(second, it) }
        else {
            val data = StringResources.json.decodeFromString(ItemPremium.serializer(), StringResources.decode(mId.getString("premium")))
            load3Action(second, data)
        }
        val third = get2Action(5)
        if (mId.getString("premium").isEmpty())
            StringResources.request(
                "https://service.example/api/v1/item-premium",
                mapOf("app" to "YOUR_APP_ID", "key" to mId.getString("public"))
            ) { load2Action(third, it) }
        else {
            val data = StringResources.json.decodeFromString(ItemPremium.serializer(), StringResources.decode(mId.getString("premium")))
            load2Action(third, data)
        }
    }

    /**
     * Scales a base price by login and payment mode. Premium, Release and Token cost 0 for a
     * logged-in user; otherwise they, like WebRelease and Course, keep value when
     * StringResources.isNotTether() holds and drop to a tenth when it does not. Theme is halved
     * for logged-in users and ignores the mode. Example: Premium 600 for a user not logged in
     * gives 600 or 60; Theme 600 for a logged-in user gives 300.
     */
    fun scaleForTier(kind: ProductKind, value: Float): Float = when (kind) {
        ProductKind.Premium,
        ProductKind.Release,
        ProductKind.Token -> if (!AppState.loggedIn.value) if (StringResources.isNotTether()) value else value / 10 else 0f
        ProductKind.Theme -> if (AppState.loggedIn.value) (value * 0.5).toFloat() else value
        ProductKind.WebRelease -> if (StringResources.isNotTether()) value else value / 10
        ProductKind.Course -> if (StringResources.isNotTether()) value else value / 10
    }

    // ---- The premium checks' slots and the price of a product in the selected payment mode ----

    /** The price of [kind] at [value] in the payment mode the user pays with, as scaleForTier works it out. */
    fun selectedModePrice(kind: ProductType, value: Float): Float = scaleForTier(kind, value)

    /**
     * The slot a premium check reports to (loadPremiumItems): 3 whether the plan is active, 4 the
     * days it has left, 5 the days it covers.
     */
    fun get2Action(slot: Int): FormHolder = FormHolder(slot)

    // The premium check's answers: a plan the settings keep ("premium") goes to StudioActions'
    // handlers; a plan the server sends goes to app/dispatch/ActionDispatcher kinds 27 to 29, which
    // decode it and call the same handlers (kind 28 then keeps it in the setting "premium").

    /** Whether the user's plan [premium] is still active, into [form] (slot 3). */
    fun load4Action(form: FormHolder, premium: ItemPremium) = StudioActions.handlePremium(form, premium)

    /** As the other load4Action, from the plan as the server sends it (ActionDispatcher kind 27). */
    fun load4Action(form: FormHolder, payload: String) = ActionDispatcher(27, form)(payload)

    /** The days the user's plan [premium] has left, into [form] (slot 4). */
    fun load3Action(form: FormHolder, premium: ItemPremium) = StudioActions.handlePremiumPurchase(form, premium)

    /** As the other load3Action, from the plan as the server sends it (ActionDispatcher kind 28). */
    fun load3Action(form: FormHolder, payload: String) = ActionDispatcher(28, form)(payload)

    /** The days the user's plan [premium] covers, into [form] (slot 5). */
    fun load2Action(form: FormHolder, premium: ItemPremium) = StudioActions.handlePremiumUpdate(form, premium)

    /** As the other load2Action, from the plan as the server sends it (ActionDispatcher kind 29). */
    fun load2Action(form: FormHolder, payload: String) = ActionDispatcher(29, form)(payload)

    @Composable
    fun ShowScaffold() {
        // The drawer starts closed. Drawer and content get the same coroutine scope and scaffold
        // state.
        val scaffoldState = rememberScaffoldState(rememberDrawerState(DrawerValue.Closed))
        val scope = rememberCoroutineScope()
        Scaffold(
            scaffoldState = scaffoldState,
            drawerContent = { AppDrawer(scope, scaffoldState) },
            content = { AppContent(scope, scaffoldState) }
        )
    }

    @Composable
    fun SecretUserCard() {
        // The display name is the "nickname" setting or, when that is empty, the localized
        // "@secret_user". Together with the public key, profile and username it forms the Friend
        // passed to saveUser.
        val id = mId.getString("nickname").ifEmpty { StringResources.getText("@secret_user") }
        val id2 = mId.getString("public")
        val id3 = mId.getString("profile")
        val id4 = mId.getString("username")
        val secretInfo = Friend(id, id2, "", "Secret-Server", id3, id4, ":new", 0)

        // This is launched from the composition body, so the user is saved again on every
        // recomposition of this card.
        AppScope.appScope.launch { AppState.saveUser(secretInfo) }
        val onDismissProp: () -> Unit = remember { {} }
        // The back callback does nothing, so while this card is composed a back press is consumed
        // and ignored.
        BackHandler(onBack = onDismissProp)

        val supportContact = Friend(
            name = StringResources.getText("@applin_support"),
            key = "https://messenger.example/k/TUlJQklqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FROEFNSUlCQ2dLQ0FRRUF4S0xzTkhyYS9FZUNEQ0NJZmJKWVhkNFAwTTdIT25nTkh4YmJmLy9aT0N0YmZadXE3L0o0VlRyUFQ2SmdWSGl0NllZbDZTbFhzMGpLcEN1bTlJL0YwcW56bDYwMjJJdStsVWl4ak4vVDFpWlI4dGZEeWlYaTI3ZjNUZEVGVWFYTlZTbjJ1LzRoUGVzN2tqSWZBRFBiNzMrWlJKMVVReDlvSkhnNGhLRGh6SmQwSHRqa3pqcEpnbXhCU2M1d1ZHZVdUajJjTUw1REdGZDNUWTJlcXU4RVlBU3gvdGlMNWVOUENVNUZXRjRFT3VKYzhOSHBvWmo3Nnp6QkZSSko3MXZFTWhPMk1tL1d2ejJvOG11S2lxMHZqOTJCT0dLTWRycDN3TFFjcmtTZW0vblhCRmswNmN2cEQ3MWJNMi9aSTZ1RCt2c0NDWVUrSmoxQW5uTFdDKytLWHdJREFRQUI",
            profile = "https://service.example/img/logo.png"
        )

        // The support contact and the progress value are written on each composition.
        AppState.getPremiumTitle = supportContact
        AppState.setProgress(-1)

        // Right-to-left for "fa" and "ar" in AppState.language. This tests language, whereas
        // showLocaleLayout tests fontFamily.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (AppState.language.value in listOf(
                    "fa",
                    "ar"
                )
            ) LayoutDirection.Rtl else LayoutDirection.Ltr
        ) {
            ShowScaffold()
        }
    }

    @Composable
    fun ContentSurface() {
        // The plan checks start once when the surface enters composition and run alongside the
        // support card rather than before it.
        LaunchedEffect(Unit) { loadPremiumItems() }
        Surface(
            Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.surface,
            content = { SecretUserCard() }
        )
    }

    @Composable
    fun handleDeepLink(uri: Uri = Uri.parse(AppState.deepLink.value)) {
        // The state starts empty, and the effect sets it to the link's first path segment, so the
        // page opens one composition later; it is set again whenever uri changes.
        var showSecretCard by remember { mutableStateOf("") }
        // the first path segment selects which screen the link opens
        LaunchedEffect(uri) { showSecretCard = uri.pathSegments.getOrNull(0) ?: "" }

        // "a" and "d" clear the state in the same pass that renders their page with the second
        // segment; a link without a second segment renders nothing.
        when (showSecretCard) {
            "a" -> {
                showSecretCard = ""
                val path = uri.pathSegments.getOrNull(1)
                path?.let { StringResources.AppPage(path) }
            }
            "d" -> {
                showSecretCard = ""
                val path = uri.pathSegments.getOrNull(1)
                path?.let { ActionComposables.DetailsPage(path) }
            }
            "s" -> {
                // A studio link switches AppState to the "Studio" page with the id from the second
                // segment. The state stays "s", so these writes repeat on recomposition.
                val path = uri.pathSegments.getOrNull(1)
                if (path != null) {
                    AppState.currentPage.value = "Studio"
                    AppState.studioId.value = path
                }
            }
            "t" -> {
                // The release starts empty, and its id stays empty until StringResources.release
                // returns; only then is the page shown, and dismissing it clears the state.
                var state1 by remember {
                    mutableStateOf(ItemRelease())
                }
                val path = uri.pathSegments.getOrNull(1)
                if (path != null) {
                    LaunchedEffect(Unit) { state1 = StringResources.release(path) }
                    if (state1.id.isNotEmpty()) {
                        ActionComposables.ReleasePage(path, state1, onDismiss = { showSecretCard = "" })
                    }
                }
            }
            else -> {
                // Any other segment, or none, clears the state; with an empty state this branch is
                // taken on every composition.
                showSecretCard = ""
            }
        }
    }


    // ---- members from AppScreens.6.kt ----

        @JvmStatic
        @Composable
        fun Menu(onCLick: () -> Unit) {
            // Two route sources are handled in turn: AppState.pendingRoute, set elsewhere to open
            // a page, and the local route set by this menu's items. Each page's close callback
            // clears its own source. Most pages call onCLick first. Of the pending routes, wallet,
            // key, set, nick and reset do not; of the local routes, those five, pin and sug do
            // not.
            var route: MutableState<String> = remember { mutableStateOf("") }
            // devExpanded shows and hides the account sub-items, and adminExpanded the admin
            // sub-items; both start closed.
            val devExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
            val adminExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }

            // Page requested from outside the menu
            when (AppState.pendingRoute) {
                "locale" -> {
                    onCLick()
                    Screens.LocaleScreen { AppState.pendingRoute = "" }
                }

                "ticket" -> {
                    onCLick()
                    // Licensed users get the admin ticket list; everyone else gets their own
                    // tickets.
                    val ticketPage: String = if (AppUtils.isLicensed()) "admin.tickets" else "tickets"
                    val ticketTitle: String = AppUtils.resolveTextForMenu("@tickets")
                    Screens.openWebPage(ticketPage, ticketTitle) { AppState.pendingRoute = "" }
                }

                "wallet" -> {
                    AppComponents.WalletScreen("ui.applin") { AppState.pendingRoute = "" }
                }

                "applin-support" -> {
                    onCLick()
                    Screens.SupportScreen { AppState.pendingRoute = "" }
                }

                "premium" -> {
                    onCLick()
                    PremiumScreen { AppState.pendingRoute = "" }
                }

                "key" -> {
                    AppComponents.KeyScreen(null) { AppState.pendingRoute = "" }
                }

                "new" -> {
                    onCLick()
                    // Non-premium users get the project wizard, premium users the web-app wizard.
                    if (!AppState.getPremium()) {
                        Screens.NewProjectScreen { AppState.pendingRoute = "" }
                    } else {
                        Screens.NewWebAppScreen { AppState.pendingRoute = "" }
                    }
                }

                "pin" -> {
                    onCLick()
                    AppComponents.PinScreen { AppState.pendingRoute = "" }
                }

                "set" -> {
                    AccountScreens.SetScreen { AppState.pendingRoute = "" }
                }

                "info" -> {
                    onCLick()
                    AppComponents.InfoScreen("ui.applin") { AppState.pendingRoute = "" }
                }

                "nick" -> {
                    AccountScreens.NickScreen { AppState.pendingRoute = "" }
                }

                "term" -> {
                    onCLick()
                    val termsTitle: String = AppUtils.resolveTextForMenu("@terms_amp_privacy")
                    Screens.openWebPage("terms", termsTitle) { AppState.pendingRoute = "" }
                }

                "view" -> {
                    onCLick()
                    Screens.ViewScreen { AppState.pendingRoute = "" }
                }

                "learn" -> {
                    onCLick()
                    val learnTitle: String = AppUtils.resolveTextForMenu("@applin_learn")
                    Screens.openWebPage("learn", learnTitle) { AppState.pendingRoute = "" }
                }

                "reset" -> {
                    AccountScreens.ResetScreen { AppState.pendingRoute = "" }
                }
            }

            // Page chosen from this menu; admin pages fall back to the menu for non-admins
            when (route.value) {
                "admin.releases" -> {
                    // Admin routes open only when AppUtils.isLicensed(); otherwise the route is
                    // cleared and the menu stays.
                    if (AppUtils.isLicensed()) {
                        onCLick()
                        val title: String = AppUtils.resolveTextForMenu("@admin_releases")
                        Screens.openWebPage("admin.releases", title) { route.value = "" }
                    } else {
                        route.value = ""
                    }
                }

                "locale" -> {
                    onCLick()
                    Screens.LocaleScreen { route.value = "" }
                }

                "ticket" -> {
                    onCLick()
                    val title: String = AppUtils.resolveTextForMenu("@tickets")
                    Screens.openWebPage("tickets", title) { route.value = "" }
                }

                "wallet" -> {
                    AppComponents.WalletScreen("ui.applin") { route.value = "" }
                }

                "get-applin" -> {
                    onCLick()
                    Screens.GetApplinScreen { route.value = "" }
                }

                "admin.themes" -> {
                    if (AppUtils.isLicensed()) {
                        onCLick()
                        val title: String = AppUtils.resolveTextForMenu("@admin_themes")
                        Screens.openWebPage("admin.themes", title) { route.value = "" }
                    } else {
                        route.value = ""
                    }
                }

                "applin-support" -> {
                    onCLick()
                    Screens.SupportScreen { route.value = "" }
                }

                "premium" -> {
                    onCLick()
                    PremiumScreen { route.value = "" }
                }

                "key" -> {
                    AppComponents.KeyScreen(null) { route.value = "" }
                }

                "new" -> {
                    onCLick()
                    if (!AppState.getPremium()) {
                        Screens.NewProjectScreen { route.value = "" }
                    } else {
                        Screens.NewWebAppScreen { route.value = "" }
                    }
                }

                "pin" -> {
                    AppComponents.PinScreen { route.value = "" }
                }

                "set" -> {
                    AccountScreens.SetScreen { route.value = "" }
                }

                "sug" -> {
                    // Opens the store page of this package and clears the route in the same pass,
                    // so no page is shown.
                    AppUtils.openStoreDetails(getActivity().packageName)
                    route.value = ""
                }

                "info" -> {
                    onCLick()
                    AppComponents.InfoScreen("ui.applin") { route.value = "" }
                }

                "nick" -> {
                    AccountScreens.NickScreen { route.value = "" }
                }

                "term" -> {
                    onCLick()
                    val title: String = AppUtils.resolveTextForMenu("@terms_amp_privacy")
                    Screens.openWebPage("terms", title) { route.value = "" }
                }

                "view" -> {
                    onCLick()
                    Screens.ViewScreen { route.value = "" }
                }

                "learn" -> {
                    onCLick()
                    val title: String = AppUtils.resolveTextForMenu("@applin_learn")
                    Screens.openWebPage("learn", title) { route.value = "" }
                }

                "reset" -> {
                    AccountScreens.ResetScreen { route.value = "" }
                }

                "admin.tickets" -> {
                    if (AppUtils.isLicensed()) {
                        onCLick()
                        val title: String = AppUtils.resolveTextForMenu("@admin_tickets")
                        Screens.openWebPage("admin.tickets", title) { route.value = "" }
                    } else {
                        route.value = ""
                    }
                }

                "admin.logs" -> {
                    if (AppUtils.isLicensed()) {
                        onCLick()
                        val title: String = AppUtils.resolveTextForMenu("@admin_logs")
                        Screens.openWebPage("admin.logs", title) { route.value = "" }
                    } else {
                        route.value = ""
                    }
                }

                "admin.broadcast" -> {
                    if (AppUtils.isLicensed()) {
                        onCLick()
                        val title: String = AppUtils.resolveTextForMenu("@admin_broadcast")
                        // The broadcast item opens routeContent's "admin.news" route.
                        Screens.openWebPage("admin.news", title) { route.value = "" }
                    } else {
                        route.value = ""
                    }
                }
            }

            Column(modifier = Modifier.fillMaxSize().padding(0.dp).background(color = LocalColorScheme.current.background)) {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)
                        .background(color = LocalColorScheme.current.background),
                ) {
                    AppComponents.verticalSpace(20)
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The header name is the "nickname" setting. When that is empty, it is
                        // "@app_name" for non-premium users and "@webapp" for premium users. The
                        // second box below computes the same name for the title.
                        val currentAppName: String = AppComponents.readSetting("nickname")
                        val menuAppName: String = if (currentAppName.length == 0)
                            if (!AppState.getPremium())
                                AppUtils.resolveTextForMenu("@app_name")
                            else
                                AppUtils.resolveTextForMenu("@webapp")
                        else currentAppName
                        val publicText: String = AppComponents.readSetting("public")
                        ChatMessageContent.renderAvatar(
                            name = menuAppName,
                            size = 128,
                            show = true,
                            publicText = publicText,
                            force = false,
                        ) { }
                    }
                    Spacer(modifier = Modifier.size(5.dp))
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        val currentAppName: String = AppComponents.readSetting("nickname")
                        val menuAppName: String = if (currentAppName.length == 0)
                            if (!AppState.getPremium())
                                AppUtils.resolveTextForMenu("@app_name")
                            else
                                AppUtils.resolveTextForMenu("@webapp")
                        else currentAppName
                        AppComponents.titleText(
                            text = menuAppName,
                            size = 20,
                            modifier = Modifier.padding(start = 10.dp),
                        )
                    }
                    Spacer(modifier = Modifier.size(20.dp))
                    // The first item follows the plan, "@webapp_new" for premium users and
                    // "@new_project" otherwise; both set the route "new".
                    val newProjectRoute: String = AppUtils.resolveTextForMenu(if (AppState.getPremium()) "@webapp_new" else "@new_project")
                    AppComponents.menuItem(icon = "bi bi-plus-lg:primary", item = newProjectRoute) { route.value = "new" }
                    if (!AppState.getPremium()) {
                        val openInAppRoute: String = AppUtils.resolveTextForMenu("@open_in_applin_ui")
                        AppComponents.menuItem(icon = "bi bi-play:primary", item = openInAppRoute) { route.value = "view" }
                    }
                    val myAppRoute: String = AppUtils.resolveTextForMenu("@my_applin")
                    AppComponents.menuItem(icon = "bi bi-gear:primary", item = myAppRoute) {
                        // The tap only flips the flag; the sub-items below are composed while it
                        // is true.
                        devExpanded.value = !devExpanded.value
                    }
                    if (devExpanded.value) {
                        val devRoute: String = "@pk"
                        val item: String = AppUtils.resolveTextForMenu(devRoute)
                        AppComponents.menuItem(icon = "bi bi-key", item = item) { route.value = "key" }
                        val devRoute2: String = "@sun"
                        val item2: String = AppUtils.resolveTextForMenu(devRoute2)
                        AppComponents.menuItem(icon = "bi bi-person", item = item2) { route.value = "nick" }
                        val devRoute3: String = "@su"
                        val item3: String = AppUtils.resolveTextForMenu(devRoute3)
                        AppComponents.menuItem(icon = "bi bi-at", item = item3) { route.value = "set" }
                        val devRoute4: String = "@rk"
                        val item4: String = AppUtils.resolveTextForMenu(devRoute4)
                        AppComponents.menuItem(icon = "bi bi-arrow-clockwise", item = item4) { route.value = "reset" }
                        val devRoute5: String = "@sp"
                        val item5: String = AppUtils.resolveTextForMenu(devRoute5)
                        AppComponents.menuItem(icon = "bi bi-shield-lock", item = item5) { route.value = "pin" }
                    }
                    if (AppUtils.isLicensed()) {
                        val adminRoute: String = "@admin_panel"
                        val adminLabelSettings: String = AppUtils.resolveTextForMenu(adminRoute)
                        AppComponents.menuItem(icon = "bi bi-speedometer2:primary", item = adminLabelSettings) {
                            adminExpanded.value = !adminExpanded.value
                        }
                        if (adminExpanded.value) {
                            val adminRoute2: String = "@admin_broadcast"
                            val item: String = AppUtils.resolveTextForMenu(adminRoute2)
                            AppComponents.menuItem(icon = "bi bi-chat", item = item) { route.value = "admin.broadcast" }
                            val adminRoute3: String = "@admin_logs"
                            val item2: String = AppUtils.resolveTextForMenu(adminRoute3)
                            AppComponents.menuItem(icon = "bi bi-list", item = item2) { route.value = "admin.logs" }
                            val adminRoute4: String = "@admin_tickets"
                            val item3: String = AppUtils.resolveTextForMenu(adminRoute4)
                            AppComponents.menuItem(icon = "bi bi-ticket", item = item3) { route.value = "admin.tickets" }
                            val adminRoute5: String = "@admin_themes"
                            val item4: String = AppUtils.resolveTextForMenu(adminRoute5)
                            AppComponents.menuItem(icon = "bi bi-paint-bucket", item = item4) { route.value = "admin.themes" }
                            val adminRoute6: String = "@admin_releases"
                            val item5: String = AppUtils.resolveTextForMenu(adminRoute6)
                            AppComponents.menuItem(icon = "bi bi-google-play", item = item5) { route.value = "admin.releases" }
                        }
                    }
                    // This label key is handed to menuItem as is, without resolveTextForMenu, and
                    // premium users see "@applin_studio" instead of "@premium".
                    val navigateToPremium: String = if (!AppState.getPremium()) "@premium" else "@applin_studio"
                    AppComponents.menuItem(icon = "bi bi-gem:primary", item = navigateToPremium) { route.value = "premium" }
                    val navigateToWallet: String = AppUtils.resolveTextForMenu("@wallet")
                    AppComponents.menuItem(icon = "bi bi-wallet2:primary", item = navigateToWallet) { route.value = "wallet" }
                    val navigateToLanguage: String = AppUtils.resolveTextForMenu("@languages")
                    AppComponents.menuItem(icon = "bi bi-translate:primary", item = navigateToLanguage) { route.value = "locale" }
                    // Shown only when AppUtils.getMarket() returns one of the two listed market
                    // names.
                    if (AppUtils.getMarket() in listOf("Myket", "CafeBazaar")) {
                        val holdOnRoute: String = "@sug"
                        val suggestions: String = AppUtils.resolveTextForMenu(holdOnRoute)
                        AppComponents.menuItem(icon = "bi bi-chat-left-quote:primary", item = suggestions) { route.value = "sug" }
                    }
                    val onlineSupportRoute: String = AppUtils.resolveTextForMenu("@online_support")
                    AppComponents.menuItem(icon = "bi bi-chat:primary", item = onlineSupportRoute) { route.value = "applin-support" }
                    val ticketRoute: String = AppUtils.resolveTextForMenu("@tickets")
                    AppComponents.menuItem(icon = "bi bi-ticket:primary", item = ticketRoute) { route.value = "ticket" }
                    val termsAndPrivacyRoute: String = AppUtils.resolveTextForMenu("@terms_amp_privacy")
                    AppComponents.menuItem(icon = "bi bi-journal:primary", item = termsAndPrivacyRoute) { route.value = "term" }
                    // The learn guide item is shown to non-premium users only.
                    if (!AppState.getPremium()) {
                        val guideRoute: String = "@applin_learn"
                        val guide: String = AppUtils.resolveTextForMenu(guideRoute)
                        AppComponents.menuItem(icon = "bi bi-journal-code:primary", item = guide) { route.value = "learn" }
                    }
                    val aboutRoute: String = AppUtils.resolveTextForMenu(if (!AppState.getPremium()) "@applin_info" else "@webapp_info")
                    AppComponents.menuItem(icon = "bi bi-app-indicator:primary", item = aboutRoute) { route.value = "info" }
                }
            }
        }

    // The screens the main menu opens (Screens.*) and the pages around it, written for the menu.
    // Each is a full-screen page whose back button runs onClose.

    object Screens {
        /** The app's language: English or Persian (right to left), kept in the pref "locale". */
        @Composable
        fun LocaleScreen(onClose: () -> Unit) = app.ui2.StudioPageFrame("@languages", onClose) { LanguageChoices(onClose) }

        /** The route [page] of [routeContent] ("terms", "learn", "tickets", "admin.logs", ...) under [title]. */
        @Composable
        fun openWebPage(page: String, title: String, onClose: () -> Unit) =
            app.ui2.StudioPageFrame(title, onClose, scroll = false) { routeContent(page) }

        /** The online support: the support chat of [SecretUserCard]. */
        @Composable
        fun SupportScreen(onClose: () -> Unit) =
            app.ui2.StudioPageFrame("@online_support", onClose, scroll = false) { SecretUserCard() }

        /** A new project: its name and app id; made, it goes to the project list. */
        @Composable
        fun NewProjectScreen(onClose: () -> Unit) = app.ui2.StudioPageFrame("@new_project", onClose, scroll = false) { NewProjectWizard(onClose) }

        /**
         * A new web app: the web-app wizard (WebAppSteps) takes its name, app id and web site, its
         * details, logo and plan, and builds it; made, it is at the top of the project list.
         */
        @Composable
        fun NewWebAppScreen(onClose: () -> Unit) = app.ui2.StudioPageFrame("@webapp_new", onClose, scroll = false) { NewWebAppWizard(onClose) }

        /** The steps of getting the studio app (getApplinStep1..6). */
        @Composable
        fun GetApplinScreen(onClose: () -> Unit) = app.ui2.StudioPageFrame("@get_studio", onClose) {
            // The six step rows are stacked in order inside one page frame.
            getApplinStep1()
            getApplinStep2()
            getApplinStep3()
            getApplinStep4()
            getApplinStep5()
            getApplinStep6()
        }

        /** The saved projects to run as their apps show them. */
        @Composable
        fun ViewScreen(onClose: () -> Unit) = app.ui2.StudioPageFrame("@open_in_applin_ui", onClose) { ProjectViewerList() }
    }

    /**
     * The studio's root page [pageIndex] (showLocaleLayout lays it out in the app's direction):
     * 0 the logo page ([mainContent]), 1 the projects ([showProjects]), any other the main menu
     * ([Menu]); the bar at the bottom switches them.
     */
    @Composable
    fun StudioRoot(pageIndex: androidx.compose.runtime.MutableIntState) {
        // A project made (the project list's command "new" in AppState.email) shows the projects,
        // whose list adds it; made from the menu, it would wait there, and a second one replace it.
        LaunchedEffect(AppState.email.value) { if (AppState.email.value == "new") pageIndex.intValue = 1 }
        // The page box takes all the height left above the navigation bar.
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.weight(1f)) {
                when (pageIndex.intValue) {
                    0 -> mainContent()
                    1 -> showProjects()
                    else -> Menu {}
                }
            }
            // The bar switches the pages: the logo page, the projects and the main menu.
            NavigationBar {
                // Each bar item's index is the page index used by the when above: 0 logo, 1
                // projects, 2 menu. A tap only writes pageIndex.
                listOf("bi bi-house" to "@applin_studio", "bi bi-folder" to "@projects", "bi bi-list" to "@menu").forEachIndexed { index, (icon, label) ->
                    NavigationBarItem(
                        selected = pageIndex.intValue == index,
                        onClick = { pageIndex.intValue = index },
                        icon = { AppComponents.specIconOf(icon, 24) },
                        label = { Text(AppUtils.resolveText(label)) },
                    )
                }
            }
        }
    }


    // ---- members from AppScreens.7.kt ----

    @Composable
    fun EarnsScreen() {
        // Shows the content page keyed "<project key>:earns".
        Box {
            AppComponents.ContentPage(90, content = AppState.config.project.key + ":earns")
        }
    }

    /**
     * Three tabs. Products shows the shop page, categories edits the "Shop" tab's categories in
     * place, and orders shows the earns page.
     */
    @Composable
    fun ShopEditorScreen() {
        StudioActions.PrepareScreen()
        var selectedTab by remember { mutableStateOf(0) }

        Box {
            Column {
                // The tab buttons come from this remembered list; only its size and logos are
                // used.
                var appCategories by remember {
                    mutableStateOf(mutableListOf(
                        AppTypeCategory(name = "@products", logo = "bi bi-box"),
                        AppTypeCategory(name = "@categories", logo = "bi bi-layers"),
                        AppTypeCategory(name = "@orders", logo = "bi bi-cart")
                    ))
                }

                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    // A tap selects tab i, and the when below renders that tab.
                    items(appCategories.size) { i ->
                        AppComponents.TabButton(selected = selectedTab == i, onClick = { selectedTab = i }, ic = appCategories[i].logo)
                    }
                }

                when (selectedTab) {
                    0 -> {
                        // Written during composition each time tab 0 is shown.
                        AppState.selectedItem.value = "Shop"
                        AppState.footer.value = ""
                        AppComponents.PageFrame(
                            90,
                            editable = false,
                            content = AppState.config.project.key + ":shop",
                            name = "Shop",
                            showTitle = true
                        )
                    }
                    1 -> {
                        val index = AppUtils.indexOfTab("Shop")
                        // The categories belong to the "Shop" tab of AppState.config and are
                        // changed in place, so the cast expects a mutable list.
                        val categories = AppState.config.tabs[index].categories as MutableList<AppTypeCategory>
                        // The loop iterates a copy, so moving, removing or adding entries does not
                        // disturb it. Each row's op state is remembered by its position in the
                        // loop.
                        categories.toList().forEachIndexed { i, category ->
                            var op by remember { mutableStateOf("") }
                            when (op) {
                                "up" -> {
                                    op = ""
                                    // Moves outside the list bounds are ignored
                                    try {
                                        // Swaps entry i with the one above. For the first entry,
                                        // categories[-1] throws before any write, and the catch
                                        // leaves the list unchanged. Example: [A,B,C] with i=2
                                        // becomes [A,C,B].
                                        categories[i - 1].also {
                                            categories[i - 1] = categories[i].copy()
                                            categories[i] = it.copy()
                                        }
                                    } catch (e: Throwable) {
                                    }
                                }
                                "add" -> {
                                    StudioActions.CategoryEditorDialog(index, onDismiss = { op = "" })
                                }
                                "del" -> {
                                    op = ""
                                    try {
                                        // An index that is no longer in range throws, and the
                                        // catch leaves the list unchanged.
                                        categories.removeAt(i)
                                    } catch (e: Throwable) {
                                    }
                                }
                                "dup" -> {
                                    op = ""
                                    val source = categories[i]
                                    // The copy goes to the end of the list. A named category gets
                                    // "_duplicated" appended, so "Shoes" becomes
                                    // "Shoes_duplicated"; an empty name stays empty.
                                    categories.add(source.copy(name = if (source.name.length > 0) source.name + "_duplicated" else ""))
                                }
                                "sel" -> {
                                    // The first seven callbacks pair in order with the seven
                                    // labels (add, edit, edit, up, down, duplicate, delete); the
                                    // eighth only closes the options.
                                    StudioActions.ItemOptionsDialog(
                                        { op = "add" },
                                        { op = "edit" },
                                        { op = "edit" },
                                        { op = "up" },
                                        { op = "down" },
                                        { op = "dup" },
                                        { op = "del" },
                                        { op = "" },
                                        AppUtils.localize("@add_category"),
                                        AppUtils.localize("@edit_category"),
                                        AppUtils.localize("@edit_category"),
                                        AppUtils.localize("@back_to_start"),
                                        AppUtils.localize("@send_to_end"),
                                        AppUtils.localize("@duplicate_category"),
                                        AppUtils.localize("@delete_category"),
                                        false
                                    )
                                }
                                "down" -> {
                                    op = ""
                                    try {
                                        // Swaps entry i with the next one. On the last entry,
                                        // categories[i+1] is read before any write, so the throw
                                        // leaves the list as it was.
                                        categories[i].also {
                                            categories[i] = categories[i + 1].copy()
                                            categories[i + 1] = it.copy()
                                        }
                                    } catch (e: Throwable) {
                                    }
                                }
                                "edit" -> {
                                    StudioActions.CategoryEditorDialog(index, i, { op = "" })
                                }
                                else -> {}
                            }
                            // Only the part of the logo before the first ":" is drawn, so "bi
                            // bi-box:primary" becomes "bi bi-box".
                            AppComponents.CategoryItem(category.logo.split(":")[0], category.name) { op = "sel" }
                        }
                    }
                    2 -> {
                        // The orders tab shows the same earns content page as EarnsScreen.
                        AppComponents.ContentPage(90, content = AppState.config.project.key + ":earns")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Read-only ticket list of the project ("<project key>:tickets"), with the new-ticket form
     * drawn over it in the same box.
     */
    @Composable
    fun TicketScreen() {
        StudioActions.PrepareScreen()
        Box {
            AppState.selectedItem.value = "Ticket"
            AppState.footer.value = ""
            AppComponents.PageFrame(
                90,
                editable = false,
                content = AppState.config.project.key + ":tickets",
                name = "Ticket",
                showTitle = true
            )
            // The new-ticket button and its form, over the list.
            StudioActions.TicketForm()
        }
    }

    @Composable
    fun ItemListScreen() {
        StudioActions.PrepareScreen()
        // A snapshot of AppState.config.items. It is taken again on entry and after each change
        // that goes through refreshPages.
        val latestItemList = remember { mutableStateOf(AppState.config.items.toList()) }

        LaunchedEffect(Unit) {
            latestItemList.value = AppState.config.items.toList()
        }
        // The page list is taken again after the page menu or the create-page dialog changed it.
        val refreshPages = { latestItemList.value = AppState.config.items.toList() }
        var showCreatePage by remember { mutableStateOf(false) }
        if (showCreatePage) {
            StudioUi.CreatePageDialog({ showCreatePage = false }, refreshPages)
        }

        Box {
            // With no pages, the empty state and a single add button 200 dp down are shown instead
            // of the list.
            if (latestItemList.value.isEmpty()) {
                AppComponents.EmptyState(strings = StudioActions.emptyListContent)
                Column(Modifier.padding(top = 200.dp)) { AppComponents.MenuItem("bi bi-plus-lg:primary", "@add_a_new_page") { showCreatePage = true } }
            } else {
                LazyColumn(modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 20.dp,
                        top = if (AppUtils.isBusy()) 0.dp else 90.dp,
                        end = 20.dp
                    )) {
                    // Rows are keyed by index, so after an insert or delete each key follows the
                    // position rather than the page.
                    items(
                        count = latestItemList.value.size,
                        key = { index -> index },
                        itemContent = { item ->
                            StudioUi.PageRow(item, latestItemList.value[item], refreshPages)
                        }
                    )
                    item { AppComponents.MenuItem("bi bi-plus-lg:primary", "@add_a_new_page") { showCreatePage = true } }
                }
            }

            var showBreakDialog by remember { mutableStateOf(false) }
            if (showBreakDialog) {
                // The dialog opened by the toolbar's second button; it closes through its
                // callback.
                StudioActions.Q { showBreakDialog = false }
            }

            AppComponents.BottomBar(content = {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppComponents.ToolbarButton(name = "bi bi-file-earmark", onClick = { showCreatePage = true })
                    AppComponents.ToolbarButton(name = "bi bi-slash-square-fill", onClick = { showBreakDialog = true })
                    AppComponents.ToolbarButton(name = "bi bi-hexagon-half", onClick = {})
                    AppComponents.ToolbarButton(name = "bi bi-search", onClick = {})
                    AppComponents.ToolbarButton(name = "bi bi-card-text", onClick = {})
                    AppComponents.ToolbarButton(name = "bi bi-boxes", onClick = {})
                    AppComponents.ToolbarButton(name = "bi bi-chevron-split", onClick = {})
                    AppComponents.ToolbarButton(name = "bi bi-broadcast", onClick = {})
                }
            })
        }
    }

    // ---- members from AppScreens.8.kt ----
@Composable
public fun showProjectList(list: List<StudioProjectItem> = AppState.profileStore.items.toList()) {
    // The list is taken once from the parameter. PreloadStatusUpdater receives the state holder,
    // so whatever it assigns there is what the column shows.
    val lst = remember { mutableStateOf(list) }
    LaunchedEffect(Unit) {
        PreloadStatusUpdater(lst)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(lst.value) { item -> ProjectCard(item) {} }
    }
}

@Composable
public fun showPremiumPlans(show: Boolean = false, onDismiss: () -> Unit) {
    // Plan 0 is selected first, and the tab index starts at 1. The premium content sets buy to
    // "buy".
    val planIndexState = remember { mutableIntStateOf(0) }
    val tabIndex = remember { mutableIntStateOf(1) }
    val buy = remember { mutableStateOf("") }
    val added = remember { mutableStateOf(show) }
    // The four plan prices (1, 3, 6 and 12 months) are scaled by scaleForTier. Example: a user not
    // logged in, when StringResources.isNotTether() is false, sees 600, 1260, 2520 and 5040 as 60,
    // 126, 252 and 504; a logged-in user sees 0 for each.
    val sr = scaleForTier(ProductKind.Premium, 600f)
    val s6 = scaleForTier(ProductKind.Premium, 1260f)
    val s12 = scaleForTier(ProductKind.Premium, 2520f)
    val s24 = scaleForTier(ProductKind.Premium, 5040f)
    if (buy.value == "buy") {
        val selected = planIndexState.intValue
        // The selected index picks price, plan code and days together: 0 gives 1M and 30, 1 gives
        // 3M and 90, 2 gives 6M and 180, 3 gives 1Y and 365; any other index falls back to plan 0.
        val premsamou = when (selected) {
            1 -> s6
            2 -> s12
            3 -> s24
            else -> sr
        }
        val premsamouduration = when (selected) {
            1 -> "3M"
            2 -> "6M"
            3 -> "1Y"
            else -> "1M"
        }
        val msl = when (selected) {
            1 -> 90
            2 -> 180
            3 -> 365
            else -> 30
        }
        // The purchase starts only when the price is at most AppState.defaultFontSize. buy is
        // cleared at once and buyPro runs in appScope afterwards. A higher price opens the package
        // dialog instead, which clears buy when it closes.
        if (premsamou <= AppState.defaultFontSize.value) {
            appScope.launch {
                AppUtils.buyPro(premsamou, msl, premsamouduration)
            }
            buy.value = ""
        } else {
            PackageDialog("ui.applin") { buy.value = "" }
        }
    }
    premiumPlansContainer(onDismiss) {
        // The body of the premium screen (app/studio/PremiumContent), a column's
        // content lambda run with this column and the caller's composer.
        val body = remember(sr, s6, s12, s24) { PremiumContent(added, tabIndex, sr, s6, s12, s24, planIndexState, buy) }
        // The content lambda is remembered per price set, so it is rebuilt only when a price
        // changes. It is called directly with this column scope, the current composer and 0.
        body.invoke(this, currentComposer, 0)
    }
}

/**
 * The premium screen of the menu's "premium" route: the plans, as showPremiumPlans shows them; [onDismiss] closes it.
 * As it opens, start-up task 1 (loadPremiumItems) checks the user's plan, the one a purchase or an
 * earlier start kept (the setting "premium") or else the one the server holds, so a plan bought
 * before shows as active with its days left.
 */
@Composable
public fun PremiumScreen(onDismiss: () -> Unit) {
    LaunchedEffect(Unit) { AppStartupCoroutine.run(1) }
    showPremiumPlans(onDismiss = onDismiss)
}

/**
 * Project list page. Commands arrive in AppState.email: "new" adds AppState.cardInfo, or loads the
 * list when online, and "del" removes the entry at AppState.pendingCount. Any other value is
 * cleared on sight. After each local change the list is saved as JSON under "projects".
 */
@Composable
public fun showProjects() {
    // Reassigned by the local helpers below, so it stays a var. It starts with the saved projects,
    // so a command handled in its first composition sees them.
    var dsu = remember { mutableStateListOf<StudioProjectItem>().apply { addAll(AppState.profileStore.items) } }

    // Helper: Save projects to JSON storage
    fun saveProjects() {
        val json = AppUtils.json.encodeToString(ListSerializer(StudioProjectItem.serializer()), dsu.toList())
        putAppProperty("projects", json)
    }

    // Delete specified project
    fun deleteProject(id: Int) {
        appScope.launch { AppUtils.onProjectsChanged() }
        // removeAt throws when the index is outside the list, and the save below then does not
        // happen.
        dsu.removeAt(id)
        saveProjects()
    }

    // Add a new project
    fun addProject() {
        val newProject = AppState.cardInfo.value
        for (i in dsu) {
            if (newProject.id == i.id) {
                // Every "0" in the looked-up text is replaced by the id, not only a placeholder
                // zero.
                AppState.errorMessage.value = AppUtils.lookupString("@this_appid_0_is_already_in_use")
                    .replace("0", AppState.cardInfo.value.id)
                return
            }
        }
        val l = dsu
        // Reverse, add and reverse again put the new project first: [A,B] becomes [B,A], then
        // [B,A,N], then [N,A,B]. dsu still refers to the same list object afterwards.
        l.reverse()
        l.add(AppState.cardInfo.value)
        l.reverse() // مهم: لجعل الجديد في البداية
        dsu = l
        saveProjects()
        // The change notice is launched in appScope after the save.
        appScope.launch { AppUtils.onProjectsChanged() }
    }

    val email = AppState.email
    // The command is read and cleared during composition, so each command is handled once.
    when (email.value) {
        "new" -> {
            email.value = ""
            // When online, ProjectsLoader runs in appScope on the live list; when offline, the
            // card is added here from AppState.cardInfo.
            if (AppUtils.isNetworkAvailable(getActivity())) {
                appScope.launch { ProjectsLoader(dsu) }
            } else {
                addProject()
            }

        }
        "del" -> {
            email.value = ""
            deleteProject(AppState.pendingCount.intValue)

        }
        else -> {
            // Any other value, including an empty one, is reset to "" on every composition.
            email.value = ""
        }
    }
    LaunchedEffect(Unit) {
        // loadProjects fills the list once, when the page enters composition.
        loadProjects(dsu)
    }
    Box {
        if (dsu.isEmpty()) {
            EmptyPlaceholder(0, emptyProjectsContent)
        } else {
            val limit = Modifier.fillMaxSize().padding(20.dp, 5.dp, 20.dp, 5.dp)
            LazyColumn(limit) {
                items(dsu) { project -> ProjectCard(project) {} }
            }
        }
        val buyLocked = remember { mutableStateOf("") }
        val buy = buyLocked.value
        when (buy) {
            "new" -> {
                // "new" needs a licence; without one, the upgrade dialog is shown instead of the
                // new-project dialog.
                if (!AppState.isLicensed()) {
                    UpgradeDialog { buyLocked.value = "" }
                } else {
                    NewProjectDialog(onDismiss = { buyLocked.value = "" })
                }
            }
            "theme" -> {
                ThemeDialog(onDismiss = { buyLocked.value = "" })
            }
            else -> {

            }
        }
        ActionMenu {
            // ProjectMenuItems receives buyLocked, and its values "new" and "theme" open the
            // dialogs above.
            ProjectMenuItems(buyLocked)
        }
    }
}

@Composable
public fun showProjectSearch(onOpen: (String) -> Unit) {
    // Search version of the project list. It handles the same commands and storage as showProjects
    // and adds a filter field; a tap on a card passes the project id to onOpen.
    val ftext = remember { mutableStateOf("") }
    // Reassigned by the local helpers below, so it stays a var. It starts with the saved projects,
    // so a command handled in its first composition sees them.
    var projectlist = remember { mutableStateListOf<StudioProjectItem>().apply { addAll(AppState.profileStore.items) } }

    // Helper: Save current list of projects to JSON storage
    fun saveProjectList() {
        val json = AppUtils.json.encodeToString(ListSerializer(StudioProjectItem.serializer()), projectlist.toList())
        putAppProperty("projects", json)
    }

    // Delete project and update storage
    fun removeProject(id: Int) {
        appScope.launch { AppUtils.onProjectsChanged() }
        projectlist.removeAt(id)
        saveProjectList()
    }

    // Add the current project card
    fun appendProject() {
        val newProject = AppState.cardInfo.value
        for (i in projectlist) {
            if (newProject.id == i.id) {
                AppState.errorMessage.value = AppUtils.lookupString("@this_appid_0_is_already_in_use")
                    .replace("0", AppState.cardInfo.value.id)
                return
            }
        }
        val l = projectlist
        // The same reverse, add and reverse as in showProjects, so the new card ends up first.
        l.reverse()
        l.add(AppState.cardInfo.value)
        l.reverse() // مهم: لعرض الجديد في البداية
        projectlist = l
        saveProjectList()
        appScope.launch { AppUtils.onProjectsChanged() }
    }

    val email = AppState.email
    when (email.value) {
        "new" -> {
            email.value = ""
            if (AppUtils.isNetworkAvailable(getActivity())) {
                appScope.launch { ProjectsLoader(projectlist) }
            } else {
                appendProject()
            }
        }
        "del" -> {
            email.value = ""
            removeProject(AppState.pendingCount.intValue)
        }
        else -> {
            email.value = ""
        }
    }
    LaunchedEffect(Unit) {
        loadProjects(projectlist)
    }
    Box {
        if (projectlist.isEmpty()) {
            EmptyPlaceholder(0, emptySearchContent)
        } else {
            val f = ftext.value
            AppTextField(
                value = f,
                onValueChange = { ftext.value = it },
                hint = AppUtils.lookupString("@search_project"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            )
            // The 70 dp top padding leaves room for the search field drawn above the list in the
            // same box.
            LazyColumn(Modifier.fillMaxSize().padding(20.dp, 70.dp, 20.dp, 5.dp)) {
                // The filter is case-insensitive on the project id, and an empty filter matches
                // every project. Example: "shop" finds "app.Shop.demo".
                items(projectlist.filter { it.id.contains(ftext.value, ignoreCase = true) }) { project ->
                    ProjectCard(project) { onOpen(project.id) }
                }
            }
        }
    }
}

    // ---- members from AppScreens.9.kt ----

    @Composable
    fun projectList(onClick: (StudioProjectItem) -> Unit) {
        // Project list by app name, driven by AppState.projectCommand. "new" adds
        // AppState.currentProject(), checked by app id, and "del" removes
        // AppState.selectedProjectIndex; every other value is cleared. The list is saved with
        // setPref under "projects".
        val str = remember { mutableStateOf("") }
        val items = remember { mutableStateListOf<StudioProjectItem>() }

        val e = AppState.projectCommand.value
        if (e == "new") {
            AppState.projectCommand.value = ""
            if (AppUtils.isNetworkAvailable(getActivity())) {
                // Online, the add runs in appScope; offline, it runs inline. Both paths go through
                // addProject2.
                AppScope.appScope.launch { addProject2(items) }
            } else {
                addProject2(items)
            }
        } else if (e == "del") {
            AppState.projectCommand.value = ""
            val n = AppState.selectedProjectIndex.intValue
            // removeAt throws for an index outside the list.
            items.removeAt(n)
            saveProjects(items)
        } else {
            AppState.projectCommand.value = ""
        }

        LaunchedEffect(Unit) {
            // On entry, the saved list replaces the items once. An empty preference keeps what is
            // there, and malformed JSON throws from decodeFromString.
            val saved = AppComponents.getPref("projects")
            if (saved.isNotEmpty()) {
                items.clear()
                items.addAll(AppUtils.json.decodeFromString(ListSerializer(StudioProjectItem.serializer()), saved))
            }
        }
        items.forEachIndexed { index, it ->
            // each entry keeps its own delete-confirmation state
            val del = remember { mutableStateOf("") }
            // Deleting asks for confirmation first; confirming removes the entry at index and
            // saves the list.
            if (del.value == "delete") {
                ActionComposables.confirmDeleteDialog({ del.value = "" }, it.appId, {
                    items.removeAt(index)
                    saveProjects(items)
                })
            }

            // The match is case-sensitive on the app name, and an empty str shows every project.
            if (str.value.isEmpty() || it.state.app.name.contains(str.value)) {
                var icon = it.state.app.icon
                // Projects without an icon get the app-indicator icon.
                if (icon.isEmpty()) icon = "bi bi-app-indicator:primary"

                AppComponents.iconListItem(icon, it.state.app.name, 0L, {
                    onClick(it)
                }, {
                    del.value = "delete"
                })
            }
        }
    }

    /**
     * Rejects a project whose appId is already listed and puts the message in
     * AppState.alertMessage. Otherwise it inserts the project first, saves the list and launches
     * syncProjects.
     */
    fun addProject2(items: SnapshotStateList<StudioProjectItem>) {
        val new = AppState.currentProject()
        items.forEach {
            if (new.appId == it.appId) {
                // Every "0" in the translated text is replaced by the app id.
                AppState.alertMessage.value = AppUtils.translate("@this_appid_0_is_already_in_use").replace("0", AppState.currentProject().appId)
                return
            }
        }

        // reverse, append, reverse back: the new project ends up first
        items.reverse()
        items.add(AppState.currentProject())
        Collections.reverse(items)
        saveProjects(items)
        AppScope.appScope.launch { AppState.syncProjects() }
    }

    fun saveProjects(items: SnapshotStateList<StudioProjectItem>) {
        // Writes the whole list as a JSON array of StudioProjectItem under the preference
        // "projects", the key projectList reads on entry.
        val json = AppUtils.json.encodeToString(ListSerializer(StudioProjectItem.serializer()), items.toList())
        AppComponents.setPref("projects", json)
    }

    @SuppressLint("AutoboxingStateCreation")
    @Composable
    fun releaseActions(it: ItemRelease) {
        // Release card with buttons. Each button sets act, and the when above handles it on the
        // next composition. Files are named "<appId>-<versionName>-<versionCode>" with .applin or
        // .apk, in the app's files directory (file2, fileApk2) and in the public Downloads
        // directory (file, fileApk).
        val act = remember { mutableStateOf("") }
        val licences = remember { mutableStateOf("") }

        val file2 = File(getActivity().filesDir, "${AppState.uiState().app.appId}-${it.versionName}-${it.versionCode}.applin")
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath, "/${AppState.uiState().app.appId}-${it.versionName}-${it.versionCode}.applin")
        val fileApk2 = File(getActivity().filesDir, "${AppState.uiState().app.appId}-${it.versionName}-${it.versionCode}.apk")
        val fileApk = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath, "/${AppState.uiState().app.appId}-${it.versionName}-${it.versionCode}.apk")

        when (act.value) {
            "sel" -> {
                // A missing .applin file is requested before the version popup shows.
                if (file2.exists().not()) ActionComposables.downloadReleaseDialog(file2.name.replace(".applin", ""), {})
                AppComponents.popup({ act.value = "" }, {
                    Text("${it.versionName} (${it.versionCode})")
                })
            }
            "get" -> {
                AppComponents.popup({ act.value = "" }, {
                    Text("${it.versionName} (${it.versionCode})")
                })
            }
            "preview" -> {
                // debug is set to "1" even when the file is missing; the preview runs only if the
                // file exists.
                AppComponents.setPref("debug", "1")
                act.value = ""
                if (file2.exists()) ActionComposables.previewRelease(file2)
            }
            "app" -> {
                if (file2.exists()) {
                    storage.loadFile(file2)
                    // The file is loaded and the save dialog is offered the Downloads path;
                    // closing the dialog clears act.
                    AppComponents.saveFileDialog(file.path, { act.value = "" })
                } else act.value = ""
            }
            "apk" -> {
                if (fileApk2.exists()) {
                    storage.loadFile(fileApk2)
                    AppComponents.saveFileDialog(fileApk.path, { act.value = "" })
                } else act.value = ""
            }
            "merge" -> {
                AppComponents.alertDialog(
                    AppUtils.translate("@merge_to_current_ui"),
                    AppUtils.translate("@do_you_want_to_marge_this_release_to_your_current_ui_project"),
                    AppUtils.translate("@merge"),
                    "error",
                    cancelText = AppUtils.translate("@cancel"),
                    onDismiss = { act.value = "" },
                    onConfirm = { act.value = "merge-done" },
                    icon = ActionComposables.dialogIcon
                )
            }
            "merge-done" -> {
                act.value = ""
                if (file2.exists()) {
                    // readContent's result is decoded as UiState, and a decoding failure throws
                    // before the state is replaced.
                    val sta = AppUtils.json.decodeFromString(UiState.serializer(), file2.readContent().toString())
                    AppState.setUiState(sta)
                    // After the state is replaced, the project is reloaded by the merged app id,
                    // the view is refreshed and a toast is shown.
                    AppState.reloadProject(AppState.uiState().app.appId)
                    ActionComposables.refreshProject()
                    AppUtils.showToast(AppUtils.translate("@this_version_was_successfully_merged"))
                }
            }
            else -> {
            }
        }
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable(onClick = {
                act.value = ""
            }),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text("v${it.versionName}  ${it.versionCode}")
                Row {
                    // Status 4 shows only the get button; other releases show preview and sel_2.
                    if (it.status == 4) ActionComposables.FButton("get", Modifier.weight(1f, false)) {
                        act.value = "get"
                    }
                    else {
                        ActionComposables.FButton("preview", Modifier.weight(1f, false)) {
                            // Without the .applin file, preview falls back to "sel", which
                            // requests the file.
                            act.value = if (file2.exists()) "preview" else "sel"
                        }
                        ComposeComposables.Space()
                        ActionComposables.FButton("sel_2", Modifier.weight(1f, false)) {
                            // The choice tests the .applin file. The "apk" branch then checks the
                            // .apk file itself and clears act when it is absent.
                            act.value = if (file2.exists()) "apk" else "sel"
                        }
                    }
                }
                Row {
                    ActionComposables.FButton("merge", Modifier.weight(1f, false)) {
                        act.value = "merge"
                    }
                    ComposeComposables.Space()
                    ActionComposables.FButton("download_offline", Modifier.weight(1f, false)) {
                        act.value = "app"
                    }
                }
            }
        }
    }

    @SuppressLint("AutoboxingStateCreation")
    @Composable
    fun releaseScreen() {
        // Releases of the current app ("<appId>:releases", type "Release"), with a floating add
        // button.
        ActionComposables.initScreen(0)
        Box {
            AppState.screenTitle.value = "Release"
            // The subtitle shows the "public" preference; both titles are written on each
            // composition.
            AppState.screenSubtitle.value = AppComponents.getPref("public")
            AppComponents.sectionHeader(90, _id = "${AppState.uiState().app.appId}:releases", type = "Release", changeType = "dynamic-user", enabled = true)

            val modes = remember { mutableStateOf("") }
            if (modes.value == "add") {
                // Adding needs sign-in; otherwise the sign-in dialog opens. Either dialog clears
                // the mode when it closes.
                if (AppState.isSignedIn()) ActionComposables.addReleaseDialog(false, { modes.value = "" })
                else ActionComposables.signInDialog { modes.value = "" }
            }
            AppComponents.floatingBar {
                ActionComposables.FButton("add", Modifier) {
                    modes.value = "add"
                }
            }
        }
    }


    /**
     * A theme of the shop (the list "dynamic-theme" of [themeSearch], as ListItemRenderer draws
     * it): [theme], published by the app [app]; a tap opens its install wizard, and [onClose] (when
     * given) runs once the wizard closes.
     */
    @Composable
    fun Dynamic(app: String, theme: ItemRelease, onClose: (() -> Unit)?) = ThemeShopRow(app, theme, onClose)

    // The list renderer (app/ui2/ListItemRenderer kind 0) calls these.

    /**
     * A release the user published (a theme of their own list, "dynamic-user"): its logo, name and
     * version, as a badge of the list. A tap fetches its file when it isn't here yet and opens its
     * menu (EditorToolbarContent kind 9): its file saved to Downloads ("app"), merged into the open
     * project ("merge", after asking) or run ("preview"), as a release's merge flow does them.
     */
    @Composable
    fun releaseBadge(release: ItemRelease) {
        val action = remember { mutableStateOf("") }
        // Uses the same file name as showMergeFlow: the app name, appVersion and appVersionCode.
        val name = "${AppState.buildUiState().app.name}-${release.appVersion}-${release.appVersionCode}.applin"
        val file = File(getActivity().filesDir, name)
        when (action.value) {
            "sel" -> {
                if (!file.exists()) fetch(name.removeSuffix(".applin")) { }
                AppComponents.showDialog({ action.value = "" }) {
                    // The toolbar content is built once for this dialog and invoked directly with
                    // the current composer; it writes the chosen step into action.
                    remember { EditorToolbarContent(9, action) }.invoke(Unit, androidx.compose.runtime.currentComposer, 0)
                }
            }
            "app" -> if (file.exists()) {
                loadFile(file)
                // The copy is saved under the same file name in the public Downloads directory.
                AppComponents.branch(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name).path) { action.value = "" }
            } else action.value = ""
            "preview" -> {
                action.value = ""
                if (file.exists()) handleFilePreview(file)
            }
            "merge" -> AppComponents.showAlert(
                AppUtils.resolveText("@merge_to_current_ui"),
                AppUtils.resolveText("@do_you_want_to_marge_this_release_to_your_current_ui_project"),
                AppUtils.resolveText("@merge"),
                "error",
                confirmText = AppUtils.resolveText("@cancel"),
                onConfirm = { action.value = "merge-done" },
                onCancel = { action.value = "" },
                content = mergeDialogContent,
            )
            "merge-done" -> {
                // The action is cleared first so the merge runs once; a decoding failure throws
                // before setUiState.
                action.value = ""
                if (file.exists()) {
                    AppState.setUiState(AppUtils.json.decodeFromString(UiState.serializer(), AppUtils.readSecureFile(file).toString()))
                    reloadProject()
                    AppUtils.setTopBarTitle(AppUtils.resolveText("@this_version_was_successfully_merged"))
                }
            }
        }
        androidx.compose.material3.Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { action.value = "sel" }) {
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                if (release.appLogo.isNotEmpty()) AppComponents.specIcon("${release.appLogo}:${release.appLogoColor}", 32)
                Column {
                    Text(release.appName, fontWeight = FontWeight.Bold)
                    Text("${release.versionName} (${release.versionCode})", color = MaterialTheme.colorScheme.secondary)
                }
            }
        }
    }

    /**
     * The admin panel accepts the new release [item] (entry [index] of the panel's list [holder]):
     * the acceptance is logged (as the studio logs its events, for the admin logs), the release
     * leaves the list of those waiting and its buttons close ([choice] back to "").
     */
    fun acceptRelease(holder: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<Item>>, index: Int, item: Item, choice: MutableState<String>) =
        acceptPanelItem("bi bi-google-play", "Release accepted (${item.app})", holder, index, item, choice)

    /** The admin panel accepts the new theme [item], as [acceptRelease] accepts a release. */
    fun acceptTheme(holder: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<Item>>, index: Int, item: Item, choice: MutableState<String>) =
        acceptPanelItem("bi bi-paint-bucket", "Theme accepted (${item.app})", holder, index, item, choice)

    private fun acceptPanelItem(icon: String, text: String, holder: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<Item>>, index: Int, item: Item, choice: MutableState<String>) {
        // The log entry comes first, then the buttons close, and then the list changes.
        ActionComposables.logEvent(icon, text)
        choice.value = ""
        // The item is removed by index only when that index still holds an equal item; otherwise
        // it is removed by equality, which drops the first equal entry wherever it now sits.
        // Example: in [A,B,C] with index 1 for item C, B is kept and C removed. An item no longer
        // present changes nothing.
        if (holder.element.getOrNull(index) == item) holder.element.removeAt(index) else holder.element.remove(item)
    }
}
