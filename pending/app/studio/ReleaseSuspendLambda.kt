/*
 * Runs one of eight coroutine bodies, chosen by kind, as a resumable state machine. invoke builds
 * a fresh instance through create on each call and starts it with invokeSuspend, passing the unit
 * value as the first result. Before each call that may suspend, a body stores its resume point in
 * label and returns the suspended marker if that call suspends. The next invokeSuspend reads label
 * to jump back to the same place. input carries a value across that gap and is either copied from
 * this instance or taken from create's value argument, while captured stays fixed from
 * construction.
 */
package app.studio

import app.ui.BackgroundLambda
import app.ui.StateCollector
import app.ui2.AppState

/** Several suspend lambda bodies share this class; [kind] selects which body runs. */
class ReleaseSuspendLambda : hb.i_2, ob.p_2 {
    /**
     * Resume point of the running body: 0 means not yet started, and each body sets 1 or 2 just
     * before a call that may suspend. Any label a body does not expect goes to the 'resume before
     * invoke' branch, which returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set at construction and handed on by create, so one call chain runs the same body
     * throughout. Any value other than 0 to 6 runs the last body, and create rebuilds such an
     * instance as kind 7.
     */
    @JvmField
    val kind: Int

    /**
     * Each body casts this to the type it needs, for example the channel for kind 2, the handler
     * for kind 3 or the source for kind 6.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var input: Any? = null

    /**
     * create rebuilds kinds 1, 4, 5 and 7 through this form, copying the current input so the body
     * has its second value before it starts.
     */
    constructor(input: Any?, captured: Any?, completion: fb.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.input = input
        this.captured = captured
    }

