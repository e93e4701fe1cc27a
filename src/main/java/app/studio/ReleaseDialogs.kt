package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppScope
import app.ui2.AppState
import app.ui2.AppTypeCategory
import app.ui2.AppUtils
import app.ui2.ItemRelease
import app.ui2.PrefsStore
import app.ui2.UiState
import app.ui2.postWithDefaultToken
import app.ui2.resolveText
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import android.os.Environment
import kotlin.jvm.internal.Ref
import ui.applin.core.getActivity

// The dialogs of the studio's release, theme and shop screens (app/studio/AppScreens), as the
// members of ActionComposables and StudioActions for them draw them.

/** The server's addition of an item (item-new), as PremiumItemPublisher sends it. */
internal const val ITEM_NEW_URL = "https://api.example/api/v1/item-new"

/**
 * The details of [release] (DetailsPage of [kind]: 0 an app, 1 a theme, its rows shown while the
 * tab is "info", starting from [initialTab]) in a dialog: "download" fetches its file [code] with
 * the download dialog, "preview" runs the file (fetching it first when it isn't here yet).
 * Closing it runs [onDismiss].
 */
@Composable
internal fun ReleaseDetailsDialog(code: String, release: ItemRelease, kind: Int, initialTab: String, onDismiss: () -> Unit) {
    val tab = remember { mutableStateOf(initialTab) }
    val action = remember { mutableStateOf("") }
    val file = File(getActivity().filesDir, "$code.applin")
    when (action.value) {
        "download" -> DownloadReleaseDialogImpl(code) { action.value = "" }
        "preview" -> {
            // cleared first, so the preview starts once
            action.value = ""
            if (file.exists()) previewReleaseFile(file) else action.value = "download"
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(resolveText("@close")) } },
        text = { Column(Modifier.verticalScroll(rememberScrollState())) { DetailsPage(release, tab, action, kind).Content() } },
    )
}

/**
 * Downloads the release file [code] into the app's files directory, showing how far it has come
 * and then whether it arrived; closing the dialog runs [onDone].
 */
@Composable
internal fun DownloadReleaseDialogImpl(code: String, onDone: () -> Unit) {
    val progress = remember(code) { mutableFloatStateOf(0f) }
    val result = remember(code) { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(code) { result.value = downloadRelease(code) { progress.floatValue = it } }
    AlertDialog(
        onDismissRequest = onDone,
        confirmButton = { TextButton(onDone) { Text(resolveText("@close")) } },
        title = { Text(resolveText("@download_release")) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(code)
                when (result.value) {
                    null -> LinearProgressIndicator(progress = { progress.floatValue }, modifier = Modifier.fillMaxWidth())
                    true -> Text(resolveText("@download_complete"))
                    false -> Text(resolveText("@cannot_find_this_application"))
                }
            }
        },
    )
}

/**
 * Runs the release file [file] in the app: its project's state becomes the open one, on its main
 * page, and the app shows it as a built app does ("Compose"); a file that isn't a project is told
 * to the user.
 */
internal fun previewReleaseFile(file: File) {
    runCatching { AppUtils.json.decodeFromString(UiState.serializer(), file.readContent()) }
        .onSuccess {
            AppState.setConfig(it)
            AppState.setPageCount(it.appSettings.mainPage)
            AppUtils.initAndRoute(false)
        }
        .onFailure { AppUtils.setTopBarTitle("@cannot_find_this_application") }
}

/**
 * The form that publishes the open project as an item of [type] ("Release", "Theme"): its
 * version, version code and summary (and, for a theme, its prices). Publishing keeps the project's
 * state as the item's file "<app>-<version>-<version code>.applin" in the app's files directory,
 * where the release screens find it (a release is named by its app id, a theme by its app name),
 * and sends the item to the server (item-new) with the user's key. [apk] marks a release built as
 * an Android app. Closing it, or publishing, runs [onDismiss].
 */
