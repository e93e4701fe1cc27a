/*
 * Collects values into different sinks, with `kind` choosing how `ref` and `target` are cast and
 * used. Kind 0 counts presses into a `Tracker`. Kind 1 keeps outstanding focus events and mirrors
 * whether any remain into a Boolean state. Kinds 2 and 3 filter values toward a downstream
 * collector. Kind 4 moves an `Animatable` offset. Any other kind turns hover, focus and drag
 * events into fade-in and fade-out jobs on a lazily created container. `ref` carries memory across
 * emissions, so each collection needs its own instance.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.effects.StateLayerFadeOutJob
import app.text.OffsetAnimationJob
import app.ui2.StateLayerFadeInJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * `ref` and `target` are untyped; a value that does not match the selected kind fails its cast at
 * the first emit.
 */
class StateCollector(val kind: Int, val ref: Any?, val target: Any?) : FlowCollector<Any?> {

    /**
     * Builds the distinct-forwarding variant, with `lastRef` as memory and `collector` as
     * downstream.
     */
    constructor(flow: cc.c_2, lastRef: Ref.ObjectRef<Any?>, collector: FlowCollector<Any?>) : this(2, lastRef, collector)

    /**
     * Kinds below 0 or above 4 all fall to `emitEvents`.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emitCounter(value as Interaction)
            1 -> emitList(value as Interaction)
            2 -> emitDistinct(value)
            3 -> emitCount(value)
            4 -> emitOffset(value as Offset)
            else -> emitEvents(value as Interaction)
        }
    }

    /**
     * A Press adds one and a Release or Cancel subtracts one, so two presses followed by one
     * release leave 1, which still counts as pressed; other events leave the count unchanged.
     */
    private fun emitCounter(event: Interaction) {
        val countRef = ref as Ref.IntRef
        when (event) {
            is PressInteraction.Press -> countRef.element++
            is PressInteraction.Release -> countRef.element--
            is PressInteraction.Cancel -> countRef.element--
        }
        val active = countRef.element > 0
        val state = target as Tracker
        // The tracker is written, and `o2.f_2.s(state).E()` called, only when the pressed flag
        // actually flips.
        if (state.pressed != active) {
            state.pressed = active
            o2.f_2.s(state).E()
        }
    }

    /**
     * An Unfocus removes the Focus it refers to, so the state stays true while any focus is still
     * outstanding.
     */
    private fun emitList(event: Interaction) {
        val items = ref as ArrayList<Any?>
        when (event) {
            is FocusInteraction.Focus -> items.add(event)
            is FocusInteraction.Unfocus -> items.remove(event.focus)
            else -> {}
        }
        (target as MutableState<Boolean>).value = items.isNotEmpty()
    }

    // Forwards a value only when it differs from the previously forwarded one.
    private suspend fun emitDistinct(value: Any?) {
        val lastRef = ref as Ref.ObjectRef<Any?>
        val sink = target as FlowCollector<Any?>
        // A value passes when `lastRef` still holds `dc.c_2.b`, or when it is unequal to the last
        // forwarded value by `equals`.
        if (lastRef.element === dc.c_2.b || lastRef.element != value) {
            // The value is recorded before the downstream emit, which may suspend.
            lastRef.element = value
            sink.emit(value)
        }
    }

    // Skips the first value and forwards every later one.
    private suspend fun emitCount(value: Any?) {
        val countRef = ref as Ref.IntRef
        val sink = target as FlowCollector<Any?>
        // The first value only raises the count to 1 and is dropped; later values never change the
        // count again.
        if (countRef.element >= 1) {
            sink.emit(value)
        } else {
            countRef.element++
        }
    }

    // Animates when the vertical position changes, otherwise jumps straight to the new offset.
    private suspend fun emitOffset(event: Offset) {
        val holder = ref as Animatable<Offset, AnimationVector2D>
        val previous = holder.value
        // Offsets (0,10) then (5,10) share y and snap; (0,10) then (0,20) animate, and an
        // unspecified offset on either side always snaps.
        if (previous.isSpecified && event.isSpecified && previous.y != event.y) {
            (target as CoroutineScope).launch(block = OffsetAnimationJob(holder, event, null, 2))
            return
        }
        holder.snapTo(event)
    }

    private fun emitEvents(event: Interaction) {
        // Presses never touch the queue below: `q0` handles them when `state.n` is set, otherwise
        // they go to `state.o.a`.
        if (event is PressInteraction) {
            val state = ref as z0.a_2
            if (state.n) {
                state.q0(event)
            } else {
                state.o.a(event)
            }
            return
        }
        val scope = target as CoroutineScope
        val node = ref as z0.a_2
        // The container is created on the first non-press event and stored in `node.k`, so
        // `o2.f_2.k(node)` runs once per node.
        val container = node.k ?: a2.a_2().also { created ->
            created.a = node.d
            created.b = node.j
            created.c = Animatable(0.0f)
            created.d = ArrayList<Any?>()
            o2.f_2.k(node)
            node.k = created
        }
        // The queue holds start events still in progress; each end event removes the start it
        // refers to.
        val queue = container.d as ArrayList<Any?>
        when (event) {
            is HoverInteraction.Enter -> queue.add(event)
            is HoverInteraction.Exit -> queue.remove(event.enter)
            is FocusInteraction.Focus -> queue.add(event)
            is FocusInteraction.Unfocus -> queue.remove(event.focus)
            is DragInteraction.Start -> queue.add(event)
            is DragInteraction.Stop -> queue.remove(event.start)
            is DragInteraction.Cancel -> queue.remove(event.start)
            else -> return
        }
        // The newest outstanding event decides the layer, and `container.e` holds the one last
        // acted on.
        val latest = queue.lastOrNull() as Interaction?
        if (container.e as Interaction? != latest) {
            if (latest != null) {
                val metrics = (container.b as () -> Any?)() as z0.b_2
                val isInsert = latest is HoverInteraction.Enter
                // The size comes from `metrics`: `c` for hover, `b` for focus and `a` for drag.
                val size = if (isInsert) {
                    metrics.c
                } else if (latest is FocusInteraction.Focus) {
                    metrics.b
                } else if (latest is DragInteraction.Start) {
                    metrics.a
                } else {
                    0.0f
                }
                // Focus and drag fade in over a 45 ms linear tween, while hover uses `z0.f_2.a`.
                val tint = when {
                    isInsert -> z0.f_2.a
                    latest is FocusInteraction.Focus -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                    latest is DragInteraction.Start -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                    else -> z0.f_2.a
                }
                scope.launch(block = StateLayerFadeInJob(container, size, tint, null, 3))
            } else {
                val last = container.e as Interaction?
                val tint = if (last is HoverInteraction.Enter || last is FocusInteraction.Focus) {
                    z0.f_2.a
                } else if (last is DragInteraction.Start) {
                    TweenSpec<Float>(durationMillis = 150, easing = LinearEasing)
                } else {
                    z0.f_2.a
                }
                scope.launch(block = StateLayerFadeOutJob(container, tint, null, 7))
            }
            // Recording the latest event means a repeat that leaves the same newest event launches
            // nothing.
            container.e = latest
        }
    }
}
