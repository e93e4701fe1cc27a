package q1

typealias s_2 = androidx.compose.ui.Modifier
typealias k_2 = androidx.compose.ui.Alignment

/** The modifier materializer under its R8 holder and name (ComposedModifierKt.materializeModifier). */
object a_2 {
    fun c(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = helpers.ComposeNodes.materialize(composer, modifier)
}

/** The empty Modifier (Modifier.Companion) under its R8 holder and name. */
object p_2 {
    val a: androidx.compose.ui.Modifier get() = androidx.compose.ui.Modifier
}

/** Alignment.Companion under its R8 name: TopStart (a), Center (j), Top (o), CenterVertically (p), Start (r). */
object d_2 {
    val a: androidx.compose.ui.Alignment get() = androidx.compose.ui.Alignment.TopStart
    val j: androidx.compose.ui.Alignment get() = androidx.compose.ui.Alignment.Center
    val o: androidx.compose.ui.Alignment.Vertical get() = androidx.compose.ui.Alignment.Top
    val p: androidx.compose.ui.Alignment.Vertical get() = androidx.compose.ui.Alignment.CenterVertically
    val r: androidx.compose.ui.Alignment.Horizontal get() = androidx.compose.ui.Alignment.Start
}
