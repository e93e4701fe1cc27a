package app.studio

import app.ui2.AppComponents

/**
 * Column of menu items in a fixed order: add, edit, optional align, move up, move down, copy,
 * archive. Texts and callbacks come straight from the constructor and are passed through
 * unchanged.
 */
class ActionButtonRow(
    val addText: String,
    val onAdd: Function0<Any?>,
    val editText: String,
    val onEdit: Function0<Any?>,
    val showAlign: Boolean,
    val alignText: String,
    val onAlign: Function0<Any?>,
    val moveUpText: String,
    val onMoveUp: Function0<Any?>,
    val moveDownText: String,
    val onMoveDown: Function0<Any?>,
    val copyText: String,
    val onCopy: Function0<Any?>,
    val archiveText: String,
    val onArchive: Function0<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {

        val p1 = p1 as e1.t_2
        val i = p2 as Int
        // The body is drawn unless bits 0 and 4 of the flags read exactly 16. Otherwise only U()
        // is called.
        if (p1.R(i and 1, (i and 17) != 16)) {
            // Column node with 16 padding that hosts the buttons
            val modifier = androidx.compose.foundation.layout.c_2.h(q1.p_2.a, 16)
            val measurePolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, p1, 0)
            val compositeKeyHash = java.lang.Long.hashCode(p1.T)
            val localMap = p1.l()
            val materialized = q1.a_2.c(p1, modifier)
            val nodeFactory = o2.i_2.b
            p1.d0()
            if (p1.S) p1.k(nodeFactory) else p1.m0()
            e1.b_2.x(p1, measurePolicy, o2.i_2.e)
            e1.b_2.x(p1, localMap, o2.i_2.d)
            val setCompositeKeyHash = o2.i_2.f
            if (p1.S || p1.O() != compositeKeyHash) {
                x.p0_2.c(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
            }
            e1.b_2.x(p1, materialized, o2.i_2.c)

            val addAction = onAdd
            AppComponents.IconMenuItem(
                "bi bi-plus-lg",
                addText,
                0L,
                addAction,
                p1,
                6,
                4
            )

            val editAction = onEdit
            AppComponents.IconMenuItem(
                "bi bi-pen",
                editText,
                0L,
                editAction,
                p1,
                6,
                4
            )

            // action is reassigned before each item, and each IconMenuItem receives the value
            // current at its own call.
            var action: Function0<Any?>
            // Z is called in both branches with different constants, and p(false) follows either
            // way. Showing or hiding align therefore keeps the call pattern balanced.
            if (showAlign) {
                p1.Z(1923752469)

                action = onAlign
                AppComponents.IconMenuItem(
                    "bi bi-text-center",
                    alignText,
                    0L,
                    action,
                    p1,
                    6,
                    4
                )
            } else {
                p1.Z(-493171397)
            }
            p1.p(false)

            action = onMoveUp
            AppComponents.IconMenuItem(
                "bi bi-chevron-up",
                moveUpText,
                0L,
                action,
                p1,
                6,
                4
            )

            action = onMoveDown
            AppComponents.IconMenuItem(
                "bi bi-chevron-down",
                moveDownText,
                0L,
                action,
                p1,
                6,
                4
            )

            action = onCopy
            AppComponents.IconMenuItem(
                "bi bi-clipboard",
                copyText,
                0L,
                action,
                p1,
                6,
                4
            )

            action = onArchive
            AppComponents.IconMenuItem(
                "bi bi-archive:red",
                archiveText,
                0L,
                action,
                p1,
                6,
                4
            )

            p1.p(true)
        } else {
            p1.U()
        }

        return Unit
    }
}
