package app.studio

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.PriceBarsContent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.EditString
import app.ui2.AppComponents
import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.Item
import app.ui2.ItemRelease
import app.ui2.ListItemComposable2
import app.ui2.getMarket
import app.ui2.json
import app.ui2.resolveText
import ui.applin.core.getActivity
import java.io.File

// The studio's editors and step pages that ActionComposables and StudioActions hand on to: the
// strings and locales editor, the items of the listing types, the page code editor, the
// get-the-studio steps, and the dialogs of the list screens.

/** The extension of the project files that a release's page keeps in the app's files (AppScreens.fileBasedPage). */
private const val RELEASE_FILE_EXTENSION = ".applin"

/** Opens [url] in the device's browser (or the store app that handles it). */
internal fun openUrl(url: String) {
    runCatching { getActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** A step of a guide: [title] in bold over [subtitle], then the step's [content]. */
@Composable
internal fun StepRowImpl(title: String, subtitle: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(resolveText(title), fontWeight = FontWeight.Bold)
        if (subtitle.isNotEmpty()) Text(resolveText(subtitle), color = MaterialTheme.colorScheme.secondary)
        content()
    }
}

/** The studio's own package, which the get-the-studio steps point at. */
private const val STUDIO_PACKAGE = "ui.applin"

/**
 * The studio's page in the store this copy is sold through (Myket and CafeBazaar have one), else
 * its download page.
 */
internal fun studioStoreUrl(): String = getMarket().let {
    if (it in listOf("Myket", "CafeBazaar")) "https://${it.lowercase()}.ir/app/$STUDIO_PACKAGE" else "https://download.example/get"
}

/** The get-the-studio steps' actions: 1 downloads it, 5 copies the web app's id, 6 opens the studio. */
internal fun stepContent(step: Int): @Composable () -> Unit = {
    when (step) {
        1 -> AppComponents.actionButton("bi bi-download", "@download") { openUrl("https://download.example/get") }
        5 -> AppComponents.actionButton("bi bi-clipboard", "@copy") { AppUtils.copyToClipboard(AppState.getPackageName()) }
        else -> AppComponents.actionButton("bi bi-box-arrow-up-right", "@open") {
            runCatching {
                val launch = getActivity().packageManager.getLaunchIntentForPackage(STUDIO_PACKAGE)
                getActivity().startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse(studioStoreUrl())))
            }
        }
    }
}

/** Asks whether [name] is to be deleted: the delete button runs [onConfirm], either button then [onDismiss]. */
@Composable
internal fun ConfirmDeleteImpl(onDismiss: () -> Unit, name: String, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(resolveText("@delete")) },
        text = { Text(resolveText("@delete_confirm") + "\n" + name) },
        confirmButton = { TextButton({ onConfirm(); onDismiss() }) { Text(resolveText("@delete"), color = MaterialTheme.colorScheme.error) } },
        dismissButton = { TextButton(onDismiss) { Text(resolveText("@cancel")) } },
    )
}

/** A save button for an editor of the open project: writes it back into the saved projects. */
@Composable
private fun SaveProjectButton() {
    var saved by remember { mutableStateOf(false) }
    AppComponents.actionButton("bi bi-check", "@save") {
        saveOpenProject()
        saved = true
    }
    if (saved) Text(resolveText("@saved"), color = MaterialTheme.colorScheme.primary)
}

/**
 * The strings and locales editor of the open project (UiState.appLocales): its languages, one of
 * which is picked; then that language's strings, each edited or deleted on its own row, and a new
 * string or a new language added with the fields under them. Save writes the project back.
 */