@Composable
internal fun PublishDialogImpl(type: String, apk: Boolean, onDismiss: () -> Unit) {
    val settings = AppState.getConfig().appSettings
    var version by remember { mutableStateOf(settings.appVersion) }
    var code by remember { mutableStateOf(settings.appVersionCode.toString()) }
    var summary by remember { mutableStateOf(settings.summary) }
    // A theme's prices and its revenue-share calculator (ThemePriceContent): both prices are
    // offered, the calculator opens for the currency its button names.
    val priceUsd = remember { mutableStateOf("0") }
    val priceIrt = remember { mutableStateOf("0") }
    val usdEnabled = remember { mutableStateOf(true) }
    val irtEnabled = remember { mutableStateOf(true) }
    val currency = remember { mutableStateOf("") }
    val premiumUsers = remember { mutableStateOf(false) }
    val market = remember { mutableStateOf(app.ui2.marketKeys.first()) }
    val preview = remember { mutableStateOf<Any>(false) }
    val usd by priceUsd
    val irt by priceIrt
    val scope = rememberCoroutineScope()
    val theme = type == "Theme"
    // The Android build options of the release (AppSidebarContent switchId 4), as the release
    // screen's "@applin_sdk_options" button (AppScreenContent) opens them.
    var options by remember { mutableStateOf(false) }
    // The theme's preview: the open project, kept as the theme's file would keep it, runs as a built app shows it.
    if (preview.value == true) {
        LaunchedEffect(Unit) {
            preview.value = false
            val file = File(getActivity().filesDir, "${settings.appName}-preview.applin")
            file.writeText(AppUtils.json.encodeToString(UiState.serializer(), AppState.getConfig()))
            onDismiss()
            ActionComposables.previewRelease(file)
        }
    }
    if (options) app.ui2.fullScreenPage(resolveText("@applin_sdk_options"), { options = false }) { app.ui2.AppBuildOptions() }
    // A release is made by the release build (SdkInstaller): 1 an Android app file (APK) built
    // and signed, 0 the project file only. While an APK is built its stages show in a page.
    val packaging = remember { mutableIntStateOf(if (apk) 1 else 0) }
    val progress = remember { mutableIntStateOf(0) }
    val failure = remember { mutableStateOf("") }
    var building by remember { mutableStateOf<Pair<File, File>?>(null) }
    building?.let { (projectFile, apkFile) ->
        ReleaseBuildPage(progress, failure.value, projectFile, apkFile, onDismiss)
        return
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(resolveText(if (theme) "@add_theme" else "@add_release")) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(settings.appName.ifEmpty { settings.appId })
                if (!theme) Row(
                    Modifier.fillMaxWidth().clickable { packaging.intValue = 1 - packaging.intValue },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(packaging.intValue == 1, { packaging.intValue = if (it) 1 else 0 })
                    Text(resolveText("@generate_android_apk_apks"))
                }
                if (!theme) TextButton({ options = true }) { Text(resolveText("@applin_sdk_options")) }
                OutlinedTextField(version, { version = it }, label = { Text(resolveText("@app_version")) }, singleLine = true)
                OutlinedTextField(code, { code = it }, label = { Text(resolveText("@app_version_code")) }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                OutlinedTextField(summary, { summary = it }, label = { Text(resolveText("@summary")) })
                if (failure.value.isNotEmpty()) Text(failure.value, color = androidx.compose.material3.MaterialTheme.colorScheme.error)
                if (theme) {
                    // The price editor scrolls on its own, in a box of its own height inside the form.
                    Column(Modifier.heightIn(max = 360.dp)) {
                        with(ThemePriceContent(priceUsd, usdEnabled, irtEnabled, currency, premiumUsers, priceIrt, market, preview)) { invoke() }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(enabled = version.isNotBlank() && code.toIntOrNull() != null, onClick = {
                val release = ItemRelease(
                    appName = settings.appName, appVersion = version, appVersionCode = code.toInt(),
                    appLogo = settings.appLogo, appLogoColor = settings.appLogoColor, email = settings.email,
                    webSite = settings.webSite, developer = settings.developer, license = settings.license,
                    summary = summary, date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")),
                    usd = usd.toFloatOrNull() ?: 0f, irt = irt.toFloatOrNull() ?: 0f, releaseType = if (packaging.intValue == 1) "apk" else "app",
                )
                val name = if (theme) settings.appName else settings.appId
                if (theme) File(getActivity().filesDir, "$name-$version-$code.applin")
                    .writeText(AppUtils.json.encodeToString(UiState.serializer(), AppState.getConfig()))
                else {
                    // The release is of this version: the project takes it before the build saves it.
                    settings.appVersion = version
                    settings.appVersionCode = code.toInt()
                    settings.summary = summary
                    val files = getActivity().filesDir
                    // The release file is named as the release list (AppScreens.showMergeFlow)
                    // looks for it and fetches it from the upload host: by the app's name.
                    val projectFile = File(files, "${settings.name}-$version-$code.applin")
                    val apkFile = File(files, "$name-$version-$code.apk")
                    val installer = releaseBuild(projectFile, apkFile, progress, packaging)
                    if (packaging.intValue == 1) building = projectFile to apkFile
                    failure.value = ""
                    app.ui2.appScope.launch(Dispatchers.IO) {
                        try {
                            installer()
                        } catch (e: Throwable) {
                            failure.value = e.message ?: e.toString()
                            return@launch // a build that failed is neither uploaded nor published
                        }
                        // The release file goes to the upload host (public_html/app), where the
                        // release list's download finds it; a release whose file the host refused
                        // is not published.
                        if (projectFile.isFile && uploadRelease(projectFile)) publish(settings.appId, type, release, onDismiss = { if (building == null) onDismiss() })
                        else failure.value = resolveText("@upload_failed")
                    }
                }
                if (theme) scope.launch { publish(settings.appId, type, release, onDismiss = onDismiss) }
            }) { Text(resolveText("@add")) }
        },
        dismissButton = { TextButton(onDismiss) { Text(resolveText("@cancel")) } },
    )
}

/**
 * Sends [release] to the server as an item of [type] of the app [appId] (item-new) with the user's
 * key; the list on screen (the user's themes or releases) then asks the server again, and
 * [onDismiss] runs.
 */
private suspend fun publish(appId: String, type: String, release: ItemRelease, onDismiss: () -> Unit) {
    postWithDefaultToken(ITEM_NEW_URL, mapOf(
        "app" to appId,
        "type" to type,
        "key" to PrefsStore.getPref("public"),
        "secret" to AppUtils.json.encodeToString(ItemRelease.serializer(), release),
    ))
    app.ui2.serverListVersion.intValue++
    withContext(Dispatchers.Main) { onDismiss() }
}

/** Tells the user that this needs signing in first (the user's keys); closing it runs [onDismiss]. */
@Composable
internal fun SignInDialogImpl(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(resolveText("@close")) } },
        title = { Text(resolveText("@sign_in")) },
        text = { Text(resolveText("@sign_in_first")) },
    )
}

