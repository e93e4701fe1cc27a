package d0

import androidx.compose.runtime.Composer

typealias p_2 = androidx.compose.foundation.layout.ColumnScope
typealias u_2 = androidx.compose.foundation.layout.ColumnScope
typealias g_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
typealias a1_2 = androidx.compose.foundation.layout.RowScope
typealias t0_2 = androidx.compose.foundation.layout.PaddingValues
typealias z0_2 = androidx.compose.ui.layout.MeasurePolicy

// The studio card's tile (app/studio/TileLambda) names these so.
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope

/** The main-axis arrangement of a card's tile: its children centred. */
object Arrangements {
    @JvmField
    val mainArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Center
}

/** The measure policy of a column with [arrangement] and [alignment] (the runtime's columnMeasurePolicy). */
object LinearLayouts {
    @JvmStatic
    fun measurePolicy(
        arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
        alignment: androidx.compose.ui.Alignment.Horizontal,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): androidx.compose.ui.layout.MeasurePolicy = helpers.ComposeNodes.columnPolicy(arrangement, alignment, composer, changed)
}

/** Spacer under its R8 holder and name: a spacer of [modifier] with the caller's composer. */
object c_2 {
    fun b(composer: Composer, modifier: androidx.compose.ui.Modifier) = helpers.ComposeNodes.spacer(composer, modifier)
}
