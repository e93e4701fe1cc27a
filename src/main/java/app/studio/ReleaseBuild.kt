package app.studio

import androidx.compose.runtime.MutableState
import app.ui2.AppSettings
import app.ui2.UiState

/** The settings of the project in [this] (AppState.config), as the release build (SdkInstaller) changes them. */
val MutableState<UiState>.appSettings: AppSettings get() = value.appSettings