/** Puts away the keyboard and the focus that the screen before left, once a screen opens. */
@Composable
internal fun PrepareScreenImpl() {
    val keyboard = LocalSoftwareKeyboardController.current
    val focus = LocalFocusManager.current
    LaunchedEffect(Unit) {
        focus.clearFocus()
        keyboard?.hide()
    }
}

/**
 * The editor of a category (its name and its icon, LogoSectionContent's category logo) of the open
 * project's listing type [typeIndex]: the category at [position], or a new one added at the end when
 * [position] is -1.
 * Saving, cancelling or dismissing it runs [onDismiss].
 */
@Composable
internal fun CategoryEditorDialogImpl(typeIndex: Int, position: Int, onDismiss: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val categories = AppState.getConfig().appTypes[typeIndex].categories as MutableList<AppTypeCategory>
    val current = categories.getOrNull(position)
    var name by remember { mutableStateOf(current?.name ?: "") }
    val logoState = remember { mutableStateOf(current?.logo ?: AppTypeCategory().logo) }
    var logo by logoState
    val logoHint = remember { Ref.ObjectRef<String>().apply { element = AppTypeCategory().logo } }
    // The logo field's icon picker (LogoSectionContent's tap sets the flag); its choice is the logo.
    val picking = remember { mutableStateOf<Any?>(false) }
    if (picking.value == true) app.ui2.IconPicker(logo, onChoose = { logo = it }, onDismiss = { picking.value = false })
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(resolveText(if (current == null) "@add_category" else "@edit_category")) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(name, { name = it }, label = { Text(resolveText("@name")) }, singleLine = true)
                LogoSectionContent(0, picking, logoHint, logoState)
            }
        },
        confirmButton = {
            TextButton(onClick = {
                if (current == null) categories.add(AppTypeCategory(name, logo)) else categories[position] = current.copy(name = name, logo = logo)
                // Kept in the saved project at once, as the other editors keep what they change.
                saveOpenProject()
                onDismiss()
            }) { Text(resolveText("@save")) }
        },
        dismissButton = { TextButton(onDismiss) { Text(resolveText("@cancel")) } },
    )
}

/**
 * The options of a list entry, each a row that runs its action: add ([addText]), edit, quick edit
 * (only when [showQuickEdit]), move to the start, move to the end, duplicate and delete; closing or
 * dismissing the menu runs [onDismiss].
 */
