/*
 * Holds more constructors and the branch bodies of StudioActions. Each constructor fixes a mode
 * number and places its arguments into the generic first, second, third and index slots. invoke
 * then casts those slots back, and the cast depends only on the mode. The branches run gesture
 * handler blocks, stop scrolling, queue bring-into-view requests, pump channels and byte channels,
 * post requests with Api, and update EditorState. A constructor and its branch must agree on slot
 * order, because a mismatch shows up only as a ClassCastException when invoke runs.
 */
import chat.ChatCallback
import chat.ChatConfig
import chat.ChatPeer
import chat.MutexScopeBlock
import handlers.ResponseHandler
import store.EditorState
import store.ItemDraft
import views.ItemViewCallback
import widgets.AnimationCollector
import widgets.PressScope
import widgets.ScrollGuard
    /**
     * Sets up mode 26. Branch 26 does not pass the event itself to the block; it wraps the event's
     * c field in a new w1.b_2.
     */
    constructor(block: suspend (z.x0_2, w1.b_2) -> Unit, target: z.x0_2, event: i2.t_2) :
        this(26, block, target, event, 0)
    /**
     * Sets up mode 7, which uses only third. Branch 7 drains this channel and cancels it on every
     * exit path.
     */
    constructor(channel: bc.e_2) : this(7, null, null, channel, 0)
    /**
     * Sets up mode 18. The index slot carries the position that branch 18 hands to
     * EditorState.selectIndex.
     */
    constructor(draft: ItemDraft, index: Int, onDone: () -> Unit, text: e1.c1_2) :
        this(18, draft, onDone, text, index)
    /**
     * Mode 27 has no branch of its own, so it runs the else branch. That branch calls v() on the
     * job before running the block.
     */
    constructor(job: zb.y0_2, block: suspend (CoroutineScope) -> Unit) : this(27, null, job, block, 0)
            /**
             * Takes the scope out of the ValueHolder in third at run time rather than at
             * construction, so it sees whatever value the holder has when invoke runs.
             */
            0 -> {
                val block = second as suspend (HandlerScope, HandlerEvent) -> Unit
                block((third as ValueHolder).value as HandlerScope, arg as HandlerEvent)
            }
            1 -> {
                // Here arg must be a Pair. Its second element is passed through untouched as the
                // last argument of e.
                val pair = arg as Pair<*, *>
                (second as ob.r_2).e((third as ValueHolder).value as HandlerScope, pair.first as HandlerEvent, pair.second)
            }
            2 -> {
                val flow = second as cc.y_2
                val guard = third as ScrollGuard
                // Because of the finally block, the busy check still runs if h or stopScroll
                // throws or the coroutine is cancelled. An IdleCondition is handed to cc.d0_2.d
                // only while the guard reports busy.
                try {
                    (flow as cc.n0_2).h(null, true)
                    guard.stopScroll(x.w0_2.PreventUserInput)
                } finally {
                    if (guard.isBusy()) {
                        cc.d0_2.d(flow, IdleCondition(guard, null))
                    }
                }
            }
            3 -> {
                val scope = arg as CoroutineScope
                val collector = second as cc.e_2
                val flow = third as dc.g_2
                val context = flow.a
                // A requested capacity of -3 is replaced by -2 before the channel is built. Every
                // other value is passed on unchanged.
                val capacity = if (flow.d == -3) -2 else flow.d
                val overflow = flow.g
                val producerBlock = dc.e_2(flow, null, 0)
                val channel = bc.l_2.a(capacity, 4, overflow)
                val producer = bc.q_2(scope.newCoroutineContext(context), channel)
                // With CoroutineStart.ATOMIC, the producer body starts even if the scope is
                // cancelled before the body begins. The collector is then wired to this producer
                // through cc.d0_2.f.
                producer.e0(CoroutineStart.ATOMIC, producer, producerBlock)
                cc.d0_2.f(collector, producer, true)
            }
            4 -> {
                val scope = arg as CoroutineScope
                (second as e1.y1_2).invoke(scope, third as e1.w0_2)
            }
            5 -> {
                val scope = arg as io.ktor.utils.io.n0_2
                val source = second as jc.a_2
                val target = third as io.ktor.utils.io.k0_2
                val channel = scope.a
                // This line only reads the property and throws the value away.
                ha.n_2.a
                io.ktor.utils.io.o_2(target, source, channel, 8193L).d(true)
                // e() on the scope's channel runs only after the copy returns normally. If the
                // copy throws, this call is skipped.
                scope.a.e()
            }
            6 -> {
                val node = first as i0.f_2
                val container = node.a
                val request = i0.d_2(node, second as o2.h1_2, third as i2.d_2)
                // The request lambda is evaluated once before suspending. The call returns without
                // suspending when the bounds are null or when s0 accepts them for container.m.
                val bounds = request.invoke() as w1.c_2?
                if (bounds != null && !container.s0(bounds, container.m)) {
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        val cancellable = zb.g_2(1, android.support.v4.media.session.b_2.V(continuation))
                        cancellable.s()
                        val entry = z.f_2(request, cancellable)
                        val queue = container.i
                        val requests = queue.a
                        // The bounds are read again inside the suspension. If they have become
                        // null, the continuation resumes at once and nothing is queued.
                        val current = request.invoke() as w1.c_2?
                        if (current == null) {
                            cancellable.resumeWith(Result.success(Unit))
                        } else {
                            cancellable.u(v.f1_2(8, queue, entry))
                            val range = r1.n_2.C(0, requests.g)
                            val start = range.a
                            // The walk starts at range.d and counts down to range.a, so newer
                            // requests are checked first.
                            var i = range.d
                            // Walk the queue from the newest request; nest inside one that fully contains this one.
                            run enqueue@{
                                if (start <= i) {
                                    while (true) {
                                        val existing = (requests.a_3[i] as z.f_2).a.invoke() as w1.c_2?
                                        if (existing != null) {
                                            val overlap = current.d(existing)
                                            if (overlap == current) {
                                                i++
                                                requests.a(i, entry)
                                                return@enqueue
                                            }
                                            // This case means the two bounds only partly overlap.
                                            // Every request from position i up to the last one is
                                            // then cancelled with this cause, last first. When
                                            // existing lies inside current instead, nothing is
                                            // cancelled and the walk goes on downward.
                                            if (overlap != existing) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var j = requests.g - 1
                                                if (i <= j) {
                                                    while (true) {
                                                        (requests.a_3[j] as z.f_2).b.b(cause)
                                                        if (j == i) {
                                                            break
                                                        }
                                                        j--
                                                    }
                                                }
                                            }
                                        }
                                        if (i == start) {
                                            break
                                        }
                                        i--
                                    }
                                }
                                // Reached only when no queued request contains the new one, or
                                // when the queue is empty. The entry then goes to index 0.
                                requests.a(0, entry)
                            }
                            // t0 is called only when container.n is false.
                            if (!container.n) {
                                container.t0()
                            }
                        }
                        // r() returns COROUTINE_SUSPENDED while the request waits. Any other
                        // result means it has already finished, so Unit is returned.
                        val result = cancellable.r()
                        if (result === COROUTINE_SUSPENDED) result else Unit
                    }
                }
            }
            7 -> {
                val channel = third as bc.e_2
                try {
                    val iterator = bc.c_2(channel)
                    // For each element received, the flag in p2.u1_2.b is cleared. Then, under the
                    // o1.l_2.c lock, the code checks whether j.h has pending entries. o1.l_2.a()
                    // is called outside the lock.
                    while (iterator.b() as Boolean) {
                        iterator.c()
                        p2.u1_2.b.set(false)
                        val pending = synchronized(o1.l_2.c) {
                            val changes = o1.l_2.j.h
                            changes != null && changes.h()
                        }
                        if (pending) {
                            o1.l_2.a()
                        }
                    }
                } catch (e: Throwable) {
                    // A failure cancels the channel before it is rethrown. A CancellationException
                    // is used as is, and any other error is wrapped. A normal end cancels the
                    // channel with a null cause instead.
                    channel.e(e as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", e))
                    throw e
                }
                channel.e(null)
            }
            8 -> {
                val prepare = (first as r0.e_2).g
                // The optional g hook on first runs before a is called with third.
                prepare?.invoke()
                (second as s0.e_2).a(third as r0.d_2)
            }
            9 -> {
                val request = second as r0.g_2
                try {
                    request.i?.invoke()
                    (third as s0.e_2).a(request)
                } finally {
                    // The j hook runs in finally, so it follows a even when a throws. The i hook
                    // runs before a, but only if it is non-null.
                    request.j?.invoke()
                }
            }
            10 -> {
                val scope = arg as CoroutineScope
                val flow = e1.b_2.y(StateReader(second as e1.r2, 3))
                flow.collect(AnimationCollector(4, third as v.c_2, scope))
            }
            11 -> {
                val job = third as da.a_2
                val scope = arg as io.ktor.utils.io.n0_2
                try {
                    val source = second as io.ktor.utils.io.s_2
                    // Copies the whole source into the scope's channel with no length limit.
                    // Afterwards any error that the source reports through c() is rethrown.
                    io.ktor.utils.io.p_2.d(source, scope.a, Long.MAX_VALUE)
                    val error = source.c()
                    if (error != null) {
                        throw error
                    }
                } catch (e: CancellationException) {
                    // Both failure paths cancel job before rethrowing. A cancellation keeps its
                    // own cause; any other error is wrapped as "Receive failed".
                    job.cancel(e)
                    throw e
                } catch (e: Throwable) {
                    job.cancel(CancellationException("Receive failed", e))
                    throw e
                }
            }
            12 -> {
                val peer = first as ChatPeer
                val callback = ChatCallback(peer, second as () -> Unit, third as () -> Unit, 1)
                ChatConfig.defaults
                // The sender comes from the "public" entry in Prefs and the giver is the peer's
                // id. ChatCallback gets both lambdas from the slots.
                val sender = Prefs.getString("public")
                val giver = peer.peerId
                val params = linkedMapOf(Pair("sender", sender), Pair("giver", giver))
                Api.post("https://shop.example/api/v1/chat-clear", params, ResponseHandler(21, callback))
            }
            13 -> {
                val release = second as b0.k_2
                // Waits for x.v_2.a before calling a with release. It then stores release in s_3,
                // so s_3 is only set after the wait ends.
                delay(x.v_2.a)
                (first as b0.i_2).a(release)
                (third as x.u_2).s_3 = release
            }
            14 -> {
                (first as b0.i_2).a(second as b0.h_2)
                (third as DisposableHandle?)?.dispose()
            }
            15 -> {
                val block = second as suspend (x0.h_2, x0.g0_2) -> Unit
                block((third as ValueHolder).value as x0.h_2, arg as x0.g0_2)
            }
            16 -> {
                val pair = arg as Pair<*, *>
                (second as ob.r_2).e((third as ValueHolder).value as x0.h_2, pair.first as x0.g0_2, pair.second)
            }
            17 -> {
                // Calls c on the v.c_2 in first with 1.0f and 12, and then runs the callback in
                // third.
                v.c_2.c(first as v.c_2, 1.0f, second as v.i1_2, null, 12)
                (third as () -> Unit).invoke()
            }
            18 -> {
                val draft = first as ItemDraft
                val text = (third as e1.c1_2).getValue() as String
                // The content is assigned before serialization so the JSON includes the new text.
                // onDone runs only after action, index and itemJson have all been set.
                draft.content = text
                EditorState.action.setValue("edit")
                EditorState.selectIndex(index)
                val json = Api.json.b(ItemDraft.serializer(), draft)
                EditorState.itemJson.setValue(json)
                (second as () -> Unit).invoke()
            }
            20 -> {
                val scope = arg as CoroutineScope
                // Posts the app name with the fixed type "Theme". ItemViewCallback receives the
                // scope and the state in third.
                val params = linkedMapOf(Pair("app", second as String), Pair("type", "Theme"))
                val callback = ItemViewCallback(scope, third as e1.c1_2)
                Api.post("https://shop.example/api/v1/item-app-view", params, callback)
            }
            21 -> {
                val busy = (second as z.k_2).d
                val scope = arg as z.a1_2
                // The busy flag is true while the block runs. The finally block resets it even
                // when the block throws or is cancelled.
                busy.setValue(true)
                try {
                    (third as suspend (z.a1_2) -> Unit).invoke(scope)
                } finally {
                    busy.setValue(false)
                }
            }
            22 -> {
                val node = first as z.k_2
                val mutex = node.c
                val dragScope = node.b
                val priority = second as x.w0_2
                // Builds a mode 21 action whose second slot is this node. MutexScopeBlock runs it
                // with the given priority, the node's mutex and its drag scope.
                val action = StudioActions(node, third, 21)
                coroutineScope(MutexScopeBlock(priority, mutex, action, dragScope, null))
            }
            23 -> {
                (second as z.b0_2).invoke(v.f1_2(9, arg as PressScope, third as z.g0_2))
            }
            24 -> {
                (second as z.b0_2).invoke(v.f1_2(10, arg as z.p1_2, third as z.r1_2))
            }
            25 -> {
                val state = second as z.r1_2
                // state.k is assigned before the block runs, so the block sees the current scope
                // through state.
                state.k = arg as z.a1_2
                (third as suspend (z.p1_2) -> Unit).invoke(state.l)
            }
            26 -> {
                val block = first as suspend (z.x0_2, w1.b_2) -> Unit
                block(second as z.x0_2, w1.b_2((third as i2.t_2).c))
            }
            else -> {
                // Any mode without a branch, such as 27, lands here.
                val scope = arg as CoroutineScope
                (second as zb.y0_2).v()
                (third as suspend (CoroutineScope) -> Unit).invoke(scope)
            }
