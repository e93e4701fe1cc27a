import z.b0_2
import z.c0_2
import zb.x_2

            1 -> {
                val spannable = first as Spannable
                val resolver = second as h3.c_2
                val spanStyle = p1 as e0_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.f
                val styleWeight = spanStyle.c
                // Unset span fields fall back to defaults: weight d3.t_2.j, style 0, synthesis
                // 65535.
                val weight = if (styleWeight == null) d3.t_2.j else styleWeight
                val fontStyle = spanStyle.d
                val style = if (fontStyle != null) fontStyle.a else 0
                val fontSynthesis = spanStyle.e
                val synthesis = if (fontSynthesis != null) fontSynthesis.a else 65535
                val paint = resolver.a
                val resolved = (paint.j as d3.k_2).b(fontFamily, weight, style, synthesis)
                val typeface: Typeface
                // A result that is not a d3.d0_2 is wrapped together with the previous paint.o and
                // stored back on the paint. The typeface is then read from that holder.
                if (resolved !is d3.d0_2) {
                    val previous = paint.o
                    val holder = x9.c_2(resolved, previous)
                    paint.o = holder
                    typeface = holder.i as Typeface
                } else {
                    typeface = resolved.a as Typeface
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of start..end from
                // taking this typeface.
                spannable.setSpan(c3.b_2(1, typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return Unit
            }
            else -> {
                // Pointer-change handler. node.i decides whether a change is accepted, and only
                // accepted changes are tracked and forwarded.
                val node = first as c0_2
                val tracker = second as j2.e_2
                val change = p1 as i2.t_2
                val previousChange = p2 as i2.t_2
                val offset = p3 as w1.b_2
                // Reset on every call, including for changes that node.i rejects.
                node.o = 0L
                if (node.i.invoke(change) as Boolean) {
                    // The first accepted change creates the channel if absent and then launches
                    // b0_2. node.n stops later changes from launching it again.
                    if (!node.n) {
                        // The channel is created before the launch, so the started coroutine sees
                        // it.
                        if (node.l == null) {
                            node.l = l_2.a(Int.MAX_VALUE, 6, null)
                        }
                        node.n = true
                        x_2.u(node.coroutineScope, null, b0_2(node, null), 3)
                    }
                    a.a_2.k(tracker, change, 0L)
                    // The delta is taken from the previous change and the offset, and is sent only
                    // when a channel exists.
                    val delta = w1.b_2.e(previousChange.c, offset.a)
                    val channel: r_2? = node.l
                    if (channel != null) {
                        channel.o(z.n_2(delta))
                    }
                }
                return Unit
            }
