/*
 * Builds a column holding one card box whose contents depend on the integer read from stepState.
 * Steps 1, 2 and 3 each pass a titled card to ReleaseComposables.stepCard, and any other value
 * leaves the box empty. Only the step 3 branch also hands ReleaseStepsEffect to e1.b_2.e, passing
 * on the callbacks and states this class holds.
 */
package app.studio

import app.ui2.StatesContent
import app.ui2.StringResources

/**
 * Most fields are only forwarded; stepState and releaseState are the only ones read here, both
 * through k() after a cast to e1.h1_2.
 */
class ReleaseStepsContent(
    val stepState: e1.b1_2,
    val actionState: e1.c1_2,
    val releaseState: e1.b1_2,
    val planState: e1.c1_2,
    val userInfoState: kotlin.jvm.internal.w_2,
    val releaseInfoState: kotlin.jvm.internal.w_2,
    val navigation: o1.s_2,
    val planListState: kotlin.jvm.internal.w_2,
    val confirmState: e1.c1_2,
    val onNextStep: e1.c1_2,
    val onPrevStep: e1.c1_2,
    val onFinish: e1.c1_2,
    val onCancel: e1.c1_2,
    val onRetry: e1.c1_2
) : ob.q_2 {
    override fun invoke(o: Any?, o3: Any?, o4: Any?): Any? {
        val changed = o4 as Int
        val composer = o3 as e1.t_2
        // R gets bit 0 of the flags and whether (changed and 0x11) differs from 16: with changed =
        // 16 that test is false, with 17 or 0 it is true. When R returns false only composer.U()
        // runs and no node is built.
        val shouldCompose = composer.R(changed and 1, (changed and 0x11) != 16)
        if (shouldCompose) {
            val fillElement = androidx.compose.foundation.layout.d_2.a
            val columnModifier = androidx.compose.foundation.layout.c_2.h(fillElement, 0f)
            val columnPolicy = d0.s_2.a(d0.i_2.g(12f), q1.d_2.r, composer, 6)
            val columnKey = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = q1.a_2.c(composer, columnModifier)
            val nodeFactory = o2.i_2.b
            composer.d0()
            // Each node set-up runs the same sequence: d0, then k with the node factory when S is
            // true or m0 otherwise, then the measure policy, locals, composite key and modifier
            // setters in that order; the card box below repeats it with its own policy and
            // modifier.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            val setMeasurePolicy = o2.i_2.e
            e1.b_2.x(composer, columnPolicy, setMeasurePolicy)
            val setLocals = o2.i_2.d
            e1.b_2.x(composer, columnLocals, setLocals)
            val setCompositeKey = o2.i_2.f
            if (composer.S || composer.O() != columnKey) {
                x.p0_2.c(columnKey, composer, columnKey, setCompositeKey)
            }
            val setModifier = o2.i_2.c
            e1.b_2.x(composer, columnMaterialized, setModifier)
            val cardModifier = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.d_2.o(fillElement),
                (composer.j(a1.o0_2.a) as a1.n0_2).p, k0.e_2.a(16f)
            )
            val boxPolicy = d0.l_2.d(q1.d_2.a, false)
            val boxKey = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = q1.a_2.c(composer, cardModifier)
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            e1.b_2.x(composer, boxPolicy, setMeasurePolicy)
            e1.b_2.x(composer, boxLocals, setLocals)
            if (composer.S || composer.O() != boxKey) {
                x.p0_2.c(boxKey, composer, boxKey, setCompositeKey)
            }
            e1.b_2.x(composer, boxMaterialized, setModifier)
            // Only steps 1 to 3 have content
            val step = (stepState as e1.h1_2).k()
            // Steps are tested 1, then 2, then 3, each under its own Z key; a value such as 0 or 4
            // falls through to a group with nothing inside.
            if (step != 1) {
                if (step != 2) {
                    if (step != 3) {
                        composer.Z(1886459025)
                        composer.p(false)
                    } else {
                        composer.Z(1871350586)
                        val remembered = composer.O()
                        // The value O returns is used unless it is e1.n_2.a, in which case
                        // a1.z1_2.e is called with 0; the same object then goes to both the effect
                        // and FinishStepContent.
                        val progressState = (if (remembered === e1.n_2.a) a1.z1_2.e(0, composer) else remembered) as e1.b1_2
                        e1.b_2.e(
                            composer, bb.z_2.a,
                            ReleaseStepsEffect(
                                userInfoState, releaseInfoState, navigation, planListState, progressState,
                                confirmState, planState, releaseState, onNextStep, onPrevStep, onFinish,
                                onCancel, onRetry, null
                            )
                        )
                        ReleaseComposables.stepCard(
                            StringResources.get(
                                if ((releaseState as e1.h1_2).k() == 0) "@step_3_get_your_release" else "@step_3_finish_release"
                            ),
                            null,
                            m1.d_2.d(-1463365605, true, FinishStepContent(releaseState, progressState, actionState, 0), composer),
                            composer, 384, 2
                        )
                        composer.p(false)
                    }
                } else {
                    composer.Z(1864968275)
                    ReleaseComposables.stepCard(
                        StringResources.get("@step_2_choose_plans_to_release"), null,
                        m1.d_2.d(668299482, true, StatesContent(releaseState, planState, actionState, 4), composer),
                        composer, 384, 2
                    )
                    composer.p(false)
                }
            } else {
                composer.Z(1863795979)
                ReleaseComposables.stepCard(
                    StringResources.get("@step_1_check_up_informations"), null,
                    m1.d_2.d(712097251, true, CheckStepContent(actionState, stepState, 0), composer),
                    composer, 384, 2
                )
                composer.p(false)
            }
            // One p(true) for the card box and one for the outer column, matching the two d0
            // set-ups above; both run for every step value, the empty one included.
            composer.p(true)
            composer.p(true)
            return bb.z_2.a
        }
        composer.U()
        return bb.z_2.a
    }
}
