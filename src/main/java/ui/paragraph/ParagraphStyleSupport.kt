package ui.paragraph

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui2.AppNav
import app.ui2.AppNavStyle
import app.ui2.AppSettings
import app.ui2.UiState

// The open project (AppState.config) under the names that ParagraphStyleDecoder's setters write it by.

/** The open project's settings (kinds 18 to 20 and 24 to 29). */
internal val MutableState<UiState>.info: AppSettings get() = value.info

/** The open project's bottom navigation (kinds 9 to 17 write its style, `header`). */
internal val MutableState<UiState>.appearance: AppNav get() = value.appNav

/** The bottom navigation's style: its colour, elevation, margins, radius, text and logo size. */
internal val AppNav.header: AppNavStyle get() = style

/** Sets the int state to [index] (kind 23). */
internal fun MutableIntState.setIndex(index: Int) {
    intValue = index
}
