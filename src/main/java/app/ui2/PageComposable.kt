/*
 * Shows page-editing buttons for one section and page, and renders e-book page elements via
 * EBookElements. Buttons appear only after the first launch, in editable sections of type Wizard
 * or EBook.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.widgets.ActionButton
import app.widgets.isEditable
import ui.applin.core.EBookElements

@Composable
fun LazyItemScope.PageComposable(
    sectionIndex: Int,
    pageIndex: Int
)
{
    if ((!AppState.isFirstLaunch()) && AppState.uiState.appPages[sectionIndex].type != "MarkDown") {
        if (isEditable(sectionIndex)
            && AppState.uiState.appPages[sectionIndex].type != "Listing") {
            // Listing and MarkDown are already excluded above, so only these two types reach the
            // buttons.
            if (AppState.uiState.appPages[sectionIndex].type in listOf("Wizard", "EBook")) {
                ActionButton(remember(sectionIndex) { BreakPageAction(sectionIndex) },
                    label = StringResources.localized("@break_page"))
                // Indices 0 and 1 never get a delete button; the action object is remembered per
                // section and page pair.
                if (pageIndex > 1) {
                    ActionButton(remember(sectionIndex, pageIndex) { DeletePageAction(sectionIndex, pageIndex) },
                        MaterialTheme.colorScheme.error,
                        StringResources.localized("@delete_page"))
                }
            }
        }
    }


}

@Composable
fun EBookPageContent(sectionIndex: Int, pageIndex: Int) {
    EBookElements(sectionIndex, pageIndex)
}
