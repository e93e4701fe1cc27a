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

    /** The project's app id (the id it is listed and registered under), as the project list compares it. */
    val appId: String get() = id

    /** The project's state under the name the project list reads (`state.app.name`). */
    val state: UiState get() = ui

    /** The project's state under the name a project row reads (`content.app.logo`, app/studio/ItemContentLambda). */
    val content: UiState get() = ui
}
