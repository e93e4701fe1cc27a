package app.animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

typealias MotionSpec = androidx.compose.animation.core.AnimationSpec<Float>
typealias MotionValueRun = androidx.compose.animation.core.AnimationSpec<Float>
typealias ValueHolder = androidx.compose.animation.core.Animatable<Float, AnimationVector1D>
typealias ValueHolder2 = TargetBasedAnimation<Float, AnimationVector1D>

/** The converters of animated values (a Float to its one-number vector and back). */
object TypeConverters {
    @JvmField
    val floatConverter = Float.VectorConverter
}

/**
 * One animated value of a transition (app/ui/ClickHandler kind 4 retargets it): its start and end,
 * the animation between them, and whether it has finished or must start over; [transition]'s
 * running state is set while it runs.
 */
class PathNode(var initialValue: Float, var targetValue: Float) {
    var animation: ValueHolder2? = null
    var finished: Boolean = true
    var needsRestart: Boolean = false
    val transition: Transition = Transition()

    class Transition {
        val runningState: MutableState<Boolean> = mutableStateOf(false)
    }
}
