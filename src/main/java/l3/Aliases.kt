package l3

typealias m = androidx.compose.ui.unit.LayoutDirection
