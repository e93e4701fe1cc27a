package d0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

typealias p_2 = androidx.compose.foundation.layout.ColumnScope
typealias u_2 = androidx.compose.foundation.layout.ColumnScope
typealias g_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
typealias a1_2 = androidx.compose.foundation.layout.RowScope
typealias t0_2 = androidx.compose.foundation.layout.PaddingValues
typealias z0_2 = androidx.compose.ui.layout.MeasurePolicy

/** PaddingValues with [start], [top], [end] and [bottom] in dp (PaddingKt.PaddingValues). */
fun t0_2(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The Column measure policy under its R8 holder and name (ColumnKt.columnMeasurePolicy). */
object s_2 {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        helpers.ComposeNodes.columnPolicy(arrangement, alignment, composer, changed)
}

/** The Row measure policy under its R8 holder and name (RowKt.rowMeasurePolicy). */
object x0_2 {
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        helpers.ComposeNodes.rowPolicy(arrangement, alignment, composer, changed)
}

/** The Box measure policy under its R8 holder and name (BoxKt.maybeCachedBoxMeasurePolicy). */
object l_2 {
    fun d(alignment: Alignment, propagateMinConstraints: Boolean) = helpers.ComposeNodes.boxPolicy(alignment, propagateMinConstraints)
}

/** Arrangement under its R8 name: Start (a), Top (c) and spacedBy (g, in dp). */
object i_2 {
    val a: Arrangement.Horizontal get() = Arrangement.Start
    val c: Arrangement.Vertical get() = Arrangement.Top
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** Spacer under its R8 holder and name: a spacer of [modifier] with the caller's composer. */
object c_2 {
    fun b(composer: Composer, modifier: androidx.compose.ui.Modifier) = helpers.ComposeNodes.spacer(composer, modifier)
}