    /**
     * Leaves input null. For kinds 2, 3 and 6, create then sets input to its value argument; kind
     * 0 fills input itself once it starts.
     */
    constructor(captured: Any?, completion: fb.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Makes the instance that actually runs. Kinds 2, 3 and 6 take value, which is the scope
     * handed in by invoke, as input; the other kinds reuse this instance's input and captured.
     * Each value is cast to the type its body expects, so a value of the wrong type fails here
     * with a cast error.
     */
    override fun create(value: Any?, completion: fb.c_2): fb.c_2 {
        when (kind) {
            0 -> return ReleaseSuspendLambda(captured as e1.b1_2, completion, 0)
            1 -> return ReleaseSuspendLambda(input as e1.c1_2, captured as e1.c1_2, completion, 1)
            2 -> {
                val lambda = ReleaseSuspendLambda(captured as bc.i_2, completion, 2)
                lambda.input = value
                return lambda
            }
            3 -> {
                val lambda = ReleaseSuspendLambda(captured as e5.h_2, completion, 3)
                lambda.input = value
                return lambda
            }
            4 -> return ReleaseSuspendLambda(input as z.r1_2, captured as ob.p_2, completion, 4)
            5 -> return ReleaseSuspendLambda(input as zb.y0_2, captured as z.x0_2, completion, 5)
            6 -> {
                val lambda = ReleaseSuspendLambda(captured as z0.a_2, completion, 6)
                lambda.input = value
                return lambda
            }
            else -> return ReleaseSuspendLambda(input as a2.a_2, captured as v.j_2, completion, 7)
        }
    }

    /**
     * Because each call creates a new instance, label and the resume state always start at 0, and
     * the receiver scope reaches bodies 2, 3 and 6 only through create.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val scope = receiver as zb.v_2
        val completion = continuation as fb.c_2
        when (kind) {
            1 -> {
                // This body loops forever, so its call always ends suspended.
                (create(scope, completion) as ReleaseSuspendLambda).invokeSuspend(bb.z_2.a)
                return gb.a_2.COROUTINE_SUSPENDED
            }
            else -> return (create(scope, completion) as ReleaseSuspendLambda).invokeSuspend(bb.z_2.a)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // unit is the normal finished result, and suspended is the marker a call returns when it
        // has not finished yet; the === checks below tell the two apart.
        val unit: Any? = bb.z_2.a
        val suspended: Any? = gb.a_2.COROUTINE_SUSPENDED
        when (kind) {
            // Label 1 means resolveText suspended, so its string arrives as result. Label 2 means
            // the call that receives 1000L suspended, so only the final call l(3) on captured
            // remains.
            0 -> {
                val label = this.label
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            bb.a_2.e(result)
                            (captured as e1.h1_2).l(3)
                            return unit
                        }
                        y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    input as AppState
                    bb.a_2.e(result)
                    loaded = result
                } else {
                    bb.a_2.e(result)
                    val text = AppState.currentText()
                    // AppState is held in input only while resolveText may suspend, and input is
                    // cleared again once the text has been stored.
                    input = AppState
                    this.label = 1
                    loaded = StudioScreens.resolveText(text, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val text = loaded as String
                AppState.textState.value = text
                input = null
                this.label = 2
                if (zb.x_2.i(1000L, this) === suspended) {
                    return suspended
                }
                (captured as e1.h1_2).l(3)
                return unit
            }

            // resumed is 1 right after a call to zb.x_2.i has completed, and that triggers one
            // refresh of the captured key list. A fresh start sets it to 0, so the first refresh
            // comes only after the first such call completes, not immediately.
            1 -> {
                val label = this.label
                var resumed: Int
                if (label != 0) {
                    if (label != 1) {
                        y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bb.a_2.e(result)
                    resumed = 1
                } else {
                    bb.a_2.e(result)
                    resumed = 0
                }
                // Refreshes the key list every 100 ms.
                while (true) {
                    if (resumed != 0) {
                        val target = captured as e1.c1_2
                        val groups = AppState.snapshot().groups
                        val name = (input as e1.c1_2).value as String
                        // The name held in input selects one entry of groups.byName; when there is
                        // no entry, cb.u_2.a stands in for its keys.
                        val map = groups.byName.get(name) as Map<*, *>?
                        val keys: Set<*> = map?.keys ?: cb.u_2.a
                        target.value = cb.k_2.I0(keys)
                        resumed = 0
                        continue
                    }
                    this.label = 1
                    // If this call suspends, the loop ends and the body returns the suspended
                    // marker, to be re-entered later at label 1. If it returns at once, resumed
                    // becomes 1 and the refresh runs again without leaving the loop.
                    if (zb.x_2.i(100L, this) === suspended) {
                        break
                    }
                    resumed = 1
                }
                return suspended
            }

            // Starts a job from the scope with BackgroundLambda, receives one value from the
            // captured channel and returns it as the event. The job stays in input while the
            // receive is pending. Every path out calls e(null) on it first: a normal return, a
            // failed result check and a failed cast.
            2 -> {
                val label = this.label
                val job: zb.y0_2
                var received: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = input as zb.y0_2
                    try {
                        bb.a_2.e(result)
                        received = result
                    } catch (e: Throwable) {
                        job.e(null)
                        throw e
                    }
                } else {
                    bb.a_2.e(result)
                    job = zb.x_2.u(input as zb.v_2, null, BackgroundLambda(2, null), 3)
                    try {
                        val channel = captured as bc.i_2
                        input = job
                        this.label = 1
                        received = channel.j(this)
                        if (received === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        job.e(null)
                        throw e
                    }
                }
                val event: z.p0_2
                try {
                    event = received as z.p0_2
                } catch (e: Throwable) {
                    job.e(null)
                    throw e
                }
                job.e(null)
                return event
            }

            // Loops while zb.x_2.r accepts the scope's c(). Each pass receives one event from
            // handler.f and passes it, with two pixel values, to e5.h_2.b. Label 1 marks a pending
            // receive, so a resume brings the event in result and sets resumed to 1. Label 2 marks
            // a pending handler call, so a resume goes back to receiving.
            3 -> {
                val handler = captured as e5.h_2
                val label = this.label
                val scope: zb.v_2
                var received: Any? = null
                var resumed = 0
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        scope = input as zb.v_2
                        try {
                            bb.a_2.e(result)
                            resumed = 0
                        } catch (e: Throwable) {
                            handler.g = null
                            throw e
                        }
                    } else {
                        scope = input as zb.v_2
                        try {
                            bb.a_2.e(result)
                            received = result
                            resumed = 1
                        } catch (e: Throwable) {
                            handler.g = null
                            throw e
                        }
                    }
                } else {
                    bb.a_2.e(result)
                    scope = input as zb.v_2
                    resumed = 0
                }
                try {
                    // Receives events while the scope is active and hands each one to the handler.
                    while (true) {
                        if (resumed == 0) {
                            if (zb.x_2.r(scope.c())) {
                                val events = handler.f as bc.e_2
                                input = scope
                                this.label = 1
                                received = events.j(this)
                                if (received === suspended) {
                                    return suspended
                                }
                                resumed = 1
                                continue
                            }
                            // handler.g is cleared on every exit, both this normal end when the
                            // scope check fails and any thrown error below, so it is never left
                            // set after the body stops.
                            handler.g = null
                            return unit
                        }
                        val event = received as z.p0_2
                        // handler.e is read again for each event, so both pixel values come from
                        // the current density object rather than one saved when the loop started.
                        val startPx = (handler.e as l3.c_2).y(z.o0_2.a)
                        val endPx = (handler.e as l3.c_2).y(z.o0_2.b)
                        val target = handler.b as z.r1_2
                        input = scope
                        this.label = 2
                        if (e5.h_2.b(handler, target, event, startPx, endPx, this) === suspended) {
                            return suspended
                        }
                        resumed = 0
                    }
                } catch (e: Throwable) {
                    handler.g = null
                    throw e
                }
            }

            // Makes one call to f on the input state with UserInput and the captured block. The
            // body returns unit when that call finishes at once, the suspended marker when it
            // suspends, and unit on the later resume at label 1.
            4 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        bb.a_2.e(result)
                    } else {
                        y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    bb.a_2.e(result)
                    val state = input as z.r1_2
                    val block = captured as ob.p_2
                    this.label = 1
                    if (state.f(x.w0_2.UserInput, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            // Runs two calls in order: v on the input job, then e on the captured target. Labels 1
            // and 2 record which call suspended. The second call starts only after the first has
            // completed, and unit is returned once both are done.
            5 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            bb.a_2.e(result)
                            return unit
                        }
                        y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bb.a_2.e(result)
                } else {
                    bb.a_2.e(result)
                    val job = input as zb.y0_2
                    this.label = 1
                    if (job.v(this) === suspended) {
                        return suspended
                    }
                }
                val target = captured as z.x0_2
                this.label = 2
                if (target.e(this) !== suspended) {
                    return unit
                }
                return suspended
            }

            // Builds a StateCollector from the captured source and the scope and passes it, with
            // the source's flow, to cc.c0_2.i. This body then returns the suspended marker, and a
            // resume at label 1 yields unit.
            6 -> {
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        bb.a_2.e(result)
                    } else {
                        y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    bb.a_2.e(result)
                    val scope = input as zb.v_2
                    val source = captured as z0.a_2
                    val flow = source.a_3.a
                    val collector = StateCollector(5, source, scope)
                    this.label = 1
                    cc.c0_2.i(flow, collector, this)
                    outcome = suspended
                }
                return outcome
            }

            else -> {
                // Takes the animatable from c of the input object and calls v.c_2.c with 0.0f and
                // the captured spec. unit is returned when that call finishes at once, or on the
                // resume at label 1.
                val label = this.label
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        bb.a_2.e(result)
                    } else {
                        y1.d_2.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    bb.a_2.e(result)
                    val animatable = (input as a2.a_2).c as v.c_2
                    val spec = captured as v.j_2
                    this.label = 1
                    if (v.c_2.c(animatable, 0.0f, spec, null, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
