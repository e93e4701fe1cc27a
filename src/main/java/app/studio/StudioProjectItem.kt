package app.studio

import app.ui2.UiState
import kotlinx.serialization.Serializable

/**
 * Serializable project entry that pairs an id with its mutable UI state.
 */
@Serializable(with = StudioProjectItemSerializer::class)
data class StudioProjectItem(
    var id: String = "",
    var ui: UiState = UiState()
) {
    /** The project's state under the name the start-up code reads. */
    val config: UiState get() = ui
}
