/*
 * Runs each time new layout coordinates arrive. The coordinates are stored first, so every later
 * step sees the new position. Nothing more happens unless d is true; in that case, the handle
 * visibility flags are recomputed based on the handle state, and m0_2.p runs. An active input
 * session then receives the updated layout, but only if all of its coordinate prerequisites hold.
 */
package l0

import app.sync.lifecycle.r2
import app.sync.lifecycle.z1_2

/**
 * Layout-coordinates callback of a text field: stores the new coordinates, refreshes toolbar and
 * handle visibility, and passes the updated layout on to the input session.
 */
class n_2(
    @JvmField val a: p0_2,
    @JvmField val d: Boolean,
    @JvmField val g: r2,
    @JvmField val i: w0.n0_2,
    @JvmField val j: e3.x_2,
    @JvmField val k: e3.q_2,
) : Function1<Any?, Any?> {

    override fun invoke(layoutCoordinates: Any?): Any? {
        val state = this.a
        val showCursorHandle = state.o
        val coordinates = layoutCoordinates as m2.z_2
        // The coordinates go onto the state and onto the current proxy before anything else, so
        // the checks and the session update below read the new position.
        state.h = coordinates
        val layoutProxy = state.d()
        if (layoutProxy != null) {
            layoutProxy.b = coordinates
        }
        // With d false, the callback only stores the coordinates and skips all visibility and
        // session work.
        if (d) {
            val handleState = state.a()
            val selectionHandle = f0_2.Selection
            val manager = this.i
            val value = this.j
            if (handleState == selectionHandle) {
                // In selection state, q runs only when both state.l and the z1_2 flag of g are
                // true, and n runs otherwise. The start and end handle flags are then recomputed
                // from the manager with true and false.
                if ((state.l.value as Boolean) && ((g as z1_2).a.value as Boolean)) {
                    manager.q()
                } else {
                    manager.n()
                }
                val startVisible = r3.a_2.u(manager, true)
                state.m.value = startVisible
                val endVisible = r3.a_2.u(manager, false)
                state.n.value = endVisible
                // In selection state, the cursor-handle flag comes from z2.l0_2.c on value.b; in
                // cursor state, it comes from the manager's start check. Any other state leaves it
                // unchanged.
                showCursorHandle.value = z2.l0_2.c(value.b)
            } else if (state.a() == f0_2.Cursor) {
                showCursorHandle.value = r3.a_2.u(manager, true)
            }
            val offsetMapping = this.k
            m0_2.p(state, value, offsetMapping)
            // The proxy is fetched again after m0_2.p. The session is updated only if it exists,
            // state.b() is true, the inner coordinates return true from N(), and decoration
            // coordinates are set.
            val currentProxy = state.d()
            if (currentProxy != null) {
                val session = state.e
                if (session != null && state.b()) {
                    val innerCoordinates = currentProxy.b
                    if (innerCoordinates != null && innerCoordinates.N()) {
                        val decorationCoordinates = currentProxy.c
                        if (decorationCoordinates != null) {
                            val textLayout = currentProxy.a
                            // The update receives the text layout, a function built by i2.f0_2
                            // from the inner coordinates, their visibleBounds, and the result of Q
                            // on the decoration coordinates.
                            val toRoot = i2.f0_2(2, innerCoordinates)
                            val visibleBounds = r1.n_2.D(innerCoordinates)
                            val decorationBounds = innerCoordinates.Q(decorationCoordinates, false)
                            // Only the session that is still active receives the update.
                            if (session.a.b.get() == session) {
                                session.b.d(value, offsetMapping, textLayout, toRoot, visibleBounds, decorationBounds)
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
