/*
 * Renders one of two label layouts for the value held in [value], picked by [kind]. Kind 0 shows a
 * single icon whose name joins [key] and the text. Any other kind shows a fixed translate icon,
 * then the text localized with [key]. Both branches first test the changed bits in p3. They then
 * open a node, apply policy, locals, hash and content in the same fixed order and emit their
 * children, or take the U() path instead.
 */
package app.ui2

// Composable label lambdas; [kind] selects which layout runs.
class LabelLambda(
    @JvmField val key: String,
    @JvmField val value: e1.c1_2,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any kind other than 0 falls to the else branch, so an unexpected kind renders the
        // translate layout rather than failing.
        when (kind) {
            0 -> {
                val composer = p2 as e1.t_2
                val changed = (p3 as Number).toInt()
                // The second argument asks whether bits 0 and 4 of changed are anything but
                // exactly 0x10: changed = 0x10 gives R(0, false), while changed = 0x11 gives R(1,
                // true).
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.c_2.h(q1.p_2.a, 16)
                        .then(androidx.compose.foundation.layout.d_2.a)
                    val center = q1.d_2.s
                    val policy = d0.s_2.a(d0.i_2.c, center, composer, 48)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val content = q1.a_2.c(composer, modifier)
                    val constructor = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, policy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setHash = o2.i_2.f
                    if (composer.S || composer.O() != hash) {
                        x.p0_2.c(hash, composer, hash, setHash)
                    }
                    e1.b_2.x(composer, content, o2.i_2.c)
                    // The cast throws ClassCastException if value holds anything but a String; key
                    // "star" with text "primary" yields the icon name "star:primary".
                    val text = value.getValue() as String
                    AppWidgets.icon(40, 48, composer, key + ":" + text)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            else -> {
                val composer = p2 as e1.t_2
                val changed = (p3 as Number).toInt()
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.d_2.a,
                        12
                    )
                    val vertical = q1.d_2.p
                    val policy = d0.x0_2.a(d0.i_2.a, vertical, composer, 48)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val content = q1.a_2.c(composer, modifier)
                    val constructor = o2.i_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, policy, o2.i_2.e)
                    e1.b_2.x(composer, locals, o2.i_2.d)
                    val setHash = o2.i_2.f
                    if (composer.S || composer.O() != hash) {
                        x.p0_2.c(hash, composer, hash, setHash)
                    }
                    e1.b_2.x(composer, content, o2.i_2.c)
                    // The icon name here is a fixed string, so this layout uses key only when
                    // localizing the text below, not for the icon.
                    AppWidgets.icon(24, 54, composer, "bi bi-translate:primary")
                    d0.c_2.b(composer, androidx.compose.foundation.layout.d_2.m(q1.p_2.a, 16))
                    val text = value.getValue() as String
                    // Unlike kind 0, the key is not joined into the text but handed to
                    // localizeWith next to it.
                    AppComponents.text(AppWidgets.localizeWith(key, text), 0L, 0, null, 0, null, 0, 0, composer, 0, 254)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
