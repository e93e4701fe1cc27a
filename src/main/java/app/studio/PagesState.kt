package app.studio

import androidx.compose.runtime.MutableState
import app.ui2.AppPage
import app.ui2.UiState

/** The open project's pages, read off AppState.config (ClearItemCoroutine takes a sub-page out of one). */
val MutableState<UiState>.appPages: List<AppPage> get() = value.appPages
