package d0

typealias p_2 = androidx.compose.foundation.layout.ColumnScope
typealias u_2 = androidx.compose.foundation.layout.ColumnScope
typealias g_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
typealias a1_2 = androidx.compose.foundation.layout.RowScope
typealias t0_2 = androidx.compose.foundation.layout.PaddingValues
typealias z0_2 = androidx.compose.ui.layout.MeasurePolicy
