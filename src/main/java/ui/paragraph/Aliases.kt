package ui.paragraph

// Compose text classes under their R8 names, as the decompiled Kotlin lambdas name them.
typealias e0_2 = androidx.compose.ui.text.SpanStyle
