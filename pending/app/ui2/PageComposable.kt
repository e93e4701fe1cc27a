package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.widgets.ActionButton
import app.widgets.SettingsComposable
import app.widgets.isEditable
import ui.applin.core.EBookElements

@Composable
fun LazyItemScope.PageComposable(
    sectionIndex: Int,
    pageIndex: Int
)
{
    // Nothing is shown on first launch or for MarkDown pages. appPages is indexed here by
    // sectionIndex.
    if ((!AppState.isFirstLaunch()) && AppState.uiState.appPages[sectionIndex].type != "MarkDown") {
        val showProperties = remember { mutableStateOf(false) }
        if (showProperties.value) {
            SettingsComposable(sectionIndex,
                remember { FlagAction(showProperties, 3) },
                remember(sectionIndex, pageIndex) { PageAction(sectionIndex, pageIndex, 2) })
        }
        if (isEditable(sectionIndex)
            && AppState.uiState.appPages[sectionIndex].type != "Listing") {
            ActionButton(remember { FlagAction(showProperties, 4) })
            // Page break and delete buttons appear only for Wizard and EBook pages.
            if (AppState.uiState.appPages[sectionIndex].type in listOf("Wizard", "EBook")) {
                ActionButton(remember(sectionIndex) { BreakPageAction(sectionIndex) },
                    label = StringResources.localized("@break_page"))
                // Pages at index 0 and 1 get no delete button.
                if (pageIndex > 1) {
                    ActionButton(remember(sectionIndex, pageIndex) { DeletePageAction(sectionIndex, pageIndex) },
                        MaterialTheme.colorScheme.error,
                        StringResources.localized("@delete_page"))
                }
            }
            if (StringResources.showsPageCommands()) {
                DropdownCommandMap(50, 6)
            }
        }
    }


}

@Composable
fun EBookPageContent(sectionIndex: Int, pageIndex: Int) {
    EBookElements(sectionIndex, pageIndex)
}
