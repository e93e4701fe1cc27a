package app.ui2

import androidx.compose.foundation.layout.FillElement
import app.chat.FieldValueAction
import app.studio.IndexSelectAction
import app.studio.ListEditAction

// Composable and callback lambdas of the web route editor; [kind] selects which one runs.
class WebRouteLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Fixed at construction. 0 draws styled text, 1 draws a clickable icon-and-label tile, 2
     * renames one route entry, and any other value draws the route action menu.
     */
    @JvmField
    val kind: Int

    /**
     * For kinds 1 to 3 this is the list position the callbacks act on. For kind 0 it is only
     * passed through as an argument to AppComponents.text.
     */
    @JvmField
    val index: Int

    @JvmField
    val owner: Any?

    @JvmField
    val value: Any?

    constructor(owner: e1.c1_2, index: Int, value: ListHolder) {
        // This constructor always builds the rename callback.
        kind = 2
        this.owner = owner
        this.index = index
        this.value = value
    }

    /**
     * In the composable kinds, p2 is the composer, p3 is the changed-bits int and p1 is unused. In
     * kind 2, p1 is the new name, p2 is the argument list and p3 is unused. Every kind returns
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as e1.t_2
                val changed = (p3 as Number).toInt()
                val style = owner as TextStyleSpec
                // The body runs only when composer.R accepts. The second argument is false only
                // when bit 4 is set and bit 0 is clear, for example changed = 16. Otherwise
                // composer.U() runs instead.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val color = AppWidgets.resolveColor(
                        style.color,
                        (composer.j(a1.o0_2.a) as a1.n0_2).f,
                        composer,
                        0
                    )
                    AppComponents.text(value as String, color, style.size, style.font, 0, null, index, 0, composer, 0, 176)
                } else {
                    composer.U()
                }
                return Unit
            }

            1 -> {
                val composer = p2 as e1.t_2
                val changed = (p3 as Number).toInt()
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val position = index
                    val positionChanged = composer.d(position)
                    val selection = owner as e1.b1_2
                    var onClick: Any? = composer.O()
                    // The click action is cached in the composer slot. It is rebuilt and stored
                    // with j0 when the position changed or the slot holds the e1.n_2.a marker, so
                    // a click always selects the current index.
                    if (positionChanged || onClick === e1.n_2.a) {
                        onClick = IndexSelectAction(position, selection, 2)
                        composer.j0(onClick)
                    }
                    val base = q1.p_2.a
                    val clickable = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.a_2.e(base, null, onClick as () -> Unit, 15),
                        0
                    )
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val outerModifier = clickable.then(fill)
                    val center = q1.d_2.s
                    val arrangement = d0.i_2.e
                    val item = value as IconLabel

                    // outer clickable node
                    val outerPolicy = d0.s_2.a(arrangement, center, composer, 54)
                    val outerHash = composer.T.hashCode()
                    val outerLocals = composer.l()
                    val outerContent = q1.a_2.c(composer, outerModifier)
                    val constructor = o2.i_2.b
                    // Node emission order: d0, then k(constructor) when composer.S is true or m0
                    // otherwise, then policy, locals, hash and modifier. The inner node repeats
                    // the same sequence.
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    val setPolicy = o2.i_2.e
                    e1.b_2.x(composer, outerPolicy, setPolicy)
                    val setLocals = o2.i_2.d
                    e1.b_2.x(composer, outerLocals, setLocals)
                    val setHash = o2.i_2.f
                    // The hash is written when composer.S is true or when the stored value differs
                    // from outerHash.
                    if (composer.S || composer.O() != outerHash) {
                        x.p0_2.c(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = o2.i_2.c
                    e1.b_2.x(composer, outerContent, setModifier)

                    // inner padded node holding icon and label
                    val innerModifier = androidx.compose.foundation.layout.c_2.h(base, 16).then(fill)
                    val innerPolicy = d0.s_2.a(arrangement, center, composer, 54)
                    val innerHash = composer.T.hashCode()
                    val innerLocals = composer.l()
                    val innerContent = q1.a_2.c(composer, innerModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    e1.b_2.x(composer, innerPolicy, setPolicy)
                    e1.b_2.x(composer, innerLocals, setLocals)
                    if (composer.S || composer.O() != innerHash) {
                        x.p0_2.c(innerHash, composer, innerHash, setHash)
                    }
                    e1.b_2.x(composer, innerContent, setModifier)
                    AppWidgets.icon(48, 48, composer, item.icon)
                    AppComponents.spacer(0, 0, composer, 1)
                    AppComponents.text(item.text, 0L, 0, null, 0, null, 0, 0, composer, 0, 254)
                    // These two p(true) calls close the inner node and then the outer node. They
                    // must match the two d0 calls above.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            2 -> {
                val name = p1 as String
                val args = p2 as List<Nothing>
                val routes = owner as e1.c1_2
                // The list is copied so the state receives a new list object. The position must be
                // within the list, or the assignment below throws IndexOutOfBoundsException.
                val updated = (routes.getValue() as List<*>).toMutableList()
                val holder = value as ListHolder
                val position = index
                // The name and args are replaced, and the old holder's cmds are kept.
                updated[position] = ListHolder(name, args, holder.cmds)
                routes.setValue(updated)
                return Unit
            }

            else -> {
                val composer = p2 as e1.t_2
                val changed = (p3 as Number).toInt()
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val padded = androidx.compose.foundation.layout.c_2.h(q1.p_2.a, 16)
                    val routes = owner as e1.c1_2
                    val selected = value as e1.c1_2
                    val policy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composer, 0)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val content = q1.a_2.c(composer, padded)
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

                    val addLabel = AppWidgets.localize("@add_web_route")
                    // The add and edit actions depend only on routes. They are rebuilt only when
                    // the slot holds the marker and, unlike the actions below, never on a position
                    // change.
                    var addAction: Any? = composer.O()
                    val empty = e1.n_2.a
                    if (addAction === empty) {
                        addAction = FieldValueAction(routes, 14)
                        composer.j0(addAction)
                    }
                    AppComponents.menuItem("bi bi-plus-lg", addLabel, 0L, addAction as () -> Unit, composer, 3078, 4)

                    val editLabel = AppWidgets.localize("@edit_web_route")
                    var editAction: Any? = composer.O()
                    if (editAction === empty) {
                        editAction = FieldValueAction(routes, 15)
                        composer.j0(editAction)
                    }
                    AppComponents.menuItem("bi bi-pen", editLabel, 0L, editAction as () -> Unit, composer, 3078, 4)

                    val upLabel = AppWidgets.localize("@up_web_route")
                    val position = index
                    // Each position-dependent action makes its own composer.d(position) call, so
                    // each one gets its own change check.
                    val upChanged = composer.d(position)
                    var upAction: Any? = composer.O()
                    if (upChanged || upAction === empty) {
                        // Up (4) and down (5) take (position, routes, selected). Duplicate (6) and
                        // delete (7) take (routes, selected, position). Keep each argument order
                        // with its code.
                        upAction = ListEditAction(position, routes, selected, 4)
                        composer.j0(upAction)
                    }
                    AppComponents.menuItem("bi bi-chevron-up", upLabel, 0L, upAction as () -> Unit, composer, 6, 4)

                    val downLabel = AppWidgets.localize("@down_web_route")
                    val downChanged = composer.d(position)
                    var downAction: Any? = composer.O()
                    if (downChanged || downAction === empty) {
                        downAction = ListEditAction(position, routes, selected, 5)
                        composer.j0(downAction)
                    }
                    AppComponents.menuItem("bi bi-chevron-down", downLabel, 0L, downAction as () -> Unit, composer, 6, 4)

                    val duplicateLabel = AppWidgets.localize("@duplicate_web_route")
                    val duplicateChanged = composer.d(position)
                    var duplicateAction: Any? = composer.O()
                    if (duplicateChanged || duplicateAction === empty) {
                        duplicateAction = ListEditAction(routes, selected, position, 6)
                        composer.j0(duplicateAction)
                    }
                    AppComponents.menuItem("bi bi-clipboard", duplicateLabel, 0L, duplicateAction as () -> Unit, composer, 6, 4)

                    val deleteLabel = AppWidgets.localize("@delete_web_route")
                    val deleteChanged = composer.d(position)
                    var deleteAction: Any? = composer.O()
                    if (deleteChanged || deleteAction === empty) {
                        deleteAction = ListEditAction(routes, selected, position, 7)
                        composer.j0(deleteAction)
                    }
                    AppComponents.menuItem("page_delete", deleteLabel, 0L, deleteAction as () -> Unit, composer, 6, 4)
                    // This closes the single node opened by d0 above.
                    composer.p(true)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }

    /**
     * Kind is taken as given, so any value other than 0 to 2 selects the menu. Value holds an
     * IconLabel for kind 1 and an e1.c1_2 for the menu.
     */
    constructor(index: Int, kind: Int, owner: e1.c1_2, value: Any?) {
        this.kind = kind
        this.index = index
        this.owner = owner
        this.value = value
    }

    /**
     * This constructor always builds the styled-text kind.
     */
    constructor(owner: TextStyleSpec, value: String, index: Int) {
        kind = 0
        this.owner = owner
        this.value = value
        this.index = index
    }
}
