package app.ui

typealias y8_2 = StateSetter
typealias ItemCallback = androidx.compose.material3.MenuItemColors
typealias ColorPalette = androidx.compose.material3.ColorScheme
typealias n0_2 = androidx.compose.material3.ColorScheme
typealias p3_2 = a1.p3_2

// SupportScreenContent's text fields store what is typed through StateSetter's String kinds (15, 22 to 25, 29).
typealias EntryChangeHandlers = StateSetter

// The settings form's prompt (app/studio/SettingsScreenContent page 5) names the running progress bar so.
typealias l5_2 = a1.l5_2
