package app.ui2

import androidx.compose.runtime.MutableState

// The page element editor (PageEditorPanel, ItemRow, ElementAdder) reads the open project through
// AppState.config, the state that holds it.

/** The open project's pages, as the element editor's writers index them (`AppState.config.items[i]`). */
val MutableState<UiState>.items: MutableList<AppPage> get() = value.items

/** The open project's pages, under the name the element rows read them (`AppState.config.sites[id]`). */
val MutableState<UiState>.sites: MutableList<AppPage> get() = value.items
