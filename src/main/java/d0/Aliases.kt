package d0

import androidx.compose.runtime.Composer

typealias p_2 = androidx.compose.foundation.layout.ColumnScope
typealias u_2 = androidx.compose.foundation.layout.ColumnScope
typealias g_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
typealias a1_2 = androidx.compose.foundation.layout.RowScope
typealias t0_2 = androidx.compose.foundation.layout.PaddingValues
typealias z0_2 = androidx.compose.ui.layout.MeasurePolicy

/** Spacer under its R8 holder and name: a spacer of [modifier] with the caller's composer. */
object c_2 {
    fun b(composer: Composer, modifier: androidx.compose.ui.Modifier) = helpers.ComposeNodes.spacer(composer, modifier)
}
