/*
 * Draws a column of release-link inputs from the constructor's holders, each read through
 * getValue. invoke first builds the column node. It adds a clickable selected-command row only
 * when viewModel's name is empty. It then adds up to three input rows, for a link, an email and a
 * web address, each present only while its boolean flag holds true. Each row's updater is built
 * from the same holder whose text the field shows, and is created only when O() returns the
 * e1.n_2.a marker. Every conditional section calls Z and then p(false) on both branches, and the
 * column path ends with p(true).
 */
package app.ui2

class ReleaseLinksPanel(
    val viewModel: Command,
    val selectedCommand: e1.c1_2,
    val commandState: e1.c1_2,
    val showLinkFlag: e1.c1_2,
    val linkTitleState: e1.c1_2,
    val linkUrlState: e1.c1_2,
    val showEmailFlag: e1.c1_2,
    val emailState: e1.c1_2,
    val emailLabelState: e1.c1_2,
    val showWebFlag: e1.c1_2,
    val webState: e1.c1_2,
    val webLabelState: e1.c1_2
) : (d0.p_2, e1.o_2, Int) -> Unit {
    override fun invoke(columnScope: d0.p_2, composer: e1.o_2, changed: Int) {
        // Only bits 0 and 4 of changed are tested: hasChanges is false just when bit 4 is set and
        // bit 0 is clear, e.g. changed = 16 gives false while 17 gives true.
        val hasChanges = (changed and 17) != 16
        val forceBit = changed and 1
        val composerImpl = composer as e1.t_2
        // When R returns false nothing below is emitted and only U is called.
        if (composerImpl.R(forceBit, hasChanges)) {
            // Emits the column node that holds the rows below
            val measurePolicy = d0.s_2.a(d0.i_2.c, q1.d_2.r, composerImpl, 0)
            val hashCode = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val modifier = q1.p_2.a
            val materialized = q1.a_2.c(composerImpl, modifier)
            val factory = o2.i_2.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.m0()
            }
            e1.b_2.x(composerImpl, measurePolicy, o2.i_2.e)
            e1.b_2.x(composerImpl, localMap, o2.i_2.d)
            val setHash = o2.i_2.f
            // The hash from T is passed on only when S is true or O() returns a different value,
            // so a matching hash skips the x.p0_2.c call.
            if (composerImpl.S || composerImpl.O() != hashCode) {
                x.p0_2.c(hashCode, composerImpl, hashCode, setHash)
            }
            e1.b_2.x(composerImpl, materialized, o2.i_2.c)
            val length = viewModel.name.length
            val empty = e1.n_2.a
            // The selected-command row appears only for an empty name; a non-empty name takes the
            // else branch, which emits nothing but the Z/p(false) pair.
            if (length == 0) {
                composerImpl.Z(-1023607367)
                Widgets.spacer(0, 0, composerImpl, 1)
                val colorLocal = a1.o0_2.a
                val textColor = (composerImpl.j(colorLocal) as a1.n0_2).p
                val accentColor = (composerImpl.j(colorLocal) as a1.n0_2).a
                val label = Strings.localize("@selected_command")
                val value = selectedCommand.getValue() as String
                // An empty selection falls back to the word pass, e.g. value "" gives the
                // localized label, a space and pass, while "build" gives the label, a space and
                // build.
                val text = label + " " + (if (value.length == 0) "pass" else value)
                var remembered = composerImpl.O()
                // empty is read once above and shared by all four comparisons; a new updater is
                // built only when O() returns that marker, otherwise whatever O() returned is cast
                // and reused.
                if (remembered === empty) {
                    remembered = StateUpdater4(commandState, 16)
                    composerImpl.j0(remembered)
                }
                Widgets.clickableText(
                    textColor, text, 0, 0, accentColor, 0, 0, remembered as () -> Unit, composerImpl,
                    12586368, 96
                )
                Widgets.spacer(0, 0, composerImpl, 1)
                composerImpl.p(false)
            } else {
                composerImpl.Z(-1023194137)
                composerImpl.p(false)
            }
            // Each of the link, email and web sections reads its flag on every invoke, so a false
            // flag leaves out that field and its trailing spacer.
            if (showLinkFlag.getValue() as Boolean) {
                composerImpl.Z(-1023164067)
                val str2 = linkTitleState.getValue() as String
                var remembered = composerImpl.O()
                if (remembered === empty) {
                    remembered = StateUpdater3(linkTitleState, 5)
                    composerImpl.j0(remembered)
                }
                // The field's text comes from linkTitleState and its sixteenth argument from
                // linkUrlState; the email and web rows pass their label holders in that same
                // position.
                Widgets.inputField(
                    str2, remembered as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    linkUrlState.getValue() as String, null, null, modifier, composerImpl,
                    48,
                    100663296,
                    229372
                )
                Widgets.spacer(0, 0, composerImpl, 1)
                composerImpl.p(false)
            } else {
                composerImpl.Z(-1022939193)
                composerImpl.p(false)
            }
            if (showEmailFlag.getValue() as Boolean) {
                composerImpl.Z(-1022909123)
                val str3 = emailState.getValue() as String
                var remembered = composerImpl.O()
                if (remembered === empty) {
                    remembered = StateUpdater3(emailState, 6)
                    composerImpl.j0(remembered)
                }
                Widgets.inputField(
                    str3, remembered as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    emailLabelState.getValue() as String, null, null, modifier, composerImpl,
                    48,
                    100663296,
                    229372
                )
                Widgets.spacer(0, 0, composerImpl, 1)
                composerImpl.p(false)
            } else {
                composerImpl.Z(-1022684249)
                composerImpl.p(false)
            }
            if (showWebFlag.getValue() as Boolean) {
                composerImpl.Z(-1022654179)
                val str4 = webState.getValue() as String
                var remembered = composerImpl.O()
                if (remembered === empty) {
                    remembered = StateUpdater3(webState, 7)
                    composerImpl.j0(remembered)
                }
                Widgets.inputField(
                    str4, remembered as (String) -> Unit, false, false, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    webLabelState.getValue() as String, null, null, modifier, composerImpl,
                    48,
                    100663296,
                    229372
                )
                Widgets.spacer(0, 0, composerImpl, 1)
                composerImpl.p(false)
            } else {
                composerImpl.Z(-1022429305)
                composerImpl.p(false)
            }
            // p(true) closes the column path after all three flag sections, unlike the p(false)
            // that ends each section.
            composerImpl.p(true)
        } else {
            composerImpl.U()
        }
    }
}