@Composable
internal fun LocaleEditor() {
    val translations = AppState.getConfig().appLocales.translations
    val language = remember { mutableStateOf<Any?>(translations.keys.firstOrNull() ?: AppState.getConfig().app.appLocale) }
    var version by remember { mutableIntStateOf(0) }
    var newLanguage by remember { mutableStateOf("") }
    var adding by remember { mutableStateOf(false) }
    var newKey by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().verticalScroll(androidx.compose.foundation.rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(resolveText("@languages"), style = MaterialTheme.typography.titleMedium)
        val languages = remember(version) { translations.keys.toList() }
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 240.dp)) {
            items(languages.size) { index -> ListItemComposable2(0, language, languages).invoke(this, index, currentComposer, 0) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(newLanguage, { newLanguage = it.trim().lowercase() }, Modifier.weight(1f), singleLine = true, label = { Text(resolveText("@language_code")) })
            TextButton({
                if (newLanguage.isNotEmpty()) {
                    translations.getOrPut(newLanguage) { LinkedHashMap() }
                    language.value = newLanguage
                    newLanguage = ""
                    version++
                }
            }) { Text(resolveText("@add")) }
        }
        val code = language.value as String
        Text(resolveText("@strings") + " · " + code, style = MaterialTheme.typography.titleMedium)
        // Keyed on the language and the edits, so a string added or deleted shows at once.
        val keys = remember(code, version) { translations[code]?.keys?.toList().orEmpty() }
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
            items(keys.size, key = { "$code/${keys[it]}" }) { index -> ListItemComposable2(3, language, keys).invoke(this, index, currentComposer, 0) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(newKey, { newKey = it.trim() }, Modifier.weight(1f), singleLine = true, label = { Text(resolveText("@key")) })
            TextButton({ if (newKey.isNotEmpty()) adding = true }) { Text(resolveText("@add")) }
        }
        SaveProjectButton()
    }
    if (adding) {
        EditString(newKey, "", { adding = false }) { key, value ->
            translations.getOrPut(language.value as String) { LinkedHashMap() }[key] = value
            newKey = ""
            version++
        }
    }
}

/**
 * The items of the open project's listing types: a chip per type picks one, and its items (the
 * server's list of the project's items of that type) show under them.
 */
@Composable
internal fun ListingItemsEditor() {
    val types = AppState.getConfig().appTypes
    var picked by remember { mutableStateOf(types.firstOrNull()?.name.orEmpty()) }
    Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
        if (types.isEmpty()) {
            Text(resolveText("@no_listing_types"), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.secondary)
            return
        }
        LazyRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(types.size) { index ->
                val type = types[index]
                FilterChip(selected = picked == type.name, onClick = { picked = type.name }, label = { Text(resolveText(type.name)) },
                    leadingIcon = { AppComponents.specIconOf(type.logo, 18) })
            }
        }
        val app = AppState.getConfig().app.appId
        AppComponents.navItem(0, 0, app, false, "$app:$picked", picked, "dynamic-user", true)
    }
}

/**
 * The open project's pages as code: the pages are kept as their stored JSON, and the one picked
 * from the chips (page [page] at first) is loaded by LoadListItem, which decodes it as a page and
 * puts it into the field as indented JSON with the tokens coloured (ActionComposables.parse),
 * selected from [start] to [end]; unless [readOnly] it can be edited, and save puts the page back
 * into the project (and the saved projects) and hands the text to [onSave]. Text that is not a
 * page is refused: a notice (@invalid_json) shows under save and nothing is saved. The field is
 * the line-numbered code field (app.ui.PriceBarsContent).
 */
