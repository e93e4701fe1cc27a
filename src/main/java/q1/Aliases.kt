package q1

typealias s_2 = androidx.compose.ui.Modifier
