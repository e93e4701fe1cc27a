/*
 * Wraps four single-argument callbacks in one function object; kind chooses the branch, and
 * target, callback and threshold are reinterpreted for each kind. Kind 0 places a measured child
 * at an x offset taken from a tracker's animation. Kind 1 turns an animated value into scroll
 * deltas capped at threshold. Kind 2 draws a shape over the content after a shift and a 45-degree
 * rotation. Any other kind advances a Tracker2 by one frame and reports the change. Kinds 0 and 3
 * have dedicated constructors, and the other kinds go through the general one.
 */
package app.ui

import app.animation.ScrollInfo
import app.animation.Vec
import app.drawing.CanvasTransform
import app.gestures.ScrollReceiver
import app.gestures.Tracker2
import app.graphics.ShapeBrush
import app.graphics.ShapeOutline
import app.helpers.ComposeHelpers
import app.layout.HashUtils
import app.layout.MeasureHelpers
import app.node.NodeDrawScope
import app.scroll.ScrollConfig
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

class ValueUpdater : (Any?) -> Any {
     val kind: Int
     val threshold: Float
     val target: Any?
     val callback: Any?

    constructor(target: HashUtils, tracker: Tracker, threshold: Float) {
        // Placement form: target is the placeable, callback is the Tracker whose offset animation
        // gives x, and threshold is the offset used while that animation is null.
        kind = 0
        this.target = target
        this.callback = tracker
        this.threshold = threshold
    }

    /**
     * General form for kinds 1 and 2, where target and callback are cast according to kind.
     */
    constructor(threshold: Float, kind: Int, target: Any?, callback: Any?) {
        this.kind = kind
        this.threshold = threshold
        this.target = target
        this.callback = callback
    }

    constructor(target: Tracker2, threshold: Float, callback: (Any?) -> Any?) {
        // Frame form: threshold scales elapsed time, and callback receives each change in value.
        kind = 3
        this.target = target
        this.threshold = threshold
        this.callback = callback
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val target = target as HashUtils
                val tracker = callback as Tracker
                val placementScope = p1 as MeasureHelpers
                val offsetAnimation = tracker.offsetAnimation
                // Falls back to threshold while no offset animation exists.
                val offset = if (offsetAnimation != null) (offsetAnimation.value as Number).toFloat() else threshold
                // toInt truncates toward zero, so 12.7 places at 12 and -3.9 at -3; y is always 0.
                MeasureHelpers.place(placementScope, target, offset.toInt(), 0)
            }

            1 -> {
                val target = target as Ref.FloatRef
                val config = (callback as ScrollConfig)
                val scope = p1 as ScrollInfo
                val overTarget: Float
                val limited: Float
                // threshold is a signed limit that caps the current value from the side of its
                // sign, and a zero threshold forces 0. For threshold 100 and current 120,
                // overTarget is 100; for threshold -50 and current -30, it stays -30.
                if (threshold > 0.0f) {
                    val current = (scope.valueState.value as Number).toFloat()
                    limited = if (current > threshold) threshold else current
                    overTarget = limited
                } else if (threshold < 0.0f) {
                    val current = (scope.valueState.value as Number).toFloat()
                    limited = if (current < threshold) threshold else current
                    overTarget = limited
                } else {
                    overTarget = 0.0f
                }
                // target.element holds what has been scrolled so far, so delta is only the new
                // part; with 80 already scrolled and overTarget 100, delta is 20.
                val delta = overTarget - target.element

                // Counts as consumed only when scrollBy returns exactly delta.
                val canConsumeScroll = ((config.scrollScope as ScrollReceiver).scrollBy(delta) == delta)

                // Stop once the scroll is not fully consumed or the animation has passed the limit.
                if (!canConsumeScroll || overTarget != (scope.valueState.value as Number).toFloat()) {
                    scope.cancelAnimation()
                }
                // Adds the requested delta, not what scrollBy returned, even on the pass that
                // cancels.
                target.element += delta
            }

            2 -> {
                val outline = target as ShapeOutline
                val brush = callback as ShapeBrush
                val draw = p1 as NodeDrawScope
                // Content is drawn first, so the shape lands on top of it.
                draw.drawContent()
                val canvasScope = draw.canvasDrawScope
                val drawContext = canvasScope.drawContext
                val previousSize = drawContext.size()
                // Saves before transforming; the finally block restores the canvas and size even
                // if drawing throws.
                drawContext.canvas().save()
                try {
                    val transform = drawContext.transform as CanvasTransform
                    // Shifts by threshold along x and rotates 45 degrees before the outline is
                    // drawn with brush.
                    transform.translate(threshold, 0.0f)
                    transform.rotate(0L, 45.0f)
                    canvasScope.drawShape(outline, brush)
                } finally {
                    ComposeHelpers.restoreCanvas(drawContext, previousSize)
                }
            }

            else -> {
                val tracker = target as Tracker2
                val onDelta = callback as (Any?) -> Any?
                val longValue = p1 as Long
                // Long.MIN_VALUE marks that no frame has been seen yet, so the first frame has
                // zero elapsed time.
                if (tracker.lastFrameTime == Long.MIN_VALUE) {
                    tracker.lastFrameTime = longValue
                }
                val currentValue = tracker.value
                val current = Vec(currentValue)
                val targetVector = Tracker2.targetVector
                // A zero threshold uses the spec's full duration. Any other value divides the
                // elapsed nanoseconds by threshold, so 16,000,000 ns at threshold 2 gives
                // 8,000,000.
                val playTimeNanos = if (threshold == 0.0f) {
                    tracker.spec.durationNanos(Vec(currentValue), targetVector, tracker.velocity)
                } else {
                    ((longValue - tracker.lastFrameTime) / threshold).roundToLong()
                }
                // Value and velocity are both sampled at the same play time, from the current
                // value toward Tracker2.targetVector, and the frame time is then stored for the
                // next call.
                val newValue = (tracker.spec.valueAt(playTimeNanos, current, targetVector, tracker.velocity) as Vec).value
                tracker.velocity = (tracker.spec.velocityAt(playTimeNanos, current, targetVector, tracker.velocity) as Vec)
                tracker.lastFrameTime = longValue
                // delta is old minus new: a move from 10 to 7 reports 3 to onDelta.
                val delta = tracker.value - newValue
                tracker.value = newValue
                onDelta.invoke(delta)
            }
        }
        return Unit
    }
}
