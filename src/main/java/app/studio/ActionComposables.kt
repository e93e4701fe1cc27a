package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.resolveText
import app.ui2.AppState
import app.ui2.ElementItem
import app.ui2.AppUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AppComponents
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** A sample of the gallery: the action of a code that hands its element to a callback. */
private typealias Sample = ((Any?) -> Any?) -> () -> Any?

/**
 * The studio's shared editor composables and actions, as its screens call them
 * (`ActionComposables.fieldEditor(..)`). Each member is written from its callers.
 */
object ActionComposables {
    /**
     * The code editor's text with its tokens coloured (app.ui.StateSetter kind 1 sets the field to
     * it as the user types): numbers, markup tags and keywords, quoted strings and comments each
     * get their own colour; the characters stay exactly as typed, so the caret and the selection
     * keep their places.
     */
    @JvmStatic
    fun parse(text: String): androidx.compose.ui.text.AnnotatedString = androidx.compose.ui.text.buildAnnotatedString {
        append(text)
        // One left-to-right pass: a token that starts first wins, so a "//" inside a string stays
        // part of the string and a quote inside a comment stays part of the comment.
        for (match in codeToken.findAll(text)) {
            val kind = (1..codeColors.size).first { match.groups[it] != null }
            addStyle(androidx.compose.ui.text.SpanStyle(color = codeColors[kind - 1]), match.range.first, match.range.last + 1)
        }
    }

    /** Comments, quoted strings, markup tags and keywords, numbers: one group each, in that order. */
    private val codeToken = Regex(
        """(//[^\n]*|/\*[\s\S]*?\*/|<!--[\s\S]*?-->)""" +
            """|("(?:\\.|[^"\\\n])*"|'(?:\\.|[^'\\\n])*')""" +
            """|(</?[A-Za-z][\w:-]*|/?>|\b(?:true|false|null|var|let|const|function|return|if|else|for|while|new|class|import)\b)""" +
            """|(\b\d+(?:\.\d+)?\b)""",
    )

    private val codeColors = listOf(
        androidx.compose.ui.graphics.Color(0xFF8A8A8A),
        androidx.compose.ui.graphics.Color(0xFF2E9D4B),
        androidx.compose.ui.graphics.Color(0xFF3B7DDD),
        androidx.compose.ui.graphics.Color(0xFFD9822B),
    )

    // The restart lambdas app/ui2/ActionHandler and app/ui2/DialogContent call these.

    /** A list entry headed [label]; a tap runs [action]. */
    @JvmStatic
    @Composable
    fun ActionEntry(label: String, action: () -> Unit) {
        ListItem(headlineContent = { Text(resolveText(label)) }, modifier = Modifier.clickable(onClick = action))
    }

    /**
     * [content] in a box with [modifier], only while [visible]. [content] returns `Any?` so that
     * Java restart lambdas can hand over a ComposableLambda, whose invoke returns Object.
     */
    @JvmStatic
    @Composable
    fun conditionalContent(modifier: Modifier, visible: Boolean, content: @Composable () -> Any?) {
        if (visible) Box(modifier) { content() }
    }

    // The gesture handlers app/ui2/StateUpdater2 and app/ui2/ItemEditCallback call these.

    /**
     * Whether [page] is a page of the open project, so that a tap or a long press on one of its
     * elements in the studio's edit mode opens that element's editor ("edit", "ehot").
     */
    @JvmStatic
    fun isHot(page: Int): Boolean = page in AppState.getConfig().pages.indices

    /** The same check as [isHot], as the long-press handler of a page's element asks it. */
    @JvmStatic
    fun isEditMode(page: Int): Boolean = isHot(page)

    /**
     * Whether [item] is an element of project page [page]: on the page itself, inside one of its
     * container elements, or on one of its sub-pages (an EBook's or a Wizard's pages).
     */
    @JvmStatic
    fun isHotElement(item: ElementItem, page: Int): Boolean =
        isHot(page) && AppState.getConfig().pages[page].let { holds(it.elements, item) || it.pages.any { sub -> holds(sub, item) } }

