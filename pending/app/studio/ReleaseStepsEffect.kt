/*
 * Runs the step 3 work as a suspendable body: invoke builds a fresh copy through create and starts
 * its invokeSuspend, which hands a ReleaseStepsEffectBody holding the same states and callbacks to
 * zb.x_2.D with gc.d_2.d. The label field records whether that hand-off has happened, so a later
 * resume skips straight to returning bb.z_2.a.
 */
package app.studio

class ReleaseStepsEffect(
    val userInfoState: kotlin.jvm.internal.w_2,
    val releaseInfoState: kotlin.jvm.internal.w_2,
    val navigation: o1.s_2,
    val planListState: kotlin.jvm.internal.w_2,
    val stepState: e1.b1_2,
    val actionState: e1.c1_2,
    val planState: e1.c1_2,
    val releaseState: e1.b1_2,
    val onNextStep: e1.c1_2,
    val onPrevStep: e1.c1_2,
    val onFinish: e1.c1_2,
    val onCancel: e1.c1_2,
    val onRetry: e1.c1_2,
    completion: fb.c_2?
) : hb.i_2(2, completion), ob.p_2 {
    /**
     * 0 before the first run and 1 after the body is handed off; any other value reaches the error
     * branch, which returns null.
     */
    var label: Int = 0

    /**
     * value is ignored; the copy differs from this instance only in its completion.
     */
    override fun create(value: Any?, completion: fb.c_2?): fb.c_2 {
        return ReleaseStepsEffect(
            userInfoState, releaseInfoState, navigation, planListState, stepState, actionState, planState,
            releaseState, onNextStep, onPrevStep, onFinish, onCancel, onRetry, completion
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as fb.c_2) as ReleaseStepsEffect).invokeSuspend(bb.z_2.a)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            bb.a_2.e(`$result`)
        } else {
            bb.a_2.e(`$result`)
            // Runs the step body on the background dispatcher
            val body = ReleaseStepsEffectBody(
                userInfoState, releaseInfoState, navigation, planListState, stepState, actionState, planState,
                releaseState, onNextStep, onPrevStep, onFinish, onCancel, onRetry, null
            )
            // Set to 1 before the call, so that if D returns COROUTINE_SUSPENDED a later resume
            // enters the state 1 branch instead of building the body again.
            label = 1
            val outcome = zb.x_2.D(gc.d_2.d, body, this)
            val suspended = gb.a_2.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return bb.z_2.a
    }
}