@Composable
internal fun ItemOptionsDialogImpl(
    actions: List<() -> Unit>,
    labels: List<String>,
    onDismiss: () -> Unit,
    showQuickEdit: Boolean,
) {
    val icons = listOf("bi bi-plus-lg", "bi bi-pencil", "bi bi-pencil", "bi bi-chevron-up", "bi bi-chevron-down", "bi bi-files", "bi bi-trash:error")
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(resolveText("@close")) } },
        text = {
            Column {
                labels.forEachIndexed { index, label ->
                    if (index != 2 || showQuickEdit) AppComponents.MenuItem(icons[index], label) { actions[index]() }
                }
            }
        },
    )
}

/**
 * The page-break chooser of the pages screen: the open project's Wizard and EBook pages, the ones
 * made of pages; choosing one adds a page at its end (ProjectOpenAction) and closes it, as
 * closing or dismissing it does ([onDismiss]).
 */
@Composable
internal fun BreakPageDialog(onDismiss: () -> Unit) {
    val pages = AppState.getConfig().pages
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(resolveText("@close")) } },
        title = { Text(resolveText("@break_page")) },
        text = {
            Column {
                val paged = pages.withIndex().filter { it.value.type in listOf("Wizard", "EBook") }
                if (paged.isEmpty()) Text(resolveText("@no_wizard_or_ebook_page"))
                paged.forEach { (index, page) ->
                    AppComponents.MenuItem("bi bi-slash-square", "${page.name.ifEmpty { page.type }} (${page.pages.size})") {
                        AppScope.appScope.launch { ProjectOpenAction(index).run() }
                        onDismiss()
                    }
                }
            }
        },
    )
}

/** Shows the open project anew: the loading page, then its selected page (AppUtils.showLoadingPage). */
internal fun refreshOpenProject() {
    AppScope.appScope.launch { AppUtils.showLoadingPage() }
}

// ---- The release build of an APK ----

/**
 * The release build (SdkInstaller) of the open project with the build options saved for it
 * (AppBuildOptions: its SDK, the architectures whose native code the APK carries, its
 * permissions) and its settings (channel, freemium): the project file goes to [projectFile] (and, as
 * the config asset of the APK, to its file in the cache dir), the signed APK to [apkFile]; [progress]
 * counts its stages.
 */
internal fun releaseBuild(projectFile: File, apkFile: File, progress: MutableIntState, packaging: MutableIntState): SdkInstaller {
    val settings = AppState.getConfig().appSettings
    val abis = app.ui2.BuildOptions.abis.map { mutableStateOf(app.ui2.BuildOptions.included(it)) }
    val permissions = mutableStateListOf<Any?>().apply { addAll(app.ui2.BuildOptions.permissionLevels()) }
    return SdkInstaller(
        Ref.ObjectRef<File>().apply { element = projectFile },
        Ref.ObjectRef<File>().apply { element = File(getActivity().cacheDir, "ApplinUI") },
        permissions,
        Ref.ObjectRef<File>().apply { element = apkFile },
        progress,
        mutableStateOf(settings.channelID),
        mutableStateOf(settings.freemium == "1"),
        packaging,
        mutableStateOf(app.ui2.BuildOptions.sdk()),
        // "Unselected ABIs are removed" (SdkInstaller): a box ticked in the options keeps its ABI.
        abis[0], abis[1], abis[2], abis[3],
    )
}

/**
 * The page of an APK build: its stages as the wizard page shows them
 * (WizardStepContent step 3: creating, cloning the view, building, signing, then the two files to
 * get); a failure is written under them. "Get the project file" saves [projectFile], "Get the APK
 * file" saves [apkFile] into Downloads. Closing the page runs [onDismiss].
 */
@Composable
internal fun ReleaseBuildPage(progress: MutableIntState, failure: String, projectFile: File, apkFile: File, onDismiss: () -> Unit) {
    val request = remember { mutableStateOf<Any?>("") }
    val page = remember { WizardStepContent(request, progress, 3) }
    app.ui2.fullScreenPage(resolveText("@release"), onDismiss) {
        androidx.compose.runtime.internal.rememberComposableLambda(-1935120110, true, page).invoke(this, currentComposer, 1)
        if (failure.isNotEmpty()) Text(failure, Modifier.padding(horizontal = 32.dp), color = androidx.compose.material3.MaterialTheme.colorScheme.error)
    }
    val file = when (request.value) { "step5.file" -> projectFile; "step5.apk" -> apkFile; else -> null }
    if (file != null) {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        remember(file) { storage.loadFile(file) }
        AppComponents.saveFileDialog(File(downloads, file.name).path) { request.value = "" }
    }
}