    /** Whether a long press on [item] of page [page] edits it: the studio is in edit mode and the item is on that page. */
    @JvmStatic
    fun isSelected(item: ElementItem, page: Int): Boolean = AppUtils.isFirstLaunch() && isHotElement(item, page)

    private fun holds(entries: Any?, item: ElementItem): Boolean = entries is List<*> &&
        entries.any { it == item || (it is ElementItem && (holds(it.elements, item) || holds(it.items, item))) }

    // The studio's release details page (app/studio/DetailsPage) calls this.

    /**
     * The head of a details page: the icon of [icon] (a `bi bi-<name>[:<colour>]` spec) beside
     * [title] in bold, in [color] (the content colour when unspecified), with [subtitle] (the
     * release's name, version and code, "Demo 1.2 (5)") under it.
     */
    @JvmStatic
    @JvmName("itemHeader")
    @Composable
    fun itemHeader(title: String, icon: String, subtitle: String = "", color: Color = Color.Unspecified) {
        Row(Modifier.fillMaxWidth().padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            AppComponents.specIcon(icon, 40)
            Column(Modifier.padding(start = 12.dp)) {
                Text(resolveText(title), color = color, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                if (subtitle.isNotEmpty()) Text(resolveText(subtitle), color = MaterialTheme.colorScheme.secondary)
            }
        }
    }

    // The editors of the bottom navigation's items (app/editor/PageHeaderContent) call this.

    /**
     * The editor of one project setting: [label] (an `@key`) over a text field holding [value]; each
     * edit is handed to [onChange], which writes it into the open project. The field fits [type]:
     * digits for Int, a decimal number for Float, a web address for Link, several lines for a text
     * area and the JSON of a click list (Route), a switch for Boolean, and a preview of the colour
     * (Color) or of the icon (Logo) beside the text. A value that [onChange] refuses (text that is
     * not a number for a number field, a click list that is not valid JSON) leaves the project as it
     * was and marks the field as wrong until the text is fixed.
     */
    @JvmStatic
    @Composable
    fun fieldEditor(label: String, value: String, type: FieldType, onChange: (String) -> Unit) {
        // The text is kept here while it is typed, so a half-typed number or list stays on screen;
        // a new value from the project (another item, an undo) replaces it.
        var text by androidx.compose.runtime.remember(value) { androidx.compose.runtime.mutableStateOf(value) }
        var wrong by androidx.compose.runtime.remember(value) { androidx.compose.runtime.mutableStateOf(false) }
        val edit: (String) -> Unit = { changed ->
            text = changed
            wrong = runCatching { onChange(changed) }.isFailure
        }
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)
        ) {
            Text(resolveText(label), style = androidx.compose.material3.MaterialTheme.typography.labelLarge)
            if (type == FieldType.Route || type == FieldType.WebRoute) {
                commandsField(value, type, onChange)
                return@Column
            }
            if (type == FieldType.Boolean) {
                androidx.compose.material3.Switch(checked = text.toBoolean(), onCheckedChange = { edit(it.toString()) })
                return@Column
            }
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                when (type) {
                    FieldType.Color -> androidx.compose.foundation.layout.Box(
                        Modifier.padding(end = 8.dp).size(28.dp)
                            .background(app.ui2.StringResources.colorByName(text, androidx.compose.ui.graphics.Color.Transparent), androidx.compose.foundation.shape.CircleShape)
                    )
                    FieldType.Logo -> if (text.isNotBlank()) androidx.compose.foundation.layout.Box(Modifier.padding(end = 8.dp)) {
                        app.ui2.AppComponents.specIconOf(text, 28)
                    }
                    else -> {}
                }
                val multiLine = type == FieldType.TextArea || type == FieldType.Route || type == FieldType.WebRoute
                androidx.compose.material3.OutlinedTextField(
                    value = text,
                    onValueChange = edit,
                    modifier = Modifier.weight(1f),
                    singleLine = !multiLine,
                    minLines = if (multiLine) 3 else 1,
                    isError = wrong,
                    keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(
                        keyboardType = when (type) {
                            FieldType.Int -> androidx.compose.ui.text.input.KeyboardType.Number
                            FieldType.Float -> androidx.compose.ui.text.input.KeyboardType.Decimal
                            FieldType.Link -> androidx.compose.ui.text.input.KeyboardType.Uri
                            else -> androidx.compose.ui.text.input.KeyboardType.Text
                        }
                    )
                )
                // A logo is picked from the icon picker (AppSidebarContent's '@search_icon' page);
                // its choice is written as if typed.
                if (type == FieldType.Logo) {
                    var picking by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
                    androidx.compose.material3.TextButton(onClick = { picking = true }) { Text(resolveText("@pick_icon")) }
                    if (picking) app.ui2.IconPicker(text, onChoose = edit, onDismiss = { picking = false })
                }
            }
        }
    }

    // The studio's release, theme and page screens (app/studio/AppScreens: fileBasedPage,
    // handleDeepLink, releaseActions, releaseScreen, showThemeSettings). The dialogs are drawn in
    // ReleaseDialogs.kt.

    /** Downloads the release file [code] ("<app>-<version>-<version code>"), as [downloadReleaseDialog] does. */
    @JvmStatic
    @Composable
    fun showFile(code: String, onDone: () -> Unit) = DownloadReleaseDialogImpl(code, onDone)

    /**
     * The details of the release [release] of the file-based page [prefix] (its file
     * "<prefix>-<version>-<version code>"), of an app or, for a theme [item], of a theme, with its
     * download and preview; [tab] "info" opens its rows. Closing it runs [onDismiss].
     */
    @JvmStatic
    @Composable
    fun renderStep(prefix: String, release: app.ui2.ItemRelease, item: app.ui2.Item, tab: String, onDismiss: () -> Unit) =
        ReleaseDetailsDialog("$prefix-${release.appVersion}-${release.appVersionCode}", release, if (item.type.equals("Theme", true)) 1 else 0, tab, onDismiss)

    /**
     * Downloads the release file [code] ("<app id>-<version>-<version code>") into the app's files
     * directory, showing its progress and then whether it arrived; closing the dialog runs [onDone].
     */
    @JvmStatic
    @Composable
    fun downloadReleaseDialog(code: String, onDone: () -> Unit) = DownloadReleaseDialogImpl(code, onDone)

    /** Runs the release file [file] in the app, as a built app shows its project ("Compose"). */
    @JvmStatic
    fun previewRelease(file: java.io.File) = previewReleaseFile(file)

    /** The icon of the studio's warnings (the merge question): a `bi bi-<name>` spec. */
    @JvmField
    val dialogIcon: String = "bi bi-exclamation-triangle"

    /** Shows the open project anew (the loading page, then its selected page), after it has changed under the screen. */
    @JvmStatic
    fun refreshProject() {
        refreshOpenProject()
    }

    /** A button labelled with the text of `@`[label] in [modifier]; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun FButton(label: String, modifier: Modifier, onClick: () -> Unit) {
        androidx.compose.material3.Button(onClick = onClick, modifier = modifier) { Text(resolveText("@$label")) }
    }

    /**
     * The editors of a project's workspace opened anew (StudioResetJob): no page of it is selected
     * (AppState.pageCount -1), as the start's restore of a project leaves it (AppRoot).
     */
    @JvmStatic
    fun resetEditorState() = AppState.setPageCount(-1)

    /**
     * Prepares a studio screen: the keyboard and focus of the screen before are put away
     * (StudioActions.PrepareScreen) and the studio is put in mode [tab] (AppState.tabIndex: 0 edit,
     * 1 run).
     */
    @JvmStatic
    @Composable
    fun initScreen(tab: Int) {
        PrepareScreenImpl()
        androidx.compose.runtime.LaunchedEffect(tab) { AppState.setTabIndex(tab) }
    }

    /**
     * The form that publishes the open project as a release (its version, version code and
     * summary); [premium] marks a release built as an Android app. Closing it runs [onDismiss].
     */
    @JvmStatic
    @Composable
    fun addReleaseDialog(premium: Boolean, onDismiss: () -> Unit) = PublishDialogImpl("Release", premium, onDismiss)

    /** The form that publishes the open project as an item of [type] ("Theme"), as [addReleaseDialog] does for a release. */
    @JvmStatic
    @Composable
    fun publishDialog(type: String, apk: Boolean, onDismiss: () -> Unit) = PublishDialogImpl(type, apk, onDismiss)

    /** Tells the user that this needs signing in first; closing it runs [onDismiss]. */
    @JvmStatic
    @Composable
    fun signInDialog(onDismiss: () -> Unit) = SignInDialogImpl(onDismiss)

    /**
     * The page of the release [release] that a link "/t/[path]" opens: its details, download and
     * preview (its file "<name>-<version>-<version code>"); closing it runs [onDismiss].
     */
    @JvmStatic
    @Composable
    fun ReleasePage(path: String, release: app.ui2.ItemRelease, onDismiss: () -> Unit) =
        ReleaseDetailsDialog("${release.name}-${release.versionName}-${release.versionCode}", release, 0, "", onDismiss)

    // The studio's routes (routeContent), its get-the-studio
    // steps and its release and project lists call these.

    /** A step of a guide: [title] in bold over [subtitle], then the step's [content]. */
    @JvmStatic
    @Composable
    fun stepRow(title: String, subtitle: String, content: @Composable () -> Unit) = StepRowImpl(title, subtitle, content)

    /** Get-the-studio step 1: a button that downloads the studio. */
    @JvmField
    val step1Content: @Composable () -> Unit = stepContent(1)

    /**
     * Step 2: the studio's store links, the block of HomeScreenBlocks kind 23: its page in the store
     * this copy is sold through, or else its direct download, Myket and CafeBazaar pages (NavigateAction
     * cases 9 to 12 open them).
     */
    @JvmField
    val step2Content: @Composable () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        val links = HomeScreenBlocks(23) as Any as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
        androidx.compose.foundation.layout.Column { links() }
    }

    /** Step 5: a button that copies the web app's id, to be entered in the studio. */
    @JvmField
    val step5Content: @Composable () -> Unit = stepContent(5)

    /** Step 6: a button that opens the studio (its store page while it is not installed). */
    @JvmField
    val step6Content: @Composable () -> Unit = stepContent(6)

    /** The route "code": the open project's pages as JSON code (see CodeEditorImpl); save hands the text to [onSave]. */
    @JvmStatic
    @Composable
    fun codeEditor(readOnly: Boolean, page: Int, start: Int, end: Int, onSave: (String) -> Unit) =
        CodeEditorImpl(readOnly, page, start, end, onSave)

    /**
     * The route "listing.types": the open project's listing types, each with its form
     * (ListingScreenContent kind 1) and its fields and categories (FormSection variant 1).
     */
    @JvmStatic
    @Composable
    fun listingTypes() = ListingTypesScreen()

    /** The route "listing.items": the items of the open project's listing types. */
    @JvmStatic
    @Composable
    fun listingItems() = ListingItemsEditor()

    /** The route "locale": the open project's languages and strings. */
    @JvmStatic
    @Composable
    fun locale() = LocaleEditor()

    /** Asks whether [name] is to be deleted: delete runs [onConfirm]; either button then [onDismiss]. */
    @JvmStatic
    @Composable
    fun confirmDeleteDialog(onDismiss: () -> Unit, name: String, onConfirm: () -> Unit) = ConfirmDeleteImpl(onDismiss, name, onConfirm)

    // The deep link "/d/<id>" (AppScreens.handleDeepLink) opens this.

    /** The release whose details page a link opened ("" for none); [DetailsScreen] shows it. */
    @JvmField
    val detailsRelease = mutableStateOf("")

    /** Opens the details page of the release [id] (a link "/d/<id>"), which [DetailsScreen] shows. */
    @JvmStatic
    fun DetailsPage(id: String) {
        detailsRelease.value = id
    }

    /**
     * The details page that a link opened: the release is loaded from the server
     * (StringResources.release) and shown as the project's details page shows one; back closes it.
     */
    @Composable
    fun DetailsScreen() {
        val id = detailsRelease.value
        var release by remember(id) { mutableStateOf<app.ui2.ItemRelease?>(null) }
        // The loaded release is handed to the page on the main thread, where the page is drawn.
        LaunchedEffect(id) { app.ui2.StringResources.release(id).let { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { release = it } } }
        val tab = remember { mutableStateOf("") }
        val action = remember { mutableStateOf("") }
        app.ui2.StudioPageFrame("@project_details", { detailsRelease.value = "" }) {
            release?.takeIf { it.id.isNotEmpty() }?.let { app.studio.DetailsPage(it, tab, action, 0).Content() }
        }
    }

    // The commands and web-route rules editor (app/studio/CommandEditorContent): the setting
    // fields of a click's commands (FieldType.Route) and of a web page's routes (WebRoute) open it.

    /**
     * The row of a commands field: the commands icon, "edit commands" and how many entries the JSON
     * list [value] holds; a tap opens the commands editor (kind 0, Route) or the web-route rules
     * editor (WebRoute) over the list, whose save hands the new JSON to [onChange].
     */
    @JvmStatic
    @Composable
    fun commandsField(value: String, type: FieldType, onChange: (String) -> Unit) {
        var open by remember { mutableStateOf(false) }
        // The list as last saved here, so the row and the next opening show it before the
        // caller's value catches up (a new value from the project replaces it).
        var current by remember(value) { mutableStateOf(value) }
        val count = remember(current) {
            runCatching { (app.ui2.json.parseToJsonElement(current.ifBlank { "[]" }) as kotlinx.serialization.json.JsonArray).size }.getOrDefault(0)
        }
        androidx.compose.material3.OutlinedCard(onClick = { open = true }, modifier = Modifier.fillMaxWidth()) {
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                AppComponents.specIconOf(if (type == FieldType.WebRoute) "bi bi-signpost:primary" else "bi bi-command:primary", 24)
                androidx.compose.foundation.layout.Spacer(Modifier.size(10.dp))
                Text(resolveText(if (type == FieldType.WebRoute) "@edit_routes" else "@edit_commands"), Modifier.weight(1f))
                Text(count.toString(), color = MaterialTheme.colorScheme.secondary)
            }
        }
        if (open) commandsEditor(if (type == FieldType.WebRoute) 1 else 0, current, { current = it; onChange(it) }) { open = false }
    }

    /**
     * The commands editor ([kind] 0) or the web-route rules editor (any other kind) over the JSON
     * list [value]: CommandEditorContent in a full-screen page; its save hands the list's JSON to
     * [onChange], keeps the open project and closes it through [onDone], as back does.
     */
    @JvmStatic
    @Composable
    fun commandsEditor(kind: Int, value: String, onChange: (String) -> Unit, onDone: () -> Unit) =
        CommandEditorPage(kind, value, onChange, onDone)

    // The page code editor's text (app.studio.LoadListItem).

    /** A page's code as coloured text: the same colouring as [parse], which the field keeps while it is edited. */
    @JvmStatic
    fun toStyledText(text: String): androidx.compose.ui.text.AnnotatedString = parse(text)

    /** A page ([app.ui2.AppPage], as LoadListItem decoded it) as indented JSON, one key a line, for editing by hand. */
    @JvmStatic
    fun pageToText(page: Any): String = pageCodeJson.encodeToString(app.ui2.AppPage.serializer(), page as app.ui2.AppPage)

    private val pageCodeJson = kotlinx.serialization.json.Json(from = app.ui2.json) { prettyPrint = true }

    // ---- page element editor (panel) ----

    /**
     * Whether a tap on an element of page [index] opens its editor in the studio (ClickAction,
     * FormatHandler): the page is one of the open project's pages.
     */
    @JvmStatic
    fun canEdit(index: Int): Boolean = index in AppState.getConfig().pages.indices

    // ---- The upload group (FileChooserHandler kind 11) ----

    /**
     * [text] as styled text whose web addresses (http:// or https://) are links: underlined and
     * opening the address when tapped; the rest stays plain.
     */
    @JvmStatic
    fun decodeLink(text: String): androidx.compose.ui.text.AnnotatedString {
        val builder = androidx.compose.ui.text.AnnotatedString.Builder(text)
        for (match in Regex("https?://[^\\s]+").findAll(text)) {
            builder.addLink(
                androidx.compose.ui.text.LinkAnnotation.Url(
                    match.value,
                    androidx.compose.ui.text.TextLinkStyles(androidx.compose.ui.text.SpanStyle(textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline))
                ),
                match.range.first,
                match.range.last + 1
            )
        }
        return builder.toAnnotatedString()
    }

    // ---- ProfileActions kind 3 logs a new ticket with this ----

    /**
     * Records the event [text] ("New Ticket (<title>)") with its icon [icon] in the studio's log on
     * the server, as StudioActions.logActivity does, where the admin logs page lists it.
     */
    @JvmStatic
    fun logEvent(icon: String, text: String) = StudioActions.logActivity(icon, text)

    // ---- The release build, app/studio/SdkInstaller ----

    /** Sets the channel of the open project's release ([AppSettings.channelID]). */
    @JvmStatic
    fun applyChannel(channel: String) {
        AppState.getConfig().appSettings.channelID = channel
    }

    /** Sets the package type of the open project's release, "apk" or "app" (its Release.Market). */
    @JvmStatic
    fun applyPackageType(type: String) {
        AppState.getConfig().appSettings.releaseMarket = type
    }

    /** Writes [text] into [file], making its folder first. */
    @JvmStatic
    fun saveTextFile(file: java.io.File, text: String) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }

    /** Copies the file [from] to [to], replacing it. */
    @JvmStatic
    fun copyFile(from: String, to: String) {
        java.io.File(from).copyTo(java.io.File(to), overwrite = true)
    }

    /** Tells the user [msg] and records it with its [icon] in the studio's activity log (StudioActions.logActivity). */
    @JvmStatic
    fun showMessage(icon: String, msg: String) {
        StudioActions.logActivity(icon, msg)
        AppUtils.showToast(msg)
    }

    // The pages of the theme install wizard (ThemeInstallContent).

    private val stepPageBody: @androidx.compose.runtime.Composable (String, String, Any) -> Unit =
        { title, subtitle, content -> StudioActions.PremiumSection(subtitle, title, content) }

    /**
     * A page of a wizard: [title] (the step) in large bold type, [subtitle] (the wizard) below it,
     * then [content] (a column's composable lambda) in a column.
     */
    @JvmStatic
    fun stepPage(title: String, subtitle: String, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (stepPageBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(title, subtitle, content, composer, changed and 1)
    }

    // The list renderer (app/ui2/ListItemRenderer) calls these.

    /**
     * The preview of the release [name] ("<app id>-<version name>-<version code>", as
     * [AppScreens.releaseActions] names its files): the release's downloaded project
     * (`<name>.applin` in the app's files) opened as the app it makes; a release not downloaded
     * says it can't be found.
     */
    @JvmStatic
    fun Preview(name: String) {
        val file = java.io.File(ui.applin.core.getActivity().filesDir, "$name.applin")
        if (file.exists()) previewRelease(file) else AppUtils.setTopBarTitle(AppUtils.resolveText("@cannot_find_this_application"))
    }

    /** A listing field's input: [hint] over [value], in the input of [type], as [fieldEditor] draws it. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun Field(hint: String, value: String, type: FieldType, onChange: (String) -> Unit) = fieldEditor(hint, value, type, onChange)

    // The press handler app/ui2/ClickModeLambda calls this.

    /** Whether a tap on an element of page [index] edits it in the studio ([canEdit]). */
    @JvmStatic
    fun isEditable(index: Int): Boolean = canEdit(index)

    // The start-up tasks (app/actions/ActionTask) call these.

    /** A start-up task's notice with its icon, as [StudioActions.showNotice] records it. */
    @JvmStatic
    fun showNotice(icon: String, text: String) = StudioActions.showNotice(icon, text)

    /** Opens the open project's page of type or name [page] ("Listing"), as [AppComponents.openPage]. */
    @JvmStatic
    fun openPage(page: String) = app.ui2.AppComponents.openPage(page)

    /**
     * Opens the project with the app id [key] that was just made (AppState.cardInfo) in the studio,
     * as the start-up task that registers a new project does first (StudioActions.prepare).
     */
    @JvmStatic
    fun openItem(key: String) {
        val project = AppState.cardInfo.value
        if (project.appId == key) StudioActions.prepare(project)
    }

    // The samples gallery's previews (app.chat.ScreenContentLambda kinds 20 and 21).

    /** A panel: a raised box of the theme's surface holding a line of text. */
    @JvmStatic
    @Composable
    fun panel() {
        androidx.compose.material3.Card(Modifier.fillMaxWidth().padding(8.dp)) {
            Text(resolveText("@panel"), Modifier.padding(16.dp))
        }
    }

    /** A footer: a full-width bar of the theme's primary colour with a line of text. */
    @JvmStatic
    @Composable
    fun footer() {
        Box(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primary).padding(16.dp)) {
            Text(resolveText("@footer"), color = MaterialTheme.colorScheme.onPrimary)
        }
    }

    // The sample gallery's panels (PanelContent kinds 0-4, drawn by AddElementDialog) call these:
    // an action's row and the label of each sample, numbered in the panels' order.

    /**
     * A row of a panel: [label] in [color] (the theme's text colour when 0), a tap runs [action];
     * a divider under it. The bits of [defaults] keep the colour's default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ActionItem(
        action: () -> Any?,
        color: Long,
        label: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = runtime.ComposeRuntime.draw(composer) {
        val tint = if (color == 0L) androidx.compose.material3.LocalContentColor.current else Color(color.toULong())
        Box(Modifier.fillMaxWidth().clickable { action() }.padding(vertical = 12.dp)) {
            androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material3.LocalContentColor provides tint) {
                label.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        androidx.compose.material3.HorizontalDivider()
    }

    /**
     * A sample's label: its type (an input with its input type) and its text, title, hint, icon or
     * source, as the element the sample builds holds them. The Pager sample (SampleComponents 28)
     * adds pages to the project as it is built, so its label is its type alone.
     */
    private fun sampleLabel(sample: Sample): androidx.compose.runtime.internal.ComposableLambda {
        val body: @Composable () -> Unit = {
            val text = remember(sample) {
                var item: ElementItem? = null
                sample { it: Any? -> item = it as? ElementItem; Unit }.invoke()
                item?.let { preview ->
                    val detail = listOf(preview.text, preview.title, preview.hint, preview.logo, preview.src)
                        .firstOrNull { it.isNotEmpty() }?.let { resolveText(it) } ?: ""
                    resolveText(preview.type) + (if (preview.type == "Input") " " + preview.inputType else "") +
                        (if (detail.isNotEmpty()) ": $detail" else "")
                } ?: ""
            }
            Text(text)
        }
        return body as Any as androidx.compose.runtime.internal.ComposableLambda
    }

    private fun preview(code: Int): Sample = { cb -> ComponentPreviewAction(code, cb) }
    private fun component(code: Int): Sample = { cb -> app.ui.SampleComponents(code, cb) }
    private fun screen(code: Int): Sample = { cb -> ScreenSelectAction(code, cb) }

    /** The Pager sample's label (SampleComponents 28 is not built for it). */
    private val pagerLabel: @Composable () -> Unit = { Text(resolveText("Pager")) }

    // Kind 0, the content elements: ComponentPreviewAction 10, 13 to 21, 11, 12.
    @JvmField val label1 = sampleLabel(preview(10))
    @JvmField val label2 = sampleLabel(preview(13))
    @JvmField val label3 = sampleLabel(preview(14))
    @JvmField val label4 = sampleLabel(preview(15))
    @JvmField val label5 = sampleLabel(preview(16))
    @JvmField val label6 = sampleLabel(preview(17))
    @JvmField val label7 = sampleLabel(preview(18))
    @JvmField val label8 = sampleLabel(preview(19))
    @JvmField val label9 = sampleLabel(preview(20))
    @JvmField val label10 = sampleLabel(preview(21))
    @JvmField val label11 = sampleLabel(preview(11))
    @JvmField val label12 = sampleLabel(preview(12))

    // Kind 1, the form elements: SampleComponents 9 to 16.
    @JvmField val label13 = sampleLabel(component(9))
    @JvmField val label14 = sampleLabel(component(10))
    @JvmField val label15 = sampleLabel(component(11))
    @JvmField val label16 = sampleLabel(component(12))
    @JvmField val label17 = sampleLabel(component(13))
    @JvmField val label18 = sampleLabel(component(14))
    @JvmField val label19 = sampleLabel(component(15))
    @JvmField val label20 = sampleLabel(component(16))

    // Kind 2, the elements: SampleComponents 26, ComponentPreviewAction 1 to 9, SampleComponents
    // 27 and 28, ScreenSelectAction 1, ComponentPreviewAction 0.
    @JvmField val label21 = sampleLabel(component(26))
    @JvmField val label22 = sampleLabel(preview(1))
    @JvmField val label23 = sampleLabel(preview(2))
    @JvmField val label24 = sampleLabel(preview(3))
    @JvmField val label25 = sampleLabel(preview(4))
    @JvmField val label26 = sampleLabel(preview(5))
    @JvmField val label27 = sampleLabel(preview(6))
    @JvmField val label28 = sampleLabel(preview(7))
    @JvmField val label29 = sampleLabel(preview(8))
    @JvmField val label30 = sampleLabel(preview(9))
    @JvmField val label31 = sampleLabel(component(27))
    @JvmField val label32 = pagerLabel as Any as androidx.compose.runtime.internal.ComposableLambda
    @JvmField val label33 = sampleLabel(screen(1))
    @JvmField val label34 = sampleLabel(preview(0))

    // Kind 3, the inputs: SampleComponents 17 to 25.
    @JvmField val label35 = sampleLabel(component(17))
    @JvmField val label36 = sampleLabel(component(18))
    @JvmField val label37 = sampleLabel(component(19))
    @JvmField val label38 = sampleLabel(component(20))
    @JvmField val label39 = sampleLabel(component(21))
    @JvmField val label40 = sampleLabel(component(22))
    @JvmField val label41 = sampleLabel(component(23))
    @JvmField val label42 = sampleLabel(component(24))
    @JvmField val label43 = sampleLabel(component(25))

    // Kind 4, the other inputs: ComponentPreviewAction 22 to 29, ScreenSelectAction 0.
    @JvmField val label44 = sampleLabel(preview(22))
    @JvmField val label45 = sampleLabel(preview(23))
    @JvmField val label46 = sampleLabel(preview(24))
    @JvmField val label47 = sampleLabel(preview(25))
    @JvmField val label48 = sampleLabel(preview(26))
    @JvmField val label49 = sampleLabel(preview(27))
    @JvmField val label50 = sampleLabel(preview(28))
    @JvmField val label51 = sampleLabel(preview(29))
    @JvmField val label52 = sampleLabel(screen(0))
}
