/*
 * Runs one of four content bodies around the wrapped lambda, chosen by kind, each guarded by the
 * same test on the low bits of changed. Kinds 0 and 1, kind 2 and kind 3 follow one fixed sequence
 * on the cast composer: build a measure policy, hash T and read l(), call d0, call k(factory) or
 * m0, set the policy, map, key hash and modifier, then run original. The else branch only invokes
 * original. When the guard fails, every branch calls U instead.
 */
package app.ui

/**
 * Zusammengeführte Compose-Inhalts-Lambdas um [original]; [kind] wählt die Variante
 * (Spalte, Box mit Breite und Innenabstand, einfache Box oder direkter Aufruf).
 */
internal class ComposeContentLambda(
    val original: m1.c_2,
    val kind: Int,
) : Function2<e1.o_2, Int, Unit> {

    /**
     * The guard's second argument is true unless the two low bits of changed equal 2: changed = 2
     * gives 2 and 3 = 2, so false, while changed = 0 or 3 gives true. The cast throws
     * ClassCastException if composer is not an e1.t_2.
     */
    override fun invoke(composer: e1.o_2, changed: Int) {
        val impl = composer as e1.t_2
        when (kind) {
            // Kinds 0 and 1 share this path, the only one that passes d0.u_2.a and 6 to original
            // and calls p(true) after it.
            0, 1 -> {
                if (impl.R(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, impl, 0)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val modifier = q1.a_2.c(impl, q1.p_2.a)
                    val factory = o2.i_2.b
                    // Knoten anlegen oder wiederverwenden
                    impl.d0()
                    // Only when S is set is factory passed to k; otherwise m0 runs and factory
                    // goes unused.
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.m0()
                    }
                    e1.b_2.x(impl, measurePolicy, o2.i_2.e)
                    e1.b_2.x(impl, localMap, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    // The key hash is applied when S is set or when O() no longer equals the hash
                    // of T, so an unchanged hash is skipped.
                    if (impl.S || impl.O() != keyHash) {
                        x.p0_2.c(keyHash, impl, keyHash, setKeyHash)
                    }
                    e1.b_2.x(impl, modifier, o2.i_2.c)
                    original.invoke(d0.u_2.a, impl, 6)
                    impl.p(true)
                } else {
                    impl.U()
                }
            }
            2 -> {
                if (impl.R(changed and 1, (changed and 3) != 2)) {
                    // Kind 2 differs from kind 3 only here: its modifier starts from q1.p_2.a,
                    // passes through d0.a1_2.a with 1.0f and then c_2.l with 10 as last argument.
                    val boxModifier = androidx.compose.foundation.layout.c_2.l(
                        d0.a1_2.a(q1.p_2.a, 1.0f), 0, 0.0f, 0, 0.0f, 10
                    )
                    val measurePolicy = d0.l_2.d(q1.d_2.a, false)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val modifier = q1.a_2.c(impl, boxModifier)
                    val factory = o2.i_2.b
                    impl.d0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.m0()
                    }
                    e1.b_2.x(impl, measurePolicy, o2.i_2.e)
                    e1.b_2.x(impl, localMap, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    if (impl.S || impl.O() != keyHash) {
                        x.p0_2.c(keyHash, impl, keyHash, setKeyHash)
                    }
                    e1.b_2.x(impl, modifier, o2.i_2.c)
                    // Here original is handed to o1.t_2.t rather than invoked directly, and no
                    // p(true) follows.
                    o1.t_2.t(0, original, impl, true)
                } else {
                    impl.U()
                }
            }
            3 -> {
                if (impl.R(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = d0.l_2.d(q1.d_2.a, false)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val modifier = q1.a_2.c(impl, q1.p_2.a)
                    val factory = o2.i_2.b
                    impl.d0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.m0()
                    }
                    e1.b_2.x(impl, measurePolicy, o2.i_2.e)
                    e1.b_2.x(impl, localMap, o2.i_2.d)
                    val setKeyHash = o2.i_2.f
                    if (impl.S || impl.O() != keyHash) {
                        x.p0_2.c(keyHash, impl, keyHash, setKeyHash)
                    }
                    e1.b_2.x(impl, modifier, o2.i_2.c)
                    o1.t_2.t(0, original, impl, true)
                } else {
                    impl.U()
                }
            }
            else -> {
                // Every kind outside 0 to 3, negatives included, lands here and skips all node
                // setup.
                if (impl.R(changed and 1, (changed and 3) != 2)) {
                    original.invoke(q1.p_2.a, impl, 54)
                } else {
                    impl.U()
                }
            }
        }
    }
}
