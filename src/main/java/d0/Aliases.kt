package d0

typealias p_2 = androidx.compose.foundation.layout.ColumnScope
