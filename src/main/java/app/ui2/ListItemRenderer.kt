/*
 * Renders one row of a lazy list in one of two modes, fixed by which public constructor built it:
 * decrypted listing items or editable form fields. Both constructors pass into one private
 * constructor that keeps mode-specific values in untyped slots, and render casts them back
 * according to kind. In listing mode the item's secret is decrypted and the lowercased type name
 * picks a layout. Shop, ticket, theme, release and log payloads decode into their own types, and
 * any other type decodes into a string map for Elements4Listing. In field mode each field's text
 * lives in remembered state, is mirrored into the shared map in holder, and every edit calls the
 * supplied callback.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import ui.applin.core.Elements4Listing
import app.studio.ActionComposables
import app.studio.AppScreens
import app.studio.FieldType
import app.studio.ItemLog

// kind 0 renders listing items, kind 1 renders editable fields; the shared slots hold different values per kind.
class ListItemRenderer private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val typeName: Any?,
    private val subtype: Any?,
    private val holder: Any?,
    private val depth: Int,
    private val enabled: Boolean
) {

    /**
     * Listing-mode constructor (kind 0): typeName and subtype are strings, and holder wraps the
     * observable item list that the accept actions receive.
     */
    constructor(
        items: List<*>,
        typeName: String,
        subtype: String,
        holder: Ref.ObjectRef<SnapshotStateList<Item>>,
        depth: Int,
        enabled: Boolean
    ) : this(0, items, typeName, subtype, holder, depth, enabled)

    /**
     * Field-mode constructor (kind 1): typeName carries the values map handed to the callback,
     * subtype carries the change callback, and holder carries the shared name-to-text state.
     */
    constructor(
        items: List<*>,
        enabled: Boolean,
        typeName: Map<*, *>,
        depth: Int,
        subtype: (Any?) -> Unit,
        holder: MutableState<Map<String, String>>
    ) : this(1, items, typeName, subtype, holder, depth, enabled)

    /**
     * index must be within items, and the slot casts below succeed only because each constructor
     * fixes kind together with matching slot types.
     */
    @Composable
    fun render(scope: LazyItemScope, index: Int) {
        // A when without an else renders nothing for any other kind, but only 0 and 1 can reach
        // the private constructor.
        when (kind) {
            0 -> {
                val subtype = this.subtype as String
                val typeName = this.typeName as String
                @Suppress("UNCHECKED_CAST")
                val holder = this.holder as Ref.ObjectRef<SnapshotStateList<Item>>
                val currentItem = items[index] as Item
                val itemId = currentItem.secret
                val itemApp = currentItem.app
                // Every branch reuses this decrypted text: typed branches parse it as JSON, and
                // the default branch both searches and parses it.
                val decrypted = StringResources.decryptAes(itemId)
                // Only the type name is lowercased, so "Shop" and "shop" take the same branch,
                // while subtype is compared exactly as given.
                val idKey = typeName.lowercase()

                when (idKey) {
                    "shop" -> {
                        val shopData = StringResources.json.decodeFromString<OnlineShop>(decrypted)
                        // The first price is the discounted one, computed as price minus off
                        // percent of price; for price 200 and off 25 that is 200 - 0.25 * 200,
                        // shown through toString as "150.0", next to "200".
                        AppComponents.shopItem(
                            shopData.title,
                            shopData.text,
                            shopData.photo,
                            (shopData.price - (shopData.off / 100f * shopData.price)).toString(),
                            shopData.price.toString(),
                            0.0f,
                            null
                        )
                    }
                    "ticket" -> {
                        val ticketData = StringResources.json.decodeFromString<ItemTicket>(decrypted)
                        AppComponents.ticketItem(ticketData, index)
                    }
                    "theme" -> {
                        val themeData = StringResources.json.decodeFromString<ItemRelease>(decrypted)
                        themeData.id = currentItem.id.toString() // the server's id, as its details and token name it
                        // A theme whose subtype matches none of these three values renders
                        // nothing.
                        when (subtype) {
                            "dynamic-user" -> {
                                AppScreens.releaseBadge(themeData)
                            }
                            "panel-theme" -> {
                                // The remembered toggle keeps its value across recompositions of
                                // this row; it starts empty, so only the main button shows.
                                val stateToggle = remember { mutableStateOf("") }
                                val message = StringResources.resolveText("$itemApp: @new_theme")
                                // Tapping sets "sel", which adds the accept and preview buttons
                                // below.
                                AppComponents.actionButton("bi bi-paint-bucket", message) { stateToggle.value = "sel" }

                                when (stateToggle.value) {
                                    "sel" -> {
                                        // The accept action receives holder, index, the current
                                        // item and this row's toggle, so it has the shared list,
                                        // the row position and the toggle state.
                                        AppComponents.actionButton("", "@accept_the_theme") { AppScreens.acceptTheme(holder, index, currentItem, stateToggle) }
                                        AppComponents.actionButton("", "@theme_preview") { stateToggle.value = "preview" }
                                    }
                                    "preview" -> {
                                        stateToggle.value = ""
                                        // The preview key joins app, app name and version with
                                        // hyphens; app "x", name "y" and version "2" give "x-y-2".
                                        ActionComposables.Preview("$itemApp-${themeData.appName}-${themeData.appVersion}")
                                    }
                                }
                            }
                            "dynamic-theme" -> {
                                AppScreens.Dynamic(itemApp, themeData, null)
                            }
                        }
                    }
                    "release" -> {
                        val releaseData = StringResources.json.decodeFromString<ItemRelease>(decrypted)
                        releaseData.id = currentItem.id.toString() // the server's id, as its details and token name it
                        // Any subtype beginning with "panel-" gets the accept and preview flow;
                        // every other subtype gets releaseActions.
                        val isPanel = subtype.startsWith("panel-")

                        if (isPanel) {
                            val stateToggle = remember { mutableStateOf("") }
                            val message = StringResources.resolveText("$itemApp: @new_release")
                            AppComponents.actionButton("bi bi-google-play", message) { stateToggle.value = "sel" }

                            when (stateToggle.value) {
                                "sel" -> {
                                    AppComponents.actionButton("", "@accept_the_release") { AppScreens.acceptRelease(holder, index, currentItem, stateToggle) }
                                    AppComponents.actionButton("", "@preview_project") { stateToggle.value = "preview" }
                                }
                                "preview" -> {
                                    stateToggle.value = ""
                                    ActionComposables.Preview("$itemApp-${releaseData.appName}-${releaseData.appVersion}")
                                }
                            }
                        } else {
                            AppScreens.releaseActions(releaseData)
                        }
                    }
                    "log" -> {
                        val logData = StringResources.json.decodeFromString<ItemLog>(decrypted)
                        // Each tap on the log button flips this flag, showing or hiding the four
                        // detail fields below.
                        val stateToggle = remember { mutableStateOf(false) }

                        AppComponents.actionButton(logData.logo, logData.log) { stateToggle.value = !stateToggle.value }

                        if (stateToggle.value) {
                            AppComponents.inputField(StringResources.resolveText("@app_id"), logData.appId, modifier = Modifier, titleModifier = Modifier, valueModifier = Modifier)
                            AppComponents.inputField(StringResources.resolveText("@market"), logData.market, modifier = Modifier, titleModifier = Modifier, valueModifier = Modifier)
                            AppComponents.inputField(StringResources.resolveText("@model"), logData.model, modifier = Modifier, titleModifier = Modifier, valueModifier = Modifier)
                            AppComponents.inputField(StringResources.resolveText("@api"), logData.api, modifier = Modifier, titleModifier = Modifier, valueModifier = Modifier)
                        }
                    }
                    else -> {
                        // Shown when the type matches with the search passing and no category selected, or when the category matches
                        val matchesSearch = typeName == holder.element[index].type &&
                            (AppState.searchQuery.value.isEmpty() || decrypted.contains(AppState.searchQuery.value, ignoreCase = true)) &&
                            AppState.selectedCategory().isEmpty()

                        // The decrypted text is decoded again as a string map, and a missing
                        // "category" counts as "", so when the selected category is empty, an item
                        // without a category passes regardless of the search. Text that is not a
                        // JSON object of strings makes the decode throw.
                        if (matchesSearch ||
                            (StringResources.json.decodeFromString<Map<String, String>>(decrypted)["category"] ?: "") == AppState.selectedCategory()
                        ) {
                            // The number is read from holder at the same index, so holder's list
                            // must stay index-aligned with items.
                            val number = holder.element[index].id
                            val separatorName = currentItem.key
                            val dataMap = StringResources.json.decodeFromString<Map<String, String>>(decrypted)
                            val mappedDetails = AppState.getConfig().pages

                            // The trailing lambda is empty, so Elements4Listing gets a callback
                            // that does nothing here.
                            Elements4Listing(depth, dataMap, index, number, decrypted, typeName, mappedDetails, separatorName, enabled) { }
                        }
                    }
                }
            }
            1 -> {
                val node = items[index] as AppTypeField
                // A field shows when the renderer is disabled or the field is hot; with enabled
                // true and hot false, the row renders nothing.
                if (!enabled || node.hot) {
                    @Suppress("UNCHECKED_CAST")
                    val extra = holder as MutableState<Map<String, String>>
                    // The text is seeded once from the shared map, and a name with no entry starts
                    // as ""; remember has no keys, so later changes to the map do not re-seed it.
                    val text = remember { mutableStateOf(extra.value[node.name] ?: "") }
                    val hint = node.hint

                    // Type names must match exactly; an unknown or differently cased name such as
                    // "number" falls back to Text.
                    val inType = when (node.type) {
                        "Number" -> FieldType.Int
                        "TextArea" -> FieldType.TextArea
                        "URL" -> FieldType.Link
                        "List" -> FieldType.List
                        "Logo" -> FieldType.Logo
                        "Color" -> FieldType.Color
                        "Media" -> FieldType.Media
                        "Gallery" -> FieldType.Gallery
                        else -> FieldType.Text
                    }

                    val values = typeName as Map<*, *>
                    @Suppress("UNCHECKED_CAST")
                    val onChange = subtype as (Any?) -> Unit
                    // The handler is rebuilt only when values, node, depth or onChange change;
                    // otherwise the same lambda instance is reused across recompositions.
                    val onValueChange = remember(values, node, depth, onChange) {
                        { newValue: String ->
                            text.value = newValue
                            // Adding with + builds a new map, so the MutableState sees a new value
                            // and notifies its readers; an existing entry for the same name is
                            // replaced.
                            extra.value = extra.value + (node.name to newValue)
                            // The callback receives the values map from the constructor, not the
                            // newly typed text.
                            onChange(values)
                        }
                    }

                    // The field shows the remembered text and sends edits through onValueChange,
                    // and a spacer follows each field.
                    ActionComposables.Field(hint, text.value, inType, onValueChange)
                    AppComponents.spacer()
                }
            }
        }
    }
}
