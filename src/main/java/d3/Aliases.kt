package d3

// Compose text font classes under their R8 names, as the decompiled Kotlin lambdas name them.
typealias m = androidx.compose.ui.text.font.FontFamily

/** FontWeight under its R8 name (its constants are FontWeight.Companion's: see app/ui2/ScreenContentSupport.kt). */
typealias t_2 = androidx.compose.ui.text.font.FontWeight
