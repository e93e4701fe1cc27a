import app.ui.k7_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.sync.lifecycle.o1_2
import app.support.e_2
import app.support.h0_2
import app.support.l_2
import app.support.o_2
import app.support.v_2
import app.support.x_2
import app.support.y0_2
import app.support.y_2
import app.support.z_2
import x.b1_2

    /**
     * The config argument is ignored; this constructor always selects kind 1.
     */
    constructor(config: q9.e_2) : this(1)

            0 -> {
                val builder = o as x9.b_2
                builder.a(y0_2.d, k7_2(3, null))
                builder.a(h0_2.d, cc.j0_2(2, 3, null))
                return a2
            }
            1 -> {
                val config = o as l_2
                config.c = false
                config.a.add(e_2(2, null))
                return a2
            }
            2 -> {
                val builder = o as x9.b_2
                builder.a.l.f(da.b_2.g, q9.b_2(3, null))
                return a2
            }
            3 -> {
                val builder = o as x9.b_2
                val config = builder.b as l_2
                // toList copies the collections, so later changes to config do not reach the
                // values registered here.
                val list = config.a.toList()
                val list1 = config.b.toList()
                val flag = config.c
                builder.a(x9.g_2.g, b1.a0(flag, null))
                builder.a(x9.g_2.d, cc.m(list, null, 1))
                builder.a(h0_2.i, o_2(list1, null, 0))
                builder.a(h0_2.g, o_2(list1, null, 1))
                return a2
            }
            4 -> {
                val builder = o as x9.b_2
                val config = builder.b as v_2
                val charsetQuality: Map<Charset, Float> = config.b
                val charsets: Set<Charset> = config.a
                val withQuality: List<Pair<Charset, Float>> = charsetQuality.toList().sortedWith(z_2(1))
                val fallback = config.c
                val withoutQuality: List<Charset> = charsets.filter { !charsetQuality.containsKey(it) }.sortedWith(z_2(0))
                // Charsets without a quality come first, then the weighted ones as "name;q=value".
                var header: String? = null
                // The header is built only if some charset differs from wb.a_2.a; otherwise it
                // stays null. Example: UTF-8 without a quality plus ISO-8859-1 at 0.5 gives
                // "UTF-8,ISO-8859-1;q=0.5".
                if (charsets.any { it != wb.a_2.a } || charsetQuality.keys.any { it != wb.a_2.a }) {
                    val text = StringBuilder()
                    for (charset in withoutQuality) {
                        if (text.length > 0) {
                            text.append(",")
                        }
                        text.append(charset.name())
                    }
                    for (entry in withQuality) {
                        val charset = entry.first
                        val quality = entry.second.toFloat()
                        if (text.length > 0) {
                            text.append(",")
                        }
                        val qualityValue = quality.toDouble()
                        // A quality outside 0..1 throws IllegalStateException.
                        check(0.0 <= qualityValue && qualityValue <= 1.0)
                        // Rounds to two decimals: 0.456 gives 45.6, then 46, then 0.46.
                        val rounded = (100 * quality).roundToInt() / 100.0
                        text.append(charset.name() + ";q=" + rounded)
                    }
                    header = text.toString()
                }
                // Prefers the first charset without a quality, then the first weighted one in
                // sorted order, then wb.a_2.a.
                var charset: Charset? = withoutQuality.firstOrNull()
                if (charset == null) {
                    charset = withQuality.firstOrNull()?.first
                    if (charset == null) {
                        charset = wb.a_2.a
                    }
                }
                builder.a(y0_2.g, x_2(header, charset, null))
                builder.a(x9.g_2.j, y_2(fallback, null))
                return a2
            }
            5 -> {
                val builder = o as x9.b_2
                builder.a(x9.g_2.d, q9.b_2(builder, null, 3))
                return a2
            }
            6 -> {
                val builder = o as x9.b_2
                builder.a(y0_2.i, cc.m(builder, null, 2))
                return a2
            }
            8 -> {
                (o as o2.j0_2).a()
                return a2
            }
            11 -> {
                val node = o as m1.h_2
                val context = e1.b_2.u(node, AndroidCompositionLocals_androidKt.b) as Context?
                val density = e1.b_2.u(node, o1_2.h) as l3.c_2?
                val overscroll = e1.b_2.u(node, b1_2.a) as x.a1_2?
                return if (overscroll != null) {
                    x.j_2(context, density, overscroll.a, overscroll.b)
                } else {
                    null
                }
            }
            12 -> {
                w2.u_2.d(o as w2.w_2, w2.g_2.c)
                return a2
            }
            15 -> {
                w2.s_2.l.a(o as w2.w_2, true)
                return a2
            }
            22 -> {
                val config = o as y9.b_2
                // Kind 23 sets c to true on the JSON configuration.
                val json = qb.a_2.e(ConfigurationBlock(23))
                val contentType = ga.b_2.a
                val converter = la.g_2(json)
                val matcher: ga.f_2 = if (contentType.a(contentType)) y9.j_2.a else s2.b_2(25, contentType)
                config.b.add(y9.a_2(converter, contentType, matcher))
                return a2
            }
            23 -> {
                (o as qc.i_2).c = true
                return a2
            }
