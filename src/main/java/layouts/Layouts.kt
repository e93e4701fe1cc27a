package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

// Compose foundation-layout's arrangements, measure policies and Spacer under the names a
// message's item (app.chat.ChatItemLambda) calls them by, with the composer in hand.

/** Arrangement's row arrangements. */
object Arrangements {
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start
}

/**
 * BoxKt's measure policy of a box that aligns its children by [alignment]: a box alignment, or a
 * row's start (Alignments.start), which in a box is its top start.
 */
object BoxPolicies {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Any, propagateMinConstraints: Boolean): MeasurePolicy =
        helpers.ComposeNodes.boxPolicy(alignment as? Alignment ?: Alignment.TopStart, propagateMinConstraints)
}

/** RowKt's measure policy, with the composer. */
object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        helpers.ComposeNodes.rowPolicy(arrangement, alignment, composer, changed)
}

/** A Spacer of [modifier] (SpacerKt.Spacer), emitted with the caller's composer. */
object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = helpers.ComposeNodes.spacer(composer, modifier)
}
