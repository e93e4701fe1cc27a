package app.ui

import app.ui2.AppComponents
import app.ui2.AppUtils

// Composable bodies selected by kind: 0 = tooltip text, 1 = upload prompt, otherwise a centered number label.
class SheetContentLambda(
    @JvmField val text: String,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {

        0 -> {
            val col = p1 as a1.b9_2
            val composer = p2 as e1.o_2
            var bits = (p3 as Number).toInt()

            // With bits 1–2 clear, a check on col chosen by bit 8 sets them: 4 if true, 2 if
            // false.
            if ((bits and 6) == 0) {
                val scopeChanged = if ((bits and 8) == 0) {
                    (composer as e1.t_2).f(col)
                } else {
                    (composer as e1.t_2).h(col)
                }
                bits = bits or (if (scopeChanged) 4 else 2)
            }

            val composerImpl = composer as e1.t_2
            // The body runs only if R accepts bit 0 and bits & 0x13 is not 18; otherwise U() runs
            // instead.
            if (composerImpl.R(bits and 1, (bits and 0x13) != 18)) {
                // The last argument keeps bits 1–3 and adds 0x30000000, so bits 0x16 gives
                // 0x30000006.
                a1.z8_2.a(
                    col, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                    m1.d_2.d(-999924215, true, a1.k6_2(text, 0), composerImpl),
                    composerImpl,
                    bits and 0xe or 0x30000000
                )
            } else {
                composerImpl.U()
            }
            Unit
        }

        1 -> {
            val row = p1 as d0.a1_2
            val composer = p2 as e1.o_2
            val bits = (p3 as Number).toInt()

            val composerImpl = composer as e1.t_2
            if (composerImpl.R(bits and 1, (bits and 0x11) != 16)) {
                AppUtils.icon(24, 54, composerImpl, "bi bi-upload:primary")
                AppComponents.spacer(8, 6, composerImpl, 0)
                // Empty text falls back to the "@upload_photo" key instead of being formatted.
                val displayText: String = if (text.length == 0) {
                    AppUtils.resolveText("@upload_photo")
                } else {
                    AppUtils.formatLabel(text)
                }
                AppComponents.text(
                    displayText,
                    (composerImpl.j(a1.o0_2.a) as a1.n0_2).a,
                    0, null, 0, null, 0, 0,
                    composerImpl, 0, 252
                )
            } else {
                composerImpl.U()
            }
            Unit
        }

        else -> {
            val bar = p1 as d0.u_2
            val composer = p2 as e1.o_2
            val bits = (p3 as Number).toInt()

            val composerImpl = composer as e1.t_2
            if (composerImpl.R(bits and 1, (bits and 0x11) != 16)) {
                val modifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.d_2.c,
                    10f
                )
                val measurePolicy = d0.l_2.d(q1.d_2.j, false)
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = q1.a_2.c(composerImpl, modifier)
                val factory = o2.i_2.b
                // d0() is closed by p(true) below; k(factory) runs only while S is set, m0()
                // otherwise.
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.m0()
                }
                e1.b_2.x(composerImpl, measurePolicy, o2.i_2.e)
                e1.b_2.x(composerImpl, locals, o2.i_2.d)
                val setKeyHash = o2.i_2.f
                // The key hash is written only when S is set or the stored value differs from it.
                if (composerImpl.S || composerImpl.O() != keyHash) {
                    x.p0_2.c(keyHash, composerImpl, keyHash, setKeyHash)
                }
                e1.b_2.x(composerImpl, materialized, o2.i_2.c)
                // Unparsable text, such as "abc", shows as formatted 0.0f.
                AppComponents.text(
                    AppUtils.formatFloat(text.toFloatOrNull() ?: 0.0f),
                    0L, 0, null, 0, null, 0, 0,
                    composerImpl, 0, 254
                )
                composerImpl.p(true)
            } else {
                composerImpl.U()
            }
            Unit
        }
    }
}
