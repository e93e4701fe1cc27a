package q1

typealias s_2 = androidx.compose.ui.Modifier
typealias k_2 = androidx.compose.ui.Alignment
