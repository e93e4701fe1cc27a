package app.actions

import androidx.compose.runtime.MutableState
import app.studio.StudioProjectItem
import app.ui2.AppSettings
import app.ui2.UiState

// The project state under the names that the start-up tasks (ActionTask) read.

/** The project just made (AppState.cardInfo): its state, whose `info.key` is its app id. */
val MutableState<StudioProjectItem>.item: UiState get() = value.ui

/** The app id of the project just made (AppState.cardInfo). */
val MutableState<StudioProjectItem>.appId: String get() = value.appId

/** The open project's details (AppState.config): its settings, as `info`. */
val MutableState<UiState>.content: AppSettings get() = value.info

/**
 * The project's message that kind 8 expands to after a pause: the project format holds no field of
 * that name, and its summary is the one free text of the project's details.
 */
val AppSettings.message: String get() = summary
