package app.ui

typealias y8_2 = StateSetter
typealias ItemCallback = androidx.compose.material3.MenuItemColors
typealias ColorPalette = androidx.compose.material3.ColorScheme
