package app.studio

import androidx.compose.runtime.MutableState

// The start-up tasks (app/studio/AppStartupCoroutine) read the project that AppState.cardInfo holds
// (the project just made) through this name.

/** The app name of the project in the state. */
val MutableState<StudioProjectItem>.appName: String get() = value.ui.appSettings.appName
