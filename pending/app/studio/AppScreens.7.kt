package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppTypeCategory
import app.ui2.AppUtils

object AppScreens {

    @Composable
    fun EarnsScreen() {
        Box {
            AppComponents.ContentPage(90, content = AppState.config.project.key + ":earns")
        }
    }

    @Composable
    fun ShopEditorScreen() {
        StudioActions.PrepareScreen()
        var selectedTab by remember { mutableStateOf(0) }

        Box {
            Column {
                var appCategories by remember {
                    mutableStateOf(mutableListOf(
                        AppTypeCategory(name = "@products", logo = "bi bi-box"),
                        AppTypeCategory(name = "@categories", logo = "bi bi-layers"),
                        AppTypeCategory(name = "@orders", logo = "bi bi-cart")
                    ))
                }

                LazyRow(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    items(appCategories.size) { i ->
                        AppComponents.TabButton(selected = selectedTab == i, onClick = { selectedTab = i }, ic = appCategories[i].logo)
                    }
                }

                when (selectedTab) {
                    0 -> {
                        // These writes run on every composition of tab 0, not only once.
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
                        val categories = AppState.config.tabs[index].categories
                        categories.forEachIndexed { i, category ->
                            var op by remember { mutableStateOf("") }
                            // Each row keeps its own op in remember, tied to its position in this
                            // loop, so a pending action belongs to row i and not to a particular
                            // category.
                            when (op) {
                                "up" -> {
                                    // op is cleared before the swap because this block runs during
                                    // composition; left set, every recomposition would swap again.
                                    op = ""
                                    // Moves outside the list bounds are ignored
                                    try {
                                        // For i = 0 the read of index -1 throws before any write,
                                        // so the list is left unchanged. With [A, B, C] and i = 2,
                                        // "also" holds B while slot 1 takes C, giving [A, C, B].
                                        categories[i - 1].also {
                                            categories[i - 1] = categories[i].copy()
                                            categories[i] = it.copy()
                                        }
                                    } catch (e: Throwable) {
                                    }
                                }
                                "add" -> {
                                    // The dialog stays shown while op is "add", and dismissing it
                                    // clears op.
                                    StudioActions.CategoryEditorDialog(index, onDismiss = { op = "" })
                                }
                                "del" -> {
                                    op = ""
                                    try {
                                        categories.removeAt(i)
                                    } catch (e: Throwable) {
                                    }
                                }
                                "dup" -> {
                                    // Clearing op first matters here as well, since each
                                    // recomposition with "dup" still set would append another
                                    // copy.
                                    op = ""
                                    val source = categories[i]
                                    // The copy is appended at the end, not after row i. "Hats"
                                    // becomes "Hats_duplicated", while an empty name stays empty.
                                    categories.add(source.copy(name = if (source.name.length > 0) source.name + "_duplicated" else ""))
                                }
                                "sel" -> {
                                    // The callbacks and labels are given in matching order, and
                                    // both edit entries set "edit".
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
                                        // For the last row the read of i + 1 throws before
                                        // categories[i] is written, so nothing moves. With [A, B,
                                        // C] and i = 0 the result is [B, A, C].
                                        categories[i].also {
                                            categories[i] = categories[i + 1].copy()
                                            categories[i + 1] = it.copy()
                                        }
                                    } catch (e: Throwable) {
                                    }
                                }
                                "edit" -> {
                                    // The editor gets both the tab index and the row position, and
                                    // it stays open until its callback clears op.
                                    StudioActions.CategoryEditorDialog(index, i, { op = "" })
                                }
                                else -> {}
                            }
                            // Only the text before the first ':' in logo is passed on. With no ':'
                            // the whole string is used.
                            AppComponents.CategoryItem(category.logo.split(":")[0], category.name) { op = "sel" }
                        }
                    }
                    // The third tab shows the same ":earns" content that EarnsScreen shows.
                    2 -> {
                        AppComponents.ContentPage(90, content = AppState.config.project.key + ":earns")
                    }
                    else -> {}
                }
            }
        }
    }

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
        }
    }

    @Composable
    fun ItemListScreen() {
        StudioActions.PrepareScreen()
        // The list is a snapshot taken by toList, so later changes to config.items are not seen
        // here on their own.
        val latestItemList = remember { mutableStateOf(AppState.config.items.toList()) }

        // With the Unit key this runs once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            latestItemList.value = AppState.config.items.toList()
        }

        Box {
            if (latestItemList.value.isEmpty()) {
                AppComponents.EmptyState(strings = StudioActions.emptyListContent)
            } else {
                LazyColumn(modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 20.dp,
                        top = if (AppUtils.isBusy()) 0.dp else 90.dp,
                        end = 20.dp
                    )) {
                    items(
                        count = latestItemList.value.size,
                        key = { index -> index },
                        itemContent = { item ->
                            Text(text = latestItemList.value[item].toString())
                        }
                    )
                }
            }

            var showBreakDialog by remember { mutableStateOf(false) }
            // The dialog stays up while the flag is true, and the callback passed to Q clears it.
            if (showBreakDialog) {
                StudioActions.Q { showBreakDialog = false }
            }

            AppComponents.BottomBar(content = {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppComponents.ToolbarButton(name = "bi bi-file-earmark", onClick = { })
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
}
