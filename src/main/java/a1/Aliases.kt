package a1

typealias y8_2 = app.ui.StateSetter
typealias n0_2 = androidx.compose.material3.ColorScheme
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
typealias b9_2 = androidx.compose.material3.TooltipScope
typealias a0 = androidx.compose.material3.CardColors
