package d3

// Compose text font classes under their R8 names, as the decompiled Kotlin lambdas name them.
typealias m = androidx.compose.ui.text.font.FontFamily
