package app.studio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.FormSection
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppType
import app.ui2.ListingScreenContent
import kotlin.jvm.internal.Ref

// The route "listing.types" (ActionComposables.listingTypes): the open project's listing types,
// drawn by the editors: the type form (ListingScreenContent kind 1: name, logo,
// view) and the field and category editor of a type (FormSection variant 1). Every change is
// saved into the open project (saveOpenProject), so the next start shows it.

/** The open project's listing types, as a list that takes additions. */
private fun editableTypes(): MutableList<AppType> {
    val config = AppState.getConfig()
    if (config.appTypes !is ArrayList<*>) config.appTypes = ArrayList(config.appTypes)
    return config.appTypes as MutableList<AppType>
}

/**
 * The listing types screen: a row per type of the open project (its logo and name; a tap opens
 * it) and the add entry, which opens the type form. An open type shows its menu (EditorToolbarContent
 * kind 5: add, edit, duplicate, delete) over its fields and categories (FormSection variant 1),
 * whose add entries open the field and category dialogs.
 */
@Composable
internal fun ListingTypesScreen() {
    var version by remember { mutableIntStateOf(0) }
    var opened by remember { mutableIntStateOf(-1) }
    // "" shows the list or the opened type; "add" and "edit" show the type form.
    var form by remember { mutableStateOf("") }
    // The open list of a type (fields "f" or categories "c"), kept over the refreshes.
    val section = remember { mutableStateOf<Any?>("f") }
    LaunchedEffect(version) { if (version > 0) saveOpenProject() }
    val changed: () -> Unit = { version++ }
    val types = editableTypes()
    key(version) {
        // The form scrolls itself (ListingScreenContent kind 1); the list and a type's page scroll here.
        val scroll = if (form.isEmpty()) Modifier.verticalScroll(rememberScrollState()) else Modifier
        Column(Modifier.fillMaxWidth().then(scroll).padding(top = 8.dp)) {
            when {
                form.isNotEmpty() -> ListingTypeForm(if (form == "edit") opened else -1) { index ->
                    if (index >= 0) opened = index
                    form = ""
                    changed()
                }
                opened in types.indices -> {
                    val index = opened
                    AppComponents.MenuItem("bi bi-arrow-left", "@listing_types") { opened = -1 }
                    // The type's menu (EditorToolbarContent kind 5): add, edit, duplicate and delete, each a request here.
                    val request = remember { mutableStateOf("") }
                    remember { EditorToolbarContent(5, request) }.invoke(Unit, currentComposer, 0)
                    val asked = request.value
                    if (asked.isNotEmpty()) {
                        request.value = ""
                        when (asked) {
                            "add", "edit" -> form = asked
                            "duplicate" -> {
                                val type = types[index]
                                types.add(type.copy(name = type.name + "_duplicated", fields = ArrayList(type.fields), categories = ArrayList(type.categories)))
                                opened = types.size - 1
                                changed()
                            }
                            "delete" -> {
                                types.removeAt(index)
                                opened = -1
                                changed()
                            }
                        }
                    }
                    ListingTypeFields(index, section, changed)
                }
                else -> {
                    types.forEachIndexed { index, type -> AppComponents.MenuItem(type.logo, type.name) { opened = index } }
                    AppComponents.MenuItem("bi bi-plus-lg:primary", "@add_listing_type") { form = "add" }
                }
            }
        }
    }
}

/**
 * The fields and categories of the open project's listing type [index] (FormSection variant 1:
 * the list [section] names open), with the dialogs that its add entries ask for; [onChanged]
 * runs after each change.
 */
@Composable
private fun ListingTypeFields(index: Int, section: MutableState<Any?>, onChanged: () -> Unit) {
    val dialog = remember { mutableStateOf<Any?>("") }
    // The editor draws the rows of this snapshot of the type and writes its edits into the
    // project's own type (AppState.current().types[index]), which it may do while drawing them.
    val type = AppState.current().types[index].let { it.copy(fields = ArrayList(it.fields), categories = ArrayList(it.categories)) }
    (FormSection(type, section, index, onChanged, dialog) as Function3<Any?, Any?, Any?, Any?>).invoke(null, currentComposer, 0)
    val close = { dialog.value = ""; onChanged() }
    when (dialog.value) {
        "add_field" -> EditorDialogs.fieldDialog(index, false, false, 0, null, null, null, null, null, false, close, currentComposer, 0, 1022)
        "add_category" -> CategoryEditorDialogImpl(index, -1, close)
    }
}

/**
 * The form of a listing type (ListingScreenContent kind 1): the name, logo and view of type
 * [index] of the open project, or of a new one when [index] is -1. Saving a named type puts it
 * into the project and hands its place to [onDone]; the view is one of the project's pages (the
 * page that shows an item of the type) or none.
 */
@Composable
private fun ListingTypeForm(index: Int, onDone: (Int) -> Unit) {
    val types = editableTypes()
    val old = types.getOrNull(index)
    val title = remember { Ref.ObjectRef<String>().apply { element = if (old == null) "@add_listing_type" else "@edit_listing_type" } }
    val name = remember { mutableStateOf(old?.name.orEmpty()) }
    val logo = remember { mutableStateOf(old?.logo ?: "bi bi-database") }
    val logoHint = remember { Ref.ObjectRef<String>().apply { element = "bi bi-database" } }
    // The logo field's icon picker (LogoSectionContent's tap sets the flag); its choice is the logo.
    val picking = remember { mutableStateOf<Any?>(false) }
    if (picking.value == true) app.ui2.IconPicker(logo.value, onChoose = { logo.value = it }, onDismiss = { picking.value = false })
    val pages = AppState.getConfig().pages.map { it.name.ifEmpty { it.type } }
    val viewOptions = remember { mutableStateOf<Any?>(listOf("") + pages) }
    val viewLabels = remember { mutableStateOf<Any?>(listOf(app.ui2.resolveText("@none")) + pages) }
    val view = remember { mutableStateOf<Any?>(old?.view.orEmpty()) }
    val save = remember { mutableStateOf<Any?>(false) }
    AppComponents.MenuItem("bi bi-arrow-left", "@cancel") { onDone(-1) }
    (ListingScreenContent(title, name, picking, logoHint, logo, viewOptions, viewLabels, view, save) as Function3<Any?, Any?, Any?, Any?>)
        .invoke(null, currentComposer, 0)
    if (save.value == true) {
        save.value = false
        val typeName = name.value.trim()
        if (typeName.isNotEmpty()) {
            if (old == null) {
                types.add(AppType(typeName, logo.value.trim(), arrayListOf(), view.value as String, arrayListOf(), arrayListOf()))
                onDone(types.size - 1)
            } else {
                old.name = typeName
                old.logo = logo.value.trim()
                old.view = view.value as String
                onDone(index)
            }
        }
    }
}

