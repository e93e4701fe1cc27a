package app.ui

typealias ItemCallback = androidx.compose.material3.MenuItemColors