@Composable
internal fun CodeEditorImpl(readOnly: Boolean, page: Int, start: Int, end: Int, onSave: (String) -> Unit) {
    val pages = AppState.getConfig().pages
    val items = remember { mutableStateOf(pages.map { json.encodeToString(AppPage.serializer(), it) }) }
    val index = remember { mutableIntStateOf(-1) }
    val field = remember { mutableStateOf(TextFieldValue("")) }
    var wrong by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(page) {
        if (page in items.value.indices) {
            (LoadListItem(page, index, items, field, null, 0) as Any as suspend CoroutineScope.() -> Unit).invoke(this)
            val length = field.value.text.length
            field.value = field.value.copy(selection = TextRange(start.coerceIn(0, length), end.coerceIn(0, length)))
        }
    }
    // The code is edited in the line-numbered code field (app.ui.PriceBarsContent), coloured
    // again as it is typed; while read-only an edit is undone by loading the page again.
    val lineTops = remember { mutableStateOf(arrayOf<Float>()) }
    val density = LocalDensity.current
    val codeScroll = rememberScrollState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val at = index.intValue
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(items.value.size) { i ->
                FilterChip(selected = i == at, onClick = {
                    wrong = false
                    scope.launch(block = LoadListItem(i, index, items, field, null, 0) as Any as suspend CoroutineScope.() -> Unit)
                }, label = { Text(pages[i].name.ifEmpty { pages[i].type }) })
            }
        }
        if (!readOnly && at in pages.indices) {
            AppComponents.actionButton("bi bi-check", "@save") {
                val edited = runCatching { json.decodeFromString(AppPage.serializer(), field.value.text) }.getOrNull()
                wrong = edited == null
                if (edited != null) {
                    AppState.getConfig().items[at] = edited
                    saveOpenProject()
                    items.value = items.value.toMutableList().also { it[at] = json.encodeToString(AppPage.serializer(), edited) }
                    onSave(field.value.text)
                }
            }
        }
        if (wrong) Text(resolveText("@invalid_json"), color = MaterialTheme.colorScheme.error)
        PriceBarsContent(0.dp, codeScroll, 0.dp, { text ->
            if (readOnly) {
                if (at in items.value.indices) scope.launch(block = LoadListItem(at, index, items, field, null, 0) as Any as suspend CoroutineScope.() -> Unit)
            } else {
                field.value = field.value.copy(annotatedString = ActionComposables.parse(text))
                wrong = false
            }
        }, lineTops, density, field)
    }
}

/**
 * Fetches the release file [name] (its name without the project file extension, "demo-1.2-12") from the app
 * download host into the app's files, where the release page finds it, showing the progress; then
 * runs [onDone].
 */
@Composable
internal fun ShowFileImpl(name: String, onDone: () -> Unit) {
    val fileName = "$name" + RELEASE_FILE_EXTENSION
    var progress by remember(name) { mutableFloatStateOf(0f) }
    var failed by remember(name) { mutableStateOf(false) }
    LaunchedEffect(name) {
        DownloadTask("https://downloads.example/app/$fileName", fileName, { progress = it }, {
            val cached = File(getActivity().cacheDir, fileName)
            cached.copyTo(File(getActivity().filesDir, fileName), overwrite = true)
            cached.delete()
            onDone()
        }, { failed = true }).run()
    }
    if (failed) Text(resolveText("@download_failed"), color = MaterialTheme.colorScheme.error)
    else LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
}

/**
 * A release's step as a dialog: the release file of [prefix] for [release] (its version and code,
 * as fileBasedPage names it), whether it is in the app's files, and [text]; [item] is the release's
 * item on the server. The close button runs [onDone].
 */
@Composable
internal fun RenderStepImpl(prefix: String, release: ItemRelease, item: Item, text: String, onDone: () -> Unit) {
    val file = File(getActivity().filesDir, "$prefix-${release.appVersion}-${release.appVersionCode}$RELEASE_FILE_EXTENSION")
    AlertDialog(
        onDismissRequest = onDone,
        title = { Text("$prefix ${release.appVersion} (${release.appVersionCode})") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                AppComponents.infoRow("@file", file.name)
                AppComponents.infoRow("@size", if (file.exists()) "${file.length()} B" else resolveText("@not_downloaded"))
                if (item.key.isNotEmpty()) AppComponents.infoRow("@item", item.key)
                if (text.isNotEmpty()) Text(resolveText(text))
            }
        },
        confirmButton = { TextButton(onDone) { Text(resolveText("@close")) } },
    )
}

/** The words that an empty item list shows: its icon, its title and a hint. */
internal val emptyListWords: List<String> = listOf("bi bi-inbox", "@no_items", "@no_items_hint")
