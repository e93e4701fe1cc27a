package app.studio

import androidx.compose.runtime.MutableState
import app.ui2.UiState

// The start-up tasks (app/studio/AppStartupCoroutine, app/actions/ActionTask) read the project that
// AppState.cardInfo holds (the project just made) through these names.

/** The app name of the project in the state. */
val MutableState<StudioProjectItem>.appName: String get() = value.ui.appSettings.appName

/** The app id of the project in the state (the id it is registered under). */
val MutableState<StudioProjectItem>.appId: String get() = value.appId

/** The project's state (its settings, pages and types), as `cardInfo.item.info.key` reads its key. */
val MutableState<StudioProjectItem>.item: UiState get() = value.ui
