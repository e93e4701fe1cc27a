/*
 * Runs as a two-argument suspend lambda whose `branch` (0, 1 or anything else) picks the index
 * handed to a `Job` built around `block`. `invoke` builds a fresh copy through `create` and starts
 * `invokeSuspend` with a successful Unit result. `invokeSuspend` is a two-step state machine. At
 * `label` 0 it sets `label` to 1, passes `store.a`, the `Job` and itself as continuation to
 * `cc.c0_2.i`, and reports suspension. When resumed at `label` 1 it rethrows any failure or
 * finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CollectLambda(seed: b0.i_2, payload: o1.p_2, completion: Continuation<Any?>?, branch: Int) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point of the state machine: 0 before the first run, 1 once `cc.c0_2.i` has been
     * called.
     */
    var label: Int
    val branch: Int
    val store: b0.i_2
    val block: o1.p_2

    init {
        this.branch = branch
        label = 0
        store = seed
        block = payload
    }

    /**
     * The incoming value is ignored; the copy shares `store`, `block` and `branch` and starts
     * again at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectLambda(store, block, completion as Continuation<Any?>, branch)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Passing `Result.success(Unit)` lets the first `throwOnFailure` pass, so the body runs up
        // to its first suspension.
        return (create(scope, completion) as CollectLambda).invokeSuspend(Result.success(Unit))
    }

    // Collects the interaction flow forever, so the first step always suspends.
    public override fun invokeSuspend(token: Result<Any?>): Any? {
        return when (branch) {
            0 -> when (label) {
                0 -> {
                    token.throwOnFailure()
                    val runner = store.a
                    // The label is advanced before the call, so a resume from `cc.c0_2.i` lands in
                    // the label 1 case instead of starting the call again.
                    label = 1
                    cc.c0_2.i(runner, Job(block, 0), this)
                    COROUTINE_SUSPENDED
                }

                1 -> {
                    // A failure delivered by the suspended call is rethrown here.
                    token.throwOnFailure()
                    Unit
                }

                else -> {
                    // Reached for any label other than 0 or 1; this reports through `y1.d_2.i` and
                    // yields null.
                    y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            1 -> when (label) {
                0 -> {
                    token.throwOnFailure()
                    val runner = store.a
                    label = 1
                    // Same steps as branch 0, but the `Job` gets index 1.
                    cc.c0_2.i(runner, Job(block, 1), this)
                    COROUTINE_SUSPENDED
                }

                1 -> {
                    token.throwOnFailure()
                    Unit
                }

                else -> {
                    y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            else -> when (label) {
                0 -> {
                    token.throwOnFailure()
                    val runner = store.a
                    label = 1
                    // Every branch other than 0 and 1 lands here, so branch 7, for example, also
                    // passes index 2.
                    cc.c0_2.i(runner, Job(block, 2), this)
                    COROUTINE_SUSPENDED
                }

                1 -> {
                    token.throwOnFailure()
                    Unit
                }

                else -> {
                    y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }
    }

}
