package app.ui

import androidx.compose.material3.MenuItemColors
import androidx.compose.ui.graphics.Color

/**
 * The text colour of a menu row (MenuContainer's itemCallback): textColor when enabled,
 * disabledTextColor otherwise. material3 keeps its own pick internal.
 */
fun MenuItemColors.textColor(enabled: Boolean): Color = if (enabled) textColor else disabledTextColor
