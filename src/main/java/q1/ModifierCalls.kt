package q1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** Compose's alignments under the R8 holder the decompiled studio bodies name them by. */
object d_2 {
    @JvmField
    val a: Alignment = Alignment.TopStart
    @JvmField
    val i: Alignment = Alignment.CenterStart
    @JvmField
    val m: Alignment = Alignment.BottomCenter
    @JvmField
    val p: Alignment.Vertical = Alignment.CenterVertically
    @JvmField
    val r: Alignment.Horizontal = Alignment.Start

    /** Center. */
    @JvmField
    val j: Alignment = Alignment.Center

    /** Top (a row's children at its top). */
    @JvmField
    val o: Alignment.Vertical = Alignment.Top
}

/** The empty Modifier that chains start from. */
object p_2 {
    @JvmField
    val a: Modifier = Modifier
}

/** The modifier steps of the decompiled studio bodies: materialized for the node, and clipped. */
object a_2 {
    /** [modifier] as the node at the composer's place takes it (materializeModifier). */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = helpers.ComposeNodes.materialize(composer, modifier)

    /** [modifier] clipped to its bounds. */
    @JvmStatic
    fun d(modifier: Modifier): Modifier = modifier.clipToBounds()
}
