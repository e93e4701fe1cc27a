package d0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** Compose's arrangements under the R8 holder the decompiled studio bodies name them by. */
object i_2 {
    /** Arrangement.Start (a row's children from the start). */
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top (a column's children from the top). */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.spacedBy([space] dp). */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** The measure policy of a Column (helpers.ComposeNodes.columnPolicy). */
object s_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        helpers.ComposeNodes.columnPolicy(arrangement, alignment, composer, changed)
}

/** The measure policy of a Row (helpers.ComposeNodes.rowPolicy). */
object x0_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        helpers.ComposeNodes.rowPolicy(arrangement, alignment, composer, changed)
}

/** The measure policy of a Box (helpers.ComposeNodes.boxPolicy). */
object l_2 {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        helpers.ComposeNodes.boxPolicy(alignment, propagateMinConstraints)
}

/** PaddingValues of [start], [top], [end] and [bottom] dp. */
fun t0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
