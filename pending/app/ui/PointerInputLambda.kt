/*
 * Starts one of nine gesture handlers on the receiver scope, chosen by kind, casting captured to
 * the type that handler needs. Each branch passes the raw continuation from
 * suspendCoroutineUninterceptedOrReturn to a suspending helper, and the block returns that
 * helper's result, either a value or the suspended marker.
 */
package app.ui

import app.ui.a2_2
import app.ui.c7_2
import app.ui.d2_2
import app.ui.m7_2
import app.ui.q7_2
import app.ui.s3_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Zusammengeführte pointerInput-Handler; [kind] wählt die Gestenerkennung,
 * [captured] ist der jeweils gebundene Zustand.
 */
internal class PointerInputLambda(
    val kind: Int,
    val captured: Any?,
) : PointerInputEventHandler {

    /**
     * A captured value of the wrong type for its kind throws ClassCastException at the cast.
     */
    override suspend fun i2.y_2.invoke() {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            when (kind) {
                0 -> r6.d_2.g(scope, d2_2(captured as a2_2, null, 0), continuation)
                1 -> {
                    val state = captured as q7_2
                    z.c2_2.e(scope, null, m7_2(state, null), c7_2(state, 2), continuation, 3)
                }
                2 -> {
                    // The captured r0.e_2 is wrapped together with its class, the member name and
                    // its JVM signature string, and the wrapper is passed on through p0.b_2.
                    val showMenu = io.ktor.utils.io.g0_2(
                        1, captured as r0.e_2, r0.e_2::class.java,
                        "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 4
                    )
                    r6.d_2.g(scope, p0.b_2(showMenu, null, 0), continuation)
                }
                3 -> r6.d_2.g(scope, b1.e0_2(captured as t0.a_2, null), continuation)
                4 -> (scope as i2.m0_2).q0(p0.b_2(captured as Function1<*, *>, null, 1), continuation)
                5 -> zb.x_2.h(df.a_2(scope, captured as l0.w0_2, null, 2), continuation)
                6 -> r6.d_2.g(scope, d2_2(captured as x.i_2, null, 3), continuation)
                7 -> {
                    val node = captured as x.a0
                    // The third argument is null unless m_2 is true and B is non-null, in which
                    // case it is x.y_2(node, 0).
                    z.c2_2.d(
                        scope,
                        null,
                        if (node.m_2 && node.B != null) x.y_2(node, 0) else null,
                        x.z_2(node, null),
                        x.y_2(node, 1),
                        continuation
                    )
                }
                else -> {
                    // Any kind other than 0 to 7 lands here. tracker is shared by the down, drag
                    // and slop handlers, and positionRef is filled from the node before
                    // slopHandler captures it. The stop and cancel handlers differ only by 0
                    // versus 1.
                    val tracker = j2.e_2()
                    val positionRef = kotlin.jvm.internal.v_2()
                    val node = captured as z.c0_2
                    positionRef.a = o2.f_2.r(node).b(0L)
                    val downHandler = bc.b_2(10, node, tracker)
                    val dragHandler = s3_2(tracker, scope, node, 24)
                    val stopHandler = z.w_2(node, 0)
                    val cancelHandler = z.w_2(node, 1)
                    val slopHandler = b1.a_2(node, positionRef, tracker, 8)
                    zb.x_2.h(
                        z.x_2(scope, node, downHandler, dragHandler, stopHandler, cancelHandler, slopHandler, null),
                        continuation
                    )
                }
            }
        }
    }
}
