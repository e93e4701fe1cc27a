package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.studio.ActionComposables
import app.ui2.AppComponents

// The buttons and checks of a sub-page's header (app/ui2/PageComposable).

/** A full-width button labelled [label], in [color] (the theme's primary when unspecified); a tap runs [onClick]. */
@Composable
fun ActionButton(onClick: () -> Unit, color: Color = Color.Unspecified, label: String = "") =
    AppComponents.actionButton("", label, color, onClick)

/** Whether page [index] of the open project can be edited (ActionComposables.isEditable). */
fun isEditable(index: Int): Boolean = ActionComposables.isEditable(index)
