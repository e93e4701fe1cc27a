/*
 * Emits a drag handle unless the check on the bits of the Int parameter named modifier sends it to
 * U. When it runs, it builds one layout node with a HorizontalAlignElement and wraps content in a
 * tooltip whose text is the drag handle description string. The position provider and tooltip
 * state are read back from O and passed to j0 again only when their inputs change. Finally the
 * scope returned by t, if any, gets an ItemClickLambda holding the same content and modifier.
 */
package app.ui

import androidx.compose.foundation.layout.HorizontalAlignElement

import web.app.R

@JvmField
val DragHandleSpec: v.i1_2 = v.d_2.q(300, v.w_2.a)

const val DragHandleWidth = 22f

fun DragHandle(
    content: m1.c_2,
    composer: e1.o_2,
    modifier: Int
) {
    val composerObj = composer as e1.t_2
    composerObj.b0(1033612924)

    // For example, modifier = 18 gives (18 and 0x13) = 18, so the second argument is false, while
    // modifier = 0 makes it true.
    if (composerObj.R(modifier and 1, (modifier and 0x13) != 18)) {

        // This looked-up string later becomes the tooltip text, through SheetContentLambda kind 0.
        val stringResId = b1.y0_2.h(
            R.string.m3c_bottom_sheet_drag_handle_description,
            composerObj
        )

        val alignment = q1.d_2.s
        val element = HorizontalAlignElement(alignment)
        val measurePolicy = d0.l_2.d(q1.d_2.a, false)
        val keyHash = composerObj.T.hashCode()
        val locals = composerObj.l()
        val materialized = q1.a_2.c(composerObj, element)
        val factory = o2.i_2.b
        composerObj.d0()
        if (composerObj.S) {
            composerObj.k(factory)
        } else {
            composerObj.m0()
        }
        e1.b_2.x(composerObj, measurePolicy, o2.i_2.e)
        e1.b_2.x(composerObj, locals, o2.i_2.d)
        val setKeyHash = o2.i_2.f
        if (composerObj.S || composerObj.O() != keyHash) {
            x.p0_2.c(keyHash, composerObj, keyHash, setKeyHash)
        }
        e1.b_2.x(composerObj, materialized, o2.i_2.c)

        val defaultSpacing = a1.v8_2.a
        val tooltipSpacing = a1.z8_2.a
        val spacingPx = (composerObj.j(p2.o1_2.h) as l3.c_2).K(tooltipSpacing)
        val spacingChanged = composerObj.d(spacingPx)
        var remembered = composerObj.O()
        val empty = e1.n_2.a
        // A new a1.a9_2 is built only when d reports that spacingPx changed or O returns the
        // e1.n_2.a sentinel. Otherwise the earlier object is reused.
        if (spacingChanged || remembered === empty) {
            remembered = a1.a9_2(spacingPx)
            composerObj.j0(remembered)
        }
        val positionProvider = remembered as a1.a9_2
        // Kind 0 selects the plain tooltip branch of SheetContentLambda.
        val tooltip = m1.d_2.d(2059851063, true, SheetContentLambda(stringResId, 0), composerObj)

        // Tooltip state is remembered per mutex.
        val mutex = b1.x_2.a
        // Kotlin's or on Booleans does not short-circuit, so both g and f run even when the first
        // returns true.
        val stateChanged = composerObj.g(false) or composerObj.f(mutex)
        var tooltipState = composerObj.O()
        if (stateChanged || tooltipState === empty) {
            tooltipState = a1.d9_2(mutex)
            composerObj.j0(tooltipState)
        }

        a1.z8_2.b(
            positionProvider,
            tooltip,
            tooltipState as a1.d9_2,
            null,
            false,
            content,
            composerObj,
            100663344
        )
        composerObj.p(true)

    } else {
        composerObj.U()
    }

    // This runs on both branches. It captures the same content and modifier this call received.
    val scope = composerObj.t()
    scope?.let {
        it.d = ItemClickLambda(content, modifier, 0)
    }
}
